/*
 * Builder for a plain message dialog. It inflates the shared ui_dialog layout and adds a padded
 * TextView for the message to the layout's container. The confirm and cancel buttons each dismiss
 * the dialog and then tell an optional listener which one was pressed. The title starts hidden and
 * shows only when non-empty text is set.
 */
package tortenia.com.geek.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.aneka.gopluscampro.R;

import tortenia.com.geek.base.BaseDialog;

/** A message with confirm and (optional) cancel buttons, on the common ui_dialog layout. */
public final class MessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final View mLineView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            // Must come before the findViewById calls below, which read from the inflated content
            // view.
            setContentView(R.layout.ui_dialog);
            mTitleView = findViewById(R.id.tv_ui_title);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            mLineView = findViewById(R.id.v_ui_line);
            mMessageView = new TextView(context);
            // Padding is in pixels, so its on-screen size varies with screen density.
            mMessageView.setPadding(40, 30, 40, 30);
            ((android.view.ViewGroup) findViewById(R.id.ll_ui_container)).addView(mMessageView);
            mTitleView.setVisibility(View.GONE);
            mConfirmView.setOnClickListener(v -> {
                // The dialog is dismissed before the callback runs, so the listener receives an
                // already closed dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            });
            mCancelView.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /** Null hides the cancel button. */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // Empty text hides the divider line along with the cancel button, leaving confirm
            // alone.
            int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
            mCancelView.setVisibility(visibility);
            mLineView.setVisibility(visibility);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        /**
         * A default no-op, so callers that only handle confirm implement a single method.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
