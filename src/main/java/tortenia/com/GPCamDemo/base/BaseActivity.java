/*
 * Base class for the app's activities. On creation it keeps the screen on at full window
 * brightness, sets a white status bar and builds one loading dialog. The show and dismiss methods
 * reuse that dialog through the progressDialog field. Helpers restyle the status bar, read the
 * Wi-Fi SSID while setting CamWrapper.COMMAND_URL, throttle clicks, clear a directory, read a
 * thumbnail's time tag and send the local clock through MessageCenter.
 */
package tortenia.com.GPCamDemo.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.com.syretix.gotrack.features.comm.MessageCenter;
import cn.com.syretix.gotrack.helper.ProgressHUDHelper;

import com.blankj.utilcode.util.BrightnessUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    public static String TAG = "czcy";
    private KProgressHUD progressDialog;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * This handler is bound to the thread that creates the activity and runs the 2.5-second
     * auto-hide; mHideDialogRunnable holds the pending hide so a newer call can cancel it.
     */
    private Handler mHandler = new Handler();
    private Runnable mHideDialogRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BrightnessUtils.setWindowBrightness(getWindow(), 255);
        fullLightWhite(this);
        // The dialog is built up front with an empty details label, so later show calls only
        // replace the text.
        progressDialog = ProgressHUDHelper.createBleConnectDialog(this, R.drawable.ic_ble_loading, "", "");
    }


    /**
     * 白色状态栏
     */
    public void fullLightWhite(@NonNull Activity activity) {
        ImmersionBar.with(activity).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    /**
     * 黄色状态栏
     */
    public void fullLightYellow(@NonNull Activity activity) {
        ImmersionBar.with(activity).statusBarColor(R.color.color_yellow_dark).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }


    /**
     * 主题色状态栏
     */
    public void fullLightMain(@NonNull Activity activity) {
        ImmersionBar.with(activity).statusBarColor(R.color.color_main).fitsSystemWindows(true).statusBarDarkFont(false).init();
    }

    public void noFullLight(@NonNull Activity activity) {
        ImmersionBar.with(activity).
                transparentStatusBar().
                fitsSystemWindows(false).
                statusBarDarkFont(false).
                init();
    }

    private WifiManager mWifiManager;

    /**
     * Returns the SSID without surrounding quotes, an empty string when none is found, or the
     * literal "null ssid" when Wi-Fi is off. It also refreshes mWifiManager and, when it can, sets
     * CamWrapper.COMMAND_URL.
     */
    public String getWifiSSID() {
        String wifissid = "";
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager.isWifiEnabled()) {
            WifiInfo info = mWifiManager.getConnectionInfo();
            wifissid = info.getSSID();
            int nowssidIndexof = wifissid.toUpperCase().indexOf("L9");

            // Unless the reported SSID contains both "L9" and "ACITON", ignoring case, it is
            // replaced by the SSID of the configured network whose id matches the connection. With
            // no match the reported value stays.
            if (nowssidIndexof < 0 || wifissid.toUpperCase().indexOf("ACITON") < 0) {

                // 通过已配置网络查找当前连接的ssid
                int currentId = info.getNetworkId();
                List<WifiConfiguration> configuredNetworks = mWifiManager.getConfiguredNetworks();
                if (configuredNetworks == null) {
                    return "";
                }
                for (WifiConfiguration conConfig : configuredNetworks) {
                    if (conConfig.networkId == currentId) {
                        wifissid = conConfig.SSID;
                        Log.d("TAG", "nowssidIndexof 2: " + wifissid);
                        break;
                    }
                }

            }
            if (wifissid == null) {
                Log.d("TAG", "nowssidIndexof 3: ");
                wifissid = "";
            } else {
                // 当前的ssid是否被双引号包裹
                int length = wifissid.length();
                // Android reports many SSIDs wrapped in double quotes, so a quoted Cam becomes
                // Cam; an SSID lacking either quote is kept as is.
                if (wifissid.startsWith("\"") && wifissid.endsWith("\"")) {
                    wifissid = wifissid.substring(1, length - 1);  //当前的ssid
                }
            }

        } else {
            wifissid = "null ssid";
        }

        // Any failure in this block is swallowed, and COMMAND_URL keeps its previous value.
        try {
            int intIp = mWifiManager.getConnectionInfo().getIpAddress();
            // The first three bytes of the array form the gateway prefix and the last part is
            // fixed at 1; e.g. bytes 192, 168, 25, 10 give 192.168.25.1.
            byte[] byteIp = BigInteger.valueOf(ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN) ? Integer.reverseBytes(intIp) : intIp).toByteArray();
            String strGateway = (byteIp[0] & 0xFF) + "." + (byteIp[1] & 0xFF) + "." + (byteIp[2] & 0xFF) + ".1";
            CamWrapper.COMMAND_URL = strGateway;
        } catch (Exception e) {

        }
        if (!TextUtils.isEmpty(wifissid)) {
        }
        return wifissid;
    }


    /*===========================防止多次点击============================*/

    private long mLastClickTime;

    /**
     * 判断是否快速双击
     *
     * @return true：快速双击，false：非快速双击
     */
    public boolean isFastClick(Long time) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - mLastClickTime;
        // A click is fast only when it comes less than time ms after the last accepted click, and
        // only accepted clicks move the timestamp. With time 500, clicks at 1000, 1300 and 1600 ms
        // give false, true, false. A backward clock also counts as not fast.
        if (0 < timeD && timeD < time) {
            return true;
        }
        mLastClickTime = currentTime;
        return false;
    }


    /**
     * 用来删除目录下所有文件
     */
    public void deleteAllFilesInDirectory(File dir) {
        // Deletes only the direct children. A subdirectory that still holds files fails and is
        // only logged, and a missing path or a plain file does nothing.
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.delete()) {
                        Log.d("Delete", "Deleted file: " + file.getName());
                    } else {
                        Log.e("Delete", "Failed to delete file: " + file.getName());
                    }
                }
            }
        }
    }


    /**
     * 读取缩略图中TIME标记后写入的时间值
     */
    public int getFileTime(String path) {
        if (path == null) {
            return 0;
        }
        try {
            File fthumbnail = new File(path);
            int seconds = 0;
            // Missing files, directories and files of 33 bytes or fewer yield 0, as do read errors
            // and headers without the tag.
            if (fthumbnail.exists() && fthumbnail.isFile() && (int) fthumbnail.length() > 33) {
                byte[] byt = new byte[33];
                BufferedInputStream bis = null;
                FileInputStream fis_thumbnail;
                try {
                    fis_thumbnail = new FileInputStream(fthumbnail);
                    bis = new BufferedInputStream(fis_thumbnail);
                    bis.read(byt, 0, 33);
                    bis.close();
                    // Bytes 25 to 28 must spell TIME in ASCII. The next four bytes are then read
                    // as a little-endian value, e.g. 0x3C 0x00 0x00 0x00 gives 60, and values from
                    // 2^31 up turn negative in the int cast.
                    if (byt[25] == 'T' && byt[26] == 'I' && byt[27] == 'M' && byt[28] == 'E') {
                        seconds = (int) (((((((long) (byt[32] & 0xff) << 8) | (byt[31] & 0xff)) << 8) | (byt[30] & 0xff)) << 8) | (byt[29] & 0xff));
                        return seconds;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException ee) {
                    ee.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }


    public void setCheckTime() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        // The seven bytes are the year split into century and last two digits, then the 1-based
        // month, the day, the 24-hour hour, the minute and the second.
        byte[] datas = new byte[]{
                (byte) (year / 100),
                (byte) (year % 100),
                (byte) ((byte) month & 0xFF),
                (byte) ((byte) day & 0xFF),
                (byte) ((byte) hour & 0xFF),
                (byte) ((byte) minute & 0xFF),
                (byte) ((byte) second & 0xFF)};
        Log.e("TAG", "setCheckTime: " + Arrays.toString(datas));
        MessageCenter.getInstance().sendMessageTimeCalibration((byte) 5, datas);
    }


    // 检查权限
    public static boolean requestCheckPermissionAll(@NonNull Context context, String[] permission) {
        // Returns false at the first permission not granted; an empty array returns true.
        for (int i = 0; i < permission.length; i++) {
            int res = ContextCompat.checkSelfPermission(context, permission[i]);
            if (res != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * 显示加载弹窗，2.5秒后自动隐藏
     */
    public void showLoadingDialog(Context context, String message) {
        // An existing dialog gets the new message; otherwise one is created with this context. If
        // creating or showing throws, the field is nulled so the next call builds a fresh dialog.
        try {
            if (progressDialog == null) {
                progressDialog = ProgressHUDHelper.createBleConnectDialog(context, R.drawable.ic_ble_loading, "", message);
            } else {
                progressDialog.setDetailsLabel(message);
            }
            progressDialog.show();
        } catch (Exception e) {
            progressDialog = null;
            e.printStackTrace();
        }

        // Cancelling the earlier pending hide gives each call a full 2.5 seconds from its own
        // start.
        if (mHideDialogRunnable != null) {
            mHandler.removeCallbacks(mHideDialogRunnable);
        }
        mHideDialogRunnable = new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        };
        mHandler.postDelayed(mHideDialogRunnable, 1000 * 2 + 500); // 延迟2.5秒隐藏弹窗
    }

    public void dismissLoadingDialog() {
        // Returns early only when the activity is both finishing and destroyed. Otherwise the
        // dismissal runs on the UI thread through the main-looper handler and is skipped when the
        // dialog is absent or hidden.
        if (isFinishing() && isDestroyed()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseActivity.this.handler.post(() -> {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                });


            }
        });
    }

    public void showToast(String msg, int duration) {
        Toast.makeText(this, msg, duration).show();
    }

    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }


    /**
     * Has the same reuse and failure handling as showLoadingDialog but starts no timer. A hide
     * still pending from showLoadingDialog will close this dialog too.
     */
    public void showLoading(Context context, String message) {
        try {
            if (progressDialog == null) {
                progressDialog = ProgressHUDHelper.createBleConnectDialog(context, R.drawable.ic_ble_loading, "", message);
            } else {
                progressDialog.setDetailsLabel(message);
            }
            progressDialog.show();
        } catch (Exception e) {
            progressDialog = null;
            e.printStackTrace();
        }
    }
}
