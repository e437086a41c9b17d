/*
 * Detects an AllWinner camera by asking it for product info over HTTP, then connects by fetching
 * media info and opening the main record page. detect blocks its caller on a one-count latch until
 * the request's callback fires or 5 seconds pass, and judges the reply through the shared
 * CameraManager.productInfoModel. connect works entirely through callbacks: the media info fills
 * CamWrapper's RTSP URL and socket port and CameraManager's model before the camera is
 * initialised. Only a successful record-page step stores the device type and opens
 * AllwinnerHomeActivity; every failure path posts a toast and hides the progress dialog.
 */
package tortenia.com.geek.devices;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.aneka.gopluscampro.R;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.ui.allwinner.AllwinnerHomeActivity;
import tortenia.com.geek.utils.MMKVManager;
import tortenia.com.viidure.camera.CameraManager;
import tortenia.com.viidure.model.CameraMediaInfoModel;
import tortenia.com.viidure.model.CameraProductInfoModel;
import tortenia.com.viidure.network.HttpRequestUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AllWinnerDetectionStrategy implements DeviceDetectionStrategy {

    private static final String TAG = "AllWinnerDetection";

    public AllWinnerDetectionStrategy() {
    }

    @Override
    public DetectionResult detect(String targetIp, int targetPort) {
        Log.e(TAG, "开始检测全志");
        // Cleared first so a model left by an earlier detection cannot make this one pass; only
        // the success callback sets it again.
        CameraManager.productInfoModel = null;
        final DetectionResult result = new DetectionResult();
        result.setDeviceType(DeviceType.ALLWINNER);
        
        try {
            // Each of the three callbacks counts down once, so the wait ends as soon as any reply
            // arrives; a request that never calls back is caught by the timeout.
            CountDownLatch latch = new CountDownLatch(1);
            
            HttpRequestUtil.requestHttp(HttpRequestUtil.getProductInfo("http://" + targetIp + ":" + targetPort), new HttpRequestUtil.RequestCallBack<CameraProductInfoModel>() {
                @Override
                public void success(CameraProductInfoModel model) {
                    CameraManager.productInfoModel = model;
                    latch.countDown();
                }

                @Override
                public void succeedButStatusNotZero(int status) {
                    latch.countDown();
                }

                @Override
                public void failed(String msg) {
                    latch.countDown();
                }
            }, TypeToken.getParameterized(CameraProductInfoModel.class).getType());
            
            // Blocks the calling thread for up to 5 seconds; DeviceDetectionManager runs detect on
            // its worker thread.
            boolean completed = latch.await(5, TimeUnit.SECONDS);
            if (completed) {
                // A reply counts only when it carries a model name that is neither empty nor the
                // literal "UNKNOWN"; e.g. a reply whose model is "UNKNOWN" still releases the
                // latch but is reported as an invalid response.
                if (CameraManager.productInfoModel != null && !TextUtils.isEmpty(CameraManager.productInfoModel.model) && !"UNKNOWN".equals(CameraManager.productInfoModel.model)) {
                    result.setSuccess(true);
                    result.setMessage("全志设备检测成功");
                    Log.e(TAG, "全志设备检测成功");
                } else {
                    result.setSuccess(false);
                    result.setMessage("全志设备响应无效");
                    Log.e(TAG, "全志设备响应无效");
                }
            } else {
                result.setSuccess(false);
                result.setMessage("全志设备检测超时");
                Log.e(TAG, "全志设备检测超时");
            }
        } catch (Exception e) {
            result.setSuccess(false);
            result.setMessage("全志设备检测异常: " + e.getMessage());
            Log.e(TAG, "全志设备检测异常", e);
        }
        
        return result;
    }

    @Override
    public void connect(AppActivity context, String ip, int port) {
        // Every outcome below posts hideDialog, so the dialog opened here is closed on success and
        // on each of the four failure paths.
        context.post(context::showDialog);
        HttpRequestUtil.requestHttp(HttpRequestUtil.getMediaInfo("http://" + ip + ":" + port), new HttpRequestUtil.RequestCallBack<CameraMediaInfoModel>() {
            @Override
            public void success(CameraMediaInfoModel model) {
                Log.e("Connect", "HttpRequestUtil   success  model ....");
                CamWrapper.RTSP_STREAMING_URL = model.rtsp;
                CamWrapper.SOCKET_PORT = model.port;
                CameraManager.cameraMediaInfoModel = model;
                // Opens the push channel on the port getmediainfo just named.
                CameraManager.initCamera();
                CameraManager.step2MainRecordPage(new CameraManager.CameraCallback() {
                    @Override
                    public void successed(int last_state) {
                        context.post(context::hideDialog);
                        // The stored type is what DeviceDetectionManager reads to order the
                        // strategies on its next run for this device name.
                        MMKVManager.setDevType(CamWrapper.DEVICE_NAME, getDeviceType());
                        startDeviceActivity(context);
                    }

                    @Override
                    public void succeedButZero(int last_state) {
                        context.post(() -> {
                            ToastUtils.showShort(R.string.fail);
                            context.hideDialog();
                        });
                    }

                    @Override
                    public void failed(String msg) {
                        context.post(() -> {
                            ToastUtils.showShort(R.string.fail);
                            context.hideDialog();
                        });
                    }
                });
            }

            @Override
            public void failed(String msg) {
                context.post(() -> {
                    ToastUtils.showShort(R.string.fail);
                    context.hideDialog();
                });
            }

            @Override
            public void succeedButStatusNotZero(int status) {
                context.post(() -> {
                    ToastUtils.showShort(R.string.fail);
                    context.hideDialog();
                });
            }
        }, TypeToken.getParameterized(CameraMediaInfoModel.class).getType());
    }

    private void startDeviceActivity(Context context) {
        Intent intent = new Intent(context, AllwinnerHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.ALLWINNER;
    }
}
