/*
 * Abstract screen that shows files held on a remote device in a grid and lets the user select,
 * download or delete them. Subclasses supply reloadMediaList, which runs on creation and on each
 * swipe refresh, and can push results into the grid through reloadGridView. The right navigation
 * button toggles selection mode, which shows a bottom bar. Its buttons hand the selected
 * RemoteFile list to the MediaManager singleton together with one of two listeners. Those
 * listeners report progress on the main thread through the shared mHud and disable the left button
 * and back key while work runs. When a download ends they re-check file status and reload the
 * grid.
 */
package cn.com.syretix.gotrack.features.browser.remotegridview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.eventbus.BusProvider;
import cn.com.syretix.gotrack.eventbus.events.BrowserSelectedEvent;
import cn.com.syretix.gotrack.features.base.NavigationActivity;
import cn.com.syretix.gotrack.features.browser.basegridview.GridSpacingItemDecoration;
import cn.com.syretix.gotrack.features.browser.mediamanager.MediaDeletionListener;
import cn.com.syretix.gotrack.features.browser.mediamanager.MediaDownloadListener;
import cn.com.syretix.gotrack.features.browser.mediamanager.MediaManager;
import cn.com.syretix.gotrack.features.browser.mediamanager.MediaManagerHelper;
import cn.com.syretix.gotrack.features.browser.mediamanager.RemoteFile;
import cn.com.syretix.gotrack.features.bwsocket.BWSocketWrapper;
import cn.com.syretix.gotrack.features.common.BWCommonCallbacks;
import cn.com.syretix.gotrack.features.common.BWError;
import cn.com.syretix.gotrack.features.common.MainThread;
import cn.com.syretix.gotrack.features.utilities.Utilities;
import cn.com.syretix.gotrack.helper.ProgressHUDHelper;

import com.elvishew.xlog.XLog;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public abstract class RemoteMediaGridActivity extends NavigationActivity implements SwipeRefreshLayout.OnRefreshListener {

    static final private String TAG = "RemoteMediaGridActivity";

    /**
     * Gap between grid cells in dp; onCreate converts it to pixels once, e.g. 2 dp at a density of
     * 2.0 gives 4 px.
     */
    static final private int GRID_SPACE_IN_DP = 2;
    /**
     * Column count used in portrait; COLUMNL below is the landscape count.
     */
    static final private int COLUMN = 3;

    /**
     * Localized texts injected by ButterKnife.bind in onCreate; several are format patterns that
     * the listeners and click handlers fill with counts or byte sizes.
     */
    @BindString(R.string.detail_selectOneFile)
    String detailSelectOneFile;
    @BindString(R.string.detail_preparetodownload)
    String detailPrepareToDownload;
    @BindString(R.string.detail_download)
    String detailDownload;
    @BindString(R.string.detail_downloadfailed)
    String detailDownloadFailed;
    @BindString(R.string.detail_downloadaborted)
    String detailDownloadAborted;
    @BindString(R.string.detail_canceldownload)
    String detailCancelDownload;
    @BindString(R.string.detail_deleteConfirm)
    String detailDeletionConfirm;
    @BindString(R.string.detail_preparetodelete)
    String detailPrepareToDelete;
    @BindString(R.string.detail_deleting)
    String detailDeleting;
    @BindString(R.string.detail_deletefiles)
    String detailDeleted;
    @BindString(R.string.title_deleteComfirm)
    String titleDeletionConfirm;
    @BindString(R.string.exiting)
    String titleExiting;
    @BindString(R.string.detail_overwrite)
    String detailLocalOverwriteConfirm;
    @BindString(R.string.title_overwrite)
    String titleLocalOverwriteConfirm;
    @BindString(R.string.detail_resume)
    String detailLocalResumeConfirmFormat;
    @BindString(R.string.title_resume)
    String titleLocalResumeConfirm;

    @BindView(R.id.activity_main_recycler_view)
    protected RecyclerView mRecyclerView;

    /**
     * Bar holding the delete, select-all and download buttons; it is visible only in selection
     * mode, and its height is set per orientation.
     */
    @BindView(R.id.activity_main_bottom_view)
    protected View mBottomView;
    @BindView(R.id.activity_main_delete_button)
    protected ImageButton mDeleteButton;
    @BindView(R.id.activity_main_selectall_button)
    protected ImageButton mSelectAllButton;
    @BindView(R.id.activity_main_download_button)
    protected ImageButton mDownloadButton;

    @BindView(R.id.activity_main_info_textView)
    protected TextView infoTextView;

    /**
     * Pull gesture on this layout calls onRefresh.
     */
    @BindView(R.id.remote_fragment_host_grid_swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Files shown in the grid; adapter positions are used as indexes into it, and the deletion
     * listener removes entries as each file is deleted.
     */
    protected List<RemoteFile> mRemoteMediaList;
    /**
     * Created once in initRecyclerView and reused across span-count changes.
     */
    protected RemoteMediaAdapter mAdapter;
    /**
     * Kept so setRecyclerViewSpanCount can change the column count in place and swap out the
     * current spacing decoration.
     */
    private StaggeredGridLayoutManager mLayoutManager;
    private GridSpacingItemDecoration mItemDecoration;
    /**
     * File tapped most recently; the overwrite and resume dialogs act on it and look up its index
     * when they are built.
     */
    protected RemoteFile mSelectedRemoteFile;

    private int gridSpaceInPx;

    /**
     * Progress HUD shared by the download and deletion flows; clickedDownloadButton and its cancel
     * handler replace it with new instances, so callbacks act on whichever instance the field
     * holds when they run.
     */
    protected KProgressHUD mHud;

    /**
     * Loads the remote file list; called from onCreate and from each swipe refresh.
     */
    abstract public void reloadMediaList();

    /**
     * Back arrow closes the screen; the listeners disable this button during transfers, which also
     * blocks the system back key through onBackPressed.
     */
    private View.OnClickListener leftButtonClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            finish();
        }
    };

    /**
     * Entering selection mode shows the bottom bar and info text and swaps the right icon to
     * cancel; leaving hides them and restores the select icon.
     */
    private View.OnClickListener rightButtonClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // 判断是否进入图片选择状态
            boolean selectionMode = !mAdapter.isSelectionMode();
            mAdapter.setSelectionMode(selectionMode);
            if (selectionMode) {
                mBottomView.setVisibility(View.VISIBLE);
                mNavigationRightButton.setImageResource(R.mipmap.media_cancel);
                infoTextView.setVisibility(View.VISIBLE);
            } else {
                mBottomView.setVisibility(View.GONE);
                mNavigationRightButton.setImageResource(R.mipmap.media_select);
                infoTextView.setVisibility(View.INVISIBLE);
            }
            // Leaving selection mode clears the adapter's selection so the next session starts
            // empty.
            if (!selectionMode) mAdapter.setSelectedAll(false);
        }
    };

    /**
     * Both item listeners route to selectedItemInPosition, so a tap is handled the same way in and
     * out of selection mode.
     */
    RemoteMediaAdapter.OnItemClickListener mOnItemClickListener = new RemoteMediaAdapter.OnItemClickListener() {
        @Override public void onItemClick(View view, int position) {
            selectedItemInPosition(position);
        }
    };

    RemoteMediaAdapter.OnSelectionItemClickListener onSelectionItemClickListener = new RemoteMediaAdapter.OnSelectionItemClickListener() {
        @Override
        public void onSelectionItemClick(View view, int position) {
            selectedItemInPosition(position);
        }
    };

    /**
     * Reads the adapter's checked state for the tapped position and records the file as
     * mSelectedRemoteFile; an unchecked file has its resume flag cleared so it keeps no earlier
     * resume choice. Relies on adapter positions matching indexes in mRemoteMediaList.
     */
    private void selectedItemInPosition(int position) {
        SparseBooleanArray selection = mAdapter.getCheckedItemPositions();
        boolean checked = selection.get(position);
        RemoteFile rf = mRemoteMediaList.get(position);
        mSelectedRemoteFile = mRemoteMediaList.get(position);
        if (!checked) {
            rf.setResumeDownload(false);
        }
    }

    /**
     * Deletion callbacks may arrive off the main thread, so UI changes go through MainThread.post;
     * the left button stays disabled from started until completed, aborted or failed.
     */
    protected MediaDeletionListener mDeletionListener = new MediaDeletionListener() {
        @Override public void started() {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    mNavigationLeftButton.setEnabled(false);
                }
            });
        }

        @Override public void singleCompleted(final RemoteFile rf) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    // The index is read before removal so the adapter drops the same row.
                    // clickedDeleteButton sorts by descending position, so removing a later row
                    // never shifts rows still waiting. Progress text gets the running count and
                    // the total, e.g. the second of three files gives (2, 3).
                    int position = mRemoteMediaList.indexOf(rf);
                    mRemoteMediaList.remove(rf);
                    mAdapter.removeItemInPosition(position);
                    mHud.setLabel(detailDeleting);
                    currentDeletionNumber++;
                    String string = String.format(Locale.getDefault(), detailDeleted, currentDeletionNumber, totalDeletionNumber);
                    mHud.setDetailsLabel(string);
                }
            });
        }

        @Override public void singleFailed(RemoteFile remoteFile) {

        }

        @Override public void completed() {
            // The HUD is dismissed on the main thread, after the posted show of the delete click.
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    ProgressHUDHelper.dismissProgressHUD(mHud);
                    mNavigationLeftButton.setEnabled(true);
                }
            });
        }

        @Override public void aborted() {
            ProgressHUDHelper.dismissProgressHUD(mHud);
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    mNavigationLeftButton.setEnabled(true);
                }
            });
        }

        @Override public void failed() {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    ProgressHUDHelper.dismissProgressHUD(mHud);
                    mNavigationLeftButton.setEnabled(true);
                }
            });
        }
    };

    /**
     * Counters for the deletion progress text; they are reset when a deletion is confirmed and
     * advanced by singleCompleted.
     */
    private int currentDeletionNumber;
    private int totalDeletionNumber;

    /**
     * Download callbacks that touch views hop to the UI thread with runOnUiThread.
     */
    protected MediaDownloadListener mDownloadListener = new MediaDownloadListener() {
        @Override public void started(final String name, final long totalByte) {
            RemoteMediaGridActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mHud.setLabel(name);
                    // The HUD's progress fields are ints, so the byte counts are narrowed with a
                    // cast.
                    mHud.setMaxProgress((int) totalByte);
                    mHud.setProgress(0);
                    mHud.show();
                    mNavigationLeftButton.setEnabled(false);
                }
            });
        }

        @Override public void transferred(final long byteTransferred, final long totalByte) {
            RemoteMediaGridActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mHud.setProgress((int) byteTransferred);
                    // Both byte counts are turned into readable sizes by Utilities.memoryFormatter
                    // and filled into the detailDownload pattern.
                    String bt = Utilities.memoryFormatter(byteTransferred);
                    String tb = Utilities.memoryFormatter(totalByte);
                    String status = String.format(detailDownload, bt, tb);
                    mHud.setDetailsLabel(status);
                }
            });
        }

        @Override public void singleCompleted(final File file) {
            // Hands each finished file to MediaManager.mediaScan with the application context,
            // called directly without a hop to the UI thread.
            MediaManager.mediaScan(getApplicationContext(), file);
        }

        @Override public void completed() {
            RemoteMediaGridActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // End of a batch: keep-screen-on is switched off, file states are re-checked
                    // and the grid reloaded, then the HUD is dismissed and navigation re-enabled;
                    // aborted and failed below do the same and add an alert.
                    Utilities.keepScreenOn(RemoteMediaGridActivity.this, false);
                    refreshFileStatus(mRemoteMediaList);
                    ProgressHUDHelper.dismissProgressHUD(mHud);
                    mNavigationLeftButton.setEnabled(true);
                }
            });
        }

        @Override public void aborted() {
            RemoteMediaGridActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utilities.keepScreenOn(RemoteMediaGridActivity.this, false);
                    refreshFileStatus(mRemoteMediaList);
                    ProgressHUDHelper.dismissProgressHUD(mHud);
                    String title = null;
                    showAlertDialog(RemoteMediaGridActivity.this, title, detailDownloadAborted);
                    mNavigationLeftButton.setEnabled(true);
                }
            });
        }

        @Override public void failed() {
            RemoteMediaGridActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utilities.keepScreenOn(RemoteMediaGridActivity.this, false);
                    refreshFileStatus(mRemoteMediaList);
                    ProgressHUDHelper.dismissProgressHUD(mHud);
                    String title = null;
                    showAlertDialog(RemoteMediaGridActivity.this, title, detailDownloadFailed);
                    mNavigationLeftButton.setEnabled(true);
                }
            });
        }

        @Override
        public void transVideoProgress(int maxProgress, long position) {
            runOnUiThread(()->mHud.setProgress(maxProgress));
        }

        @Override
        public void onTransVideoStart() {
            // Switches the HUD to a 0 to 100 transcoding scale; show is skipped when the HUD is
            // already visible from the download start.
            runOnUiThread(()-> {
                XLog.i("=== onTransVideoStart ===");
                mHud.setLabel(getString(R.string.transcoding));
                mHud.setProgress(0);
                mHud.setMaxProgress(100);
                if (!mHud.isShowing()) {
                    mHud.show();
                }
            });
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before anything touches them, and gridSpaceInPx must be computed
        // before initRecyclerView builds the spacing decoration.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_media_grid);
        ButterKnife.bind(this);

        gridSpaceInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, GRID_SPACE_IN_DP, getResources().getDisplayMetrics());
        initRecyclerView();
        mSwipeRefreshLayout.setOnRefreshListener(this);

        configNavigationBar();
        // performLayout re-applies the span count for the current orientation and sizes the bars;
        // the list is loaded last, once the grid exists.
        performLayout(Utilities.isLandscape(this));
        reloadMediaList();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies orientation-specific layout without reloading the list.
        performLayout(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Navigation and bottom bar heights in dp, for landscape and portrait.
     */
    private static final int LANDSCAPE_NAV_HIGT = 32;
    private static final int ORIENTATION_NAV_HIGT = 44;

    private static final int LANDSCAPE_BOTTOM_HIGT = 32;
    private static final int ORIENTATION_BOTTOM_HIGT = 49;

    /**
     * Column count used in landscape.
     */
    private static final int COLUMNL = 5;

    /**
     * Landscape hides the status bar with FLAG_FULLSCREEN and shows five columns; portrait clears
     * the flag and shows three.
     */
    private void performLayout(boolean isLandscape) {
        if (isLandscape) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRecyclerViewSpanCount(COLUMNL);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRecyclerViewSpanCount(COLUMN);
        }
        setNavigationBarHeight(isLandscape);
        setBottomViewHeight(isLandscape);
    }

    private void setNavigationBarHeight(boolean isLandscape) {
        int hightInDp = isLandscape ? LANDSCAPE_NAV_HIGT : ORIENTATION_NAV_HIGT;
        // Converts dp to px before writing the layout height, e.g. 44 dp at density 3.0 gives 132
        // px; the cast drops any fraction.
        mTopNavigationView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, hightInDp, getResources().getDisplayMetrics());
    }

    private void setBottomViewHeight(boolean isLandscape) {
        int hightInDp = isLandscape ? LANDSCAPE_BOTTOM_HIGT : ORIENTATION_BOTTOM_HIGT;
        mBottomView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, hightInDp, getResources().getDisplayMetrics());
    }

    /**
     * Builds the grid with the column count for the current orientation and gives the adapter the
     * same count; setRecyclerViewSpanCount later keeps the layout manager, decoration and adapter
     * counts in step.
     */
    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        int columns = Utilities.isLandscape(this) ? COLUMNL : COLUMN;
        mLayoutManager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mItemDecoration = new GridSpacingItemDecoration(columns, gridSpaceInPx, true);
        mRecyclerView.addItemDecoration(mItemDecoration);

        mAdapter = new RemoteMediaAdapter(columns);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mAdapter.setOnSelectionItemClickListener(onSelectionItemClickListener);

        mRecyclerView.setAdapter(mAdapter);
    }

    private void setRecyclerViewSpanCount(int count) {
        // The old decoration must come off first; otherwise both would add their spacing to each
        // cell.
        mRecyclerView.removeItemDecoration(mItemDecoration);
        mItemDecoration = new GridSpacingItemDecoration(count, gridSpaceInPx, true);
        mRecyclerView.addItemDecoration(mItemDecoration);

        mAdapter.setSpanCount(count);
        mLayoutManager.setSpanCount(count);
        // Setting the adapter again makes the RecyclerView drop its current views and rebind items
        // under the new span count.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override public void onBackPressed() {
        // Back is ignored while a delete or download has the left button disabled.
        if (mNavigationLeftButton.isEnabled()) super.onBackPressed();
    }

    @Override protected void onDestroy() {
        // Posts a BrowserSelectedEvent on the shared bus before the activity is torn down.
        BusProvider.getBus().post(new BrowserSelectedEvent());
        super.onDestroy();
    }

    /**
     * Left button closes the screen, right button toggles selection mode; protected so subclasses
     * can adjust the bar.
     */
    protected void configNavigationBar() {
        mNavigationLeftButton.setImageResource(R.drawable.selector_back);
        mNavigationLeftButton.setVisibility(View.VISIBLE);
        mNavigationLeftButton.setOnClickListener(leftButtonClickListener);

        mNavigationRightButton.setImageResource(R.mipmap.media_select);
        mNavigationRightButton.setVisibility(View.VISIBLE);
        mNavigationRightButton.setOnClickListener(rightButtonClickListener);
    }

    @OnClick(R.id.activity_main_selectall_button)
    protected void clickedSelectAllButton(View v) {
        // Toggle: if everything is already selected all checks are cleared, otherwise every item
        // is checked.
        boolean isSelectedAll = mAdapter.isSelectedAll();
        mAdapter.setAllItemsChecked(!isSelectedAll);
    }

    @OnClick(R.id.activity_main_delete_button)
    protected void clickedDeleteButton(View v) {
        // Does nothing outside selection mode.
        if (mAdapter.isSelectionMode()) {
            final List<RemoteFile> remoteFileList = mAdapter.getSelectedItems();
            // 按列表位置倒序排序选择项
            Collections.sort(remoteFileList, new Comparator<RemoteFile>() {
                @Override
                public int compare(RemoteFile o1, RemoteFile o2) {
                    int index1 = mRemoteMediaList.indexOf(o1);
                    int index2 = mRemoteMediaList.indexOf(o2);
                    // Subtracting indexes yields descending order: selected items at positions 1,
                    // 4 and 2 come out as 4, 2, 1.
                    return index2 - index1;
                }
            });
            // An empty selection only shows the select-one-file alert.
            if (remoteFileList.size() > 0) {
                new AlertDialog.Builder(this)
                        .setTitle(titleDeletionConfirm)
                        .setMessage(detailDeletionConfirm)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Counter reset and HUD setup are posted to the main thread, while
                                // the deletion request below starts at once from the dialog
                                // callback.
                                MainThread.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        totalDeletionNumber = remoteFileList.size();
                                        currentDeletionNumber = 0;

                                        String string = String.format(Locale.getDefault(), detailPrepareToDelete, remoteFileList.size());
                                        mHud.setLabel(string);
                                        mHud.show();
                                    }
                                });
                                // The first item's type, which after sorting is the selected item
                                // with the highest list position, picks the video or image call
                                // for the whole batch.
                                if (remoteFileList.get(0).isVideo()) {
                                    MediaManager.getInstance().deleteRemoteVideoFiles(remoteFileList, mDeletionListener);
                                } else {
                                    MediaManager.getInstance().deleteRemoteImageFiles(remoteFileList, mDeletionListener);
                                }
                            }
                        })
                        .setNegativeButton(R.string.no, null).setCancelable(true).create().show();
            } else {
                showAlertDialog(this, null, detailSelectOneFile);
            }
        }
    }

    @OnClick(R.id.activity_main_download_button)
    protected void clickedDownloadButton(View v) {
        final List<RemoteFile> remoteFileList = mAdapter.getSelectedItems();
        if (remoteFileList.size() > 0) {
            String string = String.format(Locale.getDefault(), detailPrepareToDownload, remoteFileList.size());
            // Each download builds a new determinate HUD starting at progress 0 and stores it in
            // mHud.
            mHud = ProgressHUDHelper.createDeterminateProgressHUD(this, null, string, 0);
            // Cancelling swaps the determinate HUD for an indeterminate one while MediaManager
            // stops the transfer; the result callback goes through runOnUiThread and dismisses
            // whatever mHud holds by then.
            mHud.setCancellable(new DialogInterface.OnCancelListener() {
                @Override public void onCancel(DialogInterface dialog) {
                    ProgressHUDHelper.dismissProgressHUD(mHud);
                    mHud = ProgressHUDHelper.createIndeterminateProgressHUD(RemoteMediaGridActivity.this, null, detailCancelDownload);
                    mHud.show();
                    MediaManager.getInstance().cancelDownload(new BWCommonCallbacks.BWCompletionCallback() {
                        @Override public void onResult(BWError error) {
                            Log.e(">>>>>>", "cancelDownload " + error);
                            RemoteMediaGridActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ProgressHUDHelper.dismissProgressHUD(mHud);
                                }
                            });
                        }
                    });
                }
            });
            // As in delete, the first selected item's type chooses between the video and image
            // download.
            if (remoteFileList.get(0).isVideo()) {
                MediaManager.getInstance().downloadRemoteVideoFiles(remoteFileList, mDownloadListener);
            } else {
                MediaManager.getInstance().downloadRemoteImageFiles(remoteFileList, mDownloadListener);
            }
        } else {
            showAlertDialog(this, null, detailSelectOneFile);
        }
    }

    /**
     * Simple alert with a single OK button that takes no action; the listeners pass a null title,
     * which leaves the dialog untitled.
     */
    public void showAlertDialog(Context activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null).create().show();
    }

    /**
     * Asks whether to overwrite mSelectedRemoteFile: yes clears its resume flag, no unchecks it at
     * the index captured when the dialog was built. Not cancelable, so one of the two buttons must
     * be pressed.
     */
    public void showOverwriteAlertDialog(Context activity, String title, String message) {
        final int index = mRemoteMediaList.indexOf(mSelectedRemoteFile);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mSelectedRemoteFile.setResumeDownload(false);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mAdapter.setItemChecked(index, false);
                    }
                }).setCancelable(false).create().show();
    }

    /**
     * Three-way choice for mSelectedRemoteFile: resume sets its resume flag, overwrite clears it,
     * and cancel unchecks the item at the captured index. Like the overwrite dialog, it cannot be
     * dismissed by back or an outside tap.
     */
    public void showResumeAlertDialog(Context activity, String title, String message) {
        final int index = mRemoteMediaList.indexOf(mSelectedRemoteFile);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.resume, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mSelectedRemoteFile.setResumeDownload(true);
                    }
                })
                .setNegativeButton(R.string.overwrite, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mSelectedRemoteFile.setResumeDownload(false);
                    }
                })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mAdapter.setItemChecked(index, false);
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    private void doStartRemoteRecord() {
        mHud = ProgressHUDHelper.createIndeterminateProgressHUD(RemoteMediaGridActivity.this, titleExiting, null);
        mHud.show();
        BWSocketWrapper.getInstance().startRecord(new BWCommonCallbacks.BWCompletionCallback() {
            @Override public void onResult(BWError error) {
                RemoteMediaGridActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressHUDHelper.dismissProgressHUD(mHud);
                        finish();
                        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    }
                });
            }
        });
    }

    /**
     * Callers may be on any thread, so the update is posted to the main thread; it reads the
     * adapter back from the RecyclerView and skips the update if none is set.
     */
    public void reloadGridView(final List<RemoteFile> files) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                RemoteMediaAdapter adapter = (RemoteMediaAdapter) mRecyclerView.getAdapter();
                if (adapter != null) {
                    adapter.setMediaFileList(files);
                }
            }
        });
    }

    /**
     * Re-checks the given files through MediaManagerHelper and reloads the grid when that
     * finishes; the error is not inspected, so the grid reloads even when the check fails.
     */
    private void refreshFileStatus(final List<RemoteFile> remoteFiles) {
        MediaManagerHelper.checkRemoteFiles(remoteFiles, new BWCommonCallbacks.BWCompletionCallback() {
            @Override
            public void onResult(BWError error) {
                reloadGridView(remoteFiles);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh reloads the list through the subclass.
        reloadMediaList();
    }
}
