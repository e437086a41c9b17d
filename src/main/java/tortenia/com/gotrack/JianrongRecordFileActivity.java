/*
 * Shows the camera's remote recordings on two pages, videos first and photos second, each a
 * JianrongRecordFragment in a ViewPager kept in step with a tab strip. The title bar's right
 * button toggles an edit mode, and back leaves it; in edit mode the bottom bar with delete,
 * download and select-all is shown, and these act on the current page's adapter. Before a delete
 * or download, the current page's selection is copied into the static sCurrentSelectedRecordList.
 * Deletion runs through MediaManager, and mDeletionListener reports back; on completion it clears
 * the selection, removes the deleted rows and toggles edit mode. The static per-type lists are
 * filled by the fragments and cleared when this activity is destroyed.
 */
package tortenia.com.gotrack;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.syretix.gotrack.features.browser.mediamanager.MediaDeletionListener;
import cn.com.syretix.gotrack.features.browser.mediamanager.MediaManager;
import cn.com.syretix.gotrack.features.browser.mediamanager.RemoteFile;

import com.aneka.gopluscampro.R;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;

import tortenia.com.GPCamDemo.databinding.GpRecordFileActivityBinding;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.app.AppFragment;
import tortenia.com.geek.base.BaseDialog;
import tortenia.com.geek.base.FragmentPagerAdapter;
import tortenia.com.geek.permission.AppPermissionManager;
import tortenia.com.geek.ui.TabAdapter;
import tortenia.com.geek.ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class JianrongRecordFileActivity extends AppActivity implements ViewPager.OnPageChangeListener, TabAdapter.OnTabListener {

    private GpRecordFileActivityBinding mBinding;
    private TabAdapter mTabAdapter;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private JianrongRecordFragment videoRecordFragment;
    private JianrongRecordFragment photoFragment;
    private boolean isEditMode = false;
    private int selectedDeleteFilePosition = -1;

    /**
     * Flipped by the select-all button and forced back to false whenever edit mode is left.
     */
    private boolean isSelectAllStatus = false;
    // Set when the camera refuses one of the files, which is then unselected and so stays listed.
    private boolean isDeleteFailed;
    /**
     * Read only once, in initView, to show or hide the delete button, so changing it later does
     * not affect a screen already built.
     */
    public static boolean sCanDeleteSDFile = true;

    /**
     * Filled by the video fragment after each successful load, in the grid's order without date
     * headers; cleared in onDestroy.
     */
    public static List<RemoteFile> sVideoRecordList = new LinkedList<>();
    public static List<RemoteFile> sImageRecordList = new ArrayList<>();
    /**
     * Refilled from the current adapter on every delete or download click and cleared once a
     * delete batch completes.
     */
    public static List<RemoteFile> sCurrentSelectedRecordList = new LinkedList<>();

    @Override
    protected void initData() {

    }

    @Override
    public Object setLayout() {
        mBinding = GpRecordFileActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        // Keeps the display awake while this screen exists; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Log.e(TAG,"AllwinnerRecordFileActivity  initView");
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        videoRecordFragment = JianrongRecordFragment.newInstance(JianrongRecordFragment.RECORD_TYPE_VIDEO);
        photoFragment = JianrongRecordFragment.newInstance(JianrongRecordFragment.RECORD_TYPE_IMAGE);

        // Page order fixes the index used everywhere: 0 is video and 1 is photo. The tabs below
        // are added in the same order, so a tab position equals a page position in onTabSelected
        // and onPageSelected.
        mPagerAdapter.addFragment(videoRecordFragment);
        mPagerAdapter.addFragment(photoFragment);

        mTabAdapter = new TabAdapter(this);
        mBinding.rvTab.setAdapter(mTabAdapter);
        mTabAdapter.addItem(getString(R.string.main_file_video));
        mTabAdapter.addItem(getString(R.string.main_file_photo));
        mBinding.vpRecord.setAdapter(mPagerAdapter);
        mBinding.vpRecord.addOnPageChangeListener(this);
        mTabAdapter.setOnTabListener(this);

        // Download stays available even when deletion is hidden.
        mBinding.ivDelete.setVisibility(sCanDeleteSDFile ?View.VISIBLE:View.GONE);
    }

    @Override
    protected void initListener() {
        mBinding.ivDelete.setOnClickListener(view -> {
            // getSelectedRecordList also rewrites the static selection list, so the emptiness
            // check and the later delete see the same files.
            if (getSelectedRecordList().isEmpty()) {
                ToastUtils.showLong(R.string.Select_file);
            } else {
                handleDeleteRecords();
            }
        });
        mBinding.ivDownload.setOnClickListener(view -> {
            if (getSelectedRecordList().isEmpty()) {
                ToastUtils.showLong(R.string.Select_file);
            } else {
                // The download screen is opened from the storage-permission callback.
                AppPermissionManager.requestStorage(this,
                        (permissions, all) -> startActivity(JianrongDownloadActivity.class));
            }
        });
        mBinding.ivSelectAll.setOnClickListener(view -> {
            isSelectAllStatus = !isSelectAllStatus;
            // Sends the current edit mode together with the new select-all state, so a second
            // press unselects everything again.
            getSelectedFragmentAdapter().setEditMode(isEditMode, isSelectAllStatus);
        });
    }

    private void handleDeleteRecords() {
        // The confirmation can't be dismissed by touching outside or by back; only on confirm is
        // the progress dialog shown and the batch started.
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setMessage(R.string.delete_hint_dialog)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false).setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        showDialog();
                        requestDeleteRecord();
                    }
                }).show();
    }

    /**
     * Callbacks that touch views go through post(); singleFailed only updates a flag and the
     * file's selection, so it runs inline.
     */
    protected MediaDeletionListener mDeletionListener = new MediaDeletionListener() {
        @Override public void started() {
            Log.d(TAG, "delete started");
        }

        // Rows are not removed here; removal waits for completed so the grid changes once per
        // batch.
        @Override public void singleCompleted(final RemoteFile remoteFile) {

            Log.d(TAG, "delete singleCompleted： " + remoteFile.getName());
        }

        @Override public void completed() {
            Log.d(TAG, "delete 全部完成!");
            post(() -> {
                // Selection is cleared and the list rows are removed only after the whole batch
                // reports completion; files that the camera refused are no longer selected.
                sCurrentSelectedRecordList.clear();
                hideDialog();
                // The flag is reset right after it is read, so the next batch starts with no
                // failure recorded.
                ToastUtils.showShort(isDeleteFailed ? R.string.fail : R.string.success);
                isDeleteFailed = false;

                if (getSelectedFragmentAdapter() != null) {
                    getSelectedFragmentAdapter().deleteSelectedItems();
                }
                // From edit mode this hides the bottom bar, restores the tabs and title, and
                // resets select-all.
                toggleEditMode();
            });
        }

        // Only the progress dialog is closed; selection, edit mode and isDeleteFailed stay as they
        // were.
        @Override public void aborted() {
            Log.d(TAG, "delete aborted!");
            post(() -> {

                hideDialog();
            });
        }

        @Override public void singleFailed(RemoteFile remoteFile) {
            Log.d(TAG, "delete singleFailed: " + remoteFile.getName());
            // Unselecting keeps this file out of deleteSelectedItems when the batch completes.
            remoteFile.setSelected(false);
            isDeleteFailed = true;
        }

        // Shows the failure and closes the dialog; selection and edit mode are kept, so the user
        // can try again.
        @Override public void failed() {
            Log.d(TAG, "delete failed!");
            post(()->{

                toast(R.string.fail);
                hideDialog();
            });

        }
    };

    private void requestDeleteRecord() {
        if (sCurrentSelectedRecordList == null || sCurrentSelectedRecordList.isEmpty()) {
            return;
        }
        // A separate copy goes to MediaManager, so clearing the static list in completed does not
        // change the batch being deleted.
        List<RemoteFile> canDeleteRemoteFiles = new ArrayList<>(
                sCurrentSelectedRecordList);

        // The whole batch goes to a single call chosen by the first file: if get(0).isVideo() is
        // true, every selected file is sent to deleteRemoteVideoFiles.
        boolean isVideoMode = canDeleteRemoteFiles.get(0).isVideo();
        if (isVideoMode) {
            MediaManager.getInstance()
                    .deleteRemoteVideoFiles(canDeleteRemoteFiles, mDeletionListener);
        } else {
            MediaManager.getInstance()
                    .deleteRemoteImageFiles(canDeleteRemoteFiles, mDeletionListener);
        }
    }

    /**
     * Entering edit mode shows "cancel" on the right, hides the tabs, titles the screen with the
     * current tab's text and shows the bottom bar; leaving reverses this and titles it "File".
     * Select-all is reset before the state is forwarded, so leaving always passes false to the
     * fragment.
     */
    private void toggleEditMode() {
        isEditMode = !isEditMode;
        if (!isEditMode) {
            isSelectAllStatus = false;
        }
        setRightTitle(isEditMode ? R.string.cancel : R.string.select);
        mBinding.rvTab.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        final CharSequence title = isEditMode ? mTabAdapter.getItem(
                mTabAdapter.getSelectedPosition()) : getString(R.string.File);
        setTitle(title);
        mBinding.clBottomTab.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        if (getSelectedFragment() != null) {
            getSelectedFragment().setEditMode(isEditMode, isSelectAllStatus);
        }
    }

    /**
     * Returns the shared static list itself, not a copy, after replacing its contents with the
     * adapter's selected items.
     */
    private List<RemoteFile> getSelectedRecordList() {
        sCurrentSelectedRecordList.clear();
        sCurrentSelectedRecordList.addAll(getSelectedFragmentAdapter().getSelectedItems());
        return sCurrentSelectedRecordList;
    }

    /**
     * Returns null until the current fragment's initView has created its adapter; the calls in
     * completed and onRestart check for that.
     */
    private JianrongRecordAdapter getSelectedFragmentAdapter() {
        return getSelectedFragment().getRecordAdapter();
    }

    private JianrongRecordFragment getSelectedFragment() {
        // The cast holds because the pager only ever receives JianrongRecordFragment pages in
        // initView.
        return (JianrongRecordFragment) mPagerAdapter.getItem(mBinding.vpRecord.getCurrentItem());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        // On returning from another activity, edit mode is left if it was on; otherwise the rows
        // are redrawn so state changed elsewhere shows up.
        super.onRestart();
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
    }

    /**
     * Called by the fragments when a list load ends, successfully or not; it also brings the tab
     * strip back.
     */
    public void hideLoadingAnim() {
        mBinding.rvTab.setVisibility(View.VISIBLE);
        mBinding.vpRecord.setVisibility(View.VISIBLE);
        mBinding.lavLoading.setVisibility(View.GONE);
        mBinding.lavLoading.cancelAnimation();
    }

    /**
     * Tabs and pager are hidden while a fragment loads its list, so no stale page can be tapped.
     */
    public void showLoadingAnim() {
        mBinding.rvTab.setVisibility(View.GONE);
        mBinding.vpRecord.setVisibility(View.GONE);
        mBinding.lavLoading.setVisibility(View.VISIBLE);
        mBinding.lavLoading.playAnimation();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mTabAdapter != null) {
            mTabAdapter.setSelectedPosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // Tab taps move the pager; onPageSelected then updates the tab highlight.
        mBinding.vpRecord.setCurrentItem(position);
        return true;
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        toggleEditMode();
    }

    @Override
    public void onBackPressed() {
        Log.e(TAG,"onBackPressed ...");

        // Back first leaves edit mode and only closes the screen when edit mode is already off.
        if(isEditMode){
            toggleEditMode();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static lists outlive the activity, so they are emptied here; the selection list is
        // not cleared here.
        sImageRecordList.clear();
        sVideoRecordList.clear();

        Log.e(TAG,"AllwinnerRecordFileActivity onDestroy");

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
