/*
 * Gives each screen one loading dialog, made when first needed, that it can show and hide.
 */
package tortenia.com.viidure;

import tortenia.com.GPCamDemo.base.BaseActivity;
import tortenia.com.viidure.utils.LoadingDialog;

/**
 * Base of the viidure screens: BaseActivity plus a plain loading dialog.
 */
public abstract class ViidureBaseActivity extends BaseActivity {
    private LoadingDialog loadingDialog;

    public void showBasicLoading() {
        // Showing a dialog for a finishing or destroyed activity fails, so the call is skipped in
        // that case.
        if (isFinishing() || isDestroyed()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        dismissLoading();
        super.onDestroy();
    }
}
