/*
 * Sets up every screen in one fixed order in onCreate. The content view comes from setLayout(),
 * and the first TitleBar found in the content tree is wired to this activity's click handlers.
 * Then the status bar is styled, and initData, initView and initListener run. Subclasses adjust
 * the status bar and landscape behaviour through overridable hooks. A reference-counted wait
 * dialog and a shared main-thread Handler, whose posts are tagged with this activity, are both
 * torn down in onDestroy.
 */
package tortenia.com.geek.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.io.Serializable;

import tortenia.com.geek.base.BaseDialog;
import tortenia.com.geek.base.action.ToastAction;
import tortenia.com.geek.ui.dialog.WaitDialog;

/**
 * Base of the app's screens: content from setLayout() (a layout id or a view), then
 * initData, initView and initListener; title bar, status bar, wait dialog and a main-thread handler.
 */
public abstract class AppActivity extends AppCompatActivity implements ToastAction, OnTitleBarListener {

    protected String TAG = getClass().getSimpleName();

    /**
     * One handler for all instances; posts carry the posting activity as their token so each
     * activity can remove only its own.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TitleBar mTitleBar;
    private ImmersionBar mImmersionBar;
    private WaitDialog.Builder mDialogBuilder;
    private BaseDialog mDialog;
    /**
     * Number of showDialog calls not yet matched by hideDialog; the dialog closes only when it
     * falls to zero.
     */
    private int mDialogCount;

    public abstract Object setLayout();

    public abstract void initView();

    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object layout = setLayout();
        // setLayout may return a layout id or a ready view; any other value leaves the content
        // view unset.
        if (layout instanceof Integer) {
            setContentView((Integer) layout);
        } else if (layout instanceof View) {
            setContentView((View) layout);
        }
        // Searched after setContentView so the tree already holds the subclass's layout.
        mTitleBar = obtainTitleBar(findViewById(android.R.id.content));
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
        }
        // The title bar is padded for the status bar only when status bar handling is on.
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (mTitleBar != null) {
                ImmersionBar.setTitleBar(this, mTitleBar);
            }
        }
        // initData comes first so views can be filled from data read out of the intent.
        initData();
        initView();
        initListener();
    }

    /**
     * Depth-first with children in order, so the first TitleBar in the layout wins; returns null
     * when there is none.
     */
    private static TitleBar obtainTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar bar = obtainTitleBar(group.getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this).statusBarDarkFont(true);
    }

    /**
     * Created once from createStatusBarConfig and then reused, so later changes apply to the same
     * object.
     */
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    @Override
    public void setTitle(@StringRes int id) {
        // Goes through the CharSequence overload so the title bar is updated as well.
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    public void setRightTitle(@StringRes int id) {
        if (mTitleBar != null) {
            mTitleBar.setRightTitle(getString(id));
        }
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        // The title bar's left button acts as back.
        onBackPressed();
    }

    @Override
    public void onTitleClick(TitleBar titleBar) {
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
    }

    /** Window insets hidden in landscape (API 30+). */
    protected int getInsetsTypesToHide() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? WindowInsets.Type.systemBars() : 0;
    }

    /** System UI flags hidden in landscape before API 30. */
    protected int getSystemUiHideFlags() {
        return View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }

    protected boolean hideNavigationInLandscape() {
        return true;
    }

    protected boolean shouldExitImmersiveOnPortrait() {
        return true;
    }

    /**
     * Android delivers this only for changes the activity handles itself through
     * android:configChanges; otherwise the activity is recreated.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Returns early when the subclass has turned off the change for this orientation. For
        // example, landscape with hideNavigationInLandscape() false keeps the system bars as they
        // are. Any orientation other than landscape counts as portrait here.
        if (landscape ? !hideNavigationInLandscape() : !shouldExitImmersiveOnPortrait()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                if (landscape) {
                    controller.hide(getInsetsTypesToHide());
                } else {
                    controller.show(getInsetsTypesToHide());
                }
            }
        } else {
            // Below API 30 the older visibility flags are used; 0 clears them all and brings the
            // bars back.
            getWindow().getDecorView().setSystemUiVisibility(landscape ? getSystemUiHideFlags() : 0);
        }
    }

    public void showDialog() {
        showDialog(null);
    }

    public void showDialog(String message) {
        // A finishing activity cannot show a dialog; the call is not counted, so no hideDialog is
        // needed for it.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mDialogCount++;
        if (mDialog == null) {
            mDialogBuilder = new WaitDialog.Builder(this);
            mDialog = mDialogBuilder.create();
        }
        // Every call replaces the message, so the latest caller's text shows even when the dialog
        // is already open.
        mDialogBuilder.setMessage(message);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void hideDialog() {
        // Calls past zero are ignored instead of going negative. For example, two showDialog calls
        // and one hideDialog leave the count at 1 and the dialog open.
        if (mDialogCount > 0) {
            mDialogCount--;
        }
        if (mDialogCount == 0 && mDialog != null && mDialog.isShowing() && !isFinishing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    public Context getContext() {
        return this;
    }

    public boolean post(Runnable r) {
        // Tagged with this activity as the token, so removeCallbacks() and onDestroy affect only
        // this activity's posts.
        return HANDLER.postAtTime(r, this, android.os.SystemClock.uptimeMillis());
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        // Negative delays are treated as 0.
        return HANDLER.postAtTime(r, this, android.os.SystemClock.uptimeMillis() + Math.max(delayMillis, 0));
    }

    public void removeCallbacks(Runnable r) {
        // No token here, so r is removed whichever activity posted it.
        HANDLER.removeCallbacks(r);
    }

    public void removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this);
    }

    public void startActivity(Class<? extends android.app.Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    @SuppressWarnings("unchecked")
    public <S extends Serializable> S getSerializable(String name) {
        Intent intent = getIntent();
        // Unchecked cast: a value of another type throws ClassCastException where the result is
        // assigned.
        return intent == null ? null : (S) intent.getSerializableExtra(name);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent when an existing instance is relaunched.
        setIntent(intent);
    }

    public boolean isDestroying() {
        return isFinishing() || isDestroyed();
    }

    public boolean isFinishingDestroyed() {
        return isDestroying();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending posts are dropped so they cannot run against a destroyed activity.
        removeCallbacks();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
