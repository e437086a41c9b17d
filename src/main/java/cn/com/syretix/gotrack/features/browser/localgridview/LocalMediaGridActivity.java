/*
 * Base screen for browsing local media in a grid. It builds the RecyclerView with a staggered grid
 * layout, sizes the grid and the top and bottom bars for the current orientation, and asks a
 * subclass to load files through reloadMediaList. The subclass stores the loaded list in
 * mLocalFileList and passes it to reloadGridView, which gives the same list object to the adapter.
 * The right navigation button toggles selection mode and the bottom bar. The bottom bar's
 * select-all and delete buttons act on the adapter's selection, and deletion removes files on a
 * background thread and updates the list and adapter on the main thread.
 */
package cn.com.syretix.gotrack.features.browser.localgridview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.eventbus.BusProvider;
import cn.com.syretix.gotrack.eventbus.events.BrowserSelectedEvent;
import cn.com.syretix.gotrack.features.base.NavigationActivity;
import cn.com.syretix.gotrack.features.browser.basegridview.GridSpacingItemDecoration;
import cn.com.syretix.gotrack.features.browser.mediamanager.LocalFile;
import cn.com.syretix.gotrack.features.common.BackgroundThread;
import cn.com.syretix.gotrack.features.common.MainThread;
import cn.com.syretix.gotrack.features.utilities.Utilities;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class LocalMediaGridActivity extends NavigationActivity {

    /**
     * Gap between cells in dp, converted to pixels once in onCreate.
     */
    private static final int GRID_SPACE_IN_DP = 2;
    /**
     * Columns in portrait; COLUMNL is the column count in landscape.
     */
    private static final int COLUMN = 3;
    private static final int COLUMNL = 5;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.bottom_view)
    View mBottomView;

    @BindView(R.id.select_all_button)
    protected ImageButton mSelectAllButton;

    @BindView(R.id.delete_button)
    protected ImageButton mDeleteButton;

    private LocalMediaAdapter mAdapter;

    private GridSpacingItemDecoration mItemDecoration;
    private int gridSpaceInPx;
    private StaggeredGridLayoutManager mLayoutManager;

    /**
     * Set by the subclass. The adapter holds this same list, so removing an entry here changes
     * what the adapter shows.
     */
    protected List<LocalFile> mLocalFileList;


    @BindString(R.string.media_list_select_one_file)
    String detailSelectOneFile;

    @BindString(R.string.media_browser_deletion_confirm_title)
    String titleDeletionConfirm;

    @BindString(R.string.media_browser_deletion_confirm_detail)
    String detailDeletionConfirm;


    /* ---------------------------- Activity Lifecycle ---------------------------- */


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_media_grid);

        // Bind all views with ButterKnife
        ButterKnife.bind(this);

        // Converted before initRecyclerView, which needs it for the spacing decoration.
        gridSpaceInPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, GRID_SPACE_IN_DP, getResources().getDisplayMetrics());


        // Must run before performLayout, whose setRecyclerViewSpanCount uses the adapter, layout
        // manager and decoration created here.
        initRecyclerView();

        configNavigationBar();

        // Applies the full-screen flag and bar heights for the starting orientation;
        // initRecyclerView has already picked the matching span count.
        performLayout(Utilities.isLandscape(this));
        reloadMediaList();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The grid is laid out again in place. Any orientation other than landscape gets the
        // portrait layout.
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        performLayout(landscape);
    }

    private void performLayout(boolean landscape) {
        if (landscape) {
            // Landscape hides the status bar and uses five columns; portrait shows it again and
            // uses three.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRecyclerViewSpanCount(COLUMNL);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRecyclerViewSpanCount(COLUMN);
        }
        setNavigationBarHeight(landscape);
        setBottomViewHeight(landscape);
    }

    private void setNavigationBarHeight(boolean landscape) {
        // Heights are in dp, 32 in landscape and 44 in portrait, converted to pixels for the
        // current display.
        int barHeight = landscape ? 32 : 44;

        mTopNavigationView.getLayoutParams().height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, barHeight, getResources().getDisplayMetrics());
    }

    private void setBottomViewHeight(boolean landscape) {
        // The bottom bar is 32 dp in landscape and 49 dp in portrait.
        int barHeight = landscape ? 32 : 49;

        mBottomView.getLayoutParams().height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, barHeight, getResources().getDisplayMetrics());
    }

    /* ---------------------------- RecyclerView Configuration ---------------------------- */

    private void initRecyclerView() {
        // Cell sizes come from the parent width, not from the content, so a fixed size is
        // declared.
        mRecyclerView.setHasFixedSize(true);

        int spanCount = Utilities.isLandscape(this) ? COLUMNL : COLUMN;

        mLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);



        // The decoration is built with a span count, so setRecyclerViewSpanCount replaces it
        // whenever the column count changes.
        mItemDecoration = new GridSpacingItemDecoration(spanCount, gridSpaceInPx, true);
        mRecyclerView.addItemDecoration(mItemDecoration);


        // Created without a list; reloadGridView supplies one later.
        mAdapter = new LocalMediaAdapter(spanCount);

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The column count lives in three places, the spacing decoration, the adapter's cell-size math
     * and the layout manager, and all three are updated together here.
     */
    private void setRecyclerViewSpanCount(int spanCount) {
        // Remove old item decoration
        mRecyclerView.removeItemDecoration(mItemDecoration);

        // Create new item decoration and add it to RecyclerView
        mItemDecoration = new GridSpacingItemDecoration(spanCount, gridSpaceInPx, true);
        mRecyclerView.addItemDecoration(mItemDecoration);

        // Update stagger count and adapter
        mAdapter.setSpanCount(spanCount);
        mLayoutManager.setSpanCount(spanCount);

        // Setting the same adapter again makes the RecyclerView drop its current views and bind
        // them afresh at the new cell size.
        mRecyclerView.setAdapter(mAdapter);
    }

    /* ---------------------------- Navigation Bar ---------------------------- */

    private void configNavigationBar() {
        mNavigationLeftButton.setImageResource(R.drawable.selector_back);
        mNavigationLeftButton.setVisibility(View.VISIBLE);
        mNavigationLeftButton.setOnClickListener(leftButtonClickListener);

        mNavigationRightButton.setImageResource(R.mipmap.media_select);
        mNavigationRightButton.setVisibility(View.VISIBLE);
        mNavigationRightButton.setOnClickListener(rightButtonClickListener);
    }


    private View.OnClickListener leftButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private View.OnClickListener rightButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The adapter is switched first, which also clears any selection, and then the bottom
            // bar and the button icon follow.
            boolean isSelectionMode = !mAdapter.isSelectionMode();
            mAdapter.setSelectionMode(isSelectionMode);
            if (isSelectionMode) {
                mBottomView.setVisibility(View.VISIBLE);
                mNavigationRightButton.setImageResource(R.mipmap.media_cancel);
            } else {
                mBottomView.setVisibility(View.GONE);
                mNavigationRightButton.setImageResource(R.mipmap.media_select);
            }
            // Leaving selection mode also clears the adapter's selected-all flag, which
            // setSelectionMode leaves as it was.
            if (!isSelectionMode) {
                mAdapter.setSelectedAll(false);
            }
        }
    };


    /* ---------------------------- Event ---------------------------- */

    @Override
    protected void onDestroy() {

        // Posts a BrowserSelectedEvent on the shared bus before the activity is torn down.
        BusProvider.getBus().post(new BrowserSelectedEvent());

        super.onDestroy();
    }

    @OnClick(R.id.select_all_button)
    protected void clickedSelectAllButton(View view) {
        // Selects everything unless everything is already selected, in which case it clears the
        // selection.
        boolean selectAll = mAdapter.isSelectedAll();
        mAdapter.setAllItemsChecked(!selectAll);
    }


    @OnClick(R.id.delete_button)
    protected void clickedDeleteButton(View view) {
        // The delete button does nothing outside selection mode.
        if (!mAdapter.isSelectionMode()) {
            return;
        }

        final List<LocalFile> localFileList = mAdapter.getSelectedItems();

        // Sort array in descending order
        Collections.sort(localFileList, new Comparator<LocalFile>() {
            @Override
            public int compare(LocalFile lhs, LocalFile rhs) {
                int lIndex = mLocalFileList.indexOf(lhs);
                int rIndex = mLocalFileList.indexOf(rhs);
                // A larger index sorts first.
                return rIndex - lIndex;
            }
        });

        int count = localFileList.size();
        // With nothing selected, a hint dialog replaces the confirmation.
        if (count > 0) {
            // Delete selected files on disk, then remove them from the list
            new AlertDialog.Builder(this)
                    .setTitle(titleDeletionConfirm)
                    .setMessage(detailDeletionConfirm)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Files are deleted off the main thread. Each list and adapter update
                            // is posted back to the main thread, one file at a time.
                            BackgroundThread.post(new Runnable() {
                                @Override
                                public void run() {
                                    for (LocalFile localFile : localFileList) {
                                        final int index = mLocalFileList.indexOf(localFile);
                                        String fullPath = localFile.getFullPath();
                                        Utilities.deleteFile(fullPath);

                                        MainThread.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The entry is removed from the shared list first,
                                                // so the adapter's item count already matches when
                                                // notifyItemRemoved runs.
                                                mLocalFileList.remove(index);
                                                mAdapter.removeItemInPosition(index);
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    })
                    .setNegativeButton(R.string.no, null)
                    .setCancelable(true)
                    .create().show();
        } else {
            showAlertDialog(this, null, detailSelectOneFile);
        }
    }

    /**
     * With a null title the dialog shows only the message and a single OK button.
     */
    public void showAlertDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null).create().show();
    }

    /* ---------------------------- API Call ---------------------------- */

    abstract public void reloadMediaList();


    /**
     * Posts to the main thread so the adapter is updated there, whatever thread delivers the list.
     * Nothing happens if no adapter is set.
     */
    public void reloadGridView(final List<LocalFile> localFileList) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                LocalMediaAdapter adapter = (LocalMediaAdapter) mRecyclerView.getAdapter();
                if (adapter != null) {
                    adapter.setMediaFileList(localFileList);
                }
            }
        });
    }

}
