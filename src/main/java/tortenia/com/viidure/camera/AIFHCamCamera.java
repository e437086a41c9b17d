package tortenia.com.viidure.camera;

/**
 * Camera for sp+model AIFHCam: it speaks the same HTTP API as XTDV553Camera.
 */
public class AIFHCamCamera extends XTDV553Camera {
}
