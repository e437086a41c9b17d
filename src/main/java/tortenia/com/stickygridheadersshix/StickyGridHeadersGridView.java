/*
 * Wraps a HeaderAdapter in Sections, which flattens the sections into a list of header, cell and
 * padding slots sized to the current column count. Every slot's view comes from the wrapped
 * adapter, and padding and header copies are made invisible. Each header row therefore shows one
 * full-width header, and each section's last row ends blank. Data changes in the wrapped adapter
 * rebuild the slots and pass the notification on, and performItemClick maps a grid position back
 * through the slots before listeners see it.
 */
package tortenia.com.stickygridheadersshix;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView that, when its adapter is a {@link HeaderAdapter}, shows one header across the grid
 * above the first cell of each section and starts each section on a new row. It lays the
 * adapter's cells out between header rows and padding cells of its own (getAdapter() gives that
 * {@link WrapperListAdapter}); item clicks report the adapter's own positions.
 */
public class StickyGridHeadersGridView extends GridView {

    /** Adapter that gives the section of a cell (cells of one section are next to each other) and its header. */
    public interface HeaderAdapter extends ListAdapter {
        View getHeaderView(int position, View convertView, android.view.ViewGroup parent);

        int getSection(int position);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Any other adapter is used as it is. Each call builds a new Sections, so setting a
        // HeaderAdapter again wraps it again.
        super.setAdapter(adapter instanceof HeaderAdapter ? new Sections((HeaderAdapter) adapter) : adapter);
    }

    /** Headers and padding cells are not enabled, so only cells are clicked; a header gives -1. */
    @Override
    public boolean performItemClick(View view, int position, long id) {
        // For example, tapping slot 4 in the 13-slot layout traced in build reports cell 1.
        if (getAdapter() instanceof Sections) position = ((Sections) getAdapter()).cell(position);
        return super.performItemClick(view, position, id);
    }

    /**
     * Slot kinds: visible kinds draw, and hidden kinds only take up grid positions.
     */
    private static final int CELL = 0, HEADER = 1, HIDDEN_HEADER = 2, HIDDEN_CELL = 3;

    /**
     * Per section a header row (the header in the first column, hidden copies of it in the
     * others), then the section's cells, the last row filled with hidden copies of its last cell.
     */
    private final class Sections extends BaseAdapter implements WrapperListAdapter {
        private final HeaderAdapter adapter;
        /** Per grid position: {adapter position, CELL / HEADER / HIDDEN_HEADER / HIDDEN_CELL}. */
        private final List<int[]> slots = new ArrayList<>();

        Sections(HeaderAdapter adapter) {
            this.adapter = adapter;
            // Built here and again on every data change. The column count is read only in build,
            // so a column change alone keeps the old slot layout.
            build();
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    build();
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    build();
                    notifyDataSetInvalidated();
                }
            });
        }

        private void build() {
            slots.clear();
            // getNumColumns returns AUTO_FIT (-1) before the first layout, and the max treats that
            // as one column so the modulo stays valid.
            int columns = Math.max(1, getNumColumns());
            for (int p = 0; p < adapter.getCount(); p++) {
                // With 3 columns and sections A,A,A,A,B the slots are: a header row for A, cells 0
                // to 3, two padding copies of cell 3, a header row for B, then cell 4. That is 13
                // slots. The last section's final row is not padded.
                if (p == 0 || adapter.getSection(p) != adapter.getSection(p - 1)) {
                    while (slots.size() % columns != 0) slots.add(new int[]{p - 1, HIDDEN_CELL});
                    for (int c = 0; c < columns; c++) slots.add(new int[]{p, c == 0 ? HEADER : HIDDEN_HEADER});
                }
                slots.add(new int[]{p, CELL});
            }
        }

        /** The adapter position of the cell at a grid position, or -1 for a header or padding. */
        int cell(int position) {
            // Out-of-range positions also give -1, so callers need no bounds check of their own.
            return position >= 0 && position < slots.size() && slots.get(position)[1] == CELL ? slots.get(position)[0] : -1;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return slots.size();
        }

        @Override
        public Object getItem(int position) {
            return cell(position) < 0 ? null : adapter.getItem(cell(position));
        }

        @Override
        public long getItemId(int position) {
            // Headers and padding report the id -1, and cells report the wrapped adapter's own id.
            return cell(position) < 0 ? -1 : adapter.getItemId(cell(position));
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False tells the list that some positions cannot be clicked or selected.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return cell(position) >= 0 && adapter.isEnabled(cell(position));
        }

        @Override
        public int getViewTypeCount() {
            // One extra view type is reserved for headers, numbered just after the wrapped types,
            // so a recycled header view never reaches the cell getView.
            return adapter.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int[] slot = slots.get(position);
            // Padding slots reuse their cell's type, so recycling mixes them with real cells;
            // getView therefore sets visibility every time.
            return slot[1] == HEADER || slot[1] == HIDDEN_HEADER ? adapter.getViewTypeCount() : adapter.getItemViewType(slot[0]);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int[] slot = slots.get(position);
            View view;
            if (slot[1] == CELL || slot[1] == HIDDEN_CELL) {
                // Padding reuses the view of the section's last cell, so it matches the height of
                // the row it fills.
                view = adapter.getView(slot[0], convertView, parent);
            } else {
                view = adapter.getHeaderView(slot[0], convertView, parent);
                // The grid lays a cell out at its measured width, so a header as wide as the grid spans the row.
                int width = getWidth() - getPaddingLeft() - getPaddingRight();
                // Before the first layout the width is 0, so MATCH_PARENT is used instead of a
                // computed width.
                view.setLayoutParams(new AbsListView.LayoutParams(getWidth() > 0 ? width : LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
            }
            // INVISIBLE, not GONE, keeps the slot's space. Visibility is set on every view because
            // a recycled view may arrive hidden.
            view.setVisibility(slot[1] == CELL || slot[1] == HEADER ? VISIBLE : INVISIBLE);
            return view;
        }
    }
}
