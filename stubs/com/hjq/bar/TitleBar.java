// Stand-in for the TitleBar library (not served): called members only, own code.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A bar with a back arrow on the left, a centred title and a text on the right. */
public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setMinimumHeight(pad * 4);
        // A text glyph here, while the library's TitleBar draws a back-arrow icon.
        mLeftView = addText("\u2039", 26, Gravity.START | Gravity.CENTER_VERTICAL, pad);
        mTitleView = addText("", 18, Gravity.CENTER, pad);
        mRightView = addText("", 15, Gravity.END | Gravity.CENTER_VERTICAL, pad);
        mLeftView.setOnClickListener(v -> { if (mListener != null) mListener.onLeftClick(this); });
        mTitleView.setOnClickListener(v -> { if (mListener != null) mListener.onTitleClick(this); });
        mRightView.setOnClickListener(v -> { if (mListener != null) mListener.onRightClick(this); });
        // Only title and rightTitle are read here, while the library's TitleBar also reads
        // attributes such as leftTitle, leftIcon and titleColor.
        if (attrs != null) {
            mTitleView.setText(attrText(attrs, "title"));
            mRightView.setText(attrText(attrs, "rightTitle"));
        }
    }

    /** The text of the layout's app:NAME attribute (a string or a string resource), or "". */
    private CharSequence attrText(AttributeSet attrs, String name) {
        String ns = "http://schemas.android.com/apk/res-auto";
        int id = attrs.getAttributeResourceValue(ns, name, 0);
        String text = attrs.getAttributeValue(ns, name);
        return id != 0 ? getResources().getText(id) : text != null ? text : "";
    }

    private TextView addText(CharSequence text, int sp, int gravity, int pad) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setPadding(pad, 0, pad, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(int id) {
        return setRightTitle(getResources().getText(id));
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        return this;
    }
}
