/*
 * Binds RecordHashMap entries to grid cells. Each cell shows a thumbnail, a formatted time, a
 * readable size and a downloaded marker. One position, viewPosition, gets a highlighted border,
 * and setViewPosition moves that highlight and redraws the list. Thumbnails are looked up by file
 * name in the camera thumbnail folder, and a default drawable is used when no thumbnail exists.
 * Clicks are passed on with their position to the OnItemClickListener.
 */
package tortenia.com.GPCamDemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

public class FileVideoAdapter extends RecyclerView.Adapter<FileVideoAdapter.ViewHolder> {

    Context mContext;
    /**
     * Index of the highlighted cell. It starts at 0, so the first cell is highlighted until
     * setViewPosition is called.
     */
    int viewPosition;
    Boolean isVideo;
    OnItemClickListener onItemClickListener;
    ArrayList<RecordHashMap> datas ;

    public FileVideoAdapter(Context mContext, ArrayList<RecordHashMap> datas, boolean isVideo, OnItemClickListener onItemClickListener) {
        this.datas = new ArrayList<>();
        // The adapter keeps the caller's list object itself, so later changes to that list appear
        // after a notify.
        this.datas = datas;
        this.mContext = mContext;
        this.isVideo = isVideo;
        this.onItemClickListener = onItemClickListener;

    }

    public ArrayList<RecordHashMap>  getDatas() {
        return datas;
    }

    /**
     * Rebinds every visible cell so the old cell loses its border and the new one gains it.
     */
    public void setViewPosition(int viewPosition) {
        this.viewPosition = viewPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flie_video, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecordHashMap map = datas.get(position);
        String info = map.getFileName();
        // For a file named NAME, the thumbnail path is CamDefaultFolderNameThumbnail +
        // "/Thumbnail_NAME".
        String path = CamWrapper.CamDefaultFolderNameThumbnail + "/" + "Thumbnail_" + info;// Thumbnail_+文件名
        File file = new File(CamWrapper.saveFileToDevicePath + "/");
        // The white border is set first because holders are recycled. Without this reset, a reused
        // holder would keep the highlight from an earlier position.
        holder.iv_video.setBackgroundResource(R.drawable.rectangle_border_white);
        if (viewPosition==position){
            holder.iv_video.setBackgroundResource(R.drawable.rectangle_border);
        }

        // "FileSize" must be stored as a Long. A null value fails on unboxing, and an Integer
        // fails on the cast.
        long filesize = (long) datas.get(position).get("FileSize");
        String filetime = (String) datas.get(position).get("FileTime");
        // Needs at least 10 characters, or substring throws. Positions 0-1, 2-3 and 4-5 are joined
        // with slashes and 6-7 and 8-9 with a colon, so "ABCDEFGHIJ" becomes "AB/CD/EF GH:IJ".
        String date = filetime.substring(0, 2) + "/" + filetime.substring(2, 4) + "/" + filetime.substring(4, 6) + " " + filetime.substring(6, 8) + ":" + filetime.substring(8, 10);
        holder.tv_time.setText(date);
        holder.tv_size.setText(StringUtils.getMemorySize(filesize));
        // Glide loads the thumbnail file if it exists on disk. Otherwise it loads the placeholder
        // drawable into the same ImageView.
        Glide.with(mContext).load(!new File(path).exists() ? R.drawable.ic_pic_defult : path).into(holder.iv_video);

        //绑定点击事件,给fragment使用
        holder.fl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position, v);
            }
        });
        // Both branches set visibility explicitly, so a recycled holder never keeps the marker
        // from another record.
        if (map.isDownloaded()){
            holder.tv_download_status.setVisibility(View.VISIBLE);
        }else {
            holder.tv_download_status.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fl_item;
        ImageView iv_video;
        TextView tv_time,tv_size,tv_download_status;


        public ViewHolder(@NonNull View view) {
            super(view);
            tv_download_status = view.findViewById(R.id.tvDownloadStatus);
            tv_size = view.findViewById(R.id.tv_size);
            tv_time = view.findViewById(R.id.tv_time);
            iv_video = view.findViewById(R.id.iv_video);
            fl_item = view.findViewById(R.id.fl_item);
        }
    }




    public interface OnItemClickListener {
        void onClick(final int position, View view);
    }
    /**
     * A callback shape that hands over a SurfaceView; nothing in this adapter calls it.
     */
    public interface OnSurfaceViewClickListener {
        void onSurfaceViewClick(SurfaceView view);
    }
}
