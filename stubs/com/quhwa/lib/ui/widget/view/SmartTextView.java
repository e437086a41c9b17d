// Stand-in for the SmartTextView widget (not served): a plain TextView, own code.
package com.quhwa.lib.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SmartTextView extends TextView {

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
