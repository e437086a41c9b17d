/*
 * Adapter for the photo viewer pages: each RecordHashMap is bound to one ImageView. Glide loads it
 * from a local path chosen by the record's downloaded flag, and a default picture is shown if
 * loading fails.
 */
package tortenia.com.geek.ui.lingtong;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import tortenia.com.GPCamDemo.R;
import tortenia.com.geek.app.AppAdapter;
import tortenia.com.geek.bean.RecordHashMap;

/**
 * Photo pages of the GP photo viewer: the downloaded file once saved, otherwise the camera
 * thumbnail cached on the phone.
 */
public final class GPImagePreviewAdapter extends AppAdapter<RecordHashMap> {

    public GPImagePreviewAdapter(Context context) {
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
            RecordHashMap item = getItem(position);
            // The path is chosen on every bind, so a page switches to the full file once
            // isDownloaded is true and the item is bound again.
            String path = item.isDownloaded() ? item.getSaveLocalFilePath() : item.getThumbnailLocalFilePath();
            // error() also covers a null path or a missing file, showing ic_pic_defult in their
            // place.
            Glide.with(getContext()).load(path).error(R.drawable.ic_pic_defult).into(mPhotoView);
        }
    }
}
