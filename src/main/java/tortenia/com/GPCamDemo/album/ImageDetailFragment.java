/*
 * Pager page built through newInstance, which puts the path into the arguments so it survives the
 * system recreating the fragment. onCreateView reads it back and has Glide load it into the image,
 * with a placeholder drawable if loading fails.
 */
package tortenia.com.GPCamDemo.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.databinding.FragmentImageDetailBinding;

/**
 * One page of the photo pager: shows the image at the given path (a downloaded file or the
 * camera thumbnail).
 */
public class ImageDetailFragment extends Fragment {

    private static final String ARG_PATH = "path";

    public static ImageDetailFragment newInstance(String path) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentImageDetailBinding binding = FragmentImageDetailBinding.inflate(inflater, container, false);
        // Without arguments the path is null, and Glide then shows the error drawable.
        String path = getArguments() == null ? null : getArguments().getString(ARG_PATH);
        // Glide.with(this) ties the load to this fragment's lifecycle, so it stops when the
        // fragment is destroyed.
        Glide.with(this).load(path).error(R.drawable.ic_pic_defult).into(binding.image);
        return binding.getRoot();
    }
}
