/*
 * Home screen that shows Wi-Fi and Bluetooth status and starts a camera connection. While visible,
 * a handler-driven runnable reads the phone's Wi-Fi name and address, stores a derived command
 * address in the static CamWrapper.COMMAND_URL and refreshes the labels; a WifiConnectStatus event
 * restarts that polling. A start tap picks a path from COMMAND_URL: the GP runnable thread, the
 * goTrack stream activity, or an HTTP media-info request whose outcome chooses the L9 or GP
 * runnable. State is shared through static fields of CamWrapper, ContentCommon, CameraManager and
 * Config, and worker threads hand UI work back through the handler.
 */
package tortenia.com.GPCamDemo.home;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.syretix.gotrack.config.Config;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.base.IPermission;

import tortenia.com.CamApplication;
import tortenia.com.geek.ui.lingtong.GPStreamPlayActivity;
import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.base.BaseFragment;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.GPCamLib.GPINIReader;
import tortenia.com.geek.bean.WifiConnectStatus;
import tortenia.com.geek.constant.NetworkBindingHelper;
import tortenia.com.geek.permission.AppPermissionManager;
import tortenia.com.geek.ui.allwinner.AllwinnerHomeActivity;
import tortenia.com.geek.ui.dialog.MessageDialog;
import tortenia.com.geek.utils.WifiUtils;
import tortenia.com.gotrack.JianrongStreamPlayActivity;
import tortenia.com.utils.ContentCommon;
import tortenia.com.utils.SharedPreferenceUtil;
import tortenia.com.view.CameraAnimatorView;
import tortenia.com.viidure.camera.CameraManager;
import tortenia.com.viidure.model.CameraMediaInfoModel;
import tortenia.com.viidure.model.CameraProductInfoModel;
import tortenia.com.viidure.network.HttpRequestUtil;
import tortenia.com.viidure.utils.LogEntry;
import tortenia.com.viidure.utils.WifiStateMonitor;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener, WifiStateMonitor.WifiStateListener {

    private LinearLayout ll_bottom_item;
    private String TAG = "HomeFragment";
    private CamWrapper m_CamWrapper;

    private GPINIReader m_GPINIReader;
    /**
     * Holds the latest connection thread; each start path overwrites it, and only
     * ConnectGPWifiDeviceRunnable clears it, on the main thread, when it finishes.
     */
    private Thread m_connectGPWifiDeviceThread;

    //当前连接的wifi名称
    private String nowssid;

    private String oldNowssid = "oldSsid";

    private TextView tv_connect1, tv_connect2;

    private TextView tvConnect, tvState;
    private CameraAnimatorView cameraView;
    /**
     * Remaining re-polls. It is reset to 5, so after onStart the runnable runs six times, at 0.5,
     * 2.5, 4.5, 6.5, 8.5 and 10.5 seconds, and then stops until the next reset.
     */
    private int mQueryWifiBleCount = 5;
    /**
     * Used only by the tvState handler to check and switch on Bluetooth.
     */
    private BluetoothAdapter bluetoothAdapter;   // 蓝牙适配器


    /**
     * Builds the view, wires the click listeners and starts the camera animation. The Bluetooth
     * adapter is fetched here, so getActivity() must already be attached.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        ll_bottom_item = (LinearLayout) view.findViewById(R.id.ll_bottom_item);
        tv_connect1 = (TextView) view.findViewById(R.id.tv_connect1);
        tv_connect2 = (TextView) view.findViewById(R.id.tv_connect2);
        View ll_homevideo = view.findViewById(R.id.ll_homevideo);
        ll_homevideo.setOnClickListener(this);
        View ll_homestart = view.findViewById(R.id.ll_homestart);
        ll_homestart.setOnClickListener(this);
        View iv_connect_wifi = view.findViewById(R.id.iv_connect_wifi);
        iv_connect_wifi.setOnClickListener(v -> {

        });
        tvConnect = view.findViewById(R.id.tvConnect);
        tvState = view.findViewById(R.id.tvState);
        tvConnect.setOnClickListener(this);
        tvState.setOnClickListener(this);

        // The bottom item and ll_homestart share one branch in onClick, so both start the same
        // connection flow.
        ll_bottom_item.setOnClickListener(this);
        cameraView = view.findViewById(R.id.cameraView);
        cameraView.startAnimator();

        // BluetoothManager.getAdapter() returns null on a device without Bluetooth.
        BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        // 初始化蓝牙适配器。
        bluetoothAdapter = bluetoothManager.getAdapter();

        return view;
    }


    /**
     * Clearing every callback and message stops the status polling and any main-thread work that
     * worker threads had queued before the fragment went away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraView != null) {
            cameraView.startAnimator();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Registration here is paired with unregister in onStop, which keeps it balanced, since
     * EventBus rejects a second registration of the same subscriber.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "HomeFragment  onStart");

        // 每次显示都检查wifi连接状态
        EventBus.getDefault().register(this);
        // A full budget and a short first delay give a quick refresh on every return to the
        // screen.
        mQueryWifiBleCount = 5;
        // Removing first keeps a single poll chain, so repeated starts never stack several
        // runnables.
        handler.removeCallbacks(mQueryWifiBleRunnable);
        handler.postDelayed(mQueryWifiBleRunnable, 500);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "HomeFragment  onStop");
        // Only the poll is cancelled here; results posted by connection threads can still run, and
        // those check isAdded() themselves.
        handler.removeCallbacks(mQueryWifiBleRunnable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment,
     * normally the main thread, so worker threads use it to reach the views.
     */
    Handler handler = new Handler();
    /**
     * Each run reads the SSID through getWifiSSID, which also rewrites CamWrapper.COMMAND_URL and
     * DEVICE_NAME, so the checks below see a fresh address.
     */
    Runnable mQueryWifiBleRunnable = new Runnable() {
        @Override
        public void run() {
            // 检查wifi和蓝牙连接状态
            Log.e(TAG, "runnable   getWifiSSID.....");
            nowssid = getWifiSSID();

            // Uses the same test as the start tap. The SSID is saved only here, so the offline
            // branch can show the last network that passed it.
            if (NetworkUtils.getWifiEnabled() && isWifiConnectedButNoInternet(getActivity())) {
                tv_connect1.setText("● " + getString(R.string.Connected));
                tv_connect1.setTextColor(getResources().getColor(R.color.color_green));
                tv_connect2.setText(nowssid);
                SharedPreferenceUtil.saveString(getActivity(), "SSID_NAME", nowssid);
            } else {
                // With no saved SSID, both labels show toolcam_home_show2; otherwise the status
                // shows off_line and the second label keeps the saved name.
                String s = SharedPreferenceUtil.getStringValue(getActivity(), "SSID_NAME");
                tv_connect1.setText("● " + (TextUtils.isEmpty(s) ? getString(R.string.toolcam_home_show2) : getString(R.string.off_line)));
                tv_connect1.setTextColor(getResources().getColor(R.color.transparent_gray));
                tv_connect2.setText(TextUtils.isEmpty(s) ? getString(R.string.toolcam_home_show2) : s);
            }

            // The Bluetooth labels depend only on the static ContentCommon flags, which the
            // Bluetooth screens and the tvState handler change.
            if (ContentCommon.isConnect && !TextUtils.isEmpty(ContentCommon.DEV_NAME)) {
                tvConnect.setText(ContentCommon.DEV_NAME);
                tvState.setText(R.string.ble_disconnect);
            } else {
                tvConnect.setText(R.string.search_ble_dev);
                tvState.setText(R.string.search);
            }

            //每2秒再查询一次，直到剩余次数用完
            if (mQueryWifiBleCount > 0) {
                mQueryWifiBleCount--;
                handler.postDelayed(mQueryWifiBleRunnable, 2000);
            }
        }
    };

    /**
     * Delivered on the main thread; the event's content is ignored, and it only restarts polling
     * with a full budget and a one-second delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiStatusEvent(WifiConnectStatus wifiConnectStatus) {
        mQueryWifiBleCount = 5;
        handler.removeCallbacks(mQueryWifiBleRunnable);
        handler.postDelayed(mQueryWifiBleRunnable, 1000);
    }

    @Override
    public void onClick(View v) {
        // One Intent is shared by the Bluetooth branches; each callback sets its target class
        // before starting it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_bottom_item:
            case R.id.ll_homestart:
                AppPermissionManager.requestLocation(this,
                        (permissions, allGranted) -> {
                            showLoadingDialog(getString(R.string.wifi_connecting));
                            // When this test fails, the else branch below sends the user to the
                            // system Wi-Fi settings instead of connecting.
                            if (NetworkUtils.getWifiEnabled() && isWifiConnectedButNoInternet(getContext())) {
                                nowssid = getWifiSSID();
                                // commit() writes the SSID to the MODE_DIV preferences
                                // synchronously, so the value is stored before any connection
                                // thread starts.
                                SharedPreferences sp = CamApplication.getInstance().getSharedPreferences("MODE_DIV", 0);
                                SharedPreferences.Editor edit = sp.edit();
                                edit.putString("nowssid", nowssid);
                                edit.commit();
                                Log.d("czcy-fragment", "onClick: nowssid: " + nowssid + "CamWrapper.COMMAND_URL: " + CamWrapper.COMMAND_URL);
                                tv_connect1.setText("● " + getString(R.string.Connected));
                                tv_connect1.setTextColor(getResources().getColor(R.color.color_green));
                                tv_connect2.setText(nowssid);

                                if (m_CamWrapper == null) {
                                    m_CamWrapper = new CamWrapper();
                                }

                                if (m_GPINIReader == null) {
                                    m_GPINIReader = new GPINIReader();
                                }
                                showLoadingDialog(getString(R.string.loading_rtsp));
                                if (!TextUtils.isEmpty(CamWrapper.COMMAND_URL) && TextUtils.equals("192.168.100.1", CamWrapper.COMMAND_URL)) {
                                    //凌通、建荣方案直接连接
                                    Log.e(TAG, "凌通、建荣方案直接连接.......");
                                    m_connectGPWifiDeviceThread = new Thread(new ConnectGPWifiDeviceRunnable());
                                    m_connectGPWifiDeviceThread.start();
                                } else if (!TextUtils.isEmpty(CamWrapper.COMMAND_URL) && isGoTrackCamera(CamWrapper.COMMAND_URL)) {
                                    //goTrack协议连接
                                    Log.e(TAG, "兼容建荣老协议连接.......");
                                    // The intent carries no extras, so the command address is left
                                    // in the static Config.SERVER_IP that is set just before the
                                    // activity starts.
                                    Config.SERVER_IP = CamWrapper.COMMAND_URL;
                                    dismissLoadingDialog();
                                    startActivity(new Intent(getContext(), JianrongStreamPlayActivity.class));
                                } else {
                                    HttpRequestUtil.requestHttp(HttpRequestUtil.getMediaInfo("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT), new HttpRequestUtil.RequestCallBack<CameraMediaInfoModel>() {
                                        @Override
                                        public void success(CameraMediaInfoModel cameraMediaInfoModel) {
                                            Log.e("Connect", "HttpRequestUtil   success  model ....");
                                            CamWrapper.RTSP_STREAMING_URL = cameraMediaInfoModel.rtsp;
                                            CamWrapper.SOCKET_PORT = cameraMediaInfoModel.port;
                                            CameraManager.cameraMediaInfoModel = cameraMediaInfoModel;
                                            m_connectGPWifiDeviceThread = new Thread(new ConnectL9WifiDeviceRunnable());
                                            m_connectGPWifiDeviceThread.start();
                                        }

                                        @Override
                                        public void succeedButStatusNotZero(int i32Status) {
                                            Log.e("Connect", "HttpRequestUtil  succeedButStatusNotZero");
                                            m_connectGPWifiDeviceThread = new Thread(new ConnectL9WifiDeviceRunnable());
                                            m_connectGPWifiDeviceThread.start();
                                        }

                                        @Override
                                        public void failed(String errorMsg) {
                                            Log.e("Connect", "HttpRequestUtil  failed");
                                            m_connectGPWifiDeviceThread = new Thread(new ConnectGPWifiDeviceRunnable());
                                            m_connectGPWifiDeviceThread.start();
                                        }
                                    }, TypeToken.getParameterized(CameraMediaInfoModel.class).getType());
                                }
                            } else {
                                // Reached when Wi-Fi is off or the address test fails; the loading
                                // dialog is closed before leaving for the settings screen.
                                dismissLoadingDialog();
                                Intent intentW = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                startActivity(intentW);
                            }
                        });

                break;
            // Opens WifiConfigActivity for a connected device with a name, passing that name as
            // both bleName and strDID; otherwise it opens the device search.
            case R.id.tvConnect:
                AppPermissionManager.requestBle(this,
                        new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<IPermission> permissions, boolean allGranted) {
                                // Partial grants end the tap silently; the user must tap again.
                                if (!allGranted) {
                                    return;
                                }
                                // Asking to enable Bluetooth ends this tap; the screen is opened
                                // only on a later tap once Bluetooth is on.
                                if (!AppPermissionManager.isBluetoothEnabled()) {
                                    AppPermissionManager.setBleEnable(getActivity());
                                    return;
                                }

                                XLog.d("------BluetoothProfile.DEV_NAME:" + ContentCommon.DEV_NAME);
                                XLog.d("------BluetoothProfile.DEV_MAC:" + ContentCommon.DEV_MAC);
                                if (!TextUtils.isEmpty(ContentCommon.DEV_NAME) && ContentCommon.isConnect) {
                                    intent.setClass(getActivity(), WifiConfigActivity.class);
                                    intent.putExtra("searchType", 0);
                                    intent.putExtra("bleName", ContentCommon.DEV_NAME);
                                    intent.putExtra("bleAddr", ContentCommon.DEV_MAC);
                                    intent.putExtra("strDID", ContentCommon.DEV_NAME);
                                } else {
                                    intent.setClass(getActivity(), SearchBluetoothActivity.class);
                                }
                                startActivity(intent);
                            }
                        });
                break;
            // Toggles the link: when not connected it opens the search, and when connected it
            // drops the device.
            case R.id.tvState:
                AppPermissionManager.requestBle(this,
                        new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<IPermission> permissions, boolean allGranted) {
                                if (!allGranted) {
                                    return;
                                }
                                if (!AppPermissionManager.isBluetoothEnabled()) {
                                    AppPermissionManager.setBleEnable(getActivity());
                                    return;
                                }

                                if (!ContentCommon.isConnect) {
                                    // A second Bluetooth check through the adapter; enable() is
                                    // requested and the tap ends without opening the search.
                                    if (!bluetoothAdapter.isEnabled()) {
                                        bluetoothAdapter.enable();
                                        return;
                                    }

                                    intent.setClass(getActivity(), SearchBluetoothActivity.class);
                                    startActivity(intent);
                                } else {
                                    // Flags and address are cleared before the GATT link is
                                    // disconnected and its reference dropped. The labels change
                                    // only when the poll runs next.
                                    ContentCommon.isConnect = false;
                                    ContentCommon.DEV_NAME = "";
                                    ContentCommon.DEV_MAC = "";
                                    ContentCommon.BLUETOOTHGATT.disconnect();
                                    ContentCommon.BLUETOOTHGATT = null;
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void reShow() {
    }

    private final String GP_WIFI_IP = "192.168.100.1";

    /**
     * Worker-thread connect loop. It derives the command address from the phone's Wi-Fi address,
     * connects through the CamWrapper singleton on port 8081 unless the address is a goTrack one,
     * polls the status once a second until Connected or the retry budget runs out, then posts the
     * result to the main thread. Each start builds a new instance, so the budget begins at 12
     * every time.
     */
    class ConnectGPWifiDeviceRunnable implements Runnable {
        private int i32Status;
        private boolean bCheckWifiStatus = false;
        private boolean isGoTrack = false;
        private boolean bCheckConnectStatus = false;
        private int i32RetryCount = 12; // 断开次数达到上限后弹出网络提示对话框
        /**
         * 1 when the IS_CHECK_TIME preference is true, which is its default, otherwise 0; passed
         * on as SetTime.
         */
        private int m_iSetTime;

        @Override
        public void run() {
            if (bCheckConnectStatus) {
                SystemClock.sleep(1000);
            }
            String wifiIpStr = WifiUtils.getWifiIp(CamApplication.getInstance());
            // An empty address or one starting with "0." counts as no Wi-Fi. The loop is then
            // skipped and the final post only closes the dialog, because bCheckConnectStatus stays
            // false; a goTrack address ends the same way.
            if (!TextUtils.isEmpty(wifiIpStr) && !wifiIpStr.startsWith("0.")) {
                CamWrapper.COMMAND_URL = WifiUtils.replaceLastIpSegment(wifiIpStr);
                isGoTrack = isGoTrackCamera(CamWrapper.COMMAND_URL);
                bCheckWifiStatus = true;
            } else {
                bCheckWifiStatus = false;
            }
            if (bCheckWifiStatus && !isGoTrack) {
                try {
                    Log.e(TAG, "GPCamConnectToDevice ");
                    // A failed connect call is only logged; the status loop below still runs and
                    // reports what the library ends up in.
                    CamWrapper.getComWrapperInstance().GPCamConnectToDevice(CamWrapper.COMMAND_URL, 8081);
                } catch (Exception e) {
                    Log.e(TAG, "GPCamConnectToDevice error : " + e);
                }
                // check the device's status until connected
                while (bCheckWifiStatus) {
                    // The sleep comes first, so the first status is read a second after the
                    // connect call.
                    SystemClock.sleep(1000);

                    // query connection status
                    i32Status = CamWrapper.getComWrapperInstance().GPCamGetStatus();
                    Log.d(TAG, "读取连接状态 run: i32Status: " + i32Status);
                    // A status other than 0, 1, 2, 3 or 10 changes nothing, so the loop keeps
                    // polling without spending any of the budget.
                    switch (i32Status) {
                        // There is no break here, so Idle also runs the Connecting branch.
                        case 0: // Idle
                            Log.e(TAG, "GPTYPE_ConnectionStatus_Idle");
                        case 1: // Connecting
                            Log.e(TAG, "GPTYPE_ConnectionStatus_Connecting");
                            bCheckConnectStatus = false;
                            bCheckWifiStatus = true;
                            // Idle and Connecting use the same retry budget as status 3 and 10, so
                            // a device that never finishes connecting also ends the loop.
                            if (--i32RetryCount == 0) {
                                bCheckWifiStatus = false;
                                // Dialogs must be touched on the main thread, so the UI work is
                                // posted to the handler.
                                handler.post(() -> {
                                    dismissLoadingDialog();
                                    showRemindNetworkDialog();
                                });
                            }
                            break;

                        // Connected ends the loop with bCheckConnectStatus true, the only state in
                        // which the final post opens the stream screen. The download path is set
                        // from the folder that createDirectory just computed.
                        case 2: // Connected
                            Log.e(TAG, "GPTYPE_ConnectionStatus_Connected");
                            createDirectory();
                            bCheckConnectStatus = true;
                            bCheckWifiStatus = false;
                            CamWrapper.getComWrapperInstance().SetGPCamSetDownloadPath(
                                    CamWrapper.CamDefaultFolderName);
                            CamWrapper.getComWrapperInstance().GPCamGetStatus();
                            break;

                        case 3: // DisConnected
                            Log.e(TAG, "GPTYPE_ConnectionStatus_DisConnected");
                            // The retry budget is shared by statuses 0, 1, 3 and 10 and is
                            // decremented on every one-second poll that reports one of them, so
                            // about 12 seconds without a connection end the loop. Only the poll
                            // that reaches exactly zero acts.
                            if (--i32RetryCount == 0) {
                                if (bCheckConnectStatus) {
                                    CamWrapper.getComWrapperInstance().GPCamDisconnect();
                                }
                                bCheckConnectStatus = false;
                                bCheckWifiStatus = false;
                                handler.post(() -> {
                                    dismissLoadingDialog();
                                    showRemindNetworkDialog();
                                });
                            }
                            break;

                        case 10: // SocketClosed
                            Log.e(TAG, "GPTYPE_ConnectionStatus_SocketClosed");
                            // Same shared budget as status 3. Unlike that branch, the loading
                            // dialog is dismissed only by the final step after the loop.
                            if (--i32RetryCount == 0) {
                                if (bCheckConnectStatus) {
                                    CamWrapper.getComWrapperInstance().GPCamDisconnect();
                                }
                                bCheckConnectStatus = false;
                                bCheckWifiStatus = false;
                                handler.post(() -> showRemindNetworkDialog());
                            }
                            break;
                    }
                }
            }
            // Always posted once the loop ends, whether or not a connection was made; it does
            // nothing once the fragment has left its activity. The main activity is opened only
            // when bCheckConnectStatus is still true, which happens only after a Connected report
            // with no later exhausted retry budget. The thread reference is cleared here on the
            // main thread.
            handler.post(() -> {
                if (!isAdded()) {
                    return;
                }
                Log.d("czcy", "run: dismissLoadingDialog");
                dismissLoadingDialog();
                // Runs again on the main thread, so the folder and DEVICE_NAME follow the SSID at
                // the moment the loop ends.
                createDirectory();
                m_iSetTime = SharedPreferenceUtil.getBooleanValue(getActivity(), "IS_CHECK_TIME", true) ? 1 : 0;
                Log.d("czcy", "run: bCheckConnectStatus: " + bCheckConnectStatus);
                if (bCheckConnectStatus) {
                    Intent intentAllHome = new Intent(getActivity(), GPStreamPlayActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, an existing GPStreamPlayActivity in the task
                    // is brought forward with this intent, and anything above it is cleared,
                    // instead of a new copy being stacked.
                    intentAllHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putInt("SetTime", m_iSetTime);
                    // nowssid is whatever the click handler or the last poll stored.
                    bundle.putString("nowSsid", nowssid);
                    intentAllHome.putExtras(bundle);
                    startActivity(intentAllHome);
                }
                m_connectGPWifiDeviceThread = null;
            });

        }
    }

    /**
     * Connection path for devices that answered the media-info probe. It prepares the folders,
     * requests product info, waits for that reply on a separate thread, then runs CameraManager
     * setup on the main thread and opens AllwinnerHomeActivity on success.
     */
    class ConnectL9WifiDeviceRunnable implements Runnable {
        @Override
        public void run() {
            CamApplication.writeLog(LogEntry.Level.INFO, "czcy-HomeFragment", "start ConnectL9WifiDeviceRunnable");

            try {
                CamWrapper.CamDefaultFolderName = CamApplication.getSDFilePath().getAbsolutePath() + "/" + CamWrapper.DEVICE_NAME;
                CamWrapper.CamDefaultFolderNameThumbnail = CamWrapper.CamDefaultFolderName + "/Thumbnail";
                // createDirectory recomputes both folder fields from the current SSID, so the two
                // assignments above are overwritten with the fresh name.
                createDirectory();

                // Every callback counts the latch down exactly once, so the waiter goes on
                // whatever the outcome. A failure stores a placeholder model of "UNKNOWN" values;
                // a non-zero status leaves productInfoModel as it was.
                CountDownLatch latch = new CountDownLatch(1);
                final HttpRequestUtil.RequestCallBack<CameraProductInfoModel> cc = new HttpRequestUtil.RequestCallBack<CameraProductInfoModel>() {
                    @Override
                    public void success(CameraProductInfoModel cameraProductInfoModel) {
                        CameraManager.productInfoModel = cameraProductInfoModel;
                        latch.countDown();
                    }

                    @Override
                    public void succeedButStatusNotZero(int i32Status) {
                        latch.countDown();
                    }

                    @Override
                    public void failed(String errorMsg) {
                        CameraManager.productInfoModel = new CameraProductInfoModel("UNKNOWN", "UNKNOWN", "UNKNOWN", "UNKNOWN");
                        latch.countDown();
                    }
                };
                HttpRequestUtil.requestHttp(HttpRequestUtil.getProductInfo("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT), cc, TypeToken.getParameterized(CameraProductInfoModel.class).getType());
                // The blocking await runs on its own thread, so this runnable's thread returns
                // right after sending the request.
                new Thread(() -> {
                    try {
                        latch.await();
                        // CameraManager setup and the page step run on the main thread through the
                        // handler.
                        handler.post(() -> {
                            CameraManager.initCamera();
                            CameraManager.step2MainRecordPage(new CameraManager.CameraCallback() {
                                @Override
                                public void successed(int i32Status) {
                                    Log.d("czcy", "successed: step2MainRecordPage");
                                    // The success result is posted again and checked with
                                    // isAdded(), since the fragment may have left its activity
                                    // while the camera was set up.
                                    handler.post(() -> {
                                        if (!isAdded()) {
                                            return;
                                        }
                                        dismissLoadingDialog();
                                        Intent intentAllHome = new Intent(context, AllwinnerHomeActivity.class);
                                        startActivity(intentAllHome);
                                    });
                                }

                                @Override
                                public void succeedButZero(int i32Status) {
                                    dismissLoadingDialog();
                                }

                                @Override
                                public void failed(String errorMsg) {
                                    handler.post(() -> {
                                        if (!isAdded()) {
                                            return;
                                        }
                                        dismissLoadingDialog();
                                        showToast(getString(R.string.frg_home_network_remind_content));
                                    });
                                }
                            });
                        });
                    } catch (InterruptedException e) {
                        // An interrupt ends the waiting thread by rethrowing; nothing is posted to
                        // the UI.
                        throw new RuntimeException(e);
                    }
                }).start();
            } catch (Exception e) {
                // Errors while building paths or sending the request are only printed; no UI
                // update is posted for them.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the Wi-Fi name and address. A non-empty address replaces CamWrapper.COMMAND_URL, while
     * an empty one leaves the last value, and DEVICE_NAME is always overwritten with the name,
     * even when that name is empty.
     */
    private String getWifiSSID() {
        String deviceName = WifiUtils.getWifiName(CamApplication.getInstance());
        String wifiIpStr = WifiUtils.getWifiIp(CamApplication.getInstance());
        if (!TextUtils.isEmpty(wifiIpStr)) {
            CamWrapper.COMMAND_URL = WifiUtils.replaceLastIpSegment(wifiIpStr);
        }
        CamWrapper.DEVICE_NAME = deviceName;
        LogUtils.e(TAG, "wifiName: " + deviceName, "wifiIp: " + wifiIpStr, "COMMAND_URL: " + CamWrapper.COMMAND_URL);
        return deviceName;
    }

    public boolean isWifiConnectedButNoInternet(Context context) {
        return !NetworkBindingHelper.issIsValidated() || !TextUtils.isEmpty(CamWrapper.COMMAND_URL) && CamWrapper.COMMAND_URL.startsWith("192.72.1") || !TextUtils.isEmpty(CamWrapper.COMMAND_URL) && CamWrapper.COMMAND_URL.startsWith("192.168.100") || !TextUtils.isEmpty(CamWrapper.COMMAND_URL) && CamWrapper.COMMAND_URL.startsWith("192.168.10") || !TextUtils.isEmpty(CamWrapper.COMMAND_URL) && CamWrapper.COMMAND_URL.startsWith("192.168.25") || !TextUtils.isEmpty(CamWrapper.COMMAND_URL) && CamWrapper.COMMAND_URL.startsWith("192.168.59") || !TextUtils.isEmpty(CamWrapper.COMMAND_URL) && CamWrapper.COMMAND_URL.startsWith("192.168.169");
    }

    /**
     * Both WifiStateMonitor callbacks only log; no connection logic depends on them.
     */
    @Override
    public void onWifiStateChanged(int wifiState) {
        Log.d("czcy", "onWifiStateChanged: " + wifiState);
    }

    @Override
    public void onNetworkStateChanged(NetworkInfo networkInfo) {
        // Gson serializes the NetworkInfo by reflection just for the log line.
        Log.d("czcy", "onNetworkStateChanged: " + new Gson().toJson(networkInfo));
    }

    /**
     * Either address sends the start tap to JianrongStreamPlayActivity and makes the GP runnable
     * skip its connect loop.
     */
    private static String GO_TRACK_CAMERA_IP = "192.168.59.1";
    private static String GO_TRACK_CAMERA_IP_OLD = "192.168.1.1";

    /**
     * Called from posted work that can run after the fragment leaves its activity, so it returns
     * when not added instead of building a dialog without a Context.
     */
    private void showRemindNetworkDialog() {
        if (!isAdded()) {
            return;
        }
        new MessageDialog.Builder(getContext())
                .setTitle(getString(R.string.home_fragment_network_remind))
                .setMessage(getString(R.string.frg_home_network_remind_content))
                .setCancel(null)
                .show();
    }

    /**
     * The call takes commandUrl as non-null; at the start tap it is checked for emptiness first.
     * The case-insensitive compare changes nothing for digit strings.
     */
    private boolean isGoTrackCamera(String commandUrl) {
        return commandUrl.equalsIgnoreCase(GO_TRACK_CAMERA_IP) || commandUrl.equalsIgnoreCase(GO_TRACK_CAMERA_IP_OLD);
    }

    /**
     * Refreshes DEVICE_NAME from the current SSID, then builds and creates the device folder and
     * its Thumbnail subfolder. For example, SSID Cam1 with SD path /sd gives /sd/Cam1 and
     * /sd/Cam1/Thumbnail. Errors are only logged, and getWifiSSID also rewrites COMMAND_URL as a
     * side effect.
     */
    private void createDirectory() {
        try {
            CamWrapper.DEVICE_NAME = getWifiSSID();
            CamWrapper.CamDefaultFolderName = CamApplication.getSDFilePath().getAbsolutePath() + "/" + CamWrapper.DEVICE_NAME;
            CamWrapper.CamDefaultFolderNameThumbnail = CamWrapper.CamDefaultFolderName + "/Thumbnail";
            FileUtils.createOrExistsDir(CamWrapper.CamDefaultFolderName);
            FileUtils.createOrExistsDir(CamWrapper.CamDefaultFolderNameThumbnail);
        } catch (Exception e) {
            Log.e(TAG, "createDirectory error");
        }
    }
}
