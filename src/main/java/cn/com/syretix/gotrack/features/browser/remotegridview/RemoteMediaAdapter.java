/*
 * Shows the camera's files as a square thumbnail grid and keeps a selection of them by position.
 * The adapter holds the caller's list; mSelectionArray maps positions to checked, is replaced
 * whenever the list or the mode changes, and is shifted by removeItemInPosition so it matches the
 * list after a removal. Taps act only in selection mode: they toggle the position, refresh
 * selectedAll and then call the matching listener. Thumbnails come through Glide from the camera's
 * HTTP thumbnail URL.
 */
package cn.com.syretix.gotrack.features.browser.remotegridview;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.features.browser.mediamanager.RemoteFile;
import cn.com.syretix.gotrack.features.utilities.GlideImageSizeSignature;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for the files on the camera; in selection mode a tap toggles an item and then tells
 * the listeners, which read the new state from getCheckedItemPositions.
 */
public class RemoteMediaAdapter extends RecyclerView.Adapter<RemoteMediaAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnSelectionItemClickListener {
        void onSelectionItemClick(View view, int position);
    }

    /** The caller's list itself, so its removals line up with removeItemInPosition. */
    private List<RemoteFile> mMediaFileList;
    private Context mContext;
    private int mParentWidth;
    private int mMarginLeft, mMarginRight;
    private int mSpanCount;

    /**
     * Selection mode shows the check buttons and makes taps toggle items.
     */
    private boolean isSelectionMode = false;
    /**
     * Whether every position is checked; recomputed by setItemChecked and setAllItemsChecked, but
     * setSelectedAll writes it directly.
     */
    private boolean selectedAll;
    /** Holds only checked positions; rebuilt empty when the list or the selection mode changes. */
    private SparseBooleanArray mSelectionArray;

    private OnItemClickListener mOnItemClickListener;
    private OnSelectionItemClickListener mOnSelectionItemClickListener;

    public RemoteMediaAdapter(int spanCount) {
        mSpanCount = spanCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and parent width come from the latest holder creation and are used by every
        // later bind.
        mContext = parent.getContext();
        mParentWidth = parent.getWidth();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_local_media, parent, false);

        ViewGroup.MarginLayoutParams cardViewParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Card margins, needed to fit mSpanCount cards and their margins into one row.
        mMarginLeft = cardViewParams.leftMargin;
        mMarginRight = cardViewParams.rightMargin;

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Square items, mSpanCount of them in a row.
        int newExcessWidth = (mMarginLeft + mMarginRight) * mSpanCount;
        // Rounds up: parent 1000, margins 4 + 4 and 3 columns give excess 24 and (976 + 2) / 3 =
        // 326.
        int newWidth = (mParentWidth - newExcessWidth + (mSpanCount - 1)) / mSpanCount;
        holder.contentView.getLayoutParams().width = newWidth;
        holder.contentView.getLayoutParams().height = newWidth;

        RemoteFile file = mMediaFileList.get(position);
        int placeHolder = file.isVideo() ? R.mipmap.placeholder_video : R.mipmap.placeholder_photo;

        // The size is in the cache key, so a changed file under the same URL is loaded again.
        Glide.with(mContext)
                .load(file.getThumbPath())
                .signature(new GlideImageSizeSignature(file.getSize()))
                .centerCrop()
                .placeholder(placeHolder)
                .error(R.mipmap.media_error)
                .into(holder.thumbnailImage);

        holder.thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelectionMode) {
                    // Position read at tap time, because the holder may have moved since it was
                    // bound.
                    int adapterPosition = holder.getAdapterPosition();
                    toggleSelectionState(adapterPosition);
                    // Called after the toggle, so the listener already sees the new state; it has
                    // to be set before selection mode is used.
                    mOnItemClickListener.onItemClick(view, adapterPosition);
                }
            }
        });

        if (isSelectionMode) {
            // Bound only in selection mode; outside it the button is hidden, so a recycled
            // holder's old listener cannot be reached.
            holder.selectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = holder.getAdapterPosition();
                    toggleSelectionState(adapterPosition);
                    mOnSelectionItemClickListener.onSelectionItemClick(view, adapterPosition);
                }
            });
            // Missing keys read as false, so unchecked positions show the off icon.
            holder.selectionButton.setImageResource(mSelectionArray.get(position)
                    ? R.mipmap.media_selected_small_on : R.mipmap.media_selected_small_off);
            holder.selectionButton.setVisibility(View.VISIBLE);
        } else {
            holder.selectionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mMediaFileList == null ? 0 : mMediaFileList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnSelectionItemClickListener(OnSelectionItemClickListener listener) {
        mOnSelectionItemClickListener = listener;
    }

    public void setMediaFileList(List<RemoteFile> mediaFileList) {
        mMediaFileList = mediaFileList;
        // A new list always starts with an empty selection; a null list leaves no array, so the
        // selection methods need a list first.
        mSelectionArray = mMediaFileList != null ? new SparseBooleanArray(mMediaFileList.size()) : null;
        notifyDataSetChanged();
    }

    public void setSpanCount(int spanCount) {
        mSpanCount = spanCount;
        notifyDataSetChanged();
    }

    public boolean isSelectionMode() {
        return isSelectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        isSelectionMode = selectionMode;
        // Entering or leaving selection mode drops all checks.
        mSelectionArray = mMediaFileList != null ? new SparseBooleanArray(mMediaFileList.size()) : null;
        notifyDataSetChanged();
    }

    /**
     * Returns the array itself: a caller sees later toggles, but not the new array made by
     * setMediaFileList or setSelectionMode.
     */
    public SparseBooleanArray getCheckedItemPositions() {
        return mSelectionArray;
    }

    /** Selected files in ascending position. */
    public List<RemoteFile> getSelectedItems() {
        List<RemoteFile> items = new ArrayList<>();
        // SparseBooleanArray keeps its keys sorted, which gives the order: checked 4 and 1 yield
        // file 1, then file 4.
        for (int i = 0; i < mSelectionArray.size(); i++) {
            int key = mSelectionArray.keyAt(i);
            if (mSelectionArray.get(key)) {
                items.add(mMediaFileList.get(key));
            }
        }
        return items;
    }

    public void setAllItemsChecked(boolean checked) {
        if (checked) {
            // Puts every index from 0 to size - 1; unchecking all empties the array instead of
            // writing false.
            for (int i = 0; i < mMediaFileList.size(); i++) {
                mSelectionArray.put(i, true);
            }
        } else {
            mSelectionArray.clear();
        }
        notifyDataSetChanged();
        selectedAll = selectedAllMediaFiles();
    }

    public void setItemChecked(int position, boolean checked) {
        if (checked) {
            mSelectionArray.put(position, true);
        } else {
            // Unchecking deletes the key, keeping the array to checked positions only.
            mSelectionArray.delete(position);
        }
        notifyItemChanged(position);
        selectedAll = selectedAllMediaFiles();
    }

    /** Drops the selection key and shifts the ones above it; the caller removes the file from its list. */
    public void removeItemInPosition(int position) {
        mSelectionArray.delete(position);
        // Rebuilt from a clone because keys change while being walked: checked {1, 3, 5} with 3
        // removed becomes {1, 5} after the delete and {1, 4} after the shift.
        SparseBooleanArray previous = mSelectionArray.clone();
        mSelectionArray.clear();
        for (int i = 0; i < previous.size(); i++) {
            int key = previous.keyAt(i);
            mSelectionArray.put(key > position ? key - 1 : key, previous.valueAt(i));
        }
        // getItemCount reads the caller's list, so the file's removal there has to match this
        // notification.
        notifyItemRemoved(position);
    }

    public boolean isSelectedAll() {
        return selectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
    }

    private void toggleSelectionState(int position) {
        // get is false for a missing key, so an unchecked position becomes checked.
        setItemChecked(position, !mSelectionArray.get(position));
    }

    private boolean selectedAllMediaFiles() {
        // An empty list counts as all selected.
        for (int i = 0; i < mMediaFileList.size(); i++) {
            if (!mSelectionArray.get(i)) {
                return false;
            }
        }
        return true;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View contentView;
        public ImageView thumbnailImage;
        public ImageButton selectionButton;

        public ViewHolder(View view) {
            super(view);
            contentView = view;
            thumbnailImage = view.findViewById(R.id.thumbnail);
            selectionButton = view.findViewById(R.id.selectionButton);
        }
    }
}
