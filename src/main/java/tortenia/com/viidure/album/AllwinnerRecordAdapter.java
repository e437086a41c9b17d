/*
 * Shows camera recordings in a grid that mixes date header rows (item type 1, RecordDate) with
 * file cells (item type 2, CameraFileModel). Header rows fill a whole grid row through
 * getSpanSize, and each file takes one cell. In edit mode each file cell shows a checkbox.
 * Selection is kept in each CameraFileModel's own selected flag, so setEditMode, selectAll,
 * getSelectedItems and deleteSelectedItems all work by reading or writing that flag across
 * getData(). Thumbnails load through Glide from the local copy once a file is downloaded, or
 * otherwise from the camera's thumbnail path.
 */
package tortenia.com.viidure.album;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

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
import tortenia.com.viidure.camera.CameraManager;
import tortenia.com.viidure.model.CameraFileModel;
import tortenia.com.viidure.utils.LogEntry;

import java.util.ArrayList;
import java.util.List;

public class AllwinnerRecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements GridSpanSizeLookup {
    /**
     * Read by convert on every bind, so a change only shows after the list is redrawn; setEditMode
     * does that through selectAll.
     */
    private boolean isEditMode = false;

    public AllwinnerRecordAdapter(List<MultiItemEntity> data) {
        super(data);
        init();
    }

    private void init() {
        // convert casts type 1 to RecordDate and type 2 to CameraFileModel, so getItemType on
        // those beans must return these numbers or the cast throws.
        addItemType(1, R.layout.item_record_date);
        addItemType(2, R.layout.item_record_pic);
        // The adapter supplies its own span sizes through getSpanSize below.
        setGridSpanSizeLookup(this);
    }

    /**
     * selectAll runs even when the mode does not change, so every file's flag becomes selectAll
     * and the whole list is redrawn; for example setEditMode(false, false) clears all selections.
     */
    public void setEditMode(boolean editMode, boolean selectAll) {
        if (this.isEditMode != editMode) {
            this.isEditMode = editMode;
        }
        selectAll(selectAll);
    }

    public boolean isEditMode() {
        return this.isEditMode;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        int itemType = multiItemEntity.getItemType();
        // Any item type other than 1 or 2 is left unbound.
        if (itemType != 1) {
            if (itemType != 2) {
                return;
            }
            final CameraFileModel cameraFileModel = (CameraFileModel) multiItemEntity;
            boolean isDownloaded = cameraFileModel.isDownloaded();
            baseViewHolder.setText(R.id.tvDate, StringUtils.getTime(cameraFileModel.createtimestr));
            baseViewHolder.setText(R.id.tvSize, StringUtils.getMemorySize(cameraFileModel.size));
            // The location label is shown only when the activity found more than one camera on the
            // device.
            baseViewHolder.setVisible(R.id.tvLocation, AllwinnerRecordFileActivity.sMoreCamera);
            baseViewHolder.setVisible(R.id.tvDownloadStatus, isDownloaded);
            String checkFileLocation = StringUtils.checkFileLocation(cameraFileModel.name);
            baseViewHolder.setText(R.id.tvLocation, AllwinnerRecordFileActivity.sMoreCamera ? checkFileLocation : "");
            // Downloaded files load from their saved local path; other files load a thumbnail path
            // built from the file name and type.
            final String imageUrl = isDownloaded ? (cameraFileModel.getLocalSaveFilePath()) : CameraManager.getThumbnailPath(cameraFileModel.name, cameraFileModel.type);
            // Both listener methods only log and return false, so Glide still shows the image, or
            // the placeholder on error.
            Glide.with(getContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).placeholder(R.drawable.ic_pic_defult).dontAnimate().error(R.drawable.ic_pic_defult).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                    CamApplication.writeLog(LogEntry.Level.INFO, "GLIDE LOAD URL: ", imageUrl + " RESULT: FAILED");
                    Log.e("glide", "GLIDE LOAD URL: " + imageUrl + " RESULT: FAILED");
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    CamApplication.writeLog(LogEntry.Level.INFO, "GLIDE LOAD URL: ", imageUrl + " RESULT: SUCCEED");
                    Log.e("glide", "GLIDE LOAD URL: " + imageUrl + " RESULT: SUCCEED");
                    return false;
                }
            }).into((ImageView) baseViewHolder.getView(R.id.ivPic));
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivSelectStatus);
            // Visibility is set in both branches because view holders are recycled; a holder that
            // last showed a checkbox would keep it otherwise.
            if (this.isEditMode) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(cameraFileModel.isSelected() ? R.mipmap.checkbox_select : R.mipmap.checkbox_unselect);
                return;
            }
            imageView.setVisibility(View.GONE);
            return;
        }
        RecordDate recordDate = (RecordDate) multiItemEntity;
        // A header for the current day shows the localized "today" string instead of the raw date.
        baseViewHolder.setText(R.id.txtDate, StringUtils.checkTodayDate(recordDate.getDate()) ? getContext().getString(R.string.today) : recordDate.getDate());
    }

    /**
     * Headers are skipped. Selected files come back in list order, and the list is empty when
     * nothing is selected.
     */
    public List<CameraFileModel> getSelectedItems() {
        ArrayList arrayList = new ArrayList();
        for (MultiItemEntity multiItemEntity : getData()) {
            if (multiItemEntity instanceof CameraFileModel) {
                CameraFileModel cameraFileModel = (CameraFileModel) multiItemEntity;
                if (cameraFileModel.isSelected()) {
                    arrayList.add(cameraFileModel);
                }
            }
        }
        return arrayList;
    }

    public void selectAll(boolean select) {
        for (MultiItemEntity multiItemEntity : getData()) {
            if (multiItemEntity instanceof CameraFileModel) {
                ((CameraFileModel) multiItemEntity).setSelected(select);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Changes only the local list and never calls the camera. The list is rebuilt from the
     * unselected files, and every old header is dropped. A new header is inserted before each run
     * of consecutive files that share a date, so a date that loses all its files loses its header.
     * For example, [H(D1), a selected, b, H(D2), c selected] becomes [H(D1), b]. A file whose date
     * is empty is kept with no header.
     */
    public void deleteSelectedItems() {
        ArrayList arrayList = new ArrayList();
        RecordDate recordDate = null;
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity multiItemEntity = getData().get(i);
            if (multiItemEntity instanceof CameraFileModel) {
                CameraFileModel cameraFileModel = (CameraFileModel) multiItemEntity;
                if (!cameraFileModel.isSelected()) {
                    String date = StringUtils.getDate(cameraFileModel.createtimestr);
                    if (!TextUtils.isEmpty(date) && (recordDate == null || !recordDate.getDate().equals(date))) {
                        recordDate = new RecordDate(date);
                        arrayList.add(recordDate);
                    }
                    arrayList.add(multiItemEntity);
                }
            }
        }
        // Replaces the adapter's data with the rebuilt list and redraws.
        setList(arrayList);
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        // A position past the data, such as the empty-view slot, takes one cell. A header takes
        // the whole row, which is 4 cells with the fragment's 4-column grid, and a file takes one
        // cell.
        return getData().size() <= position ? 1 : getData().get(position) instanceof RecordDate ? gridLayoutManager.getSpanCount() : 1;
    }
}
