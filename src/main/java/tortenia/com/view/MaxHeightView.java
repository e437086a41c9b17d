/*
 * Lays out its children from top to bottom.
 */
package tortenia.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Vertical container used as the root of the agreement dialogs. */
public class MaxHeightView extends LinearLayout {

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides any orientation given in the layout XML.
        setOrientation(VERTICAL);
    }
}
