/*
 * Checks the More tab of the main screen under Robolectric. openMore builds MainActivity and taps
 * the third navigation entry, and tapRow clicks the inner root view of a settings row. The first
 * test compares the version row with the package's versionName. It then checks, for each text row,
 * the started intent's target and "type" extra, and the text shown when that intent builds the
 * help screen. The second test taps feedback twice: with no app for a mailto intent it expects a
 * hint dialog, and once an app is registered it expects the mail intent.
 */
package tortenia.com.geek.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.mine.MenuHelepActivity;
import tortenia.com.TestSupport;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.geek.ui.widget.SettingItemView;

/** The More tab shows the version, opens the help/privacy/terms pages and the feedback mail. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    private static MainActivity openMore() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView navigation = activity.findViewById(R.id.rv_home_navigation);
        // Adapter position 2 is the third navigation entry, the one the class comment calls More;
        // its view holder is expected to exist once setup() has run.
        navigation.findViewHolderForAdapterPosition(2).itemView.performClick();
        // A wait whose condition already holds, with no time allowed; the settings test uses the
        // same idiom to let pending work settle before its next step.
        TestSupport.waitFor(() -> true, 0);
        return activity;
    }

    private static void tapRow(MainActivity activity, int id) {
        // The id names a SettingItemView; the click goes to its inner cl_setting_item_root view
        // rather than to the row itself.
        activity.findViewById(id).findViewById(R.id.cl_setting_item_root).performClick();
    }

    @Test
    public void showsVersionAndOpensTheTextPages() throws Exception {
        MainActivity activity = openMore();
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals(version, ((SettingItemView) activity.findViewById(R.id.svVersion)).mTxtRight.getText().toString());

        // Each row holds the row's view id, the expected "type" extra of the started intent, and
        // the string resource the opened page should show.
        int[][] rows = {{R.id.svHelp, 110, R.string.menu_help_content},
                {R.id.svPrivacy, 0, R.string.menu_privacy_content},
                {R.id.svServiceAgr, 1, R.string.menu_service_agreement_content}};
        for (int[] row : rows) {
            tapRow(activity, row[0]);
            // getNextStartedActivity takes the latest started intent off Robolectric's queue, so
            // each iteration sees only the intent its own tap produced.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(MenuHelepActivity.class.getName(), intent.getComponent().getClassName());
            // The default of -1 makes a missing extra fail rather than match the privacy row,
            // whose expected value is 0.
            assertEquals(row[1], intent.getIntExtra("type", -1));
            // Building the help screen from the very intent MainActivity sent checks that the
            // extra alone picks the page text.
            MenuHelepActivity page = Robolectric.buildActivity(MenuHelepActivity.class, intent).setup().get();
            assertEquals(activity.getString(row[2]), ((TextView) page.findViewById(R.id.tvContent)).getText().toString());
        }
    }

    @Test
    public void feedbackOpensMailAppOrExplains() {
        MainActivity activity = openMore();
        // No mail app on the phone: a hint dialog instead.
        tapRow(activity, R.id.svSupport);
        // At this point Robolectric's package manager resolves nothing for a mail intent, so no
        // activity may be started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        android.app.Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals(activity.getString(R.string.home_fragment_network_remind),
                ((TextView) hint.findViewById(R.id.tv_ui_title)).getText().toString());
        hint.dismiss();

        // Registering a resolver for ACTION_SENDTO with a bare mailto: URI makes the second tap
        // find an app; only its presence matters, not its names.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "com.example.mail";
        app.activityInfo.name = "Compose";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mail, app);
        // The row is off for a second after a tap.
        TestSupport.waitFor(() -> activity.findViewById(R.id.svSupport).isEnabled(), 3000);
        tapRow(activity, R.id.svSupport);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:", sent.getDataString());
        assertEquals("feedback@support.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
