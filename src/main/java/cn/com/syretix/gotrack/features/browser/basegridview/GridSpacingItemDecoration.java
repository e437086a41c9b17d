/*
 * Item decoration that sets each grid item's margins from its column (adapter position modulo the
 * span count), so the gap between columns always equals the spacing.
 */
package cn.com.syretix.gotrack.features.browser.basegridview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the items of a grid with a fixed number of columns; with includeEdge the
 * outer edges get the same gap.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mIncludeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;

        // Each column gives up the same total width, so all items stay equally wide.
        if (mIncludeEdge) {
            // Example with edges, 3 columns and spacing 30: left/right margins are 30/10, 20/20
            // and 10/30. Every item gives up 40 in total, and each inner gap is 10 + 20 = 30.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // Same case without edges: margins are 0/20, 10/10 and 20/0. The outer edges get 0,
            // inner gaps are 30, and only rows after the first get a top gap.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
