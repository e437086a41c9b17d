/*
 * Builds a wait dialog from the wait_dialog layout that cannot be cancelled, does not dim what
 * lies behind it, and shows an optional message.
 */
package tortenia.com.geek.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.aneka.gopluscampro.R;

import tortenia.com.geek.base.BaseDialog;

/**
 *    等待进度对话框
 */
public final class WaitDialog {

    /**
     * Configures everything in the constructor, so callers only set a message and show the dialog.
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.wait_dialog);
            // 添加默认的动画效果
            setAnimStyle(android.R.style.Animation_Toast);
            // 背景不变暗
            setBackgroundDimEnabled(false);
            setCancelable(false);
            mMessageView = findViewById(R.id.tv_wait_message);
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        /**
         * A null text hides the message view; otherwise the text is set and the view is shown, so
         * a dialog with no message leaves no space for one.
         */
        public Builder setMessage(CharSequence text) {
            if (text != null) {
                mMessageView.setText(text);
            }
            mMessageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }


    }
}
