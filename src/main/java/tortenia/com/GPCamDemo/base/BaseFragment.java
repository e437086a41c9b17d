/*
 * A template for tabs: onCreateView only delegates to initView, and onHiddenChanged calls reShow
 * only when a hidden fragment is shown again. A single HUD is made on first use and then reused
 * with new details text. context is captured in onAttach, so showToast needs an attached fragment.
 */
package tortenia.com.GPCamDemo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.syretix.gotrack.helper.ProgressHUDHelper;

import com.kaopiz.kprogresshud.KProgressHUD;

import tortenia.com.GPCamDemo.R;

/**
 * Base of the GPCamDemo tabs: the subclass builds its view in initView, reShow runs when a hidden
 * tab is shown again, plus a loading dialog and toasts as in BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach; null before the fragment is first attached.
     */
    protected Context context;
    private KProgressHUD progressDialog;

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Called when the fragment is shown again after being hidden. */
    public abstract void reShow();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only on hide/show transactions, not on first display or resume, so
        // first-time setup belongs in initView.
        if (!hidden) {
            reShow();
        }
    }

    public void showLoadingDialog(String message) {
        // Without an activity no HUD can be built, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        // One HUD per fragment: later calls only swap the details text and show it again, and the
        // label stays empty.
        if (progressDialog == null) {
            progressDialog = ProgressHUDHelper.createBleConnectDialog(getActivity(), R.drawable.ic_ble_loading, "", message);
        } else {
            progressDialog.setDetailsLabel(message);
        }
        progressDialog.show();
    }

    public void dismissLoadingDialog() {
        // Safe to call when nothing was ever shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
