/*
 * Groups CameraFileModel entries under one folder name; the file list starts empty, and count is a
 * separate field.
 */
package tortenia.com.viidure.model;

import java.util.ArrayList;
import java.util.List;

public class CameraFolderModel  {
    public String folder;
    public int count;
    public List<CameraFileModel> files;

    public CameraFolderModel(String folder) {
        this.folder = folder;
        this.files = new ArrayList<>();
    }

    public void sortByTimeDesc() {
        if (files == null || files.isEmpty()) {
            return;
        }
        // Swapping the operands gives descending order, so the file whose createtimestr compares
        // greater comes first.
        files.sort((x, y) -> {
            return y.createtimestr.compareTo(x.createtimestr);
        });
    }
}
