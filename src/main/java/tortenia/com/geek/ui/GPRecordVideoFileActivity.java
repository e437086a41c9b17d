/*
 * Runs the screen that lists the camera's recordings and handles loading them, fetching their
 * thumbnails, deleting them and copying downloads, all through CamWrapper. After an 800 ms delay,
 * initView switches the camera mode and asks for the full file list. Each reply reaches
 * m_FromWrapperHandler, which passes it to ParseGPCamStatus. That method turns the file count into
 * placeholder records in CommonValueUtils.totalRecordList and fills them from name-list replies.
 * When the last record is filled, handleAllDate splits the records into sorted category lists and
 * starts a background thread that requests one thumbnail at a time. On the main thread,
 * updateUiRunnable refreshes the changed rows about every 1.2 s, and deletions run one command at
 * a time, each reply triggering the next.
 */
package tortenia.com.geek.ui;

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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class GPRecordVideoFileActivity extends AppActivity implements ViewPager.OnPageChangeListener, TabAdapter.OnTabListener {


    /**
     * Toggled by the title's right button and by back; it switches the title text, the bottom edit
     * bar and the fragment's selection mode together.
     */
    private boolean isEditMode = false;

    /**
     * Leaving edit mode also clears select-all, so the next time edit mode is entered nothing
     * starts selected.
     */
    private void toggleEditMode() {
        isEditMode = !isEditMode;
        if (!isEditMode) {
            isSelectAllStatus = false;
        }
        setRightTitle(isEditMode ? R.string.cancel : R.string.select);
        // 显示/隐藏底部编辑栏
        mBinding.clBottomTab.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // initView adds one fragment, so page 0 is the only page whose fragment is told about the
        // mode change.
        if (mBinding.vpRecord.getCurrentItem() == 0) {
            videoRecordFragment.setEditMode(isEditMode, isSelectAllStatus);
        }
    }

    @Override
    protected void initListener() {
        // Delete goes through three checks in order: page 2 is refused with a toast, an empty
        // selection is refused, and anything else opens a confirmation dialog.
        mBinding.ivDelete.setOnClickListener(v -> {

            if (mBinding.vpRecord.getCurrentItem() == 2) {
                ToastUtils.showLong(R.string.file_not_delete);
                return;
            }
            // This call also refreshes CommonValueUtils.currentSelectedRecordList from the
            // adapter. requestDeleteRecord later uses up that same list.
            List<RecordHashMap> selectedItems = getSelectedRecordList();
            if (selectedItems.isEmpty()) {
                ToastUtils.showLong(R.string.Select_file);
                return;
            }
            handleDeleteRecords();
        });

        // Download needs a selection. Once the storage permission callback runs,
        // GPDownloadActivity is started with no extras. The selection stays in the shared list
        // that getSelectedRecordList has just filled.
        mBinding.ivDownload.setOnClickListener(v -> {
            List<RecordHashMap> selectedItems = getSelectedRecordList();
            if (selectedItems.isEmpty()) {
                ToastUtils.showLong(R.string.Select_file);
                return;
            }
            AppPermissionManager.requestStorage(this, (permissions, all) -> {
                startActivity(GPDownloadActivity.class);
            });

        });
        // Select-all flips a flag and passes both flags to the fragment. toggleEditMode clears the
        // flag when edit mode ends.
        mBinding.ivSelectAll.setOnClickListener(v -> {
            isSelectAllStatus = !isSelectAllStatus;

            if (mBinding.vpRecord.getCurrentItem() == 0) {
                videoRecordFragment.setEditMode(isEditMode, isSelectAllStatus);
            }
        });

    }


    private boolean isSelectAllStatus = false;

    /**
     * On confirm, the thumbnail loop is stopped and the wrapper's queued commands are cleared
     * before the first delete is sent. A progress dialog stays up until requestDeleteRecord finds
     * the list empty.
     */
    private void handleDeleteRecords() {
        new MessageDialog.Builder(this)
                .setMessage(R.string.delete_hint_dialog)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(dialog -> {
                    // 停止获取全局缩略图
                    if (!bIsStopUpdateThumbnail) {
                        stopGetThumbnail();
                    }

                    CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
                    showDialog();
                    requestDeleteRecord();
                }).show();

    }

    /**
     * One step of a chain that deletes files one at a time. Each call removes the head of the
     * shared selection list and sends a single delete command. ParseGPCamStatus calls back here
     * when the reply comes, either on success (CmdID 8) or on failure (error type 3, mode 3, CmdID
     * 8). For three selected files this runs four times: three sends, then the final pass on an
     * empty list.
     */
    private void requestDeleteRecord() {
        if (CommonValueUtils.currentSelectedRecordList.isEmpty()) {
            Log.e(TAG, "删除队列为空，已全部删除");
            // The final pass closes the progress dialog, shows one toast for the whole batch,
            // removes the deleted rows, leaves edit mode and restarts the thumbnail loop.
            post(() -> {
                hideDialog();
                // A single failed file in the batch makes the toast report failure. The flag is
                // then reset for the next batch.
                ToastUtils.showShort(isDeleteFailed ? R.string.fail : R.string.success);
                isDeleteFailed = false;
                if (getSelectedFragmentAdapter() != null) {

                    // deleteSelectedItems removes only the rows still selected, and the failure
                    // branch unselects the records that could not be deleted.
                    getSelectedFragmentAdapter().deleteSelectedItems();
                }
                toggleEditMode();
                startGetThumbnail();
            });
            return;
        }

        // remove(0) takes the files in selection order. Because the list shrinks on every step,
        // the chain is sure to reach the empty case.
        RecordHashMap selectedItem = CommonValueUtils.currentSelectedRecordList.remove(0);
        if (selectedItem != null) {

            // The success branch passes this position to deleteFileUpdateTotalFilePosition once
            // the camera confirms the delete.
            selectedDeleteFilePosition = selectedItem.getFilePosition();
            selectedDeleteRecord = selectedItem;
            // fileName2 is only written to the log, next to the record's own name, so the two can
            // be compared.
            String fileName2 = CamWrapper.getComWrapperInstance().GPCamGetFileName(selectedDeleteFilePosition);
            Log.e(TAG, "调用删除文件开始执行： " + selectedItem.getFilePosition() + " --> " + selectedItem.getFileName() + " --> fileName2: " + fileName2);
            CamWrapper.getComWrapperInstance().GPCamSendDeleteFile(selectedItem.getFilePosition());
            try {
                // The cached thumbnail uses the same "Thumbnail_" + name pattern that the
                // thumbnail loop checks. The canonical-path check keeps the delete inside the
                // thumbnail folder. Any exception is ignored so the delete chain goes on.
                String thumbnailPath = CamWrapper.CamDefaultFolderNameThumbnail + "/Thumbnail_" + selectedItem.getFileName();
                if (isInsideFolder(CamWrapper.CamDefaultFolderNameThumbnail, new File(thumbnailPath))) {
                    FileUtils.delete(thumbnailPath);
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * On page 0 the shared list is rebuilt from the adapter's current selection. On any other page
     * it is returned unchanged with whatever it already holds.
     */
    private List<RecordHashMap> getSelectedRecordList() {
        if (mBinding.vpRecord.getCurrentItem() == 0) {
            CommonValueUtils.currentSelectedRecordList.clear();
            CommonValueUtils.currentSelectedRecordList.addAll(videoRecordFragment.getGpRecordAdapter().getSelectedItems());
        }
        return CommonValueUtils.currentSelectedRecordList;
    }

    /**
     * Returns null for pages other than 0, so every caller checks for null before using it.
     */
    private GPRecordAdapter getSelectedFragmentAdapter() {
        if (mBinding.vpRecord.getCurrentItem() == 0) {
            return videoRecordFragment.getGpRecordAdapter();
        }
        return null;
    }

    private GpRecordFileActivityBinding mBinding;

    /**
     * Inflates the view binding and gives its root to the base class as the layout. The other
     * callbacks all use mBinding.
     */
    @Override
    public Object setLayout() {
        mBinding = GpRecordFileActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * Makes sure every shared static list exists, then empties them all, along with the
     * per-category thumbnail lists, so a new visit starts blank. currentTabRecordList points at
     * videoList to match page 0. sMoreCamera is reset so handleAllDate can work it out again.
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
        currentTabRecordList = CommonValueUtils.videoList;
        sMoreCamera = false;

    }

    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private GPRecordVideoFragment videoRecordFragment;

    @Override
    public void initView() {

        // The screen is kept on while files and thumbnails load. onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setTitle(R.string.main_file_video);
        // 初始化适配器
        mPagerAdapter = new FragmentPagerAdapter<>(this);

        // 添加Fragment
        videoRecordFragment = GPRecordVideoFragment.newInstance();
        mPagerAdapter.addFragment(videoRecordFragment);

        // 设置适配器
        mBinding.vpRecord.setAdapter(mPagerAdapter);
        // 添加页面变化监听
        mBinding.vpRecord.addOnPageChangeListener(this);
        // The tab strip starts hidden, and hideLoadingAnim makes it visible once the first reply
        // arrives.
        mBinding.rvTab.setVisibility(View.GONE);

        // The static flag is read only here, so changing it later does not update the delete
        // button.
        mBinding.ivDelete.setVisibility(sCanDeleteSDFile ? View.VISIBLE : View.GONE);
        //延迟800ms后切换模式并获取文件列表
        postDelayed(() -> {
            // The mode switch and the full-list request are sent together after the delay. Their
            // replies reach the handler that onResume registered.
            CamWrapper.getComWrapperInstance().GPCamSendSetMode(2);
            CamWrapper.getComWrapperInstance().GPCamSendGetFullFileList();
        }, 800);
    }

    /**
     * 页面滚动状态改变时回调
     *
     * @param state ViewPager.SCROLL_STATE_IDLE 停止滑
     *              ViewPager.SCROLL_STATE_DRAGGING 拖动
     *              ViewPager.SCROLL_STATE_SETTLING 固定
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }


    /**
     * Restarts the thumbnail loop for the current page's list and does nothing when there are no
     * records. Records stuck in the "getting" state go back to the initial state so they are
     * requested again. A running loop is told to stop, and its reference is dropped. After 1000 ms
     * startThumbnailRunnable starts a new loop, and after 1500 ms the UI refresh begins.
     */
    public void startGetThumbnail() {
        if (CommonValueUtils.totalRecordList.isEmpty()) {
            Log.e(TAG, "startGetThumbnail --> totalRecordList = null  不启动读取缩略图");
            return;
        }
        for (RecordHashMap item : CommonValueUtils.totalRecordList) {
            if (item.getFileStatus() == FileTag_FileGettingThumbnail) {//获取中的状态重置为初始状态
                item.setFileStatus(FileTag_FileDeviceInit);
            }
        }


        // The old thread is not interrupted; it ends at its next check of bIsStopUpdateThumbnail.
        if (m_UpdateThumbnailThread != null) {
            bIsStopUpdateThumbnail = true;
            m_UpdateThumbnailThread = null;
        }

        postDelayed(startThumbnailRunnable, 1000);
        postDelayed(updateUiRunnable, 1500);
    }

    /**
     * Cancels the pending delayed start and the UI refresh, and asks the loop to leave at its next
     * loop check. A sleep already in progress, which can last up to 2000 ms, finishes first.
     */
    public void stopGetThumbnail() {
        removeCallbacks(startThumbnailRunnable);
        bIsStopUpdateThumbnail = true;
        removeCallbacks(updateUiRunnable);
    }

    /**
     * 文件按时间降序
     */
    public void sortArrayListByTimeDesc(ArrayList<RecordHashMap> mArrayList) {
        mArrayList.sort((o1, o2) -> {
            String str1 = o1.getFileTime();
            String str2 = o2.getFileTime();
            // 直接比较字符串
            return str2.compareTo(str1); // 降序
        });
    }


    /**
     * Makes a date-time label from the first 12 characters: "20" is placed before them, and an
     * underscore goes after the sixth. For example, "123456789012" gives "20123456_789012". Null,
     * empty or shorter input gives "".
     */
    public String getDateTime(String fileTime) {
        if (!TextUtils.isEmpty(fileTime) && fileTime.length() >= 12) {
            StringBuilder sb = new StringBuilder();
            sb.append("20");
            sb.append(fileTime.substring(0, 2));
            sb.append(fileTime.substring(2, 4));
            sb.append(fileTime.substring(4, 6));
            sb.append("_");
            sb.append(fileTime.substring(6, 8));
            sb.append(fileTime.substring(8, 10));
            sb.append(fileTime.substring(10, 12));
            return sb.toString();
        }

        return "";
    }


    /**
     * Status values for each record as it moves toward a thumbnail. DeviceInit is a placeholder,
     * DeviceReady means its name has been read, GettingThumbnail means a request is out,
     * GotThumbnail means a reply has been stored, and GotThumbnailEnd means it is finished. Broken
     * is set by a failed thumbnail fetch and then becomes End with a broken image.
     */
    private static final int FileTag_FileDeviceInit = 160;
    private static final int FileTag_FileDeviceReady = 161;
    private static final int FileTag_FileGettingThumbnail = 162;
    private static final int FileTag_FileGotThumbnail = 163;
    private static final int FileTag_FileDownload = 164;
    private static final int FileTag_FilePalying = 165;
    private static final int FileTag_FileBroken = 166;
    private static final int FileTag_FileGotThumbnailEnd = 167;
    /**
     * When true, this static flag ends the thumbnail loop. It also lets updateUiRunnable stop
     * rescheduling once the thread reference is null.
     */
    private static boolean m_bRunCreateGridViewDone = false;
    public static boolean sCanDeleteSDFile = true;
    public static int sDevType = -1;
    /**
     * handleAllDate sets this to true when any file name matches its camera-prefix pattern.
     * initData resets it.
     */
    public static boolean sMoreCamera = false;
    public static final int DownloadFlag_Init = 0;
    public static final int DownloadFlag_Downloading = 1;
    public static final int DownloadFlag_Stopping = 2;
    public static final int DownloadFlag_Completed = 3;
    /**
     * Set by raw-data and error replies. A thumbnail-failure error marks a record Broken only
     * while this is Completed.
     */
    private static int m_i32DownlaodStatus = DownloadFlag_Completed;
    /**
     * The file position of the last thumbnail request, set by the loop. The thumbnail-failure
     * error uses it to find the record; -1 means no request has been made.
     */
    private static int _i32GettingThumbnailFileIndex = -1;

    /**
     * Layout positions of records whose thumbnails arrived since the last UI refresh, one list per
     * category. updateUiRunnable reads only the video list.
     */
    private static ArrayList<Integer> photoThumbnailGotList = new ArrayList();
    private static ArrayList<Integer> videoThumbnailGotList = new ArrayList();
    private static ArrayList<Integer> lockThumbnailGotList = new ArrayList();
    private static ArrayList<Integer> parkThumbnailGotList = new ArrayList();
    private static boolean updateItemTag;
    /**
     * Keys written straight into RecordHashMap entries by the name-list and raw-data branches.
     */
    private final String MAPKEY_ThumbnailFilePath = "ThumbnailFilePath";
    private final String MAPKEY_FileName = "FileName";
    private final String MAPKEY_FileSize = "FileSize";
    private final String MAPKEY_FileTime = "FileTime";
    private final String MAPKEY_FileStatus = "FileStatus";
    /**
     * Raw-data replies update and dismiss this dialog only when it is non-null. copyFile2 also
     * checks it to decide whether to delete old targets.
     */
    private static ProgressDialog m_DownloadDialog;
    private static boolean m_bPendingGetThumbnail = false;
    private static boolean m_isSleepGetP = false;
    /**
     * The thread clears this static reference itself when it exits. updateUiRunnable treats null
     * as a sign that the loop is over.
     */
    private static Thread m_UpdateThumbnailThread;
    /**
     * The index of the most recent reply of certain kinds, passed to GPCamAbort when a thumbnail
     * reply comes after a stop or when busy errors build up.
     */
    private int _i32CommandIndex = 0;
    /**
     * The thumbnail loop polls this flag. While it is true, thumbnail replies are aborted instead
     * of stored.
     */
    private boolean bIsStopUpdateThumbnail = false;
    private int _i32GotThumbnailFileIndex = -1;
    Queue<Pair<Integer, String>> deleteFileQueue = new LinkedList<>();
    private boolean bIsCopingFile = false;
    private String strFilePath;
    private int m_iDeleteSDposition = -1;
    /**
     * Counts busy errors. It is reset only when it passes 20.
     */
    private int _i32ErrorCount = 0;
    /**
     * Set when the name-list batch starting at index 0 arrives, and used only to log how long
     * reading all file info took.
     */
    private long startReadFileTime;

    /**
     * Background thumbnail loop. Each pass holds the lock on the current list, sleeps 50 ms and
     * scans from the start. It acts on the first record that needs work and usually breaks there,
     * so at most one request is out at a time and later records wait. It runs until a pass finds
     * everything done or the stop flag is set.
     */
    class UpdateThumbnailRunnable implements Runnable {
        @Override
        public void run() {
            Log.e(TAG, "run  -->   m_bRunCreateGridViewDone:" + m_bRunCreateGridViewDone + "   bIsStopUpdateThumbnail:" + bIsStopUpdateThumbnail);
            RecordHashMap map;

            while (!m_bRunCreateGridViewDone && !bIsStopUpdateThumbnail) {

                // startThumbnailRunnable may replace currentTabRecordList, so each pass locks and
                // scans whichever list the field holds at that moment.
                synchronized (currentTabRecordList) {

                    SystemClock.sleep(50);
                    m_bRunCreateGridViewDone = false;
                    // Stays true only if every record checked in this pass is already at
                    // GotThumbnailEnd. Any other status clears it.
                    boolean tempThumbnailDone = true;
                    for (int i = 0; i < currentTabRecordList.size(); i++) {

                        map = currentTabRecordList.get(i);
                        if (map != null) {
                            if (map.getFileStatus() != FileTag_FileGotThumbnailEnd) {
                                Log.e(TAG, "map.getFileStatus() =  " + map.getFileName() + " ---> " + map.getFileStatus() + " ---> " + map.getLayoutPosition() + " ---> _i32WaitGettingThumbnailCount:  " + _i32WaitGettingThumbnailCount);
                                tempThumbnailDone = false;
                            }
                            // For records not yet requested, the wrapper must know the file's
                            // index. If it reports a new file with no index, it is told to move
                            // its playback list to this position, followed by a 2 s wait. If there
                            // is still no index, the pass waits 200 ms and starts again.
                            if ((map.getFileStatus() == FileTag_FileDeviceReady || map.getFileStatus() == FileTag_FileDeviceInit)) {
                                if (CamWrapper.getComWrapperInstance().getIsNewFile() &&
                                        -1 == CamWrapper.getComWrapperInstance().GPCamGetFileIndex(map.getFilePosition())) {
                                    Log.e(TAG, "Create GPCamSetNextPlaybackFileListIndex ...   -1 == CamWrapper.getComWrapperInstance().GPCamGetFileIndex(i))");
                                    CamWrapper.getComWrapperInstance().GPCamSetNextPlaybackFileListIndex(map.getFilePosition());
                                    SystemClock.sleep(2000);
                                }
                                if (-1 == CamWrapper.getComWrapperInstance().GPCamGetFileIndex(map.getFilePosition())) {
                                    Log.e(TAG, "GPCamGetFileIndex -1 Thread.sleep 200 break！");
                                    SystemClock.sleep(200);
                                    break;
                                }
                                String fileName = map.getFileName();
                                // Placeholders still have an empty name, and "Unknown" is treated
                                // the same way, so the pass stops here until a name-list reply
                                // fills the record.
                                if (!TextUtils.isEmpty(fileName) && !"Unknown".equals(fileName)) {
                                    if (!TextUtils.isEmpty(fileName)) {
                                        String thumbnailFilePaths = CamWrapper.CamDefaultFolderNameThumbnail + "/" + "Thumbnail_" + fileName;
                                        Log.e(TAG, "thumbnailFilePaths :" + thumbnailFilePaths);
                                        // A missing or empty cached file leads to one request; the
                                        // record is marked as getting, and the pass breaks. An
                                        // existing file marks the record finished at once. If that
                                        // record is the last one, the loop ends.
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

                                            if (i == currentTabRecordList.size() - 1) {
                                                bIsStopUpdateThumbnail = true;
                                                m_bRunCreateGridViewDone = true;
                                            }
                                        }
                                    } else {
                                        Log.e(TAG, "获取缩略图：" + i + " -->  等待 ----- ，文件信息还未读取成功 ");
                                        break;
                                    }
                                } else {
                                    Log.e(TAG, "获取缩略图：" + i + " -->  等待 ----- ，文件信息还未读取成功 ");
                                    break;
                                }

                            } else if (map.getFileStatus() == FileTag_FileGotThumbnail) {
                                _i32WaitGettingThumbnailCount = 0;
                                map.setFileStatus(FileTag_FileGotThumbnailEnd);
                                _i32GotThumbnailFileIndex = i;

                                // The done flag is set only when the finished record is at the
                                // last index. Otherwise it stays false so the loop keeps going.
                                if (_i32GotThumbnailFileIndex == currentTabRecordList.size() - 1) {
                                    m_bRunCreateGridViewDone = true;
                                } else {
                                    m_bRunCreateGridViewDone = false;
                                }
                            } else if (map.getFileStatus() == FileTag_FileGettingThumbnail) {

                                // 等待次数过多时先重置为可获取，再多则放弃这一张
                                _i32WaitGettingThumbnailCount++;
                                if (_i32WaitGettingThumbnailCount >= 70) {
                                    if (_i32WaitGettingThumbnailCount >= 120) {
                                        Log.d(TAG, " _i32WaitGettingThumbnailCount>= 120 下载失败直接下载下一张图： " +
                                                "map.getFileStatus() =  " + map.getFileName() + " ---> " + map.getFileStatus() + " ---> " + map.getLayoutPosition());
                                        _i32WaitGettingThumbnailCount = 0;
                                        map.setFileStatus(FileTag_FileGotThumbnailEnd);
                                        break;
                                    } else if (_i32WaitGettingThumbnailCount == 70) {
                                        map.setFileStatus(FileTag_FileDeviceReady);
                                        Log.d(TAG, " _i32WaitGettingThumbnailCount=70 恢复重新下载状态： " +
                                                "map.getFileStatus() =  " + map.getFileName() + " ---> " + map.getFileStatus() + " ---> " + map.getLayoutPosition());
                                    }
                                }

                                // Breaking here keeps each pass on the pending record, so the
                                // records after it wait until it is resolved.
                                break;
                            } else if (map.getFileStatus() == FileTag_FileBroken) {

                                map.setThumbnailFilePath(R.drawable.broken);
                                map.setFileStatus(FileTag_FileGotThumbnailEnd);
                                _i32GotThumbnailFileIndex = i;
                                if (_i32GotThumbnailFileIndex == currentTabRecordList.size() - 1) {
                                    m_bRunCreateGridViewDone = true;
                                } else {
                                    m_bRunCreateGridViewDone = false;
                                }
                            }

                            // When this flag is set, the pass stops after the current record, and
                            // the flag is cleared here.
                            if (m_bScrollStateIDLE) {
                                m_bScrollStateIDLE = false;
                                break;
                            }
                        }


                    }
                    if (tempThumbnailDone) {
                        Log.e(TAG, "tempThumbnailDone 所有缩略图已加载完成");
                        m_bRunCreateGridViewDone = true;
                    }
                }
            }
            Log.e(TAG, "m_UpdateThumbnailThread = null");

            // Clearing the static reference, together with the done flag, lets updateUiRunnable
            // stop rescheduling itself.
            m_UpdateThumbnailThread = null;
        }
    }

    /**
     * The list the thumbnail loop scans, chosen by page in startThumbnailRunnable. It is also the
     * object the loop locks.
     */
    private ArrayList<RecordHashMap> currentTabRecordList = new ArrayList<>();

    /**
     * Runs on the main thread. When new thumbnails have arrived, it tells the video fragment to
     * redraw the span from the first to the last collected layout position. For example, [4, 5, 6]
     * gives notifyItemRangeChanged(4, 3). It then posts itself again 1.2 s later until the loop
     * has ended.
     */
    private Runnable updateUiRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "updateUiRunnable:  bIsStopUpdateThumbnail: " + bIsStopUpdateThumbnail + " --> " + "updateItemTag: " + updateItemTag + " --> " + "videoThumbnailGotList: " + videoThumbnailGotList + " --> " + "photoThumbnailGotList: " + photoThumbnailGotList + " -->  " + "pager: " + mBinding.vpRecord.getCurrentItem());

            if (updateItemTag) {
                updateItemTag = false;

                if (!videoThumbnailGotList.isEmpty() && videoRecordFragment != null) {
                    int startPosition = videoThumbnailGotList.get(0);
                    int endPosition = videoThumbnailGotList.get(videoThumbnailGotList.size() - 1);
                    int itemCount = endPosition - startPosition + 1;
                    videoRecordFragment.notifyItemRangeChanged(startPosition, itemCount);
                    videoThumbnailGotList.clear();
                }
            }

            // The refresh stops only when the thread has cleared its reference and the done flag
            // is set. As long as either condition is unmet, it keeps rescheduling.
            if (m_UpdateThumbnailThread == null && m_bRunCreateGridViewDone) {
                return;
            }
            postDelayed(this, 1200);
        }
    };
    public Runnable startThumbnailRunnable = () -> {
        bIsStopUpdateThumbnail = false;
        m_bRunCreateGridViewDone = false;
        // Page 0 maps to videoList, 1 to photoList, 2 to lockList, 3 to parkList, and any other
        // value to videoList. With the single fragment, the current item is always 0.
        currentTabRecordList = (mBinding.vpRecord.getCurrentItem() == 0) ? CommonValueUtils.videoList : (mBinding.vpRecord.getCurrentItem() == 1) ? CommonValueUtils.photoList : (mBinding.vpRecord.getCurrentItem() == 2) ? CommonValueUtils.lockList : (mBinding.vpRecord.getCurrentItem() == 3) ? CommonValueUtils.parkList : CommonValueUtils.videoList;
        m_UpdateThumbnailThread = new Thread(new UpdateThumbnailRunnable());
        m_UpdateThumbnailThread.start();
    };


    /**
     * Handles every wrapper reply on the handler's thread. Type 3 carries error replies; type 2
     * with mode 3 carries playback replies, chosen by CmdID. Two-byte values are read low byte
     * first: bytes 0x05, 0x01 give 5 + (1 << 8) = 261.
     */
    private void ParseGPCamStatus(Bundle StatusBundle) {
        // Replies that arrive after the activity has started finishing are dropped.
        if (isFinishing() || isDestroyed()) {
            // Activity已经结束时不再处理
            return;
        }

        int i32CMDIndex = StatusBundle.getInt("CmdIndex");
        int i32Type = StatusBundle.getInt("CmdType");
        int i32Mode = StatusBundle.getInt("CmdMode");
        int i32CMDID = StatusBundle.getInt("CmdID");
        int i32DataSize = StatusBundle.getInt("DataSize");
        byte[] pbyData = StatusBundle.getByteArray("Data");

        Log.e(TAG, "i32CMDIndex = " + i32CMDIndex +
                ", i32Type = " + i32Type +
                ", i32Mode = " + i32Mode +
                ", i32CMDID = " + i32CMDID +
                ", i32DataSize = " + i32DataSize +
                "; pbyData:  " + StringUtils.byteArrayToHex(pbyData));

        switch (i32Type) {
            case 3:
                hideLoadingAnim();
                // A failed delete unselects its record so the row stays, marks the batch as failed
                // and moves the chain on. The error code below is still read afterwards.
                if (i32Mode == 3 && i32CMDID == 8) {
                    m_bPendingGetThumbnail = false;
                    Log.e(TAG, "文件删除失败");
                    selectedDeleteRecord.setSelected(false);
                    isDeleteFailed = true;
                    requestDeleteRecord();
                }

                // For example, bytes 0xFE, 0xFF give 0xFFFE, which the switch logs as an invalid
                // command.
                int i32ErrorCode = (pbyData[0] & 0xFF) + ((pbyData[1] & 0xFF) << 8);
                switch (i32ErrorCode) {
                    case 0xFFFE:
                        Log.e(TAG, "Error_InvalidCommand ... ");
                        m_i32DownlaodStatus = DownloadFlag_Completed;
                        break;
                    case 0xFFFD:
                        Log.e(TAG, "Error_RequestTimeOut ... ");
                        m_i32DownlaodStatus = DownloadFlag_Completed;
                        break;
                    case 0xFFC0:
                        Log.e(TAG, "Error_LostConnection ...");
                        break;
                    case 0xFFC1:
                        Log.e(TAG, "Error_SocketClosed ... ");
                        // A closed socket disconnects and sends the user back to MainActivity.
                        FinishToMainController();
                        break;
                    // After more than 20 busy replies since the last reset, the last recorded
                    // command is aborted, a status request is sent and a toast is shown. The
                    // counter then starts again.
                    case 0xFFFF:
                        Log.e(TAG, "Error_ServerIsBusy ... ");
                        _i32ErrorCount++;
                        if (_i32ErrorCount > 20) {
                            _i32ErrorCount = 0;
                            m_i32DownlaodStatus = DownloadFlag_Completed;
                            CamWrapper.getComWrapperInstance().GPCamAbort(_i32CommandIndex);
                            CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
                            Toast.makeText(this, getResources().getString(R.string.Get_Thumbnail_Failed), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // Marks the record at the last requested position as Broken. totalRecordList
                    // is built with each record's position equal to its list index, and the bounds
                    // check skips positions outside the list.
                    case 0xFFF8:
                        Log.e(TAG, "Error_GetThumbnailFail ... ");
                        synchronized (CommonValueUtils.totalRecordList) {
                            if (_i32GettingThumbnailFileIndex >= 0 && _i32GettingThumbnailFileIndex < CommonValueUtils.totalRecordList.size()) {

                                if (m_i32DownlaodStatus == DownloadFlag_Completed) {
                                    CommonValueUtils.totalRecordList.get(_i32GettingThumbnailFileIndex).setFileStatus(FileTag_FileBroken);
                                }
                            }
                        }
                        break;
                    // Clears the total, video and photo lists on the UI thread. The toast is
                    // skipped when CamWrapper.COMMAND_URL equals one fixed value.
                    case 0xFFF3:
                        Log.e(TAG, "Error_NoFile ...");
                        runOnUiThread(() -> {
                            CommonValueUtils.totalRecordList.clear();
                            CommonValueUtils.videoList.clear();
                            CommonValueUtils.photoList.clear();
                            if (!CamWrapper.COMMAND_URL.equals("192.168.10.1")) {
                                Toast.makeText(this, getResources().getString(R.string.No_File), Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                    // Same clearing as the no-file case, but the toast always shows and the
                    // download state returns to Completed.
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
                    case 0xFFFC:
                        Log.e(TAG, "Error_ModeError ... ");
                        break;
                    case 0xFFFA:
                        Log.e(TAG, "Error_WriteFail ... ");
                        m_i32DownlaodStatus = DownloadFlag_Completed;
                        break;
                    case 0xFFF7:
                        Log.e(TAG, "Error_FullStorage ... ");
                        break;
                    case 0xFFF9:
                        Log.e(TAG, "Error_GetFileListFail ... ");
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (i32Mode) {
                    case 3:
                        Log.e(TAG, "GPSOCK_MODE_Playback ... i32CmdID = " + i32CMDID);
                        switch (i32CMDID) {
                            case 2:
                                Log.e(TAG, "读取文件数量");
                                // The file count fills bytes 0–1. Zero empties every list and
                                // hides the loading animation. Any other count resets the
                                // thumbnail indexes and builds that many placeholder records at
                                // DeviceInit, each with position equal to its index. Later
                                // name-list replies fill them in place.
                                int i32FileCount = (pbyData[0] & 0xFF) + ((pbyData[1] & 0xFF) << 8);
                                Log.e(TAG, "GPSOCK_MODE_Playback ... i32FileCount = " + i32FileCount);
                                if (i32FileCount == 0) {
                                    CommonValueUtils.totalRecordList.clear();
                                    CommonValueUtils.photoList.clear();
                                    CommonValueUtils.videoList.clear();
                                    CommonValueUtils.lockList.clear();
                                    CommonValueUtils.parkList.clear();
                                    hideLoadingAnim();
                                    return;
                                }

                                _i32GettingThumbnailFileIndex = -1;
                                _i32GotThumbnailFileIndex = -1;
                                if (CommonValueUtils.totalRecordList != null) {
                                    CommonValueUtils.totalRecordList.clear();
                                }
                                m_bRunCreateGridViewDone = false;
                                m_i32DownlaodStatus = DownloadFlag_Completed;

                                Log.e(TAG, "GPSOCK_MODE_Playback ... " + "开始添加默认数据站位");
                                for (int index = 0; index < i32FileCount; index++) {
                                    RecordHashMap recordHashMap = new RecordHashMap().setFileName("").setFileTime("")
                                            .setThumbnailFilePath(R.drawable.loading)
                                            .setFileStatus(FileTag_FileDeviceInit).setFileSize(0).setFilePosition(index);
                                    CommonValueUtils.totalRecordList.add(recordHashMap);
                                }
                                Log.e(TAG, "ParseGPCamStatus count : " + CommonValueUtils.totalRecordList.size());
                                break;
                            // A batch of file info. Bytes 0–1 give the start index and byte 2 the
                            // count, which is clipped to the list. With 10 records, start 8 and
                            // count 5, only indexes 8 and 9 are filled. An empty list marks
                            // thumbnails done, and empty data is ignored.
                            case 3:
                                Log.e(TAG, "CamWrapper.GPSOCK_Playback_CMD_GetNameList： " + tortenia.com.geek.utils.StringUtils.printByteArrayHex(pbyData));
                                if (CommonValueUtils.totalRecordList.isEmpty()) {
                                    m_bRunCreateGridViewDone = true;
                                    Log.e(TAG, "totalRecordList == null break");
                                    break;
                                }
                                if (pbyData == null || pbyData.length == 0) {
                                    break;
                                }

                                _i32CommandIndex = i32CMDIndex;
                                int i32FileIndex = (pbyData[0] & 0xFF) + ((pbyData[1] & 0xFF) << 8);
                                i32FileCount = pbyData[2] & 0xFF;
                                //读取第一个文件信息的时间
                                if (i32FileIndex == 0) {
                                    //计时
                                    startReadFileTime = System.currentTimeMillis();
                                }
                                if (i32FileIndex + i32FileCount > CommonValueUtils.totalRecordList.size()) {
                                    i32FileCount = CommonValueUtils.totalRecordList.size() - i32FileIndex;
                                }
                                synchronized (CommonValueUtils.totalRecordList) {
                                    Log.e(TAG, "GetNameList: " + "准备开始打印:  i32FileIndex:  " + i32FileIndex + ";  本次获取文件信息的i32FileCount: " + i32FileCount + ";   总： " + CommonValueUtils.totalRecordList.size());
                                    for (int i = i32FileIndex; i < i32FileIndex + i32FileCount; i++) {
                                        byte[] fileTime = new byte[6];
                                        String fileName = CamWrapper.getComWrapperInstance().GPCamGetFileName(i);
                                        if (fileName == null) {
                                            fileName = "";
                                        }
                                        RecordHashMap recordHashMap = CommonValueUtils.totalRecordList.get(i);
                                        recordHashMap.put(MAPKEY_FileName, fileName);
                                        // The mask reads the size as unsigned 32-bit, so an int of
                                        // -1 becomes 4294967295.
                                        long FileSize = CamWrapper.getComWrapperInstance().GPCamGetFileSize(i) & 0xffffffffL;
                                        recordHashMap.put(MAPKEY_FileSize, FileSize);
                                        CamWrapper.getComWrapperInstance().GPCamGetFileTime(i, fileTime);

                                        StringBuilder timeSB = new StringBuilder();
                                        for (int j = 0; j < 6; j++) {
                                            // Each of the six time bytes is written with at least
                                            // two digits, so positive values make a 12-character
                                            // string that the sort and getDateTime depend on.
                                            timeSB.append(String.format("%02d", fileTime[j]));
                                        }
                                        recordHashMap.put(MAPKEY_FileTime, timeSB.toString());
                                        // Only a DeviceInit record moves to DeviceReady. A record
                                        // further along keeps its status when its info is read
                                        // again.
                                        if ((int) recordHashMap.get(MAPKEY_FileStatus) == FileTag_FileDeviceInit) {
                                            recordHashMap.put(MAPKEY_FileStatus, FileTag_FileDeviceReady);
                                        }
                                        recordHashMap.put(MAPKEY_ThumbnailFilePath, R.drawable.loading);
                                        CommonValueUtils.totalRecordList.set(i, recordHashMap);

                                        Log.e(TAG, i + " / " + CommonValueUtils.totalRecordList.size() + "  ---> " + " Name: " + fileName + "        " + "Time: " + timeSB + "        " + "Size: " + FileSize);
                                        // 最后一条文件信息读取完毕
                                        if (i + 1 == CommonValueUtils.totalRecordList.size()) {
                                            Log.e(TAG, "读取完做后一条文件信息啦！ 耗时： " + (System.currentTimeMillis() - startReadFileTime) + "毫秒");
                                            handleAllDate();
                                        }


                                    }
                                }
                                m_bRunCreateGridViewDone = false;
                                break;
                            // Thumbnail reply. Bytes 0–1 give the file index, bytes 2–3 the path
                            // length, and the path bytes start at offset 4, each read as one char.
                            // While stopping, the command is aborted instead. Otherwise only a
                            // record in the getting state accepts the path. Its layout position
                            // goes into the category list, and updateItemTag is raised so
                            // updateUiRunnable redraws it.
                            case 4:
                                if (CommonValueUtils.totalRecordList.isEmpty()) {
                                    m_bRunCreateGridViewDone = true;
                                    break;
                                }
                                i32FileIndex = (pbyData[0] & 0xFF) + ((pbyData[1] & 0xFF) << 8);

                                int i32Len = (pbyData[2] & 0xFF) + ((pbyData[3] & 0xFF) << 8);
                                char[] ThumbnailFilePath = new char[i32Len];
                                Log.e(TAG, "GPSOCK_Playback_CMD_GetThumbnail:    --->   i32FileIndex: " + i32FileIndex + ";  i32Len:  " + i32Len);
                                if (i32Len > 0) {
                                    ThumbnailFilePath[0] = '\0';
                                }
                                for (int i = 0; i < i32Len; i++) {
                                    ThumbnailFilePath[i] = (char) (pbyData[i + 4] & 0xff);
                                }

                                _i32GotThumbnailFileIndex = i32FileIndex;
                                _i32CommandIndex = i32CMDIndex;

                                if (bIsStopUpdateThumbnail) {
                                    CamWrapper.getComWrapperInstance().GPCamAbort(_i32CommandIndex);
                                    CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
                                } else {
                                    synchronized (CommonValueUtils.totalRecordList) {
                                        if (_i32GotThumbnailFileIndex < CommonValueUtils.totalRecordList.size()) {
                                            RecordHashMap recordHashMap = CommonValueUtils.totalRecordList.get(_i32GotThumbnailFileIndex);

                                            if (recordHashMap.getFileStatus() == FileTag_FileGettingThumbnail) {

                                                recordHashMap.setThumbnailFilePath(String.valueOf(ThumbnailFilePath));
                                                recordHashMap.setFileStatus(FileTag_FileGotThumbnail);
                                                recordHashMap.setThumbnailFilePath(String.valueOf(ThumbnailFilePath));
                                                Log.e(TAG, "GPSOCK_Playback_CMD_GetThumbnail:    --->   i32FileIndex: " + i32FileIndex + " --> name:" + recordHashMap.getFileName() + " -->   LayoutPosition: " + recordHashMap.getLayoutPosition() + " ;  i32Len:  " + i32Len + "; MAPKEY_ThumbnailFilePath: " + String.valueOf(ThumbnailFilePath));
                                                updateItemTag = true;
                                                if (recordHashMap.isPhoto()) {
                                                    photoThumbnailGotList.add(recordHashMap.getLayoutPosition());
                                                } else {
                                                    if (recordHashMap.isNormalVideo()) {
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

                                }
                                break;
                            // Raw-data reply. A first byte of 1 means the camera-side file is
                            // ready. Bytes 1–2 give the file index, bytes 3–4 the path length, and
                            // the path starts at offset 5. Any other first byte is a progress
                            // update, with the value in byte 1.
                            case 5:
                                _i32CommandIndex = i32CMDIndex;
                                Log.e(TAG, "GetRawData 下载原始数据？ ... " + "0 = " + (pbyData[0] & 0x00ff) + "   1 = " + (pbyData[1] & 0x00ff));
                                if ((pbyData[0] & 0x00ff) == 1) {
                                    int _DownloadDataFileIndex = (pbyData[1] & 0x00ff) + ((pbyData[2] & 0x00ff) << 8);
                                    int i32Len1 = (pbyData[3] & 0x00ff) + ((pbyData[4] & 0x00ff) << 8);
                                    int i = 0;
                                    char[] _strDownloadDataFilePath = new char[i32Len1];
                                    if (i32Len1 > 0) {
                                        _strDownloadDataFilePath[0] = '\0';
                                    }
                                    for (i = 0; i < i32Len1; i++) {
                                        _strDownloadDataFilePath[i] = (char) (pbyData[i + 5] & 0x00ff);
                                    }
                                    strFilePath = String.valueOf(_strDownloadDataFilePath);

                                    if (m_DownloadDialog != null) {
                                        m_DownloadDialog.setMessage(getResources().getString(R.string.Copy_file));
                                    }
                                    Log.e(TAG, "Copy file, please wait.");
                                    bIsCopingFile = true;
                                    if (_DownloadDataFileIndex < CommonValueUtils.totalRecordList.size()) {
                                        RecordHashMap recordHashMap = CommonValueUtils.totalRecordList.get(_DownloadDataFileIndex);
                                        String fileName = (String) recordHashMap.get(MAPKEY_FileName);
                                        String fileTime = (String) recordHashMap.get(MAPKEY_FileTime);
                                        if (strFilePath.isEmpty()) {
                                            break;
                                        }
                                        String finalFileName = fileName;
                                        // The copy runs off the main thread. Every dot in the name
                                        // gets "_" plus the date-time label in front of it, so
                                        // "MOVI0001.MP4" with time "123456789012" becomes
                                        // "MOVI0001_20123456_789012.MP4".
                                        new Thread(() -> {

                                            Log.e(TAG, "strFilePath:    in " + strFilePath + ";   ou: " + CamApplication.getSDFilePath() + "/DCIM/Camera/" + finalFileName.replace(".", "_" + getDateTime(fileTime) + "."));
                                            copyFile2(strFilePath, CamApplication.getSDFilePath() + "/DCIM/Camera/" + finalFileName.replace(".", "_" + getDateTime(fileTime) + "."), finalFileName.replace(".", "_" + getDateTime(fileTime) + "."));
                                            File outFile = new File(CamApplication.getSDFilePath() + "/DCIM/Camera/" + finalFileName.replace(".", "_" + getDateTime(fileTime) + "."));
                                            // Success means the target exists and matches the
                                            // source length. Only then is the source file deleted.
                                            // The dialog and download state are reset on the UI
                                            // thread either way.
                                            boolean copied = outFile.exists() && outFile.length() == new File(strFilePath).length();
                                            runOnUiThread(() -> {

                                                if (copied) {
                                                    if (new File(strFilePath).exists()) {
                                                        new File(strFilePath).delete();
                                                    }
                                                    ToastUtils.showLong(getString(R.string.file_save_path));
                                                }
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
                                    bIsCopingFile = false;
                                    int iProgress = (pbyData[1] & 0x00ff);
                                    if (m_DownloadDialog != null) {
                                        m_DownloadDialog.setMessage(getResources().getString(R.string.Downloading));
                                        m_DownloadDialog.setProgress(iProgress);
                                    }
                                    m_i32DownlaodStatus = DownloadFlag_Downloading;
                                }
                                break;
                            // The shared helper updates record positions for the removed file
                            // before the next delete is sent.
                            case 8:
                                Log.e(TAG, "文件删除成功！");
                                CommonValueUtils.deleteFileUpdateTotalFilePosition(selectedDeleteFilePosition);
                                requestDeleteRecord();
                                break;
                        }
                        break;
                    case 4:
                        Log.e(TAG, "GPSOCK_MODE_Menu ... ");
                        break;

                    case 255:
                        Log.e(TAG, "GPSOCK_MODE_Vendor ... ");
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * The handler is registered again on every resume so replies come here after returning from
     * other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CamWrapper.getComWrapperInstance().SetViewHandler(m_FromWrapperHandler, 2);
    }

    /**
     * Shows the tabs and pager and stops the loading animation. Any first reply, or the file list
     * finishing, calls it.
     */
    private void hideLoadingAnim() {
        mBinding.rvTab.setVisibility(View.VISIBLE);
        mBinding.vpRecord.setVisibility(View.VISIBLE);
        mBinding.lavLoading.setVisibility(View.GONE);
        mBinding.lavLoading.cancelAnimation();
    }

    /**
     * Restarts the thumbnail loop that onStop stopped. It leaves edit mode if it was on, or else
     * redraws the whole list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        startGetThumbnail();
        if (getSelectedFragmentAdapter() != null) {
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
        stopGetThumbnail();
    }

    //MAIN_HANDLER
    private Handler m_FromWrapperHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 0) {
                return;
            }
            Bundle b = msg.getData();
            ParseGPCamStatus(b);
        }

    };

    /**
     * Puts records with a size above zero into the photo, normal-video, lock or parking lists,
     * checked in that order. Zero-size records stay only in totalRecordList. sMoreCamera becomes
     * true once a name starts, in any case, with one of the listed prefixes followed by a digit
     * from 1 to 5. For example, "movi2a" matches and "MOVI0001" does not. Each list is sorted
     * newest first.
     */
    private void handleAllDate() {
        Log.e(TAG, "handleAllDate: " + CommonValueUtils.totalRecordList.size());
        for (RecordHashMap item : CommonValueUtils.totalRecordList) {
            if (!sMoreCamera) {
                sMoreCamera = !TextUtils.isEmpty(item.getFileName()) && item.getFileName().matches("(?i)^(PICT|MOVI|MOV|PARK)[12345].*");
            }
            if (item.isPhoto() && item.getFileSize() > 0) {
                CommonValueUtils.photoList.add(item);
            } else if (item.isNormalVideo() && item.getFileSize() > 0) {
                CommonValueUtils.videoList.add(item);
            } else if (item.isLockVideo() && item.getFileSize() > 0) {
                CommonValueUtils.lockList.add(item);
            } else if (item.isParkingVideo() && item.getFileSize() > 0) {
                CommonValueUtils.parkList.add(item);
            }
        }
        sortArrayListByTimeDesc(CommonValueUtils.photoList);
        sortArrayListByTimeDesc(CommonValueUtils.videoList);
        sortArrayListByTimeDesc(CommonValueUtils.lockList);
        sortArrayListByTimeDesc(CommonValueUtils.parkList);

        // The fragment redraw is posted, and the thumbnail loop's delayed start is queued right
        // after.
        post(() -> {
            hideLoadingAnim();
            if (videoRecordFragment != null) {
                videoRecordFragment.date2View();
            }
        });


        startGetThumbnail();
    }

    private boolean m_bScrollStateIDLE = false;

    /**
     * Disconnects the camera and returns to MainActivity. CLEAR_TOP with SINGLE_TOP reuses an
     * existing instance and closes the screens above it.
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

    private int _i32WaitGettingThumbnailCount = 0;

    /**
     * Switching pages restarts the thumbnail loop, so startThumbnailRunnable picks up the new
     * page's list.
     */
    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {

        mBinding.vpRecord.setCurrentItem(position);
        startGetThumbnail();
        return true;
    }

    private int selectedDeleteFilePosition = -1;
    // The file being deleted; one that the camera fails to delete is unselected, so it stays listed.
    private RecordHashMap selectedDeleteRecord;
    private boolean isDeleteFailed;

    /**
     * Canonical paths resolve ".." and links. Adding the separator stops a sibling such as
     * "/x/thumbs2" from matching "/x/thumbs". Any IOException returns false.
     */
    private static boolean isInsideFolder(String folder, File file) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Writes the downloaded file to two places: OutputPath under DCIM/Camera and fileName under
     * CamDefaultFolderName. Nothing is copied unless both targets pass the folder check. With no
     * download dialog, old targets are deleted first. After the copy, a media-scan broadcast is
     * sent for the DCIM copy. Exceptions are only logged.
     */
    private void copyFile2(String inputPath, String OutputPath, String fileName) {
        try {
            File filePath = new File(OutputPath);
            File filePath2 = new File(CamWrapper.CamDefaultFolderName + "/" + fileName);
            if (!isInsideFolder(CamApplication.getSDFilePath() + "/DCIM/Camera", filePath)
                    || !isInsideFolder(CamWrapper.CamDefaultFolderName, filePath2)) {
                Log.e(TAG, "Invalid file name: " + fileName);
                return;
            }
            if (m_DownloadDialog == null) {
                filePath.delete();
                filePath2.delete();
            }
            InputStream in = new FileInputStream(inputPath);
            OutputStream out = new FileOutputStream(OutputPath);
            OutputStream out2 = new FileOutputStream(filePath2.getAbsoluteFile());
            // Each 1 KiB chunk read is written to both outputs before the next read.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                out2.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out2.flush();
            out.close();
            out2.close();
            Intent scanner = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + filePath.getAbsolutePath());
            scanner.setData(uri);
            this.sendBroadcast(scanner);
        } catch (FileNotFoundException fnfe1) {
            Log.e(TAG, fnfe1.getMessage());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        toggleEditMode();
    }

    /**
     * Back leaves edit mode first. Only a second press runs exit.
     */
    @Override
    public void onBackPressed() {
        Log.e(TAG, "onBackPressed ...");
        if (isEditMode) {
            toggleEditMode();
        } else {
            exit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Queued replies are removed and the handler dropped so nothing reaches ParseGPCamStatus
        // after destruction.
        m_FromWrapperHandler.removeCallbacksAndMessages(null);
        m_FromWrapperHandler = null;
    }

    /**
     * Stops thumbnails, aborts two wrapper commands by fixed index, clears the queue and asks for
     * status. It finishes after 500 ms.
     */
    private void exit() {
        stopGetThumbnail();
        CamWrapper.getComWrapperInstance().GPCamAbort(3);
        CamWrapper.getComWrapperInstance().GPCamAbort(4);
        CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();

        CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
        postDelayed(this::finish, 500);
    }


}
