/*
 * Supplies each string of the list as the text of one item_dlg_param row, filling its tv_content
 * view in the quick adapter's convert callback.
 */
package tortenia.com.viidure.adapter;

import com.aneka.gopluscampro.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DlgParamAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DlgParamAdapter(List<String> data) {
        super(R.layout.item_dlg_param, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
