/*
 * Builds each fragment's view in onCreateView from setLayout(), detaching a reused view from any
 * old parent, then runs initData, initView and initListener. onResume tells subclasses whether
 * this is the first resume since the view was created. Dialog calls go through the host
 * AppActivity and are skipped while detached. Posts use a shared main-thread Handler tagged with
 * this fragment and are removed in onDestroy.
 */
package tortenia.com.geek.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import tortenia.com.geek.base.action.ToastAction;

/** Base of the app's fragments: view from setLayout(), then initData, initView and initListener. */
public abstract class AppFragment<A extends AppActivity> extends Fragment implements ToastAction, View.OnClickListener {

    protected String TAG = getClass().getSimpleName();

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private A mActivity;
    private View mView;
    /**
     * False until the first onResume after each onCreateView.
     */
    private boolean mLoading;

    protected abstract Object setLayout();

    protected abstract void initView();

    protected void initData() {
    }

    protected void initListener() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast checks only that the host is an AppActivity; a host of a different subclass
        // than A fails later, where A's own members are used.
        mActivity = (A) requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset so a recreated view reports its first resume as first again.
        mLoading = false;
        Object layout = setLayout();
        if (layout instanceof Integer) {
            mView = inflater.inflate((Integer) layout, container, false);
        } else {
            // Anything that is not an Integer is treated as a View; a null here fails at getParent
            // below.
            mView = (View) layout;
        }
        // A view kept from an earlier creation may still sit in its old container, and returning a
        // view that already has a parent makes adding it throw IllegalStateException.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        initData();
        initView();
        initListener();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, creating then resuming gives true, while coming back from another screen
        // without a new view gives false.
        if (!mLoading) {
            mLoading = true;
            onFragmentResume(true);
            return;
        }
        onFragmentResume(false);
    }

    protected void onFragmentResume(boolean first) {
    }

    @Override
    public void onClick(View view) {
    }

    public A getAttachActivity() {
        return mActivity;
    }

    @Override
    public View getView() {
        return mView;
    }

    public <V extends View> V findViewById(@IdRes int id) {
        // Throws NullPointerException if called before onCreateView has set mView.
        return mView.findViewById(id);
    }

    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(requireContext(), id);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void showDialog() {
        if (mActivity != null) {
            mActivity.showDialog();
        }
    }

    public void showDialog(String message) {
        if (mActivity != null) {
            mActivity.showDialog(message);
        }
    }

    public void hideDialog() {
        if (mActivity != null) {
            mActivity.hideDialog();
        }
    }

    public boolean post(Runnable r) {
        return HANDLER.postAtTime(r, this, SystemClock.uptimeMillis());
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        // Negative delays count as 0; the post is tagged with this fragment so onDestroy removes
        // only its own posts.
        return HANDLER.postAtTime(r, this, SystemClock.uptimeMillis() + Math.max(delayMillis, 0));
    }

    public void removeCallbacks(Runnable r) {
        // Removes r regardless of who posted it.
        HANDLER.removeCallbacks(r);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HANDLER.removeCallbacksAndMessages(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that dialog calls do nothing once the fragment is detached.
        mActivity = null;
    }
}
