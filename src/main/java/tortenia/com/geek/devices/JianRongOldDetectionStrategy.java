/*
 * Detects an old-protocol Jianrong device by starting MessageCenter against the target IP and
 * waiting up to 5 seconds for its connection-check listener to receive data. The listener and the
 * wait share the instance fields connectionSuccess and connectionLatch, so one detect has to
 * finish before the next starts, which the manager's single thread provides. MessageCenter is
 * stopped and the listener removed after every attempt, success included. connect does no network
 * work: it stores the device type and opens JianrongStreamPlayActivity.
 */
package tortenia.com.geek.devices;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.syretix.gotrack.config.Config;
import cn.com.syretix.gotrack.features.comm.MessageCenter;

import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.utils.MMKVManager;
import tortenia.com.gotrack.JianrongStreamPlayActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class JianRongOldDetectionStrategy implements DeviceDetectionStrategy {

    private static final String TAG = "JianRongOldDetection";
    private static final int DETECTION_TIMEOUT = 5000; // 5秒超时

    /**
     * Set only by the listener, right before it counts the latch down.
     */
    private boolean connectionSuccess = false;
    private CountDownLatch connectionLatch;
    DetectionResult result;

    public JianRongOldDetectionStrategy() {
    }

    @Override
    public DetectionResult detect(String targetIp, int port) {
        Log.e(TAG, "开始检测建荣旧协议： " +targetIp );
        result = new DetectionResult();
        result.setDeviceType(DeviceType.JIAN_RONG_OLD);


        // Global setting, written before MessageCenter is started for this attempt.
        Config.SERVER_IP = targetIp;
        connectionLatch = new CountDownLatch(1);
        try {

            // 启动通信并设置连接检测监听器
            Log.e(TAG, "建荣老协议:      MessageCenter.getInstance().start() ");
            MessageCenter.getInstance().start();

            // Any data received by the check listener counts as a live device.
            MessageCenter.getInstance().setCheckConnectReceiveDataListener(received -> {
                connectionSuccess = true;
                connectionLatch.countDown();
            });


            // 等待连接结果或超时
            boolean connected = connectionLatch.await(DETECTION_TIMEOUT, TimeUnit.MILLISECONDS);

            if (connected) {
                // Only the listener counts the latch down and it sets connectionSuccess first, so
                // a completed wait always lands in this branch.
                if (connectionSuccess) {
                    result.setSuccess(true);
                    result.setMessage("建荣老协议设备连接成功");
                    Log.e(TAG, "建荣老协议设备连接成功");
                } else  {
                    result.setSuccess(false);
                    result.setMessage("建荣老协议连接失败");
                    Log.e(TAG, "建荣老协议连接失败");
                }
            } else {
                result.setSuccess(false);
                result.setMessage("建荣老协议连接超时");
                Log.e(TAG, "建荣老协议连接超时");
            }

        } catch (InterruptedException e) {
            // Only interruption is caught here; any other exception escapes to
            // DeviceDetectionManager, which reports it through onError after the finally block has
            // stopped MessageCenter.
            result.setSuccess(false);
            result.setMessage("建荣老协议连接中断: " + e.getMessage());
            Thread.currentThread().interrupt();
        } finally {
            // 清理监听器
            Log.e(TAG, "建荣老协议检测结束:       MessageCenter.getInstance().stop(); ");
            MessageCenter.getInstance().setCheckConnectReceiveDataListener(null);
            MessageCenter.getInstance().stop();
        }

        return result;
    }

    @Override
    public void connect(AppActivity context, String ip, int port) {
        MMKVManager.setDevType(CamWrapper.DEVICE_NAME, getDeviceType());
        startDeviceActivity(context);
    }


    private void startDeviceActivity(Context context) {
        Intent intent = new Intent(context, JianrongStreamPlayActivity.class);
        context.startActivity(intent);
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.JIAN_RONG_OLD;
    }
}
