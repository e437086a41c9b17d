/*
 * Binds each RecordHashMap to one thumbnail cell. The cell shows the formatted size and time, a
 * download mark, a border chosen by comparing the record with the current one, and a Glide
 * thumbnail read from the local file path. The caller changes the current record through
 * setCurrentRecordHashMap and then has to refresh the rows itself.
 */
package tortenia.com.geek.ui.lingtong;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tortenia.com.GPCamDemo.R;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.utils.StringUtils;

import java.io.File;
import java.util.List;

/**
 * Thumbnail strip of GP camera files; the current file gets the highlighted border.
 */
public class GPRecordItemAdapter extends BaseQuickAdapter<RecordHashMap, BaseViewHolder> {

    /**
     * convert compares this by reference, not with equals. While it is null, every cell gets the
     * white border.
     */
    private RecordHashMap mCurrentRecordHashMap;

    public GPRecordItemAdapter(RecordHashMap currentRecordHashMap, List<RecordHashMap> data) {
        super(R.layout.item_flie_video, data);
        mCurrentRecordHashMap = currentRecordHashMap;
    }

    /**
     * Only stores the record and notifies nothing, so rows already bound keep their old border
     * until the adapter is refreshed.
     */
    public void setCurrentRecordHashMap(RecordHashMap currentRecordHashMap) {
        mCurrentRecordHashMap = currentRecordHashMap;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecordHashMap item) {
        holder.setText(R.id.tv_size, StringUtils.getMemorySize(item.getFileSize()));
        holder.setText(R.id.tv_time, StringUtils.getDate(item.getFileTime()));
        holder.setVisible(R.id.tvDownloadStatus, item.isDownloaded());
        holder.setBackgroundResource(R.id.iv_video, item == mCurrentRecordHashMap
                ? R.drawable.rectangle_border : R.drawable.rectangle_border_white);

        // The thumbnail file appears once the camera has sent it; until then the default picture.
        String thumbnail = item.getThumbnailLocalFilePath();
        // Disk caching is off, so a thumbnail rewritten at the same path is decoded again rather
        // than taken from Glide's disk cache.
        Glide.with(getContext())
                .load(new File(thumbnail).exists() ? thumbnail : R.drawable.ic_pic_defult)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.ic_pic_defult)
                .into((ImageView) holder.getView(R.id.iv_video));
    }
}
