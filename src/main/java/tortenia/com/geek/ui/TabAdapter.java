/*
 * Adapter for one row of text tabs, laid out as a grid with one column per tab; the selected tab's
 * text is marked and its underline shown. It is its own click listener and lets an optional
 * OnTabListener veto a change. When the selection moves, only the two affected items are redrawn.
 * The column count keeps in step as tabs are added.
 */
package tortenia.com.geek.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aneka.gopluscampro.R;
import com.hjq.shape.view.ShapeTextView;

import tortenia.com.geek.app.AppAdapter;

/** A row of text tabs; the selected one is marked with its line. */
public final class TabAdapter extends AppAdapter<String> implements AppAdapter.OnItemClickListener {

    private int mSelectedPosition = 0;
    private OnTabListener mListener;

    public TabAdapter(Context context) {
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
        // The span count is taken at attach time. The floor of 1 keeps GridLayoutManager valid
        // before any tab exists.
        return new GridLayoutManager(context, Math.max(getCount(), 1), RecyclerView.VERTICAL, false);
    }

    @Override
    public void addItem(String item) {
        // Once attached, each new tab widens the grid; for example, a third tab sets the span
        // count to 3, so tabs added later still share one row.
        super.addItem(item);
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(getCount());
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        if (mSelectedPosition == position) {
            return;
        }
        // The old position is refreshed before the field changes, so its rebind clears the mark;
        // the new position then rebinds as selected.
        notifyItemChanged(mSelectedPosition);
        mSelectedPosition = position;
        notifyItemChanged(position);
    }

    public void setOnTabListener(OnTabListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        if (mSelectedPosition == position) {
            return;
        }
        // The listener's return value decides whether the tab moves; with no listener it always
        // moves.
        if (mListener == null || mListener.onTabSelected(recyclerView, position)) {
            setSelectedPosition(position);
        }
    }

    private final class ViewHolder extends AppAdapter.ViewHolder {

        private final ShapeTextView mTitleView;
        private final View mLineView;

        private ViewHolder() {
            super(R.layout.tab_item_design);
            mTitleView = findViewById(R.id.tv_tab_design_title);
            mLineView = findViewById(R.id.v_tab_design_line);
        }

        @Override
        public void onBindView(int position) {
            mTitleView.setText(getItem(position));
            mTitleView.setSelected(mSelectedPosition == position);
            // INVISIBLE rather than GONE keeps every tab the same height, selected or not.
            mLineView.setVisibility(mSelectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnTabListener {
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }
}
