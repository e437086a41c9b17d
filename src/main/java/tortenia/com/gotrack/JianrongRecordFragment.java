/*
 * Shows one kind of camera recording, video or image, chosen by the "recordType" argument, in a
 * four-column grid. On its first resume it asks MediaManager for the remote list and receives the
 * answer through onSuccess or onFailure. Results are sorted newest first, given temp and store
 * paths, grouped under date header entries and mirrored into the activity's static list for that
 * type. In edit mode a tap toggles a file's selection; otherwise it opens the video player, or the
 * playback activity with the file's index in the static image list. The activity drives edit mode
 * through setEditMode and reads the selection through getRecordAdapter.
 */
package tortenia.com.gotrack;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.syretix.gotrack.features.browser.mediamanager.MediaManager;
import cn.com.syretix.gotrack.features.browser.mediamanager.RemoteFile;
import cn.com.syretix.gotrack.features.common.BWCommonCallbacks;
import cn.com.syretix.gotrack.features.common.BWError;
import cn.com.syretix.gotrack.features.mediaviewer.VideoPlayerActivity;

import com.aneka.gopluscampro.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import tortenia.com.GPCamDemo.databinding.GpRecordFragmentBinding;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.app.AppFragment;
import tortenia.com.geek.bean.RecordDate;
import tortenia.com.geek.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JianrongRecordFragment extends AppFragment<JianrongRecordFileActivity> implements BWCommonCallbacks.BWCompletionCallbackWith<List<RemoteFile>> {
    /**
     * Image is 0 by default and video is 1; both are static and not final.
     */
    public static int RECORD_TYPE_IMAGE;
    public static int RECORD_TYPE_VIDEO = 1;
    /**
     * Stays image when no arguments were set; newInstance always sets them.
     */
    private int mRecordType = RECORD_TYPE_IMAGE;
    private GpRecordFragmentBinding mBinding;

    private JianrongRecordAdapter mRecordAdapter;
    /**
     * Passed to the adapter in initView and changed in place, so every change must be followed by
     * a notify call. It holds RecordDate headers mixed with RemoteFile entries.
     */
    private final List<MultiItemEntity> mAdapterList = new ArrayList<>();
    /**
     * The last date header added during a fill; it is cleared in date2View so a reload starts new
     * groups.
     */
    private RecordDate currentRecordDate;


    public static JianrongRecordFragment newInstance(int recordType) {
        JianrongRecordFragment fragment = new JianrongRecordFragment();
        Bundle args = new Bundle();
        args.putInt("recordType", recordType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object setLayout() {
        mBinding =GpRecordFragmentBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            mRecordType = getArguments().getInt("recordType");
        }

    }

    @Override
    protected void initView() {

        mRecordAdapter = new JianrongRecordAdapter(mAdapterList);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getAttachActivity(), 4));
        mBinding.recyclerView.setAdapter(mRecordAdapter);
        mRecordAdapter.setEmptyView(R.layout.data_empty_view);
    }

    @Override
    protected void initListener() {
        mRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a click whose position is past the current list.
            if (mAdapterList.size() <= position) {
                return;
            }
            final MultiItemEntity multiItemEntity = mAdapterList.get(position);
            // Date headers are RecordDate entries and do nothing when tapped.
            if (multiItemEntity instanceof RemoteFile) {
                final RemoteFile selectedRemoteRecordFile = (RemoteFile) multiItemEntity;
                if (mRecordAdapter.isEditMode()) {
                    selectedRemoteRecordFile.setSelected(!selectedRemoteRecordFile.isSelected());
                    mRecordAdapter.notifyItemChanged(position);
                } else {
                    if (mRecordType == RECORD_TYPE_VIDEO) {
                        // Videos are streamed from the camera's web path instead of being opened
                        // by index.
                        String uri = selectedRemoteRecordFile.getWebPath();

                        String fileName = selectedRemoteRecordFile.getName();
                        VideoPlayerActivity.intentTo(getAttachActivity(), uri, fileName);
                    } else {
                        // This branch only runs for non-video pages, so the image list is always
                        // the one picked.
                        final List<RemoteFile> recordList = mRecordType == RECORD_TYPE_VIDEO ?
                                JianrongRecordFileActivity.sVideoRecordList :
                                JianrongRecordFileActivity.sImageRecordList;
                        if (recordList != null && !recordList.isEmpty()) {
                            // A linear search by case-insensitive name finds the file's index in
                            // the static list. For a list [b.jpg, a.jpg] and a tap on A.JPG,
                            // selectIndex is 1. If no name matches, nothing is started.
                            for (int i = 0; i < recordList.size(); i++) {
                                if (recordList.get(i).getName().equalsIgnoreCase(selectedRemoteRecordFile.getName())) {
                                    Intent intent = new Intent(getActivity(), JianrongPlaybackActivity.class);
                                    intent.putExtra("fileName",selectedRemoteRecordFile.getName());
                                    intent.putExtra("fileType",this.mRecordType);
                                    intent.putExtra("webPath",selectedRemoteRecordFile.getWebPath());
                                    intent.putExtra("selectIndex",i);
                                    startActivity(intent);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Safe to call before initView; until the adapter exists the call does nothing.
     */
    public void setEditMode(boolean isEditMode, boolean isSelectAll) {
        if (mRecordAdapter != null) {
            mRecordAdapter.setEditMode(isEditMode, isSelectAll);
        }
    }

    @Override
    protected void onFragmentResume(boolean first) {
        // Loads only on the first resume; later resumes keep the current grid.
        if (first) {
            date2View();
        }
    }

    public JianrongRecordAdapter getRecordAdapter() {
        return mRecordAdapter;
    }

    public void date2View(){

        // The list is cleared but the adapter is notified only in onSuccess, in onSuccess's posted
        // block.
        mAdapterList.clear();
        currentRecordDate = null;
        getAttachActivity().showLoadingAnim();

        if (mRecordType == RECORD_TYPE_VIDEO) {
            MediaManager.getInstance()
                    .getRemoteVideoFileList(true, this);

        } else {
            MediaManager.getInstance()
                    .getRemoteImageFileList(true, JianrongRecordFragment.this);
        }
    }

    public void notifyDataSetChanged() {
        if (mRecordAdapter != null) {
            mRecordAdapter.notifyDataSetChanged();
        }
    }

    public void notifyItemRangeChanged(int startPosition, int itemCount) {
        if (mRecordAdapter != null) {
            // A start position past the data is ignored. If the range runs over the end, only one
            // item is refreshed: with 10 items, start 8 and count 5 give 13 > 10, so only item 8
            // is notified.
            if (mRecordAdapter.getData().size() > startPosition) {
                if (startPosition + itemCount > mRecordAdapter.getData().size()) {
                    itemCount = 1;
                }
                mRecordAdapter.notifyItemRangeChanged(startPosition,itemCount);
            }
        }
    }

    public void sortByTimeDescThenNameDesc(List<RemoteFile> recordFiles) {
        if (recordFiles == null || recordFiles.isEmpty()) {
            return;
        }

        // Sorts the caller's list in place. Ties on time fall back to the number made from the
        // name's digits: "IMG_0012" and "IMG_0009" give 12 and 9, so "IMG_0012" comes first.
        recordFiles.sort((file1, file2) -> {
            // 时间降序
            int timeCompare = file2.getDateTime().compareTo(file1.getDateTime());
            if (timeCompare != 0) return timeCompare;

            // 如果时间相同，则按名称降序
            long id1 = extractFileId(file1.getName());
            long id2 = extractFileId(file2.getName());
            return Long.compare(id2, id1); // 降序
        });


    }

    /**
     * Joins all digits in the name, for example "A12_034" gives 12034; no digits gives 0.
     */
    private long extractFileId(String name) {
        // 假设 XXXXX 是纯数字，直接提取
        String digits = name.replaceAll("[^0-9]", "");
        // A digit string too large for a long makes Long.parseLong throw NumberFormatException.
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    @Override
    public void onSuccess(List<RemoteFile> remoteFileList) {
        Log.e(TAG, "getRemoteImageFileList success:  " + remoteFileList.size());
        // Empty result clears the grid if the activity is still alive.
        if (remoteFileList.isEmpty()) {
            post(() -> {
                if (null == getAttachActivity() || getAttachActivity().isFinishingDestroyed()) {
                    return;
                }
                mAdapterList.clear();
                mRecordAdapter.notifyDataSetChanged();
                getAttachActivity().hideLoadingAnim();
            });
            return;
        }

        // On the non-empty path, a finishing or destroyed activity stops the work before sorting.
        if (null == getAttachActivity() || getAttachActivity().isFinishingDestroyed()) {
            return;
        }

        // Sorting happens on the callback's thread, before the UI work is posted.
        sortByTimeDescThenNameDesc(remoteFileList);

        post(() -> {
            for (RemoteFile remoteDownloadFile : remoteFileList) {
                // Both paths use the file's save name under CamWrapper's temp and save folders.
                remoteDownloadFile.setTempPath(
                        CamWrapper.downloadTempPath + File.separator + remoteDownloadFile.getSaveFileName());
                remoteDownloadFile.setStorePath(
                        CamWrapper.saveFileToDevicePath + File.separator + remoteDownloadFile.getSaveFileName());

                remoteDownloadFile.setVideo(remoteDownloadFile.isVideo(remoteDownloadFile.getName()));
                final String date = StringUtils.getDate(remoteDownloadFile.getDateTime());
                if (!TextUtils.isEmpty(date)) {

                    // Headers group correctly only because the list is sorted by time: dates D1,
                    // D1, D2 give header D1, f1, f2, header D2, f3. A file with an empty date gets
                    // no header and joins the previous group.
                    if (currentRecordDate == null || !currentRecordDate.getDate().equals(date)) {
                        currentRecordDate = new RecordDate(date);
                        mAdapterList.add(currentRecordDate);
                    }
                }
                mAdapterList.add(remoteDownloadFile);
            }

            if (mRecordType == RECORD_TYPE_VIDEO) {
                // The static list gets the same order as the grid without headers, which is what
                // the playback index search relies on.
                JianrongRecordFileActivity.sVideoRecordList.clear();
                JianrongRecordFileActivity.sVideoRecordList.addAll(remoteFileList);
            }else{
                JianrongRecordFileActivity.sImageRecordList.clear();
                JianrongRecordFileActivity.sImageRecordList.addAll(remoteFileList);
            }

            mRecordAdapter.notifyDataSetChanged();
            // This posted block checks the activity again only in the empty-result path above.
            getAttachActivity().hideLoadingAnim();
        });

    }

    @Override
    public void onFailure(BWError error) {
        if (null == getAttachActivity() || getAttachActivity().isFinishingDestroyed()) {
            return;
        }
        post(()->{
            getAttachActivity().hideLoadingAnim();
        });

    }
}
