/*
 * Grid adapter for the camera's record list, mixing date headers (type 1) that span a whole row
 * with file cells (type 2) that take one column. Selection state is kept on the RecordHashMap
 * items themselves, so getSelectedItems, selectAll and deleteSelectedItems all work by walking the
 * adapter's data. In edit mode each file cell shows a checkbox for that state.
 */
package tortenia.com.geek.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.aneka.gopluscampro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.bean.RecordDate;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GPRecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements GridSpanSizeLookup {
    private boolean isEditMode = false;

    public GPRecordAdapter(List<MultiItemEntity> data) {
        super(data);
        init();
    }

    private void init() {
        addItemType(1, R.layout.item_record_date);
        addItemType(2, R.layout.item_record_pic);
        // The adapter acts as its own span lookup so headers can span the whole row.
        setGridSpanSizeLookup(this);
    }

    /**
     * Always calls selectAll, so every change of mode also sets all files to the given selection
     * and redraws the whole list.
     */
    public void setEditMode(boolean isEditMode, boolean isSelectAll) {
        if (this.isEditMode != isEditMode) {
            this.isEditMode = isEditMode;
        }
        selectAll(isSelectAll);
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                RecordDate date = (RecordDate) item;
                helper.setText(R.id.txtDate, StringUtils.checkTodayDate(date.getDate()) ?
                        getContext().getString(R.string.today) : date.getDate());
                break;
            case 2:
                RecordHashMap file = (RecordHashMap) item;
                helper.setText(R.id.tvDate, StringUtils.getTime(file.getFileTime()));
                helper.setText(R.id.tvSize, StringUtils.getMemorySize(file.getFileSize()));
                // Location text is filled and shown only when GPRecordFileActivity.sMoreCamera is
                // set.
                helper.setVisible(R.id.tvLocation, GPRecordFileActivity.sMoreCamera);
                helper.setVisible(R.id.tvDownloadStatus, file.isDownloaded());
                final String location = StringUtils.checkFileLocation(file.getFileName());
                helper.setText(R.id.tvLocation, GPRecordFileActivity.sMoreCamera ? location : "");
                Glide.with(getContext())
                        .load(CamWrapper.CamDefaultFolderNameThumbnail + "/Thumbnail_" + file.getFileName())
                        .placeholder(R.drawable.ic_pic_defult)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.ic_pic_defult).into((ImageView) helper.getView(R.id.ivPic));
                ImageView ivIcon = helper.getView(R.id.ivSelectStatus);
                if (isEditMode) {
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(file.isSelected() ?
                            R.mipmap.checkbox_select : R.mipmap.checkbox_unselect);
                } else {
                    ivIcon.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Returns files in list order; header rows are skipped.
     */
    public List<RecordHashMap> getSelectedItems() {
        List<RecordHashMap> list = new ArrayList<>();
        for (MultiItemEntity item : getData()) {
            if (item instanceof RecordHashMap) {
                RecordHashMap file = (RecordHashMap) item;
                if (file.isSelected()) {
                    list.add(file);
                }
            }
        }
        return list;
    }


    public void selectAll(boolean isSelectAll){
        for (MultiItemEntity item : getData()) {
            if (item instanceof RecordHashMap) {
                ((RecordHashMap)item).setSelected(isSelectAll);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the list from the unselected files, adding a date header whenever a kept file's
     * date differs from the previous kept file's. Example: kept files dated A, A, B give header A,
     * file, file, header B, file. Headers are only merged when files of one date are adjacent, and
     * files whose date string is empty get none.
     */
    public void deleteSelectedItems() {
        List<MultiItemEntity> list = new ArrayList<>();

        RecordDate lastDate = null;
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity item = getData().get(i);
            if (item instanceof RecordHashMap) {
                RecordHashMap file = (RecordHashMap) item;
                if (!file.isSelected()) {
                    String date = StringUtils.getDate(file.getFileTime());
                    if (!TextUtils.isEmpty(date) && (lastDate == null || !lastDate.getDate().equals(date))) {
                        lastDate = new RecordDate(date);
                        list.add(lastDate);
                    }
                    // Stores each file's index in the new list before adding it, so in the example
                    // above the files get 1, 2 and 4.
                    list.add(file.setLayoutPosition(list.size()));
                }
            }
        }
        setList(list);
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        // Positions past the data, such as extra views, take one column; date headers take the
        // full span count and file cells one.
        return getData().size() <= position ? 1 : getData().get(position) instanceof RecordDate ? gridLayoutManager.getSpanCount() : 1;
    }
}
