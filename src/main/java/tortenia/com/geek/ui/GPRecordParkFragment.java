/*
 * Lists the entries of CommonValueUtils.parkList in a four-column grid split by day, and plays a
 * tapped entry in FileVideoViewActivity. date2View turns parkList into adapter rows, adding a
 * RecordDate header at each change of day and storing on every RecordHashMap the adapter index it
 * was placed at. A tap maps that stored index back to the entry's parkList index, which is passed
 * to the player. With edit mode on, taps select and deselect instead. Call date2View after
 * parkList changes, and only after initView has built the adapter.
 */
package tortenia.com.geek.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.aneka.gopluscampro.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import tortenia.com.GPCamDemo.databinding.GpRecordFragmentBinding;
import tortenia.com.GPCamDemo.home.FileVideoViewActivity;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.app.AppFragment;
import tortenia.com.geek.bean.RecordDate;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.utils.StringUtils;
import tortenia.com.utils.CommonValueUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GPRecordParkFragment extends AppFragment<AppActivity> {

    private GpRecordFragmentBinding mBinding;
    /**
     * Rows shown by gpRecordAdapter, both headers and files; edits here need a notify call before
     * the grid updates.
     */
    private final List<MultiItemEntity> mAdapterList = new ArrayList<>();

    public static GPRecordParkFragment newInstance() {
        return new GPRecordParkFragment();
    }
    private GPRecordAdapter gpRecordAdapter;
    /**
     * Last day header added during a date2View pass; cleared before each pass.
     */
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

            // Taps on headers or on positions no longer in the list do nothing.
            if (mAdapterList.size() <= position || !(mAdapterList.get(position) instanceof RecordHashMap)) return;
            RecordHashMap recordHashMap = (RecordHashMap) mAdapterList.get(position);
            // Selection toggles in place and only the tapped cell is redrawn.
            if (gpRecordAdapter.isEditMode()){
                recordHashMap.setSelected(!recordHashMap.isSelected());
                gpRecordAdapter.notifyItemChanged(position);
                return;
            }

            // jump to play
            int layoutPosition = recordHashMap.getLayoutPosition();
            int findPosition = 0;

            // Headers only push entries later, so the parkList index is at or below the adapter
            // index and a downward scan reaches it. Example: adapter index 4 with 3 entries in
            // parkList checks 4 and 3 out of range, then matches at 2. With no matching name
            // FileIndex stays 0.
            for (int i=layoutPosition;i>=0;--i) {
                if(CommonValueUtils.parkList.size()>i){
                    if (recordHashMap.getFileName().equals(CommonValueUtils.parkList.get(i).getFileName())){
                        findPosition = i;
                        break;
                    }
                }
            }

            String thumbnail = "";
            // Should the cast fail, the empty path is kept and the tap continues.
            try{
                thumbnail = (String) recordHashMap.getThumbnailFilePath();
            }catch (Exception exception){}

            File file = new File(CamWrapper.saveFileToDevicePath + recordHashMap.getFileName());
            Intent intent=new Intent(getAttachActivity(), FileVideoViewActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("FileURL",thumbnail);
            bundle.putInt("FileFlag", 1);
            bundle.putInt("FileIndex",findPosition);

            if(file!=null){
                // With a null path the player is not opened.
                if (thumbnail == null) return;
                long fileTime=0L;
                try {
                    File f = new File(thumbnail);
                    if(f!=null && f.exists()) {
                        if (f.isFile()) {
                            int fileLen = (int) f.length();
                            // Files of 33 bytes or fewer are never read for a time.
                            if (fileLen > 33) {
                                byte[] buffer = new byte[33];
                                try {
                                    BufferedInputStream in = new BufferedInputStream(new FileInputStream(f));
                                    in.read(buffer, 0, buffer.length);
                                    in.close();

                                    // TIME at bytes 25 to 28 marks a 32-bit value in bytes 29 to
                                    // 32, low byte first. Example: 0x10 0x00 0x00 0x00 gives 16.
                                    // If the marker is absent the bundle carries no FileTime.
                                    if (buffer[25] == 'T' && buffer[26] == 'I' && buffer[27] == 'M' && buffer[28] == 'E') {
                                        fileTime = ((fileTime | (0xFF & buffer[32])) << 8 | (0xFF & buffer[31])) << 8;
                                        fileTime = (fileTime | (0xFF & buffer[30])) << 8;
                                        fileTime |= (0xFF & buffer[29]);
                                        bundle.putLong("FileTime", fileTime);
                                        Log.e(TAG, "Time = " + fileTime);
                                    }
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // The player gets an index into parkList, so parkList becomes the current video list
            // before the activity starts.
            CommonValueUtils.currentSelectVideoList = CommonValueUtils.parkList;
            intent.putExtras(bundle);
            startActivity(intent);

        });
    }

    public GPRecordAdapter getGpRecordAdapter(){
        return gpRecordAdapter;
    }


    /**
     * Requires the adapter from initView.
     */
    public void setEditMode(boolean setVisible,boolean isAllSelect){
        gpRecordAdapter.setEditMode(setVisible,isAllSelect);
    }

    @Override
    protected void onFragmentResume(boolean first) {
        super.onFragmentResume(first);
    }

    public void date2View() {
        Log.e(TAG, " video  date2View");
        mAdapterList.clear();
        currentRecordDate = null;
        // Example: files on days A, A, B give rows [A, f0, f1, B, f2], so the files get layout
        // positions 1, 2 and 4. An empty date string adds no header and leaves the file under the
        // previous one.
        for (int j = 0;j< CommonValueUtils.parkList.size();j++) {
            RecordHashMap map = CommonValueUtils.parkList.get(j);

            String date = StringUtils.getDate(map.getFileTime());
            if (!TextUtils.isEmpty(date)){
                if(currentRecordDate == null || !currentRecordDate.getDate().equals(date)){
                    currentRecordDate = new RecordDate(date);
                    mAdapterList.add(currentRecordDate);
                }
            }
            Log.e(TAG," video: index: "+j+ " --> name: "+CommonValueUtils.parkList.get(j).getFileName()+" --> time: "+ StringUtils.getDateTime(CommonValueUtils.parkList.get(j).getFileTime())+ " --> filePos: "+CommonValueUtils.parkList.get(j).getFilePosition());
            // Recording the size before the add gives the entry its own row index, used by the
            // click handler.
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
     * Nothing happens before initView or when the start is past the end. An overlong range is cut
     * to a single row: with 6 rows, start 4 and count 3, only row 4 is redrawn.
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
