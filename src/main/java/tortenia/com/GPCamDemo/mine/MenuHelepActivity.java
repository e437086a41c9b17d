/*
 * Shows one of three fixed text pages, setting both the title and the body text from the "type"
 * extra.
 */
package tortenia.com.GPCamDemo.mine;

import android.widget.TextView;

import tortenia.com.GPCamDemo.R;
import tortenia.com.geek.app.AppActivity;

/**
 * Plain text page of the More tab. The "type" extra picks the page: 110 help, 0 privacy policy,
 * 1 service agreement.
 */
public class MenuHelepActivity extends AppActivity {

    private static final int TYPE_HELP = 110;
    private static final int TYPE_PRIVACY = 0;

    @Override
    public Object setLayout() {
        return R.layout.activity_menu_help;
    }

    @Override
    public void initView() {
        // A missing extra defaults to the help page; any value other than 110 or 0 falls through
        // to the service agreement.
        int type = getIntent().getIntExtra("type", TYPE_HELP);
        TextView content = findViewById(R.id.tvContent);
        if (type == TYPE_HELP) {
            // setTitle with a resource id goes through AppActivity, which also sets the title bar
            // text when one was found.
            setTitle(R.string.menu_help_title);
            content.setText(R.string.menu_help_content);
        } else if (type == TYPE_PRIVACY) {
            setTitle(R.string.menu_privacy_title);
            content.setText(R.string.menu_privacy_content);
        } else {
            setTitle(R.string.menu_service_agreement_title);
            content.setText(R.string.menu_service_agreement_content);
        }
    }
}
