/*
 * Binds a list of BLE devices to rows that each show a device name, with a check mark on one
 * selected row. The selection is stored as a list index. updateSelectPosition changes that index
 * and redraws every row, and convert compares each item's index with it.
 */
package tortenia.com.GPCamDemo;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.clj.fastble.data.BleDevice;
import com.elvishew.xlog.XLog;

import java.util.List;

public class BleDeviceAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {

    /**
     * -1 means no row is selected, because no list index can match it.
     */
    private int mSelectPosition = -1;

    public BleDeviceAdapter(int layoutResId, List<BleDevice> data) {
        super(layoutResId, data);
    }

    public void setDiffNewData(DiffUtil.ItemCallback<BleDevice> diffCallback, List<BleDevice> newData) {
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDevice item) {
        // An empty name clears the text view, so a recycled row does not keep an earlier
        // device's name.
        XLog.i("update bleDevice:" + item.getName());
        // A row with no name gets empty text, so a recycled row does not keep an earlier device's
        // name.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_ble_name, item.getName());
        } else {
            helper.setText(R.id.tv_ble_name, "");
        }
        // indexOf returns the first item equal to this one, so when entries are duplicated only
        // the first can show as selected.
        if (getData().indexOf(item) == mSelectPosition) {
            helper.getView(R.id.iv_ble_checked).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_ble_checked).setVisibility(View.GONE);
        }
    }

    public void updateSelectPosition(int position) {
        this.mSelectPosition = position;
        // A full refresh is used because both the old and the new selected rows have to redraw.
        notifyDataSetChanged();
    }
}
