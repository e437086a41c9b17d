/*
 * Binds BrowserFragment's tab layout and pager on top of the header fields bound by the
 * NavigationFragment binding it extends. On unbind it clears both sets.
 */
package cn.com.syretix.gotrack.features.browser;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.features.base.NavigationFragment_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class BrowserFragment_ViewBinding extends NavigationFragment_ViewBinding {
    private BrowserFragment target;

    public BrowserFragment_ViewBinding(BrowserFragment target, View source) {
        // The base constructor binds the header views first.
        super(target, source);

        this.target = target;

        // Fails with the quoted description if the id is absent or the view has another type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.browser_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.browser_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BrowserFragment target = this.target;
        // A second unbind fails instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        // Header fields are cleared last, by the base binding.
        super.unbind();
    }
}
