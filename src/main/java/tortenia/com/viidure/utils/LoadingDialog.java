/*
 * Shows a dialog with a progress bar and a message line that the user cannot dismiss, whose text
 * callers can change while it is up.
 */
package tortenia.com.viidure.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aneka.gopluscampro.R;

public class LoadingDialog extends Dialog {
    private ProgressBar progressBar;
    private TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context);
        init();
    }

    /**
     * Called from the constructor, so the views exist before any caller runs; setContentView must
     * come before findViewById, or both lookups return null.
     */
    private void init() {
        setContentView(R.layout.dlg_loading);
        progressBar = findViewById(R.id.progress_bar);
        tvMessage = findViewById(R.id.tv_message);
        setCancelable(false); // 默认不可取消
    }

    public void updateMessage(String msg) {
        // tvMessage is null when the layout has no view with that id, and the call then does
        // nothing.
        if (tvMessage != null) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(msg);
        }
    }
}
