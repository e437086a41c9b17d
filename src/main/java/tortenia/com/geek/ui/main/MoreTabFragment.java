/*
 * Settings tab: it shows the app version and opens help, privacy and service agreement pages
 * through MenuHelepActivity, picking the page with a "type" extra (help 110, privacy 0, service
 * agreement 1). A support item sends an email instead.
 */
package tortenia.com.geek.ui.main;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;

import tortenia.com.GPCamDemo.databinding.MoreTabFragmentBinding;
import tortenia.com.GPCamDemo.mine.MenuHelepActivity;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.app.TitleBarFragment;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.geek.utils.EmailUtil;

/**
 * describe:设置
 */
public final class MoreTabFragment extends TitleBarFragment<MainActivity> {
    private MoreTabFragmentBinding mBinding;
    public static MoreTabFragment newInstance() {
        return new MoreTabFragment();
    }
    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // Relies on mBinding created in setLayout; the version name comes from the installed
        // package.
        mBinding.svVersion.setRightTitle(AppUtils.getAppVersionName());
    }

    /**
     * 返回当前工程使用的界面布局
     */
    @Override
    protected Object setLayout() {
        mBinding = MoreTabFragmentBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initListener() {
        mBinding.svHelp.setItemClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(getAttachActivity(), MenuHelepActivity.class);
            intent.putExtra("type", 110);
            startActivity(intent);
        });
        mBinding.svSupport.setItemClickListener(view -> {
            // Disabled for 1 s so repeated taps do not fire several email intents.
            view.setEnabled(false);
            postDelayed(()-> view.setEnabled(true), 1000);
            // The cast requires the attached activity to be an AppActivity; otherwise a
            // ClassCastException is thrown.
            EmailUtil.sendEmail((AppActivity) getAttachActivity());
        });
        mBinding.svPrivacy.setItemClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(getAttachActivity(), MenuHelepActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        });
        mBinding.svServiceAgr.setItemClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(getAttachActivity(), MenuHelepActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
    }

    /**
     * Opts in to the base fragment's status bar handling.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }
}
