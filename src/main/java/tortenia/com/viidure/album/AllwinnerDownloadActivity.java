/*
 * Downloads the records chosen in AllwinnerRecordFileActivity one at a time through
 * SerialDownloadManager and lists each with its status, download progress and transcoding
 * progress. initData wraps the chosen records and counts those already downloaded. When nothing is
 * running, onResume schedules nextDownloadTask, which picks the next eligible item and schedules
 * startDownloadTask; that task's callbacks record the outcome and call nextDownloadTask again.
 * mSelectedRecord and mSelectedPosition name the running task and are read by the callbacks, the
 * cancel dialog and the back handler. Progress codes are 0 to 100 for percent, -1 waiting, -2
 * cancelled and -3 failed.
 */
package tortenia.com.viidure.album;

import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aneka.gopluscampro.R;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tortenia.com.GPCamDemo.databinding.DownloadFileActivityBinding;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.base.BaseDialog;
import tortenia.com.geek.bean.AllwinnerDownloadFileInfo;
import tortenia.com.geek.ui.dialog.MessageDialog;
import tortenia.com.geek.utils.DeviceUtil;
import tortenia.com.geek.utils.StringUtils;
import tortenia.com.utils.SerialDownloadManager;
import tortenia.com.viidure.camera.CameraManager;
import tortenia.com.viidure.model.CameraFileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AllwinnerDownloadActivity extends AppActivity {

    DownloadFileActivityBinding mBinding;

    /**
     * One wrapper per chosen record, in the chosen list's order; this is also the list the adapter
     * displays.
     */
    List<AllwinnerDownloadFileInfo> mAdapterList = new ArrayList<>();
    BaseQuickAdapter<AllwinnerDownloadFileInfo, BaseViewHolder> mAdapter;

    /**
     * Adapter position of the running task, -1 when none; nextDownloadTask sets it together with
     * mSelectedRecord.
     */
    int mSelectedPosition = -1;
    AllwinnerDownloadFileInfo mSelectedRecord = null;

    /**
     * Items finished so far, including those already downloaded on entry; it is the first number
     * in the tvDownloadNum header.
     */
    int mDownloadCount = 0;

    @Override
    public Object setLayout() {
        mBinding = DownloadFileActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        // The temp directory must exist before the first download writes its partial file there.
        mDownloadCount = 0;
        FileUtils.createOrExistsDir(CamWrapper.downloadTempPath);

        for (CameraFileModel item : AllwinnerRecordFileActivity.sCurrentSelectedRecordList) {
            mAdapterList.add(new AllwinnerDownloadFileInfo(item));
            if (item.isDownloaded()) {
                mDownloadCount++;
            }
        }
    }

    @Override
    public void initView() {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // initAdapter assigns mAdapter, and the header text and click listener below depend on it.
        mBinding.recyclerView.setAdapter(initAdapter());
        ((SimpleItemAnimator) mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The header reads like "<success>(2/5)": the finished count over the total number of
        // rows.
        mBinding.tvDownloadNum.setText(String.format(Locale.getDefault(), "%s(%d/%d)", getString(R.string.download_success), mDownloadCount, mAdapter.getData().size()));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Only a tap on the row being downloaded reacts. The cancel prompt is skipped before
            // progress starts (negative) and once the download reached 100, when only transcoding
            // may remain.
            if (mSelectedPosition == position) {
                if (mSelectedRecord.getDownloadProgress() < 0 || mSelectedRecord.getDownloadProgress() >= 100) {
                    return;
                }
                // 取消下载
                showCancelDialog();
            }

        });
    }

    /**
     * Built once and reused; its listener reads mSelectedRecord and mSelectedPosition at the time
     * it fires, and acts only if the task it was opened for is still current.
     */
    private BaseDialog cancelDialog;
    /**
     * The record the cancel dialog was last opened for; the listener compares it with
     * mSelectedRecord, so confirming after the task has moved on cancels nothing.
     */
    private AllwinnerDownloadFileInfo mCancelTarget = null;

    private void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new MessageDialog.Builder(this)
                    .setMessage(R.string.cancel_download_hint)
                    .setCanceledOnTouchOutside(false).setCancelable(false).setListener(dialog -> {
                        if (mSelectedRecord == null || mSelectedRecord != mCancelTarget) return;
                        stopDownloadTask();
                        // stopDownloadTask leaves -1, which nextDownloadTask would pick again; -2
                        // marks the item cancelled so the search below skips it.
                        mSelectedRecord.setDownloadProgress(-2);
                        mAdapter.notifyItemChanged(mSelectedPosition);
                        nextDownloadTask();
                    })
                    .create();
        }
        mCancelTarget = mSelectedRecord;
        cancelDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A resume with no active task schedules a search for the next task, so returning to
        // this screen can restart an item left at -1.
        if (mSelectedRecord == null) {
            postDelayed(this::nextDownloadTask, 1000);
        }
    }

    /**
     * Scans from the top for the next task and starts it one second later. When nothing qualifies,
     * the task state is cleared and the cancel button reads Done.
     */
    private void nextDownloadTask() {
        mSelectedPosition = -1;
        for (int i = 0; i < mAdapterList.size(); i++) {
            AllwinnerDownloadFileInfo item = mAdapterList.get(i);
            // Waiting (-1) and interrupted items qualify, cancelled and failed ones do not: rows
            // [downloaded, -2, -1] select position 2.
            if (!item.isDownloaded() && item.getDownloadProgress() != -2 && item.getDownloadProgress() != -3) {
                mSelectedRecord = item;
                mSelectedPosition = i;
                postDelayed(this::startDownloadTask, 1000);
                break;
            }
        }

        if (mSelectedPosition == -1) {
            // 所有任务都结束啦
            mSelectedRecord = null;
            mBinding.tvCancelDownload.setText(R.string.Done);
        }
    }


    /**
     * Queues the current record with three paths: the camera path from CameraManager, a partial
     * file in downloadTempPath, and a final file in saveFileToDevicePath with every ".ts" in the
     * name replaced by ".mp4". It returns without queuing when the task was cleared during the
     * one-second delay.
     */
    private void startDownloadTask() {

        if (mSelectedRecord == null) return;
        String fileName = mSelectedRecord.getFileName();
        SerialDownloadManager.getInstance().enqueueDownload(
                CameraManager.getFilePath(mSelectedRecord.name),
                new File(CamWrapper.downloadTempPath + File.separator + fileName),
                new File(CamWrapper.saveFileToDevicePath + File.separator + fileName.replace(".ts", ".mp4")),
                new SerialDownloadManager.DownloadCallback() {
                    @Override
                    public void onProgress(String url, long current, long total) {

                        // Integer percent of bytes received: 512 of 2048 gives 25. total must be
                        // above zero, or the long division throws.
                        int download_progress = (int) ((current * 100) / total);

                        // Applied on the UI thread and only when the percent changes;
                        // updateProgress then limits row refreshes further.
                        post(() -> {
                            if (mSelectedRecord.downloadProgress != download_progress) {
                                mSelectedRecord.downloadProgress = download_progress;
                                updateProgress(mSelectedPosition, download_progress);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(String url, File file) {
                        Log.e(TAG, "enqueueDownload onSuccess :  " + url + " ----> " + file.getAbsolutePath());
                        post(() -> {
                            // Both progresses are set to 100 so the row reads done whatever
                            // transcoding reported; then the header count grows and the next item
                            // starts.
                            mDownloadCount++;
                            mSelectedRecord.downloadProgress = 100;
                            mSelectedRecord.setTranscodingProgress(100);
                            mAdapter.notifyItemChanged(mSelectedPosition);
                            mBinding.tvDownloadNum.setText(String.format(Locale.getDefault(), "%s(%d/%d)", getString(R.string.download_success), mDownloadCount, mAdapter.getData().size()));
                            nextDownloadTask();
                        });
                    }

                    @Override
                    public void onFailure(String url, Exception ex) {
                        Log.e(TAG, "enqueueDownload onFailure :  " + url + " ----> " + ex);
                        post(() -> {
                            // -3 colours the row red, shows the fail text and keeps
                            // nextDownloadTask from retrying this item.
                            mSelectedRecord.downloadProgress = -3;
                            mAdapter.notifyItemChanged(mSelectedPosition);
                            nextDownloadTask();
                        });

                    }

                    @Override
                    public void onCancelled(String url) {
                        // Cancellation only logs here. The state is set by the cancel paths: -2
                        // from the dialog or -1 from stopDownloadTask.
                        Log.e(TAG, "enqueueDownload onCancelled :  " + url);
                    }

                    @Override
                    public void onTranscodingProgress(String filePath, int progress, long duration) {
                        Log.e(TAG, "转码进度： " + progress + " --> " + duration);
                        // Unlike the other callbacks this one is not posted: it writes the record
                        // on the calling thread and leaves the row refresh to runOnUiThread in
                        // updateProgress. Values above 100 are capped so the text never goes past
                        // 100%.
                        if (mSelectedRecord == null) {
                            return;
                        }
                        if (progress > 100) {
                            progress = 100;
                        }
                        if (mSelectedRecord.getTranscodingProgress() != progress) {
                            mSelectedRecord.setTranscodingProgress(progress);
                            updateProgress(mSelectedPosition, progress);
                        }
                    }

                    @Override
                    public void onTranscodingSuccess(String filePath) {

                    }

                    @Override
                    public void onTranscodingCancel() {

                    }

                    @Override
                    public void onTranscodingError(String error) {
                        post(() -> {
                            // A transcoding error counts as a failed download and moves on to the
                            // next item.
                            mSelectedRecord.downloadProgress = -3;
                            mAdapter.notifyItemChanged(mSelectedPosition);
                            nextDownloadTask();
                        });
                    }
                }, 3);
    }

    // 更新下载数据的时间控制
    private static final int MIN_UPDATE_INTERVAL = 1000;  // 1000ms 对应 1秒更新一次
    private long lastUpdateTime = 0;  // 上次更新的时间戳

    /**
     * Refreshes a row at most once per MIN_UPDATE_INTERVAL, except at 100: calls at 0 ms and 400
     * ms refresh once, and a third call at 1000 ms refreshes again. The one timestamp is shared by
     * download and transcoding progress and across successive items.
     */
    private void updateProgress(int position, int progress) {
        long currentTime = System.currentTimeMillis();  // 获取当前时间
        // 如果当前时间与上次更新的时间超过设定的间隔，更新 UI
        if (currentTime - lastUpdateTime >= MIN_UPDATE_INTERVAL || progress == 100) {
            lastUpdateTime = currentTime;  // 更新上次更新的时间
            runOnUiThread(() -> {
                mAdapter.notifyItemChanged(position);  // 更新 RecyclerView 中对应项
            });
        }
    }

    private void stopDownloadTask() {
        // With no running task there is nothing to cancel. Otherwise the record goes back to -1
        // (waiting) before the manager's current download is cancelled.
        if (mSelectedRecord == null) return;
        mSelectedRecord.setDownloadProgress(-1);
        SerialDownloadManager.getInstance().cancelCurrent();
    }

    @Override
    protected void initListener() {
        // The button takes the same path as the back key: it asks for confirmation while a task
        // runs, and once every task has ended it reads Done and leaves directly.
        mBinding.tvCancelDownload.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // When idle, every chosen record is reset to waiting and unselected before leaving, so the
        // record list shows no leftover state.
        if (null == mSelectedRecord) {
            // 当前没有下载任务
            for (CameraFileModel model : AllwinnerRecordFileActivity.sCurrentSelectedRecordList) {
                model.setDownloadProgress(-1);
                model.setSelected(false);
            }
            super.onBackPressed();
            return;
        }
        // While busy, confirming stops the running download, resets the chosen records the same
        // way and leaves.
        new MessageDialog.Builder(this).setMessage(getResources().getString(R.string.cancel_download_hint)).setCanceledOnTouchOutside(false).setCancelable(false).setListener(dialog -> {
            stopDownloadTask();
            for (CameraFileModel model : AllwinnerRecordFileActivity.sCurrentSelectedRecordList) {
                model.setDownloadProgress(-1);
                model.setSelected(false);
            }
            super.onBackPressed();
        }).show();
    }

    private BaseQuickAdapter<AllwinnerDownloadFileInfo, BaseViewHolder> initAdapter() {
        mAdapter = new BaseQuickAdapter<AllwinnerDownloadFileInfo, BaseViewHolder>(R.layout.item_record_download, mAdapterList) {
            @Override
            protected void convert(BaseViewHolder helper, AllwinnerDownloadFileInfo item) {
                // Photos show the name alone plus the date-and-size line. Other files carry their
                // size after the name and show the two progress lines instead.
                boolean isPhoto = DeviceUtil.isImageFile(item.getFileName());
                helper.setText(R.id.tvName, item.getFileName() + (isPhoto ? "" : "     " + StringUtils.getMemorySize(item.size)));

                helper.setText(R.id.tvStatus, item.isDownloaded() ? getString(R.string.fileplay_downok) : getDownloadProgressText(item));
                // Codes below -1, cancelled and failed, are shown in red.
                helper.setTextColorRes(R.id.tvStatus, item.downloadProgress >= -1 ? R.color.common_confirm_text_color : R.color.red);

                helper.setText(R.id.tvDateSize, item.createtimestr + "     " + StringUtils.getMemorySize(item.size));
                helper.setGone(R.id.tvDateSize, !isPhoto);

                helper.setGone(R.id.tvDownloadProgress, isPhoto);
                helper.setGone(R.id.tvTranscodingProgress, isPhoto);
                // Negative download progress prints "--"; transcoding also prints "--" until it
                // reports zero or more.
                helper.setText(R.id.tvDownloadProgress, String.format(Locale.getDefault(), "%s:  %s", getString(R.string.download_progress), item.getDownloadProgress() < 0 ? "--" : item.getDownloadProgress() + "%"));
                helper.setText(R.id.tvTranscodingProgress, String.format(Locale.getDefault(), "%s:  %s", getString(R.string.transcoding_progress), item.getTranscodingProgress() >= 0 ? item.getTranscodingProgress() + "%" : "--"));
                Glide.with(getContext()).load(CameraManager.getThumbnailPath(item.name)).placeholder(R.drawable.ic_pic_defult).error(R.drawable.ic_pic_defult).into((ImageView) helper.getView(R.id.ivPic));
            }
        };
        return mAdapter;
    }

    /**
     * Maps a record's progress code to status text. 0 to 99 shows the download percent. At 100 an
     * image reads done, while a video shows its transcoding percent: "0%" before transcoding
     * reports, and done from 100. -2 and -3 read cancel and fail, and any other value, such as -1,
     * reads wait. Download 100 with transcoding 40 gives "40%".
     */
    private String getDownloadProgressText(AllwinnerDownloadFileInfo record) {
        int value = record.getDownloadProgress();
        if (value >= 0 && value < 100) {
            return value + "%";
        } else if (value == 100) {
            if (DeviceUtil.isImageFile(record.name)) {
                return getString(R.string.fileplay_downok);
            } else {
                if (record.getTranscodingProgress() < 0) {
                    return "0%";
                } else if (record.getTranscodingProgress() < 100) {
                    return record.getTranscodingProgress() + "%";
                } else {
                    return getString(R.string.fileplay_downok);
                }
            }
        } else if (value == -2) {
            return getString(R.string.cancel);
        } else if (value == -3) {
            return getString(R.string.fail);
        }
        return getString(R.string.wait);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取出 FLAG_KEEP_SCREEN_ON
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Cancels the running download when the screen goes away; with no task this does nothing.
        stopDownloadTask();
    }
}
