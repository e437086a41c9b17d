/*
 * Holds one settings row: the key code, title, subtitle, option labels with their parallel values,
 * the selected position and the display type that SettingAdapter switches on.
 */
package tortenia.com.viidure.adapter;

import android.util.Pair;

import tortenia.com.viidure.camera.CameraManager;
import tortenia.com.viidure.model.CameraSettingModel;

public class SettingItemModel {
    public String code;
    public int type;
    public String title;
    public String[] items;
    public int[] index;
    public int selectIndex;
    public String subTitle;

    public SettingItemModel(String code, String title, String subTitle, String[] items, int[] index, int selectIndex, int type) {
        this.code = code;
        this.title = title;
        this.subTitle = subTitle;
        this.items = items;
        this.index = index;
        this.selectIndex = selectIndex;
        this.type = type;
    }

    public SettingItemModel(CameraSettingModel model, int defVal) {
        code = model.name;
        // Title and subtitle are the first and second parts of the Pair registered under the
        // setting name; a name absent from this map, or from the type map, makes these lookups
        // throw.
        title = (String) ((Pair) CameraManager.getCameraConfigurations().get(model.name)).first;
        type = CameraManager.getCameraConfigurationsType().get(model.name);
        subTitle = (String) ((Pair) CameraManager.getCameraConfigurations().get(model.name)).second;
        items = model.items;
        index = model.index;
        // selectIndex becomes the first position whose value equals defVal, e.g. index {0, 2, 4}
        // with defVal 4 gives 2; with no match it stays 0.
        for (int i = 0; i < model.index.length; i++) {
            if (model.index[i] == defVal) {
                selectIndex = i;
                break;
            }
        }

    }
}
