/*
 * Shows local photo and video files as square thumbnails in a RecyclerView grid and tracks which
 * ones the user has picked. The hosting screen supplies the list through setMediaFileList, sets
 * the column count through setSpanCount and turns selection mode on and off. Selections live in a
 * SparseBooleanArray keyed by adapter position. Setting a new list or toggling selection mode
 * replaces that array, and removeItemInPosition shifts its keys when a cell goes away. Outside
 * selection mode a tap opens the image viewer or the video player.
 */
package cn.com.syretix.gotrack.features.browser.localgridview;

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
import cn.com.syretix.gotrack.features.browser.mediamanager.LocalFile;
import cn.com.syretix.gotrack.features.mediaviewer.VideoPlayerActivity;

import com.bumptech.glide.Glide;
import com.facebook.common.util.UriUtil;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for local photos and videos; in selection mode a tap toggles an item, otherwise it
 * opens the image viewer or the video player.
 */
public class LocalMediaAdapter extends RecyclerView.Adapter<LocalMediaAdapter.ViewHolder> {

    private static final String TAG = "LocalMediaAdapter";

    /**
     * Held by reference, not copied. The activity removes deleted entries from this same list
     * object before calling removeItemInPosition.
     */
    private List<LocalFile> mMediaFileList;
    /**
     * Taken from the parent in onCreateViewHolder and used by Glide and to start the viewer or
     * player.
     */
    private Context mContext;
    /**
     * The parent width and card margins are read when a holder is created, and every bind reuses
     * them to compute the cell size.
     */
    private int mParentWidth;
    private int mMarginLeft, mMarginRight;
    private int mSpanCount;

    /**
     * While true, taps toggle selection and each cell shows its selection button.
     */
    private boolean isSelectionMode = false;
    /**
     * Cached result of selectedAllMediaFiles after each toggle or select-all. setSelectionMode
     * leaves it untouched, so the activity resets it itself.
     */
    private boolean selectedAll;
    /**
     * Keys are adapter positions. The array is null when the adapter has no list.
     */
    private SparseBooleanArray mSelectionArray;


    /**
     * Leaves the list and the selection array null, so getItemCount reports zero until
     * setMediaFileList supplies data.
     */
    public LocalMediaAdapter(int spanCount) {
        mSpanCount = spanCount;
    }

    public LocalMediaAdapter(List<LocalFile> mediaFileList, int spanCount) {
        mSpanCount = spanCount;
        mMediaFileList = mediaFileList;
        mSelectionArray = mMediaFileList != null ? new SparseBooleanArray(mMediaFileList.size()) : null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Context and width are read here because the adapter is built before it has a parent.
        mContext = parent.getContext();
        mParentWidth = parent.getWidth();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_local_media, parent, false);

        // The cast needs the inflated card's layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams cardViewParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        mMarginLeft = cardViewParams.leftMargin;
        mMarginRight = cardViewParams.rightMargin;

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Size each item as a square so that mSpanCount items fit in one row
        int newExcessWidth = (mMarginLeft + mMarginRight) * mSpanCount;
        // Adding mSpanCount - 1 before the integer division rounds up. Example: width 1000,
        // margins 2 and 2, three columns gives an excess of 12 and (1000 - 12 + 2) / 3 = 330,
        // where 988 / 3 would give 329.
        int newWidth = (mParentWidth - newExcessWidth + (mSpanCount - 1)) / mSpanCount;
        holder.contentView.getLayoutParams().width = newWidth;
        holder.contentView.getLayoutParams().height = newWidth;

        LocalFile fileList = mMediaFileList.get(position);

        // Configuring Glide to load local video. Show a frame as thumbnail by Glide.
        int placeHolder = fileList.isVideo() ? R.mipmap.placeholder_video : R.mipmap.placeholder_photo;

        // Glide loads straight from the file path, which also yields a frame for videos. It shows
        // a half-size thumbnail first, then the cropped image, and the error image if loading
        // fails.
        Glide.with(mContext)
                .load(fileList.getFullPath())
                .centerCrop()
                .thumbnail(0.5f)
                .placeholder(placeHolder)
                .error(R.mipmap.media_error)
                .into(holder.thumbnailImage);

        // The position is read with getAdapterPosition at click time, not from the bound position,
        // so it stays right after earlier items are removed.
        holder.thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelectionMode) {
                    toggleSelectionState(holder.getAdapterPosition());
                } else {
                    showMediaAt(holder.getAdapterPosition());
                }
            }
        });

        // Configure selection button
        if (isSelectionMode) {
            // The holder is stored as the button's tag so that the shared clickedSelectionButton
            // listener can find its current position.
            holder.selectionButton.setTag(holder);
            holder.selectionButton.setOnClickListener(clickedSelectionButton);
            // A position missing from the array reads as false, so an unselected cell shows the
            // off image.
            if (mSelectionArray.get(position)) {
                holder.selectionButton.setImageResource(R.mipmap.media_selected_small_on);
            } else {
                holder.selectionButton.setImageResource(R.mipmap.media_selected_small_off);
            }
            holder.selectionButton.setVisibility(View.VISIBLE);
        } else {
            holder.selectionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mMediaFileList == null ? 0 : mMediaFileList.size();
    }

    public void setMediaFileList(List<LocalFile> mediaFileList) {
        mMediaFileList = mediaFileList;

        // A new list makes every position-keyed selection meaningless, so the array starts empty
        // again.
        mSelectionArray = mMediaFileList != null ? new SparseBooleanArray(mMediaFileList.size()) : null;
        notifyDataSetChanged();
    }

    public void setSpanCount(int spanCount) {
        mSpanCount = spanCount;
        // Rebinding every item recomputes the square width for the new column count.
        notifyDataSetChanged();
    }


    public boolean isSelectionMode() {
        return isSelectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        isSelectionMode = selectionMode;
        // Entering or leaving selection mode starts with nothing selected.
        mSelectionArray = mMediaFileList != null ? new SparseBooleanArray(mMediaFileList.size()) : null;
        notifyDataSetChanged();

    }

    /**
     * Returns the live array, not a copy.
     */
    public SparseBooleanArray getCheckedItemPositions() {
        return mSelectionArray;
    }

    /**
     * SparseBooleanArray yields its keys in ascending order, so the items come back in list order.
     * Keys holding false are skipped.
     */
    public List<LocalFile> getSelectedItems() {
        List<LocalFile> items = new ArrayList<>();
        for (int i = 0; i < mSelectionArray.size(); i++) {
            int key = mSelectionArray.keyAt(i);
            if (mSelectionArray.get(key)) {
                items.add(mMediaFileList.get(key));
            }
        }
        return items;
    }

    /**
     * Checking marks every position from 0 to size - 1, and unchecking empties the array.
     * selectedAll is then recomputed, so an empty list reports true either way.
     */
    public void setAllItemsChecked(boolean checked) {
        if (checked) {
            for (int i=0; i<mMediaFileList.size(); i++) {
                mSelectionArray.put(i, true);
            }
        } else {
            mSelectionArray.clear();
        }
        notifyDataSetChanged();

        selectedAll = selectedAllMediaFiles();
    }

    /**
     * The selection key is dropped and keys above position move down by one; the caller also
     * removes the list entry.
     */
    public void removeItemInPosition(int position) {
        // Example: selected keys 1, 3 and 5 with position 3 removed become 1 and 4. Key 3 is
        // dropped, 5 moves down to 4, and 1 is kept.
        SparseBooleanArray shifted = new SparseBooleanArray();
        for (int i = 0; i < mSelectionArray.size(); i++) {
            int key = mSelectionArray.keyAt(i);
            if (key != position) {
                shifted.put(key > position ? key - 1 : key, mSelectionArray.valueAt(i));
            }
        }
        mSelectionArray = shifted;
        notifyItemRemoved(position);
    }


    // MARK: - ViewHolder Class

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The root card; each bind sets its width and height to the same value.
         */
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

    // MARK: - Private Methods

    private View.OnClickListener clickedSelectionButton = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // One listener serves every selection button. The tag set in onBindViewHolder
            // identifies the holder, and its current adapter position is toggled.
            if (view.getTag() instanceof ViewHolder) {
                ViewHolder holder = (ViewHolder) view.getTag();
                int position = holder.getAdapterPosition();
                toggleSelectionState(position);
            }
        }
    };

    private void toggleSelectionState(int position) {
        // Unselecting deletes the key instead of storing false, so the keys left in the array are
        // selected positions.
        if (mSelectionArray.get(position)) {
            mSelectionArray.delete(position);
        } else {
            mSelectionArray.put(position, true);
        }
        // Only this cell is redrawn, to swap its on/off image.
        notifyItemChanged(position);

        selectedAll = selectedAllMediaFiles();
    }

    /**
     * Returns false at the first index that reads false. An empty list therefore returns true.
     */
    private boolean selectedAllMediaFiles() {
        int size = mMediaFileList.size();
        for (int i=0; i<size; i++) {
            if (!mSelectionArray.get(i)) {
                return false;
            }
        }
        return true;
    }

    public boolean isSelectedAll() {
        return selectedAll;
    }

    /**
     * Lets the activity clear the flag when it leaves selection mode.
     */
    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
    }

    private void showMediaAt(int position) {
        LocalFile localFile = mMediaFileList.get(position);
        if (localFile.isVideo()) {
            String videoPath = localFile.getFullPath();
            String videoName = localFile.getName();
            // A video opens in the player with only its path and name.
            VideoPlayerActivity.intentTo(mContext, videoPath, videoName);
        } else {
            // Show image
            new ImageViewer.Builder<>(mContext, mMediaFileList)
                    .setFormatter(new ImageViewer.Formatter<LocalFile>() {
                        @Override
                        public String format(LocalFile customImage) {
                            // The viewer gets each item as a file URI string built from its full
                            // path.
                            return UriUtil.getUriForFile(new File(customImage.getFullPath())).toString();
                        }
                    })
                    .setStartPosition(position)
                    .show();
        }

    }

}
