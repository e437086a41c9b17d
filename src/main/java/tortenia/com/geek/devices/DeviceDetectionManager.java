/*
 * Picks which device strategies to try and in what order, then runs them one at a time on a single
 * background thread until one detects a device. The order comes from the device type last stored
 * for CamWrapper.DEVICE_NAME or from the gateway IP. The first strategy whose detect succeeds
 * triggers onSuccess and then its own connect, ending the run; exceptions are reported through
 * onError and the run moves on. onAllFailed fires only after every strategy has been tried, and
 * all callbacks run on the executor thread.
 */
package tortenia.com.geek.devices;

import android.os.SystemClock;
import android.util.Log;

import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.utils.MMKVManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class DeviceDetectionManager {
    private static final String TAG = "DeviceDetectionManager";
    private static final int DETECTION_TIMEOUT = 15000; // 15秒超时

    private final List<DeviceDetectionStrategy> strategies;
    /**
     * One worker thread keeps detections from overlapping, since the strategies share global state
     * such as CameraManager's models and CamWrapper's connection.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final String ALLWINNER_IP = "192.168.169.1";
    private final String JIAN_RONG_OLD_IP = "192.168.59.1";
    private final String LING_TONG_IP = "192.168.100.1";

    /**
     * These three instances are the ones detectAndConnect orders; the list is cleared and refilled
     * from them on every call.
     */
    private final AllWinnerDetectionStrategy mAllWinnerDetectionStrategy;
    private final LingTongDetectionStrategy mLingTongDetectionStrategy;
    private final JianRongOldDetectionStrategy mJianRongOldDetectionStrategy;

    public interface DetectionCallback {
        void onSuccess(DeviceType deviceType);
        void onError(DeviceType deviceType, String error);
        void onAllFailed();
    }

    public DeviceDetectionManager() {
        mAllWinnerDetectionStrategy = new AllWinnerDetectionStrategy();
        mLingTongDetectionStrategy = new LingTongDetectionStrategy();
        mJianRongOldDetectionStrategy = new JianRongOldDetectionStrategy();
        strategies = new ArrayList<>();
        // 默认添加所有策略
        strategies.add(new AllWinnerDetectionStrategy());
        strategies.add(new LingTongDetectionStrategy());
        strategies.add(new JianRongOldDetectionStrategy());
    }

    public void addStrategy(DeviceDetectionStrategy strategy) {
        strategies.add(strategy);
    }

    public void detectAndConnect(AppActivity context, String gwIp, int port, DetectionCallback callback) {

        strategies.clear();
        DeviceType find = MMKVManager.getDevType(CamWrapper.DEVICE_NAME);

        if (find ==DeviceType.JIAN_RONG_OLD || JIAN_RONG_OLD_IP.equalsIgnoreCase(gwIp)){
            strategies.add(mJianRongOldDetectionStrategy);
            strategies.add(mAllWinnerDetectionStrategy);
            strategies.add(mLingTongDetectionStrategy);
        }else if (find ==DeviceType.LING_TONG_JIAN_RONG || LING_TONG_IP.equalsIgnoreCase(gwIp)){
            strategies.add(mLingTongDetectionStrategy);
            strategies.add(mAllWinnerDetectionStrategy);
            strategies.add(mJianRongOldDetectionStrategy);
        }else {
            strategies.add(mAllWinnerDetectionStrategy);
            strategies.add(mLingTongDetectionStrategy);
            strategies.add(mJianRongOldDetectionStrategy);
        }
        // The executor is single-threaded, so calls made back to back run one after another. Each
        // run loops over its own copy of the strategies list, so a later call does not disturb it.
        final List<DeviceDetectionStrategy> order = new ArrayList<>(strategies);
        executor.execute(() -> {
            for (DeviceDetectionStrategy strategy : order) {
                try {
                    DeviceDetectionStrategy.DetectionResult result = strategy.detect(gwIp, port);

                    if (result.isSuccess()) {
                        Log.e(TAG, "成功检测到设备: " + result.getDeviceType());
                        if (callback != null) {
                            callback.onSuccess(result.getDeviceType());
                        }
                        // onSuccess is called before connect, so the caller learns the type while
                        // connect's own UI work is still ahead.
                        strategy.connect(context, gwIp, port);
                        return;
                    }
                } catch (Exception e) {
                    // A throwing strategy is reported but does not stop the loop; the next
                    // strategy still runs.
                    Log.e(TAG, "设备检测异常: " + strategy.getDeviceType(), e);
                    if (callback != null) {
                        callback.onError(strategy.getDeviceType(), "检测异常: " + e.getMessage());
                    }
                }
                // Short pause between strategies, also taken after an exception.
                SystemClock.sleep(100);
            }

            // 所有策略都失败
            if (callback != null) {
                callback.onAllFailed();
            }
        });
    }

    public void shutdown() {
        executor.shutdown();
        try {
            // Gives a running detection 3 seconds to finish before interrupting it.
            if (!executor.awaitTermination(3, TimeUnit.SECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
