/*
 * Hosts the file browser, a tab strip over a ViewPager of AllwinnerRecordFragment pages, one per
 * camera folder. "loop" and "event" are always added, and "emr" and "park" are added for products
 * that are not digital cameras. Tabs and pages are indexed the same way: a tap on a tab moves the
 * pager, and a page change moves the tab highlight, so both must be filled in the same order. The
 * title bar's right button toggles edit mode, which swaps the tab strip for a bottom bar with
 * delete, download and select-all and passes the mode to the page on screen. Back leaves edit mode
 * first; otherwise it tells the camera to leave the folder page and then finishes.
 */
package tortenia.com.viidure.album;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aneka.gopluscampro.R;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;

import tortenia.com.GPCamDemo.databinding.GpRecordFileActivityBinding;
import tortenia.com.geek.app.AppFragment;
import tortenia.com.geek.base.FragmentPagerAdapter;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.permission.AppPermissionManager;
import tortenia.com.geek.ui.TabAdapter;
import tortenia.com.geek.ui.dialog.MessageDialog;
import tortenia.com.viidure.AllwinnerBaseActivity;
import tortenia.com.viidure.camera.CameraManager;
import tortenia.com.viidure.model.CameraFileModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * loop、event、park、emr
 */
public class AllwinnerRecordFileActivity extends AllwinnerBaseActivity implements ViewPager.OnPageChangeListener, TabAdapter.OnTabListener {
    private boolean isEditMode = false;
    private int selectedDeleteFilePosition = -1;
    private ArrayList<RecordHashMap> currentTabRecordList = new ArrayList<>();

    private AllwinnerRecordFragment videoRecordFragment;
    private AllwinnerRecordFragment photoFragment;
    private AllwinnerRecordFragment lockRecordFragment;
    private AllwinnerRecordFragment parkRecordFragment;
    private GpRecordFileActivityBinding mBinding;

    /**
     * Read once in initView to show or hide the delete button.
     */
    public static boolean sCanDeleteSDFile = true;
    /**
     * Set in initData and read by AllwinnerRecordAdapter on every bind to show the location label.
     */
    public static boolean sMoreCamera = false;
    /**
     * Static and shared: it is refilled from the current page's adapter each time delete or
     * download is tapped, and requestDeleteRecord sends its names to the camera.
     */
    public static List<CameraFileModel> sCurrentSelectedRecordList = new LinkedList<>();
    /**
     * Toggled by the select-all button and reset when edit mode is left, so the next edit session
     * starts with nothing selected.
     */
    private boolean isSelectAllStatus = false;

    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private TabAdapter mTabAdapter;

    /**
     * Entering edit mode hides the tab strip, so the selected tab's label becomes the title.
     * Leaving it passes (false, false) to the page, which clears every selection on that page.
     */
    private void toggleEditMode() {
        isEditMode = !isEditMode;
        if (!isEditMode) isSelectAllStatus = false;
        setRightTitle(isEditMode ? R.string.cancel : R.string.select);
        mBinding.rvTab.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        CharSequence title = isEditMode ? mTabAdapter.getItem(mTabAdapter.getSelectedPosition()) : getString(R.string.File);
        setTitle(title);

        mBinding.clBottomTab.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

        // Only the page on screen is switched; the other pages' adapters keep their own mode.
        AllwinnerRecordFragment fragment = getSelectedFragment();
        fragment.setEditMode(isEditMode, isSelectAllStatus);
    }

    @Override
    protected void initListener() {
        mBinding.ivDelete.setOnClickListener((view) -> {
            // Besides the check, this call refills sCurrentSelectedRecordList, which
            // requestDeleteRecord later reads; the delete request depends on this order.
            if (getSelectedRecordList().isEmpty()) {
                ToastUtils.showLong(R.string.Select_file);
                return;
            }
            handleDeleteRecords();
        });

        mBinding.ivDownload.setOnClickListener((view) -> {
            if (getSelectedRecordList().isEmpty()) {
                ToastUtils.showLong(R.string.Select_file);
                return;
            }
            // The download screen is opened from the storage permission callback.
            AppPermissionManager.requestStorage(this, (list, allGranted) -> {
                startActivity(AllwinnerDownloadActivity.class);
            });
        });

        mBinding.ivSelectAll.setOnClickListener((view) -> {
            // Passes the new select-all state through the adapter's setEditMode, which sets every
            // file's flag to it and redraws.
            isSelectAllStatus = !isSelectAllStatus;
            AllwinnerRecordAdapter adapter = getSelectedFragmentAdapter();
            adapter.setEditMode(isEditMode, isSelectAllStatus);
        });
    }

    private void handleDeleteRecords() {
        // The dialog cannot be dismissed by touching outside it or by back. Its listener shows the
        // progress dialog and then sends the delete request.
        new MessageDialog.Builder(this).setMessage(R.string.delete_hint_dialog)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener((dialog -> {
                    showDialog();
                    requestDeleteRecord();
                })).show();
    }

    /**
     * Sends the names of the files in sCurrentSelectedRecordList to the camera. Each result is
     * handed to post(...) before it touches the views. Only a full success changes local state. On
     * succeedButZero or failed, the selection and edit mode stay as they were, so the user can
     * retry.
     */
    private void requestDeleteRecord() {
        List<String> fileLists = new ArrayList<>();
        for (CameraFileModel cameraFileModel : sCurrentSelectedRecordList) {
            fileLists.add(cameraFileModel.name);
        }
        CameraManager.deleteFiles(fileLists, new CameraManager.CameraCallback() {
            @Override
            public void successed(int retCode) {
                post(() -> {
                    sCurrentSelectedRecordList.clear();
                    hideDialog();
                    ToastUtils.showShort(R.string.success);
                    if (getSelectedFragmentAdapter() != null) {
                        // Must run before toggleEditMode. Leaving edit mode clears every selected
                        // flag, and deleteSelectedItems would then keep all the files.
                        getSelectedFragmentAdapter().deleteSelectedItems();
                    }
                    toggleEditMode();
                });
            }

            @Override
            public void succeedButZero(int retCode) {
                post(() -> {
                    hideDialog();
                    ToastUtils.showShort(R.string.fail);
                });
            }

            @Override
            public void failed(String errorStr) {
                post(() -> {
                    hideDialog();
                    ToastUtils.showShort(R.string.fail);
                });
            }
        });
    }

    /**
     * Returns the static list itself, not a copy, so a later clear of the static list also empties
     * what the caller holds.
     */
    private List<CameraFileModel> getSelectedRecordList() {
        sCurrentSelectedRecordList.clear();
        final AllwinnerRecordAdapter adapter = getSelectedFragmentAdapter();
        List<CameraFileModel> list = adapter.getSelectedItems();
        sCurrentSelectedRecordList.addAll(list);
        return sCurrentSelectedRecordList;
    }

    private AllwinnerRecordAdapter getSelectedFragmentAdapter() {
        AllwinnerRecordFragment fragment = getSelectedFragment();
        return fragment.getRecordAdapter();
    }

    /**
     * Casts the pager item at the current index; every page added in initView is an
     * AllwinnerRecordFragment.
     */
    private AllwinnerRecordFragment getSelectedFragment() {
        int selectedPosition = mBinding.vpRecord.getCurrentItem();
        return (AllwinnerRecordFragment) mPagerAdapter.getItem(selectedPosition);
    }

    @Override
    public Object setLayout() {
        mBinding = GpRecordFileActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        boolean moreCamera = false;
        // With no device info, sMoreCamera stays false; otherwise it is true only when the camera
        // count is above 1.
        if (CameraManager.getCameraDeviceInfo() != null) {
            moreCamera = CameraManager.getCameraDeviceInfo().camnum > 1;
        }
        AllwinnerRecordFileActivity.sMoreCamera = moreCamera;
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Log.e(TAG, "AllwinnerRecordFileActivity  initView");
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        videoRecordFragment = AllwinnerRecordFragment.newInstance("loop");
        photoFragment = AllwinnerRecordFragment.newInstance("event");

        mPagerAdapter.addFragment(videoRecordFragment);
        mPagerAdapter.addFragment(photoFragment);

        mTabAdapter = new TabAdapter(this);
        mBinding.rvTab.setAdapter(mTabAdapter);
        mTabAdapter.addItem(getString(R.string.main_file_video));
        mTabAdapter.addItem(getString(R.string.main_file_photo));

        // If productInfoModel is null, only the two basic tabs are created.
        if (CameraManager.productInfoModel != null && !CameraManager.productInfoModel.isDigitalCamera()) {
            lockRecordFragment = AllwinnerRecordFragment.newInstance("emr");
            parkRecordFragment = AllwinnerRecordFragment.newInstance("park");
            mPagerAdapter.addFragment(lockRecordFragment);
            mPagerAdapter.addFragment(parkRecordFragment);
            mTabAdapter.addItem(getString(R.string.locked));
            mTabAdapter.addItem(getString(R.string.parking));
        }

        mBinding.vpRecord.setAdapter(mPagerAdapter);
        mBinding.vpRecord.addOnPageChangeListener(this);
        mTabAdapter.setOnTabListener(this);

        mBinding.ivDelete.setVisibility(sCanDeleteSDFile ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the activity comes back into view, edit mode is left, which clears the selections.
        // Otherwise the list is redrawn so each cell's download marker reflects the files' current
        // state.
        final AllwinnerRecordAdapter adapter = getSelectedFragmentAdapter();
        if (adapter != null) {
            if (isEditMode) {
                toggleEditMode();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void hideLoadingAnim() {
        // Undoes showLoadingAnim: the tab strip and pager are shown again and the animation is
        // stopped.
        mBinding.rvTab.setVisibility(View.VISIBLE);
        mBinding.vpRecord.setVisibility(View.VISIBLE);
        mBinding.lavLoading.setVisibility(View.GONE);
        mBinding.lavLoading.cancelAnimation();
    }

    public void showLoadingAnim() {
        // While the file list loads, the tab strip and pager are hidden behind the animation;
        // fragments call this from date2View.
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
        // Keeps the tab highlight in step when the user swipes between pages.
        if (mTabAdapter != null) {
            mTabAdapter.setSelectedPosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // The tab index maps straight to the page index because both were added in the same order
        // in initView.
        mBinding.vpRecord.setCurrentItem(position);
        return true;
    }

    /**
     * Every callback outcome hides the progress dialog and finishes, so the screen closes even
     * when the camera reports an error.
     */
    private void exit() {
        showDialog();
        CameraManager.exitFolderPage(new CameraManager.CameraCallback() {
            @Override
            public void successed(int retCode) {
                post(() -> {
                    hideDialog();
                    finish();
                });
            }

            @Override
            public void succeedButZero(int retCode) {
                post(() -> {
                    hideDialog();
                    finish();
                });
            }

            @Override
            public void failed(String errorStr) {
                post(() -> {
                    hideDialog();
                    finish();
                });
            }
        });
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        toggleEditMode();
    }

    @Override
    public void onBackPressed() {
        Log.e(TAG, "onBackPressed ...");
        // Back first leaves edit mode, and that also clears the selections; only a second back
        // leaves the screen.
        if (isEditMode) {
            toggleEditMode();
            return;
        }
        exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "AllwinnerRecordFileActivity onDestroy");
        // Removes the keep-screen-on flag that initView added.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
