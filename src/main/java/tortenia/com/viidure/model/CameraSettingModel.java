/*
 * Lists a setting's options, paired by position: items[i] is shown to the user and index[i] is the
 * value sent for it.
 */
package tortenia.com.viidure.model;

/**
 * Choices of one camera setting: display items and the value sent for each, e.g.
 * {"name":"mic","items":["off","on"],"index":[0,1]}.
 */
public class CameraSettingModel {
    public String name;
    public String[] items;
    public int[] index;
}
