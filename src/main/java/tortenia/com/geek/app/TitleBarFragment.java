/*
 * Applies an ImmersionBar status-bar setup when the view is created and again on every resume, but
 * only if a subclass overrides isStatusBarEnabled to return true. The setup is built lazily on
 * first use and then reused, so a subclass can override getStatusBarConfig to adjust it before
 * init runs.
 */
package tortenia.com.geek.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

/** A fragment that may take over the status bar (immersive) while it shows. */
public abstract class TitleBarFragment<A extends AppActivity> extends AppFragment<A> {

    private ImmersionBar mImmersionBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    public boolean isStatusBarEnabled() {
        return false;
    }

    protected ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            // Dark status-bar icons are the starting setting of the cached config.
            mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true);
        }
        return mImmersionBar;
    }
}
