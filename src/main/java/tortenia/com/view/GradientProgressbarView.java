/*
 * Adds nothing to ProgressBar; the two-argument constructor lets layout XML inflate it.
 */
package tortenia.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Progress bar of the Wi-Fi configuration screen. */
public class GradientProgressbarView extends ProgressBar {

    public GradientProgressbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
