package tortenia.com.viidure.camera;

/**
 * Camera for sp+model XMna: it speaks the same HTTP API as XTDV553Camera.
 */
public class XMnaCamera extends XTDV553Camera {
}
