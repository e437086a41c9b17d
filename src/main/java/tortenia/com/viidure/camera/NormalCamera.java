package tortenia.com.viidure.camera;

/**
 * Camera for any camera whose sp+model has no own class: it speaks the same HTTP API as XTDV553Camera.
 */
public class NormalCamera extends XTDV553Camera {
}
