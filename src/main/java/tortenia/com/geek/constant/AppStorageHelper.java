/*
 * Static helpers for files taken from the camera. They put a finished download in both the gallery
 * folder and the app's save folder, and they can delete the gallery copy. They also start or stop
 * an ffmpeg transcode through the shared RxFFmpegInvoke instance. Folder paths come from
 * CamWrapper and CamApplication.
 */
package tortenia.com.geek.constant;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import tortenia.com.CamApplication;
import tortenia.com.GPCamLib.CamWrapper;

/**
 * Where downloaded camera files are kept: the app's save folder (the album reads it), plus a copy
 * in DCIM/Camera for the phone's gallery.
 */
public class AppStorageHelper {

    public static String getAppLocalFileSaveDirPath() {
        return new File(CamWrapper.saveFileToDevicePath).getAbsolutePath();
    }

    private static File getDCIMDir() {
        return new File(CamApplication.getSDFilePath(), "DCIM/Camera");
    }

    /**
     * Copies the file to DCIM/Camera/newFileName and moves it to the save folder under the same
     * name; an existing file of that name is replaced.
     */
    public static void moveFileToLocalSaveDirPath(File file, String newFileName) {
        File dcimFile = new File(getDCIMDir(), newFileName);
        // The media-scan broadcast is sent only when the copy succeeded, so the gallery indexes
        // the new file. A failed copy does not stop the move below.
        if (FileUtils.copy(file, dcimFile)) {
            CamApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dcimFile)));
        }
        // The move comes after the copy because it removes the source file.
        FileUtils.move(file, new File(getAppLocalFileSaveDirPath(), newFileName));
    }

    public static void deleteSavedVideoImageFromDCIM(String fileName) {
        FileUtils.delete(new File(getDCIMDir(), fileName));
    }

    /**
     * Transcodes the video to H.264 MP4 named outFileName in the input's folder. The listener gets
     * ffmpeg's progress and the end (finish, cancel or error).
     */
    public static void transVideoFile(String inFilePath, String outFileName, RxFFmpegInvoke.IFFmpegListener listener) {
        // Output lands next to the input: for example, input /x/a.avi with outFileName b.mp4 gives
        // /x/b.mp4.
        String outFilePath = new File(inFilePath).getParent() + File.separator + outFileName;
        RxFFmpegCommandList cmd = new RxFFmpegCommandList();
        cmd.append("-i");
        cmd.append(inFilePath);
        // The superfast preset favours encoding speed over output size.
        cmd.append("-preset");
        cmd.append("superfast");
        cmd.append(outFilePath);
        RxFFmpegInvoke.getInstance().runCommand(cmd.build(), listener);
    }

    /** Stops the running transcoding; its listener gets onCancel. */
    public static void cancelTranscoding() {
        // exit() acts on the shared invoker, so it stops whatever command is running on it.
        RxFFmpegInvoke.getInstance().exit();
    }
}
