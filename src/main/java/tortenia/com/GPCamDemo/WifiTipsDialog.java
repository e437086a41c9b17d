/*
 * Shows a bottom dialog with three choices when a Wi-Fi connection is needed: run a callback set
 * by the caller, open a help web page, or simply close. The constructor inflates the layout, finds
 * the three text views and then attaches their click handlers. Each choice dismisses the dialog
 * after its action. show places the window at the bottom at full width once the base show has run.
 */
package tortenia.com.GPCamDemo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

/**
 * [@introduction]在使用wifi联动的时候，需要连接wifi，弹出该对话框提示用户去连接wifi
 */
public class WifiTipsDialog extends Dialog {
    /**
     * Kept for starting activities and for querying the package manager after construction.
     */
    private final Context mContext;
    private final String HELP_WEBSITE = "http://help.example/app/Instructions/Use_Guide_AP.html";
    /**
     * This may stay null, and the first choice then only dismisses the dialog.
     */
    private OnEnterWifiClickListner mOnEnterWifiClickListner;
    private TextView mTvWifi1;
    private TextView mTvWifi2;
    private TextView mTvKnow;

    public WifiTipsDialog(Context context) {
        this(context, 0);
    }

    public WifiTipsDialog(Context context, int themeResId) {
        super(context, R.style.CommonDialog);
        this.mContext = context;
        View contentView = View.inflate(context, R.layout.dialog_wifi_tips, null);
        setContentView(contentView);
        // initView has to run before initListener, which calls setOnClickListener on the views it
        // finds. In the reverse order those fields are still null and a NullPointerException is
        // thrown.
        initView(contentView);
        initListener();
    }

    private void initListener() {
        mTvWifi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterSystemWifiList();
                WifiTipsDialog.this.dismiss();
            }
        });

        mTvWifi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterHelpSite();
                WifiTipsDialog.this.dismiss();
            }
        });

        mTvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WifiTipsDialog.this.dismiss();
            }
        });
    }

    public void setOnEnterWifiClickListner(OnEnterWifiClickListner onEnterWifiClickListner) {
        this.mOnEnterWifiClickListner = onEnterWifiClickListner;
    }

    private void enterHelpSite() {
        Intent intent = new Intent();
        intent.setData(Uri.parse(HELP_WEBSITE));
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A named browser activity is tried first. When nothing resolves it, the fallback below
        // sends a plain view intent to any app that handles the URL.
        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        if (isIntentAvailable(mContext, intent))
            mContext.startActivity(intent);
        else {
            // startActivity throws when no app can open the page. The catch ignores that, so the
            // dialog closes and nothing is opened.
            try {
                Intent intent2 = new Intent();
                intent2.setData(Uri.parse(HELP_WEBSITE));
                intent2.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent2);
            } catch (Exception e) {

            }
        }
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        // This returns true when at least one activity resolves the intent. For the explicit
        // component set above, that means the named browser activity is present.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() <= 0) {
            return false;
        }
        return true;
    }

    private void enterSystemWifiList() {
        if (mOnEnterWifiClickListner != null) {
            mOnEnterWifiClickListner.onEnterWifiClick();
        }
    }

    private void initView(View convertView) {
        mTvWifi1 = convertView.findViewById(R.id.tv_wifi_1);
        mTvWifi2 = convertView.findViewById(R.id.tv_wifi_2);
        mTvKnow = convertView.findViewById(R.id.tv_know);
    }

    @Override
    public void show() {
        // The window attributes change only after super.show has run. When getWindow returns null,
        // the default layout stays.
        super.show();
        Window window = getWindow();
        if (window==null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        //设置显示在底部
        params.gravity = Gravity.BOTTOM;
        //设置横向全屏
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置高度自适应
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // The bottomAnimation style supplies the enter and exit animations for this window.
        window.setWindowAnimations(R.style.bottomAnimation);
    }

    /**
     * onEnterWifiClick is called when the first choice is tapped, just before the dialog is
     * dismissed.
     */
    public interface OnEnterWifiClickListner {
        void onEnterWifiClick();
    }


}
