/*
 * Shows a list of cameras, one row per map in datas, with the value under "cameraid" as the name,
 * the value under "camera_mac" as the ID, and a fixed red label. A tap on a row goes to the
 * OnItemClickListener given to the constructor, along with the row's position. The list is
 * replaced through setDatas, and the adapter does not refresh itself afterwards.
 */
package tortenia.com.GPCamDemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import tortenia.com.GPCamDemo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConnectWifiAdapter extends RecyclerView.Adapter<ConnectWifiAdapter.ViewHolder> {

    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Each row map must hold String values under "cameraid" and "camera_mac"; onBindViewHolder
     * casts them directly, so any other value type throws ClassCastException.
     */
    List<Map<String, Object>>datas = new ArrayList<>();

    public ConnectWifiAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only swaps the reference. No notify call is made here, so the RecyclerView keeps showing the
     * old rows until a notify method runs.
     */
    public void setDatas(List<Map<String, Object>> datas) {
        this.datas = datas;
    }

    public List<Map<String, Object>> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.connect_wifi_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A missing key yields null, which setText accepts, so the row still binds with that field
        // empty.
        holder.searchDevName.setText((String) datas.get(position).get("cameraid"));
        holder.searchDevID.setText((String) datas.get(position).get("camera_mac"));
        //绑定点击事件,给fragment使用
            holder.showTv.setTextColor(context.getResources().getColor(R.color.Red));
            holder.showTv.setText("立即连接");
            // The listener captures the position passed to this bind. If rows move without a
            // rebind, the reported index can be out of date.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position,v);
                }
            });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView searchDevName;
        TextView searchDevID;
        TextView showTv;
        LinearLayout ll_item;
        public ViewHolder(@NonNull View view) {
            super(view);
            searchDevName = view.findViewById(R.id.searchDevName);
            searchDevID = view.findViewById(R.id.searchDevID);
            showTv = view.findViewById(R.id.showTv);
            ll_item = view.findViewById(R.id.ll_item);
        }
    }
    /**
     * Receives the adapter position and the clicked row view; the adapter does not interpret the
     * click itself.
     */
    public interface OnItemClickListener{
        void onClick(final int position, View view);
    }
}
