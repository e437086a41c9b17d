/*
 * Flattens the parsed menu into one list of rows: a title row for each category, followed by one
 * row for each of its settings with the name of its default value and, when it has several values,
 * all of their names joined. initView binds that list to a RecyclerView and styles category rows
 * apart from setting rows. The rows are built once in initData and never change.
 */
package tortenia.com.GPCamDemo;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tortenia.com.GPCamDemo.databinding.ActSettingsBinding;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.GPCamLib.GPXMLParse;
import tortenia.com.geek.app.AppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * GP camera settings as the camera's Menu.xml describes them: each category, then its settings
 * with their values. The SDK has no call to change a setting, so the list is read only.
 */
public class SettingActivity extends AppActivity {

    private ActSettingsBinding mBinding;
    private final List<Row> mRows = new ArrayList<>();

    /** A category title (value and subtitle null) or a setting. */
    private static class Row {
        final String title;
        final String value;
        final String subTitle;

        Row(String title, String value, String subTitle) {
            this.title = title;
            this.value = value;
            this.subTitle = subTitle;
        }
    }

    @Override
    public Object setLayout() {
        // The binding is created here, and initView and initListener use the same instance.
        mBinding = ActSettingsBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        // The live view decided which menu is in use: the camera's Menu.xml or the bundled default.
        GPXMLParse parse = new GPXMLParse();
        ArrayList<GPXMLParse.GPXMLCategory> categories = new ArrayList<>();
        // The list starts empty, so when the default menu is in use only the default file is read.
        if (!CamWrapper.bIsDefault) {
            categories = parse.GetGPXMLInfo(CamWrapper.CamDefaultFolderName + "/Menu.xml");
        }
        // Also catches a camera menu that parsed to no categories, so an empty or unreadable
        // Menu.xml still shows the default menu.
        if (categories.isEmpty()) {
            categories = parse.GetGPXMLInfo(CamWrapper.CamDefaultFolderName + "/Default_Menu.xml");
        }
        for (GPXMLParse.GPXMLCategory category : categories) {
            mRows.add(new Row(category.strXMLCategoryName, null, null));
            for (GPXMLParse.GPXMLSetting setting : category.aryListGPXMLSettings) {
                String defaultName = "";
                List<String> names = new ArrayList<>();
                for (GPXMLParse.GPXMLValue value : setting.aryListGPXMLValues) {
                    names.add(value.strXMLValueName);
                    // Compared as numbers; if several values match, the last one wins, and if none
                    // match, the default name stays empty.
                    if (sameId(value.strXMLValueID, setting.strXMLSettingDefaultValue)) {
                        defaultName = value.strXMLValueName;
                    }
                }
                // A setting with a single value (such as the firmware version) shows that value.
                if (names.size() == 1) {
                    defaultName = names.get(0);
                }
                mRows.add(new Row(setting.strXMLSettingName, defaultName,
                        names.size() > 1 ? TextUtils.join(" / ", names) : ""));
            }
        }
    }

    /** Menu IDs are numbers written as hex or decimal, e.g. "0x01" and "1" are the same. */
    private static boolean sameId(String a, String b) {
        try {
            // Long.decode also reads "#10" and "010" (octal, so 8); null or unparsable text throws
            // and counts as no match.
            return Long.decode(a).longValue() == Long.decode(b).longValue();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void initView() {
        mBinding.tvTitle.setText(R.string.Setting);
        mBinding.imgbtnMenu.setVisibility(View.GONE);
        mBinding.rvSettings.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvSettings.setAdapter(new BaseQuickAdapter<Row, BaseViewHolder>(R.layout.item_setting, mRows) {
            @Override
            protected void convert(BaseViewHolder holder, Row item) {
                // value is null only for category rows; setting rows always get a string, possibly
                // empty.
                boolean isCategory = item.value == null;
                holder.setText(R.id.tv_title, item.title);
                holder.setTextColorRes(R.id.tv_title, isCategory ? R.color.color_main : R.color.text_black_3d);
                holder.setText(R.id.tv_value, isCategory ? "" : item.value);
                holder.setText(R.id.tv_subtitle, isCategory ? "" : item.subTitle);
                // Category rows and settings with one value show no subtitle line at all.
                holder.setGone(R.id.tv_subtitle, isCategory || TextUtils.isEmpty(item.subTitle));
                // Rows open nothing, so the arrow is hidden on every row.
                holder.setGone(R.id.iv_right, true);
            }
        });
    }

    @Override
    protected void initListener() {
        mBinding.ivBack.setOnClickListener(v -> finish());
    }
}
