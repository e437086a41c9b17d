/*
 * Builds and shows an AlertDialog whose buttons report back through ClickCallback.
 */
package tortenia.com.viidure.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * A simple reminder dialog with a title, a message and one or two buttons.
 */
public class RemindDialogUtil {

    /**
     * An empty button text leaves that button out.
     */
    public static void showRemindDialog(Context context, String title, String msg, String positive, String negative, ClickCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false);
        if (!TextUtils.isEmpty(positive)) {
            // AlertDialog dismisses itself after the click; callback must be non-null whenever a
            // button is added.
            builder.setPositiveButton(positive, (dialog, which) -> callback.clickPositive());
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, (dialog, which) -> callback.clickNegative());
        }
        builder.show();
    }

    public interface ClickCallback {
        void clickPositive();

        void clickNegative();
    }
}
