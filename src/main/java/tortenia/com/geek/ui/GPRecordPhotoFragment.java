/*
 * Shows CommonValueUtils.photoList as a four-column grid with a date header before each new day,
 * and opens a tapped photo in FileImagePagerActivity. date2View rebuilds the rows and stamps each
 * RecordHashMap with its adapter index; a tap maps that index back to the photo's photoList index
 * for the pager. In edit mode taps toggle selection instead. Run date2View after photoList
 * changes, after initView.
 */
package tortenia.com.geek.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.aneka.gopluscampro.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import tortenia.com.GPCamDemo.databinding.GpRecordFragmentBinding;
import tortenia.com.GPCamDemo.home.FileImagePagerActivity;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.app.AppFragment;
import tortenia.com.geek.bean.RecordDate;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.utils.StringUtils;
import tortenia.com.utils.CommonValueUtils;

import java.util.ArrayList;
import java.util.List;

public class GPRecordPhotoFragment extends AppFragment<AppActivity> {


    private GpRecordFragmentBinding mBinding;
    /**
     * Header and photo rows read directly by gpRecordAdapter; changes appear after a notify call.
     */
    private final List<MultiItemEntity> mAdapterList = new ArrayList<>();


    public static GPRecordPhotoFragment newInstance() {

        return new GPRecordPhotoFragment();
    }
    private GPRecordAdapter gpRecordAdapter;
    private RecordDate currentRecordDate;

    @Override
    protected Object setLayout() {
        mBinding = GpRecordFragmentBinding.inflate(getLayoutInflater()) ;
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        gpRecordAdapter = new GPRecordAdapter(mAdapterList);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getAttachActivity(), 4));
        mBinding.recyclerView.setAdapter(gpRecordAdapter);
        gpRecordAdapter.setEmptyView(R.layout.data_empty_view);
    }

    @Override
    protected void initListener() {
        gpRecordAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Only photo rows respond; headers and stale positions are ignored.
            if (mAdapterList.size() <= position || !(mAdapterList.get(position) instanceof RecordHashMap)) return;
            RecordHashMap recordHashMap = (RecordHashMap) mAdapterList.get(position);

            // Edit mode flips the selection of the tapped photo and redraws that cell only.
            if (gpRecordAdapter.isEditMode()){
                recordHashMap.setSelected(!recordHashMap.isSelected());
                gpRecordAdapter.notifyItemChanged(position);
                return;
            }


            // open in the image viewer
            int layoutPosition = recordHashMap.getLayoutPosition();
            int findPosition = 0;

            // Only headers are inserted ahead of a photo, so its photoList index is at or below
            // its adapter index. Example: adapter index 4 with 3 photos checks 4 and 3 out of
            // range, then matches at 2. With no match the pager opens at 0.
            for (int i=layoutPosition;i>=0;--i) {
                if(CommonValueUtils.photoList.size()>i){
                    if (recordHashMap.getFileName().equals(CommonValueUtils.photoList.get(i).getFileName())){
                        findPosition = i;
                        break;
                    }
                }
            }


            Intent intent = new Intent();
            intent.setClass(getAttachActivity(), FileImagePagerActivity.class);
            // The pager receives an index into photoList.
            intent.putExtra("position", findPosition);
            startActivity(intent);


        });
    }

    /**
     * Must not be called before initView has created the adapter.
     */
    public void setEditMode(boolean setVisible,boolean isAllSelect){
        gpRecordAdapter.setEditMode(setVisible,isAllSelect);
    }


    @Override
    protected void onFragmentResume(boolean first) {
        super.onFragmentResume(first);
    }
    public GPRecordAdapter getGpRecordAdapter(){
        return gpRecordAdapter;
    }

    public void date2View() {
        Log.e(TAG, " photo  date2View");
        mAdapterList.clear();
        currentRecordDate = null;
        // Example: photos on days A, A, B give rows [A, p0, p1, B, p2] with layout positions 1, 2
        // and 4. An empty date string adds no header.
        for (int j = 0;j< CommonValueUtils.photoList.size();j++) {
            RecordHashMap map = CommonValueUtils.photoList.get(j);
            String date = StringUtils.getDate(map.getFileTime());
            if (!TextUtils.isEmpty(date)){
                if(currentRecordDate == null || !currentRecordDate.getDate().equals(date)){
                    currentRecordDate = new RecordDate(date);
                    mAdapterList.add(currentRecordDate);
                }
            }
            Log.e(TAG," phone: index: "+j + " --> name: "+CommonValueUtils.photoList.get(j).getFileName()+" --> filePos: "+CommonValueUtils.photoList.get(j).getFilePosition()+ " --> "+ StringUtils.getDateTime(CommonValueUtils.photoList.get(j).getFileTime()));
            // The list size before adding is the row index the photo lands at, which the click
            // handler relies on.
            mAdapterList.add(map.setLayoutPosition(mAdapterList.size()));
        }

        gpRecordAdapter.notifyDataSetChanged();
    }


    public void notifyDataSetChanged(){
        if (gpRecordAdapter!=null) {
            gpRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ignored before initView or past the end; a range running past the end shrinks to the start
     * row alone, so with 5 rows, start 3 and count 4 redraws only row 3.
     */
    public void notifyItemRangeChanged(int postionStart, int itemCount){
        if (gpRecordAdapter!=null && gpRecordAdapter.getData().size()>postionStart) {
            if (postionStart+itemCount>gpRecordAdapter.getData().size()){
                itemCount = 1;
            }
            gpRecordAdapter.notifyItemRangeChanged(postionStart,itemCount);
        }
    }

}
