/*
 * Keeps items in a list, exposes them by position and notifies the RecyclerView on every change.
 */
package tortenia.com.geek.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import tortenia.com.geek.base.BaseAdapter;

/** RecyclerView adapter over a list of items. */
public abstract class AppAdapter<T> extends BaseAdapter {

    private List<T> mData = new ArrayList<>();

    public AppAdapter(Context context) {
        super(context);
    }

    public void setData(List<T> data) {
        // Stores the caller's list itself, not a copy, and turns null into an empty list; a full
        // refresh follows.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void addItem(T item) {
        mData.add(item);
        // Notifies the insert at the new last index, for example position 3 when the list had 3
        // items.
        notifyItemInserted(mData.size() - 1);
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public int getCount() {
        return getItemCount();
    }
}
