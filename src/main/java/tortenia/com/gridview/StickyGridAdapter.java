/*
 * Serves one view per GridItem to a StickyGridHeadersGridView. That grid turns getSection into
 * header rows and calls getHeaderView with the first position of each section. Recycled views are
 * bound again each time, so every visible state is set on every call. The caller shares delete
 * mode and the checks array, reading and writing checks by position.
 */
package tortenia.com.gridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.databinding.GridHeaderBinding;
import tortenia.com.GPCamDemo.databinding.GridItemBinding;
import tortenia.com.stickygridheadersshix.StickyGridHeadersGridView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Cells of the local album grid: a Glide thumbnail per file, a video mark in video mode and a
 * checkbox in delete mode. The day of each cell is its header (grid_header).
 */
public class StickyGridAdapter extends BaseAdapter implements StickyGridHeadersGridView.HeaderAdapter {

    private final Context context;
    private final List<GridItem> list;
    private final boolean isVideo;
    /**
     * 1 while selecting for delete and 0 otherwise. It starts at 0, so checkboxes are hidden at
     * first.
     */
    private int delMode;
    /** Checked state per position; the caller keeps it in step with its own selection. */
    public boolean[] checks;

    /** gridView is not needed: Glide sizes the thumbnails to their cells. */
    public StickyGridAdapter(Context context, List<GridItem> list, GridView gridView, boolean isVideo) {
        this.context = context;
        this.list = list;
        this.isVideo = isVideo;
        // Sized once from the list, so positions added later have no entry and getView shows them
        // unchecked.
        checks = new boolean[list.size()];
    }

    /** 1 shows the checkboxes, 0 hides them; both clear every check. */
    public void setDelMode(int delMode) {
        this.delMode = delMode;
        // Entering or leaving delete mode always starts from an empty selection.
        Arrays.fill(checks, false);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order rather than the files.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemBinding binding = convertView == null
                ? GridItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : GridItemBinding.bind(convertView);
        // The cell itself takes the click, so the grid's item click listener gets it.
        binding.gridCb.setClickable(false);
        binding.gridCb.setFocusable(false);
        binding.gridCb.setVisibility(delMode == 1 ? View.VISIBLE : View.GONE);
        // The bounds check keeps a position past the end of the array from throwing.
        binding.gridCb.setChecked(position < checks.length && checks[position]);
        binding.imgVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        binding.gridItem.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide decodes the file at the cell's size and replaces any earlier request on a recycled
        // ImageView.
        Glide.with(context)
                .load(new File(list.get(position).getPath()))
                .placeholder(R.drawable.ic_pic_defult)
                .error(R.drawable.ic_pic_defult)
                .into(binding.gridItem);
        return binding.getRoot();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        GridHeaderBinding binding = convertView == null
                ? GridHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                : GridHeaderBinding.bind(convertView);
        // A light band across the grid above the section's first cell.
        binding.getRoot().setBackgroundColor(0xCCFFFFFF);
        binding.gridHeader.setText(list.get(position).getTime());
        return binding.getRoot();
    }

    @Override
    public int getSection(int position) {
        return list.get(position).getSection();
    }
}
