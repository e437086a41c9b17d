/*
 * Drives the home tab: a polling runnable refreshes the Wi-Fi and Bluetooth status labels, and the
 * Wi-Fi entry points go through a location permission request into handleDevConnect.
 * handleDevConnect either sends the user to a Wi-Fi hint or settings screen, or starts device
 * detection against the command URL that getWifiSSIDAndIp writes into CamWrapper's static fields.
 * When detection fails for every candidate, one more attempt follows 1.2 s later; if that also
 * fails, a reminder dialog is shown. On success, per-device storage folders are created.
 * mRunConnectTag carries a pending connect across a trip to settings, so onStart resumes it once
 * Wi-Fi is on, and the Bluetooth buttons read and clear the shared state held in ContentCommon.
 */
package tortenia.com.geek.ui.main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.aneka.gopluscampro.R;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.base.IPermission;

import tortenia.com.CamApplication;
import tortenia.com.GPCamDemo.databinding.HomeTabFragmentBinding;
import tortenia.com.GPCamDemo.home.SearchBluetoothActivity;
import tortenia.com.GPCamDemo.home.WifiConfigActivity;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.GPCamLib.GPINIReader;
import tortenia.com.geek.app.TitleBarFragment;
import tortenia.com.geek.bean.WifiConnectStatus;
import tortenia.com.geek.devices.DeviceDetectionManager;
import tortenia.com.geek.devices.DeviceType;
import tortenia.com.geek.permission.AppPermissionManager;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.geek.ui.WifiHintActivity;
import tortenia.com.geek.ui.dialog.MessageDialog;
import tortenia.com.geek.utils.MMKVManager;
import tortenia.com.geek.utils.WifiUtils;
import tortenia.com.utils.ContentCommon;
import tortenia.com.utils.SharedPreferenceUtil;
import tortenia.com.viidure.utils.WifiStateMonitor;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTabFragment extends TitleBarFragment<MainActivity> implements View.OnClickListener, WifiStateMonitor.WifiStateListener {

    private HomeTabFragmentBinding mBinding;
    /**
     * Obtained in initView; the scan button uses it to request that Bluetooth be enabled.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Set whenever the user is sent away to turn on or join Wi-Fi; onStart and handleDevConnect
     * treat it as a pending connect request, and handleDevConnect clears it once a connection
     * attempt starts.
     */
    private boolean mRunConnectTag = false;
    /**
     * SSID most recently read through getWifiSSIDAndIp.
     */
    private String nowssid;
    private final String TAG = HomeTabFragment.class.getSimpleName();
    private DeviceDetectionManager mDetectionManager;
    /**
     * Remaining re-posts of mQueryWifiBleRunnable: starting at 5, the runnable runs after 1 s and
     * then re-posts itself at 2 s intervals until the count reaches 0, giving six refreshes at
     * about 1, 3, 5, 7, 9 and 11 s.
     */
    private int mQueryWifiBleCount = 5;
    private CamWrapper m_CamWrapper;
    private GPINIReader m_GPINIReader;
    private final int MAX_RETRY_CONNECT_COUNT = 2; // 最大重试次数
    /**
     * Counts attempts of startDeviceConnection; it is reset to 0 before a fresh connect, on
     * success and after the final failure.
     */
    private int mRetryCount = MAX_RETRY_CONNECT_COUNT; // 重试次数

    public static HomeTabFragment newInstance() {
        return new HomeTabFragment();
    }

    /**
     * 返回当前工程使用的界面布局
     */
    @Override
    protected Object setLayout() {
        // mBinding is null until this runs, and every later view access goes through it.
        mBinding = HomeTabFragmentBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this, mBinding.tvTitle);
        BluetoothManager bluetoothManager = (BluetoothManager) getAttachActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // One detection manager per fragment, shut down in onDestroy.
        mDetectionManager = new DeviceDetectionManager();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so Wi-Fi status events arrive only while the
        // fragment is started.
        EventBus.getDefault().register(this);
        // Coming back from the hint or settings screen with a pending request and Wi-Fi now on
        // resumes the connect; otherwise only the status labels are refreshed.
        if (mRunConnectTag && NetworkUtils.getWifiEnabled()) {
            handleDevConnect();
        }else {
            mQueryWifiBleCount = 5;
            postDelayed(mQueryWifiBleRunnable, 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Stops the polling chain so it does not update views while the fragment is stopped.
        removeCallbacks(mQueryWifiBleRunnable);
    }

    /**
     * 定义一个订阅者
     * @param connectStatus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiStatusEvent(WifiConnectStatus connectStatus){
        // Each event restarts the polling window with a full count; removing first keeps only one
        // chain of the runnable queued.
        mQueryWifiBleCount = 5;
        removeCallbacks(mQueryWifiBleRunnable);
        postDelayed(mQueryWifiBleRunnable, 1000);
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {

        //蓝牙配网
        mBinding.llBottomBle.setOnClickListener(v -> {
            // Nothing happens unless every requested permission is granted.
            AppPermissionManager.requestBle(this, new OnPermissionCallback() {
                @Override
                public void onGranted(@NonNull List<IPermission> permissions, boolean allGranted) {
                    if (allGranted) {
                        Intent intent = new Intent();
                        boolean enable = AppPermissionManager.isBluetoothEnabled();
                        // With Bluetooth off, it only asks to enable it and returns, so the user
                        // has to tap again afterwards.
                        if (!enable){
                            AppPermissionManager.setBleEnable(getActivity());
                            return;
                        }
                        XLog.d("------BluetoothProfile.DEV_NAME:"+ContentCommon.DEV_NAME);
                        XLog.d("------BluetoothProfile.DEV_MAC:"+ContentCommon.DEV_MAC);
                        // Without a connected, named device the scan screen opens; otherwise Wi-Fi
                        // setup opens for that device, with its name passed as both bleName and
                        // strDID.
                        if (TextUtils.isEmpty(ContentCommon.DEV_NAME) || !ContentCommon.isConnect) {
                            intent.setClass(getAttachActivity(), SearchBluetoothActivity.class);
                        } else {
                            intent.setClass(getAttachActivity(), WifiConfigActivity.class);
                            intent.putExtra("searchType",0);
                            intent.putExtra("bleName", ContentCommon.DEV_NAME);
                            intent.putExtra("bleAddr", ContentCommon.DEV_MAC);
                            intent.putExtra("strDID",ContentCommon.DEV_NAME);
                        }
                        startActivity(intent);
                    }
                }
            });

        });

        //蓝牙扫描
        mBinding.tvBleSearch.setOnClickListener(v -> {
            AppPermissionManager.requestBle(this, new OnPermissionCallback() {
                @Override
                public void onGranted(@NonNull List<IPermission> permissions, boolean allGranted) {
                    if (allGranted) {
                        boolean enable = AppPermissionManager.isBluetoothEnabled();
                        if (!enable){
                            AppPermissionManager.setBleEnable(getActivity());
                            return;
                        }
                        // While connected, this button acts as disconnect: it clears the shared
                        // connection state and disconnects GATT, and the next run of the polling
                        // runnable relabels it.
                        if (ContentCommon.isConnect) {
                            ContentCommon.isConnect = false;
                            ContentCommon.DEV_NAME = "";
                            ContentCommon.DEV_MAC = "";
                            if (ContentCommon.BLUETOOTHGATT != null) {
                                ContentCommon.BLUETOOTHGATT.disconnect();
                                ContentCommon.BLUETOOTHGATT = null;
                            }
                        } else {
                            // When the adapter reports off, it is asked to enable instead of
                            // opening the scan screen.
                            if (!bluetoothAdapter.isEnabled()) {
                                bluetoothAdapter.enable();
                            } else {
                                startActivity(SearchBluetoothActivity.class);
                            }
                        }
                    }
                }
            });
        });

        //WIFI配网
        mBinding.llBottomWifi.setOnClickListener( v-> {
            // Disables the entry for 1.5 s so a double tap cannot start two connect flows.
            mBinding.llBottomWifi.setEnabled(false);
            postDelayed(()-> mBinding.llBottomWifi.setEnabled(true), 1500);
            handleDevConnect();
        });
        mBinding.ivHomeMax.setOnClickListener(v -> {
            mBinding.ivHomeMax.setEnabled(false);
            postDelayed(()-> mBinding.ivHomeMax.setEnabled(true), 1500);
            handleDevConnect();
        });
    }

    /**
     * WIFI设备连接
     */
    private void handleDevConnect(){
        AppPermissionManager.requestLocation(this, (permissions, allGranted) -> {
            boolean enable = NetworkUtils.getWifiEnabled();
            // With Wi-Fi off, the hint screen opens if no SSID has been saved, otherwise the
            // system Wi-Fi settings; the flag lets onStart retry on return.
            if (!enable) {
                if (TextUtils.isEmpty(MMKVManager.getConnectedSSID())) {
                    mRunConnectTag = true;
                    startActivity(WifiHintActivity.class);
                } else {
                    mRunConnectTag = true;
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));//如果没打开wifi，则进入系统界面打开wifi Settings.ACTION_WIFI_SETTINGS
                }
            } else {
                // Also refreshes CamWrapper.COMMAND_URL, which startDeviceConnection reads.
                nowssid = getWifiSSIDAndIp()[0];
                // Connects only on a non-empty SSID that is either an added device or one the user
                // was just sent to join; any other network sends the user back to the hint or
                // settings screen with the flag set.
                if (!TextUtils.isEmpty(nowssid) && (mRunConnectTag || MMKVManager.isAddedDev(nowssid))) {
                    mRunConnectTag = false;
                    if (MMKVManager.isAddedDev(nowssid)) {
                        // The connected label is shown up front only for devices already added; a
                        // first-time SSID keeps its old label.
                        mBinding.tvWifiMsg.setText(String.format(Locale.getDefault(), "%s\n\u25CF %s", nowssid, getString(R.string.Connected)));
                        mBinding.tvWifiMsg.setTextColor(getColor(R.color.color_green));
                    }
                    if (m_CamWrapper == null)
                        m_CamWrapper = new CamWrapper();
                    if (m_GPINIReader == null)
                        m_GPINIReader = new GPINIReader();
                    // Starting from 0 makes startDeviceConnection show the Connecting dialog and
                    // allows one retry.
                    mRetryCount = 0;
                    startDeviceConnection();
                } else {
                    mRunConnectTag = true;
                    if (TextUtils.isEmpty(MMKVManager.getConnectedSSID())) {
                        startActivity(WifiHintActivity.class);
                    } else {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                }

            }
        });
    }

    private void startDeviceConnection(){
        String mCamWrapperUrl = CamWrapper.COMMAND_URL;
        int url_port = Integer.parseInt(CamWrapper.COMMAND_PORT);
        // Without a command URL (no IP was read), no attempt is made and no dialog appears.
        if (TextUtils.isEmpty(mCamWrapperUrl)){
            return;
        }
        // The dialog appears only on the first attempt, so the retry keeps the same dialog on
        // screen.
        if (mRetryCount == 0){
            showDialog(getString(R.string.Connecting));
        }
        DeviceDetectionManager.DetectionCallback mDetectionCallback = new DeviceDetectionManager.DetectionCallback() {
            @Override
            public void onSuccess(DeviceType deviceType) {
                // UI work is posted rather than run directly inside the callback.
                post(()-> {
                    mRetryCount = 0;
                    hideDialog();
                    createDirectory();
                    Log.i(TAG, "设备连接成功: " + deviceType);
                });
            }

            @Override
            public void onError(DeviceType deviceType, String error) {
                // Per-type errors are only logged; retries are driven by onAllFailed.
                Log.e(TAG, "设备连接错误: " + deviceType + " - " + error);
            }

            @Override
            public void onAllFailed() {
                Log.e(TAG, "所有设备连接尝试失败"+" mRetryCount: "+mRetryCount);
                // Trace: a fresh connect starts at 0, the first failure makes it 1, and 1 < 2
                // schedules a retry; the second failure makes it 2, so the dialog closes and the
                // network reminder is shown.
                mRetryCount++;
                if (mRetryCount < MAX_RETRY_CONNECT_COUNT){
                    Log.e(TAG, "所有设备连接尝试失败,重新调用 startDeviceConnection");
                    postDelayed(()-> startDeviceConnection(),1200);
                }else {
                    post(()-> {
                        mRetryCount = 0;
                        hideDialog();
                        showRemindNetworkDialog();
                    });
                }

            }
        };
        mDetectionManager.detectAndConnect(getAttachActivity(), mCamWrapperUrl,url_port, mDetectionCallback);
    }

    /**
     * 获取设备 wifi名称和设备IP
     * @return
     */
    private String[] getWifiSSIDAndIp() {
        // Returns {SSID, command URL}; the URL slot stays empty when no IP is available.
        String mSSIDName = WifiUtils.getWifiName(CamApplication.getInstance());
        String ipAddress = WifiUtils.getWifiIp(CamApplication.getInstance());
        String[] mValues = new String[]{"",""};
        CamWrapper.DEVICE_NAME = mSSIDName;
        mValues[0] = mSSIDName;
        if (!TextUtils.isEmpty(ipAddress)) {
            // Overwritten only when an IP was read, so otherwise the previous COMMAND_URL stays in
            // place.
            CamWrapper.COMMAND_URL = WifiUtils.replaceLastIpSegment(ipAddress);
            mValues[1] = CamWrapper.COMMAND_URL;
        }
        LogUtils.e(TAG,"wifiName: "+  mSSIDName, "wifiIp: "+  ipAddress, "COMMAND_URL: "+CamWrapper.COMMAND_URL);
        return mValues;
    }

    /**
     * Polls Wi-Fi and Bluetooth state into the two status labels; it reschedules itself while
     * mQueryWifiBleCount is positive.
     */
    Runnable mQueryWifiBleRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "runnable   getWifiSSID.....");
            nowssid = getWifiSSIDAndIp()[0];

            // Only an added device on enabled Wi-Fi counts as connected, and its SSID is saved for
            // the offline label.
            if (NetworkUtils.getWifiEnabled() && MMKVManager.isAddedDev(nowssid)){
                mBinding.tvWifiMsg.setText(String.format(Locale.getDefault(), "%s\n\u25CF %s", nowssid, getString(R.string.Connected)));
                mBinding.tvWifiMsg.setTextColor(getColor(R.color.color_green));
                SharedPreferenceUtil.saveString(getActivity(),"SSID_NAME",nowssid);
            }else{
                // Otherwise the last saved SSID is shown as offline, or a connect prompt if none
                // has been saved.
                String saveSSID = SharedPreferenceUtil.getStringValue(getActivity(),"SSID_NAME");
                if(TextUtils.isEmpty(saveSSID)){
                    mBinding.tvWifiMsg.setText(getString(R.string.connect_dev_wifi_msg));
                }else{
                    mBinding.tvWifiMsg.setText(String.format(Locale.getDefault(), "%s\n\u25CF %s", saveSSID, getString(R.string.off_line)));
                }
                mBinding.tvWifiMsg.setTextColor(getColor(R.color.text_black_3d));
            }

            //蓝牙
            if (ContentCommon.isConnect && !TextUtils.isEmpty(ContentCommon.DEV_NAME)) {
                mBinding.tvBleMsg.setText(ContentCommon.DEV_NAME);
                mBinding.tvBleSearch.setText(R.string.ble_disconnect);
            } else {
                mBinding.tvBleMsg.setText(R.string.search_ble_dev);
                mBinding.tvBleSearch.setText(R.string.search);
            }
            if (mQueryWifiBleCount > 0){
                mQueryWifiBleCount--;
                postDelayed(this, 2000);
            }
        }
    };

    @Override
    public void onWifiStateChanged(int state) {
        Log.d("czcy","onWifiStateChanged: "+state);
    }

    @Override
    public void onNetworkStateChanged(NetworkInfo networkInfo) {
        Log.d("czcy","onNetworkStateChanged: "+ new Gson().toJson(networkInfo));
    }

    /**
     * 显示网络提醒弹出框
     */
    private void showRemindNetworkDialog(){
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setTitle(getString(R.string.home_fragment_network_remind))
                .setMessage(getString(R.string.dev_connect_fail_hint))
                .setCancel(null)
                .show();
    }

    private void createDirectory(){
        try {
            // Folders are named after the current SSID under the app's SD path, with a Thumbnail
            // subfolder; any exception is only logged, so a folder failure does not undo the
            // connection.
            CamWrapper.DEVICE_NAME = getWifiSSIDAndIp()[0];
            CamWrapper.CamDefaultFolderName =  CamApplication.getSDFilePath().getAbsolutePath()+ "/"  + CamWrapper.DEVICE_NAME ;
            CamWrapper.CamDefaultFolderNameThumbnail = CamWrapper.CamDefaultFolderName+"/Thumbnail";
            FileUtils.createOrExistsDir(CamWrapper.CamDefaultFolderName);
            FileUtils.createOrExistsDir(CamWrapper.CamDefaultFolderNameThumbnail);
        }catch (Exception e){
            Log.e(TAG, "createDirectory error");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if initView never ran.
        if (mDetectionManager != null){
            mDetectionManager.shutdown();
        }
    }
}
