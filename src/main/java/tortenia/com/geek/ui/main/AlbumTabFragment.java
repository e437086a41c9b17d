/*
 * Shows the files saved on the phone in a grid grouped by day and lets the user open or delete
 * them. reloadData2View lists the save folder through setImagesPath, keeping photos or videos
 * depending on isVideo. It then drops images that fail to decode, sorts the rest with YMComparator
 * and numbers one section per day for StickyGridAdapter. The grid reloads in onResume when
 * REQUEST_UPDATE_TAG is set, and 500 ms after a tap on either top button. In delete mode, taps
 * fill mDeleteList, and tapping the sliding bar removes each selected file from the database, then
 * from disk and DCIM.
 */
package tortenia.com.geek.ui.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aneka.gopluscampro.R;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import tortenia.com.CamApplication;
import tortenia.com.GPCamDemo.home.LocalPlayActivity;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.database.DatabaseManager;
import tortenia.com.database.entity.DownloadDataEntityModel;
import tortenia.com.geek.app.TitleBarFragment;
import tortenia.com.geek.constant.AppStorageHelper;
import tortenia.com.geek.ui.MainActivity;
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

/**
 *    图片模块
 */
public class AlbumTabFragment extends TitleBarFragment<MainActivity> {
    private static final int ACTIVITY_RESULT_PHOTO_VIEW = 10;
    private static final int DEFAULT_LIST_SIZE = 20;

    public static final String EXTRA_GIRDLST = "girdlst";
    public static final String EXTRA_POSITION = "position";

    /**
     * Static, so every instance shares it. It is cleared whenever delete mode is toggled and after
     * a deletion succeeds.
     */
    public static List<GridItem> mDeleteList = new ArrayList<>();
    /**
     * The next section number to hand out. It is static and sectionMap is never cleared, so across
     * reloads a day keeps the number it got first and a new day gets the next one; e.g. days A and
     * B get 1 and 2, and a later new day C gets 3.
     */
    private static int section = 1;
    /**
     * Starts true so the first onResume loads the grid. onResume sets it back to false after
     * loading, and onStop sets it again so files saved meanwhile show on return.
     */
    public static boolean REQUEST_UPDATE_TAG = true;

    private RelativeLayout rlTop;
    private GridView gridview;
    private StickyGridAdapter adapter;
    private Button bntPhone, bntRemote;
    private LinearLayout mll_anim, ll_empshow;
    Button btnOk;//完成按钮，跟删除按钮
    private String uid = "ALLFile";

    /**
     * Holds only image paths and is filled in setImagesPath. removeCorruptImage checks just these,
     * so video files are never decode-checked.
     */
    final List<String> IMAGE_FILES = new ArrayList<String>(DEFAULT_LIST_SIZE);
    private ArrayList<GridItem> mGirdList = new ArrayList<>();
    private Map<String, Integer> sectionMap = new HashMap<>();

    /**
     * While true, item taps toggle checkboxes instead of opening files.
     */
    private boolean isDeleteModel = false; //是否是删除模式
    /**
     * When true the grid lists video files, otherwise images; the two top buttons set it.
     */
    private boolean isVideo = false;  //切换手机和远程数据

    @Override
    protected Object setLayout() {
        return R.layout.fragment_album;
    }

    public static AlbumTabFragment newInstance() {
        return new AlbumTabFragment();
    }

    @Override
    protected void initView() {
        rlTop = (RelativeLayout) findViewById(R.id.Relative_top);
        gridview = (GridView) findViewById(R.id.asset_grid);
        mll_anim = (LinearLayout) findViewById(R.id.ll_anim);
        bntPhone = (Button) findViewById(R.id.picture_phone);
        bntRemote = (Button) findViewById(R.id.picture_remote);
        ll_empshow = (LinearLayout) findViewById(R.id.ll_empshow);
        btnOk = (Button) findViewById(R.id.ok);

        ImmersionBar.setTitleBar(this, rlTop);
    }
    /**
     * 顶部栏设置成透明
     */
    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        bntPhone.setOnClickListener(this);
        bntRemote.setOnClickListener(this);
        mll_anim.setOnClickListener(this);

        // Each toggle starts a fresh selection. Entering delete mode moves the delete bar to -50dp
        // and leaving moves it back to +50dp, both converted by dip2px.
        btnOk.setOnClickListener(v ->
        {
            //编辑按钮的监听
            mDeleteList.clear();
            if (isDeleteModel) {
                btnOk.setText(getString(R.string.album_edit));
                adapter.setDelMode(0);
                loadAnimation(dip2px(getAttachActivity(), 50));
                isDeleteModel = false;
            } else {
                btnOk.setText(getString(R.string.Done));
                loadAnimation(dip2px(getAttachActivity(), -50));
                adapter.setDelMode(1);
                isDeleteModel = true;
            }


        });
        gridview.setOnItemClickListener((parent, view, position, id) ->
        {

            if (position < 0) return;
            if (isDeleteModel) {
                //编辑模式
                CheckBox tb = (CheckBox) view.findViewById(R.id.grid_cb);
                tb.setChecked(!tb.isChecked());

                if (tb.isChecked())
                    mDeleteList.add(mGirdList.get(position));
                else
                    mDeleteList.remove(mGirdList.get(position));

                adapter.checks[position] = tb.isChecked();
            } else {
                //图片查看模式
                String path = mGirdList.get(position).getPath();
                ArrayList<String> imgList = new ArrayList<>();

                // Every image path in the grid is collected and passed as JSON, so the viewer
                // receives the whole image list. Videos open alone with fileType 2.
                for (int i = 0; i < mGirdList.size(); i++) {
                    String strPath = mGirdList.get(i).getPath();
                    if (strPath.indexOf("jpg") > 0 || strPath.indexOf("png") > 0) {
                        imgList.add(strPath);
                    }
                }

                // indexOf > 0 matches the text anywhere after the first character, e.g.
                // "/x/PICT0001.jpg" matches "jpg". Images are tested first, so a path containing
                // both "jpg" and "mp4" opens as an image.
                if (path.indexOf("jpg") > 0 || path.indexOf("png") > 0) {

                    Intent intent = new Intent(getActivity(), LocalPlayActivity.class);
                    intent.putExtra("playBackUrl", path);
                    intent.putExtra("fileType", 1);
                    intent.putExtra("mData", new Gson().toJson(imgList));
                    startActivity(intent);

                } else if (path.indexOf("avi") > 0 || path.indexOf("mov") > 0
                        || path.indexOf("mp4") > 0 || path.indexOf("ts") > 0) {
                    Intent intent = new Intent(getActivity(), LocalPlayActivity.class);
                    intent.putExtra("playBackUrl", path);
                    intent.putExtra("fileType", 2);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("onSonStarttop", "album   onStart----");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("onStop", "album  onStop ----");
        REQUEST_UPDATE_TAG = true;
    }

    /**
     * Animates from the bar's current offset to movePixel over 250 ms. The target is absolute, so
     * calling it twice with 50dp leaves the bar where it is.
     */
    private void loadAnimation(float movePixel) {
        float curTrans = mll_anim.getTranslationY();

        ObjectAnimator animEnd = ObjectAnimator.ofFloat(mll_anim, "translationY", curTrans, movePixel);
        animEnd.setDuration(250);//设定动画时间
        animEnd.start();
    }

    private void reloadData2View() {

        // 清空列表中的内容

        mGirdList.clear();
        // Creating the folder first means file.list finds a directory on the first run instead of
        // returning null.
        File fDir = new File(CamWrapper.saveFileToDevicePath);
        if (!fDir.exists()) {
            fDir.mkdirs();
        }

        setImagesPath(fDir.getAbsolutePath());

        // Corrupt images are removed before sorting and section numbering, so no broken file gets
        // a cell.
        removeCorruptImage();

        Collections.sort(mGirdList, new YMComparator());

        // Items with the same day string share one section number, taken from sectionMap when that
        // day has been seen before.
        ListIterator<GridItem> listIterator = mGirdList.listIterator();
        String time;
        while (listIterator.hasNext()) {
            GridItem g = listIterator.next();
            time = g.getTime();
            if (!sectionMap.containsKey(time)) {
                g.setSection(section);
                sectionMap.put(time, section);
                section++;
            } else {
                g.setSection(sectionMap.get(time).intValue());
            }
        }

        if (mGirdList != null && mGirdList.size() != 0) {
            ll_empshow.setVisibility(View.GONE);
        } else {
            ll_empshow.setVisibility(View.VISIBLE);
        }
        // Reloading always leaves delete mode, moves the bar back to +50dp and builds a new
        // adapter for the new list.
        btnOk.setText(getString(R.string.album_edit));
        isDeleteModel = false;
        loadAnimation(dip2px(CamApplication.getInstance(), 50));
        adapter = new StickyGridAdapter(getActivity(), mGirdList, gridview, isVideo);
        gridview.setAdapter(adapter);
    }

    /**
     * Synchronized on the fragment, so concurrent calls run one after another. Names are sorted in
     * ascending order before filtering, and IMAGE_FILES is reversed at the end into descending
     * order. Nothing is listed when the folder is empty or cannot be read.
     */
    public synchronized final void setImagesPath(String imageDirPath) {
        IMAGE_FILES.clear();
        File file = new File(imageDirPath);
        String[] fileNames = file.list();
        if (fileNames != null && fileNames.length > 0) {
            Arrays.sort(fileNames);
            for (String fileName : fileNames) {
                // lastModified is in milliseconds, and formatTimeToDay multiplies the seconds back.
                // Losing the sub-second part cannot change the day. A missing file gives 0.
                long modifyDate = new File(imageDirPath + "/" + fileName).lastModified() / 1000;
                GridItem grid = new GridItem(imageDirPath + "/" + fileName, formatTimeToDay(modifyDate));

                if (isVideo) {
                    // Video mode keeps paths containing "MOVI" past index 0 or any of the video
                    // extensions. Photo mode keeps "PICT", "Ble" or "jpg", so a ".png" file
                    // without one of those markers is not listed.
                    if (grid.getPath().indexOf("MOVI") > 0 || grid.getPath().contains(".mp4")
                            || grid.getPath().contains(".ts") || grid.getPath().contains(".avi")
                            || grid.getPath().contains(".mov")) {
                        mGirdList.add(grid);
                    }

                } else {
                    if (grid.getPath().indexOf("PICT") > 0 || (grid.getPath().indexOf("Ble") > 0) || grid.getPath().indexOf("jpg") > 0) {
                        mGirdList.add(grid);
                        IMAGE_FILES.add(grid.getPath());
                    }

                }
            }

            Collections.reverse(IMAGE_FILES);
        }
    }

    public final void removeCorruptImage() {
        // Iterator.remove drops entries during iteration without a
        // ConcurrentModificationException, and each removed path is also taken out of mGirdList.
        Iterator<String> it = IMAGE_FILES.iterator();
        Bitmap bit = null;
        while (it.hasNext()) {
            String path = it.next();
            // A small sampled decode is enough to tell a broken file.
            bit = decodeSampledBitmapFromResource(path, 100, 100);
            if (bit == null) {
                it.remove();
                mGirdList.removeIf(g -> g.getPath().equals(path));
            }
        }
    }

    /**
     * time is in seconds and is turned back into milliseconds. The day uses the default time zone
     * and locale, e.g. 0 gives "1970-01-01" in a UTC zone.
     */
    private String formatTimeToDay(long time) {
        TimeZone tz = TimeZone.getDefault();
        TimeZone.setDefault(tz);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date(time * 1000);
        return sdf.format(date);
    }

    @Override
    public void onResume() {

        super.onResume();
        if (REQUEST_UPDATE_TAG) {
            REQUEST_UPDATE_TAG = false;
            reloadData2View();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_anim:
                // The do-while(false) lets the empty-selection check leave through break without
                // deleting anything.
                do {
                    if (mDeleteList.size() <= 0) break;
                    try {

                        for (GridItem g : mDeleteList) {
                            File file = new File(g.getPath());
                            // 获取文件简单名， 去数据库删除
                            String splitPath[] = file.getAbsolutePath().split("/");
                            String dataName = "";
                            if (splitPath.length > 0) {
                                dataName = splitPath[splitPath.length - 1];
                            }

                            Log.e("czcy-frg_album", "delete file: " + dataName + "delete count: " + mDeleteList.size());

                            DatabaseManager.deleteDataBySimpleName(dataName, new DatabaseManager.DatabaseCallback() {
                                @Override
                                public void succeed(List<DownloadDataEntityModel> data) {
                                    // The file is deleted from disk and DCIM only after the
                                    // database deletion succeeds; if it fails, nothing is removed.
                                    // Removal from the grid uses mDeleteList, which is cleared at
                                    // the end of this callback.
                                    post(() -> {

                                        Log.e("Delete", "delete: " + file.getAbsolutePath() + " --> " + file.getName());

                                        file.delete();
                                        AppStorageHelper.deleteSavedVideoImageFromDCIM(file.getName());

                                        mGirdList.removeAll(mDeleteList);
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
                    } catch (Exception e) {

                    }
                } while (false);
                break;

            case R.id.picture_phone://手机上面的
                bntPhone.setBackgroundResource(R.drawable.color_main_left_4dp);
                bntRemote.setBackgroundResource(R.drawable.color_white_right_1dp);
                bntPhone.setTextColor(getResources().getColor(R.color.white));
                bntRemote.setTextColor(getResources().getColor(R.color.frg_album_btn_remote));
                isVideo = false;

                // setCheckVideoImage leaves delete mode and reloads the grid for the new isVideo
                // value.
                setCheckVideoImage(bntPhone);
                break;
            case R.id.picture_remote://远程的

                bntRemote.setBackgroundResource(R.drawable.color_main_right_4dp);
                bntPhone.setBackgroundResource(R.drawable.color_white_left_1dp);
                bntRemote.setTextColor(getResources().getColor(R.color.white));
                bntPhone.setTextColor(getResources().getColor(R.color.frg_album_btn_phone));
                isVideo = true;

                setCheckVideoImage(bntRemote);
                break;
        }
    }

    private void setCheckVideoImage(Button bntVideoCheck) {
        isDeleteModel = false;
        btnOk.setText(getString(R.string.album_edit));
        loadAnimation(dip2px(getActivity(), 50));
        // The reload waits 500 ms and runs only if the fragment is still added, because
        // reloadData2View needs the activity and its resources.
        bntVideoCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    reloadData2View();
                }
            }
        }, 500);
    }


    /**
     * Rounds positive values to the nearest pixel, e.g. 50dp at density 2.0 is 100.5, which
     * becomes 100. The cast truncates toward zero, so -50dp gives -99.5, which becomes -99.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dpValue * scale + 0.5f);
    }

    public Bitmap decodeSampledBitmapFromResource(String path, int reqWidth, int reqHeight) {

        // 首先解码图像的尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and returns no pixels. The second
        // decode uses the computed sample size and returns null if the file cannot be decoded,
        // which removeCorruptImage treats as corrupt.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // 计算出实际的inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode 位图拿到采样后的图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Compares half the source size with the target and raises inSampleSize by one until either
     * halved side divided by it falls below the target. E.g. 4000x3000 for 100x100: the halves are
     * 2000 and 1500, 1500/15 is 100 but 1500/16 is 93, so it returns 16. Images no larger than the
     * target keep 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options,
                                     int reqWidth, int reqHeight) {
        // 原始宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // 逐步增大采样率，直到缩小后的宽或高低于要求尺寸
            while ((heightRatio / inSampleSize) >= reqHeight &&
                    (widthRatio / inSampleSize) >= reqWidth) {
                inSampleSize++;
            }
        }

        return inSampleSize;
    }
}
