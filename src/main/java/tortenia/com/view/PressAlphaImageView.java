/*
 * Fades an image while it is pressed.
 */
package tortenia.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that turns half transparent while it is pressed. */
public class PressAlphaImageView extends ImageView {

    public PressAlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Releasing always sets alpha back to 1, replacing any alpha set elsewhere.
        setAlpha(pressed ? 0.5f : 1f);
    }
}
