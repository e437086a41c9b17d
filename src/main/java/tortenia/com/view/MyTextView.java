/*
 * Behaves exactly as TextView; the attribute constructor lets layouts inflate it.
 */
package tortenia.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView used by layouts (title texts). */
public class MyTextView extends TextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
