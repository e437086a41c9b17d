/*
 * A settings row widget built from XML attributes. The constructor reads every attribute into
 * fields in initAttrs, then initView inflates the row layout into this view and applies those
 * fields to the child views, so initAttrs must run first. After construction, the public setters
 * change the child views directly and the fields are no longer read. A click on the root container
 * is passed to the registered IItemClickListener with the whole row as the argument. The switch
 * reports its state through a separate CompoundButton listener.
 */
package tortenia.com.geek.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ConvertUtils;

import tortenia.com.GPCamDemo.R;

public class SettingItemView extends RelativeLayout implements View.OnClickListener {

    /**
     * Drawable resource id from XML, or -1 when the attribute is absent; -1 hides the left icon in
     * initView.
     */
    private int mLeftIcon;

    private int mRightIcon;

    private String mTitleText;

    /**
     * Size in pixels, because getDimension returns pixels and the default is already converted
     * from sp. initView therefore applies it with COMPLEX_UNIT_PX.
     */
    private float mTitleSize;

    private int mTitleColor;

    private String mRightText;

    private float mRightTextSize;

    private int mRightTextColor;

    private boolean mShowSwitch;

    private boolean mSwitchCheck;

    private boolean mShowBottomLine;

    private int mBottomLineColor;

    /**
     * Public child views are null until initView assigns them in the constructor. Callers may
     * change them directly, bypassing the setters below.
     */
    public ImageView mImgLeftIcon;

    public SwitchCompat mSwitchRight;

    public TextView mTxtTitle;

    public TextView mTxtRight;

    public ImageView mImgRightIcon;

    private View mViewLine;

    private final int DEFAULT_HEIGHT_SIZE = ConvertUtils.dp2px(60);

    public SettingItemView(Context context) {
        // Code-created rows have no attributes, so every field takes the default given in
        // initAttrs.
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before initView, which copies these fields onto the inflated
        // children.
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The TypedArray must be released with recycle once every value has been read.
        TypedArray attribute = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        // Each value is read by its index in the TypedArray, and the second argument is the
        // fallback when the attribute is absent. For example, a row with no XML flags shows its
        // bottom line (default true) and hides its switch (default false).
        mTitleText = attribute.getString(10);
        mTitleColor = attribute.getColor(9, getResources().getColor(com.aneka.gopluscampro.R.color.black));
        mTitleSize = attribute.getDimension(11, ConvertUtils.sp2px(14));
        mRightText = attribute.getString(3);
        mRightTextColor = attribute.getColor(4, getResources().getColor(com.aneka.gopluscampro.R.color.text_black_3d));
        mRightTextSize = attribute.getDimension(5, ConvertUtils.sp2px(12));
        mLeftIcon = attribute.getResourceId(1, -1);
        mRightIcon = attribute.getResourceId(2, -1);
        mShowSwitch = attribute.getBoolean(7, false);
        mSwitchCheck = attribute.getBoolean(8, false);
        mShowBottomLine = attribute.getBoolean(6, true);
        mBottomLineColor = attribute.getColor(0, getResources().getColor(com.aneka.gopluscampro.R.color.gray_line));
        attribute.recycle();
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children to this RelativeLayout, which is
        // why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(com.aneka.gopluscampro.R.layout.setting_item_view, this);

        ConstraintLayout cl = findViewById(com.aneka.gopluscampro.R.id.cl_setting_item_root);
        // Row clicks go to onClick, which forwards them only for this root id.
        cl.setOnClickListener(this);
        mImgLeftIcon = findViewById(com.aneka.gopluscampro.R.id.img_setting_item_left_icon);
        mSwitchRight = findViewById(com.aneka.gopluscampro.R.id.switch_setting_item);
        mTxtTitle = findViewById(com.aneka.gopluscampro.R.id.txt_setting_item_title);
        mTxtRight = findViewById(com.aneka.gopluscampro.R.id.txt_setting_item_state);
        mImgRightIcon = findViewById(com.aneka.gopluscampro.R.id.img_setting_item_arrow);
        mViewLine = findViewById(com.aneka.gopluscampro.R.id.view_setting_line);

        mTxtTitle.setText(mTitleText);
        // Pixel units keep the size from being scaled twice. For example, 14sp at density 3 is
        // 42px; set as sp, it would become 126px.
        mTxtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
        mTxtTitle.setTextColor(mTitleColor);

        mViewLine.setBackgroundColor(mBottomLineColor);
        mViewLine.setVisibility(mShowBottomLine ? View.VISIBLE : View.GONE);

        mSwitchRight.setVisibility(mShowSwitch ? View.VISIBLE : View.GONE);
        // The checked state is set even when the switch is hidden, so a later setSwitchChecked or
        // a visibility change shows the XML value.
        mSwitchRight.setChecked(mSwitchCheck);
        // Null or empty text hides the right label. Its XML size and colour are applied only in
        // this branch, so a later setRightTitle does not restyle it.
        if (!TextUtils.isEmpty(mRightText)) {
            mTxtRight.setText(mRightText);
            mTxtRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize);
            mTxtRight.setTextColor(mRightTextColor);
            mTxtRight.setVisibility(View.VISIBLE);
        } else {
            mTxtRight.setVisibility(View.GONE);
        }

        // The -1 sentinel from initAttrs means no icon, and the view is removed from layout with
        // GONE.
        if (mLeftIcon != -1) {
            mImgLeftIcon.setVisibility(View.VISIBLE);
            mImgLeftIcon.setImageResource(mLeftIcon);
        } else {
            mImgLeftIcon.setVisibility(View.GONE);
        }
        if (mRightIcon != -1) {
            mImgRightIcon.setVisibility(View.VISIBLE);
            mImgRightIcon.setImageResource(mRightIcon);
        } else {
            mImgRightIcon.setVisibility(View.GONE);
        }
    }

    public void setVisible(boolean isShow) {
        // GONE also frees the row's space in its parent; INVISIBLE would keep it.
        setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setRightIconVisible(boolean isShow) {
        mImgRightIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setRightTitle(int resId) {
        // The label is always shown, even if it was hidden because the XML text was empty.
        mTxtRight.setVisibility(VISIBLE);
        mTxtRight.setText(resId);
    }

    public void setRightTitle(CharSequence sequence) {
        // Null is ignored, so the label keeps its current text and visibility.
        if (sequence != null) {
            mTxtRight.setVisibility(VISIBLE);
            mTxtRight.setText(sequence);
        }
    }

    public void setLeftTitle(int resId) {
        mTxtTitle.setVisibility(VISIBLE);
        mTxtTitle.setText(resId);
    }

    public void setLeftTitle(CharSequence sequence) {
        if (sequence != null) {
            mTxtTitle.setVisibility(VISIBLE);
            mTxtTitle.setText(sequence);
        }
    }

    public void setLeftIcon(int resId) {
        mImgLeftIcon.setVisibility(VISIBLE);
        mImgLeftIcon.setImageResource(resId);
    }

    public void setRightIcon(int resId) {
        mImgRightIcon.setVisibility(VISIBLE);
        mImgRightIcon.setImageResource(resId);
    }

    public void setSwitchChecked(boolean isCheck) {
        // Setting the state also reveals the switch. If the state changes, an attached
        // OnCheckedChangeListener fires.
        if (mSwitchRight != null) {
            mSwitchRight.setVisibility(VISIBLE);
            mSwitchRight.setChecked(isCheck);
        }
    }

    public void setSwitchChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // A null listener is ignored, so this method cannot detach a listener that is already set.
        if (onCheckedChangeListener != null) {
            mSwitchRight.setOnCheckedChangeListener(onCheckedChangeListener);
            mTxtTitle.setClickable(false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the root container is registered here. The listener receives this row, not the
        // clicked child.
        if (id == com.aneka.gopluscampro.R.id.cl_setting_item_root) {
            if (mListener != null) {
                mListener.onItemClick(this);
            }
        }
    }

    /**
     * Null until setItemClickListener is called; until then, row clicks are ignored.
     */
    private IItemClickListener mListener;

    public void setItemClickListener(IItemClickListener listener) {
        this.mListener = listener;
    }

    public interface IItemClickListener {
        void onItemClick(View v);
    }
}
