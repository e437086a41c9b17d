/*
 * Shows the files stored on a connected camera in a pager of per-type lists (videos, photos,
 * locked videos and parking videos) and drives the camera commands behind it: listing, thumbnail
 * fetching, deleting and downloading. After initView asks for the full file list, camera replies
 * arrive on m_FromWrapperHandler and are decoded in ParseGPCamStatus. A file-count reply builds
 * placeholder records in CommonValueUtils.totalRecordList, and name-list replies fill in each
 * record's name, size and time. The reply that covers the last record triggers handleAllDate,
 * which splits and sorts the per-type lists and starts thumbnail fetching. A background
 * UpdateThumbnailRunnable walks the visible tab's list and requests one thumbnail at a time, while
 * thumbnail replies queue layout positions that updateUiRunnable turns into range-change
 * notifications. Deletion is a chain in which each camera reply to a delete command calls
 * requestDeleteRecord to send the next one.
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

/**
 * Implements both the ViewPager page listener and the tab listener, so a swipe moves the tab
 * highlight and a tab tap moves the pager; both sides use the same index order.
 */
public class GPRecordFileActivity extends AppActivity implements
        ViewPager.OnPageChangeListener, TabAdapter.OnTabListener {

    /**
     * The pager pages are added in the fixed order 0 video, 1 photo, 2 locked, 3 parking. Every
     * getCurrentItem() branch in this class relies on that order, so adding or reordering pages
     * means updating each of those branches.
     */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private TabAdapter mTabAdapter;
    private GpRecordFileActivityBinding mBinding;
    private GPRecordLockFragment lockRecordFragment;
    private GPRecordParkFragment parkRecordFragment;
    private GPRecordPhotoFragment photoFragment;
    private GPRecordVideoFragment videoRecordFragment;

    /**
     * True while the selection UI is shown; only toggleEditMode flips it, and the back key and
     * onRestart leave edit mode through that method.
     */
    private boolean isEditMode = false;

    /**
     * Read only in initView: a value of 0 adds the locked and parking tabs up front. Any other
     * value leaves the tab strip at two entries until handleAllDate finds a locked video.
     */
    public static int sDevType = -1;
    /**
     * Only decides whether the delete icon is visible, set once in initView; the delete handler
     * itself does not check it again.
     */
    public static boolean sCanDeleteSDFile;  // 是否能删除SD 卡文件
    /**
     * Reset to false in initData and latched to true in handleAllDate once any file name starts,
     * case-insensitively, with PICT, MOVI, MOV or PARK followed by a digit from 1 to 5.
     */
    public static boolean sMoreCamera;

    /**
     * Layout positions of records whose thumbnail reply arrived since the last UI refresh, one
     * list per tab. They are filled by the thumbnail case of ParseGPCamStatus and drained by
     * updateUiRunnable, and initData clears them for a fresh screen.
     */
    private static ArrayList<Integer> photoThumbnailGotList = new ArrayList<>();
    private static ArrayList<Integer> videoThumbnailGotList = new ArrayList<>();
    private static ArrayList<Integer> lockThumbnailGotList = new ArrayList<>();
    private static ArrayList<Integer> parkThumbnailGotList = new ArrayList<>();

    /**
     * Per-record status values. The normal path is Init, then DeviceReady once the name-list reply
     * has filled the record, then GettingThumbnail once a request is sent, then GotThumbnail when
     * the reply arrives, and finally GotThumbnailEnd when the worker has processed it. Broken is
     * set on a thumbnail error and is turned into GotThumbnailEnd with the broken drawable.
     */
    private static final int FileTag_FileDeviceInit = 160;              //不存在，在清完队列已经都是那状态
    private static final int FileTag_FileDeviceReady = 161;             //已经获取文件信息完成
    private static final int FileTag_FileGettingThumbnail = 162;        //发送获取缩略图的命令
    private static final int FileTag_FileGotThumbnail = 163;            //已经加载完此个文件的缩略图
    private static final int FileTag_FileGotThumbnailEnd = 167;
    private static final int FileTag_FileBroken = 166;                  //设置broken图片
    private static final int FileTag_FileDownload = 164;                //下载文件
    private static final int FileTag_FilePalying = 165;                 //回放


    // 下载状态定义
    public static final int DownloadFlag_Init = 0;
    /**
     * Download states stored in m_i32DownlaodStatus.
     */
    public static final int DownloadFlag_Downloading = 1;
    public static final int DownloadFlag_Stopping = 2;
    public static final int DownloadFlag_Completed = 3;

    /**
     * Set to Downloading by each progress reply and back to Completed when a copy finishes or on
     * several error replies. A thumbnail failure only marks the record broken while this is
     * Completed, so errors during a download are not blamed on a thumbnail.
     */
    private static int m_i32DownlaodStatus = DownloadFlag_Completed;

    /**
     * Camera file position of the most recent thumbnail request. The GetThumbnailFail error uses
     * it as an index into totalRecordList, which works because the placeholders are created with
     * position i at index i.
     */
    private static int _i32GettingThumbnailFileIndex = -1;
    /**
     * Non-null while a worker thread may be running. The worker nulls it itself when its loop
     * ends, and updateUiRunnable keeps polling while it is set.
     */
    private static Thread m_UpdateThumbnailThread;
    private static boolean m_isSleepGetP;
    /**
     * Becomes true once the worker finds every record of the current tab at GotThumbnailEnd, or
     * when the list turns out to be empty. It ends the worker loop and, together with a null
     * thread, stops the UI polling.
     */
    private static boolean m_bRunCreateGridViewDone;
    /**
     * Set when any thumbnail reply is stored and cleared by updateUiRunnable, so a poll with
     * nothing new does no adapter work.
     */
    private static boolean updateItemTag;
    /**
     * Raw keys used by the name-list and download handlers when reading and writing RecordHashMap
     * entries directly.
     */
    private final String MAPKEY_ThumbnailFilePath = "ThumbnailFilePath";     //------ 缩略图路径
    private final String MAPKEY_FileName = "FileName";                       //------ 文件名
    private final String MAPKEY_FileSize = "FileSize";                       //------ 文件大小
    private final String MAPKEY_FileTime = "FileTime";                       //------ 文件时间
    private final String MAPKEY_FileStatus = "FileStatus";                   //------ 文件状态
    private String strFilePath;
    /**
     * Index of the latest command reply handled. It is passed to GPCamAbort when a thumbnail reply
     * arrives after a stop request, or when busy errors pile up.
     */
    private int _i32CommandIndex = 0;
    /**
     * Set to true by stopGetThumbnail, by startGetThumbnail and by the worker itself to end the
     * worker loop at its next check. It is reset to false only in startThumbnailRunnable, and
     * while it is true incoming thumbnail replies are aborted instead of stored.
     */
    private boolean bIsStopUpdateThumbnail = false;
    /**
     * Index of the last thumbnail received; the reply handler uses it to pick the record to
     * update.
     */
    private int _i32GotThumbnailFileIndex = -1;                              //------ 已经获取的文件缩略图

    Queue<Pair<Integer, String>> deleteFileQueue = new LinkedList<>();

    /**
     * True between a download-complete reply and the next progress reply.
     */
    private boolean bIsCopingFile = false;
    /**
     * Volatile because copyFile2 writes it on the copy thread and the runOnUiThread block reads it
     * on the main thread right after the copy.
     */
    private volatile boolean bCopyFileOk = false;

    /**
     * Progress dialog updated by download replies; it is dismissed and nulled when a copy
     * finishes. While it is null, copyFile2 first deletes any existing target files.
     */
    private static ProgressDialog m_DownloadDialog;
    private static boolean m_bPendingGetThumbnail;
    private int m_iDeleteSDposition = -1;
    /**
     * Counts ServerIsBusy error replies; it is only reset after it passes 20, which triggers an
     * abort.
     */
    private int _i32ErrorCount = 0;
    /**
     * When true, the worker ends its current scan after the record it is on and clears the flag.
     */
    private boolean m_bScrollStateIDLE = false;
    /**
     * Counts worker passes spent waiting on a record in GettingThumbnail. Each pass sleeps at
     * least 50 ms, so the retry at 70 comes after roughly 3.5 s and the give-up at 120 after
     * roughly 6 s.
     */
    private int _i32WaitGettingThumbnailCount = 0;
    /**
     * Camera position of the file whose delete command is in flight; a success reply passes it to
     * CommonValueUtils.deleteFileUpdateTotalFilePosition.
     */
    private int selectedDeleteFilePosition = -1;
    // The file being deleted; one that the camera fails to delete is unselected, so it stays listed.
    private RecordHashMap selectedDeleteRecord;
    /**
     * Latched by any failed delete in the current batch, so the final toast reports failure if
     * even one file failed; reset once that toast is shown.
     */
    private boolean isDeleteFailed;
    // 存放当前页面显示的数据
    private ArrayList<RecordHashMap> currentTabRecordList = new ArrayList<>();
    /**
     * Time the name-list reply for index 0 arrived, used only to log how long reading all file
     * info took.
     */
    private long startReadFileTime;
    // 是否全选
    private boolean isSelectAllStatus;


    /**
     * 切换编辑模式
     */
    private void toggleEditMode() {
        // Leaving edit mode also clears select-all, so the next time edit mode opens nothing is
        // preselected.
        isEditMode = !isEditMode;
        if (!isEditMode) {
            isSelectAllStatus = false;
        }
        // While editing, the right title button reads cancel, the tab strip is hidden, the bottom
        // action bar with delete, download and select-all is shown, and the title shows the
        // current tab's name.
        setRightTitle(isEditMode ? R.string.cancel : R.string.select);
        mBinding.rvTab.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        setTitle(isEditMode ? mTabAdapter.getItem(mTabAdapter.getSelectedPosition()) : getString(R.string.File));
        mBinding.clBottomTab.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // Only the visible page's fragment learns the new mode; other pages keep whatever state
        // they had when they were last shown.
        if (mBinding.vpRecord.getCurrentItem() == 0) {
            videoRecordFragment.setEditMode(isEditMode, isSelectAllStatus);
        } else if (mBinding.vpRecord.getCurrentItem() == 1) {
            photoFragment.setEditMode(isEditMode, isSelectAllStatus);
        } else if (mBinding.vpRecord.getCurrentItem() == 2) {
            lockRecordFragment.setEditMode(isEditMode, isSelectAllStatus);
        } else if (mBinding.vpRecord.getCurrentItem() == 3) {
            parkRecordFragment.setEditMode(isEditMode, isSelectAllStatus);
        }
    }

    /**
     * Wires the three bottom-bar buttons, which are only visible in edit mode.
     */
    @Override
    protected void initListener() {
        // 删除
        mBinding.ivDelete.setOnClickListener(view -> {
            // The locked tab, page 2, refuses deletion before any selection is checked.
            if (mBinding.vpRecord.getCurrentItem() == 2) {
                ToastUtils.showLong(R.string.file_not_delete);
                return;
            }
            // getSelectedRecordList also refills CommonValueUtils.currentSelectedRecordList, which
            // requestDeleteRecord then drains.
            if (getSelectedRecordList().isEmpty()) {
                ToastUtils.showLong(R.string.Select_file);
                return;
            }
            handleDeleteRecords();
        });

        // 下载
        mBinding.ivDownload.setOnClickListener(view -> {
            // Same refill as for delete; the selection stays in
            // CommonValueUtils.currentSelectedRecordList when GPDownloadActivity is opened.
            if (getSelectedRecordList().isEmpty()) {
                ToastUtils.showLong(R.string.Select_file);
                return;
            }
            // GPDownloadActivity is opened from inside the storage-permission callback, so nothing
            // is started before that request returns.
            AppPermissionManager.requestStorage(this, (permissions, all) -> {
                startActivity(GPDownloadActivity.class);
            });
        });
        // 全选
        mBinding.ivSelectAll.setOnClickListener(view -> {
            // Flips select-all and reapplies it to the visible page only, leaving edit mode as it
            // is.
            isSelectAllStatus = !isSelectAllStatus;
            if (mBinding.vpRecord.getCurrentItem() == 0) {
                videoRecordFragment.setEditMode(isEditMode, isSelectAllStatus);
            } else if (mBinding.vpRecord.getCurrentItem() == 1) {
                photoFragment.setEditMode(isEditMode, isSelectAllStatus);
            } else if (mBinding.vpRecord.getCurrentItem() == 2) {
                lockRecordFragment.setEditMode(isEditMode, isSelectAllStatus);
            } else if (mBinding.vpRecord.getCurrentItem() == 3) {
                parkRecordFragment.setEditMode(isEditMode, isSelectAllStatus);
            }

        });
    }

    /**
     * Asks for confirmation first. On confirm, the thumbnail worker is stopped so it issues no new
     * thumbnail commands, and the camera's command queue is cleared so the delete commands are not
     * stuck behind pending thumbnail requests. Then a progress dialog is shown and the first
     * delete is sent.
     */
    private void handleDeleteRecords() {
        new MessageDialog.Builder(this)
                .setMessage(R.string.delete_hint_dialog)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(dialog -> {
                    if (!bIsStopUpdateThumbnail) {
                        stopGetThumbnail();
                    }
                    CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
                    showDialog();
                    requestDeleteRecord();
                })
                .show();
    }


    //  每次删除一次，调用删除指定
    private void requestDeleteRecord() {
        // One step of the delete chain. Each call sends one delete command, and the success reply
        // (command 8) or the failure reply calls this again for the next file. When the list is
        // empty, the finishing work runs on the main thread: a summary toast, removal of the
        // still-selected items from the adapter (failed files were unselected, so they stay),
        // leaving edit mode, and restarting thumbnails.
        if (CommonValueUtils.currentSelectedRecordList.isEmpty()) {
            Log.e(TAG, "删除队列为空，已全部删除");
            post(() -> {
                hideDialog();
                ToastUtils.showShort(isDeleteFailed ? R.string.fail : R.string.success);
                isDeleteFailed = false;
                if (getSelectedFragmentAdapter() != null) {
                    getSelectedFragmentAdapter().deleteSelectedItems();
                }
                toggleEditMode();
                startGetThumbnail();
            });
            return;
        }
        // Consumes the shared selection list from the front, in the order the adapter returned the
        // selected items.
        RecordHashMap fileMap = CommonValueUtils.currentSelectedRecordList.remove(0);
        if (fileMap != null) {
            selectedDeleteFilePosition = fileMap.getFilePosition();
            selectedDeleteRecord = fileMap;
            // The camera-side name is fetched only for the log line.
            String fileName2 = CamWrapper.getComWrapperInstance().GPCamGetFileName(selectedDeleteFilePosition);
            Log.e(TAG, "调用删除文件开始执行： " + fileMap.getFilePosition() + " --> " + fileMap.getFileName() + " --> fileName2: " + fileName2);
            // The delete is addressed by camera file position, which stays correct across a batch
            // only because each success shifts the stored positions in CommonValueUtils.
            CamWrapper.getComWrapperInstance().GPCamSendDeleteFile(fileMap.getFilePosition());
            // 删除缩略图
            try {
                // The local cached thumbnail is named Thumbnail_ plus the file name.
                // isInsideFolder keeps the delete inside the thumbnail folder even if the name
                // contains path parts such as "..", and any exception is swallowed so the delete
                // chain keeps going.
                String thumbnailPath = CamWrapper.CamDefaultFolderNameThumbnail + "/Thumbnail_" + fileMap.getFileName();
                if (isInsideFolder(CamWrapper.CamDefaultFolderNameThumbnail + "/", thumbnailPath)) {
                    FileUtils.delete(thumbnailPath);
                }
            } catch (Exception e) {
            }

        }
    }


    // 获取选中的文件列表
    private List<RecordHashMap> getSelectedRecordList() {
        // Rebuilds the shared selection list from the current page's adapter and returns that same
        // list object. Anything that later removes from CommonValueUtils.currentSelectedRecordList
        // therefore also empties what this returned.
        if (mBinding.vpRecord.getCurrentItem() == 0) {
            CommonValueUtils.currentSelectedRecordList.clear();
            CommonValueUtils.currentSelectedRecordList.addAll(videoRecordFragment.getGpRecordAdapter().getSelectedItems());
        } else if (mBinding.vpRecord.getCurrentItem() == 1) {
            CommonValueUtils.currentSelectedRecordList.clear();
            CommonValueUtils.currentSelectedRecordList.addAll(photoFragment.getGpRecordAdapter().getSelectedItems());
        } else if (mBinding.vpRecord.getCurrentItem() == 2) {
            CommonValueUtils.currentSelectedRecordList.clear();
            CommonValueUtils.currentSelectedRecordList.addAll(lockRecordFragment.getGpRecordAdapter().getSelectedItems());
        } else if (mBinding.vpRecord.getCurrentItem() == 3) {
            CommonValueUtils.currentSelectedRecordList.clear();
            CommonValueUtils.currentSelectedRecordList.addAll(parkRecordFragment.getGpRecordAdapter().getSelectedItems());
        }
        return CommonValueUtils.currentSelectedRecordList;
    }

    // 获取选中的adapter
    private GPRecordAdapter getSelectedFragmentAdapter() {
        // Returns null when the pager index is outside 0 to 3; every caller checks for null before
        // using the result.
        if (mBinding.vpRecord.getCurrentItem() == 0) {
            return videoRecordFragment.getGpRecordAdapter();
        } else if (mBinding.vpRecord.getCurrentItem() == 1) {
            return photoFragment.getGpRecordAdapter();
        } else if (mBinding.vpRecord.getCurrentItem() == 2) {
            return lockRecordFragment.getGpRecordAdapter();
        } else if (mBinding.vpRecord.getCurrentItem() == 3) {
            return parkRecordFragment.getGpRecordAdapter();
        }
        return null;
    }

    @Override
    public Object setLayout() {
        // mBinding is created here, and every other method that touches the views depends on it
        // existing.
        mBinding = GpRecordFileActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        // Lazily creates the shared lists and then empties them, so reopening the screen never
        // shows records from an earlier visit before the fresh list arrives. Thumbnail queues are
        // reset too, and the worker's default list is the video list, matching page 0.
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

    @Override
    public void initView() {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The fragments are added in the page order that the getCurrentItem() branches assume:
        // video, photo, locked, parking.
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        photoFragment = GPRecordPhotoFragment.newInstance();
        videoRecordFragment = GPRecordVideoFragment.newInstance();
        lockRecordFragment = GPRecordLockFragment.newInstance();
        parkRecordFragment = GPRecordParkFragment.newInstance();

        mPagerAdapter.addFragment(videoRecordFragment);
        mPagerAdapter.addFragment(photoFragment);
        mPagerAdapter.addFragment(lockRecordFragment);
        mPagerAdapter.addFragment(parkRecordFragment);
        mBinding.vpRecord.setAdapter(mPagerAdapter);
        mBinding.vpRecord.addOnPageChangeListener(this);
        //  菜单栏
        mTabAdapter = new TabAdapter(this);
        mBinding.rvTab.setAdapter(mTabAdapter);
        mTabAdapter.addItem(getString(R.string.main_file_video));
        mTabAdapter.addItem(getString(R.string.main_file_photo));
        // The pager always holds four pages, but the tab strip gets its last two entries here only
        // when sDevType is 0; otherwise handleAllDate adds them on the first locked video.
        if (sDevType == 0) {
            mTabAdapter.addItem(getString(R.string.locked));
            mTabAdapter.addItem(getString(R.string.parking));
        }
        mTabAdapter.setOnTabListener(this);
        // Hides the delete icon entirely when sCanDeleteSDFile is false.
        mBinding.ivDelete.setVisibility(sCanDeleteSDFile ? View.VISIBLE : View.GONE);
        // The file-list request is delayed 500 ms. Its replies are only delivered once onResume
        // has registered m_FromWrapperHandler with CamWrapper.
        postDelayed(() -> {
            // 在读取文件列表前先set一下模式
            CamWrapper.getComWrapperInstance().GPCamSendSetMode(2);
            CamWrapper.getComWrapperInstance().GPCamSendGetFullFileList();
        }, 500);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Routes camera status messages to this screen's handler every time it becomes visible
        // again.
        CamWrapper.getComWrapperInstance().SetViewHandler(m_FromWrapperHandler, 2);
    }

    @Override
    protected void onRestart() {
        // Coming back from another screen restarts the thumbnail fetching that onStop halted. It
        // also leaves edit mode if it was active; otherwise it just redraws the current list.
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
        // Stops thumbnail requests and UI polling while the screen is not visible.
        stopGetThumbnail();
    }


    /**
     * Runs on the main thread after startGetThumbnail's 1 s delay. It clears both stop flags,
     * points currentTabRecordList at the visible tab's list (falling back to videos for an unknown
     * index), and starts a new worker that reads those fields.
     */
    public Runnable startThumbnailRunnable = () -> {
        bIsStopUpdateThumbnail = false;
        m_bRunCreateGridViewDone = false;
        currentTabRecordList = mBinding.vpRecord.getCurrentItem() == 0 ? CommonValueUtils.videoList
                : mBinding.vpRecord.getCurrentItem() == 1 ? CommonValueUtils.photoList
                : mBinding.vpRecord.getCurrentItem() == 2 ? CommonValueUtils.lockList
                : mBinding.vpRecord.getCurrentItem() == 3 ? CommonValueUtils.parkList
                : CommonValueUtils.videoList;
        m_UpdateThumbnailThread = new Thread(new UpdateThumbnailRunnable());
        m_UpdateThumbnailThread.start();

    };

    public void startGetThumbnail() {
        // Does nothing until the file count has produced records. Records left in GettingThumbnail
        // by an interrupted worker are reset to Init so the new worker requests them again. Any
        // running worker is told to stop and its reference is dropped, then a new worker is posted
        // for 1 s later and the UI poll for 1.5 s later.
        if (CommonValueUtils.totalRecordList.isEmpty()) {
            Log.e(TAG, "startGetThumbnail --> totalRecordList = null  不启动读取缩略图");
            return;
        }
        // 重置下状态
        for (RecordHashMap temp : CommonValueUtils.totalRecordList) {
            if (temp.getFileStatus() == FileTag_FileGettingThumbnail) {
                temp.setFileStatus(FileTag_FileDeviceInit);
            }
        }
        if (m_UpdateThumbnailThread != null) {
            bIsStopUpdateThumbnail = true;
            m_UpdateThumbnailThread = null;
        }
        postDelayed(startThumbnailRunnable, 1000);
        postDelayed(updateUiRunnable, 1500);
    }


    public void stopGetThumbnail() {
        // Cancels starts that have not run yet and raises the stop flag; a running worker exits at
        // its next loop check and clears m_UpdateThumbnailThread itself.
        removeCallbacks(startThumbnailRunnable);
        bIsStopUpdateThumbnail = true;
        removeCallbacks(updateUiRunnable);
    }


    /**
     * Sorts newest first by comparing time strings as text. This matches chronological order
     * because the strings are fixed-width two-digit fields, with year first, built in the
     * name-list handler.
     */
    public void sortArrayListByTimeDesc(ArrayList<RecordHashMap> list2) {
        list2.sort((arg0, arg1) -> {
            String name0 = arg0.getFileTime();
            String name1 = arg1.getFileTime();

            return name1.compareTo(name0);
        });
    }

    /**
     * Turns a 12-character time string into "20" + first six digits + "_" + next six; for example,
     * "123456789012" becomes "20123456_789012". Shorter or empty input gives "", and characters
     * after the 12th are ignored.
     */
    public String getDateTime(String time) {
        if (!TextUtils.isEmpty(time) && time.length() >= 12) {
            return "20" + time.substring(0, 2) + time.substring(2, 4)
                    + time.substring(4, 6) + "_" + time.substring(6, 8)
                    + time.substring(8, 10) + time.substring(10, 12);
        }
        return "";
    }


    ///////////////////////////////  Handler  //////////////////////////////////////////////////////

    private Handler m_FromWrapperHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    Bundle status = msg.getData();
                    ParseGPCamStatus(status);
                    break;
                }
            }
        }
    };

    /////////////////////////////// Callbacks //////////////////////////////////////////////////////
    private void ParseGPCamStatus(Bundle StatusBundle) {

        // Replies that arrive while the activity is finishing or destroyed are dropped, so no
        // views or dialogs are touched after teardown.
        if (isFinishing() || isDestroyed()) {
            return;
        }


        // Each reply carries a command index, a type (2 success, 3 error), a mode, a command id
        // and a raw payload; multi-byte fields in the payload are read low byte first.
        int i32CMDIndex = StatusBundle.getInt("CmdIndex");
        int i32Type = StatusBundle.getInt("CmdType");
        int i32Mode = StatusBundle.getInt("CmdMode");
        int i32CMDID = StatusBundle.getInt("CmdID");
        int i32DataSize = StatusBundle.getInt("DataSize");
        byte[] pbyData = StatusBundle.getByteArray("Data");

        Log.e(TAG, "i32CMDIndex = " + i32CMDIndex + ", i32Type = " + i32Type + ", i32Mode = " + i32Mode + ", i32CMDID = " + i32CMDID + ", i32DataSize = " + i32DataSize + "; pbyData:  " + StringUtils.byteArrayToHex(pbyData));

        // 命令执行成功
        if (i32Type == 2) {
            // Only the playback mode, 3, carries work here; the other modes are just logged.
            switch (i32Mode) {
                case 4: {
                    Log.e(TAG, "GPSOCK_MODE_Menu ... ");
                    break;
                }
                case 3: {
                    Log.e(TAG, "GPSOCK_MODE_Playback ... i32CmdID = " + i32CMDID);
                    switch (i32CMDID) {
                        case 2: {
                            // 文件数量
                            Log.e(TAG, "读取文件数量");
                            // The count is 16-bit little-endian: payload bytes 0x2C and 0x01 give
                            // 44 + 256 = 300 files.
                            int i32FileCount = (pbyData[0] & 0xff) | ((pbyData[1] & 0xff) << 8);
                            Log.e(TAG, "GPSOCK_MODE_Playback ... i32FileCount = " + i32FileCount);
                            // An empty card clears every list and hides the loading animation; no
                            // worker is started, because startGetThumbnail needs records.
                            if (i32FileCount == 0) {
                                CommonValueUtils.totalRecordList.clear();
                                CommonValueUtils.photoList.clear();
                                CommonValueUtils.videoList.clear();
                                CommonValueUtils.lockList.clear();
                                CommonValueUtils.parkList.clear();
                                hideLoadingAnim();
                                break;
                            }
                            // Placeholders are created per camera position, with the loading
                            // drawable and Init status, so the later name-list replies can fill
                            // records by index in whatever chunks the camera sends.
                            _i32GettingThumbnailFileIndex = -1;
                            _i32GotThumbnailFileIndex = -1;
                            if (CommonValueUtils.totalRecordList != null) {
                                CommonValueUtils.totalRecordList.clear();
                            }
                            m_bRunCreateGridViewDone = false;
                            m_i32DownlaodStatus = DownloadFlag_Completed;
                            // 先填充加载的数据，缩略图统一显示为加载中的图片
                            Log.e(TAG, "GPSOCK_MODE_Playback ... 开始添加默认数据站位");

                            for (int i = 0; i < i32FileCount; i++) {
                                CommonValueUtils.totalRecordList.add(new RecordHashMap().setFileName("")
                                        .setFileTime("").setThumbnailFilePath(R.drawable.loading)
                                        .setFileStatus(FileTag_FileDeviceInit).setFileSize(0).setFilePosition(i));
                            }
                            Log.e(TAG, "ParseGPCamStatus count : " + CommonValueUtils.totalRecordList.size());
                            break;
                        }
                        case 3: {
                            // 文件名列表
                            Log.e(TAG, "CamWrapper.GPSOCK_Playback_CMD_GetNameList： " + tortenia.com.geek.utils.StringUtils.printByteArrayHex(pbyData));
                            // Without placeholders there is nothing to fill, so the grid is marked
                            // done instead.
                            if (CommonValueUtils.totalRecordList.isEmpty()) {
                                m_bRunCreateGridViewDone = true;
                                Log.e(TAG, "totalRecordList == null break");
                                break;
                            }
                            // An empty payload ends handling right away, before any index is read.
                            if (pbyData == null || pbyData.length == 0) {
                                return;
                            }
                            _i32CommandIndex = i32CMDIndex;
                            // The payload holds a 16-bit start index and a one-byte count of names
                            // in this chunk.
                            int i32FileIndex = (pbyData[0] & 0xff) | ((pbyData[1] & 0xff) << 8);
                            int i32FileCount = (pbyData[2] & 0xff);

                            if (i32FileIndex == 0) {
                                startReadFileTime = System.currentTimeMillis();
                            }

                            // 获取文件名数量加以限制，不超过总数量
                            if (i32FileIndex + i32FileCount > CommonValueUtils.totalRecordList.size())
                                i32FileCount = CommonValueUtils.totalRecordList.size() - i32FileIndex;
                            // Locks on the same list object as the thumbnail-reply and
                            // thumbnail-error handlers.
                            synchronized (CommonValueUtils.totalRecordList) {
                                Log.e(TAG, "GetNameList: 准备开始打印:  i32FileIndex:  " + i32FileIndex + ";  本次获取文件信息的i32FileCount: " + i32FileCount + ";   总： " + CommonValueUtils.totalRecordList.size());
                                for (int i = i32FileIndex; i < i32FileIndex + i32FileCount; i++) {
                                    //获取时间
                                    byte[] bFileTime = new byte[6];
                                    //获取文件名
                                    String strFileName = CamWrapper.getComWrapperInstance().GPCamGetFileName(i);
                                    if (strFileName == null) {
                                        strFileName = "";
                                    }
                                    RecordHashMap map = CommonValueUtils.totalRecordList.get(i);
                                    map.put(MAPKEY_FileName, strFileName);
                                    //获取文件大小
                                    long fileSize = CamWrapper.getComWrapperInstance().GPCamGetFileSize(i) & 0xffffffffL;
                                    map.put(MAPKEY_FileSize, fileSize);
                                    //获取文件时间
                                    CamWrapper.getComWrapperInstance().GPCamGetFileTime(i, bFileTime);
                                    StringBuilder sFileTime = new StringBuilder();
                                    for (int x = 0; x < bFileTime.length; x++) {
                                        String format = String.format("%02d", bFileTime[x]);
                                        sFileTime.append(format);
                                    }
                                    map.put(MAPKEY_FileTime, sFileTime.toString());
                                    //判断文件是否已经查询
                                    if (((Integer) map.get(MAPKEY_FileStatus)) == FileTag_FileDeviceInit) {
                                        map.put(MAPKEY_FileStatus, FileTag_FileDeviceReady);
                                    }
                                    //添加加载中的图片
                                    int drawableId = R.drawable.loading;
                                    // Every record filled by this reply shows the loading drawable
                                    // until its thumbnail arrives.
                                    map.put(MAPKEY_ThumbnailFilePath, drawableId);
                                    CommonValueUtils.totalRecordList.set(i, map);
                                    Log.e(TAG, i + " / " + CommonValueUtils.totalRecordList.size() + "  --->  Name: " + strFileName + "        Time: " + sFileTime + "        Size: " + fileSize);
                                    // Splitting into per-type lists happens once, when a chunk
                                    // covers the final position; earlier chunks only fill records.
                                    if (i == CommonValueUtils.totalRecordList.size() - 1) {
                                        Log.e(TAG, "读取完做后一条文件信息啦！ 耗时： " + (System.currentTimeMillis() - startReadFileTime) + "毫秒");
                                        handleAllDate();
                                    }
                                }
                            }
                            m_bRunCreateGridViewDone = false;
                            break;
                        }
                        case 4: {
                            // 缩略图
                            if (CommonValueUtils.totalRecordList.isEmpty()) {
                                m_bRunCreateGridViewDone = true;
                                break;
                            }
                            // The payload is a 16-bit file index, a 16-bit path length, and then
                            // the local thumbnail path bytes from offset 4, each widened to a char
                            // in the range 0 to 255.
                            int i32FileIndex = (pbyData[0] & 0xff) | ((pbyData[1] & 0xff) << 8);
                            int i32Len = (pbyData[2] & 0xff) | ((pbyData[3] & 0xff) << 8);
                            char[] chArray = new char[i32Len];
                            Log.e(TAG, "GPSOCK_Playback_CMD_GetThumbnail:    --->   i32FileIndex: " + i32FileIndex + ";  i32Len:  " + i32Len);

                            if (i32Len > 0) {
                                chArray[0] = '\0';
                            }
                            for (int i = 0; i < i32Len; i++) {
                                chArray[i] = (char) (pbyData[4 + i] & 0xff);
                            }
                            _i32GotThumbnailFileIndex = i32FileIndex;
                            _i32CommandIndex = i32CMDIndex;
                            // If a stop was requested after the request went out, the command is
                            // aborted and a status query is sent instead of storing the result.
                            if (bIsStopUpdateThumbnail == true) {
                                CamWrapper.getComWrapperInstance().GPCamAbort(_i32CommandIndex);
                                CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
                            } else {
                                // The loop body always reaches the break on its first pass, so the
                                // block runs once under the list lock.
                                for (; ; ) {
                                    synchronized (CommonValueUtils.totalRecordList) {
                                        if (_i32GotThumbnailFileIndex < CommonValueUtils.totalRecordList.size()) {
                                            RecordHashMap map = CommonValueUtils.totalRecordList.get(_i32GotThumbnailFileIndex);

                                            // A reply is stored only for a record still in
                                            // GettingThumbnail. A late reply for a record that
                                            // startGetThumbnail reset to Init is ignored, and the
                                            // worker will ask again.
                                            if ((Integer) map.getFileStatus() == FileTag_FileGettingThumbnail) {
                                                String strThumbnailFilePath = String.valueOf(chArray);
                                                // 加载状态成功
                                                map.setThumbnailFilePath(strThumbnailFilePath);
                                                map.setFileStatus(FileTag_FileGotThumbnail);
                                                map.setThumbnailFilePath(strThumbnailFilePath);
                                                Log.e(TAG, "GPSOCK_Playback_CMD_GetThumbnail:    --->   i32FileIndex: " + i32FileIndex + " --> name:" + map.getFileName() + " -->   LayoutPosition: " + map.getLayoutPosition() + " ;  i32Len:  " + i32Len + "; MAPKEY_ThumbnailFilePath: " + strThumbnailFilePath);

                                                // The record's layout position goes onto its tab's
                                                // queue so updateUiRunnable can redraw just that
                                                // range.
                                                updateItemTag = true;
                                                if (map.isPhoto()) {
                                                    photoThumbnailGotList.add(map.getLayoutPosition());
                                                } else if (map.isNormalVideo()) {
                                                    videoThumbnailGotList.add(map.getLayoutPosition());
                                                } else if (map.isLockVideo()) {
                                                    lockThumbnailGotList.add(map.getLayoutPosition());
                                                } else if (map.isParkingVideo()) {
                                                    parkThumbnailGotList.add(map.getLayoutPosition());
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        case 5: {
                            // 下载文件
                            _i32CommandIndex = i32CMDIndex;
                            Log.e(TAG, "GetRawData 下载原始数据？ ... " + "0 = " + (pbyData[0] & 0xff) + "   1 = " + (pbyData[1] & 0xff));
                            // The first payload byte is 1 when the camera has finished sending the
                            // file; any other value means this reply carries a progress value in
                            // byte 1.
                            if ((pbyData[0] & 0xff) == 1) {
                                int i32FileIndex, i32Len;
                                // 下载完成

                                // 解析新的文件路径
                                i32FileIndex = (pbyData[1] & 0xff) | ((pbyData[2] & 0xff) << 8);
                                i32Len = (pbyData[3] & 0xff) | ((pbyData[4] & 0xff) << 8);
                                char[] chArray = new char[i32Len];
                                if (i32Len > 0) {
                                    chArray[0] = '\0';
                                }
                                for (int i = 0; i < i32Len; i++) {
                                    chArray[i] = (char) (pbyData[i + 5] & 0xff);
                                }
                                strFilePath = String.valueOf(chArray);
                                if (m_DownloadDialog != null) {
                                    m_DownloadDialog.setMessage(getResources().getString(R.string.Copy_file));
                                }
                                Log.e(TAG, "Copy file, please wait.");
                                bIsCopingFile = true;

                                // The file is copied into DCIM/Camera, and into the app folder,
                                // under its camera name with the getDateTime stamp inserted before
                                // the dot. For example, "MOVI0001.MP4" with time "123456789012"
                                // becomes "MOVI0001_20123456_789012.MP4".
                                if (i32FileIndex < CommonValueUtils.totalRecordList.size()) {
                                    RecordHashMap map = CommonValueUtils.totalRecordList.get(i32FileIndex);
                                    String fileName = (String) map.get(MAPKEY_FileName);
                                    String fileTime = (String) map.get(MAPKEY_FileTime);
                                    if (strFilePath.length() == 0) {
                                        return;
                                    }
                                    // The copy runs on its own thread. Afterwards the main thread
                                    // deletes the received file only if the copy succeeded, then
                                    // always closes the dialog and marks the download Completed.
                                    new Thread(() -> {
                                        Log.e(TAG, "strFilePath:    in " + strFilePath + ";   ou: " + CamApplication.getSDFilePath() + "/DCIM/Camera/" + fileName.replace(".", "_" + getDateTime(fileTime) + "."));
                                        copyFile2(strFilePath, CamApplication.getSDFilePath() + "/DCIM/Camera/" + fileName.replace(".", "_" + getDateTime(fileTime) + "."), fileName.replace(".", "_" + getDateTime(fileTime) + "."));
                                        runOnUiThread(() -> {
                                            if (bCopyFileOk) {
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
                                // Byte 1 is passed straight to the progress dialog as the current
                                // progress.
                                float process = pbyData[1] & 0xff;

                                if (m_DownloadDialog != null) {
                                    m_DownloadDialog.setMessage(getResources().getString(R.string.Downloading));
                                    m_DownloadDialog.setProgress((int) process);
                                }

                                m_i32DownlaodStatus = DownloadFlag_Downloading;
                            }
                            break;
                        }
                        case 8: {
                            // 删除成功
                            Log.e(TAG, "文件删除成功！");

                            // Camera positions after the deleted file shift down, so the stored
                            // positions are updated before the next delete is sent by position.
                            CommonValueUtils.deleteFileUpdateTotalFilePosition(selectedDeleteFilePosition);
                            requestDeleteRecord();
                            break;
                        }
                    }
                    break;
                }
                case 255: {
                    Log.e(TAG, "GPSOCK_MODE_Vendor ... ");
                    break;
                }

            }
        } else if (i32Type == 3) {
            // 命令执行出错
            hideLoadingAnim();
            // A failed delete unselects that record so the final deleteSelectedItems keeps it
            // listed, marks the batch as failed, and moves on to the next file. The error-code
            // switch below still runs for this reply as well.
            if (i32Mode == 3 && i32CMDID == 8) {
                m_bPendingGetThumbnail = false;
                Log.e(TAG, "文件删除失败");
                selectedDeleteRecord.setSelected(false);
                isDeleteFailed = true;
                requestDeleteRecord();
            }
            // The error code is a 16-bit little-endian value at the start of the payload.
            int i32ErrorCode = (pbyData[0] & 0xff) | ((pbyData[1] & 0xff) << 8);
            switch (i32ErrorCode) {
                case 65523: {
                    Log.e(TAG, "Error_NoFile ...");
                    // Clears the total, video and photo lists on the main thread; the toast is
                    // skipped when CamWrapper.COMMAND_URL equals the literal compared here.
                    runOnUiThread(() -> {
                                CommonValueUtils.totalRecordList.clear();
                                CommonValueUtils.videoList.clear();
                                CommonValueUtils.photoList.clear();
                                if (!CamWrapper.COMMAND_URL.equals("192.168.10.1")) {
                                    Toast.makeText(this, getResources().getString(R.string.No_File), Toast.LENGTH_SHORT).show();
                                }
                            }
                    );
                    break;
                }
                case 65531: {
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
                }
                case 65535: {
                    Log.e(TAG, "Error_ServerIsBusy ... ");
                    // Busy replies are counted across the whole session rather than per command:
                    // the 21st since the last reset aborts the latest command, asks for status and
                    // shows a thumbnail-failure toast.
                    _i32ErrorCount = _i32ErrorCount + 1;
                    if (_i32ErrorCount > 20) {
                        _i32ErrorCount = 0;
                        m_i32DownlaodStatus = DownloadFlag_Completed;
                        CamWrapper.getComWrapperInstance().GPCamAbort(_i32CommandIndex);
                        CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
                        Toast.makeText(this, getResources().getString(R.string.Get_Thumbnail_Failed), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 65532: {
                    Log.e(TAG, "Error_ModeError ... ");
                    break;
                }
                case 65534: {
                    Log.e(TAG, "Error_InvalidCommand ... ");
                    m_i32DownlaodStatus = DownloadFlag_Completed;
                    break;
                }
                case 65533: {
                    Log.e(TAG, "Error_RequestTimeOut ... ");
                    m_i32DownlaodStatus = DownloadFlag_Completed;
                    break;
                }
                case 65529: {
                    Log.e(TAG, "Error_GetFileListFail ... ");
                    break;
                }
                case 65528: {
                    Log.e(TAG, "Error_GetThumbnailFail ... ");
                    // The pending record is marked Broken only if the request index is valid and
                    // no download is in progress; the worker then swaps in the broken drawable and
                    // moves on.
                    synchronized (CommonValueUtils.totalRecordList) {
                        if (_i32GettingThumbnailFileIndex >= 0 && _i32GettingThumbnailFileIndex < CommonValueUtils.totalRecordList.size()
                                && m_i32DownlaodStatus == DownloadFlag_Completed) {
                            RecordHashMap map = CommonValueUtils.totalRecordList.get(_i32GettingThumbnailFileIndex);
                            map.setFileStatus(FileTag_FileBroken);
                        }
                    }
                    break;
                }
                case 65530: {
                    Log.e(TAG, "Error_WriteFail ... ");
                    m_i32DownlaodStatus = DownloadFlag_Completed;
                    break;
                }
                case 65527: {
                    Log.e(TAG, "Error_FullStorage ... ");
                    break;
                }
                case 65473: {
                    Log.e(TAG, "Error_SocketClosed ... ");
                    // A closed socket ends the session: disconnect from the camera and return to
                    // the main screen.
                    FinishToMainController();
                    break;
                }
                case 65472: {
                    Log.e(TAG, "Error_LostConnection ...");
                    break;
                }
            }
        }
    }

    private void hideLoadingAnim() {
        // Shows the tabs and pager again and stops the loading animation; it is called once
        // records are ready, when the card is empty, and on any error reply.
        mBinding.rvTab.setVisibility(View.VISIBLE);
        mBinding.vpRecord.setVisibility(View.VISIBLE);
        mBinding.lavLoading.setVisibility(View.GONE);
        mBinding.lavLoading.cancelAnimation();
    }

    private void handleAllDate() {
        // Runs on the main thread from the name-list reply. Each record goes to exactly one
        // per-type list, and only if its size is positive, so zero-length files are never shown.
        // The per-type lists are not cleared here; initData empties them when the screen opens.
        Log.e(TAG, "handleAllDate: " + CommonValueUtils.totalRecordList.size());
        for (RecordHashMap item : CommonValueUtils.totalRecordList) {
            if (!sMoreCamera) {
                // Once true, sMoreCamera stays true for the rest of the scan and is not
                // re-evaluated.
                sMoreCamera = !(TextUtils.isEmpty(item.getFileName()) || !item.getFileName().matches("(?i)^(PICT|MOVI|MOV|PARK)[12345].*"));
            }
            if (item.isPhoto() && item.getFileSize() > 0) {
                CommonValueUtils.photoList.add(item);
            } else if (item.isNormalVideo() && item.getFileSize() > 0) {
                CommonValueUtils.videoList.add(item);
            } else if (item.isLockVideo() && item.getFileSize() > 0) {
                CommonValueUtils.lockList.add(item);
                // The locked and parking tabs are added together the first time a locked video
                // shows up while only two tabs exist, so it cannot happen twice.
                if (mTabAdapter.getItemCount() == 2) {
                    mTabAdapter.addItem(getString(R.string.locked));
                    mTabAdapter.addItem(getString(R.string.parking));
                }
            } else if (item.isParkingVideo() && item.getFileSize() > 0) {
                CommonValueUtils.parkList.add(item);
            }
        }
        // Each tab is sorted newest first before the fragments draw it.
        sortArrayListByTimeDesc(CommonValueUtils.photoList);
        sortArrayListByTimeDesc(CommonValueUtils.videoList);
        sortArrayListByTimeDesc(CommonValueUtils.lockList);
        sortArrayListByTimeDesc(CommonValueUtils.parkList);

        // The fragments are refreshed in a posted runnable; startGetThumbnail below runs first,
        // but its worker only starts 1 s later.
        post(() -> {
            hideLoadingAnim();
            if (photoFragment != null) {
                photoFragment.date2View();
            }
            if (videoRecordFragment != null) {
                videoRecordFragment.date2View();
            }
            if (lockRecordFragment != null) {
                lockRecordFragment.date2View();
            }
            if (parkRecordFragment != null) {
                parkRecordFragment.date2View();
            }
        });

        // 全部加载完成后，启动获取缩略图
        startGetThumbnail();
    }


    /**
     * Runs on the main thread every 1.2 s. For each tab it redraws one contiguous range from the
     * first to the last queued position: a queue of [3, 4, 7] gives start 3 and count 7 - 3 + 1 =
     * 5, so 5 and 6 are redrawn too. The queue is then cleared.
     */
    private Runnable updateUiRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "updateUiRunnable:  bIsStopUpdateThumbnail: " + bIsStopUpdateThumbnail + " --> updateItemTag: " + updateItemTag + " --> videoThumbnailGotList: " + videoThumbnailGotList + " --> photoThumbnailGotList: " + photoThumbnailGotList + " -->  pager: " + mBinding.vpRecord.getCurrentItem());
            if (updateItemTag) {
                updateItemTag = false;
                if (!videoThumbnailGotList.isEmpty() && videoRecordFragment != null) {
                    int startIndex = videoThumbnailGotList.get(0);
                    int itemCount = videoThumbnailGotList.get(videoThumbnailGotList.size() - 1) - startIndex + 1;
                    videoRecordFragment.notifyItemRangeChanged(startIndex, itemCount);
                    videoThumbnailGotList.clear();
                }
                if (!photoThumbnailGotList.isEmpty() && photoFragment != null) {
                    int startIndex = photoThumbnailGotList.get(0);
                    int itemCount = photoThumbnailGotList.get(photoThumbnailGotList.size() - 1) - startIndex + 1;
                    photoFragment.notifyItemRangeChanged(startIndex, itemCount);
                    photoThumbnailGotList.clear();
                }
                if (!lockThumbnailGotList.isEmpty() && lockRecordFragment != null) {
                    int startIndex = lockThumbnailGotList.get(0);
                    int itemCount = lockThumbnailGotList.get(lockThumbnailGotList.size() - 1) - startIndex + 1;
                    lockRecordFragment.notifyItemRangeChanged(startIndex, itemCount);
                    lockThumbnailGotList.clear();
                }
                if (!parkThumbnailGotList.isEmpty() && parkRecordFragment != null) {
                    int startIndex = parkThumbnailGotList.get(0);
                    int itemCount = parkThumbnailGotList.get(parkThumbnailGotList.size() - 1) - startIndex + 1;
                    parkRecordFragment.notifyItemRangeChanged(startIndex, itemCount);
                    parkThumbnailGotList.clear();
                }
            }
            // Polling stops once the worker has exited and the grid is marked done;
            // startGetThumbnail starts it again.
            if (m_UpdateThumbnailThread != null || !m_bRunCreateGridViewDone) {
                postDelayed(updateUiRunnable, 1200);
            }
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight in step with swipes.
        if (mTabAdapter != null) {
            mTabAdapter.setSelectedPosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // A tab tap switches the page and restarts the worker so it scans the newly visible list;
        // returning true accepts the selection.
        mBinding.vpRecord.setCurrentItem(position);
        startGetThumbnail();
        return true;
    }

    private void FinishToMainController() {
        Log.e(TAG, "Finish ...");
        // Disconnects first, then brings up MainActivity with CLEAR_TOP and SINGLE_TOP, so an
        // existing main screen is reused and the screens above it are closed.
        CamWrapper.getComWrapperInstance().GPCamDisconnect();
        Intent myIntent = new Intent(this, MainActivity.class);

        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(myIntent);
        finish();
    }


    private void exit() {
        // Before leaving, thumbnail work is stopped, the camera's pending commands are aborted and
        // cleared, and a status query is sent; finish waits 500 ms after that.
        stopGetThumbnail();
        CamWrapper.getComWrapperInstance().GPCamAbort(3);
        CamWrapper.getComWrapperInstance().GPCamAbort(4);
        CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
        CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
        postDelayed(() -> {
            finish();
        }, 500);
    }

    /*************************************************************************/
    private void copyFile2(String inputPath, String outputPath, String fileName) {
        // Writes one read pass to two destinations, the gallery path and the app's camera folder,
        // in 1024-byte chunks. Both targets must pass isInsideFolder or nothing is written.
        // bCopyFileOk becomes true only after all data is written and the streams are closed, and
        // then a media-scan broadcast lets the gallery pick up the new file. Any exception is
        // logged and leaves the flag false.
        bCopyFileOk = false;
        try {
            int byteread = 0; // 读取的字节数
            InputStream in = null;
            OutputStream out = null;
            OutputStream out2 = null;
            File file = new File(outputPath);
            File file2 = new File(CamWrapper.CamDefaultFolderName + "/" + fileName);
            if (!isInsideFolder(CamApplication.getSDFilePath() + "/DCIM/Camera/", outputPath)
                    || !isInsideFolder(CamWrapper.CamDefaultFolderName + "/", file2.getPath())) {
                Log.e(TAG, "copyFile2: invalid file name " + fileName);
                return;
            }
            // Existing target files are deleted first only when no download dialog exists.
            if (m_DownloadDialog == null) {
                file.delete();
                file2.delete();
            }
            in = new FileInputStream(inputPath);
            out = new FileOutputStream(outputPath);
            out2 = new FileOutputStream(file2.getAbsoluteFile());
            byte[] buffer = new byte[1024];
            while ((byteread = in.read(buffer)) != -1) {
                out.write(buffer, 0, byteread);
                out2.write(buffer, 0, byteread);
            }

            in.close();
            out.flush();
            out2.flush();
            out.close();
            out2.close();
            bCopyFileOk = true;

            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + file.getAbsolutePath())));

        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Compares canonical paths, so ".." segments are resolved before the prefix check. The base
     * always gets a trailing separator, so a base of /a/b does not accept /a/bc/x. An IOException
     * while resolving counts as outside.
     */
    private static boolean isInsideFolder(String basePath, String targetPath) {
        try {
            String base = new File(basePath).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return new File(targetPath).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Worker loop. Each pass takes the lock on currentTabRecordList, sleeps 50 ms and scans from
     * the first record, handling records until one needs waiting or a request, and then ends the
     * pass. Only one thumbnail request is outstanding at a time, because a record in
     * GettingThumbnail ends every pass until its reply or the timeout.
     */
    class UpdateThumbnailRunnable implements Runnable {
        @Override
        public void run() {
            Log.e(TAG, "run  -->   m_bRunCreateGridViewDone:" + m_bRunCreateGridViewDone + "   bIsStopUpdateThumbnail:" + bIsStopUpdateThumbnail);
            while (m_bRunCreateGridViewDone == false && bIsStopUpdateThumbnail == false) {
                synchronized (currentTabRecordList) {
                    SystemClock.sleep(50); // 休息50毫秒
                    // Drops to 0 as soon as any record is not yet at GotThumbnailEnd; if it stays
                    // 1 after the scan, the whole tab is done.
                    int tempThumbnailDone = 1;
                    m_bRunCreateGridViewDone = false;
                    // 找到没有缩略图的并更新
                    for (int i = 0; i < currentTabRecordList.size(); i++) {
                        RecordHashMap map = currentTabRecordList.get(i);
                        if (map == null) {
                            continue;
                        }
                        if (map.getFileStatus() != FileTag_FileGotThumbnailEnd) {
                            tempThumbnailDone = 0;
                            Log.e(TAG, "map.getFileStatus() =  " + map.getFileName() + " ---> " + map.getFileStatus() + " ---> " + map.getLayoutPosition() + " ---> _i32WaitGettingThumbnailCount:  " + _i32WaitGettingThumbnailCount);
                        }
                        if (map.getFileStatus() == FileTag_FileDeviceReady || map.getFileStatus() == FileTag_FileDeviceInit) {

                            // When the camera reports a new file that has no file index yet, the
                            // worker sets the next playback list index and waits 2 s for the
                            // camera before checking again.
                            if (CamWrapper.getComWrapperInstance().getIsNewFile() && -1 == CamWrapper.getComWrapperInstance().GPCamGetFileIndex(map.getFilePosition())) {
                                Log.e(TAG, "Create GPCamSetNextPlaybackFileListIndex ...   -1 == CamWrapper.getComWrapperInstance().GPCamGetFileIndex(i))");
                                CamWrapper.getComWrapperInstance().GPCamSetNextPlaybackFileListIndex(map.getFilePosition());
                                SystemClock.sleep(2000);
                            }
                            // If the file still has no index, the pass ends after 200 ms and the
                            // same record is retried on the next pass.
                            if (-1 == CamWrapper.getComWrapperInstance().GPCamGetFileIndex(map.getFilePosition())) {
                                Log.e(TAG, "GPCamGetFileIndex -1 Thread.sleep 200 break！");
                                SystemClock.sleep(200);
                                break;
                            }

                            String strFileName = map.getFileName();
                            // A record with no name yet, or named "Unknown", has not been filled
                            // by a name-list reply, so the worker waits rather than request a
                            // thumbnail it cannot name.
                            if (TextUtils.isEmpty(strFileName) || "Unknown".equals(strFileName)) {
                                Log.e(TAG, "获取缩略图：" + i + " -->  等待 ----- ，文件信息还未读取成功 ");
                                break;
                            }
                            if (TextUtils.isEmpty(strFileName)) {
                                Log.e(TAG, "获取缩略图：" + i + " -->  等待 ----- ，文件信息还未读取成功 ");
                                break;
                            }
                            String thumbnailFilePaths = CamWrapper.CamDefaultFolderNameThumbnail + "/Thumbnail_" + strFileName;
                            Log.e(TAG, "thumbnailFilePaths :" + thumbnailFilePaths);
                            // A thumbnail already cached on disk with non-zero length is used
                            // without asking the camera; otherwise one request is sent and the
                            // record waits in GettingThumbnail.
                            if (FileUtils.isFileExists(thumbnailFilePaths) == false || FileUtils.getLength(thumbnailFilePaths) <= 0) {
                                m_isSleepGetP = true;
                                Log.e(TAG, " fileName:" + strFileName + map.getFileTime() + "  --> 不存在，去获取" + "  --> 获取缩略图： GPCamSendGetFileThumbnail： " + map.getFilePosition());
                                CamWrapper.getComWrapperInstance().GPCamSendGetFileThumbnail(map.getFilePosition());
                                _i32GettingThumbnailFileIndex = map.getFilePosition();
                                map.setFileStatus(FileTag_FileGettingThumbnail);
                                break;
                            } else {
                                map.setFileStatus(FileTag_FileGotThumbnailEnd);
                                Log.e(TAG, " fileName:" + strFileName + map.getFileTime() + "  --> 存在 ");
                                // Reaching the last record with a cached thumbnail ends the worker
                                // right away.
                                if (i == currentTabRecordList.size() - 1) {
                                    bIsStopUpdateThumbnail = true;
                                    m_bRunCreateGridViewDone = true;
                                }
                            }
                        } else if (map.getFileStatus() == FileTag_FileGettingThumbnail) {
                            // Waiting on a request: at the 70th pass the record goes back to
                            // DeviceReady so it is requested again, and at the 120th it is given
                            // up and marked done with whatever it shows.
                            _i32WaitGettingThumbnailCount = _i32WaitGettingThumbnailCount + 1;

                            if (_i32WaitGettingThumbnailCount >= 70) {
                                if (_i32WaitGettingThumbnailCount >= 120) {
                                    Log.d(TAG, " _i32WaitGettingThumbnailCount>= 120 下载失败直接下载下一张图：" + " map.getFileStatus() =  " + map.getFileName() + " ---> " + map.getFileStatus() + " ---> " + map.getLayoutPosition());
                                    _i32WaitGettingThumbnailCount = 0;
                                    map.setFileStatus(FileTag_FileGotThumbnailEnd);
                                } else if (_i32WaitGettingThumbnailCount == 70) {
                                    map.setFileStatus(FileTag_FileDeviceReady);
                                    Log.d(TAG, " _i32WaitGettingThumbnailCount=70 恢复重新下载状态：" + " map.getFileStatus() =  " + map.getFileName() + " ---> " + map.getFileStatus() + " ---> " + map.getLayoutPosition());
                                }

                            }
                            break;
                        } else if (map.getFileStatus() == FileTag_FileGotThumbnail) {
                            _i32WaitGettingThumbnailCount = 0;
                            map.setFileStatus(FileTag_FileGotThumbnailEnd);
                            _i32GotThumbnailFileIndex = i;
                            m_bRunCreateGridViewDone = i == currentTabRecordList.size() - 1;
                        } else if (map.getFileStatus() == FileTag_FileBroken) {
                            map.setThumbnailFilePath(R.drawable.broken);
                            map.setFileStatus(FileTag_FileGotThumbnailEnd);
                            _i32GotThumbnailFileIndex = i;
                            m_bRunCreateGridViewDone = i == currentTabRecordList.size() - 1;
                        }

                        if (m_bScrollStateIDLE) {
                            m_bScrollStateIDLE = false;
                            break;
                        }
                    }
                    // 所有缩略图都已加载
                    if (tempThumbnailDone == 1) {
                        Log.e(TAG, "tempThumbnailDone 所有缩略图已加载完成");
                        m_bRunCreateGridViewDone = true;
                    }
                }
            }

            Log.e(TAG, "m_UpdateThumbnailThread = null");
            // Clearing the reference lets updateUiRunnable stop polling once the grid is also
            // done.
            m_UpdateThumbnailThread = null;
        }
    }

    /*******************************************************************************/
    ////////////////////////// Public Methods by Events /////////////////////////////////////////
    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        // The right title button toggles edit mode.
        toggleEditMode();
    }

    @Override
    public void onBackPressed() {
        Log.e(TAG, "onBackPressed ...");
        // Back first leaves edit mode; only a second back runs exit.
        if (isEditMode) {
            toggleEditMode();
            return;
        }


        exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The keep-screen-on flag from initView is removed, and queued camera messages are dropped
        // before the handler is released, so no late reply reaches ParseGPCamStatus.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        m_FromWrapperHandler.removeCallbacksAndMessages(null);
        m_FromWrapperHandler = null;
    }
}
