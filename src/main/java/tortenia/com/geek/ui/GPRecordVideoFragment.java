/*
 * Lists the camera's recorded videos from the shared CommonValueUtils.videoList in a four-column
 * grid, grouped under date headers. date2View rebuilds the adapter list from that shared list, and
 * each video entry keeps its own adapter position. A tap either toggles selection in edit mode or
 * finds the file in videoList, reads a timestamp from its thumbnail file header and opens
 * FileVideoViewActivity. initView must run before date2View, setEditMode or getGpRecordAdapter,
 * since those use the adapter without a null check.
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

public class GPRecordVideoFragment extends AppFragment<AppActivity> {
    /**
     * Holds both RecordDate headers and RecordHashMap videos in display order, so its indices do
     * not match videoList indices.
     */
    private final List<MultiItemEntity> mAdapterList = new ArrayList<>();
    private GPRecordAdapter gpRecordAdapter;
    private GpRecordFragmentBinding mBinding;
    private RecordDate currentRecordDate;

    public static GPRecordVideoFragment newInstance() {
        return new GPRecordVideoFragment();
    }

    @Override
    protected Object setLayout() {
        mBinding = GpRecordFragmentBinding.inflate(getLayoutInflater());
        return mBinding. getRoot();
    }

    @Override
    protected void initView() {
      gpRecordAdapter  = new GPRecordAdapter(mAdapterList);
      mBinding.recyclerView .setLayoutManager(new GridLayoutManager(getAttachActivity(), 4));
      mBinding.recyclerView .setAdapter(gpRecordAdapter);
      gpRecordAdapter. setEmptyView(R.layout.data_empty_view);
    }

    @Override
    protected void initListener() {

        // The size check drops clicks whose position is no longer in the list; header taps fall
        // through without action.
        gpRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapterList. size() > position){
                if (mAdapterList.get(position) instanceof  RecordHashMap) {
                    RecordHashMap recordHashMap = (RecordHashMap) mAdapterList.get(position);
                    if (gpRecordAdapter.isEditMode()) {
                        recordHashMap.setSelected(! recordHashMap.isSelected());
                        gpRecordAdapter.notifyItemChanged(position);
                    }else {
                        // Stays 0 if no videoList entry with the same file name is found.
                        int index = 0;
                        int layoutPosition = recordHashMap.getLayoutPosition();
                        // The adapter position is never below the videoList index, because headers
                        // only add rows, so the scan walks down from it. Example: videos a and b
                        // on one date and c on the next give rows header, a, b, header, c; c has
                        // layoutPosition 4, indexes 4 and 3 are skipped as out of range, and c
                        // matches at 2.
                        for (int i = layoutPosition; i >= 0; i--) {
                            if (CommonValueUtils.videoList.size() > i && recordHashMap.getFileName().equals(CommonValueUtils.videoList.get(i).getFileName())){
                                index = i;
                                break;
                            }
                        }
                        Intent intent;
                        Bundle bundle = new Bundle();
                        String thumbPath  = "";
                        try {
                            thumbPath = (String) recordHashMap.getThumbnailFilePath();
                        } catch (Exception ignored) {
                        }
                        File file = new File(CamWrapper.saveFileToDevicePath + recordHashMap.getFileName() );
                        intent = new Intent(getAttachActivity(), FileVideoViewActivity.class);
                        bundle.putString("FileURL", thumbPath);
                        bundle.putInt("FileFlag", 1);
                        bundle.putInt("FileIndex", index);
                        if(thumbPath == null) {
                            return ;
                        }
                        try {
                            File f = new File(thumbPath);
                            // Only files longer than 33 bytes are read, so the 33-byte read below
                            // can fill offsets 0 through 32.
                            if (f.exists() == true && f.isFile() && ((int) f.length()) > 33) {
                                byte[] buf = new byte[33];

                                try {
                                    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(f));
                                    bis.read(buf, 0, 33);
                                    bis.close();
                                    // "TIME" tag followed by a little-endian 32-bit timestamp
                                    if (buf[25] == 'T' && buf[26] == 'I' && buf[27] == 'M' && buf[28] == 'E') {
                                        // The & 0xFF drops the sign of Java's signed bytes;
                                        // without it a byte such as 0x80 would set every higher
                                        // bit. Example: bytes 0x10, 0x00, 0x00, 0x00 give 16.
                                        long mtime = ((long)buf[29]) & 0xFF;
                                        mtime |= (((long)buf[30])&0xFF)<<8;
                                        mtime |= (((long)buf[31])&0xFF)<<16;
                                        mtime |= (((long)buf[32])&0xFF)<<24;
                                        bundle.putLong("FileTime", mtime);
                                        Log.e(TAG, "Time = "+mtime);
                                    }
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Assigns the same list object rather than a copy, so FileIndex points
                        // into the list the player receives.
                        CommonValueUtils.currentSelectVideoList =   CommonValueUtils.videoList;
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                    return;
                }
            }
        });
    }
    public void setEditMode( boolean editMode, boolean selectAll){
        gpRecordAdapter.setEditMode(editMode,selectAll);
    }

    public GPRecordAdapter getGpRecordAdapter() {
        return gpRecordAdapter;
    }

    @Override
    protected void onFragmentResume(boolean first) {
        super.onFragmentResume(first);
    }

    /**
     * Headers come from consecutive changes in the formatted date, so grouping depends on
     * videoList order. A date seen again after another date gets a second header.
     */
    public void date2View( ) {
        Log.e(TAG," video  date2View" );
        mAdapterList.clear();
        currentRecordDate = null;
        for (int i = 0; i < CommonValueUtils.videoList.size(); i++) {
            RecordHashMap recordHashMap = CommonValueUtils.videoList.get(i);
            String date = StringUtils.getDate(recordHashMap.getFileTime());
            // An empty date adds no header, so that video goes under the previous header or, at
            // the start, under none.
            if (! TextUtils.isEmpty(date)) {
                if (currentRecordDate == null || ! currentRecordDate.getDate().equals(date)) {
                    currentRecordDate = new RecordDate(date);
                    mAdapterList.add(currentRecordDate);
                }
            }
            Log.e(TAG," video: index: "+ i + " --> name: "+recordHashMap.getFileName()+" --> time: "+StringUtils.getDateTime(recordHashMap.getFileTime())
                    +" --> filePos: " + recordHashMap.getFilePosition());
            // The list size before the add is the row the video takes, and the value returned by
            // setLayoutPosition is what gets added.
            mAdapterList.add(recordHashMap.setLayoutPosition(mAdapterList.size() ));
        }
        gpRecordAdapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if(gpRecordAdapter  != null) {
            gpRecordAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Ignores a start at or beyond the data size. A range that runs past the end is cut to the
     * start item alone. Example: 10 items, start 8, count 5 gives 13 > 10, so only item 8 is
     * refreshed.
     */
    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        if(gpRecordAdapter  != null) {
            if (gpRecordAdapter.getData().size() > positionStart) {
                if ((positionStart + itemCount) > gpRecordAdapter.getData().size()) {
                    itemCount = 1;
                }
                gpRecordAdapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        }
    }
}
