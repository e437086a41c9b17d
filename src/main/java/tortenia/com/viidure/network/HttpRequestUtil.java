/*
 * Builds URLs for the camera's HTTP endpoints by joining a base URL, a fixed path and any
 * arguments, and sends GET requests to them asynchronously through OkHttp. The typed requestHttp
 * parses the body as an L9BaseResponse wrapping the given type. It then calls success,
 * succeedButStatusNotZero or failed depending on the result code, while the untyped overload
 * checks only the HTTP status. Each request builds its own client with body logging and records
 * its outcome through CamApplication.writeLog. Callbacks run on an OkHttp background thread, so
 * callers must move to the main thread before touching views.
 */
package tortenia.com.viidure.network;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tortenia.com.CamApplication;
import tortenia.com.viidure.utils.LogEntry;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpRequestUtil {
    public static String getMediaInfo(String BaseUrl) {
        return BaseUrl + "/app/getmediainfo";
    }

    public static String getBatteryInfo(String BaseUrl) {
        return BaseUrl + "/app/getbatteryinfo";
    }

    public static String setSystime(String BaseUrl, String params1) {
        return BaseUrl + "/app/setsystime?date=" + params1;
    }

    public static String setTimeZone(String BaseUrl, int params1) {
        return BaseUrl + "/app/settimezone?timezone=" + params1;
    }

    public static String getRecDuration(String BaseUrl) {
        return BaseUrl + "/app/getrecduration";
    }

    public static String playBack(String BaseUrl, String params1) {
        return BaseUrl + "/app/playback?param=" + params1;
    }

    public static String deleteFile(String BaseUrl, String params1) {
        return BaseUrl + "/app/deletefile?file=" + params1;
    }

    public static String enterRecorder(String BaseUrl) {
        return BaseUrl + "/app/enterrecorder";
    }

    public static String exitRecorder(String BaseUrl) {
        return BaseUrl + "/app/exitrecorder";
    }

    public static String sdFormat(String BaseUrl) {
        // The index query value is fixed at 1; no argument can change it.
        return BaseUrl + "/app/sdformat?index=1";
    }

    public static String getCameraInfo(String BaseUrl) {
        return BaseUrl + "/app/getcamerainfo";
    }

    public static String getThumbnail(String BaseUrl, String params1) {
        return BaseUrl + "/app/getthumbnail?file=" + params1;
    }

    public static String setParamValue(String BaseUrl, String params1, int params2) {
        return BaseUrl + "/app/setparamvalue?param=" + params1 + "&value=" + params2;
    }

    public static String setWifi(String BaseUrl, String params1, String params2) {
        // params1 becomes the query key and params2 its value, so the caller chooses which setting
        // is sent.
        return BaseUrl + "/app/setwifi?" + params1 + "=" + params2;
    }

    public static String snapshot(String BaseUrl) {
        return BaseUrl + "/app/snapshot";
    }

    public static String capability(String BaseUrl) {
        return BaseUrl + "/app/capability";
    }

    public static String getProductInfo(String BaseUrl) {
        return BaseUrl + "/app/getproductinfo";
    }

    public static String getFileList(String BaseUrl) {
        return BaseUrl + "/app/getfilelist";
    }

    public static String getFileList(String BaseUrl, String folder, int start, int page) {
        // The page argument is sent as the end parameter, e.g. folder "a", start 0, page 20 gives
        // "?folder=a&start=0&end=20".
        return BaseUrl + "/app/getfilelist?folder=" + folder + "&start=" + start + "&end=" + page;
    }

    public static String getParamValue(String BaseUrl, String params1) {
        return BaseUrl + "/app/getparamvalue?param=" + params1;
    }

    public static String getParamItems(String BaseUrl, String params1) {
        return BaseUrl + "/app/getparamitems?param=" + params1;
    }

    public static String getCameraMode(String BaseUrl) {
        return BaseUrl + "/app/getcameramode";
    }

    public static String setCameraMode(String BaseUrl, int params1) {
        return BaseUrl + "/app/setcameramode?value=" + params1;
    }

    public static String getDeviceAttr(String BaseUrl) {
        return BaseUrl + "/app/getdeviceattr";
    }

    public static String getLockVideoStatus(String BaseUrl) {
        return BaseUrl + "/app/getlockvideostatus";
    }

    public static String getAdasItems(String BaseUrl, String params1) {
        return BaseUrl + "/app/getadasitems?param=" + params1;
    }

    public static String getAdasValue(String BaseUrl, String params1) {
        return BaseUrl + "/app/getadasvalue?param=" + params1;
    }

    public static String reset(String BaseUrl) {
        return BaseUrl + "/app/reset";
    }

    public static String getStorageInfo(String BaseUrl) {
        return BaseUrl + "/app/getstorageinfo";
    }

    public static String dealSetting(String BaseUrl, String params1) {
        return BaseUrl + "/app/setting?param=" + params1;
    }

    public static String getSdInfo(String BaseUrl) {
        return BaseUrl + "/app/getsdinfo";
    }

    public static String confirmProtocols(String BaseUrl) {
        // Unlike the other builders, this one uses the /api/ prefix and a fixed query string.
        return BaseUrl + "/api/getdeviceinfo/?custom=1&cmd=2001";
    }

    /**
     * Level BODY logs the full headers and bodies of requests and responses; a fresh client, with
     * its own connection pool, is built for each call.
     */
    public static OkHttpClient createOkHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
    }

    /**
     * type is the class of the info payload; e.g. CameraMediaInfoModel.class parses the body as
     * L9BaseResponse<CameraMediaInfoModel> and passes its info to success.
     */
    public static <T> void requestHttp(String url, RequestCallBack<T> requestCallBack, Type type) {
        Log.d("czcy-http", "requestHttp: url: " + url);
        OkHttpClient client = createOkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once, and one of the two Callback methods runs later on an OkHttp
        // worker thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                String errorMsg = "czcy: request error: " + e.getMessage();
                requestCallBack.failed(errorMsg);
                CamApplication.writeLog(LogEntry.Level.ERROR, "HTTP", url + " failed: " + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (response.isSuccessful()) {
                    try {
                        // TypeToken.getParameterized supplies the generic argument that Gson
                        // cannot recover from T after type erasure.
                        Type modelType = TypeToken.getParameterized(L9BaseResponse.class, type).getType();
                        // body().string() consumes the stream, so the body is read only once,
                        // here.
                        L9BaseResponse<T> responseModel = new Gson().fromJson(response.body().string(), modelType);
                        // Only result 0 counts as success; any other code goes to
                        // succeedButStatusNotZero, and info is not passed on.
                        if (responseModel.result == 0) {
                            requestCallBack.success(responseModel.info);
                            CamApplication.writeLog(LogEntry.Level.INFO, "HTTP", url + " response: " + new Gson().toJson(responseModel.info));
                        } else {
                            CamApplication.writeLog(LogEntry.Level.DEBUG, "HTTP", url + " unexpected response result: " + responseModel.result);
                            requestCallBack.succeedButStatusNotZero(responseModel.result);
                        }

                    } catch (Exception e) {
                        // Malformed JSON, a null parsed model or a null body all reach this catch
                        // and are reported as a parse failure.
                        CamApplication.writeLog(LogEntry.Level.ERROR, "HTTP", url + " unexpected response: parse json model failed: " + response.body());
                        requestCallBack.failed("czcy: parse json model failed");
                    }
                } else {
                    // A non-2xx status reports failed without reading the body.
                    CamApplication.writeLog(LogEntry.Level.ERROR, "HTTP", url + " failed: response is failed");
                    requestCallBack.failed("czcy: response is failed");
                }
            }
        });
    }

    /**
     * No body is parsed: a 2xx reply is reported through success with null, an error through
     * failed. succeedButStatusNotZero is never called from here.
     */
    public static <T> void requestHttp(String url, RequestCallBack<T> requestCallBack) {
        Log.d("czcy-http", "requestHttp: url: " + url);
        OkHttpClient client = createOkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                requestCallBack.failed("czcy: request error: " + e.getMessage());
                CamApplication.writeLog(LogEntry.Level.ERROR, "HTTP", url + " failed: " + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (response.isSuccessful()) {
                    CamApplication.writeLog(LogEntry.Level.INFO, "HTTP", url + " succeed!");
                    requestCallBack.success(null);
                } else {
                    CamApplication.writeLog(LogEntry.Level.ERROR, "HTTP", url + " failed: response is failed");
                    requestCallBack.failed("czcy: response is failed");
                }
            }
        });
    }

    /**
     * The typed requestHttp can call any of these three methods, while the untyped one calls only
     * success with null or failed.
     */
    public interface RequestCallBack<T> {
        void success(T response);

        void failed(String failedMsg);

        void succeedButStatusNotZero(int state);
    }
}
