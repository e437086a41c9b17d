/*
 * Shows camera files as swipeable full-size image pages: the adapter holds CameraFileModel items
 * and each holder inflates the photo layout and binds one image. For each position the image comes
 * from the saved local file when the item is already downloaded, and otherwise from the camera
 * thumbnail path built from the item's name.
 */
package tortenia.com.geek.app;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.aneka.gopluscampro.R;
import com.bumptech.glide.Glide;

import tortenia.com.viidure.camera.CameraManager;
import tortenia.com.viidure.model.CameraFileModel;

/**
 *    desc   : 图片预览适配器
 */
public final class ImagePreviewAdapter extends AppAdapter<CameraFileModel> {

    public ImagePreviewAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter.ViewHolder {

        private final ImageView mPhotoView;

        private ViewHolder() {
            super(R.layout.photo_fragment);
            mPhotoView = findViewById(R.id.photoView);
        }

        @Override
        public void onBindView(int position) {
            CameraFileModel item = getItem(position);
            Log.e("ImagePreviewAdapter", "onBindView: " + (item.isDownloaded() ? item.getLocalSaveFilePath() : CameraManager.getThumbnailPath(item.name)));
            // Glide loads the chosen path asynchronously into the view and falls back to the
            // default picture drawable if loading fails; the log line above builds the same path.
            Glide.with(getContext()).load(item.isDownloaded() ? item.getLocalSaveFilePath() : CameraManager.getThumbnailPath(item.name)).error(R.drawable.ic_pic_defult).into(mPhotoView);
        }
    }
}
