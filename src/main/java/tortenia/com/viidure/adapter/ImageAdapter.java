/*
 * Feeds a ViewPager2 one page per image path and loads each file into the page's image view with
 * Glide.
 */
package tortenia.com.viidure.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.databinding.VppageImgAdapterBinding;

import java.util.List;

/**
 * ViewPager2 pages over local image paths, one full image per page.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    /**
     * The caller's list is kept as passed; after changing it, the caller must notify the adapter.
     */
    private final List<String> mData;

    public ImageAdapter(List<String> data) {
        mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the page view itself.
        return new ViewHolder(VppageImgAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide.with(itemView) ties the load to the view's lifetime, and loading into a reused
        // view replaces its earlier request; a path that fails to load shows ic_pic_defult.
        Glide.with(holder.itemView).load(mData.get(position)).error(R.drawable.ic_pic_defult).into(holder.binding.ivImg);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final VppageImgAdapterBinding binding;

        ViewHolder(VppageImgAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
