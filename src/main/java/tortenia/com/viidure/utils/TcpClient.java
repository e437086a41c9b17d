/*
 * Opens a TCP connection on a background thread and passes the connection state, errors and each
 * chunk of received bytes to static CameraManager callbacks. Chunks are handed on exactly as read,
 * with no message framing.
 */
package tortenia.com.viidure.utils;

import android.util.Log;

import tortenia.com.viidure.camera.CameraManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TcpClient {
    private Socket socket;
    private BufferedReader reader;
    /**
     * One thread runs the connect task and then the listening loop in turn; a second connect waits
     * in the queue until the running listener ends.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private final String TAG = "czcy";

    public TcpClient() {

    }
    // 1. 连接建立与异常处理
    public void connect(String serverIp, int port) {
        executor.execute(() -> {
            try {
                socket = new Socket(serverIp, port);
                // 获取输入流
                InputStream in = socket.getInputStream();

                // 通过回调通知CameraManager连接状态
                notifyConnectionStatus(true);

                // 启动接收线程
                startListening(in);

            } catch (IOException e) {
                // 连接失败，通知错误并关闭
                notifyError("czcy 连接失败: " + e.getMessage());
                close();
            }
        });
    }

    // 2. 带缓冲的数据接收
    private void startListening(InputStream in) {
        // Submitted from inside the connect task to the same single-thread executor, so it starts
        // only after that task returns.
        executor.execute(() -> {
            byte[] buffer = new byte[4096];
            int bytesRead;
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

            try {
                while ((bytesRead = in.read(buffer)) != -1) {
                    byteBuffer.write(buffer, 0, bytesRead);

                    // 每接收到数据立即处理（无需等待换行符）
                    String partialMessage = byteBuffer.toString();

                    // 交给CameraManager处理消息
                    CameraManager.onMessageReceived(partialMessage);
                    // Reset so that the next chunk is not added onto this one.
                    byteBuffer.reset();

                }
            } catch (IOException e) {
                notifyError("czcy 接收错误: " + e.getMessage());
            } finally {
                // Runs at end of stream and on error alike, so the callbacks always hear about the
                // disconnect.
                close();
            }
        });
    }
    // 3. 安全关闭连接
    public void close() {
        try {
            if (reader != null) reader.close();
            if (socket != null) socket.close();
            // Also runs when close() is called after a failed connect, so that case reports an
            // error and then a disconnected state.
            notifyConnectionStatus(false);
        } catch (IOException e) {
            Log.e(TAG, "czcy 关闭连接异常: " + e.getMessage());
        }
    }

    // 回调接口（通知CameraManager）
    private void notifyConnectionStatus(boolean connected) {
        CameraManager.onConnectionStatusChanged(connected);
    }

    private void notifyError(String error) {
        CameraManager.onError(error);
    }
}
