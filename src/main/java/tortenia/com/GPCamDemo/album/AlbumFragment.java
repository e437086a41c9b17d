/*
 * Shows the files in CamWrapper.saveFileToDevicePath as a day-sectioned grid, with a Photo/Video
 * toggle that decides which names are listed. Each rebuild, run from onStart, onResume and after a
 * toggle, clears the list, scans the folder, filters by isVideo, sorts with YMComparator, numbers
 * the sections by day and installs a fresh StickyGridAdapter. In normal mode a tap opens the file
 * in LocalPlayActivity. In delete mode taps fill mDeleteList and adapter.checks, and tapping
 * ll_anim removes each chosen file's database record before deleting the file and updating the
 * grid. The edit button switches modes and slides ll_anim in or out.
 */
package tortenia.com.GPCamDemo.album;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import tortenia.com.CamApplication;
import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.base.BaseFragment;
import tortenia.com.GPCamDemo.home.LocalPlayActivity;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.database.DatabaseManager;
import tortenia.com.database.entity.DownloadDataEntityModel;
import tortenia.com.geek.constant.AppStorageHelper;
import tortenia.com.gridview.GridItem;
import tortenia.com.gridview.StickyGridAdapter;
import tortenia.com.gridview.YMComparator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**A simple {@link Fragment} subclass. */
public class AlbumFragment extends BaseFragment {
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_GIRDLST = "girdlst";
    private static final int DEFAULT_LIST_SIZE = 20;
    private static final int ACTIVITY_RESULT_PHOTO_VIEW = 10;
    /**
     * Cleared at each scan and read by removeCorruptImage; the grid itself is built from
     * mGirdList.
     */
    final List<String> IMAGE_FILES = new ArrayList<>(DEFAULT_LIST_SIZE);
    private GridView gridview;
    private LinearLayout mll_anim;
    private LinearLayout ll_empshow;
    private TextView tvAlbumHint;
    /**
     * Static, so every instance of this fragment shares one selection list. It is cleared on each
     * mode toggle and after a delete succeeds.
     */
    public static List<GridItem> mDeleteList = new ArrayList<>();
    private ArrayList<GridItem> mGirdList = new ArrayList<>();
    /**
     * Maps a yyyy-MM-dd day string to a section number. It is never cleared, so a day keeps its
     * number across rebuilds. The static section counter only grows, so each new day gets the next
     * number.
     */
    private  Map<String, Integer> sectionMap = new HashMap<>();
    private static int section = 1;
    private StickyGridAdapter adapter;
    private String uid = "ALLFile";
    private boolean isDeleteModel = false;
    private Button bntPhone;
    private Button bntRemote;
    Button btnOk;
    private boolean isVideo = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so root layout parameters from the XML are not applied.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_album, null);
        gridview = root.findViewById(R.id.asset_grid);
        mll_anim = root.findViewById(R.id.ll_anim);
        mll_anim.setOnClickListener(this);
        tvAlbumHint = root.findViewById(R.id.tvAlbumHint);
        // getLineCount is only valid after layout, so the check runs in a posted task. Hint text
        // that wraps onto more than one line is then aligned to the start.
        tvAlbumHint.post(() -> {
            if(tvAlbumHint.getLineCount() > 1)
                tvAlbumHint.setGravity(Gravity.START);
        });
        bntPhone = root.findViewById(R.id.picture_phone);
        bntPhone.setOnClickListener(this);
        bntRemote = root.findViewById(R.id.picture_remote);
        bntRemote.setOnClickListener(this);
        ll_empshow = root.findViewById(R.id.ll_empshow);
         btnOk = root.findViewById(R.id.ok);
        // Toggles delete mode and always empties the selection first. Leaving the mode animates
        // ll_anim to +50dp and entering it to -50dp; both are absolute translationY targets.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteList.clear();
                if (isDeleteModel){
                    btnOk.setText(getString(R.string.album_edit));
                    adapter.setDelMode(0);
                    loadAnimation(dip2px(getActivity(), 50));
                    isDeleteModel = false;
                }else {
                    btnOk.setText(getString(R.string.Done));
                    loadAnimation(dip2px(getActivity(), -50));
                    adapter.setDelMode(1);
                    isDeleteModel = true;
                }
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a negative position; only non-negative positions index mGirdList
                // below.
                if (position < 0) {
                    return;
                }
                // The checkbox state drives both mDeleteList and adapter.checks[position], so both
                // stay in step with what the cell shows.
                if (isDeleteModel){
                    CheckBox cb = (CheckBox) view.findViewById(R.id.grid_cb);
                    cb.setChecked(!cb.isChecked());
                    if(cb.isChecked()) {
                        mDeleteList.add(mGirdList.get(position));
                    } else {
                        mDeleteList.remove(mGirdList.get(position));
                    }
                    adapter.checks[position] = cb.isChecked();
                }else {
                    // mData collects every image path in grid order, and its JSON form goes to the
                    // viewer. Only the tapped path is sent as "playBackUrl".
                    String path = mGirdList.get(position).getPath();
                    List<String> mData = new ArrayList<>();
                    for (int i=0;i<mGirdList.size();i++){
                        String path_ = mGirdList.get(i).getPath();
                        if (path_.indexOf("jpg")>0||path_.indexOf("png")>0)
                            mData.add(path_);
                    }
                    // These are substring tests at any index after the first character, checked
                    // image types first. A path containing "jpg" opens as fileType 1, even if it
                    // also contains "mp4".
                    if (path.indexOf("jpg")>0||path.indexOf("png")>0){
                        Intent i = new Intent(getActivity(), LocalPlayActivity.class);
                        i.putExtra("playBackUrl", path);
                        i.putExtra("fileType", 1);
                        i.putExtra("mData", new Gson().toJson(mData));
                        getActivity().startActivity(i);
                    }else if(path.indexOf("avi")>0||path.indexOf("mov")>0||path.indexOf("mp4")>0||path.indexOf("ts")>0){
                        Intent i = new Intent(getActivity(), LocalPlayActivity.class);
                        i.putExtra("playBackUrl", path);
                        i.putExtra("fileType", 2);
                        getActivity().startActivity(i);
                    }
                    }
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("onSonStarttop", "album   onStart----");
        initView();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("onStop", "album  onStop ----");
    }



    /**
     * Animates from the current offset to mX over 250 ms. Repeated calls with the same target
     * therefore leave the view where it is.
     */
    private void loadAnimation(float mX) {
        float curTranslationY = mll_anim.getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(mll_anim, "translationY", curTranslationY, mX);
        animator.setDuration(250).start();
    }

    /**
     * Must run on the UI thread, since it touches views. It creates the folder if it is missing,
     * so the scan below sees an existing directory.
     */
    private void initView() {
        mGirdList.clear();
        File file = new File(CamWrapper.saveFileToDevicePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        setImagesPath(file.getAbsolutePath());
        removeCorruptImage();
        Collections.sort(mGirdList, new YMComparator());
        ListIterator<GridItem> iter = mGirdList.listIterator();
        while (iter.hasNext()) {
            GridItem picture = iter.next();
            String key = picture.getTime();
            // The day string from setImagesPath is the key. Items from the same day share a
            // section number, and a new day takes the counter's next value.
            if (!sectionMap.containsKey(key)) {
                picture.setSection(section);
                sectionMap.put(key, section);
                section++;
            } else {
                picture.setSection(sectionMap.get(key));
            }
        }

        if (mGirdList == null || mGirdList.size() == 0) {
            ll_empshow.setVisibility(View.VISIBLE);
        } else {
            ll_empshow.setVisibility(View.GONE);
        }
        // Every rebuild drops back to normal mode and resets the button and panel, so a rebuild
        // never leaves the grid half in delete mode.
        btnOk.setText(getString(R.string.album_edit));
        isDeleteModel = false;
        // Uses the application context for density, so it does not depend on getActivity() at this
        // point.
        loadAnimation(dip2px(CamApplication.getInstance(), 50));
        // A new adapter per rebuild means any earlier adapter.checks array is discarded.
        adapter = new StickyGridAdapter(getActivity(), mGirdList, gridview, isVideo);
        gridview.setAdapter(adapter);
        this.dismissLoadingDialog();
    }
    /**
     * Appends to mGirdList without clearing it, so callers clear it first. A null from list(),
     * such as an unreadable folder, adds nothing.
     */
    public final synchronized void setImagesPath(String localImgPath) {
        IMAGE_FILES.clear();
        File imagePath = null;
        imagePath = new File(localImgPath);
        String[] files = imagePath.list();
        if (files != null) {
            if (files.length > 0) {
                // Names are sorted alphabetically here, and initView then re-sorts the grid with
                // YMComparator.
                Arrays.sort(files);
                for (String file : files) {
                    // lastModified is in milliseconds. Dividing here and multiplying back in
                    // formatTimeToDay drops the sub-second part, and the formatted day becomes the
                    // section key.
                    String time = formatTimeToDay(new File(localImgPath + "/" + file).lastModified() / 1000);
                    GridItem mItem = new GridItem(localImgPath + "/" + file, time);
                    // Video mode keeps names with "MOVI" or containing ".mp4", ".ts", ".avi" or
                    // ".mov". Photo mode keeps names containing "PICT", "Ble" or "jpg". All tests
                    // match substrings of the full path.
                    if (isVideo){
                        if (mItem.getPath().indexOf("MOVI")>0||mItem.getPath().contains(".mp4")||mItem.getPath().contains(".ts")||mItem.getPath().contains(".avi")||mItem.getPath().contains(".mov")) {
                            mGirdList.add(mItem);
                        }
                    }else if (mItem.getPath().indexOf("PICT")>0||mItem.getPath().indexOf("Ble")>0||mItem.getPath().indexOf("jpg")>0) {
                        mGirdList.add(mItem);
                    }
                }
                Collections.reverse(IMAGE_FILES);
            }
        }
    }
    /**
     * Removes entries from IMAGE_FILES that BitmapFactory cannot decode, where decodeFile returns
     * null. mGirdList is not touched.
     */
    public final void removeCorruptImage() {

        for (Iterator<String> iter = IMAGE_FILES.iterator(); iter.hasNext();) {
            Bitmap myBitmap = BitmapFactory.decodeFile(iter.next());
            if (myBitmap == null) {
                iter.remove();
            }
        }
    }
    /**
     * Takes seconds, multiplies back to milliseconds and formats the device's default zone and
     * locale as yyyy-MM-dd.
     */
    private String formatTimeToDay(long time) {
        TimeZone.setDefault(TimeZone.getDefault());
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdr.format(new Date(time * 1000L));
    }


    @Override
    public void onResume() {
        super.onResume();

        initView();
    }

    @Override
    public void reShow() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_anim: {
                // Returns without a dialog when nothing is selected.
                if (mDeleteList.size() <= 0) return;
                try {
                    this.showLoadingDialog("");
                    for (GridItem fileName : mDeleteList) {
                        File file = new File(fileName.getPath());
                        //获取文件的公有名
                        String[] fileSplit = file.getAbsolutePath().split("/");
                        String name = "";
                        if (fileSplit.length > 0) {
                            name = fileSplit[ fileSplit.length - 1 ];
                        }
                        Log.e("czcy-frg_album","delete file: "+ name + "delete count: "+ mDeleteList.size());
                        //删除数据库记录
                        DatabaseManager.deleteDataBySimpleName(name, new DatabaseManager.DatabaseCallback() {
                            @Override
                            public void succeed(List<DownloadDataEntityModel> data) {
                                // The callback may arrive off the main thread, so file removal and
                                // all view updates are posted to the UI thread.
                                getActivity().runOnUiThread(() -> {
                                    Log.e("Delete", "delete: " + file.getAbsolutePath()+" --> "+file.getName());
                                    file.delete();
                                    AppStorageHelper.deleteSavedVideoImageFromDCIM(file.getName());
                                    mGirdList.removeAll(mDeleteList);
                                    // Resets the first checks.length minus selected-count entries.
                                    // With 10 flags and 3 deletions, indexes 0-6 are cleared.
                                    for (int i = 0; i < adapter.checks.length - mDeleteList.size(); i++) {
                                        adapter.checks[i] = false;
                                    }
                                    adapter.notifyDataSetChanged();
                                    if (mGirdList == null || mGirdList.isEmpty()) {
                                        ll_empshow.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_empshow.setVisibility(View.GONE);
                                    }
                                    mDeleteList.clear();
                                });
                            }
                            @Override
                            public void failed() {
                            }
                        });

                    }
                    // Dismissed once every deletion has been requested, without waiting for the
                    // callbacks.
                    this.dismissLoadingDialog();

                } catch (Exception e) {

                }
                break;
            }
            // Both tabs show a loading dialog, restyle the pair of buttons and set isVideo before
            // rebuilding; initView dismisses the dialog when the rebuild is done.
            case R.id.picture_phone:
                showLoadingDialog(getString(R.string.brvah_loading));
                bntPhone.setBackgroundResource(R.drawable.color_main_left_4dp);
                bntRemote.setBackgroundResource(R.drawable.color_white_right_1dp);
                bntPhone.setTextColor(getResources().getColor(R.color.white));
                bntRemote.setTextColor(getResources().getColor(R.color.frg_album_btn_remote));
                isVideo = false;
                setCheckVideoImage(bntPhone);
                break;
            case R.id.picture_remote:
                showLoadingDialog(getString(R.string.brvah_loading));
                bntRemote.setBackgroundResource(R.drawable.color_main_right_4dp);
                bntPhone.setBackgroundResource(R.drawable.color_white_left_1dp);
                bntRemote.setTextColor(getResources().getColor(R.color.white));
                bntPhone.setTextColor(getResources().getColor(R.color.frg_album_btn_phone));
                isVideo = true;
                setCheckVideoImage(bntRemote);
                break;
        }
    }

    /**
     * Leaves delete mode at once, then rebuilds after 500 ms. The isAdded check skips the rebuild
     * if the fragment was detached in the meantime, because initView needs a context and views.
     */
    private void setCheckVideoImage(Button currenBtn) {
        isDeleteModel = false;
        btnOk.setText(getString(R.string.album_edit));
        loadAnimation(dip2px(getActivity(), 50));
        currenBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    initView();
                }
            }
        },500);
    }


    /**
     * Rounds by adding 0.5 and then truncating. At density 3.0, 50dp gives 150.5, so 150; -50dp
     * gives -149.5, which truncates toward zero to -149.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Decodes in two passes. The first reads only the bounds, with no pixel memory allocated; the
     * second decodes using the computed inSampleSize.
     */
    public Bitmap decodeSampledBitmapFromResource(String res, int reqWidth, int reqHeight) {
//        获取Options对象，
        final BitmapFactory.Options options = new BitmapFactory.Options();
//        inJustDecodeBounds属性设置为true可以让解析方法禁止为bitmap分配内存，返回值也不再是一个Bitmap对象，
//        不分配内存空间也就不能解析图片。但是可以获取inSampleSize等值
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(res, options);
//        压缩后的图片的宽和高
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
//        创建真正的bitmap对象
        return BitmapFactory.decodeFile(res, options);
    }
    /**
     * Grows the factor by 1 while both halves still meet the request. For 4000x3000 and a request
     * of 1000x750, the halves are 2000x1500. Factor 1 passes and factor 2 passes (1000≥1000,
     * 750≥750), but factor 3 fails, so 3 is returned. An image already within bounds returns 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options oriOpt, int reqWidth, int reqHeight) {
        int height = oriOpt.outHeight;
        int width = oriOpt.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfWidth = width / 2;
            final int halfHeight = height / 2;
            while ((halfHeight / inSampleSize) >= reqHeight &&
                    (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }


}
