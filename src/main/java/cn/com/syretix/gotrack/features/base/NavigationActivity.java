/*
 * Gives subclass activities a shared navigation header above their own content. onCreate swaps the
 * window content for a vertical LinearLayout holding the navigation layout. Each setContentView
 * overload then adds the subclass layout below the header, into that same container, and binds the
 * ButterKnife fields, which fills the public header views. Subclasses must call super.onCreate
 * before setContentView, or the container is still null.
 */
package cn.com.syretix.gotrack.features.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.syretix.gotrack.R;

/**
 *  继承此导航类的Activity使用自定义导航头
 */
public abstract class NavigationActivity extends AppCompatActivity {

    private static final String TAG = "NavigationActivity";

    @BindView(R.id.navigation_top_navigation_view)
    public View mTopNavigationView;

    @BindView(R.id.navigation_title_text_view)
    public TextView mNavigationTitle;

    @BindView(R.id.navigation_left_button)
    public ImageButton mNavigationLeftButton;

    @BindView(R.id.navigation_right_button)
    public ImageButton mNavigationRightButton;

    /**
     * Vertical container created in initContentView; it holds the header first, then the subclass
     * content.
     */
    private LinearLayout parentLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initContentView(R.layout.layout_navigation);
    }

    /**
     *  初始化系统的ContentView
     */
    private void initContentView(int layoutResID) {
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        // Clears whatever content the window already had, so the header becomes the container's
        // first child.
        contentView.removeAllViews();
        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        contentView.addView(parentLinearLayout);

        // attachToRoot true puts the header directly in the container, so later content stacks
        // beneath it.
        LayoutInflater.from(this).inflate(layoutResID, parentLinearLayout, true);
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater.from(this).inflate(layoutResID, parentLinearLayout, true);
        // Binding happens here rather than in onCreate, so the header fields exist only once the
        // subclass has set its content.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        parentLinearLayout.addView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        parentLinearLayout.addView(view, params);
        ButterKnife.bind(this);
    }

}
