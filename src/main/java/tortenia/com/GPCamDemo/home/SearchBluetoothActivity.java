/*
 * Scans for nearby BLE cameras, lists them, and takes a tapped camera from a BLE link to a Wi-Fi
 * stream screen. Scan results that pass a name check fill btItems and mBleDeviceList together. A
 * tap on a "BT-" entry connects through BleManager, opens the GATT channel and sends the
 * master-control command; any other entry opens WifiConfigActivity. Device replies on the
 * IBleCmdDataListener then fetch the Wi-Fi config and join that network, and ConnectDeviceRunnable
 * connects CamWrapper on a worker thread before opening GPStreamPlayActivity. One main-looper
 * handler times the delayed steps.
 */
package tortenia.com.GPCamDemo.home;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenririo.ble.IBleCharacteristicListener;
import com.fenririo.ble.IBleCmdDataListener;
import com.fenririo.ble.IBleCommunicationListener;
import com.fenririo.ble.IWifiConnectStatus;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.elvishew.xlog.XLog;
import com.gyf.immersionbar.ImmersionBar;

import tortenia.com.geek.devices.LingTongDetectionStrategy;
import tortenia.com.geek.ui.lingtong.GPStreamPlayActivity;
import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.WifiTipsDialog;
import tortenia.com.GPCamDemo.adapter.ConnectWifiAdapter;
import tortenia.com.GPCamDemo.base.BaseActivity;
import tortenia.com.GPCamDemo.ble.BleCommunicationUtils;
import tortenia.com.GPCamDemo.ble.BtUtil;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.utils.ContentCommon;
import tortenia.com.utils.PushUtils;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBluetoothActivity extends BaseActivity {
    private ImageView iv_close_view;
    private RecyclerView rv_bt_view;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * One map per listed camera, with keys camera_mac, camera_name and cameraid; it stays null
     * until a scan starts, which is how onResume tells that no scan has been started yet.
     */
    private List<Map<String, Object>> btItems;
    private ConnectWifiAdapter wifiAdapter;
    private ImageView iv_wave_2, iv_wave_1;
    private TextView tv_find_dev_number1, tv_find_dev_number2;
    /**
     * Only post and postDelayed are used on it, and handleMessage adds nothing. Because every
     * delayed step goes through this one handler, removeCallbacksAndMessages(null) in onDestroy
     * cancels all of them at once, including the delayed finish calls.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Counts consecutive Wi-Fi join failures: incremented in onWifiConnectFailed, reset to 0 on
     * success and in destroyView, and read to decide when the settings hint dialog appears.
     */
    private int connectWifiErrorCounter;
    private boolean isOpenList = false;
    private boolean isStart = true;
    /**
     * Filled in the same step as btItems, and only when AddBtCamera accepts a new name, so every
     * listed BLE entry has a BleDevice that connectBleDevice can find by MAC.
     */
    private List<BleDevice> mBleDeviceList = new ArrayList<>();
    private BleDevice mSelectBleDevice;
    /**
     * Raw Wi-Fi config string from the device, split on "_" into SSID and password by
     * connectDeviceWifi; it stays unset until onGetDeviceWifiInfoSuccess fires.
     */
    private String wifiConnectInfo;
    private String wifiSsid;
    /**
     * Result of the master-control reply, kept so the later onGetWifiEnable callback can pass it
     * to connectDeviceWifi.
     */
    private boolean mIsWifiEnable;
    /**
     * Refreshed from each heartbeat in onGetDeviceBattery. connectBleDevice reads it only when the
     * tapped device is already connected, and a true value ends the screen instead of sending the
     * master-control command.
     */
    private boolean isDeviceLowBattery;
    private boolean mIsFirstLowBattery;
    private ActivityResultLauncher<Intent> enableWifiIntent;
    /**
     * Set when the Wi-Fi settings screen returns, whatever its result code; from then on a tap on
     * a BLE entry skips the BLE steps and goes to manualConnetDevice.
     */
    private boolean isManualConnectWifi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_search_bluetooth);
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The dialog stays up until onScanResult lists the first matching camera, so with no
        // matching camera in range only onStop or a later step closes it.
        showLoadingDialog(SearchBluetoothActivity.this, getString(R.string.brvah_loading));
        getBtViewList();

        // Master-control success triggers the Wi-Fi config request. The config string is only
        // stored, and the join itself starts on onGetWifiEnable, so it depends on the config
        // having arrived first; with an empty config connectDeviceWifi just closes the dialog.
        // Steps that show dialogs or send further commands are moved onto the UI thread with
        // runOnUiThread.
        BleCommunicationUtils.getInstance().setBleCmdDataListener(new IBleCmdDataListener() {
            @Override
            public void onGetBleResponseCmdData(byte[] bytes) {

            }

            @Override
            public void onGetBleHeartBeatCmdData(byte[] heartBeatData) {
                onGetDeviceBattery(heartBeatData);
            }

            @Override
            public void onGetDeviceWifiInfoSuccess(String strConfigInfo) {
                wifiConnectInfo = strConfigInfo;
            }

            @Override
            public void onGetDeviceWifiInfoError() {
                dismissLoadingDialog();
                Toast.makeText(SearchBluetoothActivity.this, getResources().getString(R.string.ble_get_device_config_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGetMasterControlInfoSuccess(boolean isWifiEnable) {
                XLog.i("onGetMasterControlInfoSuccess --->isWifiEnable:" + isWifiEnable);
                mIsWifiEnable = isWifiEnable;
                if (isWifiEnable) {
                    SearchBluetoothActivity.this.runOnUiThread(() -> {
                        getDeviceWifiConfig();
                    });
                }
            }

            @Override
            public void onGetMaterControlInfoFailed() {
                XLog.i("onGetMaterControlInfoFailed -->");
                dismissLoadingDialog();
                finish();
                Toast.makeText(SearchBluetoothActivity.this, getResources().getString(R.string.ble_get_device_start_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGetWifiEnable(boolean isWifiEnable) {
                XLog.i("onGetWifiEnable --->isWifiEnable:" + isWifiEnable);
                if (isWifiEnable) {
                    SearchBluetoothActivity.this.runOnUiThread(() -> {
                        // Passes the flag saved from the master-control reply, not this callback's
                        // argument, which is already known to be true here.
                        connectDeviceWifi(mIsWifiEnable);
                    });
                }
            }
        });
        // Registered in onCreate because an activity result launcher must be registered before the
        // activity starts. The flag is set on any result, so leaving settings with the back button
        // also switches the next tap to the manual connection path.
        enableWifiIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            XLog.e("connect ssid:" + BleCommunicationUtils.getInstance().getWifiSsid(SearchBluetoothActivity.this));
            isManualConnectWifi=true;
            if (result.getResultCode() == Activity.RESULT_OK) {
                XLog.e("wifi system back to ble surface");
            } else {
                XLog.e("operate wifi failed");
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only stop the scan if it is still running; the callback is nulled when a device is
        // tapped as well, so it is never stopped twice. With Bluetooth off there is no scanner.
        if (scanCallback != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
            bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
            scanCallback = null;
        }
        // Cancels every pending handler step, such as the delayed master-control command, the
        // Wi-Fi join or the delayed finish, so none of them runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        destroyView();
    }

    /**
     * Tears down the BLE side: releases the selected device's channel, drops every command
     * listener, then destroys BleManager and disconnects its devices. The failure counter and both
     * connection flags are reset so the next attempt starts from a clean state.
     */
    private void destroyView() {
        BleCommunicationUtils.getInstance().release(mSelectBleDevice);
        BleCommunicationUtils.getInstance().removeAllBleCmdDataListener();
        BleCommunicationUtils.getInstance().updateWifiStatus();
        BleManager.getInstance().destroy();
        BleManager.getInstance().disconnectAllDevice();
        connectWifiErrorCounter = 0;
        isConnectingDevice = false;
        isEnterMainViewControl = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the scan when the screen resumes with Bluetooth switched on after it opened.
        if (btItems == null && bluetoothAdapter != null && bluetoothAdapter.isEnabled()
                && bluetoothAdapter.getBluetoothLeScanner() != null) {
            btItems = new ArrayList<>();
            ScanSettings scanSetting = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).setReportDelay(0L).build();
            bluetoothAdapter.getBluetoothLeScanner().startScan(new ArrayList<ScanFilter>(), scanSetting, scanCallback);
        }

    }

    /**
     * Binds the list views, wires the tap handler and starts the wave animations. When Bluetooth
     * is already on, it also starts the BLE scan; it runs once, from onCreate.
     */
    private void getBtViewList() {
        iv_wave_1 = findViewById(R.id.iv_wave_1);
        iv_wave_2 = findViewById(R.id.iv_wave_2);
        tv_find_dev_number1 = findViewById(R.id.tv_find_dev_number1);
        tv_find_dev_number2 = findViewById(R.id.tv_find_dev_number2);
        tv_find_dev_number1.setVisibility(View.GONE);
        tv_find_dev_number2.setVisibility(View.GONE);

        rv_bt_view = findViewById(R.id.rv_bt_view);
        rv_bt_view.setLayoutManager(new LinearLayoutManager(SearchBluetoothActivity.this, RecyclerView.VERTICAL, false));
        // Entries are told apart by cameraid, the trimmed, upper-cased device name. For example,
        // "BT-CAM01" contains "BT-" and takes the BLE path below, while "PIX01" goes to
        // WifiConfigActivity with its name and MAC.
        wifiAdapter = new ConnectWifiAdapter(SearchBluetoothActivity.this, (position, view) -> {
            Map<String, Object> maps = wifiAdapter.getDatas().get(position);
            if (maps == null) return;
            String strName = (String) maps.get("camera_name");
            String strDID = (String) maps.get("cameraid");
            String server = (String) maps.get("camera_mac");
            XLog.i("connectBleDevice -->strName:" + strName + "  strDID:" + strDID + "  server:" + server + "  mBleDeviceList.Size:" + mBleDeviceList.size());

            if (strDID.indexOf("BT-") >= 0) {
                // The scan is stopped before connecting. Nulling the callback tells onDestroy that
                // the scan is already stopped.
                if (scanCallback != null) {
                    bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                    scanCallback = null;
                }
                connectBleDevice(server);
            } else {
                ContentCommon.DEV_NAME = strDID;
                ContentCommon.DEV_MAC = server;
                Intent it = new Intent(SearchBluetoothActivity.this, WifiConfigActivity.class);
                it.putExtra("searchType", 0);
                it.putExtra("bleName", strDID);
                it.putExtra("bleAddr", server);
                it.putExtra("strDID", strDID);
                startActivity(it);
                finish();
            }
        });
        rv_bt_view.setAdapter(wifiAdapter);
        BtUtil.setAnimMiddle(iv_wave_1);
        BtUtil.setAnimOutside(iv_wave_2);
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        // If Bluetooth is off, the scan is not started here and the screen stays with its loading
        // dialog; onResume starts it when the screen resumes with Bluetooth on. Phone type 3 turns
        // Bluetooth on directly without asking the user.
        if (!BtUtil.initBt(SearchBluetoothActivity.this)) {
            if (PushUtils.getPhoneType() == 3) {
                bluetoothAdapter.enable();
            } else {
                startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            }
            return;
        }

        // An empty filter list reports every advertisement and leaves the name check to
        // onScanResult. A report delay of 0 delivers each result at once to onScanResult rather
        // than in batches.
        btItems = new ArrayList<>();
        List<ScanFilter> scanFilters = new ArrayList<>();
        ScanSettings scanSetting = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).setReportDelay(0L).build();
        bluetoothAdapter.getBluetoothLeScanner().startScan(scanFilters, scanSetting, scanCallback);
    }

    /**
     * Adds a list entry keyed by strDID and returns true only when that id was not listed yet.
     * Every entry shows the fixed display name "Camera" and stores the address under camera_mac.
     */
    private boolean AddBtCamera(String BleDID, String strName, String strDID) {
        if (!CheckBtInfo(strDID)) return false;

        Map<String, Object> map = new HashMap<>();
        map.put("camera_mac", BleDID);
        map.put("camera_name", strName);
        map.put("cameraid", strDID);
        btItems.add(map);
        return true;
    }

    /**
     * Searches btItems linearly for the same cameraid; true means the id is not listed yet.
     * Duplicates are judged by name, not MAC, so two cameras that advertise the same name show as
     * one entry: the first one found.
     */
    private boolean CheckBtInfo(String strDID) {
        int size = btItems.size();
        for (int i = 0; i < size; i++) {
            Map<String, Object> map = btItems.get(i);
            String oldDID = (String) map.get("cameraid");
            if (strDID.equals(oldDID))
                return false;
        }
        return true;
    }

    /**
     * Created when the activity object is constructed, so it already exists when onCreate starts
     * the scan. It is nulled once the scan is stopped.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            XLog.d("-----BLESHIX  onDeviceFound:" + device.getName() + "  " + device.getAddress() + "  " + device.getUuids());
            // Devices without an advertised name cannot be matched against the prefixes and are
            // ignored.
            if (TextUtils.isEmpty(device.getName())) {
                return;
            }
            // Case-sensitive prefix allow-list on the raw name; a name such as "bt-01" fails here
            // even though it would be upper-cased below.
            if (!device.getName().startsWith("DGO") &&
                    !device.getName().startsWith("DDD") &&
                    !device.getName().startsWith("EEE") &&
                    !device.getName().startsWith("DDD") &&
                    !device.getName().startsWith("DGO") &&
                    !device.getName().startsWith("PIX") &&
                    !device.getName().startsWith("AAA") &&
                    !device.getName().startsWith("ALK") &&
                     !device.getName().startsWith("BT-")) {
                return;
            }
            String strName = device.getName();
            String BleDID = device.getAddress();
            if (strName == null && strName.length() <= 3) return;
            // Example: a name "BT-cam01 " becomes the id "BT-CAM01". CheckBtInfo compares this id,
            // and the tap handler tests it for "BT-".
            strName = strName.trim().toUpperCase();
            String strDID = strName;
            // Only a new id adds a BleDevice and refreshes the list, so repeated advertisements
            // from the same camera change nothing. The first new camera also closes the loading
            // dialog.
            if (AddBtCamera(BleDID, "Camera", strDID)) {
                BleDevice bleDevice = new BleDevice(device);
                mBleDeviceList.add(bleDevice);
                wifiAdapter.setDatas(btItems);
                wifiAdapter.notifyDataSetChanged();
                dismissLoadingDialog();
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    /**
     * Handles the connection outcome from BleManager. A failure ends the screen and a success
     * opens the GATT channel. A later disconnect only releases the device and leaves the screen
     * open for another tap.
     */
    private BleGattCallback bleGattCallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {
            XLog.i("connectBleDevice -->onStartConnect");
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            XLog.i("connectBleDevice -->onConnectFail-->exception:" + exception.toString());
            dismissLoadingDialog();
            Toast.makeText(SearchBluetoothActivity.this, getResources().getString(R.string.ble_device_connect_failed), Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            XLog.i("connectBleDevice -->onConnectSuccess");
            openBleCommChannel(bleDevice, gatt, status);

        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            XLog.i("connectBleDevice -->onDisConnected");
            dismissLoadingDialog();
            Toast.makeText(SearchBluetoothActivity.this, getResources().getString(R.string.ble_device_disconnect), Toast.LENGTH_SHORT).show();
            BleCommunicationUtils.getInstance().release(bleDevice);
        }
    };

    /**
     * Picks the BleDevice whose MAC matches the tapped entry. The loop does not break, so with
     * repeated MACs the last match wins; no match leaves mSelectBleDevice null and shows the
     * not-chosen toast.
     */
    private void connectBleDevice(String server) {
        if (mBleDeviceList.size() < 0) {
            XLog.i("connectBleDevice -->mBleDeviceList==0");
            return;
        }
        mSelectBleDevice = null;
        for (BleDevice device : mBleDeviceList) {
            if (device.getMac().equals(server)) {
                mSelectBleDevice = device;
            }
        }

        // Once isManualConnectWifi is set, the BLE link is not used at all: the tap goes straight
        // to the manual Wi-Fi connection, whether or not a device matched.
        if (isManualConnectWifi){
            manualConnetDevice();
            return;
        }
        if (mSelectBleDevice != null) {
            XLog.i("connectBleDevice -->mSelectBleDevice Name:" + mSelectBleDevice.getName());
            BleCommunicationUtils.getInstance().updateWifiStatus();
            // An existing link skips the connect step and goes straight to the master-control
            // command. If the last heartbeat reported low battery, the screen closes instead.
            if (BleManager.getInstance().isConnected(mSelectBleDevice)) {
                XLog.i("connectBleDevice -->ble device connected");
                XLog.i("connectBleDevice -->isDeviceLowBattery:" + isDeviceLowBattery);
                if (isDeviceLowBattery) {
                    Toast.makeText(SearchBluetoothActivity.this, getResources().getString(R.string.ble_get_device_low_battery), Toast.LENGTH_SHORT).show();
                    if (!isFinishing()) {
                        finish();
                    }
                } else {
                    startDeviceMasterControl();
                }
            } else {
                // Any other BLE link is dropped first, so only the selected device is connected.
                // The dialog stays until the GATT callback or a later reply closes it.
                BleManager.getInstance().disconnectAllDevice();
                showLoadingDialog(SearchBluetoothActivity.this, getString(R.string.ble_connecting));
                BleManager.getInstance().connect(mSelectBleDevice, bleGattCallback);
            }
        } else {
            Toast.makeText(SearchBluetoothActivity.this, getResources().getString(R.string.ble_device_not_choose), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Opens the device's communication service. On success the service is passed on to set up its
     * characteristics; on failure the link is dropped and the screen stays open.
     */
    private void openBleCommChannel(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        BleCommunicationUtils.getInstance().openConnectChanel(bleDevice, gatt, new IBleCommunicationListener() {
            @Override
            public void onOpenBleGattServicesSuccess(BleDevice bleDevice, BluetoothGattService service) {
                XLog.i("openBleCommChannel -->onOpenBleGattServicesSuccess");
                connectBleServiceChannel(bleDevice, service);
            }

            @Override
            public void onOpenBleGattServiceFailed() {
                XLog.e("openBleCommChannel -->onOpenBleGattServiceFailed");
                Toast.makeText(SearchBluetoothActivity.this, getResources().getString(R.string.ble_device_connect_failed), Toast.LENGTH_SHORT).show();
                BleManager.getInstance().disconnectAllDevice();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Only the write-characteristic result is acted on here: success sends the master-control
     * command and failure drops the link. Device replies reach the activity through the
     * IBleCmdDataListener set in onCreate, not through onGetNotifyData.
     */
    private void connectBleServiceChannel(BleDevice bleDevice, BluetoothGattService service) {
        BleCommunicationUtils.getInstance().connectBleServiceChannel(bleDevice, service, new IBleCharacteristicListener() {
            @Override
            public void onGetNotifyData(byte[] notifyData) {

            }

            @Override
            public void onGetWriteCharacteristicStatus(boolean isSuccess) {
                XLog.i("onGetWriteCharacteristicStatus-->isSuccess:" + isSuccess);
                if (isSuccess) {
                    startDeviceMasterControl();
                } else {
                    dismissLoadingDialog();
                    XLog.e("onGetWriteCharacteristicStatus --->error ");
                    Toast.makeText(SearchBluetoothActivity.this, getResources().getString(R.string.ble_device_connect_failed), Toast.LENGTH_SHORT).show();
                    BleManager.getInstance().disconnectAllDevice();
                }
            }

            @Override
            public void onGetNotifyCharacteristicStatus(boolean isSuccess) {

            }
        });
    }

    /**
     * Sends the master-control command 580 ms later on the main handler. Its reply arrives in
     * onGetMasterControlInfoSuccess or onGetMaterControlInfoFailed.
     */
    private void startDeviceMasterControl() {
        handler.postDelayed(() ->
                BleCommunicationUtils.getInstance().sendMasterControlCmd(true), 580);
    }

    /**
     * Shows the config dialog and asks the device for its Wi-Fi info 500 ms later. The answer
     * arrives in onGetDeviceWifiInfoSuccess or onGetDeviceWifiInfoError.
     */
    private void getDeviceWifiConfig() {
        showLoadingDialog(SearchBluetoothActivity.this, getString(R.string.ble_get_device_config));
        handler.postDelayed(() -> {
            XLog.i("getDeviceWifiConfig------>");
            BleCommunicationUtils.getInstance().sendGetWifiInfoCmd();
        }, 500);
    }

    /**
     * Joins the camera's Wi-Fi with the credentials in wifiConnectInfo, 1000 ms after showing the
     * connecting dialog. With isWifiEnable false or no stored info, it only closes the dialog.
     */
    private void connectDeviceWifi(boolean isWifiEnable) {
        XLog.i("connectDeviceWifi --->isWifiEnable:" + isWifiEnable);
        if (isWifiEnable) {

            if (!TextUtils.isEmpty(wifiConnectInfo)) {
                // Example: "CAM01_12345678" gives SSID "CAM01" and password "12345678". With
                // "A_B_C" only "A" and "B" are used. A string without "_" yields one part and
                // takes the else branch, which ends the screen.
                String[] strSplit = wifiConnectInfo.trim().split("_");
                if (strSplit.length > 1) {
                    wifiSsid = strSplit[0];
                    String wifiPwd = strSplit[1];
                    XLog.i("connectDeviceWifi --->wifiSsid:" + wifiSsid);
                    showLoadingDialog(SearchBluetoothActivity.this, getString(R.string.wifi_connecting));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    BleCommunicationUtils.getInstance().connectCameraWifi(SearchBluetoothActivity.this, wifiSsid,
                                            wifiPwd, new IWifiConnectStatus() {
                                                @Override
                                                public void onWifiConnectSuccess(String wifiIp) {
                                                    XLog.i("onWifiConnectSuccess ----->");
                                                    connectWifiErrorCounter = 0;
                                                    // Moves on to the camera connection; connectDevice
                                                    // ignores the call if an attempt is already running.
                                                    connectDevice();
                                                }

                                                @Override
                                                public void onWifiConnectFailed() {
                                                    XLog.i("onWifiConnectFailed ----->connectWifiErrorCounter:" + connectWifiErrorCounter);
                                                    connectWifiErrorCounter++;
                                                    dismissLoadingDialog();
                                                    Toast.makeText(SearchBluetoothActivity.this, getResources().getString(R.string.wifi_connect_failed), Toast.LENGTH_SHORT).show();
                                                    isConnectingDevice = false;
                                                    // The screen stays for another tap; the settings hint
                                                    // appears from the second failure on.
                                                    if (connectWifiErrorCounter >= 2) {
                                                        showWifiTipsDialog();
                                                    }
                                                }

                                                @Override
                                                public void onWifiLost() {
                                                    XLog.i("onWifiLost ----->");
                                                    // A lost Wi-Fi link always ends the screen. The
                                                    // toast is shown only if a camera connection was in
                                                    // progress at that moment.
                                                    if (!isFinishing()) {
                                                        finish();
                                                    }
                                                    if (isConnectingDevice) {
                                                        dismissLoadingDialog();
                                                        Toast.makeText(SearchBluetoothActivity.this, getResources().getString(R.string.wifi_connect_failed), Toast.LENGTH_SHORT).show();
                                                    }
                                                    isConnectingDevice = false;
                                                }
                                            });
                                }
                            });

                        }
                    }, 1000);
                } else {
                    dismissLoadingDialog();
                    if (!isFinishing()) {
                        finish();
                    }
                    Toast.makeText(SearchBluetoothActivity.this, getResources().getString(R.string.ble_get_device_start_failed), Toast.LENGTH_SHORT).show();
                }
            } else {
                dismissLoadingDialog();
            }
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Set while a camera connection attempt runs, so connectDevice does not start a second worker.
     * It is cleared on Wi-Fi failure or loss and when the worker's result is handled.
     */
    private boolean isConnectingDevice = false;
    /**
     * Becomes true once GPStreamPlayActivity is started, which keeps the status-2 branch from
     * starting it a second time. It is cleared on failure and in destroyView.
     */
    private boolean isEnterMainViewControl = false;

    /**
     * Runs ConnectDeviceRunnable on a new thread after 100 ms, because the runnable blocks on
     * sleeps and polling. The dialog is shown through runOnUiThread, so this method can be called
     * from any thread.
     */
    private void connectDevice() {
        XLog.i("connectDevice --->:" + isConnectingDevice);
        if (isConnectingDevice) return;
        isConnectingDevice = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog(SearchBluetoothActivity.this, getString(R.string.Connecting));
            }
        });

        handler.postDelayed(() -> new Thread(new ConnectDeviceRunnable()).start(), 100);
    }

    /**
     * Used after a return from the Wi-Fi settings screen. It binds the process to Wi-Fi and then
     * starts ConnectDeviceRunnable after 1600 ms. Unlike connectDevice, it does not check or set
     * isConnectingDevice.
     */
    private void manualConnetDevice(){

        bindNetwork();
        showLoadingDialog(SearchBluetoothActivity.this, getString(R.string.Connecting));
        handler.postDelayed(() -> new Thread(new ConnectDeviceRunnable()).start(), 100+1500);

    }
    /**
     * Registers a callback for networks with Wi-Fi transport. Each time one becomes available,
     * bindProcessToNetwork routes this process's new sockets through it, so the camera calls use
     * Wi-Fi even when another network is the system default.
     */
    private void bindNetwork() {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connMgr.registerNetworkCallback(
                builder.build(),
                new ConnectivityManager.NetworkCallback() {

                    @Override

                    public void onAvailable(Network network) {

                        super.onAvailable(network);

                        XLog.i("已根据功能和传输类型找到合适的网络");

                        // 将进程默认网络设置为此网络。
                        // 此调用将覆盖任何现有的默认网络。
                        connMgr.bindProcessToNetwork(network);

                    }
                });
    }

    /**
     * 以下是 ConnectDevice RunThread
     **/
    class ConnectDeviceRunnable implements Runnable {
        /**
         * Set only when the camera reports status 2; the UI-thread step after polling reads it as
         * the success signal.
         */
        private boolean bCheckConnectStatus = false;
        /**
         * True once a usable IP has been found and CamWrapper.COMMAND_URL set. It is also the
         * polling loop's condition, so clearing it ends the loop.
         */
        private boolean bCheckWifiStatus = false;
        /**
         * Every status other than 2 consumes this budget; with a 500 ms poll that is about 10
         * seconds of such statuses before the camera is disconnected.
         */
        private int i32RetryCount = 20;
        private int i32Status = 0;

        @Override
        public void run() {
            if (bCheckConnectStatus) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            if (wifi.getConnectionInfo() != null) {
                // 获取 32 位 IP 地址
                // 检查网络是否正常

                int ipAddress = wifi.getConnectionInfo().getIpAddress();

                XLog.i("ipAddress --->" + ipAddress);

                // A value of 0 means no IPv4 address yet. Polling is then skipped, and the result
                // step sees a failure unless its SSID check matches.
                if (ipAddress == 0) {
                    bCheckWifiStatus = false;
                } else {
                    // IP 地址是一个 32 位的 Integer
                    // 如果是小端，则必须反转字节。

                    try {
                        byte[] bs = BigInteger.valueOf(ByteOrder.nativeOrder()
                                .equals(ByteOrder.LITTLE_ENDIAN) ? Integer.reverseBytes(ipAddress) : ipAddress)
                                .toByteArray();//将 IP 地址转换为 Byte Array
                        CamWrapper.COMMAND_URL = (bs[0] & 0xFF) + "." + (bs[1] & 0xFF) + "." + (bs[2] & 0xFF) + ".1";
                        XLog.e("ConnectDeviceRunnable --->COMMAND_URL: " + CamWrapper.COMMAND_URL);
                        bCheckWifiStatus = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (bCheckWifiStatus) {
                // connect to the Wifi Camera.
                try {
                    // Connects to port 8081 at the derived address. An exception is only logged,
                    // and polling still starts.
                    CamWrapper.getComWrapperInstance().GPCamConnectToDevice(CamWrapper.COMMAND_URL, 8081);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Polls the camera every 500 ms until a status below ends the loop. Every status
                // other than 2 counts against i32RetryCount, so the loop ends once the budget is
                // used up. It runs on its own thread, not the UI one.
                while (bCheckWifiStatus) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    i32Status = CamWrapper.getComWrapperInstance().GPCamGetStatus();

                    XLog.i("ConnectDeviceRunnable -->i32Status:" + i32Status);

                    switch (i32Status) {
                        // Statuses 0 and 1 act like the default branch: polling continues, and
                        // each one spends the same retry budget.
                        case 0x00:
                        case 0x01:
                            bCheckConnectStatus = false;
                            bCheckWifiStatus = true;
                            if (--i32RetryCount == 0) {
                                bCheckWifiStatus = false;
                                CamWrapper.getComWrapperInstance().GPCamDisconnect();
                            }
                            break;
                        case 2:
                            bCheckConnectStatus = true;
                            bCheckWifiStatus = false;
                            // In the success branch the status is read once more, and that value
                            // is not kept.
                            CamWrapper.getComWrapperInstance().GPCamGetStatus();
                            break;
                        case 0x03:
                        case 0x0A:
                        default:
                            // Predecrement: the twentieth status other than 2 reaches zero and
                            // stops the loop.
                            if (--i32RetryCount == 0) {
                                bCheckConnectStatus = false;
                                bCheckWifiStatus = false;
                                CamWrapper.getComWrapperInstance().GPCamDisconnect();
                            }
                            break;
                    }
                }
            }

            runOnUiThread(() -> {
                SearchBluetoothActivity.super.dismissLoadingDialog();
                XLog.i("bCheckConnectStatus --->" + bCheckConnectStatus + "  isEnterMainViewControl --->" + isEnterMainViewControl);
                String nowSsid = BleCommunicationUtils.getInstance().getWifiSsid(SearchBluetoothActivity.this);
                // Counts as success when status 2 was seen and the play screen has not been opened
                // yet, or when the phone's current SSID equals wifiSsid. So a camera that never
                // reported 2 still opens the stream screen while the phone stays on its network.
                if ( (bCheckConnectStatus && !isEnterMainViewControl) || wifiSsid.equals(nowSsid)) {
                    XLog.i("--- go to MainViewController ---" + nowSsid);
                    isConnectingDevice = false;
                    isEnterMainViewControl = true;
                    CamWrapper.DEVICE_NAME = nowSsid;
                    LingTongDetectionStrategy.createDirectory();
                    Intent it = new Intent();
                    it.setClass(SearchBluetoothActivity.this, GPStreamPlayActivity.class);
                    // If a GPStreamPlayActivity is already in the task, the activities above it
                    // are cleared and it receives this intent through onNewIntent instead of a new
                    // instance being created.
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    Bundle bl = new Bundle();
                    bl.putInt("SetTime", 1);
                    bl.putInt("type", 1);
                    bl.putString("nowSsid", nowSsid);
                    it.putExtras(bl);

                    startActivity(it);
                    if (handler != null) {
                        // Both branches close this screen 2500 ms later through the handler, so
                        // onDestroy's cleanup cancels that finish if the screen is destroyed
                        // first.
                        handler.postDelayed(() -> finish(), 2500);
                    }
                } else {
                    // connection fail.
                    if (handler != null) {
                        handler.postDelayed(() -> finish(), 2500);
                    }
                    isConnectingDevice = false;
                    isEnterMainViewControl = false;
                    Toast.makeText(SearchBluetoothActivity.this, getResources().getString(R.string.Failed_to_connect), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Checks the heartbeat on the main handler. Only payloads of at least 3 bytes are read, and
     * the flag is what getBitSelect returns for byte 2 with index 0. Shorter heartbeats leave
     * isDeviceLowBattery unchanged, a low reading closes the loading dialog, and any exception is
     * logged.
     */
    private void onGetDeviceBattery(byte[] heartBeatData) {
        handler.post(() -> {
            try {
                if (heartBeatData.length >= 3) {
                    byte data = heartBeatData[2];
                    isDeviceLowBattery = BleCommunicationUtils.getInstance().getBitSelect(data, 0);
                    XLog.i("isDeviceLowBattery:" + isDeviceLowBattery);
                    if (isDeviceLowBattery) {
                        mIsFirstLowBattery = true;
                        dismissLoadingDialog();
                        XLog.i("======== LowBattery Toast ========");
                    }
                }

            } catch (Exception e) {
                XLog.e("Low battery error:" + e.toString());
                e.printStackTrace();
            }
        });
    }

    /**
     * Offers the system Wi-Fi settings through enableWifiIntent. When that screen returns,
     * isManualConnectWifi is set, so the next tap on a BLE entry connects over the phone's current
     * Wi-Fi.
     */
    private void showWifiTipsDialog() {
        WifiTipsDialog dialog = new WifiTipsDialog(this);
        dialog.setOnEnterWifiClickListner(new WifiTipsDialog.OnEnterWifiClickListner() {
            @Override
            public void onEnterWifiClick() {
                enableWifiIntent.launch(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        dialog.show();
    }
}
