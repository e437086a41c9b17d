/*
 * Static helpers for the app's storage folders, file deletion and size, screen orientation, the
 * app label, keeping the screen on, and formatting byte counts. Folder paths build on each other:
 * getRootPath picks external storage, getHomePath adds a GoPlusCam folder, and getSubDir creates
 * and resolves a child such as Movies or Photos. getHomePath and getSubDir catch exceptions and
 * return null instead of throwing.
 */
package cn.com.syretix.gotrack.features.utilities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.com.syretix.gotrack.application.GoApplication;
import cn.com.syretix.gotrack.features.common.MainThread;

import java.io.File;
import java.util.Locale;

public class Utilities {

    public static String getRootPath() {
        // Above API 29 the app-specific external folder from the application context is used.
        // Older versions use the shared external storage root.
        if(Build.VERSION.SDK_INT > 29) {
            Context context = GoApplication.getContext();
            File dir = context.getExternalFilesDir(null);
            return dir.getAbsolutePath();
        }
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String getHomePath() {

        String homePath = null;
        try{
            String rootPath = getRootPath();
            if (rootPath == null)
                return null;

            File file = new File(rootPath, "GoPlusCam");
            // getCanonicalPath returns the absolute, normalised path and can throw IOException.
            // The exception is caught below, so the result stays null.
            homePath = file.getCanonicalPath();
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return homePath;
    }

    public static String getSubDir(String homePath, String name) {

        // A null home, as getHomePath returns on failure, is passed on as null.
        if(homePath == null){
            return null;
        }

        String subDir = null;
        try{
            File filePath = new File(homePath, name);

            // Missing folders, parents included, are created on first use, so callers get a path
            // that already exists on disk.
            if (!filePath.exists()){
                filePath.mkdirs();
            }
            subDir = filePath.getCanonicalPath();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return subDir;
    }

    public static String getVideoPath() {
        return getSubDir(getHomePath(), "Movies");
    }

    public static String fullPathInVideoDir(String fileName){
         // Joins the Movies folder path and the file name with a slash. The file itself is not
         // created.
         return getVideoPath() + "/" + fileName;
    }

    public static String getImagePath() {
        return getSubDir(getHomePath(), "Photos");
    }

    public static String fullPathInImageDir(String fileName){
        return getImagePath() + "/" + fileName;
    }

    public static boolean deleteFile(String path) {

        // A null or empty path counts as nothing to delete and reports success.
        if(TextUtils.isEmpty(path)){
            return true;
        }

        File fileInfo = new File(path);
        // Returns true when the file was already absent or was deleted, and false only when the
        // delete fails.
        return !fileInfo.exists() || fileInfo.delete();
    }

    public static long fileSizeAtPath(File file){
        if (file.exists()) {
            return file.length();
        }
        // A missing file reports size 0, the same as an empty file.
        return 0;
    }

    public static long fileSizeAtPath(String path) {
        return fileSizeAtPath(new File(path));
    }

    public static int getVersionCode() {
        // These return fixed values, so getFullVersion returns " (1)".
        return 1;
    }

    public static String getVersionName() {
        return "";
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static int getOrientation(Fragment fragment) {
        return fragment.getResources().getConfiguration().orientation;
    }

    public static boolean isLandscape(Context context) {
        return getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscape(Fragment fragment) {
        return getOrientation(fragment) == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return getOrientation(context) == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isPortrait(Fragment fragment) {
        return getOrientation(fragment) == Configuration.ORIENTATION_PORTRAIT;
    }

    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int labelRes = applicationInfo.labelRes;
        // A labelRes of 0 means the label is a literal string rather than a resource, so
        // nonLocalizedLabel is used.
        return labelRes == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(labelRes);
    }

    public static String getFullVersion(){
        return  Utilities.getVersionName() + " (" + Utilities.getVersionCode() + ")";
    }

    public static void keepScreenOn(final Activity activity, final boolean on) {
        // Window flags are changed on the main thread, so this method can be called from any
        // thread.
        MainThread.post(new Runnable() {

            @Override
            public void run() {
                if (on) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
    }

    /**
     * Picks the largest 1024-based unit that the value reaches at least one of. For example, 1536
     * gives 1.50 KB, 1048576 gives 1.00 MB and 500 gives 500 bytes. The default locale decides the
     * decimal separator.
     */
    public static String memoryFormatter(long memory){
        double bytes = 1.0 * memory;
        double k = bytes / 1024.0;
        double m = bytes / 1024.0 / 1024.0;
        double g = bytes / 1024.0 / 1024.0 / 1024.0;
        if (g >= 1.0)
            return String.format(Locale.getDefault(), "%1.2f GB", g);

        if (m >= 1.0)
            return String.format(Locale.getDefault(), "%1.2f MB", m);
        if(k >= 1.0)
            return String.format(Locale.getDefault(), "%1.2f KB", k);
        return String.format(Locale.getDefault(), "%1.0f bytes", bytes);
    }
}
