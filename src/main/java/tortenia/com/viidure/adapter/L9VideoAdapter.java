/*
 * Binds camera file entries to rows that show the file size, a reformatted time and a thumbnail
 * fetched from the camera's command host and port. A border marks the entry whose name equals
 * fileName.
 */
package tortenia.com.viidure.adapter;

import android.widget.ImageView;

import com.aneka.gopluscampro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.utils.StringUtils;
import tortenia.com.viidure.model.CameraFileModel;
import tortenia.com.viidure.network.HttpRequestUtil;

import java.util.List;
import java.util.Objects;

public class L9VideoAdapter extends BaseQuickAdapter<CameraFileModel, BaseViewHolder> {
    public String fileName;

    public L9VideoAdapter(int layoutResId, List<CameraFileModel> data, String fileName) {
        super(layoutResId, data);
        this.fileName = fileName;
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraFileModel item) {
        helper.setText(R.id.tv_size, StringUtils.getMemorySize(item.size));
        String createtimestr = item.createtimestr;
        // Times longer than 13 characters are cut to their first ten and punctuated, so
        // "11223344556677" becomes "11/22/33 44:55"; shorter strings are shown as they are.
        if (createtimestr.length() > 13) {
            createtimestr = createtimestr.substring(0, 2) + "/" + createtimestr.substring(2, 4) + "/" + createtimestr.substring(4, 6) + " " + createtimestr.substring(6, 8) + ":" + createtimestr.substring(8, 10);
        }

        helper.setText(R.id.tv_time, createtimestr);
        String url = "http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT;

        Glide.with((ImageView) helper.getView(R.id.iv_video)).load(HttpRequestUtil.getThumbnail(url, item.name)).into((ImageView) helper.getView(R.id.iv_video));

        // Objects.equals does not throw on a null fileName; such a value matches no entry, so
        // every row gets the white border.
        helper.getView(R.id.iv_video).setBackgroundResource(Objects.equals(fileName, item.name) ? R.drawable.rectangle_border : R.drawable.rectangle_border_white);
    }
}
