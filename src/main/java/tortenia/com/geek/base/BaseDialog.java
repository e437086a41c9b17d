/*
 * Fluent builder that collects a content view and window options, then creates one untitled dialog
 * in the light AppCompat dialog theme. The self type B lets subclass builders chain their own
 * setters after the base ones. Settings stored before create() are applied when the dialog is
 * first built. Cancel settings made later are also pushed to the live dialog, but animation and
 * dimming are read only that once. show, isShowing, dismiss and getDialog all act on that single
 * cached instance.
 */
package tortenia.com.geek.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

/** The app's dialog, made by a {@link Builder}. */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(@NonNull Context context) {
        super(context, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        private int mAnimStyle;
        private boolean mBackgroundDim = true;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflated with no parent, so the root's layout attributes are not kept;
            // Dialog.setContentView places the view later.
            mContentView = LayoutInflater.from(mContext).inflate(id, null, false);
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDim = enabled;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (mDialog != null) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // Needs setContentView first; until then mContentView is null.
            return mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public BaseDialog create() {
            // Built only once, and later calls return the same dialog, so content, animation or
            // dim changes made after this do not reach it.
            if (mDialog == null) {
                mDialog = new BaseDialog(mContext);
                // The window feature must be requested before setContentView, because features
                // cannot be added once content is set.
                mDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(mContentView);
                mDialog.setCancelable(mCancelable);
                mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
                Window window = mDialog.getWindow();
                if (window != null) {
                    // Zero means no style was chosen, so the theme's window animation stays.
                    if (mAnimStyle != 0) {
                        window.setWindowAnimations(mAnimStyle);
                    }
                    if (!mBackgroundDim) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                }
            }
            return mDialog;
        }

        public BaseDialog show() {
            create().show();
            return mDialog;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }
    }
}
