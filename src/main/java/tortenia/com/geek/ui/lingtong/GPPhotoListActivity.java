/*
 * Shows the camera's photo records in two synchronized horizontal lists: a thumbnail strip and a
 * paged full-size preview. It also drives thumbnail fetching, downloading and deleting through the
 * CamWrapper singleton. A background worker walks the shared photo list, asks for at most one
 * missing thumbnail per pass and moves each record through numeric status codes. The wrapper's
 * replies reach m_FromWrapperHandler on the main thread, which marks records as fetched and queues
 * their layout positions. updateUiRunnable is debounced and held back while the strip scrolls; it
 * turns those queued positions into range refreshes. onResume registers the handler and schedules
 * the worker, and onStop stops it; download and delete stop thumbnail fetching before sending
 * their own wrapper command.
 */
package tortenia.com.geek.ui.lingtong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.databinding.ActivityGpPhotoListBinding;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.base.BaseDialog;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.constant.AppStorageHelper;
import tortenia.com.geek.permission.AppPermissionManager;
import tortenia.com.geek.ui.dialog.MessageDialog;
import tortenia.com.utils.CommonValueUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 灵通相机照片列表
 */
public class GPPhotoListActivity extends AppActivity {

    /**
     * Intent extra holding the index into CommonValueUtils.photoList to select on open; a missing
     * extra reads as -1, which leaves nothing selected.
     */
    private static final String INTENT_KEY_IN_FILE_POS = "filePosition";
    private ActivityGpPhotoListBinding mBinding;
    private GPRecordItemAdapter mAdapter;
    private GPImagePreviewAdapter mImagePreviewAdapter;
    private RecordHashMap mCurrentRecordHashMap;
    /**
     * Index of the record whose thumbnail was last obtained; both the worker thread and the reply
     * handler write it.
     */
    private int _i32GotThumbnailFileIndex = -1;
    /**
     * Command index of the last thumbnail reply, kept so that reply can be aborted if fetching was
     * stopped meanwhile.
     */
    private int _i32CommandIndex = 0;
    /**
     * Static, so it is shared by every instance; null means no worker is registered, and
     * updateUiRunnable keeps polling while it is non-null.
     */
    private static Thread m_UpdateThumbnailThread;
    /**
     * Becomes true when a worker pass finds every record finished, when the last record completes,
     * or when the reply handler sees an empty record list; it ends both the worker loop and the UI
     * polling.
     */
    private static boolean m_bRunCreateGridViewDone = false;
    /**
     * Read by the worker loop each pass and by the thumbnail reply handler, which aborts replies
     * that arrive while it is set.
     */
    private boolean bIsStopUpdateThumbnail = false;
    private List<RecordHashMap> mData = new ArrayList<>();
    private int mSelectIndex = -1;
    private BaseDialog reDownloadDialog;
    /**
     * File position of the record being deleted; the delete reply (command 8) reads it from here
     * and not from the reply data.
     */
    private int mSelectedDeleteFilePosition = -1;

    // 缩略图处理机制，推迟(防抖：联动窗口滚动中，缩略图绘制区间结束)
    // 正在获取缩略图的文件索引
    private static int _i32GettingThumbnailFileIndex = -1;
    /**
     * Set by the reply handler when a thumbnail arrives and cleared by updateUiRunnable once it
     * has refreshed the queued positions.
     */
    private static boolean updateItemTag = false;

    /**
     * Also the delay updateUiRunnable uses when it reschedules itself.
     */
    private static final int MIN_UPDATE_INTERVAL = 300; // 最小更新间隔时间为300毫秒

    /**
     * One counter shared by all records: it is incremented on each worker pass that stops at a
     * record in status 162. At 70 that record is reset to 161 so it is requested again, and at 120
     * it is given up as 167. With the 65 ms sleep per pass, that is about 4550 ms and 7800 ms of
     * waiting, not counting other work. A 163 reply resets it.
     */
    private int _i32WaitGettingThumbnailCount = 0;
    private long lastUpdateTime = 0;
    /**
     * True while the strip is in any non-idle scroll state; updateUiRunnable defers itself while
     * this is set.
     */
    private boolean isScrolling = false;

    /**
     * Layout positions of photo records whose thumbnails arrived since the last refresh; filled by
     * the reply handler and drained by updateUiRunnable, both on the main thread.
     */
    private static ArrayList<Integer> photoThumbnailGotList = new ArrayList<>();
    /**
     * 启动照片列表activity，position 为你点击的位置，正菜单列表一致，不然查看大图的时候定位不准确
     */
    public static void start(Context context, int position) {
        Intent intent1 = new Intent(context, GPPhotoListActivity.class);
        intent1.putExtra(INTENT_KEY_IN_FILE_POS, position);
        context.startActivity(intent1);
    }

    @Override
    public Object setLayout() {
        // View binding created here and used by initView, loadImage and the listeners, so
        // setLayout must run before them.
        mBinding = ActivityGpPhotoListBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {

        // 文件列表
        mData = CommonValueUtils.photoList;

        // 获取文件索引
        int filePosition = getIntent().getIntExtra(INTENT_KEY_IN_FILE_POS, -1);
        // 更新选中的索引
        mSelectIndex = filePosition;
        // mData is the same list object as CommonValueUtils.photoList, not a copy. An out-of-range
        // index returns early and leaves mCurrentRecordHashMap null, so later code checks the
        // range before using it.
        if (mSelectIndex < 0 || mSelectIndex >= mData.size()) {
            return;
        }
        // 更新选中的数据
        mCurrentRecordHashMap = mData.get(mSelectIndex);
    }

    @Override
    public void initView() {
        // The strip adapter gets the selected record, which may be null, so it can highlight it
        // among mData.
        mAdapter = new GPRecordItemAdapter(mCurrentRecordHashMap, mData);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, any pending refresh is dropped and one is rescheduled 50
                // ms later, so at most one copy stays queued.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // RecyclerView 已经停止滑动
                    isScrolling = false;
                    removeCallbacks(updateUiRunnable);
                    postDelayed(updateUiRunnable, 50);

                } else {
                    isScrolling = true;

                }
            }

        });

        // Same range guard as initData, so the strip only jumps when a valid selection exists.
        if (mSelectIndex >= 0 && mSelectIndex < mData.size()) {
            mBinding.recyclerView.scrollToPosition(mSelectIndex);
        }

        // Must run after initData has set mSelectIndex and mCurrentRecordHashMap, because
        // loadImage scrolls the pager and sets the title from them.
        loadImage();
    }

    @Override
    protected void initListener() {

        // A tap moves the selection: the old index and the new one are both refreshed so the
        // highlight moves, and then the pager jumps to the tapped record.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCurrentRecordHashMap = mData.get(position);
            mAdapter.setCurrentRecordHashMap(mCurrentRecordHashMap);
            mAdapter.notifyItemChanged(mSelectIndex);
            mAdapter.notifyItemChanged(position);


            // Updated only after the old index was notified, since that notify needs the previous
            // value.
            mSelectIndex = position;
            if (mImagePreviewAdapter != null && mSelectIndex >= 0 && mSelectIndex < mData.size()) {
                // 更新预览样式
                mImagePreviewAdapter.notifyItemChanged(mSelectIndex);
            }

            setTitle(mCurrentRecordHashMap.getSaveNewFileName());
            if (mImagePreviewAdapter != null && mSelectIndex >= 0 && mSelectIndex < mData.size()) {
                mBinding.rcyImagePager.scrollToPosition(mSelectIndex);
            }

        });
        // Both actions check the selection range themselves before doing anything.
        mBinding.llDelete.setOnClickListener(v -> handleDeleteFile());
        // 下载文件
        mBinding.llDownload.setOnClickListener(v -> handleDownloadFile());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity's handler for wrapper status messages; message what 0 is parsed
        // by ParseGPCamStatus.
        CamWrapper.getComWrapperInstance().SetViewHandler(m_FromWrapperHandler, 0);
        // Called on every resume, so returning to the screen restarts thumbnail fetching from the
        // current record statuses.
        startGetThumbnail();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here keeps the worker from issuing thumbnail requests while the screen is not
        // visible.
        stopGetThumbnail();
    }

    // ----------------------------------------------------------------------
    // 事件处理
    // ----------------------------------------------------------------------

    /**
     * 下载文件
     */
    private void handleDownloadFile() {
        // Returns silently when nothing valid is selected.
        if (mSelectIndex < 0 || mAdapter.getData().size() <= mSelectIndex) {
            return;
        }
        AppPermissionManager.requestStorage(this, (permissions, allGranted) -> {
            if (mCurrentRecordHashMap != null) {
                // 当前若是已经下载了
                if (mCurrentRecordHashMap.isDownloaded()) {
                    // 弹窗提示二次下载
                    showReDownloadDialog();
                } else {
                    // Fetching is stopped and the wrapper's command queue cleared before the
                    // raw-data request; its reply arrives as command 5 in ParseGPCamStatus.
                    stopGetThumbnail();
                    // 弹窗提示下载
                    showDialog();
                    // 请求指令，下载文件
                    CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
                    CamWrapper.getComWrapperInstance().GPCamSendGetFileRawdata(mCurrentRecordHashMap.getFilePosition());
                }
            }

        });
    }


    /**
     * Skipped when there are no records at all. An existing worker is flagged to stop and
     * forgotten; a new worker is started 1000 ms later and UI polling 1500 ms later.
     */
    public void startGetThumbnail() {

        if (CommonValueUtils.totalRecordList.isEmpty()) {
            Log.e(TAG, "startGetThumbnail --> totalRecordList = null  不启动读取缩略图");
            return;
        }

        if (m_UpdateThumbnailThread != null) {
            bIsStopUpdateThumbnail = true;
            m_UpdateThumbnailThread = null;
        }
        postDelayed(startThumbnailRunnable, 1000);
        postDelayed(updateUiRunnable, 1500);

    }

    /**
     * 启动获取缩略图的线程
     */
    public Runnable startThumbnailRunnable = () -> {
        // Both flags are reset before the thread starts so the worker loop's entry condition
        // holds.
        bIsStopUpdateThumbnail = false;
        m_bRunCreateGridViewDone = false;
        m_UpdateThumbnailThread = new Thread(new UpdateThumbnailRunnable());
        m_UpdateThumbnailThread.start();
    };

    public void stopGetThumbnail() {
        // Cancels a pending worker start and UI polling; a running worker exits at its next loop
        // check.
        removeCallbacks(startThumbnailRunnable);
        bIsStopUpdateThumbnail = true;
        removeCallbacks(updateUiRunnable);
    }

    // 更新UI
    private Runnable updateUiRunnable = new Runnable() {
        @Override
        public void run() {
            // Uptime is monotonic, so the interval check is not affected by wall-clock changes.
            long currentTime = SystemClock.uptimeMillis();
            // For example, a last refresh at 1000 ms and now 1200 ms gives 200 < 300, so the check
            // is retried at 1500 ms.
            if (isScrolling || currentTime - lastUpdateTime < MIN_UPDATE_INTERVAL) {
                // 正在滚动或距离上次更新时间小于最小更新间隔时间，延迟一段时间后再次检查
                removeCallbacks(this);
                postDelayed(this, MIN_UPDATE_INTERVAL);
                return;
            }
            // 更新上次更新时间
            lastUpdateTime = currentTime;

            if (updateItemTag) {
                updateItemTag = false;
                // 找到连续的数字区间，按区间刷新
                if (!photoThumbnailGotList.isEmpty()) {
                    // The queue is copied and cleared so positions added later go into the next
                    // refresh.
                    ArrayList<Integer> getList = new ArrayList<>(photoThumbnailGotList);
                    photoThumbnailGotList.clear();
                    getList.sort((o1, o2) -> o1.compareTo(o2));

                    // Consecutive positions are grouped into ranges; for example, [3, 4, 5, 9]
                    // gives notifyItemRangeChanged(3, 3) and then (9, 1).
                    int start = getList.get(0);
                    int end = start;
                    for (int i = 1; i < getList.size(); i++) {
                        int currentValue = getList.get(i);
                        // A duplicate position does not equal end + 1, so it closes the run and is
                        // refreshed again on its own; [3, 3, 4] gives (3, 1) then (3, 2).
                        if (currentValue == end + 1) {
                            end = currentValue;
                        } else {
                            // 更新连续的数字区间
                            mAdapter.notifyItemRangeChanged(start, end - start + 1);
                            start = currentValue;
                            end = currentValue;
                        }
                    }
                    // 更新最后一个连续的数字区间
                    mAdapter.notifyItemRangeChanged(start, end - start + 1);
                }


            }
            // Polling ends only once no refresh is pending, no worker is registered and fetching
            // is marked done.
            if (updateItemTag || m_UpdateThumbnailThread != null || !m_bRunCreateGridViewDone) {
                // 还有更新任务或者缩略图线程未结束或缩略图未全部加载完成，继续检查
                removeCallbacks(this);
                postDelayed(this, MIN_UPDATE_INTERVAL);
            }

        }
    };


    /**
     * 删除文件确认
     */
    private void handleDeleteFile() {
        // Same selection guard as download; the confirm listener stops fetching before sending the
        // delete.
        if (mSelectIndex < 0 || mAdapter.getData().size() <= mSelectIndex) {
            return;
        }
        new MessageDialog.Builder(this)
                .setMessage(R.string.delete_hint_dialog)
                .setListener(dialog -> {
                    stopGetThumbnail();
                    requestDeleteRecord();
                })
                .show();
    }

    /**
     * Worker loop run on its own thread, pacing itself with the sleep taken while holding the
     * mData lock.
     */
    class UpdateThumbnailRunnable implements Runnable {
        @Override
        public void run() {
            Log.e(TAG, "run  -->   m_bRunCreateGridViewDone:" + m_bRunCreateGridViewDone + "   bIsStopUpdateThumbnail:" + bIsStopUpdateThumbnail);
            // Repeats passes until all thumbnails are done or a stop is requested.
            while (!m_bRunCreateGridViewDone && !bIsStopUpdateThumbnail) {
                boolean tempThumbnailDone = true;
                synchronized (mData) {
                    SystemClock.sleep(65);
                    m_bRunCreateGridViewDone = false;
                    int i = 0;
                    // Each pass starts at index 0 and usually breaks at the first record that
                    // needs work, so at most one thumbnail request is outstanding at a time.
                    for (; i < mData.size(); i++) {
                        RecordHashMap recordHashMap = mData.get(i);
                        if (recordHashMap != null) {

                            // 167: 缩略图已完成
                            if (recordHashMap.getFileStatus() != 167) {
                                Log.e(TAG, "map.getFileStatus() =  " + recordHashMap.getFileName() + " ---> " + recordHashMap.getFileStatus() + " ---> " + recordHashMap.getLayoutPosition() + " ---> _i32WaitGettingThumbnailCount:  " + _i32WaitGettingThumbnailCount);
                                tempThumbnailDone = false;
                            }

                            // 161: 初始状态，160: 无缩略图
                            if (recordHashMap.getFileStatus() == 161 ||
                                    recordHashMap.getFileStatus() == 160) {
                                // In new-file mode, a record whose index is unknown to the wrapper
                                // first makes it load that list index, then waits 2000 ms.
                                if (CamWrapper.getComWrapperInstance().getIsNewFile()) {
                                    if ( -1 == CamWrapper.getComWrapperInstance().GPCamGetFileIndex(recordHashMap.getFilePosition()))
                                    {
                                        Log.e(TAG, "Create GPCamSetNextPlaybackFileListIndex ...   -1 == CamWrapper.getComWrapperInstance().GPCamGetFileIndex(i))");
                                        CamWrapper.getComWrapperInstance().GPCamSetNextPlaybackFileListIndex(recordHashMap.getFilePosition());
                                        SystemClock.sleep(2000);
                                    }
                                }

                                // Still unknown: the pass ends after a short sleep and the same
                                // record is retried on the next pass.
                                if (-1 == CamWrapper.getComWrapperInstance().GPCamGetFileIndex(recordHashMap.getFilePosition())) {
                                    Log.e(TAG, "GPCamGetFileIndex -1 Thread.sleep 200 break！");
                                    SystemClock.sleep(200);
                                    break;
                                }
                                String fileName = recordHashMap.getFileName();

                                // The file name has not been read yet, so the pass ends and waits
                                // for it.
                                if (TextUtils.isEmpty(fileName) || "Unknown".equals(fileName)) {
                                    Log.e(TAG, "获取缩略图：" + i + " -->  等待 ----- ，文件信息还未读取成功 ");
                                    break;
                                }

                                if (TextUtils.isEmpty(fileName)) {
                                    Log.e(TAG, "获取缩略图：" + i + " -->  等待 ----- ，文件信息还未读取成功 ");
                                    break;
                                }
                                // A thumbnail already cached locally under this name, with nonzero
                                // length, is accepted without a camera request.
                                String thumbnailFilePaths = CamWrapper.CamDefaultFolderNameThumbnail + "/Thumbnail_" + fileName;
                                Log.e(TAG, "thumbnailFilePaths :" + thumbnailFilePaths);
                                if (!FileUtils.isFileExists(thumbnailFilePaths) || FileUtils.getLength(thumbnailFilePaths) <= 0) {
                                    Log.e(TAG, " fileName:" + fileName + recordHashMap.getFileTime() + "  --> 不存在，去获取  --> 获取缩略图： GPCamSendGetFileThumbnail： " + recordHashMap.getFilePosition());
                                    // Requests the thumbnail and marks the record 162, then ends
                                    // the pass. ParseGPCamStatus command 4 moves it to 163 when
                                    // the reply arrives.
                                    CamWrapper.getComWrapperInstance().GPCamSendGetFileThumbnail(recordHashMap.getFilePosition());
                                    _i32GettingThumbnailFileIndex = recordHashMap.getFilePosition();
                                    // 162: 正在获取缩略图
                                    recordHashMap.setFileStatus(162);
                                    break;
                                } else {
                                    recordHashMap.setFileStatus(167);
                                    Log.e(TAG, " fileName:" + fileName + recordHashMap.getFileTime() + "  --> 存在 ");
                                    // Reaching the last index with a cached file ends the worker
                                    // at once.
                                    if (i == mData.size() - 1) {
                                        bIsStopUpdateThumbnail = true;
                                        m_bRunCreateGridViewDone = true;
                                    }
                                }

                            } else if (recordHashMap.getFileStatus() == 162) {
                                // Counted once per pass, because the break below stops every pass
                                // at the first waiting record.
                                _i32WaitGettingThumbnailCount++;

                                if (_i32WaitGettingThumbnailCount >= 70) {
                                    if (_i32WaitGettingThumbnailCount >= 120) {
                                        Log.d(TAG, " _i32WaitGettingThumbnailCount>= 120 下载失败直接下载下一张图： map.getFileStatus() =  " + recordHashMap.getFileName() + " ---> " + recordHashMap.getFileStatus() + " ---> " + recordHashMap.getLayoutPosition());
                                        _i32WaitGettingThumbnailCount = 0;
                                        recordHashMap.setFileStatus(167);
                                        break;
                                    }
                                    if (_i32WaitGettingThumbnailCount == 70) {
                                        recordHashMap.setFileStatus(161);
                                        Log.d(TAG, " _i32WaitGettingThumbnailCount=70 恢复重新下载状态： map.getFileStatus() =  " + recordHashMap.getFileName() + " ---> " + recordHashMap.getFileStatus() + " ---> " + recordHashMap.getLayoutPosition());
                                    }
                                }
                                // Records after a waiting one are not examined until it leaves
                                // status 162.
                                break;

                            } else if (recordHashMap.getFileStatus() == 163) {
                                // 163: 已获取到缩略图
                                _i32WaitGettingThumbnailCount = 0;
                                // The reply handler set 163; here it becomes final. The done flag
                                // is set only when this is the last record.
                                recordHashMap.setFileStatus(167);
                                _i32GotThumbnailFileIndex = i;
                                m_bRunCreateGridViewDone = (i == (mData.size() - 1));
                            } else if (recordHashMap.getFileStatus() == 166) {
                                // 166: 无效文件
                                recordHashMap.setThumbnailFilePath(R.drawable.broken);
                                // An invalid file gets the broken drawable and counts as finished.
                                recordHashMap.setFileStatus(167);
                                _i32GotThumbnailFileIndex = i;
                                m_bRunCreateGridViewDone = (i == (mData.size() - 1));
                            }
                        }
                    }
                    // Stays true only if every record checked was already 167. Records converted
                    // from 163 or 166 in this pass still count as not done, so completion is
                    // confirmed on the following pass.
                    if (tempThumbnailDone) {
                        Log.e(TAG, "tempThumbnailDone 所有缩略图已加载完成");
                        m_bRunCreateGridViewDone = true;
                    }
                }
            }
            Log.e(TAG, "m_UpdateThumbnailThread = null");
            // Clearing the reference is what lets updateUiRunnable stop polling.
            m_UpdateThumbnailThread = null;
        }
    }


    /**
     * 展示重下载弹窗
     */
    private void showReDownloadDialog() {
        // The dialog is built once and reused. Its listener reads mCurrentRecordHashMap when
        // confirmed, so it downloads whatever is selected at that moment.
        if (reDownloadDialog == null) {
            reDownloadDialog = new MessageDialog.Builder(this)
                    .setMessage(R.string.redownload_hint)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(dialog -> {
                        // 弹窗提示下载
                        showDialog();
                        stopGetThumbnail();
                        // 请求指令，下载文件
                        CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
                        CamWrapper.getComWrapperInstance().GPCamSendGetFileRawdata(mCurrentRecordHashMap.getFilePosition());

                    })
                    .create();
        }
        reDownloadDialog.show();
    }

    /** ---------------------------------------------------------------------
     *
     * 删除相关
     *
    ---------------------------------------------------------------------*/



    /**
     * 执行文件删除
     */
    private void requestDeleteRecord() {

        // handleDeleteFile already checked that mSelectIndex is within the adapter data.
        RecordHashMap recordHashMap = mAdapter.getData().get(mSelectIndex);
        mSelectedDeleteFilePosition = recordHashMap.getFilePosition();
        // The wrapper's name for this position is fetched only to be logged next to the record's
        // own name.
        String fileName18=CamWrapper.getComWrapperInstance().GPCamGetFileName(mSelectedDeleteFilePosition);
        Log.e(TAG,"调用删除文件开始执行： "+mSelectedDeleteFilePosition+" --> "+recordHashMap.getFileName()+" --> fileName2: "+fileName18);
        // The lists are updated only when the camera replies with command 8.
        CamWrapper.getComWrapperInstance().GPCamSendDeleteFile(mSelectedDeleteFilePosition);

        // The local thumbnail is removed right away, before the camera confirms; any exception is
        // ignored so the delete command still stands.
        try {
            boolean delete = FileUtils.delete(recordHashMap.getThumbnailLocalFilePath());
            Log.e(TAG,"删除缩略图文件结果: "+delete);
        }catch (Exception e){

        }
        
    }

    /**
     * 删除文件成功
     */
    private void handleDeleteRecordSuccess() {
        // Posted so the list changes run on the main thread after the current message has been
        // handled.
        post(()->{
            toast(R.string.success);
            CommonValueUtils.deleteFileTag = true;
            // mData is CommonValueUtils.photoList, which lost the row in deleteFileUpdateTotalFilePosition.
            if (mSelectIndex >= 0 && mAdapter.getData().size() >= mSelectIndex) {
                // Both adapters show the same list, so both are told about the removal at the same
                // index.
                mAdapter.notifyItemRemoved(mSelectIndex);
                mImagePreviewAdapter.notifyItemRemoved(mSelectIndex);

                Log.e(TAG, "删除之后 size = " + mAdapter.getData().size());
                // The record that moved into the deleted slot becomes selected; deleting the last
                // one steps back. For example, with 5 records deleting index 4 leaves size 4 and
                // selects 3. Deleting the only record runs neither branch.
                if (mSelectIndex < mAdapter.getData().size()) {
                    mCurrentRecordHashMap = mData.get(mSelectIndex);
                    mAdapter.setCurrentRecordHashMap(mCurrentRecordHashMap);
                    mAdapter.notifyItemChanged(mSelectIndex);
                } else if (mSelectIndex > 0 && mSelectIndex == mAdapter.getData().size()) {
                    mSelectIndex--;
                    mCurrentRecordHashMap = mData.get(mSelectIndex);
                    mAdapter.setCurrentRecordHashMap(mCurrentRecordHashMap);
                    mAdapter.notifyItemChanged(mSelectIndex);
                }

            }
        });
    }


    private void loadImage() {
        // The preview adapter gets the same mData list, so both lists index the same records.
        mImagePreviewAdapter = new GPImagePreviewAdapter(GPPhotoListActivity.this);
        mImagePreviewAdapter.setData(mData);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.rcyImagePager.setLayoutManager(layoutManager);
        mBinding.rcyImagePager.setAdapter(mImagePreviewAdapter);

        // The snap helper makes the pager settle on exactly one page, which the scroll listener
        // reads back.
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mBinding.rcyImagePager);

        if (mSelectIndex >= 0 && mSelectIndex < mData.size()) {
            mBinding.rcyImagePager.scrollToPosition(mSelectIndex);
            // Guarded by the range check, so mCurrentRecordHashMap was set in initData and is not
            // null here.
            setTitle(mCurrentRecordHashMap.getSaveNewFileName());
        }

        mBinding.rcyImagePager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once the pager settles, the snapped view's position becomes the selection
                    // and the strip scrolls to it.
                    final View centerViewSnap = snapHelper.findSnapView(layoutManager);

                    if (centerViewSnap == null) {
                        return;
                    }
                    // 获取中间View的位置
                    int centerViewPosition = layoutManager.getPosition(centerViewSnap);
                    String s = mData.get(centerViewPosition).getFileName();
                    mCurrentRecordHashMap = mData.get(centerViewPosition);
                    mAdapter.setCurrentRecordHashMap(mCurrentRecordHashMap);
                    // The old index is refreshed before mSelectIndex changes, so its highlight
                    // clears.
                    mAdapter.notifyItemChanged(mSelectIndex);
                    mAdapter.notifyItemChanged(centerViewPosition);

                    mSelectIndex = centerViewPosition;
                    setTitle(mCurrentRecordHashMap.getSaveNewFileName());
                    mBinding.recyclerView.scrollToPosition(mSelectIndex);
                }
            }
        });
    }

    // ----------------------------------------------------------------------
    // 回调
    // ----------------------------------------------------------------------

    private Handler m_FromWrapperHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created during activity construction, so it runs on the main thread;
            // only what 0, carrying a status Bundle, is handled.
            switch (msg.what) {
                // 回放状态通知
                case 0:
                    Bundle StatusBundle = msg.getData();
                    ParseGPCamStatus(StatusBundle);
                    break;
            }
        }
    };

    /**
     * Unpacks the wrapper's status Bundle. Type 2 replies are routed by mode and command ID; type
     * 3 reports a failure with a 16-bit error code.
     */
    private void ParseGPCamStatus(Bundle StatusBundle) {
        int i32CmdType, i32CmdMode, i32DataSize, i32CmdID;
        int i32CmdIndex;
        byte[] pData;

        i32CmdIndex = StatusBundle.getInt("CmdIndex");;
        i32CmdType = StatusBundle.getInt("CmdType");;
        i32CmdMode = StatusBundle.getInt("CmdMode");;
        i32CmdID = StatusBundle.getInt("CmdID");;
        i32DataSize = StatusBundle.getInt("DataSize");;
        pData = StatusBundle.getByteArray("Data");;
        switch (i32CmdType) {
            case  2:
                switch (i32CmdMode) {
                    case 4: // GPSOCK_MODE_Menu
                        Log.e(TAG, "GPSOCK_MODE_Menu ... ");
                        break;
                    case 3: // GPSOCK_MODE_Playback
                        Log.e(TAG, "GPSOCK_MODE_Playback ... i32CmdID = " + i32CmdID);
                        switch (i32CmdID) {
                            case 4: // 获取缩略图
                                // With no records there is nothing to fetch, so fetching is marked
                                // done and the UI polling can stop.
                                if (CommonValueUtils.totalRecordList.isEmpty()) { //没有文件
                                    m_bRunCreateGridViewDone = true;
                                    break;
                                }



                                if (pData == null || pData.length < 4) {
                                    break;
                                }
                                // The reply is little-endian: bytes 0 and 1 are the file index,
                                // bytes 2 and 3 are the path length, and the path follows. For
                                // example, 0x05, 0x01, 0x0A, 0x00 gives index 5 + 256 = 261 and
                                // length 10.
                                int i32FileIndex = (pData[0] & 0xFF) + ((pData[1] & 0xFF) << 8);
                                int i32Len = (pData[2] & 0xFF) + ((pData[3] & 0xFF) << 8);
                                // Rejects an empty path or a length that runs past the data.
                                if (i32Len <= 0 || pData.length < 4 + i32Len) {
                                    break;
                                }
                                char[] strFilePath = new char[i32Len];
                                Log.e(TAG, "GPSOCK_Playback_CMD_GetThumbnail:    --->   i32FileIndex: " + i32FileIndex + ";  i32Len:  " + i32Len);

                                strFilePath[0] = '\0';
                                for (int i = 0; i < i32Len; i++) {
                                    // Each byte becomes one char from 0 to 255; no multi-byte text
                                    // decoding is applied.
                                    strFilePath[i] = (char) (pData[i + 4] & 0xFF);
                                }
                                _i32GotThumbnailFileIndex = i32FileIndex;
                                _i32CommandIndex = i32CmdIndex;

                                // While fetching is stopped, the reply is aborted by its command
                                // index and a status request is sent.
                                if (bIsStopUpdateThumbnail) {
                                    CamWrapper.getComWrapperInstance().GPCamAbort(_i32CommandIndex);
                                    CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
                                } else {
                                    // The reply index points into totalRecordList; the layout
                                    // position recorded on the record is what the strip refresh
                                    // uses.
                                    synchronized (CommonValueUtils.totalRecordList) {
                                        if (_i32GotThumbnailFileIndex < CommonValueUtils.totalRecordList.size()) {
                                            RecordHashMap recordHashMap = CommonValueUtils.totalRecordList.get(_i32GotThumbnailFileIndex);
                                            // 162: 正在获取缩略图
                                            if (recordHashMap.getFileStatus() == 162) {
                                                recordHashMap.setThumbnailFilePath(String.valueOf(strFilePath));
                                                // 163: 已获取到缩略图
                                                recordHashMap.setFileStatus(163);
                                                recordHashMap.setThumbnailFilePath(String.valueOf(strFilePath));
                                                Log.e(TAG, "GPSOCK_Playback_CMD_GetThumbnail:    --->   i32FileIndex: " + i32FileIndex + " --> name:" + recordHashMap.getFileName() + " -->   LayoutPosition: " + recordHashMap.getLayoutPosition() + " ;  i32Len:  " + i32Len + "; MAPKEY_ThumbnailFilePath: " + String.valueOf(strFilePath));
                                                updateItemTag = true;
                                                // Only photo records are queued for the strip's
                                                // range refresh.
                                                if (recordHashMap.isPhoto()) {
                                                    photoThumbnailGotList.add(recordHashMap.getLayoutPosition());
                                                }

                                                // 防抖
                                                removeCallbacks(updateUiRunnable);
                                                postDelayed(updateUiRunnable, 100);

                                            }
                                        }
                                    }
                                }
                                break;

                            case 5: // 获取原始文件
                                // Byte 0 is a flag; only when it is 1 do bytes 1 and 2 hold the
                                // index, bytes 3 and 4 the length, and the path follow from byte
                                // 5.
                                if (pData == null || pData.length < 2) {
                                    break;
                                }
                                Log.e(TAG, "GetRawData ... 0 = " + (pData[0] & 0xFF) + "   1 = " + (pData[1] & 0xFF));
                                if ((pData[0] & 0xFF) == 1) {
                                    if (pData.length < 5) {
                                        break;
                                    }
                                    i32FileIndex = (pData[1] & 0xFF) + ((pData[2] & 0xFF) << 8);
                                    i32Len = (pData[3] & 0xFF) + ((pData[4] & 0xFF) << 8);
                                    if (pData.length < 5 + i32Len) {
                                        break;
                                    }
                                    strFilePath = new char[i32Len];

                                    for (int i = 0; i < i32Len; i++) {
                                        strFilePath[i] = (char) (pData[i + 5] & 0xFF);
                                    }
                                    String filePath = String.valueOf(strFilePath);

                                    // Only an index within totalRecordList is handled.
                                    if (i32FileIndex < CommonValueUtils.totalRecordList.size()) {
                                        RecordHashMap map = CommonValueUtils.totalRecordList.get(i32FileIndex);
                                        String fileName = map.getFileName();
                                        String fileTime = map.getFileTime();

                                        if (filePath.isEmpty()) {
                                            return;
                                        }
                                        // Moving the file runs on the IO pool; a failed move keeps
                                        // it. The UI update is posted back by handleDownloadFileSuccess.
                                        ThreadUtils.getIoPool().execute(()->{
                                            Log.d(TAG, "strFilePath: " + filePath + "; fileTime:  " + fileTime);
                                            String saveNewFileName = map.getSaveNewFileName();

                                            // The file is moved under the record's save name, the
                                            // same name shown as the title.
                                            AppStorageHelper.moveFileToLocalSaveDirPath(new File(filePath), saveNewFileName);
                                            handleDownloadFileSuccess();
                                        });

                                    }
                                }
                                break;
                            case 8: // 删除文件
                                Log.e(TAG, "文件删除成功！");
                                // Removes the remembered position from the shared lists before the
                                // UI is updated, as the note in handleDeleteRecordSuccess relies
                                // on.
                                CommonValueUtils.deleteFileUpdateTotalFilePosition(mSelectedDeleteFilePosition);
                                handleDeleteRecordSuccess();
                                break;
                        }
                        break;
                    case 255: // GPSOCK_MODE_Vendor
                        Log.e(TAG, "GPSOCK_MODE_Vendor ... ");
                        break;
                }

                break;
            // For a failed raw-file request, the progress dialog is hidden and a failure toast
            // shown. Any type 3 reply then has its 16-bit error code decoded for logging only; for
            // example, bytes 0xFF, 0xFF give 65535, logged as server busy.
            case  3:
                // 获取原始文件失败
                if ((i32CmdMode == 3) && (i32CmdID == 5)) {
                    post(() -> {
                        toast(R.string.fail);
                        hideDialog();
                    });
                }

                if (pData == null || pData.length < 2) {
                    break;
                }
                int i32Error = (pData[0] & 0xFF) + ((pData[1] & 0xFF) << 8);
                switch (i32Error) {
                    case 65535:
                        // 发生了错误
                        Log.e(TAG,"Error_ServerIsBusy ... ");
                        break;
                    case 65534:
                        // 发生了错误
                        Log.e(TAG,"Error_InvalidCommand ... ");
                        break;
                    case 65533:
                        // 发生了错误
                        Log.e(TAG,"Error_RequestTimeOut ... ");
                        break;
                    case 65532:
                        // 发生了错误
                        Log.e(TAG,"Error_ModeError ... ");
                        break;
                    case 65531:
                        // 发生了错误
                        Log.e(TAG,"Error_NoStorage ... ");
                        break;
                    case 65530:
                        // 发生了错误
                        Log.e(TAG,"Error_WriteFail ... ");
                        break;
                    case 65473:
                        // 发生了错误
                        Log.e(TAG,"Error_SocketClosed ... ");
                        break;
                    case 65472:
                        // 发生了错误
                        Log.e(TAG,"Error_LostConnection ...");
                        break;
                    case 65523:
                        // 发生了错误
                        Log.e(TAG,"Error_NoFile ...");
                        break;
                    case 65527:
                        // 发生了错误
                        Log.e(TAG,"Error_FullStorage ... ");
                        break;
                }
                break;
        }
    }

    /**
     * 下载文件成功
     */
    private void handleDownloadFileSuccess() {

        // Called from the IO pool thread, so the UI work is posted to the main thread.
        post(() -> {
            // 关闭当前弹框
            hideDialog();
            // toast提示
            ToastUtils.showShort(R.string.file_save_path);
            // Refreshes the selected item in both lists so its downloaded state shows.
            mAdapter.notifyItemChanged(mSelectIndex);
            if (mImagePreviewAdapter != null && mSelectIndex >= 0 && mSelectIndex < mData.size()) {
                // 更新预览样式
                mImagePreviewAdapter.notifyItemChanged(mSelectIndex);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages before the handler reference is cleared.
        m_FromWrapperHandler.removeCallbacksAndMessages(null);
        m_FromWrapperHandler = null;
    }
}
