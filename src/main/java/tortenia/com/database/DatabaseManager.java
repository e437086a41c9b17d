/*
 * Keeps records of downloaded files in a one-table SQLite database and deletes them by file name.
 * Every operation runs on one static single-thread executor, so database work is serialized and
 * the caller returns immediately. Results come back through DatabaseCallback on that worker
 * thread. The helper that opens the database is created lazily on first use from the application
 * instance.
 */
package tortenia.com.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import tortenia.com.CamApplication;
import tortenia.com.database.entity.DownloadDataEntityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Records of downloaded files in a small SQLite database; work runs off the main thread. */
public class DatabaseManager {

    private static final String TABLE = "download_data";
    /**
     * One worker thread, so queued tasks run one at a time in submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Created by getHelper on first use, under the class lock.
     */
    private static Helper helper;

    public interface DatabaseCallback {
        void succeed(List<DownloadDataEntityModel> data);

        void failed();
    }

    /**
     * Deletes the records of the file with this simple name (e.g. "PICT0001.jpg") and hands the
     * deleted records to succeed; no record is a success with an empty list. Called on a worker
     * thread.
     */
    public static void deleteDataBySimpleName(String simpleName, DatabaseCallback callback) {
        EXECUTOR.execute(() -> {
            List<DownloadDataEntityModel> data = new ArrayList<>();
            try {
                // Rows are read before deleting so the removed records can still be reported to
                // the caller.
                SQLiteDatabase db = getHelper().getWritableDatabase();
                String[] args = {simpleName};
                try (Cursor c = db.query(TABLE, new String[]{"id", "simple_name", "file_path"},
                        "simple_name = ?", args, null, null, null)) {
                    while (c.moveToNext()) {
                        DownloadDataEntityModel m = new DownloadDataEntityModel();
                        m.id = c.getLong(0);
                        m.simpleName = c.getString(1);
                        m.filePath = c.getString(2);
                        data.add(m);
                    }
                }
                // Uses the same selection and argument as the query, so the rows removed are the
                // ones just listed.
                db.delete(TABLE, "simple_name = ?", args);
            } catch (Exception e) {
                callback.failed();
                return;
            }
            callback.succeed(data);
        });
    }

    private static synchronized Helper getHelper() {
        if (helper == null) {
            // Built on the application instance rather than an activity, so the helper holds no
            // screen.
            helper = new Helper(CamApplication.getInstance());
        }
        return helper;
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            // Version 1; onCreate runs only when the database file does not exist yet.
            super(context, "download_data.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT, simple_name TEXT, file_path TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
