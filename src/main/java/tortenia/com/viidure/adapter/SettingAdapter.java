/*
 * Fills each item_setting row from a SettingItemModel: title and optional subtitle first, then the
 * model's type decides which of the switch, the value text and the right arrow are visible. Any
 * value shown is the option label at selectIndex, passed through CameraManager.mapParamName, while
 * the switch is driven by the numeric value at that position instead.
 */
package tortenia.com.viidure.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aneka.gopluscampro.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.switchmaterial.SwitchMaterial;

import tortenia.com.viidure.camera.CameraManager;

import java.util.List;

public class SettingAdapter extends BaseQuickAdapter<SettingItemModel, BaseViewHolder> {
    public SettingAdapter(List<SettingItemModel> data) {
        super(R.layout.item_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingItemModel item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView subTitle = helper.getView(R.id.tv_subtitle);
        SwitchMaterial switchCompat = helper.getView(R.id.sw_switch);
        ImageView rightImage = helper.getView(R.id.iv_right);
        TextView value = helper.getView(R.id.tv_value);

        title.setText(item.title);
        subTitle.setText(item.subTitle);

        // An empty subtitle collapses its view so the title row takes the space.
        subTitle.setVisibility(item.subTitle.isEmpty() ? View.GONE : View.VISIBLE);

        /*
        "01: switch"
        "02: link"
        "03: link,content"
        "04: content"
        * */
        switch (item.type) {
            case 1: // Switch
                value.setVisibility(View.INVISIBLE);
                rightImage.setVisibility(View.INVISIBLE);
                switchCompat.setVisibility(View.VISIBLE);
                // The switch reads the numeric value, not the label: with index {0, 1} and
                // selectIndex 1 it shows as checked, with selectIndex 0 as unchecked.
                switchCompat.setChecked(item.index[item.selectIndex] == 1);
                break;
            // Link and link-content rows bind identically here: visible value text and arrow,
            // hidden switch.
            case 2: // Link
                value.setVisibility(View.VISIBLE);
                rightImage.setVisibility(View.VISIBLE);
                switchCompat.setVisibility(View.INVISIBLE);
                value.setText(CameraManager.mapParamName(item.items[item.selectIndex]));
                break;
            case 3: {// Link, content
                rightImage.setVisibility(View.VISIBLE);
                value.setVisibility(View.VISIBLE);
                switchCompat.setVisibility(View.INVISIBLE);
                value.setText(CameraManager.mapParamName(item.items[item.selectIndex]));
                break;
            }
            // A type outside 1 to 4 changes no visibility, so a recycled row keeps whatever its
            // previous binding left.
            case 4: // Content
                rightImage.setVisibility(View.INVISIBLE);
                value.setVisibility(View.VISIBLE);
                value.setText(CameraManager.mapParamName(item.items[item.selectIndex]));
                switchCompat.setVisibility(View.INVISIBLE);
                break;
        }

    }
}
