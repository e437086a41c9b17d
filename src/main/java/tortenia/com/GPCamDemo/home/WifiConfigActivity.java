/*
 * Configures a camera's Wi-Fi over BLE from one button. A tap on send records the password,
 * registers the command listener and shows the progress bar. It then sends at once if the BLE
 * channel is already open. Otherwise it connects, opens the GATT service, opens the characteristic
 * channel and sends once the write characteristic reports success. mSending is the shared guard:
 * it blocks repeat taps and lets late answers and disconnects count only while a send is pending.
 * finishSend is the single place that clears it, together with the progress bar.
 */
package tortenia.com.GPCamDemo.home;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.elvishew.xlog.XLog;
import com.fenririo.ble.IBleCharacteristicListener;
import com.fenririo.ble.IBleCmdDataListener;
import com.fenririo.ble.IBleCommunicationListener;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.ble.BleCommunicationUtils;
import tortenia.com.GPCamDemo.databinding.ActivityWifiConfigBinding;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.utils.ContentCommon;

/**
 * BLE Wi-Fi configuration: sends the name of the Wi-Fi the phone is on and the password typed
 * here to the camera over BLE. The BLE link to the camera (extra bleAddr) is opened on the first
 * send if it is not open yet.
 */
public class WifiConfigActivity extends AppActivity {

    private ActivityWifiConfigBinding mBinding;
    /**
     * Camera address from the bleAddr extra; when it is empty or absent, every send ends at once
     * with the not-chosen message.
     */
    private String mBleAddr;
    /**
     * Refreshed on every onResume; when empty there is no Wi-Fi name to send, and tapping send
     * only shows a toast.
     */
    private String mSsid;
    /**
     * Captured at the tap so the camera's answer is compared against what was actually sent, even
     * if the field is edited meanwhile.
     */
    private String mPassword;
    /**
     * Rebuilt from mBleAddr on every connect attempt.
     */
    private BleDevice mBleDevice;
    /** True once the camera's write and notify characteristics are ready. */
    private boolean mChannelReady;
    /** True while a send waits for the camera's answer. */
    private boolean mSending;

    @Override
    public Object setLayout() {
        mBinding = ActivityWifiConfigBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        // Read before initView and initListener run, since AppActivity calls initData first.
        mBleAddr = getIntent().getStringExtra("bleAddr");
    }

    @Override
    public void initView() {
        String bleName = getIntent().getStringExtra("bleName");
        // Falls back to the fixed title when the bleName extra is missing or empty.
        mBinding.tvTitle.setText(TextUtils.isEmpty(bleName) ? getString(R.string.wifi_config_title) : bleName);
        mBinding.edText.setHint(R.string.wifi_config_password_hint);
        mBinding.tvSend.setText(R.string.wifi_config_send);
        // Indeterminate because there is only waiting to show, no measurable progress; hidden
        // until a send starts.
        mBinding.gpView.setIndeterminate(true);
        mBinding.gpView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The phone may have changed its Wi-Fi while away from this screen.
        mSsid = BleCommunicationUtils.getInstance().getWifiSsid(this);
        mBinding.tvShow.setText(TextUtils.isEmpty(mSsid) ? getString(R.string.wifi_config_no_wifi)
                : getString(R.string.wifi_config_network, mSsid));
    }

    @Override
    protected void initListener() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvSend.setOnClickListener(v -> {
            if (mSending) {
                return;
            }
            // mSending stays false here, so the user can tap again after joining a network.
            if (TextUtils.isEmpty(mSsid)) {
                toast(R.string.wifi_config_no_wifi);
                return;
            }
            // An empty password is allowed and sent as is.
            mPassword = mBinding.edText.getText().toString();
            mSending = true;
            // Registered here, not at start: the search screen, closing behind this one, clears
            // all listeners when it is destroyed.
            BleCommunicationUtils.getInstance().setBleCmdDataListener(mBleCmdDataListener);
            mBinding.gpView.setVisibility(View.VISIBLE);
            // A channel left open by an earlier send is reused; otherwise a fresh connection is
            // made first.
            if (mChannelReady) {
                sendWifiConfig();
            } else {
                connectBleDevice();
            }
        });
    }

    private void connectBleDevice() {
        // Ends the pending send straight away, which also clears mSending and hides the progress
        // bar.
        if (TextUtils.isEmpty(mBleAddr)) {
            finishSend(getString(R.string.ble_device_not_choose));
            return;
        }
        mBinding.tvMsg.setText(R.string.ble_connecting);
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // getRemoteDevice throws IllegalArgumentException if mBleAddr is not a valid Bluetooth
        // hardware address.
        mBleDevice = new BleDevice(manager.getAdapter().getRemoteDevice(mBleAddr));
        // Other BLE devices are disconnected before connecting to the camera.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().connect(mBleDevice, mBleGattCallback);
    }

    private final BleGattCallback mBleGattCallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {
            XLog.i("WifiConfig connect --> onStartConnect");
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            XLog.i("WifiConfig connect --> onConnectFail: " + exception);
            finishSend(getString(R.string.ble_device_connect_failed));
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // These globals are set here and cleared in onDisConnected, so other code reading
            // ContentCommon sees the same link state.
            ContentCommon.isConnect = true;
            ContentCommon.BLUETOOTHGATT = gatt;
            // Only a successful service open goes on to the characteristic channel; a failure
            // drops the link and ends the send.
            BleCommunicationUtils.getInstance().openConnectChanel(bleDevice, gatt, new IBleCommunicationListener() {
                @Override
                public void onOpenBleGattServicesSuccess(BleDevice device, BluetoothGattService service) {
                    openServiceChannel(device, service);
                }

                @Override
                public void onOpenBleGattServiceFailed() {
                    BleManager.getInstance().disconnectAllDevice();
                    finishSend(getString(R.string.ble_device_connect_failed));
                }
            });
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            XLog.i("WifiConfig connect --> onDisConnected");
            // The channel is gone, so the next tap must reconnect instead of sending directly.
            mChannelReady = false;
            ContentCommon.isConnect = false;
            ContentCommon.BLUETOOTHGATT = null;
            BleCommunicationUtils.getInstance().release(bleDevice);
            // Only a pending send is reported as failed; a disconnect while idle just resets
            // state.
            if (mSending) {
                finishSend(getString(R.string.ble_device_disconnect));
            }
        }
    };

    private void openServiceChannel(BleDevice device, BluetoothGattService service) {
        // Only the write characteristic status drives the flow here; notify data and notify status
        // are ignored, and the camera's replies arrive through mBleCmdDataListener.
        BleCommunicationUtils.getInstance().connectBleServiceChannel(device, service, new IBleCharacteristicListener() {
            @Override
            public void onGetNotifyData(byte[] notifyData) {
            }

            @Override
            public void onGetWriteCharacteristicStatus(boolean isSuccess) {
                if (isSuccess) {
                    mChannelReady = true;
                    // A short pause lets the new channel settle before the first command.
                    postDelayed(() -> sendWifiConfig(), 500);
                } else {
                    BleManager.getInstance().disconnectAllDevice();
                    finishSend(getString(R.string.ble_device_connect_failed));
                }
            }

            @Override
            public void onGetNotifyCharacteristicStatus(boolean isSuccess) {
            }
        });
    }

    private void sendWifiConfig() {
        mBinding.tvMsg.setText(R.string.wifi_config_sending);
        BleCommunicationUtils.getInstance().sendSetWifiInfoCmd(mSsid, mPassword);
    }

    /**
     * Ends a send on success, failure and disconnect alike: it clears the guard, hides the
     * progress bar and shows the result text.
     */
    private void finishSend(String message) {
        mSending = false;
        mBinding.gpView.setVisibility(View.GONE);
        mBinding.tvMsg.setText(message);
    }

    /** The camera answers a Wi-Fi configuration with the Wi-Fi it now has ("ssid_password"). */
    private final IBleCmdDataListener mBleCmdDataListener = new IBleCmdDataListener() {
        @Override
        public void onGetBleResponseCmdData(byte[] bytes) {
        }

        @Override
        public void onGetBleHeartBeatCmdData(byte[] heartBeatData) {
        }

        @Override
        public void onGetDeviceWifiInfoSuccess(String strConfigInfo) {
            // Ignores answers that arrive when no send is pending, for example after a disconnect
            // already ended it.
            if (!mSending) {
                return;
            }
            // The trimmed reply must equal ssid, underscore, password. For example, ssid "Home"
            // and password "1234" expect "Home_1234", so a reply of "Home_12345" counts as failed.
            boolean applied = strConfigInfo.trim().equals(mSsid + "_" + mPassword);
            finishSend(getString(applied ? R.string.wifi_config_success : R.string.wifi_config_failed));
        }

        @Override
        public void onGetDeviceWifiInfoError() {
            if (mSending) {
                finishSend(getString(R.string.wifi_config_failed));
            }
        }

        @Override
        public void onGetMasterControlInfoSuccess(boolean isWifiEnable) {
        }

        @Override
        public void onGetMaterControlInfoFailed() {
        }

        @Override
        public void onGetWifiEnable(boolean isWifiEnable) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every command data listener, not only the one this screen registered.
        BleCommunicationUtils.getInstance().removeAllBleCmdDataListener();
    }
}
