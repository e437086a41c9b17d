/*
 * Shows the phone's local clock, updated every half second, and on a button press sends that time
 * to a connected device as a six-byte calibration message. A Timer thread drives the display
 * through MainThread, and the reply arrives through the event bus that onCreate registers with.
 * Pressing the button disables it and shows a confirmation message with a progress bar. A bus
 * message with id 5 then shows completion and enables the button again.
 */
package cn.com.syretix.gotrack.features.timecalibration;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.eventbus.BusProvider;
import cn.com.syretix.gotrack.features.base.NavigationActivity;
import cn.com.syretix.gotrack.features.comm.MessageCenter;
import cn.com.syretix.gotrack.features.comm.TCPMessage;
import cn.com.syretix.gotrack.features.common.MainThread;

import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TimeCalibrationActivity extends NavigationActivity {

    @BindView(R.id.time_textView)
    TextView mTimeTextView;

    @BindView(R.id.info_textView)
    TextView mInfoTextView;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.calibrate_button)
    Button mCalibrateButton;

    /**
     * Filled from string resources by ButterKnife.bind in onCreate, so they can be read only after
     * that call.
     */
    @BindString(R.string.time_calibration_confirmation) String strTimeCalibrationConfirmation;
    @BindString(R.string.time_calibration_completion) String strTimeCalibrationCompletion;

    @BindString(R.string.device_disconnected) String strDeviceIsDisconnected;
    @BindString(R.string.device_is_busy) String strDeviceIsBusy;

    /**
     * Created in onCreate with no delay and a 500 ms period, and cancelled in onDestroy so its
     * thread stops posting updates to a finished activity.
     */
    private Timer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_calibration);

        ButterKnife.bind(this);

        configNavigationBar();

        // Registration here and unregistration in onDestroy bound the time in which
        // onReceiveMessage can be called. It comes after ButterKnife.bind, so the views that
        // handler touches are already set.
        BusProvider.getBus().register(this);

        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so the view update is handed to
                // the main thread, where Android requires view changes to happen.
                MainThread.post(new Runnable() {

                    @Override
                    public void run() {
                        updateTimeTextView();
                    }
                });
            }
        }, 0, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
        BusProvider.getBus().unregister(this);
    }

    private void configNavigationBar() {
        mNavigationTitle.setText(R.string.navigation_title_time_calibration);

        mNavigationLeftButton.setImageResource(R.drawable.selector_back);
        mNavigationLeftButton.setVisibility(View.VISIBLE);
        mNavigationLeftButton.setOnClickListener(leftButtonClickListener);
    }

    private final View.OnClickListener leftButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TimeCalibrationActivity.this.finish();
        }
    };

    private void updateTimeTextView() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to show months 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        // Zero-padded fields give text of a fixed width; for example, hour 9, minute 5 and second
        // 3 show as 09:05:03.
        String strTime = String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
        mTimeTextView.setText(strTime);
    }

    @OnClick(R.id.calibrate_button)
    public void calibrate() {
        // Without a connection nothing is sent, and the button and info text stay as they were.
        if (!MessageCenter.getInstance().isDeviceConnected()) {
            Toast.makeText(this, strDeviceIsDisconnected, Toast.LENGTH_SHORT).show();
            return;
        }

        Calendar calendar = Calendar.getInstance();

        // Only the offset from 2000 is sent, so a year 25 past 2000 goes out as 25 and fits in one
        // byte. Every other field is at most 59 and fits as well.
        int year = calendar.get(Calendar.YEAR) - 2000; // 以2000年为基准
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH); // 对应 Date 中的日期（1-31）
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY); // 24小时制
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        // Byte order is year offset, month, day, hour, minute, second.
        byte messageData[] = new byte[6];
        messageData[0] = (byte) year;
        messageData[1] = (byte) month;
        messageData[2] = (byte) dayOfMonth;
        messageData[3] = (byte) hourOfDay;
        messageData[4] = (byte) minute;
        messageData[5] = (byte) second;

        // Id 5 is the same id that onReceiveMessage waits for to report completion.
        MessageCenter.getInstance().sendMessageTimeCalibration((byte) 5, messageData);

        mInfoTextView.setText(strTimeCalibrationConfirmation);
        mInfoTextView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);

        // Stays disabled until a bus message with id 5 arrives, which blocks further presses while
        // a calibration is pending.
        mCalibrateButton.setEnabled(false);
    }

    /**
     * Called by the Otto bus for each posted TCPMessage while this activity is registered.
     * Messages with any other id are ignored.
     */
    @Subscribe
    public void onReceiveMessage(TCPMessage message) {
        if (message.getMessageId() == 5) {
            mInfoTextView.setText(strTimeCalibrationCompletion);
            mProgressBar.setVisibility(View.INVISIBLE);

            mCalibrateButton.setEnabled(true);
        }
    }
}
