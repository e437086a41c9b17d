/*
 * Builds one row per selected camera file and marks files already stored as finished. The rest go
 * to MediaManager in a single call made from initView. Listener callbacks are posted to the main
 * thread, where they move one current item through started, transferred, transcoding and
 * singleCompleted. The batch-level completed, aborted or failed callbacks then mark every row that
 * did not finish. Cancelling always goes through a confirmation dialog, and leaving clears the
 * selection flags in the shared static list of JianrongRecordFileActivity.
 */
package tortenia.com.gotrack;

import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.com.syretix.gotrack.features.browser.mediamanager.MediaDownloadListener;
import cn.com.syretix.gotrack.features.browser.mediamanager.MediaManager;
import cn.com.syretix.gotrack.features.browser.mediamanager.RemoteFile;

import com.aneka.gopluscampro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tortenia.com.GPCamDemo.databinding.DownloadFileActivityBinding;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.ui.dialog.MessageDialog;
import tortenia.com.geek.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Downloads the files selected in JianrongRecordFileActivity as one MediaManager batch, showing
 * each file's download and transcoding progress. downloadProgress -1 means waiting, 0..99
 * downloading, 100 done, -2 cancelled, -3 failed.
 */
public class JianrongDownloadActivity extends AppActivity {

    private DownloadFileActivityBinding mBinding;
    /**
     * This same list object backs the adapter, so an index here is also the row's adapter position
     * in notifyItem.
     */
    private final List<DownloadItem> mAdapterList = new ArrayList<>();
    private BaseQuickAdapter<DownloadItem, BaseViewHolder> mAdapter;

    /** The file being transferred, null when no batch runs. */
    private DownloadItem mCurrentItem;
    /**
     * True from startDownload until finishBatch. It decides whether back, the cancel button and
     * row taps ask before cancelling or simply leave.
     */
    private boolean mDownloading;
    /** Counts finished files, including those already downloaded before this screen opened. */
    private int mDownloadCount = 0;
    /**
     * Wall-clock time of the last throttled refresh, shared by all rows rather than kept per row.
     */
    private long mLastUpdateTime = 0;

    /**
     * Both progress values start at -1 (waiting). transcodingProgress matters only for videos, and
     * finishBatch writes its mark into downloadProgress only.
     */
    private static class DownloadItem {
        final RemoteFile file;
        int downloadProgress = -1;
        int transcodingProgress = -1;

        DownloadItem(RemoteFile file) {
            this.file = file;
        }
    }

    @Override
    public Object setLayout() {
        mBinding = DownloadFileActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        // Rows are built once from the static selection list. Stored files count toward
        // mDownloadCount at once, so with 2 of 5 already stored the counter shows 2/5 before
        // anything transfers.
        for (RemoteFile file : JianrongRecordFileActivity.sCurrentSelectedRecordList) {
            DownloadItem item = new DownloadItem(file);
            if (JianrongHelper.isDownload(file)) {
                item.downloadProgress = 100;
                item.transcodingProgress = 100;
                mDownloadCount++;
            }
            mAdapterList.add(item);
        }
    }

    @Override
    public void initView() {
        // Keeps the display awake during the whole transfer; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(initAdapter());
        ((SimpleItemAnimator) mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        updateDownloadNum();
        startDownload();
    }

    @Override
    protected void initListener() {
        // The cancel button behaves exactly like the back key: it asks first while a batch runs
        // and leaves at once otherwise.
        mBinding.tvCancelDownload.setOnClickListener(view -> onBackPressed());
        // A tap on the running file asks to cancel the download.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on waiting or finished rows, or on any row when no batch runs, do nothing.
            if (mDownloading && mAdapterList.get(position) == mCurrentItem) {
                showCancelDialog(false);
            }
        });
    }

    /** Hands every file not yet on the phone to MediaManager; the first file decides video or image. */
    private void startDownload() {
        // Rows at 100 were found stored in initData and are skipped, so reopening the screen sends
        // only what is still missing.
        List<RemoteFile> files = new ArrayList<>();
        for (DownloadItem item : mAdapterList) {
            if (item.downloadProgress != 100) {
                files.add(item.file);
            }
        }
        // Nothing to fetch. The button reads Done and mDownloading stays false, so back leaves
        // without asking.
        if (files.isEmpty()) {
            mBinding.tvCancelDownload.setText(R.string.Done);
            return;
        }
        mDownloading = true;
        if (files.get(0).isVideo()) {
            MediaManager.getInstance().downloadRemoteVideoFiles(files, mDownloadListener);
        } else {
            MediaManager.getInstance().downloadRemoteImageFiles(files, mDownloadListener);
        }
    }

    /** Callbacks arrive off the main thread, so all state changes go through post. */
    private final MediaDownloadListener mDownloadListener = new MediaDownloadListener() {
        @Override
        public void started(String name, long totalByte) {
            // The row is found by a case-insensitive name match. An unknown name leaves
            // mCurrentItem null, so every update is dropped until the next started call.
            post(() -> {
                mCurrentItem = findItem(name);
                if (mCurrentItem != null) {
                    mCurrentItem.downloadProgress = 0;
                    notifyItem(mCurrentItem, true);
                }
            });
        }

        @Override
        public void transferred(long byteTransferred, long totalByte) {
            // A zero or negative total would make the percentage meaningless or divide by zero, so
            // such updates are skipped.
            if (totalByte <= 0) {
                return;
            }
            // The value is capped at 99 so the row never reads done before singleCompleted or
            // transcoding. For example, 512 of 1024 bytes gives 50, and 1024 of 1024 gives 99.
            int progress = (int) Math.min(99, byteTransferred * 100 / totalByte);
            post(() -> {
                // An unchanged value skips the refresh, and notifyItem also limits refreshes to
                // one per second.
                if (mCurrentItem != null && mCurrentItem.downloadProgress != progress) {
                    mCurrentItem.downloadProgress = progress;
                    notifyItem(mCurrentItem, false);
                }
            });
        }

        @Override
        public void onTransVideoStart() {
            post(() -> {
                if (mCurrentItem != null) {
                    // Transcoding begins only after the transfer, so the download is set to 100
                    // and the row switches to transcoding progress. The refresh is forced because
                    // the state changed.
                    mCurrentItem.downloadProgress = 100;
                    mCurrentItem.transcodingProgress = 0;
                    notifyItem(mCurrentItem, true);
                }
            });
        }

        @Override
        public void transVideoProgress(int percent, long position) {
            // Clamped so that a percent above 100 still displays as 100%.
            int progress = Math.min(100, percent);
            post(() -> {
                if (mCurrentItem != null && mCurrentItem.transcodingProgress != progress) {
                    mCurrentItem.transcodingProgress = progress;
                    notifyItem(mCurrentItem, false);
                }
            });
        }

        @Override
        public void singleCompleted(File file) {
            // Registers the saved file with the media scanner straight from the callback thread,
            // before the row update is posted.
            MediaManager.mediaScan(getApplicationContext(), file);
            post(() -> {
                // Setting both values to 100 makes finishBatch leave this row alone. Clearing
                // mCurrentItem drops stray progress until the next started call.
                if (mCurrentItem != null) {
                    mCurrentItem.downloadProgress = 100;
                    mCurrentItem.transcodingProgress = 100;
                    mDownloadCount++;
                    notifyItem(mCurrentItem, true);
                    updateDownloadNum();
                    mCurrentItem = null;
                }
            });
        }

        @Override
        public void completed() {
            // A normal end still goes through finishBatch, so any row not finished by then reads
            // failed instead of waiting.
            post(() -> finishBatch(-3));
        }

        @Override
        public void aborted() {
            // Unfinished rows get -2, which shows as cancel in red.
            post(() -> finishBatch(-2));
        }

        @Override
        public void failed() {
            post(() -> {
                finishBatch(-3);
                toast(R.string.media_list_download_failed);
            });
        }
    };

    /** Ends the batch: files left unfinished get the given mark (-2 cancelled, -3 failed). */
    private void finishBatch(int mark) {
        // Rows already done keep 100, and every other row gets the mark, including rows that never
        // started. A video stopped during transcoding has downloadProgress 100 but transcoding
        // below 100, so it is marked too.
        mDownloading = false;
        mCurrentItem = null;
        for (DownloadItem item : mAdapterList) {
            if (item.downloadProgress != 100 || item.transcodingProgress != 100) {
                item.downloadProgress = mark;
            }
        }
        // Refreshes the whole list, bypassing the throttle in notifyItem, because many rows may
        // have changed at once.
        mAdapter.notifyDataSetChanged();
        mBinding.tvCancelDownload.setText(R.string.Done);
    }

    /**
     * Linear search by case-insensitive name; if two files share a name, the first row wins.
     */
    private DownloadItem findItem(String name) {
        for (DownloadItem item : mAdapterList) {
            if (item.file.getName().equalsIgnoreCase(name)) {
                return item;
            }
        }
        return null;
    }

    /** Refreshes a row at most once a second, unless forced (state changes). */
    private void notifyItem(DownloadItem item, boolean force) {
        // For example, updates at 0, 400 and 1100 ms refresh the row at 0 and 1100. The value
        // dropped at 400 appears with the next refresh, and a forced call also resets the clock.
        long now = System.currentTimeMillis();
        if (force || now - mLastUpdateTime >= 1000) {
            mLastUpdateTime = now;
            // DownloadItem does not override equals, so indexOf finds the row by identity.
            mAdapter.notifyItemChanged(mAdapterList.indexOf(item));
        }
    }

    private void updateDownloadNum() {
        // Shows, for example, 3/5: finished files against all selected rows, not only those sent
        // in this batch.
        mBinding.tvDownloadNum.setText(String.format(Locale.getDefault(), "%s(%d/%d)",
                getString(R.string.download_success), mDownloadCount, mAdapterList.size()));
    }

    /** Asks before cancelling the running batch; close also leaves the screen afterwards. */
    private void showCancelDialog(boolean close) {
        new MessageDialog.Builder(this)
                .setMessage(R.string.cancel_download_hint)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(dialog -> {
                    // The wait dialog stays up until MediaManager's cancel callback is posted
                    // back. The error it passes is ignored, and marking rows is left to the
                    // listener's batch callbacks.
                    showDialog();
                    MediaManager.getInstance().cancelDownload(error -> post(() -> {
                        hideDialog();
                        // Only the back key and the cancel button close the screen. A row tap
                        // stays on the screen so the cancelled marks remain visible.
                        if (close) {
                            closeScreen();
                        }
                    }));
                }).show();
    }

    @Override
    public void onBackPressed() {
        // While a batch runs, leaving always goes through the cancel dialog first.
        if (mDownloading) {
            showCancelDialog(true);
        } else {
            closeScreen();
        }
    }

    /** Clears the selection in the file list before leaving. */
    private void closeScreen() {
        // Resets selection on the shared static list so the file screen comes back with nothing
        // selected.
        for (RemoteFile file : JianrongRecordFileActivity.sCurrentSelectedRecordList) {
            file.setSelected(false);
        }
        finish();
    }

    private BaseQuickAdapter<DownloadItem, BaseViewHolder> initAdapter() {
        mAdapter = new BaseQuickAdapter<DownloadItem, BaseViewHolder>(R.layout.item_record_download, mAdapterList) {
            @Override
            protected void convert(BaseViewHolder helper, DownloadItem item) {
                RemoteFile file = item.file;
                // Photos show only name and status, with the date line and both progress lines
                // hidden. Videos add the size to the name.
                boolean isPhoto = !file.isVideo();
                String size = StringUtils.getByteMemorySize(file.getSize());
                helper.setText(R.id.tvName, file.getName() + (isPhoto ? "" : "     " + size));
                helper.setText(R.id.tvStatus, getDownloadProgressText(item));
                // Waiting (-1) and all real progress values use the normal colour, while cancelled
                // (-2) and failed (-3) are red.
                helper.setTextColorRes(R.id.tvStatus, item.downloadProgress >= -1 ? R.color.common_confirm_text_color : R.color.red);

                helper.setText(R.id.tvDateSize, StringUtils.getDate(file.getDateTime()) + "     " + size);
                helper.setGone(R.id.tvDateSize, isPhoto);
                helper.setGone(R.id.tvDownloadProgress, isPhoto);
                helper.setGone(R.id.tvTranscodingProgress, isPhoto);
                // Any negative value, whether waiting or a mark, shows as "--".
                helper.setText(R.id.tvDownloadProgress, String.format(Locale.getDefault(), "%s:  %s", getString(R.string.download_progress),
                        item.downloadProgress < 0 ? "--" : item.downloadProgress + "%"));
                helper.setText(R.id.tvTranscodingProgress, String.format(Locale.getDefault(), "%s:  %s", getString(R.string.transcoding_progress),
                        item.transcodingProgress < 0 ? "--" : item.transcodingProgress + "%"));
                Glide.with(getContext()).load(file.getThumbPath()).placeholder(R.drawable.ic_pic_defult)
                        .error(R.drawable.ic_pic_defult).into((ImageView) helper.getView(R.id.ivPic));
            }
        };
        return mAdapter;
    }

    /** A video counts as done only when its transcoding is done as well. */
    private String getDownloadProgressText(DownloadItem item) {
        // For example, a video with download at 100 and transcoding at 40 reads 40%. A photo at
        // 100 reads done whatever its transcoding value.
        int value = item.downloadProgress;
        if (value >= 0 && value < 100) {
            return value + "%";
        } else if (value == 100) {
            if (!item.file.isVideo() || item.transcodingProgress >= 100) {
                return getString(R.string.fileplay_downok);
            }
            // Math.max covers the gap between the end of the download and the start of
            // transcoding, when transcoding is still -1 and would otherwise read -1%.
            return Math.max(item.transcodingProgress, 0) + "%";
        } else if (value == -2) {
            return getString(R.string.cancel);
        } else if (value == -3) {
            return getString(R.string.fail);
        }
        // Any other value, in practice -1, reads as waiting.
        return getString(R.string.wait);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the flag set in initView, so it stops holding the screen on once the activity is
        // gone.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
