package tortenia.com.geek.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aneka.gopluscampro.R;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;

import tortenia.com.CamApplication;
import tortenia.com.GPCamDemo.databinding.GpRecordFileActivityBinding;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.app.AppFragment;
import tortenia.com.geek.base.FragmentPagerAdapter;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.permission.AppPermissionManager;
import tortenia.com.geek.ui.dialog.MessageDialog;
import tortenia.com.utils.CommonValueUtils;
import tortenia.com.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * One screen listing the camera's photos, with an edit mode for select, delete and download. Most
 * progress state is static, so it outlives any single instance of the activity.
 */
@SuppressLint("SdCardPath")
public class GPRecordPhotoFileActivity extends AppActivity implements ViewPager.OnPageChangeListener, TabAdapter.OnTabListener {

    /**
     * When non-null, it receives the copy and progress messages. copyFile2 deletes any earlier
     * files at both destinations only while this is null.
     */
    private static ProgressDialog m_DownloadDialog = null;
    public static int sDevType = -1;
    /**
     * Read once in initView to show or hide the delete button.
     */
    public static boolean sCanDeleteSDFile = true;
    /**
     * Reset to false in initData. handleAllDate sets it once any file name matches its pattern,
     * and it is never cleared there.
     */
    public static boolean sMoreCamera = false;
    /**
     * Map keys used with put and get directly while the name-list reply is parsed.
     */
    private final String MAPKEY_ThumbnailFilePath = "ThumbnailFilePath";
    private final String MAPKEY_FileName = "FileName";
    private final String MAPKEY_FileSize = "FileSize";
    private final String MAPKEY_FileTime = "FileTime";
    private final String MAPKEY_FileStatus = "FileStatus";
    /**
     * Download states. The status becomes Downloading while progress replies arrive and returns to
     * Completed after a copy or on several error replies. A failed thumbnail is marked broken only
     * while the status is Completed.
     */
    public static final int DownloadFlag_Init = 0;
    public static final int DownloadFlag_Downloading = 0 + 1;
    public static final int DownloadFlag_Stopping = 0 + 2;
    public static final int DownloadFlag_Completed = 0 + 3;
    /**
     * Starts as Completed, so thumbnail failures can be marked broken before any download happens.
     */
    private static int m_i32DownlaodStatus = DownloadFlag_Completed;
    /*GetFileList*/
    private static final int FileTag_FileDeviceInit = 0x0000000000A0;
    /**
     * Per-record statuses with distinct values from 0xA0 to 0xA7. The lifecycle is Init, then
     * DeviceReady once the name list is read, then GettingThumbnail once requested, then
     * GotThumbnail when the reply arrives, then GotThumbnailEnd once the thread has consumed it. A
     * record can also become Broken on an error reply; the thread turns Broken into
     * GotThumbnailEnd as well.
     */
    private static final int FileTag_FileDeviceReady = 0x0000000000A0 + 1;
    private static final int FileTag_FileGettingThumbnail = 0x0000000000A0 + 2;
    private static final int FileTag_FileGotThumbnail = 0x0000000000A0 + 3;
    private static final int FileTag_FileDownload = 0x0000000000A0 + 4;
    private static final int FileTag_FilePalying = 0x0000000000A0 + 5;
    private static final int FileTag_FileBroken = 0x0000000000A0 + 6;
    private static final int FileTag_FileGotThumbnailEnd = 0x0000000000A0 + 7;
    /**
     * Ends the thumbnail thread's loop once it is true. While it stays false, updateUiRunnable
     * keeps rescheduling itself.
     */
    private static boolean m_bRunCreateGridViewDone = false;
    /**
     * Layout positions of records whose thumbnail arrived, kept in arrival order per category.
     * updateUiRunnable flushes only the photo list.
     */
    private static ArrayList<Integer> photoThumbnailGotList = new ArrayList<>();
    private static ArrayList<Integer> videoThumbnailGotList = new ArrayList<>();
    private static ArrayList<Integer> lockThumbnailGotList = new ArrayList<>();
    private static ArrayList<Integer> parkThumbnailGotList = new ArrayList<>();
    /**
     * Set when a thumbnail reply is stored and cleared by updateUiRunnable, so the fragment is
     * notified only when something changed.
     */
    private static boolean updateItemTag = false;
    private static boolean m_isSleepGetP = false;
    /**
     * File position of the most recently requested thumbnail. The thumbnail-failure error reply
     * uses it as the index of the record to mark as broken.
     */
    private static int _i32GettingThumbnailFileIndex = -1;
    private static boolean m_bPendingGetThumbnail = false;
    /**
     * The thread clears this reference itself when its loop ends. updateUiRunnable keeps polling
     * while it is non-null.
     */
    private static Thread m_UpdateThumbnailThread = null;
    private GpRecordFileActivityBinding mBinding;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    /**
     * Command index taken from the latest reply. GPCamAbort uses it when thumbnails are stopped or
     * when the server stays busy.
     */
    private int _i32CommandIndex = 0;
    /**
     * Checked by the thumbnail thread at the top of each pass and by the thumbnail reply. While it
     * is true, replies are aborted instead of being stored.
     */
    private boolean bIsStopUpdateThumbnail = false;
    private int _i32GotThumbnailFileIndex = -1;
    private boolean isEditMode = false;
    private GPRecordPhotoFragment photoFragment;
    Queue<Pair<Integer, String>> deleteFileQueue = new LinkedList<Pair<Integer, String>>();
    private boolean bIsCopingFile = false;
    private int m_iDeleteSDposition = -1;
    private String strFilePath;
    /**
     * Counts consecutive busy-server errors. On the 21st one the current command is aborted and
     * the count starts over.
     */
    private int _i32ErrorCount = 0;
    private boolean m_bScrollStateIDLE = false;
    /**
     * Number of scan passes spent waiting on the current thumbnail request. A single counter is
     * shared by all records and is reset when a thumbnail arrives or the thread gives up on one.
     */
    private int _i32WaitGettingThumbnailCount = 0;
    /**
     * File position of the record being deleted. The success reply passes it to CommonValueUtils
     * before the next delete is sent.
     */
    private int selectedDeleteFilePosition = -1;
    // The file being deleted; one that the camera fails to delete is unselected, so it stays listed.
    private RecordHashMap selectedDeleteRecord;
    /**
     * Sticky across one delete batch: any single failure makes the final toast read "fail". It is
     * reset when the batch ends.
     */
    private boolean isDeleteFailed;
    //数据列表
    private ArrayList<RecordHashMap> currentTabRecordList = new ArrayList<>();

    /**
     * Set when the name-list reply for index 0 arrives, and used only to log how long reading all
     * file information took.
     */
    private long startReadFileTime;
    /**
     * Toggled by the select-all button, forwarded to the photo fragment, and forced back to false
     * whenever edit mode is left.
     */
    private boolean isSelectAllStatus = false;

    /**
     * Inflates the view binding and returns its root for the base activity to install as the
     * content view.
     */
    @Override
    public Object setLayout() {
        mBinding = GpRecordFileActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * Wires the delete, download and select-all buttons of the bottom bar shown in edit mode.
     */
    @Override
    protected void initListener() {
        mBinding.ivDelete.setOnClickListener(view -> {
            // Deletion is refused while the pager is on page index 2.
            if (mBinding.vpRecord.getCurrentItem() == 2) {
                ToastUtils.showLong(R.string.file_not_delete);
                return;
            }
            // getSelectedRecordList copies the photo adapter's current selection into the shared
            // list, so this check and the delete chain that follows see the same records.
            if (getSelectedRecordList().isEmpty()) {
                //提示选择看删除的文件信息
                ToastUtils.showLong(R.string.Select_file);
                return;
            }
            handleDeleteRecords();
        });
        mBinding.ivDownload.setOnClickListener(view -> {
            if (getSelectedRecordList().isEmpty()) {
                //提示选择文件
                ToastUtils.showLong(R.string.Select_file);
                return;
            }
            // Opens GPDownloadActivity only in the permission callback. The shared selection list
            // filled by the check above is left in place when it opens.
            AppPermissionManager.requestStorage(GPRecordPhotoFileActivity.this, (permissions, all) -> startActivity(GPDownloadActivity.class));
        });
        mBinding.ivSelectAll.setOnClickListener(view -> {
            // The new select-all state reaches the fragment only when page 0 is showing.
            isSelectAllStatus = !isSelectAllStatus;
            if (mBinding.vpRecord.getCurrentItem() == 0) {
                photoFragment.setEditMode(isEditMode, isSelectAllStatus);
            }
        });
    }

    /**
     * Asks for confirmation before deleting. On confirm it stops thumbnail fetching and clears the
     * wrapper's command queue, so no thumbnail requests are mixed into the delete replies. It then
     * shows the progress dialog and starts the delete chain.
     */
    private void handleDeleteRecords() {
        new MessageDialog.Builder(this)
                .setMessage(R.string.delete_hint_dialog)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(dialog -> {
                    // stopGetThumbnail is skipped when the stop flag is already set.
                    if (!bIsStopUpdateThumbnail) {
                        stopGetThumbnail();
                    }
                    CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
                    showDialog();
                    requestDeleteRecord();

                }).show();
    }

    /**
     * One step of the delete chain: it takes the first selected record, sends a delete for its
     * file position and returns. The camera's 0x08 reply, whether success or error, calls this
     * method again. Once the list is empty it finishes on the UI thread: hides the dialog, shows a
     * toast, removes selected items from the adapter, leaves edit mode and restarts thumbnails.
     * For example, three selected records cause three sends, and the fourth call finishes the
     * batch.
     */
    private void requestDeleteRecord() {
        if (CommonValueUtils.currentSelectedRecordList.isEmpty()) {
            Log.e(TAG, "删除队列为空，已全部删除");
            post(() -> {
                hideDialog();
                ToastUtils.showShort(isDeleteFailed ? R.string.fail : R.string.success);
                // Reset here so the next batch starts without an earlier failure.
                isDeleteFailed = false;
                if (getSelectedFragmentAdapter() != null) {
                    // Runs once per batch, after every reply has arrived. Only items still marked
                    // as selected are removed.
                    getSelectedFragmentAdapter().deleteSelectedItems();
                }
                //结束当前多选模式
                toggleEditMode();
                startGetThumbnail();

            });
            return;
        }
        // Taking index 0 processes records in selection order and shrinks the list, which is what
        // ends the chain.
        RecordHashMap recordHashMap = CommonValueUtils.currentSelectedRecordList.remove(0);
        if (recordHashMap != null) {
            // Both values are saved before sending, because the reply handler needs them and
            // carries no file id of its own.
            selectedDeleteFilePosition = recordHashMap.getFilePosition();
            selectedDeleteRecord = recordHashMap;
            // This wrapper-side name is fetched only for the log line.
            String fileName2 = CamWrapper.getComWrapperInstance().GPCamGetFileName(selectedDeleteFilePosition);
            Log.e(TAG, "调用删除文件开始执行： " + recordHashMap.getFilePosition() + " --> " + recordHashMap.getFileName() + " --> fileName2: " + fileName2);

            CamWrapper.getComWrapperInstance().GPCamSendDeleteFile(recordHashMap.getFilePosition());

            // Deletes the locally cached thumbnail after the delete is sent, whatever its outcome.
            // Exceptions are swallowed so that a missing cache file cannot stop the chain.
            try {
                FileUtils.delete(CamWrapper.CamDefaultFolderNameThumbnail + "/Thumbnail_" + recordHashMap.getFileName());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Flips edit mode. The right title reads cancel inside edit mode and select outside it, and
     * the bottom bar is visible only in edit mode. Leaving edit mode clears select-all, and the
     * new state is pushed to the photo fragment when page 0 is showing.
     */
    @SuppressLint("WrongConstant")
    private void toggleEditMode() {
        isEditMode = !isEditMode;
        if (!isEditMode) {
            isSelectAllStatus = false;
        }
        setRightTitle(isEditMode ? R.string.cancel : R.string.select);
        mBinding.clBottomTab.setVisibility(!isEditMode ? View.GONE : View.VISIBLE);

        if (mBinding.vpRecord.getCurrentItem() == 0) {
            photoFragment.setEditMode(isEditMode, isSelectAllStatus);
        }
    }

    /**
     * On page 0 it replaces the contents of the shared list with the adapter's selection; on other
     * pages it returns the shared list unchanged. requestDeleteRecord consumes this same list
     * object.
     */
    private List<RecordHashMap> getSelectedRecordList() {
        if (mBinding.vpRecord.getCurrentItem() == 0) {
            CommonValueUtils.currentSelectedRecordList.clear();
            CommonValueUtils.currentSelectedRecordList.addAll(photoFragment.getGpRecordAdapter().getSelectedItems());
        }
        return CommonValueUtils.currentSelectedRecordList;
    }

    /**
     * Returns the photo adapter only on page 0 and null otherwise, so every caller null-checks it.
     */
    private GPRecordAdapter getSelectedFragmentAdapter() {
        return mBinding.vpRecord.getCurrentItem() == 0 ? photoFragment.getGpRecordAdapter() : null;
    }

    /**
     * Makes sure every shared static list exists and is empty, and clears the queued thumbnail
     * positions and their flag, so a new screen starts without data from an earlier one.
     */
    @Override
    protected void initData() {
        if (CommonValueUtils.photoList == null) {
            CommonValueUtils.photoList = new ArrayList<>();
        }

        if (CommonValueUtils.videoList == null) {
            CommonValueUtils.videoList = new ArrayList<>();
        }
        if (CommonValueUtils.lockList == null) {
            CommonValueUtils.lockList = new ArrayList<>();
        }
        if (CommonValueUtils.parkList == null) {
            CommonValueUtils.parkList = new ArrayList<>();
        }
        if (CommonValueUtils.totalRecordList == null) {
            CommonValueUtils.totalRecordList = new ArrayList<>();
        }
        CommonValueUtils.photoList.clear();
        CommonValueUtils.videoList.clear();
        CommonValueUtils.lockList.clear();
        CommonValueUtils.parkList.clear();

        CommonValueUtils.totalRecordList.clear();
        updateItemTag = false;
        videoThumbnailGotList.clear();
        photoThumbnailGotList.clear();
        lockThumbnailGotList.clear();
        parkThumbnailGotList.clear();

        // Aliases the photo list itself, not a copy, so the thumbnail thread scans and locks the
        // same object the fragment shows.
        currentTabRecordList = CommonValueUtils.photoList;
        sMoreCamera = false;
    }

    @Override
    public void initView() {
        // Kept on while browsing; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setTitle(R.string.main_file_photo);
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        photoFragment = GPRecordPhotoFragment.newInstance();
        mPagerAdapter.addFragment(photoFragment);
        mBinding.vpRecord.setAdapter(mPagerAdapter);
        mBinding.vpRecord.addOnPageChangeListener(this);
        mBinding.vpRecord.addOnPageChangeListener(this);

        // The tab bar stays hidden until hideLoadingAnim makes it visible.
        mBinding.rvTab.setVisibility(View.GONE);
        mBinding.ivDelete.setVisibility(sCanDeleteSDFile ? View.VISIBLE : View.GONE);
        // After 800 ms it sends set-mode 2 and then asks for the full file list. The replies come
        // through the handler registered in onResume.
        postDelayed(() -> {
            CamWrapper.getComWrapperInstance().GPCamSendSetMode(2);
            CamWrapper.getComWrapperInstance().GPCamSendGetFullFileList();

        }, 800);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen's handler with the wrapper, passing 2 as given, so status bundles
        // reach ParseGPCamStatus.
        CamWrapper.getComWrapperInstance().SetViewHandler(m_FromWrapperHandler, 2);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop stopped thumbnail fetching, so it is restarted when the screen returns, for
        // example from GPDownloadActivity.
        startGetThumbnail();
        if (getSelectedFragmentAdapter() != null) {
            // Edit mode is left if it was active; otherwise the adapter is simply refreshed.
            if (isEditMode) {
                toggleEditMode();
            } else {
                getSelectedFragmentAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the stop flag so the thumbnail thread ends while the screen is not visible.
        stopGetThumbnail();
    }

    /**
     * Does nothing when no records exist. Records stuck in GettingThumbnail go back to Init so the
     * new thread requests them again. A running thread is told to stop through the flag and its
     * reference is dropped. The new thread starts after 1 s and UI polling after 1.5 s.
     */
    public void startGetThumbnail() {
        if (CommonValueUtils.totalRecordList.isEmpty()) {
            Log.e(TAG, "startGetThumbnail --> totalRecordList = null  不启动读取缩略图");
            return;
        }
        //重置头像状态为未下载
        for (RecordHashMap recordHashMap : CommonValueUtils.totalRecordList) {
            if (recordHashMap.getFileStatus() == FileTag_FileGettingThumbnail) {
                recordHashMap.setFileStatus(FileTag_FileDeviceInit);
            }
        }

        if (null != m_UpdateThumbnailThread) {
            bIsStopUpdateThumbnail = true;
            m_UpdateThumbnailThread = null;
        }
        postDelayed(startThumbnailRunnable, 1000);
        postDelayed(updateUiRunnable, 1500);
    }

    /**
     * Clears both the stop flag and the done flag before starting, otherwise the new thread's loop
     * would exit at once.
     */
    public Runnable startThumbnailRunnable = () -> {
        bIsStopUpdateThumbnail = false;
        m_bRunCreateGridViewDone = false;
        currentTabRecordList = CommonValueUtils.photoList;
        m_UpdateThumbnailThread = new Thread(new UpdateThumbnailRunnable());
        m_UpdateThumbnailThread.start();
    };

    /**
     * Every 1200 ms, if a thumbnail arrived, it notifies the photo fragment for the range from the
     * first to the last queued position in arrival order, then empties the queue. With queued
     * positions [4, 5, 6] the range starts at 4 with a count of 3.
     */
    private Runnable updateUiRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "updateUiRunnable:  bIsStopUpdateThumbnail: " + bIsStopUpdateThumbnail + " --> updateItemTag: " + updateItemTag + " --> videoThumbnailGotList: " + videoThumbnailGotList + " --> photoThumbnailGotList: " + photoThumbnailGotList + " -->  pager: " + mBinding.vpRecord.getCurrentItem());
            if (updateItemTag) {
                updateItemTag = false;
                if (!photoThumbnailGotList.isEmpty()) {
                    if (photoFragment != null) {
                        int startPosition = photoThumbnailGotList.get(0);
                        int endPosition = photoThumbnailGotList.get(photoThumbnailGotList.size() - 1);
                        int itemCount = endPosition - startPosition + 1;

                        photoFragment.notifyItemRangeChanged(startPosition, itemCount);
                        //清空list，因为已经批量更新了，列表也没有必要继续保存了
                        photoThumbnailGotList.clear();
                    }
                }
            }
            // Reschedules while the thread reference is still set or the done flag is false.
            // Polling stops only once the thread has exited with the done flag set.
            if (null != m_UpdateThumbnailThread || !m_bRunCreateGridViewDone) {
                postDelayed(this, 1200);
            }

        }
    };

    /**
     * Cancels a pending thread start and the UI polling and sets the stop flag. It does not wait
     * for the thread, which notices the flag at its next loop check.
     */
    public void stopGetThumbnail() {
        removeCallbacks(startThumbnailRunnable);
        bIsStopUpdateThumbnail = true;
        removeCallbacks(updateUiRunnable);
    }

    /**
     * Sorts newest first by comparing the time strings. Those are made of six zero-padded
     * two-digit fields, so "010203040507" sorts before "010203040506".
     */
    public void sortArrayListByTimeDesc(ArrayList<RecordHashMap> dataList) {
        dataList.sort((data1, data2) -> {
            String date1 = data1.getFileTime();
            String date2 = data2.getFileTime();
            return date2.compareTo(date1);
        });
    }

    /**
     * Builds "20" plus the first six characters, "_", then the next six. For example
     * "112233445566" becomes "20112233_445566". Input shorter than 12 characters or empty yields
     * "".
     */
    public String getDateTime(String fulltime) {
        String strck = "";

        if (!TextUtils.isEmpty(fulltime)) {
            if (fulltime.length() >= 12) {
                strck = "20" + fulltime.substring(0, 2) + fulltime.substring(2, 4) + fulltime.substring(4, 6) + "_" +
                        fulltime.substring(6, 8) + fulltime.substring(8, 10) + fulltime.substring(10, 12);
            }
        }

        return strck;
    }

    // 接收打印信息
    @SuppressLint("SdCardPath")
    private void ParseGPCamStatus(Bundle StatusBundle) {

        if (isFinishing() || isDestroyed()) {
            return;
        }

        int i32CMDIndex = StatusBundle.getInt("CmdIndex");    //CMD ID
        int i32Type = StatusBundle.getInt("CmdType");        //系统信息
        int i32Mode = StatusBundle.getInt("CmdMode");        //模式
        int i32CMDID = StatusBundle.getInt("CmdID");        //CMD的ID
        int i32DataSize = StatusBundle.getInt("DataSize");    //反馈的Data数据长度
        byte[] pbyData = StatusBundle.getByteArray("Data");            //反馈的Data数据

        Log.e(TAG, "i32CMDIndex = " + i32CMDIndex + ", i32Type = " + i32Type + ", i32Mode = " + i32Mode +
                ", i32CMDID = " + i32CMDID + ", i32DataSize = " + i32DataSize + "; pbyData:  " + StringUtils.byteArrayToHex(pbyData));
        //------ System Information ------//
        if (i32Type == 2) {
            switch (i32Mode) {
                case 0xFF:        // Vendor
                    Log.e(TAG, "GPSOCK_MODE_Vendor ... ");
                    break;
                case 0x03:    // 回放
                    Log.e(TAG, "GPSOCK_MODE_Playback ... i32CmdID = " + i32CMDID);
                    switch (i32CMDID) {
                        case 0x02:    // 返回SDcard里边文件的数量
                            Log.e(TAG, "读取文件数量");
                            // The count needs two bytes; a shorter payload is ignored.
                            if (pbyData == null || pbyData.length < 2) {
                                break;
                            }
                            // The count is 16-bit little-endian. For example, bytes 0x2C, 0x01
                            // give 44 + 256 = 300.
                            int byData1 = (0x000000FF & ((int) pbyData[0]));
                            int byData2 = (0x000000FF & ((int) pbyData[1])) << 8;
                            int i32FileCount = byData1 | byData2;// 获取到文件总数
                            Log.e(TAG, "GPSOCK_MODE_Playback ... i32FileCount = " + i32FileCount);
                            // An empty card clears every list and swaps the loading animation for
                            // the (empty) list view.
                            if (i32FileCount == 0) {
                                CommonValueUtils.totalRecordList.clear();
                                CommonValueUtils.photoList.clear();
                                CommonValueUtils.videoList.clear();
                                CommonValueUtils.lockList.clear();
                                CommonValueUtils.parkList.clear();

                                //设置显示模式
                                hideLoadingAnim();
                            } else {
                                // Resets the thumbnail indexes and creates one placeholder per
                                // file, with status Init, the loading drawable and position i.
                                // Name-list replies later fill these in by index.
                                _i32GettingThumbnailFileIndex = -1;
                                _i32GotThumbnailFileIndex = -1;
                                if (CommonValueUtils.totalRecordList != null) {
                                    CommonValueUtils.totalRecordList.clear();
                                }
                                m_bRunCreateGridViewDone = false;
                                m_i32DownlaodStatus = DownloadFlag_Completed;
                                Log.e(TAG, "GPSOCK_MODE_Playback ... 开始添加默认数据站位");
                                for (int i = 0; i < i32FileCount; i++) {
                                    CommonValueUtils.totalRecordList.add(new RecordHashMap()
                                            .setFileName("")
                                            .setFileTime("")
                                            .setThumbnailFilePath(R.drawable.loading)
                                            .setFileStatus(FileTag_FileDeviceInit)
                                            .setFileSize(0)
                                            .setFilePosition(i));
                                }

                                Log.e(TAG, "ParseGPCamStatus count : " + CommonValueUtils.totalRecordList.size());
                            }
                            break;
                        case 0x05:    // 下载原始数据
                            _i32CommandIndex = i32CMDIndex;
                            if (pbyData == null || pbyData.length < 2) {
                                break;
                            }

                            Log.e(TAG, "GetRawData 下载原始数据？ ... 0 = " + (0x000000FF & ((int) pbyData[0])) + "   1 = " + (0x000000FF & ((int) pbyData[1])));

                            // A first byte of 1 means the file is ready, with its path in the
                            // payload; any other value means byte 1 holds the progress.
                            int byState = (0x000000FF & ((int) pbyData[0]));
                            if (byState == 1)    //成功
                            {
                                if (pbyData.length < 5) {
                                    break;
                                }
                                // Payload layout: state, index as 16-bit little-endian, path
                                // length as 16-bit little-endian, then the path bytes. The length
                                // is clamped to the bytes present: a 10-byte payload that declares
                                // 20 yields 5.
                                int nTempFileIndex = (0x000000FF & ((int) pbyData[1])) + ((0x000000FF & ((int) pbyData[2])) << 8);

                                int i32Len = (0x000000FF & ((int) pbyData[3])) + ((0x000000FF & ((int) pbyData[4])) << 8);
                                i32Len = Math.min(i32Len, pbyData.length - 5);
                                char[] str = new char[i32Len];
                                if (i32Len > 0) {
                                    str[0] = '\0';
                                }
                                for (int i = 0; i < i32Len; i++) {
                                    // Each byte becomes one char in the range 0 to 255.
                                    str[i] = (char) (0x000000FF & ((int) pbyData[i + 5]));    //Unicode
                                }

                                strFilePath = String.valueOf(str);

                                if (m_DownloadDialog != null) {
                                    m_DownloadDialog.setMessage(getResources().getString(R.string.Copy_file));
                                }
                                Log.e(TAG, "Copy file, please wait.");

                                bIsCopingFile = true;

                                // An index outside the record list skips the copy entirely.
                                if (nTempFileIndex < CommonValueUtils.totalRecordList.size()) {
                                    RecordHashMap recordHashMap = CommonValueUtils.totalRecordList.get(nTempFileIndex);
                                    String strName = (String) recordHashMap.get(MAPKEY_FileName);
                                    String strTime = (String) recordHashMap.get(MAPKEY_FileTime);

                                    if (strFilePath.isEmpty()) {
                                        break;
                                    }

                                    // Copies on a worker thread. The destination name inserts "_"
                                    // and the formatted time before every ".", so "PICT0001.JPG"
                                    // with time "112233445566" becomes
                                    // "PICT0001_20112233_445566.JPG".
                                    new Thread(() -> {
                                        Log.e(TAG, "strFilePath:    in " + strFilePath + ";   ou: " + CamApplication.getSDFilePath() + "/DCIM/Camera/" + strName.replace(".", "_" + getDateTime(strTime) + "."));
                                        copyFile2(strFilePath, CamApplication.getSDFilePath() + "/DCIM/Camera/" + strName.replace(".", "_" + getDateTime(strTime) + "."), strName.replace(".", "_" + getDateTime(strTime) + "."));
                                        File outFile = new File(CamApplication.getSDFilePath() + "/DCIM/Camera/" + strName.replace(".", "_" + getDateTime(strTime) + "."));
                                        // The copy counts as successful only when the destination
                                        // exists with the same length as the source. Only then is
                                        // the source deleted on the UI thread and the save toast
                                        // shown.
                                        boolean copied = outFile.exists() && outFile.length() == new File(strFilePath).length();

                                        runOnUiThread(() -> {
                                            if (copied) {
                                                File file = new File(strFilePath);
                                                if (file.exists()) {
                                                    file.delete();
                                                }

                                                ToastUtils.showLong(getString(R.string.file_save_path));
                                            }

                                            // The dialog is dismissed and the status returns to
                                            // Completed whether or not the copy succeeded.
                                            if (m_DownloadDialog != null && m_DownloadDialog.isShowing()) {
                                                m_DownloadDialog.dismiss();
                                                m_DownloadDialog = null;
                                            }
                                            m_i32DownlaodStatus = DownloadFlag_Completed;
                                            m_bPendingGetThumbnail = false;
                                        });
                                    }).start();
                                }
                            } else {
                                // Progress branch: byte 1, read as a value from 0 to 255, is
                                // passed unchanged to the dialog's progress.
                                bIsCopingFile = false;
                                float f = 0x000000FF & pbyData[1];
                                int progress = (int) f;

                                if (m_DownloadDialog != null) {
                                    m_DownloadDialog.setMessage(getResources().getString(R.string.Downloading));
                                    m_DownloadDialog.setProgress(progress);
                                }
                                m_i32DownlaodStatus = DownloadFlag_Downloading;
                            }
                            break;
                        case 0x04:    // 动态更新缩略图
                            if (CommonValueUtils.totalRecordList.isEmpty()) {
                                m_bRunCreateGridViewDone = true;
                                break;
                            }

                            // Payload layout: file index as 16-bit little-endian, path length as
                            // 16-bit little-endian, then the path, with the length clamped to the
                            // bytes present as in the download reply.
                            if (pbyData == null || pbyData.length < 4) {
                                break;
                            }

                            int i32FileIndex = (0x000000FF & ((int) pbyData[0])) + ((0x000000FF & ((int) pbyData[1])) << 8);
                            int i32Len = (0x000000FF & ((int) pbyData[2])) + ((0x000000FF & ((int) pbyData[3])) << 8);
                            i32Len = Math.min(i32Len, pbyData.length - 4);

                            char[] strThumbnailFilePath = new char[i32Len];

                            Log.e(TAG, "GPSOCK_Playback_CMD_GetThumbnail:    --->   i32FileIndex: " + i32FileIndex + ";  i32Len:  " + i32Len);

                            if (i32Len > 0) {
                                strThumbnailFilePath[0] = '\0';
                            }

                            for (int i = 0; i < i32Len; i++)
                                strThumbnailFilePath[i] = (char) (0x000000FF & ((int) pbyData[i + 4]));

                            _i32GotThumbnailFileIndex = i32FileIndex;
                            _i32CommandIndex = i32CMDIndex;

                            // When thumbnails have been stopped, the reply is discarded: the
                            // command is aborted and the status requested instead.
                            if (bIsStopUpdateThumbnail) {
                                CamWrapper.getComWrapperInstance().GPCamAbort(_i32CommandIndex);
                                CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
                            } else {
                                // Synchronized on the shared record list. A reply is stored only
                                // if its record is still in GettingThumbnail, so a late reply for
                                // a record reset by startGetThumbnail is ignored.
                                synchronized (CommonValueUtils.totalRecordList) {
                                    if (_i32GotThumbnailFileIndex < CommonValueUtils.totalRecordList.size()) {
                                        RecordHashMap recordHashMap = CommonValueUtils.totalRecordList.get(_i32GotThumbnailFileIndex);
                                        if (recordHashMap.getFileStatus() == FileTag_FileGettingThumbnail) {
                                            recordHashMap.setThumbnailFilePath(String.valueOf(strThumbnailFilePath));
                                            recordHashMap.setFileStatus(FileTag_FileGotThumbnail);
                                            recordHashMap.setThumbnailFilePath(String.valueOf(strThumbnailFilePath));
                                            Log.e(TAG, "GPSOCK_Playback_CMD_GetThumbnail:    --->   i32FileIndex: " + i32FileIndex + " --> name:" + recordHashMap.getFileName() + " -->   LayoutPosition: " + recordHashMap.getLayoutPosition() + " ;  i32Len:  " + i32Len + "; MAPKEY_ThumbnailFilePath: " + String.valueOf(strThumbnailFilePath));
                                            // The flag plus the queued layout position tell
                                            // updateUiRunnable which rows to refresh; only the
                                            // photo queue is ever flushed.
                                            updateItemTag = true;
                                            if (recordHashMap.isPhoto()) {
                                                photoThumbnailGotList.add(recordHashMap.getLayoutPosition());
                                            } else if (recordHashMap.isNormalVideo()) {
                                                videoThumbnailGotList.add(recordHashMap.getLayoutPosition());
                                            } else if (recordHashMap.isLockVideo()) {
                                                lockThumbnailGotList.add(recordHashMap.getLayoutPosition());
                                            } else if (recordHashMap.isParkingVideo()) {
                                                parkThumbnailGotList.add(recordHashMap.getLayoutPosition());
                                            }
                                        }
                                    }
                                }
                            }

                            break;
                        case 0x08:    // 删除文件

                            Log.e(TAG, "文件删除成功！");
                            // The deleted file's position is handed to CommonValueUtils before the
                            // next delete is sent.
                            CommonValueUtils.deleteFileUpdateTotalFilePosition(selectedDeleteFilePosition);
                            requestDeleteRecord();
                            break;

                        case 0x03:   // 文件名列表

                            Log.e(TAG, "CamWrapper.GPSOCK_Playback_CMD_GetNameList： " + tortenia.com.geek.utils.StringUtils.printByteArrayHex(pbyData));

                            if (CommonValueUtils.totalRecordList.isEmpty()) {
                                m_bRunCreateGridViewDone = true;
                                Log.e(TAG, "totalRecordList == null break");
                                break;
                            }

                            // Needs at least three bytes: the start index as 16-bit little-endian
                            // and then a one-byte count.
                            if (pbyData == null || pbyData.length < 3) {
                                break;
                            }

                            _i32CommandIndex = i32CMDIndex;

                            int i32FileIndex2 = (0x000000FF & ((int) pbyData[0])) + ((0x000000FF & ((int) pbyData[1])) << 8);
                            int i32FileCount2 = (0x000000FF & ((int) pbyData[2]));

                            if (i32FileIndex2 == 0) {
                                startReadFileTime = System.currentTimeMillis();
                            }

                            // Clamps the count to the placeholders that exist. For example, with
                            // 300 records, start 295 and count 10, only 5 are read.
                            if (i32FileIndex2 + i32FileCount2 > CommonValueUtils.totalRecordList.size()) {
                                i32FileCount2 = CommonValueUtils.totalRecordList.size() - i32FileIndex2;
                            }
                            synchronized (CommonValueUtils.totalRecordList) {
                                String strName2 = "";
                                String strTime2 = "";
                                long i32Size2 = 0;
                                Log.e(TAG, "GetNameList: 准备开始打印:  i32FileIndex:  " + i32FileIndex2 + ";  本次获取文件信息的i32FileCount: " + i32FileCount2 + ";   总： " + CommonValueUtils.totalRecordList.size());
                                for (int i = i32FileIndex2; i < (i32FileCount2 + i32FileIndex2); i++) {
                                    byte[] bVideoTime = new byte[6];
                                    // The reply carries only the range; name, size and time are
                                    // read from the wrapper by index.
                                    strName2 = CamWrapper.getComWrapperInstance().GPCamGetFileName(i);
                                    if (strName2 == null) strName2 = "";

                                    RecordHashMap recordHashMap = CommonValueUtils.totalRecordList.get(i);
                                    recordHashMap.put(MAPKEY_FileName, strName2);

                                    // Masked to unsigned 32 bits, so a value returned as -1
                                    // becomes 4294967295.
                                    i32Size2 = CamWrapper.getComWrapperInstance().GPCamGetFileSize(i) & 0xFFFFFFFFL;

                                    recordHashMap.put(MAPKEY_FileSize, i32Size2);
                                    CamWrapper.getComWrapperInstance().GPCamGetFileTime(i, bVideoTime);
                                    StringBuilder strTime2_ = new StringBuilder();
                                    // Six bytes become twelve digits, each formatted as two
                                    // decimal places. Bytes {1, 2, 3, 4, 5, 6} give
                                    // "010203040506", the form that sorting and getDateTime rely
                                    // on.
                                    for (int m = 0; m < bVideoTime.length; m++) {
                                        strTime2_.append(String.format("%02d", bVideoTime[m]));
                                    }

                                    strTime2 = strTime2_.toString();

                                    recordHashMap.put(MAPKEY_FileTime, strTime2);
                                    // Only Init is promoted to Ready; a record whose thumbnail
                                    // work has already advanced keeps its status.
                                    if ((int) recordHashMap.get(MAPKEY_FileStatus) == FileTag_FileDeviceInit) {
                                        recordHashMap.put(MAPKEY_FileStatus, FileTag_FileDeviceReady);
                                    }
                                    recordHashMap.put(MAPKEY_ThumbnailFilePath, R.drawable.loading);

                                    CommonValueUtils.totalRecordList.set(i, recordHashMap);
                                    Log.e(TAG, i + " / " + CommonValueUtils.totalRecordList.size() + "  --->  Name: " + strName2 + "        Time: " + strTime2 + "        Size: " + i32Size2);

                                    // Writing the final index triggers categorizing. If no reply
                                    // ever covers the last index, handleAllDate never runs.
                                    if (i + 1 == CommonValueUtils.totalRecordList.size()) {
                                        Log.e(TAG, "读取完做后一条文件信息啦！ 耗时： " + (System.currentTimeMillis() - startReadFileTime) + "毫秒");
                                        handleAllDate();
                                    }
                                }
                            }
                            m_bRunCreateGridViewDone = false;
                            break;
                    }
                    break;
                case 0x04:        // Menu
                    Log.e(TAG, "GPSOCK_MODE_Menu ... ");
                    break;
            }
        }
        //------ Error Information ------//
        else if (i32Type == 3) {
            // Every error reply first replaces the loading animation with the list.
            hideLoadingAnim();

            switch (i32Mode) {
                case 0x03:
                    // A failed delete unselects its record, marks the batch as failed and
                    // continues the chain, so the remaining deletions still go out.
                    if (i32CMDID == 0x08) {
                        m_bPendingGetThumbnail = false;
                        Log.e(TAG, "文件删除失败");
                        selectedDeleteRecord.setSelected(false);
                        isDeleteFailed = true;
                        requestDeleteRecord();
                    }
                    break;
            }

            if (pbyData == null || pbyData.length < 2) {
                return;
            }
            // The error id is 16-bit little-endian; bytes F8, FF give 0xFFF8.
            int i32Error = (0x000000FF & ((int) pbyData[0])) + ((0x000000FF & ((int) pbyData[1])) << 8);        //Error ID
            switch (i32Error) {
                case 0xFFF9:
                    Log.e(TAG, "Error_GetFileListFail ... ");
                    break;
                case 0xFFF8:
                    Log.e(TAG, "Error_GetThumbnailFail ... ");
                    synchronized (CommonValueUtils.totalRecordList) {
                        // Marks the last requested record as broken only when no download is in
                        // progress. The thumbnail thread later shows the broken drawable and
                        // treats the record as finished.
                        if (_i32GettingThumbnailFileIndex >= 0 && _i32GettingThumbnailFileIndex < CommonValueUtils.totalRecordList.size()) {
                            if (m_i32DownlaodStatus == DownloadFlag_Completed) {
                                CommonValueUtils.totalRecordList.get(_i32GettingThumbnailFileIndex).setFileStatus(FileTag_FileBroken);
                            }
                        }
                    }
                    break;
                case 0xFFFE:
                    m_i32DownlaodStatus = DownloadFlag_Completed;
                    Log.e(TAG, "Error_InvalidCommand ... ");
                    break;
                case 0xFFFC:
                    Log.e(TAG, "Error_ModeError ... ");
                    break;
                case 0xFFFD:
                    m_i32DownlaodStatus = DownloadFlag_Completed;
                    Log.e(TAG, "Error_RequestTimeOut ... ");
                    break;
                case 0xFFF7:
                    Log.e(TAG, "Error_FullStorage ... ");
                    break;
                case 0xFFFB:
                    Log.e(TAG, "Error_NoStorage ... ");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonValueUtils.totalRecordList.clear();
                            CommonValueUtils.videoList.clear();
                            CommonValueUtils.photoList.clear();

                            ToastUtils.showShort(getString(R.string.No_File));
                        }
                    });
                    m_i32DownlaodStatus = DownloadFlag_Completed;
                    break;
                case 0xFFFA:
                    m_i32DownlaodStatus = DownloadFlag_Completed;
                    Log.e(TAG, "Error_WriteFail ... ");
                    break;
                case 0xFFC0:
                    Log.e(TAG, "Error_LostConnection ...");
                    break;
                case 0xFFC1:
                    Log.e(TAG, "Error_SocketClosed ... ");
                    // A closed socket ends the session and returns to MainActivity.
                    FinishToMainController();
                    break;
                case 0xFFFF:
                    Log.e(TAG, "Error_ServerIsBusy ... ");
                    // The busy error is tolerated 20 times. The 21st aborts the last command,
                    // requests the status, shows a toast and resets the count.
                    if (++_i32ErrorCount > 20) {
                        _i32ErrorCount = 0;
                        m_i32DownlaodStatus = DownloadFlag_Completed;
                        CamWrapper.getComWrapperInstance().GPCamAbort(_i32CommandIndex);
                        CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
                        Toast.makeText(GPRecordPhotoFileActivity.this, getResources().getString(R.string.Get_Thumbnail_Failed), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 0xFFF3:
                    Log.e(TAG, "Error_NoFile ...");
                    runOnUiThread(() -> {
                        CommonValueUtils.totalRecordList.clear();
                        CommonValueUtils.videoList.clear();
                        CommonValueUtils.photoList.clear();
                        // The toast is skipped for one specific COMMAND_URL value.
                        if (!CamWrapper.COMMAND_URL.equals("192.168.10.1")) {
                            Toast.makeText(this, getResources().getString(R.string.No_File), Toast.LENGTH_SHORT).show();
                        }
                    });

                    break;
            }
        }
    }

    /**
     * Swaps the loading animation for the tab bar and pager, and stops the animation as well as
     * hiding it.
     */
    private void hideLoadingAnim() {
        mBinding.rvTab.setVisibility(View.VISIBLE);
        mBinding.vpRecord.setVisibility(View.VISIBLE);
        mBinding.lavLoading.setVisibility(View.GONE);
        mBinding.lavLoading.cancelAnimation();
    }

    /**
     * Puts each record with a positive size into the first category whose predicate it meets;
     * records of size 0 are left out. It then sorts every list newest first, updates the fragment
     * on the UI thread and starts thumbnail fetching. It runs inside the name-list handler's lock
     * on the record list.
     */
    private void handleAllDate() {
        Log.e(TAG, "handleAllDate: " + CommonValueUtils.totalRecordList.size());
        for (RecordHashMap record : CommonValueUtils.totalRecordList) {
            if (!sMoreCamera) {
                // Case-insensitive: "MOVI2…" and "mov1…" match, but "PICT0…" does not, because
                // only digits 1 to 5 count.
                sMoreCamera = !TextUtils.isEmpty(record.getFileName()) && record.getFileName().matches("(?i)^(PICT|MOVI|MOV|PARK)[12345].*");
            }

            if (record.isPhoto() && record.getFileSize() > 0) {

                CommonValueUtils.photoList.add(record);
                continue;
            }
            if (record.isNormalVideo() && record.getFileSize() > 0) {
                //正常视频
                CommonValueUtils.videoList.add(record);
                continue;
            }
            if (record.isLockVideo() && record.getFileSize() > 0) {
                //锁定视频
                CommonValueUtils.lockList.add(record);
                continue;
            }
            if (record.isParkingVideo() && record.getFileSize() > 0) {
                //停车录制视频
                CommonValueUtils.parkList.add(record);
                continue;
            }
        }

        sortArrayListByTimeDesc(CommonValueUtils.photoList);
        sortArrayListByTimeDesc(CommonValueUtils.videoList);
        sortArrayListByTimeDesc(CommonValueUtils.lockList);
        sortArrayListByTimeDesc(CommonValueUtils.parkList);
        post(() -> {
            hideLoadingAnim();
            if (photoFragment != null) photoFragment.date2View();
        });
        startGetThumbnail();
    }

    /**
     * Disconnects from the camera and brings MainActivity to the top. CLEAR_TOP with SINGLE_TOP
     * finishes the activities above it and reuses the existing instance, and this screen then
     * finishes itself.
     */
    private void FinishToMainController() {
        Log.e(TAG, "Finish ...");
        CamWrapper.getComWrapperInstance().GPCamDisconnect();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // TabAdapter.OnTabListener 点击 Tab 切换条目
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        mBinding.vpRecord.setCurrentItem(position);
        startGetThumbnail();
        return true;
    }

    /**
     * Stops thumbnails, aborts the commands with indexes 3 and 4 as given, clears the queue, asks
     * for the status, and finishes 500 ms later.
     */
    private void exit() {
        stopGetThumbnail();
        CamWrapper.getComWrapperInstance().GPCamAbort(3);
        CamWrapper.getComWrapperInstance().GPCamAbort(4);
        CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
        CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
        postDelayed(GPRecordPhotoFileActivity.this::finish, 500);
    }

    /**
     * Streams the source in 1 KB chunks to two destinations at once: OutputPath, held in the
     * variable named inputFile, and the wrapper's default folder. It then asks the media scanner
     * to index the first one. Any exception is only logged, and the streams are closed only on the
     * success path.
     */
    private void copyFile2(String inputPath, String OutputPath, String fileName) {
        try {
            File inputFile;
            File outputFile;
            InputStream ins;

            inputFile = new File(OutputPath);
            outputFile = new File(CamWrapper.CamDefaultFolderName + "/" + fileName);

            // Earlier files at both destinations are deleted only while no download dialog exists.
            if (m_DownloadDialog == null) {
                inputFile.delete();
                outputFile.delete();
            }

            int count = 0;
            byte[] buffer = new byte[1024];
            ins = new FileInputStream(inputPath);
            OutputStream fout = new FileOutputStream(inputFile.getAbsoluteFile());
            OutputStream fout2 = new FileOutputStream(outputFile.getAbsoluteFile());
            while ((count = ins.read(buffer)) != -1) {
                fout.write(buffer, 0, count);
                fout2.write(buffer, 0, count);
            }
            ins.close();

            fout.flush();
            fout2.flush();
            fout.close();
            fout2.close();

            // The media scan broadcast makes the copied file visible to gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + inputFile.getAbsolutePath());
            intent.setData(uri);
            sendBroadcast(intent);
        } catch (FileNotFoundException ex) {
            Log.e(TAG, ex.getMessage());
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    /**
     * Each pass sleeps 50 ms while holding the lock on currentTabRecordList, then scans from index
     * 0 and acts on the first record that needs work before breaking. That keeps at most one
     * thumbnail request outstanding. The loop ends when the done flag or the stop flag is set.
     */
    class UpdateThumbnailRunnable implements Runnable {
        @Override
        public void run() {
            Log.e(TAG, "run  -->   m_bRunCreateGridViewDone:" + m_bRunCreateGridViewDone + "   bIsStopUpdateThumbnail:" + bIsStopUpdateThumbnail);
            while (!m_bRunCreateGridViewDone && !bIsStopUpdateThumbnail) {
                synchronized (currentTabRecordList) {
                    SystemClock.sleep(50);
                    m_bRunCreateGridViewDone = false;
                    // True only if every non-null record was already finished when it was checked.
                    // A record finished during this pass still counts as not done, so the next
                    // pass confirms completion.
                    boolean tempThumbnailDone = true;
                    for (int i = 0; i < currentTabRecordList.size(); i++) {
                        RecordHashMap map = currentTabRecordList.get(i);
                        if (map == null) {
                            continue;
                        }
                        if (map.getFileStatus() != FileTag_FileGotThumbnailEnd) {
                            tempThumbnailDone = false;
                            Log.e(TAG, "map.getFileStatus() =  " + map.getFileName() + " ---> " + map.getFileStatus() + " ---> " + map.getLayoutPosition() + " ---> _i32WaitGettingThumbnailCount:  " + _i32WaitGettingThumbnailCount);
                        }
                        // When the wrapper reports a new file and has no index for this position,
                        // the next playback list index is set and the thread waits 2 s. If the
                        // index is still -1 after that, the thread waits 200 ms and rescans.
                        if (map.getFileStatus() == FileTag_FileDeviceReady ||
                                map.getFileStatus() == FileTag_FileDeviceInit) {
                            if (CamWrapper.getComWrapperInstance().getIsNewFile()) {
                                if (-1 == CamWrapper.getComWrapperInstance().GPCamGetFileIndex(map.getFilePosition())) {
                                    Log.e(TAG, "Create GPCamSetNextPlaybackFileListIndex ...   -1 == CamWrapper.getComWrapperInstance().GPCamGetFileIndex(i))");
                                    CamWrapper.getComWrapperInstance().GPCamSetNextPlaybackFileListIndex(map.getFilePosition());
                                    SystemClock.sleep(2000);
                                }
                            }
                            if (-1 == CamWrapper.getComWrapperInstance().GPCamGetFileIndex(map.getFilePosition())) {
                                Log.e(TAG, "GPCamGetFileIndex -1 Thread.sleep 200 break！");
                                SystemClock.sleep(200);
                                break;
                            }

                            //  判断文件信息有没有读取成功
                            String fileName = map.getFileName();
                            // An empty name means the placeholder has not yet been filled by a
                            // name-list reply, and "Unknown" is also treated as unread, so the
                            // scan waits.
                            if (TextUtils.isEmpty(fileName) || "Unknown".equals(fileName)) {
                                Log.e(TAG, "获取缩略图：" + i + " -->  等待 ----- ，文件信息还未读取成功 ");
                                break;
                            }

                            if (TextUtils.isEmpty(fileName)) {
                                Log.e(TAG, "获取缩略图：" + i + " -->  等待 ----- ，文件信息还未读取成功 ");
                                break;
                            }
                            String thumbnailFilePaths = CamWrapper.CamDefaultFolderNameThumbnail + "/Thumbnail_" + fileName;
                            Log.e(TAG, "thumbnailFilePaths :" + thumbnailFilePaths);
                            // A cached thumbnail that is missing or empty is requested. The record
                            // is marked Getting and the scan breaks, so no second request is sent
                            // before a reply.
                            if (!FileUtils.isFileExists(thumbnailFilePaths) || FileUtils.getLength(thumbnailFilePaths) <= 0) {
                                m_isSleepGetP = true;

                                Log.e(TAG, " fileName:" + fileName + map.getFileTime() + "  --> 不存在，去获取  --> 获取缩略图： GPCamSendGetFileThumbnail： " + map.getFilePosition());
                                CamWrapper.getComWrapperInstance().GPCamSendGetFileThumbnail(map.getFilePosition());
                                _i32GettingThumbnailFileIndex = map.getFilePosition();

                                map.setFileStatus(FileTag_FileGettingThumbnail);
                                break;
                            } else {
                                map.setFileStatus(FileTag_FileGotThumbnailEnd);
                                Log.e(TAG, " fileName:" + fileName + map.getFileTime() + "  --> 存在 ");

                                // The last record finishing from the cache ends the thread.
                                if (i == currentTabRecordList.size() - 1) {
                                    bIsStopUpdateThumbnail = true;
                                    m_bRunCreateGridViewDone = true;
                                }
                            }
                        } else if (map.getFileStatus() == FileTag_FileGettingThumbnail) {
                            // Each pass spent waiting on the request counts. At 70 passes, roughly
                            // 3.5 s of sleeps, the record goes back to Ready so the next pass
                            // re-requests it, and the counter keeps climbing. At 120 the thread
                            // gives up, marks the record finished and resets the counter.
                            ++_i32WaitGettingThumbnailCount;

                            // 等待过久先恢复为可重新获取，仍无结果则跳过此文件
                            if (_i32WaitGettingThumbnailCount >= 70) {
                                if (_i32WaitGettingThumbnailCount >= 120) {
                                    Log.d(TAG, " _i32WaitGettingThumbnailCount>= 120 下载失败直接下载下一张图： map.getFileStatus() =  " + map.getFileName() + " ---> " + map.getFileStatus() + " ---> " + map.getLayoutPosition());
                                    _i32WaitGettingThumbnailCount = 0;

                                    map.setFileStatus(FileTag_FileGotThumbnailEnd);
                                    break;
                                }
                                if (_i32WaitGettingThumbnailCount == 70) {
                                    map.setFileStatus(FileTag_FileDeviceReady);
                                    Log.d(TAG, " _i32WaitGettingThumbnailCount=70 恢复重新下载状态： map.getFileStatus() =  " + map.getFileName() + " ---> " + map.getFileStatus() + " ---> " + map.getLayoutPosition());
                                }

                            }
                            break;
                        } else if (map.getFileStatus() == FileTag_FileGotThumbnail) {
                            // A reply has been stored. The record is marked finished and the scan
                            // continues to later records in the same pass, since there is no break
                            // here.
                            _i32WaitGettingThumbnailCount = 0;
                            map.setFileStatus(FileTag_FileGotThumbnailEnd);
                            _i32GotThumbnailFileIndex = i;

                            if (i == currentTabRecordList.size() - 1) {
                                m_bRunCreateGridViewDone = true;
                            } else {
                                m_bRunCreateGridViewDone = false;
                            }
                        } else if (map.getFileStatus() == FileTag_FileBroken) {
                            // A failed thumbnail shows the broken drawable and counts as finished,
                            // so it is not requested again.
                            map.setThumbnailFilePath(R.drawable.broken);
                            map.setFileStatus(FileTag_FileGotThumbnailEnd);
                            _i32GotThumbnailFileIndex = i;

                            if (i == currentTabRecordList.size() - 1) {
                                m_bRunCreateGridViewDone = true;
                            } else {
                                m_bRunCreateGridViewDone = false;
                            }
                        }
                        // When this flag is set, the current scan stops and the flag is cleared.
                        if (m_bScrollStateIDLE) {
                            m_bScrollStateIDLE = false;
                            break;

                        }
                    }
                    if (tempThumbnailDone) {
                        Log.e(TAG, "tempThumbnailDone 所有缩略图已加载完成");
                        m_bRunCreateGridViewDone = true;
                    }
                }

            }
            Log.e(TAG, "m_UpdateThumbnailThread = null");
            // Cleared by the thread itself, so updateUiRunnable can stop polling and
            // startGetThumbnail sees that no thread is running.
            m_UpdateThumbnailThread = null;
        }
    }

    // 设置消息
    @SuppressLint("HandlerLeak")
    private Handler m_FromWrapperHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle b;
            switch (msg.what) {
                case 0:
                    b = msg.getData();
                    ParseGPCamStatus(b);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        // The title bar's right button toggles edit mode, and its label reads cancel or select to
        // match.
        toggleEditMode();
    }

    @Override
    public void onBackPressed() {
        Log.e(TAG, "onBackPressed ...");
        // Back first leaves edit mode; only a back press outside edit mode stops the camera
        // commands and closes the screen.
        if (isEditMode) {
            toggleEditMode();
            return;
        }
        exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the keep-screen-on flag set in initView.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Drops queued status messages before the handler is released, so none reach the destroyed
        // activity.
        m_FromWrapperHandler.removeCallbacksAndMessages(null);
        m_FromWrapperHandler = null;
    }
}
