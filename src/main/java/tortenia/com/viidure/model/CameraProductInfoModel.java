/*
 * Holds product identity strings set by the constructor and reports whether product names a
 * camera.
 */
package tortenia.com.viidure.model;

import android.text.TextUtils;

public class CameraProductInfoModel {
    public String model;
    public String company;
    public String soc;
    public String sp;
    public String product;

    public boolean isDigitalCamera() {
        // The constructor does not set product, so this stays false until that field is assigned;
        // the match ignores case.
        return !TextUtils.isEmpty(product) && "camera".equalsIgnoreCase(product);
    }

    public CameraProductInfoModel(String model, String company, String soc, String sp) {
        this.model = model;
        this.company = company;
        this.soc = soc;
        this.sp = sp;
    }
}
