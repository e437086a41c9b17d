/*
 * Shows camera photos in a swipeable pager above a horizontal thumbnail strip, and lets the user
 * download the full-size file from the camera or share the current image. The shared
 * CommonValueUtils.photoList feeds both the pager's fragments and the strip's adapter.
 * pagerPosition is the single current index read by the title, the download label and the download
 * and share actions. A download goes out as a CamWrapper command, and its reply arrives in
 * m_FromWrapperHandler, which is registered in onResume. ParseGPCamStatus then moves the file into
 * local storage on a worker thread and rebuilds the pages on the UI thread.
 */
package tortenia.com.GPCamDemo.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.syretix.gotrack.helper.ProgressHUDHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.adapter.FileVideoAdapter;
import tortenia.com.GPCamDemo.album.ImageDetailFragment;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.constant.AppStorageHelper;
import tortenia.com.geek.permission.AppPermissionManager;
import tortenia.com.gridview.GridItem;
import tortenia.com.utils.CommonValueUtils;
import tortenia.com.view.HackyViewPager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileImagePagerActivity extends FragmentActivity {

    private String TAG = "FileImagePagerActivity";

    public static final String INDEX = "index";
    public static final String FILENAME = "filename";
    public static final String BROAD_ACTION = "action_delete";

    private TextView indicator;
    private TextView titleText;

    private TextView mTvDownload;
    private HackyViewPager mPager;
    private RecyclerView mRecyclerView;
    /**
     * Index of the shown photo. It is read from the intent, clamped in initView, then updated by
     * page changes and thumbnail taps.
     */
    private int pagerPosition = 0;
    /**
     * Holds one ImageDetailFragment per photo, in photoList order. The pager adapter serves these
     * directly, so the page count is this list's size.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<RecordHashMap> mGirdList;
    private ImagePagerAdapter mAdapter;
    private FileVideoAdapter fileVideoAdapter;
    /**
     * Becomes true after a thumbnail tap, which suppresses the first/last wrap-around in
     * onPageScrollStateChanged until a scroll event occurs on an end page.
     */
    private boolean isChecked;
    private File fileNames;
    private int currentIndex;

    private String time;
    /**
     * Index into CommonValueUtils.totalRecordList of the file requested for download. It is also
     * overwritten with the CmdIndex of a raw-data reply.
     */
    private int commandIndex;
    private KProgressHUD progressDialog;
    private GridItem mSelectGridItem;

    /**
     * selected is the page shown when a touch begins, and selectedSco is the last position
     * reported by onPageScrolled. Both feed the wrap-around test.
     */
    private int selected = 0;
    private int selectedSco = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_image_pager);
        // getIntentData must run first, because initView reads mGirdList and the fragment count it
        // fills. initData and initAdapter then read the pagerPosition that initView may have reset
        // to 0.
        getIntentData();

        initView();
        initData();
        initAdapter();
        setListeners();
        // The dialog starts with an empty label. showLoadingDialog later only changes its details
        // text, and recreates it only after an earlier show has thrown.
        progressDialog = ProgressHUDHelper.createBleConnectDialog(this, R.drawable.ic_ble_loading, "", "");

        findViewById(R.id.iv_back).setOnClickListener((view) -> finish());


    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Tapping a thumbnail jumps the pager straight to that photo and refreshes the strip
        // highlight, title and download label here. isChecked is set so the jump is not treated as
        // a drag past an end page.
        fileVideoAdapter = new FileVideoAdapter(this, CommonValueUtils.photoList, false, (pos, view1) -> {
            mPager.setCurrentItem(pos, false);
            mRecyclerView.scrollToPosition(pos);
            fileVideoAdapter.setViewPosition(pos);
            RecordHashMap hashMap = fileVideoAdapter.getDatas().get(pos);
            String time = hashMap.getFileName();
            // The indicator counts from 1: at pos 2 of 5 fragments, viewpager_indicator is
            // formatted with 3 and 5.
            String indicatorText = getString(R.string.viewpager_indicator, pos + 1, fragments.size());
            titleText.setText(time + "(" + indicatorText + ")");
            mTvDownload.setText(hashMap.isDownloaded() ? getString(R.string.fileplay_downok) : getString(R.string.Download));
            pagerPosition = pos;
            isChecked = true;
        });
        mRecyclerView.setAdapter(fileVideoAdapter);
        mRecyclerView.scrollToPosition(pagerPosition);
        fileVideoAdapter.setViewPosition(pagerPosition);
        // The first download label comes from the record's downloaded flag at the starting
        // position.
        mTvDownload.setText(fileVideoAdapter.getDatas().get(pagerPosition).isDownloaded() ? getString(R.string.fileplay_downok) : getString(R.string.Download));
    }

    private void setListeners() {
        mPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Records the page shown when the touch begins. Returning false lets the pager
                // still handle the drag.
                selected = mPager.getCurrentItem();
                Log.e(TAG,"setOnTouchListener ... "+selected);
                return false;
            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                String text = getString(R.string.viewpager_indicator, position + 1, fragments.size());
                mRecyclerView.smoothScrollToPosition(position);
                fileVideoAdapter.setViewPosition(position);
                // Unlike the thumbnail path, this path sets the download label from whether a
                // local save path exists; an empty path means not yet downloaded.
                time = (String) mGirdList.get(position).get("FileName");
                titleText.setText(time + "(" + text + ")");
                String saveLocalFilePath = mGirdList.get(position).getSaveLocalFilePath();
                mTvDownload.setText(saveLocalFilePath.isEmpty() ? getString(R.string.Download) : getString(R.string.fileplay_downok));
                pagerPosition = position;
                Log.e(TAG,"onPageSelected ... "+pagerPosition);


            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                selectedSco = arg0;
                Log.e(TAG,"arg0 ... "+arg0+" "+" arg2 ... "+arg2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e(TAG,"onPageScrollStateChanged ... "+state);
                // Wrap around when dragging past the first or last page
                if (!isChecked) {
                    // State 0 is SCROLL_STATE_IDLE. Example with 5 pages: a drag that starts on
                    // page 0 and pulls toward the left edge settles with pagerPosition,
                    // selectedSco and selected all 0, so the pager jumps to page 4. The second
                    // test mirrors this on page 4 and jumps to page 0.
                    if (state == 0 && pagerPosition == 0  && selectedSco == 0 && selected == 0) {
                        mPager.setCurrentItem(fragments.size() - 1, false);
                    }
                    if (state == 0 && pagerPosition == fragments.size() - 1 && selectedSco == fragments.size() - 1 && selected == fragments.size() - 1) {
                        mPager.setCurrentItem(0, false);
                    }
                }
                // This runs after the wrap test, so the event that clears isChecked is itself
                // still exempt. Any later scroll-state change on an end page is tested again.
                if (pagerPosition == fileVideoAdapter.getItemCount() - 1 || pagerPosition == 0) {
                    isChecked = false;
                }
            }
        });
    }


    private void getIntentData() {
        Intent intent = getIntent();
        // The position extra defaults to 0 when absent.
        pagerPosition = intent.getIntExtra("position", 0);
        mGirdList = CommonValueUtils.photoList;
        fileNames = new File(CamWrapper.saveFileToDevicePath + "/");
        for (int i = 0; i < CommonValueUtils.photoList.size(); i++) {
            String FileName = (String) mGirdList.get(i).get("FileName");
            // Until a photo is downloaded, its page shows the camera thumbnail at
            // CamDefaultFolderNameThumbnail/Thumbnail_<FileName>. Once the record has a local save
            // path, the page shows that full file instead.
            String filePath = CamWrapper.CamDefaultFolderNameThumbnail + "/Thumbnail_" + FileName;
            fragments.add(ImageDetailFragment.newInstance(TextUtils.isEmpty(mGirdList.get(i).getSaveLocalFilePath()) ? filePath : mGirdList.get(i).getSaveLocalFilePath()));
        }
    }

    private void initData() {
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(pagerPosition);
        // Keeps two pages on each side of the current one alive, so nearby images are not rebuilt
        // during short swipes.
        mPager.setOffscreenPageLimit(2);

    }

    private void initView() {
        titleText = findViewById(R.id.tv_title);
        mRecyclerView = findViewById(R.id.recyclerView);
        mTvDownload = findViewById(R.id.tv_download);
        mPager = (HackyViewPager) findViewById(R.id.pager);
        indicator = findViewById(R.id.indicator);


        String text;
        // A start position past the end falls back to the first photo and resets pagerPosition;
        // for example, position 7 with 5 photos becomes 0.
        if (mGirdList.size() > pagerPosition) {
            text = (String) mGirdList.get(pagerPosition).get("FileName");
        } else {
            text = (String) mGirdList.get(0).get("FileName");
            pagerPosition = 0;
        }
        String indicatorText = getString(R.string.viewpager_indicator, pagerPosition + 1, fragments.size());
        titleText.setText(text + "(" + indicatorText + ")");

        findViewById(R.id.ll_download).setOnClickListener(view -> {
            AppPermissionManager.requestStorage(this, (permissions, allGranted) -> {
                // An already-downloaded file only gets a toast, and no command is sent.
                if (mGirdList.get(pagerPosition).isDownloaded()) {
                    ToastUtils.showShort(getString(R.string.fileplay_downok));
                    return;
                }
                // The camera command takes an index into totalRecordList rather than the photo
                // list, so the record is matched by FileName. If several match, the last one wins.
                for (int i = 0; i < CommonValueUtils.totalRecordList.size(); i++) {
                    if (CommonValueUtils.totalRecordList.get(i).get("FileName").equals(fileVideoAdapter.getDatas().get(pagerPosition).get("FileName"))) {
                        commandIndex = i;
                    }
                }
                showLoadingDialog(this, getString(R.string.brvah_loading));
                // Pending commands are dropped before the raw-data request is queued. Its reply
                // arrives through m_FromWrapperHandler as a Playback response with CmdID 5.
                CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
                CamWrapper.getComWrapperInstance().GPCamSendGetFileRawdata(commandIndex);
            });
        });
        findViewById(R.id.ll_share).setOnClickListener(view -> {
            View view1 = view.getRootView();
            view1.setDrawingCacheEnabled(true);
            view1.buildDrawingCache();
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
            share_intent.setType("image/*");  //设置分享内容的类型
            String FileName = (String) fileVideoAdapter.getDatas().get(pagerPosition).get("FileName");
            String filePath = CamWrapper.CamDefaultFolderNameThumbnail + "/Thumbnail_" + FileName;
            String newPath = fileVideoAdapter.getDatas().get(pagerPosition).getSaveLocalFilePath();
            // Shares the same file the page displays: the saved local copy when present, otherwise
            // the thumbnail.
            File file = new File(TextUtils.isEmpty(newPath) ? filePath : newPath);
            // The receiving app gets a content URI from FileProvider instead of a raw path. The
            // authority string must match the provider declared for this app, or getUriForFile
            // throws.
            Uri uri = FileProvider.getUriForFile(this, "com.aneka.gopluscampro.fileProvider", file);
            share_intent.putExtra(Intent.EXTRA_STREAM, uri);
            share_intent = Intent.createChooser(share_intent, getResources().getString(R.string.send_title));
            startActivity(share_intent);
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume, so camera status messages reach this screen whenever it
        // returns to the front.
        CamWrapper.getComWrapperInstance().SetViewHandler(m_FromWrapperHandler, 0);
    }

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates the
     * activity, which is the main thread. handleMessage can therefore touch views.
     */
    private Handler m_FromWrapperHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0x00://---, SOCKET_EVENT
                    Bundle StatusBundle = msg.getData();
                    ParseGPCamStatus(StatusBundle);
                    break;
            }
        }
    };

    private void ParseGPCamStatus(Bundle StatusBundle) {
        // The bundle carries the command header fields and the payload bytes. Only Playback
        // responses with CmdID 5 are acted on; the other modes only log.
        int CmdIndex = StatusBundle.getInt("CmdIndex");
        int CmdType = StatusBundle.getInt("CmdType");
        int CmdMode = StatusBundle.getInt("CmdMode");
        int CmdID = StatusBundle.getInt("CmdID");
        int DataSize = StatusBundle.getInt("DataSize");
        byte[] Data = StatusBundle.getByteArray("Data");

        if (CmdType == 2) {//---, GPSOCK_TYPE_RSP
            switch (CmdMode) {
                case 1://---, GPSOCK_MODE_Record
                    Log.e(TAG, "GPSOCK_MODE_Record ... ");
                    break;

                case 2://---, GPSOCK_MODE_CapturePicture
                    Log.e(TAG, "GPSOCK_MODE_CapturePicture ... ");
                    break;

                case 3://---, GPSOCK_MODE_Playback
                    Log.e(TAG, "GPSOCK_MODE_Playback ... i32CmdID = " + CmdID);
                    if (CmdID == 5) {
                        // The index carried by the reply replaces the one that was requested.
                        commandIndex = CmdIndex;
                        Log.e(TAG, "GetRawData ... 0 = " + (Data[0] & 0xFF) + "   1 = " + (Data[1] & 0xFF));
                        if ((Data[0] & 0xFF) == 1) {
                            // Data[1..2]: file index, Data[3..4]: path length, then the path bytes
                            int Video_index = (Data[1] & 0xFF) + ((Data[2] & 0xFF) << 8);
                            // Both values are little-endian 16-bit numbers. For example, bytes
                            // 0x03 and 0x01 give 3 + (1 << 8) = 259, and a length of 4 takes the
                            // path characters from Data[5] through Data[8].
                            int Video_nattr = (Data[3] & 0xFF) + ((Data[4] & 0xFF) << 8);
                            char char_strFilePath[] = new char[Video_nattr];
                            for (int str_leng = 0; str_leng < Video_nattr; str_leng++) {
                                // Each byte becomes one char of value 0 to 255, so multibyte
                                // sequences are not combined into single characters.
                                char_strFilePath[str_leng] = (char) (Data[str_leng + 5] & 0xFF);
                            }
                            String strFilePath = String.valueOf(char_strFilePath);
                            // A reply whose index lies outside totalRecordList is dropped.
                            if (Video_index < CommonValueUtils.totalRecordList.size()) {
                                RecordHashMap map = CommonValueUtils.totalRecordList.get(Video_index);
                                String fileName = map.getFileName();
                                String fileTime = map.getFileTime();

                                // The SDK writes the file into the download folder set by SetGPCamSetDownloadPath.
                                if (strFilePath.isEmpty() || !isInsideFolder(new File(strFilePath), new File(CamWrapper.CamDefaultFolderName))) {
                                    return;
                                }
                                // 将le文件重命名并保存 in album中
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d(TAG, "strFilePath: " + strFilePath + "; fileTime:  " + fileTime);
                                        String saveNewFileName = map.getSaveNewFileName();
                                        AppStorageHelper.moveFileToLocalSaveDirPath(new File(strFilePath), saveNewFileName);
                                        runOnUiThread(() -> {
                                            // The list is rebuilt in place from each record's
                                            // current save path, so a page whose record now has
                                            // one switches from the thumbnail to the full image.
                                            fragments.clear();

                                            for (int i = 0; i < CommonValueUtils.photoList.size(); i++) {
                                                String FileName = (String) mGirdList.get(i).get("FileName");
                                                String filePath = CamWrapper.CamDefaultFolderNameThumbnail + "/Thumbnail_" + FileName;
                                                String saveLocalFilePath = mGirdList.get(i).getSaveLocalFilePath();
                                                fragments.add(ImageDetailFragment.newInstance(saveLocalFilePath.isEmpty() ? filePath : saveLocalFilePath));
                                            }

                                            fileVideoAdapter.notifyDataSetChanged();
                                            // Because getItemPosition returns POSITION_NONE, this
                                            // makes the pager drop and recreate every page from
                                            // the rebuilt list.
                                            mAdapter.notifyDataSetChanged();
                                            dismissLoadingDialog();
                                            Toast.makeText(FileImagePagerActivity.this, getString(R.string.file_save_path), Toast.LENGTH_LONG).show();
                                        });
                                    }
                                }).start();
                            }
                        }
                    }
                    break;
                case 4://---, GPSOCK_MODE_Menu
                    Log.e(TAG, "GPSOCK_MODE_Menu ... ");
                    break;
                case 255://---, GPSOCK_MODE_Vendor
                    Log.e(TAG, "GPSOCK_MODE_Vendor ... ");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Serves pages straight from the activity's fragments list, so that list must stay in page
     * order and change only on the UI thread.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone forces a full rebuild on each notifyDataSetChanged.
            // Without it, existing pages would keep their old fragments after the list is rebuilt.
            return POSITION_NONE;
        }

    }


    private boolean isInsideFolder(File file, File folder) {
        try {
            String base = folder.getCanonicalPath();
            // The trailing separator stops a sibling folder such as /data/cam2 from matching
            // /data/cam. Canonical paths also resolve '..' and symlinks before the comparison.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the folder.
            return false;
        }
    }

    public String getDateTime() {
        Date data = new Date();
        // Formats the current time as yyyyMMdd_HHmmss in the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        return format.format(data);
    }

    /**
     * Reuses the existing dialog and only swaps its details text. If showing throws, the dialog is
     * discarded, so the next call creates a fresh one with the given context.
     */
    public void showLoadingDialog(Context context, String msg) {
        try {
            if (progressDialog == null) {
                progressDialog = ProgressHUDHelper.createBleConnectDialog(context, R.drawable.ic_ble_loading, "", msg);
            } else {
                progressDialog.setDetailsLabel(msg);
            }
            progressDialog.show();
        } catch (Exception e) {
            progressDialog = null;
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        // Posted to the UI thread so it can be called from any thread. It does nothing if the
        // dialog is absent or already hidden.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
