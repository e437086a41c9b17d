/*
 * Detects and connects a LingTong/Jianrong camera through the native CamWrapper connection. detect
 * opens a connection to the target IP on port 8081 and polls its status every 600 ms. It succeeds
 * on status 2 and gives up after 12 polls that report anything else, disconnecting in that case.
 * On success the connection is left open, and connect then sets up the download folders, passes
 * the folder to CamWrapper, stores the device type and opens GPStreamPlayActivity with the
 * time-check flag and the current Wi-Fi name.
 */
package tortenia.com.geek.devices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;

import tortenia.com.CamApplication;
import tortenia.com.geek.ui.lingtong.GPStreamPlayActivity;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.utils.MMKVManager;
import tortenia.com.geek.utils.WifiUtils;
import tortenia.com.utils.SharedPreferenceUtil;

public class LingTongDetectionStrategy implements DeviceDetectionStrategy {

    private static final String TAG = "LingTongDetection";
    /**
     * 12 polls at 600 ms each give roughly 7.2 seconds of waiting before a timeout, plus the time
     * each status call takes.
     */
    private static final int MAX_RETRIES = 12;
    private static final int RETRY_DELAY = 600; // ms


    public LingTongDetectionStrategy() {
    }

    @Override
    public DetectionResult detect(String targetIp, int targetPort) {
        Log.e(TAG, "开始检测凌通");
        DetectionResult result = new DetectionResult();
        result.setDeviceType(DeviceType.LING_TONG_JIAN_RONG);
        
        try {
            Log.e(TAG, "凌通 GPCamConnectToDevice: " + targetIp + ":8081");

            // 初始化连接请求，设置服务器IP和端口号，建立连接
            Log.e(TAG, "凌通: GPCamConnectToDevice");
            // Dials port 8081 whatever targetPort is.
            CamWrapper.getComWrapperInstance().GPCamConnectToDevice(targetIp, 8081);

            // 循环获取设备连接状态，直到连接成功或失败次数达到上限
            int failCount = 0;
            // Every poll that does not report success counts toward the limit, so a device stuck
            // in any other state times out.
            while (failCount < MAX_RETRIES) {
                // 每次尝试前延时重试间隔
                SystemClock.sleep(RETRY_DELAY);

                // 获取设备连接状态
                int status = CamWrapper.getComWrapperInstance().GPCamGetStatus();

                switch (status) {
                    case 2: // 设备连接成功
                        CamWrapper.getComWrapperInstance().GPCamGetStatus();

                        result.setSuccess(true);
                        result.setMessage("凌通/建荣设备连接成功");
                        Log.e(TAG, "凌通/建荣设备连接成功");
                        // Returns without disconnecting, leaving the connection in place for
                        // connect.
                        return result;
                        
                    case 3:
                    case 10: // 设备连接失败
                        Log.e(TAG, "凌通/建荣设备连接失败");
                        failCount++;
                        break;
                        
                    default:
                        // 继续等待连接结果
                        failCount++;
                        break;
                }
            }
            
            // 失败次数达到上限，标记为连接超时
            result.setSuccess(false);
            result.setMessage("凌通/建荣设备连接超时");
            Log.e(TAG, "凌通/建荣设备连接超时");
            Log.e(TAG, "凌通: GPCamDisconnect");
            // Only the timeout path disconnects; the success path returns before reaching it.
            CamWrapper.getComWrapperInstance().GPCamDisconnect();

        } catch (Exception e) {
            result.setSuccess(false);
            result.setMessage("凌通/建荣设备检测异常: " + e.getMessage());
            Log.e(TAG, "建荣设备连接检测异常", e);
        }
        
        return result;
    }

    @Override
    public void connect(AppActivity context, String ip, int port) {
        // Must run before SetGPCamSetDownloadPath, which is passed CamDefaultFolderName as set
        // here.
        createDirectory();
        MMKVManager.setDevType(CamWrapper.DEVICE_NAME, getDeviceType());
        // 设置下载路径
        CamWrapper.getComWrapperInstance().SetGPCamSetDownloadPath(CamWrapper.CamDefaultFolderName);
        startDeviceActivity(context);
    }

    /** Download and thumbnail folders of CamWrapper.DEVICE_NAME; the BLE search sets them this way too. */
    public static void createDirectory() {
        try {
            // E.g. device name CAM1 gives <sd>/CAM1 and <sd>/CAM1/Thumbnail.
            CamWrapper.CamDefaultFolderName = CamApplication.getSDFilePath().getAbsolutePath() + "/" + CamWrapper.DEVICE_NAME;
            CamWrapper.CamDefaultFolderNameThumbnail = CamWrapper.CamDefaultFolderName + "/" + "Thumbnail";
            FileUtils.createOrExistsDir(CamWrapper.CamDefaultFolderName);
            FileUtils.createOrExistsDir(CamWrapper.CamDefaultFolderNameThumbnail);
        } catch (Exception e) {
            // A failure is only logged; connect carries on with whatever folder names were set
            // before the error.
            Log.e(TAG, "创建目录失败", e);
        }
    }

    private void startDeviceActivity(Context context) {
        int isChecktime = 0;
        // IS_CHECK_TIME defaults to true, so SetTime is 1 unless the preference has been turned
        // off, in which case it is 0.
        boolean isCheck = SharedPreferenceUtil.getBooleanValue(context, "IS_CHECK_TIME", true);
        if (isCheck) {
            isChecktime = 1;
        }

        Intent mIntentMain = new Intent(context, GPStreamPlayActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing GPStreamPlayActivity in the task and
        // removes activities above it instead of stacking a new copy.
        mIntentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle mBundle = new Bundle();
        mBundle.putInt("SetTime", isChecktime);
        mBundle.putString("nowSsid", WifiUtils.getWifiName(context));
        mIntentMain.putExtras(mBundle);
        context.startActivity(mIntentMain);
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.LING_TONG_JIAN_RONG;
    }
}
