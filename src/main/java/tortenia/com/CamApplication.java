/*
 * Application entry: at process start it keeps itself in a static field, hands itself to
 * GoApplication and to the utility, key-value, logging and image libraries, then sets the GP
 * camera library's save and download folders. Static getters then give a context, the storage root
 * and logging to code that has no Context of its own.
 */
package tortenia.com;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.elvishew.xlog.XLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mmkv.MMKV;

import java.io.File;

import cn.com.syretix.gotrack.application.GoApplication;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.viidure.utils.LogEntry;
import tortenia.com.viidure.utils.LogManager;

/** The app: starts the libraries and holds the storage root and the log. */
public class CamApplication extends Application {

    private static CamApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because getSDFilePath below and every static getter read it.
        sInstance = this;
        GoApplication.setContext(this);
        Utils.init(this);
        MMKV.initialize(this);
        XLog.init();
        Fresco.initialize(this);
        File save = new File(getSDFilePath(), "GoPlusCam");
        // Both paths get a trailing slash, which the absolute path of a File never has.
        CamWrapper.saveFileToDevicePath = save.getAbsolutePath() + "/";
        CamWrapper.downloadTempPath = new File(getCacheDir(), "download").getAbsolutePath() + "/";
    }

    public static Context getInstance() {
        return sInstance;
    }

    /** Root of the app's files: <root>/<SSID> for the camera's files, <root>/DCIM/Camera for copies. */
    public static File getSDFilePath() {
        File dir = sInstance.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available; internal app
        // files then serve as the root.
        return dir != null ? dir : sInstance.getFilesDir();
    }

    public static void writeLog(LogEntry.Level level, String tag, String message) {
        // Logs go through LogManager, fetched each time with the application context.
        LogManager.getInstance(sInstance).log(level, tag, message);
    }
}
