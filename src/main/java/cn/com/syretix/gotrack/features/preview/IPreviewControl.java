/*
 * A single-method contract; the implementer decides how the switch is carried out.
 */
package cn.com.syretix.gotrack.features.preview;

/**
 * Implemented by the host of the preview to switch the video between portrait and landscape.
 */
public interface IPreviewControl {
    void stretchVideo();
}
