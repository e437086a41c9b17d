package tortenia.com.viidure.camera;

/**
 * Camera for sp+model FHFHCam: it speaks the same HTTP API as XTDV553Camera.
 */
public class FHFHCamCamera extends XTDV553Camera {
}
