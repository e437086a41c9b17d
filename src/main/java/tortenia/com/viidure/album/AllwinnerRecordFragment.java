/*
 * Lists one camera folder, named by the "folder" argument, in a 4-column grid through
 * AllwinnerRecordAdapter. On the first resume, date2View shows the activity's loading animation,
 * waits 600 ms and then asks the camera for the folder's files. When the request succeeds, the
 * files are grouped under date headers in mAdapterList, the list the adapter was created with, and
 * the adapter is notified. A tap toggles selection in edit mode; otherwise it opens playback with
 * the tapped file's index in the folder model.
 */
package tortenia.com.viidure.album;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.aneka.gopluscampro.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import tortenia.com.GPCamDemo.databinding.GpRecordFragmentBinding;
import tortenia.com.geek.app.AppFragment;
import tortenia.com.geek.bean.RecordDate;
import tortenia.com.geek.ui.allwinner.AllwinnerPlaybackActivity;
import tortenia.com.geek.utils.StringUtils;
import tortenia.com.viidure.camera.CameraManager;
import tortenia.com.viidure.model.CameraFileModel;
import tortenia.com.viidure.model.CameraFolderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个Tab的Fragment
 */

public class AllwinnerRecordFragment extends AppFragment<AllwinnerRecordFileActivity> {
    private GpRecordFragmentBinding mBinding;

    private AllwinnerRecordAdapter mRecordAdapter;
    /**
     * Handed to the adapter in initView, and filled by date2View.
     */
    private final List<MultiItemEntity> mAdapterList = new ArrayList<>();
    private CameraFolderModel mCameraFolderModel;
    private RecordDate currentRecordDate;
    /**
     * Stays empty until initData reads the "folder" argument; newInstance always sets it.
     */
    private String mFolderName = ""; //Folder

    /**
     * Pass the camera folder name, such as "loop" or "event"; it is stored in the arguments so it
     * is kept when the fragment is recreated.
     */
    public static AllwinnerRecordFragment newInstance(String folderName) {
        AllwinnerRecordFragment recordFragment = new AllwinnerRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("folder", folderName);
        recordFragment.setArguments(bundle);
        return recordFragment;
    }

    @Override
    protected Object setLayout() {
        mBinding = GpRecordFragmentBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFolderName = getArguments().getString("folder");
        }
    }

    @Override
    protected void initView() {
        mRecordAdapter = new AllwinnerRecordAdapter(mAdapterList);
        // With 4 columns, each date header fills a row of 4 cells through the adapter's
        // getSpanSize.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getAttachActivity(), 4));
        mBinding.recyclerView.setAdapter(mRecordAdapter);
        mRecordAdapter.setEmptyView(R.layout.data_empty_view); //无数据占位
    }

    @Override
    protected void initListener() {
        mRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores positions that are not in mAdapterList, such as the empty-view slot.
            if (mAdapterList.size() <= position) return;
            if (mAdapterList.get(position) instanceof CameraFileModel) {
                CameraFileModel cameraFileModel = (CameraFileModel) mAdapterList.get(position);

                // In edit mode only the tapped cell is redrawn, to update its checkbox.
                if (mRecordAdapter.isEditMode()) {
                    cameraFileModel.setSelected(!cameraFileModel.isSelected());
                    mRecordAdapter.notifyItemChanged(position);

                } else {
                    //play
                    if (mCameraFolderModel != null && !mCameraFolderModel.files.isEmpty()) {
                        for (int i = 0; i < mCameraFolderModel.files.size(); i++) {
                            if (mCameraFolderModel.files.get(i).name.equalsIgnoreCase(cameraFileModel.name)) {
                                Intent intent = new Intent(getAttachActivity(), AllwinnerPlaybackActivity.class);
                                intent.putExtra("fileName", cameraFileModel.name);
                                intent.putExtra("fileType", cameraFileModel.type);
                                intent.putExtra("folder", mFolderName);
                                intent.putExtra("selectIndex", i);
                                startActivity(intent);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    public void setEditMode(boolean isEdiMode, boolean isSelectAll) {
        mRecordAdapter.setEditMode(isEdiMode, isSelectAll);
    }

    @Override
    protected void onFragmentResume(boolean first) {
        // The list is fetched only on the first resume; later resumes keep what is shown.
        if (first)
            date2View();
    }

    public AllwinnerRecordAdapter getRecordAdapter() {
        return mRecordAdapter;
    }

    /**
     * Clears the list and resets currentRecordDate so that the first file of the new result starts
     * a fresh header.
     */
    public void date2View() {
        mAdapterList.clear();
        currentRecordDate = null;

        getAttachActivity().showLoadingAnim();

        postDelayed(() -> {
            CameraManager.requestCameraFileList(mFolderName, 0, 10000, new CameraManager.CameraCallback() {
                @Override
                public void successed(int retCode) {
                    // Skipped if the activity is gone or finishing, because the callback can
                    // arrive after the screen has closed.
                    post(() -> {
                        if (null == getAttachActivity() || getAttachActivity().isFinishingDestroyed()) {
                            return;
                        }
                        getAttachActivity().hideLoadingAnim();
                    });

                    // Read from CameraManager's cache for this folder. If it is null or has no
                    // files, mAdapterList stays as cleared.
                    mCameraFolderModel = CameraManager.getCameraFolderModel(mFolderName);
                    if (mCameraFolderModel != null && !mCameraFolderModel.files.isEmpty()) {
                        post(() -> {
                            for (CameraFileModel file : mCameraFolderModel.files) {
                                String date = StringUtils.getDate(file.createtimestr);
                                // A header is added whenever a file's date differs from the
                                // previous file's date. Files dated D1, D1, D2 give [H(D1), f1,
                                // f2, H(D2), f3], and a file with an empty date is added with no
                                // header.
                                if (!TextUtils.isEmpty(date) && (currentRecordDate == null || !currentRecordDate.getDate().equals(date))) {
                                    currentRecordDate = new RecordDate(date);
                                    mAdapterList.add(currentRecordDate);
                                }
                                mAdapterList.add(file);
                            }
                            mRecordAdapter.notifyDataSetChanged();
                        });
                    }
                }

                @Override
                public void succeedButZero(int retCode) {
                    Log.e(TAG, "requestCameraFileList succeedButZero: " + retCode);
                    post(() -> {
                        if (null == getAttachActivity() || getAttachActivity().isFinishingDestroyed()) {
                            return;
                        }
                        getAttachActivity().hideLoadingAnim();
                    });
                }

                @Override
                public void failed(String errorStr) {
                    Log.e(TAG, "requestCameraFileList failed: " + errorStr);
                    post(() -> {
                        if (null == getAttachActivity() || getAttachActivity().isFinishingDestroyed()) {
                            return;
                        }
                        getAttachActivity().hideLoadingAnim();
                    });
                }
            });
        }, 600);
    }

    /**
     * 状态更新
     */
    public void notifyDataSetChanged() {
        // Does nothing until initView has created the adapter.
        if (mRecordAdapter != null) {
            mRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 部分刷新状态
     */
    public void notifyItemRangeChanged(int position, int count) {
        // A position past the data is ignored. A range that would run past the end is cut down to
        // the single item at that position; for example, with 10 items, (8, 5) gives 13 > 10, so
        // only item 8 is refreshed.
        if (mRecordAdapter == null) {
            return;
        }
        if (mRecordAdapter.getData().size() <= position) {
            return;
        }
        if (position + count > mRecordAdapter.getData().size())
            count = 1;
        mRecordAdapter.notifyItemRangeChanged(position, count);
    }

}
