/*
 * Shows a hint screen whose button opens the system Wi-Fi settings and then finishes this
 * activity, so going back from settings does not return to the hint.
 */
package tortenia.com.geek.ui;

import android.content.Intent;
import android.provider.Settings;

import tortenia.com.GPCamDemo.databinding.WifiHintActivityBinding;
import tortenia.com.geek.app.AppActivity;

public class WifiHintActivity extends AppActivity {

    private WifiHintActivityBinding mBinding;

    @Override
    public Object setLayout() {
        mBinding = WifiHintActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        mBinding.tvGoConnectWifi.setOnClickListener(v->{
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
            finish();
        });
    }

}
