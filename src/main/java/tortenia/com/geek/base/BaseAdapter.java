/*
 * Base RecyclerView adapter whose subclasses supply view holders that inflate a layout id and bind
 * by position. Taps on a holder's root view go to one item click listener, after checking the
 * position. The adapter remembers the RecyclerView it is attached to and uses it as the parent
 * when holders are inflated. If that view has no layout manager, the adapter gives it a vertical
 * linear one.
 */
package tortenia.com.geek.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView adapter whose view holders are made from a layout id and report item clicks. */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    private final Context mContext;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept so holders made later inflate against the right parent, and so the click listener
        // can be handed the list.
        mRecyclerView = recyclerView;
        // A layout manager the caller already set is left alone. A subclass returning null from
        // generateDefaultLayoutManager also leaves the list with none.
        if (recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager manager = generateDefaultLayoutManager(mContext);
            if (manager != null) {
                recyclerView.setLayoutManager(manager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Cleared on detach so the adapter drops the old list; a holder inflated after this gets a
        // null parent.
        mRecyclerView = null;
    }

    /** A layout manager for a RecyclerView that has none. */
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new androidx.recyclerview.widget.LinearLayoutManager(context);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(@LayoutRes int id) {
            // The list is passed as parent with attachToRoot false, so the root's layout
            // attributes are resolved without adding the view. If the adapter is not attached yet,
            // the parent is null and those attributes are not applied.
            this(LayoutInflater.from(mContext).inflate(id, mRecyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public abstract void onBindView(int position);

        public final <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
            // The layout position is -1 while a holder is being removed, and it can lie past the
            // end after the data shrank, so both bounds are checked before the listener runs.
            int position = getLayoutPosition();
            if (mItemClickListener != null && position >= 0 && position < getItemCount()) {
                mItemClickListener.onItemClick(mRecyclerView, view, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
