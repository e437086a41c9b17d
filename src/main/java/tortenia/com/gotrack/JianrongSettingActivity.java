/*
 * Settings screen that titles itself and places a PrefsFragment into flContainer through the
 * platform fragment manager.
 */
package tortenia.com.gotrack;

import cn.com.syretix.gotrack.features.settings.PrefsFragment;

import com.aneka.gopluscampro.R;

import tortenia.com.GPCamDemo.databinding.JianRongStreamSettingActivityBinding;
import tortenia.com.geek.app.AppActivity;

public class JianrongSettingActivity extends AppActivity {
    private JianRongStreamSettingActivityBinding mBinding;
    private static final String PREFS_FRAGMENT_TAG = PrefsFragment.class.getName();

    @Override
    public Object setLayout() {
        mBinding=JianRongStreamSettingActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        setTitle(R.string.Setting);

        // Looking the fragment up by its tag first means that, if a recreated activity already has
        // the restored fragment, no second copy is added over it.
        if (getFragmentManager().findFragmentByTag(PREFS_FRAGMENT_TAG) == null) {
            PrefsFragment prefsFragment = new PrefsFragment();
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.flContainer, prefsFragment, PREFS_FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    protected void initListener() {

    }
}
