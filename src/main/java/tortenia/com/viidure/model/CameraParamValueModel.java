/*
 * Holds a camera setting's name and its current numeric value.
 */
package tortenia.com.viidure.model;

/**
 * Current value of one camera setting, e.g. {"name":"mic","value":1}.
 */
public class CameraParamValueModel {
    public String name;
    public int value;
}
