/*
 * Gives subclass fragments the same navigation header. onCreateView inflates the header layout
 * unattached and hands it to the subclass's initFragmentView to add its own views. It then binds
 * the returned view, so that view must contain the header ids. The header height follows
 * orientation: it is set once in onViewCreated and again on each configuration change. The binding
 * is released in onDestroyView.
 */
package cn.com.syretix.gotrack.features.base;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.features.utilities.Utilities;

/**
 * 继承此导航类的Fragment使用自定义导航头
 */
public abstract class NavigationFragment extends Fragment {

    private static final String TAG = "NavigationFragment";

    @BindView(R.id.navigation_top_navigation_view)
    public View mTopNavigationView;
    @BindView(R.id.navigation_dividing_line)
    public View mNavigationDividingLine;
    @BindView(R.id.navigation_title_text_view)
    public TextView mNavigationTitle;
    @BindView(R.id.navigation_left_button)
    public ImageButton mNavigationLeftButton;
    @BindView(R.id.navigation_right_button)
    public ImageButton mNavigationRightButton;

    /**
     * Binding made in onCreateView and released in onDestroyView.
     */
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached to container here; the fragment manager attaches the returned view itself.
        ViewGroup parentLayout = (ViewGroup) inflater.inflate(R.layout.layout_navigation, container, false);

        // The subclass adds its layout into parentLayout and returns the view to show.
        // BrowserFragment inflates with attachToRoot true, so it gets parentLayout back with the
        // header inside.
        View view = initFragmentView(inflater, parentLayout, savedInstanceState);

        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Orientation is read through Utilities at first layout; after that onConfigurationChanged
        // supplies it.
        boolean isLandscape = Utilities.isLandscape(NavigationFragment.this);
        performLayout(isLandscape);
    }

    /**
     * 初始化子Fragment视图
     */
    public abstract View initFragmentView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        performLayout(isLandscape);
    }

    private void performLayout(boolean isLandsacape) {
        setNavigationBarHeight(isLandsacape);
    }

    /**
     * Converts dp to pixels for the current density and truncates. For example, at density 2.0
     * portrait gives 44 × 2.0 = 88 px and landscape gives 32 × 2.0 = 64 px.
     */
    private void setNavigationBarHeight(boolean isLandscape) {
        // 横屏导航高度32dp，竖屏导航高度44dp
        int height = isLandscape ? 32 : 44;
        ViewGroup.LayoutParams lp = mTopNavigationView.getLayoutParams();
        lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
    }

}
