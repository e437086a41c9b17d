/*
 * Adapter for the bottom navigation bar. Each MenuItem becomes an icon and a title in one grid
 * row, and the selected flag on both views lets their selectors mark the current tab. The adapter
 * is its own item click listener. It asks an optional OnNavigationListener whether a tap may
 * change tabs, and it redraws every item when the selection moves.
 */
package tortenia.com.geek.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aneka.gopluscampro.R;

import tortenia.com.geek.app.AppAdapter;

/** The bottom navigation bar of MainActivity: one item a tab, the selected one marked. */
public final class NavigationAdapter extends AppAdapter<NavigationAdapter.MenuItem>
        implements AppAdapter.OnItemClickListener {

    /**
     * Starts at 0, so the first tab is marked before any tap.
     */
    private int mSelectedPosition = 0;
    private OnNavigationListener mListener;

    public NavigationAdapter(Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    @Override
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // One column per item keeps every tab on one row. The count is read when the list is
        // attached, so items must be added before that. The floor of 1 keeps GridLayoutManager
        // valid with no items.
        return new GridLayoutManager(context, Math.max(getCount(), 1), RecyclerView.VERTICAL, false);
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // A full refresh rebinds every item, which covers both the old mark and the new one.
        notifyDataSetChanged();
    }

    public void setOnNavigationListener(OnNavigationListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // A tap on the current tab does nothing and does not reach the listener.
        if (mSelectedPosition == position) {
            return;
        }
        // With no listener every tap selects. With one, the tab changes only if it returns true;
        // for example, returning false keeps tab 0 marked after a tap on tab 2.
        if (mListener == null || mListener.onNavigationItemSelected(position)) {
            setSelectedPosition(position);
        }
    }

    private final class ViewHolder extends AppAdapter.ViewHolder {

        private final ImageView mIconView;
        private final TextView mTitleView;

        private ViewHolder() {
            super(R.layout.home_navigation_item);
            mIconView = findViewById(R.id.iv_home_navigation_icon);
            mTitleView = findViewById(R.id.tv_home_navigation_title);
        }

        @Override
        public void onBindView(int position) {
            MenuItem item = getItem(position);
            mIconView.setImageDrawable(item.getDrawable());
            mTitleView.setText(item.getText());
            mIconView.setSelected(mSelectedPosition == position);
            mTitleView.setSelected(mSelectedPosition == position);
        }
    }

    public static class MenuItem {

        private final String mText;
        private final Drawable mDrawable;

        public MenuItem(String text, Drawable drawable) {
            mText = text;
            mDrawable = drawable;
        }

        public String getText() {
            return mText;
        }

        public Drawable getDrawable() {
            return mDrawable;
        }
    }

    public interface OnNavigationListener {
        boolean onNavigationItemSelected(int position);
    }
}
