/*
 * Static helpers shared by the JianRong tests, run on the main thread under Robolectric. liveView
 * opens the live view as detection leaves it and waits for the control channel. open and next turn
 * a click into the started screen: they take Robolectric's next started intent and build that
 * activity from it. cell forces a layout pass before looking up a view holder, and hasPicture
 * tells a loaded bitmap from the placeholder.
 */
package tortenia.com.gotrack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.com.syretix.gotrack.config.Config;
import cn.com.syretix.gotrack.features.comm.MessageCenter;
import tortenia.com.GPCamDemo.R;
import tortenia.com.TestSupport;

/** Steps the JianRong tests share: the live view as detection leaves it, surfaces, grid cells. */
public final class JianrongSession {

    private JianrongSession() {
    }

    /** The live view as detection opens it (camera at 127.0.0.1), joined to the camera's control channel. */
    public static ActivityController<JianrongStreamPlayActivity> liveView() {
        // Detection records the camera's address in Config.SERVER_IP before the live view starts,
        // so it is set here before the build.
        Config.SERVER_IP = "127.0.0.1";
        ActivityController<JianrongStreamPlayActivity> live = Robolectric.buildActivity(JianrongStreamPlayActivity.class).setup();
        // Waits up to 5 s for the live view to open the control channel; callers then count on an
        // open session.
        TestSupport.waitFor(() -> MessageCenter.getInstance().isDeviceConnected(), 5000);
        return live;
    }

    /** Clicks a view and builds the screen it starts. */
    public static <A extends Activity> ActivityController<A> open(Activity from, int viewId, Class<A> screen) {
        from.findViewById(viewId).performClick();
        return next(from, screen);
    }

    /** Builds the screen the activity started last, with the intent it sent. */
    public static <A extends Activity> ActivityController<A> next(Activity from, Class<A> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails at once, naming the expected class, if the click started another screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built from the sent intent, so its extras reach the new screen.
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** The system hands a TextureView its surface once the window is drawn (Robolectric never does). */
    public static void giveSurface(TextureView view) {
        SurfaceTexture texture = new SurfaceTexture(false);
        view.setSurfaceTexture(texture);
        // The listener is called by hand with a 1080 by 607 size.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1080, 607);
    }

    /** The title bar's right button. */
    public static View rightButton(Activity activity) {
        // Child 2 of the title bar is taken to be its right button.
        return ((ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(2);
    }

    /** The cell's view after a layout pass, or null when the grid has no such row. */
    public static View cell(RecyclerView grid, int position) {
        // Measuring and laying out at the grid's current size makes RecyclerView bind holders for
        // items that arrived since the last pass.
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        // Only positions inside the laid-out area have a holder.
        return holder == null ? null : holder.itemView;
    }

    /** Whether the view shows a picture loaded by Glide (not the placeholder or error picture). */
    public static boolean hasPicture(ImageView view) {
        Drawable image = view.getDrawable();
        // The placeholder can be a BitmapDrawable too; the resource id it was made from tells the
        // two apart.
        return image instanceof BitmapDrawable && shadowOf(image).getCreatedFromResId() != R.drawable.ic_pic_defult;
    }
}
