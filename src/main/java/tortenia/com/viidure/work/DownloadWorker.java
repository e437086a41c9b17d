/*
 * A WorkManager job that downloads one URL with OkHttp into a temporary file named after the URL's
 * last path segment, then renames it into the save directory with the caller's time string placed
 * before the extension. While the bytes arrive, it reports percent progress to a static callback
 * shared by every instance. On success it returns the final path under KEY_FILE_PATH. Server
 * errors and stream IOExceptions ask WorkManager for a retry, but the attempt-count check fails
 * any run after the first, so each download is effectively tried once.
 */
package tortenia.com.viidure.work;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import tortenia.com.GPCamLib.CamWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadWorker extends Worker {
    // 输入数据键
    public static final String KEY_URL = "download_url";
    public static final String KEY_TIME = "current_time";
    public static final String KEY_SILENCE = "silence_download";
    // 输出数据键
    public static final String KEY_FILE_PATH = "file_path";
    // TAG
    private static final String TAG = "czcy-DownloadWorker";
    /**
     * getRunAttemptCount() is 0 on the first run, so with a limit of 1 only that run downloads; a
     * run after a retry reaches the check with count 1 and fails.
     */
    private static final int MAX_RETRY_ATTEMPTS = 1;
    // 回调接口，方便回调
    public static ProgressCallback callback;
    public interface ProgressCallback {
        void progress(int progress);
    }

    public DownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        String downloadUrl = getInputData().getString(KEY_URL);
        boolean silence = getInputData().getBoolean(KEY_SILENCE, false);
        String currentTime = getInputData().getString(KEY_TIME);

        // 检查重试次数
        if (getRunAttemptCount() >= MAX_RETRY_ATTEMPTS) {
            Log.e(TAG, "已达到最大重试次数，下载终止");
            return Result.failure();
        }

        if (downloadUrl == null || downloadUrl.isEmpty()) {
            return Result.failure();
        }

        // 创建OkHttpClient，增加超时和重试配置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)  // 连接超时30秒
                .readTimeout(60, TimeUnit.SECONDS)     // 读取超时60秒
                .writeTimeout(60, TimeUnit.SECONDS)    // 写入超时60秒
                .retryOnConnectionFailure(true)        // 连接失败时重试
                .build();

        Request request = new Request.Builder().url(downloadUrl).build();

        Response response = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            // 1. 发起请求并创建文件路径
            response = client.newCall(request).execute();
            // A 5xx status asks for a retry; any other unsuccessful status, such as 404, fails at
            // once.
            if (!response.isSuccessful()) {
                // 检查HTTP错误码，判断是否需要重试
                if (response.code() >= 500) {
                    Log.w(TAG, "服务器错误，尝试重试");
                    return Result.retry();
                }
                return Result.failure();
            }
            // The stream is closed through response.close() in the finally block.
            inputStream = response.body().byteStream();
            long contentLength = response.body().contentLength();
            String[] transFileName = downloadUrl.split("/");
            StringBuilder temp_file_path_builder = new StringBuilder(CamWrapper.downloadTempPath + File.separator);
            StringBuilder file_path_builder = null;
            if (transFileName.length > 0) {
                temp_file_path_builder.append(transFileName[transFileName.length - 1]);
                String tempFileName = transFileName[transFileName.length - 1];
                String[] tempFileIsPhone = tempFileName.split("\\.");
                file_path_builder = new StringBuilder(CamWrapper.saveFileToDevicePath + File.separator);
                // Every part before the last dot is joined with no dots in between: with time
                // "123", "a.b.jpg" becomes ab123.jpg, and "clip" with no dot becomes 123.clip.
                for (int i =0;i<tempFileIsPhone.length-1;i++){
                    file_path_builder.append(tempFileIsPhone[i]);
                }
                // A missing KEY_TIME value adds the text "null" to the name.
                file_path_builder.append(currentTime);
                file_path_builder.append(".");
                file_path_builder.append(tempFileIsPhone[tempFileIsPhone.length - 1]);
            } else {
                return Result.failure();
            }
            // 2. 下载文件到临时位置
            File temp_file = new File(temp_file_path_builder.toString());
            long totalBytesRead = 0; //累计读取字节数
            try {
                outputStream = new FileOutputStream(temp_file);
                byte[] buffer = new byte[4096];
                int bytesRead;

                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                    totalBytesRead += bytesRead;

                    // 更新进度（如果需要在UI中显示进度）
                    if (contentLength > 0) {
                        // The division is done in long: 2,048 of 4,096 bytes gives 50. When the
                        // length is unknown (-1), no progress is reported.
                        int progress = (int) (totalBytesRead * 100 / contentLength);
                        if (callback != null){
                            callback.progress(progress);
                        }
                    }
                }
                // 3. 下载成功后重命名为目标文件名
                File target_file = new File(file_path_builder.toString());
                // renameTo returns false when the rename is not possible, for example across
                // filesystems; the temporary file then stays where it is.
                boolean renamed = temp_file.renameTo(target_file);
                if (renamed) {

                    return Result.success(new Data.Builder()
                            .putString(KEY_FILE_PATH, file_path_builder.toString())
                            .build());
                } else {
                    // 重命名失败
                    return Result.failure();
                }
            } catch (Exception e) {
                Log.e(TAG, "下载失败: " + e.getMessage());
                long tempFileSize = temp_file.length();

                // 检查临时文件是否完整（已读取全部字节）
                if (contentLength > 0 && totalBytesRead >= contentLength) {
                    Log.w(TAG, "流异常但文件完整");
                    if (callback != null){
                        callback.progress(100);
                    }
                    File target_file = new File(file_path_builder.toString());
                    boolean renamed = temp_file.renameTo(target_file);
                    if (renamed) {
                        return Result.success(new Data.Builder()
                                .putString(KEY_FILE_PATH, file_path_builder.toString())
                                .build());
                    } else {
                        // 重命名失败
                        return Result.failure();
                    }
                } else {
                    // 文件不完整，删除文件
                    if (temp_file.exists()) {
                        // An incomplete temporary file is removed, so nothing remains to be
                        // resumed on a later attempt.
                        temp_file.delete();
                    }
                }
                // IOException asks for a retry, which the attempt-count check then turns into a
                // failure; any other exception fails straight away.
                if (e instanceof IOException) {
                    return Result.retry();
                }
                return Result.failure();
            }
        } catch (IOException e) {
            // Reached when execute() itself throws, for example on a connect or read timeout, and
            // fails without a retry.
            Log.e(TAG, "下载失败: " + e.getMessage());
            return Result.failure();
        } finally {
            try {
                // Runs after the returns above, so the output file and the response are closed on
                // every path.
                if (outputStream != null) outputStream.close();
                if (response != null) response.close();
            } catch (IOException e) {
                Log.e(TAG, "关闭资源失败: " + e.getMessage());
            }
        }
    }
}
