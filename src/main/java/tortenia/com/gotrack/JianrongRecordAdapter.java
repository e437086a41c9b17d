/*
 * Binds a grid of recordings that mixes date headers (view type 1, RecordDate) and file cells
 * (view type 2, RemoteFile), with each header spanning a full row through getSpanSize. Selection
 * state lives on each RemoteFile. Edit mode shows it as a checkbox, selectAll writes it,
 * getSelectedItems reads it, and deleteSelectedItems rebuilds the list from the unselected files.
 * Headers are regenerated from file dates on deletion rather than kept.
 */
package tortenia.com.gotrack;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.syretix.gotrack.features.browser.mediamanager.RemoteFile;
import cn.com.syretix.gotrack.features.utilities.GlideImageSizeSignature;

import com.aneka.gopluscampro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tortenia.com.CamApplication;
import tortenia.com.geek.bean.RecordDate;
import tortenia.com.geek.utils.StringUtils;
import tortenia.com.viidure.utils.LogEntry;

import java.util.ArrayList;
import java.util.List;

public class JianrongRecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>
        implements GridSpanSizeLookup {

    /**
     * Only decides whether convert shows the selection checkbox.
     */
    private boolean isEditMode = false;

    public JianrongRecordAdapter(List<MultiItemEntity> data) {
        super(data);

        init();
    }

    private void init() {
        // convert casts by these view types, so each item's getItemType must return 1 for a
        // RecordDate and 2 for a RemoteFile.
        addItemType(1, R.layout.item_record_date);
        addItemType(2, R.layout.item_record_pic);

        setGridSpanSizeLookup(this);
    }

    /**
     * selectAll always runs, so setEditMode(true, false) also clears any earlier selection and
     * refreshes every row.
     */
    public void setEditMode(boolean isEdit, boolean doSelectAll) {
        if(isEditMode != isEdit) {
            isEditMode = isEdit;
        }

        selectAll(doSelectAll);
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                RecordDate entity = (RecordDate) item;
                // A date that checkTodayDate accepts is replaced with the localized "today" text.
                helper.setText(R.id.txtDate, StringUtils.checkTodayDate(entity.getDate()) ? getContext().getString(R.string.today) : entity.getDate());
                break;
            case 2:
                RemoteFile file2 = (RemoteFile) item;

                Log.e("RECORD_PIC_VIDEO", file2.getSaveFileName() + " --> " + file2.getName() + " --> " + file2.getDateTime() +  "     temp path  --> " + file2.getTempPath() + "      store path --> " + file2.getStorePath() + "       web path --> " + file2.getWebPath());

                boolean isDownload = JianrongHelper.isDownload(file2);

                // File cells clear the date text and hide the location view.
                helper.setText(R.id.tvDate, "");
                helper.setText(R.id.tvSize, StringUtils.getByteMemorySize(file2.getSize()));
                helper.setVisible(R.id.tvLocation, false);
                helper.setVisible(R.id.tvDownloadStatus, isDownload);

                String imageUrl = file2.getThumbPath();

                // 加载并显示图片
                Glide.with(getContext())
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .signature(new GlideImageSizeSignature(file2.getSize()))
                        .placeholder(R.drawable.ic_pic_defult)
                        .dontAnimate()
                        .error(R.drawable.ic_pic_defult)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                CamApplication.writeLog(LogEntry.Level.INFO, "GLIDE LOAD URL: ", imageUrl + " RESULT: FAILED");
                                Log.e("glide", "GLIDE LOAD URL: " + imageUrl + " RESULT: FAILED");
                                // Returning false keeps Glide's own handling. Both callbacks only
                                // log the URL and the result.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                CamApplication.writeLog(LogEntry.Level.INFO, "GLIDE LOAD URL: ", imageUrl + " RESULT: SUCCEED");
                                Log.e("glide", "GLIDE LOAD URL: " + imageUrl + " RESULT: SUCCEED");
                                return false;
                            }
                        })
                        .into((ImageView) helper.getView(R.id.ivPic));

                ImageView ivSelectStatus = helper.getView(R.id.ivSelectStatus);
                // The checkbox shows each file's isSelected flag, but only in edit mode.
                if (isEditMode) {
                    ivSelectStatus.setVisibility(View.VISIBLE);
                    ivSelectStatus.setImageResource(file2.isSelected() ? R.mipmap.checkbox_select : R.mipmap.checkbox_unselect);
                } else {
                    ivSelectStatus.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Headers are skipped, and files come back in list order.
     */
    public List<RemoteFile> getSelectedItems() {
        List<RemoteFile> selectedItems = new ArrayList<>();
        for (MultiItemEntity item : getData()) {
            if (item instanceof RemoteFile) {
                RemoteFile file = (RemoteFile) item;
                if (file.isSelected()) {
                    selectedItems.add(file);
                }
            }
        }
        return selectedItems;
    }

    public void selectAll(boolean selectAll) {
        List<MultiItemEntity> items = getData();
        for (MultiItemEntity item : items) {
            if (item instanceof RemoteFile) {
                ((RemoteFile) item).setSelected(selectAll);
            }
        }
        // A full refresh, because any file row's checkbox may have changed.
        notifyDataSetChanged();
    }

    public void deleteSelectedItems() {
        List<MultiItemEntity> items = new ArrayList<>();

        RecordDate lastRecordDate = null;
        // Old headers are dropped. A new header is added whenever an unselected file's date
        // differs from the last header added. For example, [H(a), f1(a, selected), f2(b)] becomes
        // [H(b), f2]. Files with an empty date get no header and stay under the previous one, and
        // dates ordered a, b, a produce three headers.
        for(int i = 0; i < getData().size(); i++) {
            MultiItemEntity entity = getData().get(i);
            if(entity instanceof RemoteFile) {
                // 只添加没有删除的项

                RemoteFile file = (RemoteFile) entity;
                if(!file.isSelected()) {
                    String dateStr = StringUtils.getDate(file.getDateTime());
                    if(!TextUtils.isEmpty(dateStr) && (lastRecordDate == null || !lastRecordDate.getDate().equals(dateStr))) {
                        lastRecordDate = new RecordDate(dateStr);
                        items.add(lastRecordDate);
                    }

                    items.add(entity);
                }
            }
        }

        // 更新列表
        setList(items);
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        // Headers take the whole span count, for example 3 of 3 columns. File cells, and any
        // position past the end of the data, take 1.
        return getData().size() > position ? (getData().get(position) instanceof RecordDate ? gridLayoutManager.getSpanCount() : 1) : 1;
    }
}
