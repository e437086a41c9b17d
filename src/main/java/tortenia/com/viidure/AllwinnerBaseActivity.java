/*
 * Links each AllWinner screen to CameraManager's TCP notices for as long as the screen is in the
 * foreground. Notices that the SD card was removed or is full become toasts.
 */
package tortenia.com.viidure;

import com.aneka.gopluscampro.R;

import tortenia.com.geek.app.AppActivity;
import tortenia.com.viidure.camera.CameraManager;

/**
 * Base of the AllWinner camera screens: while a screen is in front it hears the camera's TCP
 * notices and tells the user when the SD card is removed or full.
 */
public abstract class AllwinnerBaseActivity extends AppActivity implements CameraManager.TcpListener {

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and removing in onPause means a screen covered by another gets
        // no notices.
        CameraManager.registerTcp(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CameraManager.unregisterTcp(this);
    }

    @Override
    public void onCameraTFCardBeenUnPlug() {
        toast(R.string.please_insert_the_memory_card);
    }

    /**
     * Card inserted, connection changes and errors do nothing here; subclasses override them as
     * they need.
     */
    @Override
    public void onCameraTFCardBeenPlug() {
    }

    @Override
    public void onCameraTFCardFull() {
        toast(R.string.tcp_info_camera_tf_card_full_remind);
    }

    @Override
    public void onConnectionStatusChanged(boolean isConnected) {
    }

    @Override
    public void onError(String error) {
    }
}
