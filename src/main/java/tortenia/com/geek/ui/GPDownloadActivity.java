/*
 * Runs a one-at-a-time download queue for the camera records picked on the previous screen, and
 * shows per-file progress in a list. Camera status arrives through mGPHandler into
 * parseGPCamStatus, which updates the current item's progress and, on the final data message,
 * moves a photo to local storage or transcodes a video first. Each finished, cancelled or failed
 * file calls nextDownloadTask, which picks the next eligible item and schedules startDownloadTask.
 * mSelectedRecordHashMap and mSelectedPosition are the shared cursor for that queue, and null/-1
 * mean nothing is in progress.
 */
package tortenia.com.geek.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aneka.gopluscampro.R;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tortenia.com.GPCamDemo.databinding.DownloadFileActivityBinding;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.base.BaseDialog;
import tortenia.com.geek.bean.GPDownloadFileInfo;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.constant.AppStorageHelper;
import tortenia.com.geek.ui.dialog.MessageDialog;
import tortenia.com.geek.utils.DeviceUtil;
import tortenia.com.geek.utils.StringUtils;
import tortenia.com.utils.CommonValueUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GPDownloadActivity extends AppActivity {
    DownloadFileActivityBinding mBinding;
    BaseQuickAdapter<GPDownloadFileInfo, BaseViewHolder> mAdapter;
    List<GPDownloadFileInfo> mAdapterList = new ArrayList<>();
    /**
     * Index into mAdapterList of the item being downloaded, or -1 when no item is in progress.
     */
    int mSelectedPosition = -1;
    GPDownloadFileInfo mSelectedRecordHashMap = null;
    /**
     * Count of finished files, shown as the first number of the "(done/total)" header.
     */
    int mDownloadCount = 0;
    // Command index of the running raw-data download, from its status messages.
    int mCmdIndex;
    /**
     * Minimum gap in milliseconds between row refreshes in updateProgress.
     */
    private static final int MIN_UPDATE_INTERVAL = 800;
    private long lastUpdateTime = 0;
    private BaseDialog cancelDialog;
    /**
     * Item that was current when the cancel dialog was opened, so a late confirm cannot cancel a
     * different file.
     */
    private GPDownloadFileInfo mCancelTarget = null;
    /**
     * Receives camera status messages once onResume registers it with CamWrapper; only messages
     * with what 0 carry a status bundle.
     */
    private Handler mGPHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Bundle StatusBundle = msg.getData();
                parseGPCamStatus(StatusBundle);

            }
        }
    };

    @Override
    public Object setLayout() {
        mBinding = DownloadFileActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        // Seeds the success counter with records already marked as downloaded, so the header
        // starts at e.g. (2/5) when two of five were done before.
        mDownloadCount = 0;
        for (RecordHashMap item : CommonValueUtils.currentSelectedRecordList) {
            GPDownloadFileInfo download = new GPDownloadFileInfo();
            download.setFileIndex(item.getFilePosition());
            download.setFileTime(item.getFileTime());
            download.setFileName(item.getFileName());
            download.setFileSize(item.getFileSize());
            if (item.isDownloaded()) mDownloadCount++;
            mAdapterList.add(download);
        }
    }


    @Override
    public void initView() {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(initAdapter());
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mBinding.recyclerView.getItemAnimator();
        // Turning off change animations stops rows from flashing on the frequent notifyItemChanged
        // calls made during progress updates.
        itemAnimator.setSupportsChangeAnimations(false);

        // Header reads label(done/total), for example with 1 done of 4 files it ends in "(1/4)".
        mBinding.tvDownloadNum.setText(String.format(Locale.getDefault(), "%s(%d/%d)",
                getString(R.string.download_success), mDownloadCount, mAdapter.getData().size()));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the row currently downloading can be tapped, and only while its progress is
                // 0 to 99, to open the cancel prompt.
                if (mSelectedPosition != position) return;
                int progress = mSelectedRecordHashMap.getDownloadProgress();
                if (progress < 0 || progress >= 100) return;
                showCancelDialog();
            }
        });

    }

    private void showCancelDialog(){
        // The dialog is built once and reused; its listener reads the fields at confirm time
        // rather than capturing an item.
        if(cancelDialog == null){
            cancelDialog = new MessageDialog.Builder(this)
                    .setMessage(R.string.cancel_download_hint)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(dialog -> {
                        //取消正在下载中的任务
                        if (mSelectedRecordHashMap == null || mSelectedRecordHashMap != mCancelTarget) return;
                        // stopDownloadTask sets progress to -1, which is then replaced by -2 so
                        // the row shows the cancel text and nextDownloadTask skips it.
                        stopDownloadTask();
                        mSelectedRecordHashMap.setDownloadProgress(-2);
                        mAdapter.notifyItemChanged(mSelectedPosition);
                        nextDownloadTask();
                    }).create();
        }
        // Captured on every show so the listener can compare it with the item current at confirm
        // time.
        mCancelTarget = mSelectedRecordHashMap;
        cancelDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers this screen's handler each time it becomes visible, so status messages come
        // here while it is in front.
        CamWrapper.getComWrapperInstance().SetViewHandler(mGPHandler, 2);
        // Starts the queue only when nothing is in progress, so returning to the screen
        // mid-download does not send a second request.
        if (mSelectedRecordHashMap == null) {
            postDelayed(this::nextDownloadTask, 1000);
        }
    }

    /**
     * Picks the first item not yet downloaded and not marked cancelled (-2) or failed (-3),
     * remembers it as current, and schedules its start after 500 ms for a photo or 2000 ms
     * otherwise. If no item qualifies, the cursor is cleared and the bottom button shows the done
     * text.
     */
    private void nextDownloadTask() {
        mSelectedPosition = -1;
        for (int i = 0; i < mAdapterList.size(); i++) {
            GPDownloadFileInfo download = mAdapterList.get(i);
            if (!download.isDownloaded() && download.getDownloadProgress() != -2 && download.getDownloadProgress() != -3) {
                mSelectedRecordHashMap = download;
                mSelectedPosition = i;
                postDelayed(this::startDownloadTask, download.isPhoto()? 500: 2000);
                break;
            }
        }
        if (mSelectedPosition == -1) {
            mSelectedRecordHashMap = null;
            mBinding.tvCancelDownload.setText(R.string.Done);
        }
    }

    /**
     * Sends the mode switch, empties the command queue so the raw-data request is not held behind
     * earlier commands, then asks for the current file by its camera index.
     */
    private void startDownloadTask() {
        // The delayed call may run after a cancel or back press has cleared the cursor, in which
        // case nothing is sent.
        if (mSelectedRecordHashMap == null) return;
        CamWrapper.getComWrapperInstance().GPCamSendSetMode(2);
        CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
        CamWrapper.getComWrapperInstance().GPCamSendGetFileRawdata(mSelectedRecordHashMap.getFileIndex());
    }

    private void stopDownloadTask(){
        if (mSelectedRecordHashMap == null) {
            return;
        }
        CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
        // mCmdIndex is the index last seen on a raw-data status message, so this aborts that
        // running transfer.
        CamWrapper.getComWrapperInstance().GPCamAbort(mCmdIndex);
        //发一个状态获取指令，给stop一个回调
        CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
        // -1 makes the row show the waiting text; callers that cancel overwrite it afterwards.
        mSelectedRecordHashMap.setDownloadProgress(-1);
    }

    @Override
    protected void initListener() {
        mBinding.tvCancelDownload.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Throttles row refreshes to one per MIN_UPDATE_INTERVAL, but always lets 100 through so
     * completion is shown. Example: after a refresh at 1000 ms, progress 40 at 1500 ms is skipped
     * and 45 at 1800 ms is drawn; the skipped value is not lost because the row reads the item's
     * current progress when redrawn.
     */
    private void updateProgress(int position, int progress) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastUpdateTime >= MIN_UPDATE_INTERVAL || progress == 100) {
            lastUpdateTime = currentTime;
            // Posted to the UI thread because callers include the transcoding listener and the
            // worker pool.
            runOnUiThread(() -> {
                mAdapter.notifyItemChanged(position);
            });
        }}

    /**
     * Decodes one status bundle from the camera. Command type 2 in mode 3 with ID 5 is raw-data
     * download traffic: the first data byte 0 means a progress report and 1 means the transfer is
     * complete with the local file path. Command type 3 carries an error code, which is only
     * logged.
     */
    public void parseGPCamStatus(Bundle StatusBundle)
    {
        int i32CmdIndex = StatusBundle.getInt("CmdIndex");
        int i32CmdType = StatusBundle.getInt("CmdType");
        int i32CmdMode = StatusBundle.getInt("CmdMode");
        int i32CmdID = StatusBundle.getInt("CmdID");
        int i32DataSize = StatusBundle.getInt("DataSize");
        byte[] byData = StatusBundle.getByteArray("Data");
        if(i32CmdType == 2)
        {
            if(i32CmdMode == 3)
            {
                Log.d(TAG,"GPSOCK_MODE_Playback ... i32CmdID = " + i32CmdID);
                switch (i32CmdID) {
                    case 5: {
                        // Recorded before any payload checks so stopDownloadTask can abort this
                        // transfer even if the payload is empty.
                        mCmdIndex = i32CmdIndex;
                        if (byData == null || byData.length == 0) return;

                        int i32Progress = 0x00FF & byData[0];
                        if (i32Progress == 0) // progress
                        {
                            if (byData.length < 2) return;
                            // Second byte is the percentage; unchanged values are ignored to avoid
                            // needless redraws.
                            i32Progress = 0x00FF & byData[1];
                            if(mSelectedRecordHashMap != null && mSelectedRecordHashMap.getDownloadProgress() != i32Progress){
                                mSelectedRecordHashMap.setDownloadProgress(i32Progress);
                                updateProgress(mSelectedPosition, i32Progress);
                            }
                        }
                        else if (i32Progress == 1) // data
                        {
                            // At least five bytes are needed: the marker, two single-byte values,
                            // and a two-byte path length.
                            if (byData.length < 5) return;

                            int i32Width = 0x00FF & byData[1];
                            int i32Height = 0x00FF & byData[2];
                            int i32StrLen = 0x00FF & byData[3];
                            // Path length is little-endian, for example bytes 0x10, 0x00 give 16,
                            // which then requires at least 21 bytes in total.
                            i32StrLen += (0x00FF & byData[4]) << 8;
                            // Rejects an empty path or a length longer than the bytes that follow
                            // the five-byte prefix.
                            if (i32StrLen == 0 || i32StrLen > byData.length - 5) return;
                            char[] chStr = new char[i32StrLen];
                            chStr[0] = 0;
                            // Each byte is widened to a char without charset decoding, so the path
                            // is read as single-byte characters.
                            for (i32Progress = 0; i32Progress < i32StrLen; i32Progress++) // 先 make string
                                chStr[i32Progress] = (char) (0x00FF & byData[5 + i32Progress]);

                            final String strFilePath = String.valueOf(chStr);
                            Log.e(TAG, "下载完成拷贝文件： strFilePath： " + strFilePath);

                            if (mSelectedRecordHashMap != null) {
                                final String newFileName = mSelectedRecordHashMap.getSaveNewFileName();

                                // File moves and transcoding run on a single background thread, so
                                // at most one runs at a time and the UI thread is not blocked.
                                ThreadUtils.getSinglePool().execute(() -> {
                                    if (mSelectedRecordHashMap.isPhoto()) {
                                        mSelectedRecordHashMap.setDownloadProgress(100);
                                        updateProgress(mSelectedPosition, 100);
                                        // Photos need no conversion: the downloaded file is moved
                                        // straight to the local save folder under the item's new
                                        // name.
                                        AppStorageHelper.moveFileToLocalSaveDirPath(new File(strFilePath), newFileName);
                                        mDownloadCount++;
                                        // Counter text and the next task are posted back to the
                                        // main thread.
                                        post((Runnable) () -> {
                                            mBinding.tvDownloadNum.setText(String.format(Locale.getDefault(), "%s(%d/%d)",
                                                    getString(R.string.download_success), mDownloadCount, mAdapter.getData().size()));
                                            nextDownloadTask();
                                        });
                                    } else {
                                        // Videos are transcoded to MP4 before saving; the listener
                                        // moves the result when done and moves on to the next
                                        // file.
                                        final RxFFmpegInvoke.IFFmpegListener mFFmpegListener = new RxFFmpegInvoke.IFFmpegListener() {
                                            @Override
                                            public void onFinish() {
                                                Log.e(TAG, "转码成功！");
                                                // Forces the transcoding progress to 100 if the last
                                                // report fell short, so the row shows the done
                                                // state.
                                                if (mSelectedRecordHashMap != null && mSelectedRecordHashMap.getTranscodingProgress() != 100) {
                                                    mSelectedRecordHashMap.setTranscodingProgress(100);
                                                    updateProgress(mSelectedPosition, 100);
                                                }

                                                // The output is looked up next to the downloaded
                                                // file under newFileName; the raw download is
                                                // deleted before the output is moved.
                                                String newFilePath = new File(strFilePath).getParent() + File.separator + newFileName;
                                                FileUtils.delete(strFilePath);
                                                AppStorageHelper.moveFileToLocalSaveDirPath(new File(newFilePath), newFileName);
                                                mDownloadCount++;

                                                post(() -> {
                                                    mBinding.tvDownloadNum.setText(String.format(Locale.getDefault(), "%s(%d/%d)",
                                                            getString(R.string.download_success), mDownloadCount, mAdapter.getData().size()));
                                                    nextDownloadTask();
                                                });
                                            }

                                            @Override
                                            public void onProgress(int progress, long progressTime) {
                                                Log.e(TAG, "转码进度： " + progress + " --> " + progressTime);
                                                if (mSelectedRecordHashMap != null) {
                                                    // Reported values above 100 are capped so the row
                                                    // never shows more than 100%.
                                                    if (progress > 100) progress = 100;
                                                    if (mSelectedRecordHashMap.getTranscodingProgress() != progress) {
                                                        mSelectedRecordHashMap.setTranscodingProgress(progress);
                                                        updateProgress(mSelectedPosition, progress);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                                Log.e(TAG, "转码被取消");
                                            }

                                            @Override
                                            public void onError(String message) {
                                                Log.e(TAG, "转码失败");
                                                // A failed transcode marks the item -3, which shows
                                                // the fail text in red and keeps nextDownloadTask
                                                // from retrying it.
                                                post(() -> {
                                                    if (mSelectedRecordHashMap != null) {
                                                        mSelectedRecordHashMap.setDownloadProgress(-3);
                                                        mAdapter.notifyItemChanged(mSelectedPosition);
                                                        nextDownloadTask();
                                                    }
                                                });
                                            }
                                        };
                                        AppStorageHelper.transVideoFile(strFilePath, DeviceUtil.convertToMp4FileName(newFileName), mFFmpegListener);
                                    }
                                });
                            }
                        }
                    }
                    break;
                }
            }
        }
        else if(i32CmdType == 3)
        {
            if (byData == null || byData.length < 2) return;
            // Error code is two little-endian bytes, for example 0xC0, 0xFF give 192 + 65280 =
            // 65472.
            int i32Error = ((byData[0] & 0x00FF) + ((byData[1] & 0x00FF) << 8));
            switch(i32Error)
            {
                case 65472:
                    Log.e(TAG,"Error_LostConnection ...");
                    break;
                case 65473:
                    Log.e(TAG,"Error_SocketClosed ... ");
                    break;
                case 65534:
                    Log.e(TAG,"Error_InvalidCommand ... ");
                    break;
                case 65533:
                    Log.e(TAG,"Error_RequestTimeOut ... ");
                    break;
                case 65535:
                    Log.e(TAG,"Error_ServerIsBusy ... ");
                    break;
                case 65532:
                    Log.e(TAG,"Error_ModeError ... ");
                    break;
                case 65531:
                    Log.e(TAG,"Error_NoStorage ... ");
                    break;
                case 65527:
                    Log.e(TAG,"Error_FullStorage ... ");
                    break;
                case 65523:
                    Log.e(TAG,"Error_NoFile ...");
                    break;
                case 65530:
                    Log.e(TAG,"Error_WriteFail ... ");
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With nothing in progress the screen closes at once; otherwise the user must confirm.
        if (mSelectedRecordHashMap == null) {
            super.onBackPressed();
            return;
        }
        // Show dialog to confirm user wants to cancel transcoding
        new MessageDialog.Builder(this)
                .setMessage(getResources().getString(R.string.cancel_download_hint))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(dialog -> {
                    // Stops both the camera transfer and any running transcode, then clears
                    // progress and selection on the source records before leaving.
                    stopDownloadTask();
                    AppStorageHelper.cancelTranscoding();
                    for(RecordHashMap item: CommonValueUtils.currentSelectedRecordList){
                        item.setDownloadProgress(-1);
                        item.setSelected(false);
                    }
                    // Calls the parent's onBackPressed directly so this override, which would show
                    // the dialog again, is skipped.
                    GPDownloadActivity.super.onBackPressed();
                }).show();
    }


    private BaseQuickAdapter<GPDownloadFileInfo, BaseViewHolder> initAdapter() {
        mAdapter = new BaseQuickAdapter<GPDownloadFileInfo, BaseViewHolder>(R.layout.item_record_download, mAdapterList) {
            @Override
            protected void convert(BaseViewHolder helper, GPDownloadFileInfo item) {
                // Photo or video is decided from the file name; videos show their size next to the
                // name and both progress lines, photos show date and size instead.
                boolean isPhoto = DeviceUtil.isImageFile(item.getFileName());
                helper.setText(R.id.tvName, item.getFileName() + (isPhoto ? "" : "     " + StringUtils.getMemorySize(item.getFileSize())));
                helper.setText(R.id.tvDownloadProgress, String.format(Locale.getDefault(), "%s: %s", getString(R.string.download_progress),
                        item.getDownloadProgress() >= 0 ? item.getDownloadProgress() + "%" : "--"));
                helper.setText(R.id.tvTranscodingProgress, String.format(Locale.getDefault(), "%s: %s", getString(R.string.transcoding_progress),
                        item.getTranscodingProgress() >= 0 ? item.getTranscodingProgress() + "%" : "--"));

                helper.setGone(R.id.tvDateSize, !isPhoto);
                helper.setGone(R.id.tvDownloadProgress, isPhoto);
                helper.setGone(R.id.tvTranscodingProgress, isPhoto);

                helper.setText(R.id.tvStatus, item.isDownloaded() ? getString(R.string.fileplay_downok) : getDownloadProgressText(item));
                // Statuses of -1 and above use the normal color; cancelled (-2) and failed (-3)
                // rows are drawn in red.
                helper.setTextColorRes(R.id.tvStatus, item.getDownloadProgress() >= -1 ? R.color.common_confirm_text_color : R.color.red);

                helper.setText(R.id.tvDateSize, StringUtils.getDate(item.getFileTime()) + "     " + StringUtils.getMemorySize(item.getFileSize()));
                // Thumbnail is loaded from the camera thumbnail folder by file name, with the
                // default picture when it is missing.
                Glide.with(getContext())
                        .load(CamWrapper.CamDefaultFolderNameThumbnail + "/Thumbnail_" + item.getFileName())
                        .placeholder(R.drawable.ic_pic_defult).error(R.drawable.ic_pic_defult).into((ImageView) helper.getView(R.id.ivPic));
            }
        };
        return mAdapter;
    }

    /**
     * Maps progress to status text: 0 to 99 shows the percentage; 100 shows done for a photo and
     * the transcoding stage for a video (for example transcoding 37 gives "37%", not started gives
     * "0%"); -2 is cancel, -3 is fail, and any other value, such as -1, is wait.
     */
    private String getDownloadProgressText(GPDownloadFileInfo item) {
        int progress = item.getDownloadProgress();
        if (progress >= 0 && progress < 100) {
            return progress + "%";
        } else if(progress == 100){
            if(item.isPhoto()) return getString(R.string.fileplay_downok);
            if(item.getTranscodingProgress() < 0) return "0%";
            if(item.getTranscodingProgress() < 100) return item.getTranscodingProgress() + "%";
            return getString(R.string.fileplay_downok);
        } else if (progress == -2) {
            return getString(R.string.cancel);
        } else if (progress == -3) {
            return getString(R.string.fail);
        } else {
            return getString(R.string.wait);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Any transfer still running is aborted when the screen is destroyed.
        stopDownloadTask();
    }
}
