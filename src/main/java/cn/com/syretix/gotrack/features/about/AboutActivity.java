/*
 * Shows an about screen under the shared navigation header. onCreate inflates the about layout
 * into the base class container and sets the header title. It also shows a back button, then fills
 * in the application name from Utilities and the version name from AppUtils.
 */
package cn.com.syretix.gotrack.features.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.features.base.NavigationActivity;
import cn.com.syretix.gotrack.features.utilities.Utilities;

import com.blankj.utilcode.util.AppUtils;

public class AboutActivity extends NavigationActivity {

    @BindView(R.id.about_app_name_text_view)
    TextView mAppNameText;
    @BindView(R.id.about_app_version_text_view)
    TextView mAppVersionText;

    /**
     * Finishes this activity when the header's left button is tapped.
     */
    private View.OnClickListener leftButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, which builds the container this layout is inflated into.
        // It also binds the views, so the header and text fields stay null until this returns.
        setContentView(R.layout.activity_about);

        initView();

        configNavigationBar();

        mAppNameText.setText(Utilities.getApplicationName(this));
        mAppVersionText.setText(AppUtils.getAppVersionName());
    }

    private void initView() {

    }

    /**
     * Runs after setContentView, since mNavigationTitle and mNavigationLeftButton are only bound
     * there.
     */
    private void configNavigationBar() {
        mNavigationTitle.setText(R.string.navigation_title_about);
        mNavigationLeftButton.setImageResource(R.drawable.selector_back);
        mNavigationLeftButton.setVisibility(View.VISIBLE);
        mNavigationLeftButton.setOnClickListener(leftButtonClickListener);
    }
}
