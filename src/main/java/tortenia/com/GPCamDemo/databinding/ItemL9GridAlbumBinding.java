/*
 * Holds typed references to the item_l9_grid_album layout: one image and two text views under a
 * ConstraintLayout root. Both inflate overloads build the view tree and end in bind, which can
 * also take an existing view. bind looks up each required child by id and creates the holder only
 * when all three are found; otherwise it throws, naming the first id that failed.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

public final class ItemL9GridAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFilePhoto;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvFilePhotoSize;

  private ItemL9GridAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFilePhoto, @NonNull TextView tvAlbumName,
      @NonNull TextView tvFilePhotoSize) {
    this.rootView = rootView;
    this.ivFilePhoto = ivFilePhoto;
    this.tvAlbumName = tvAlbumName;
    this.tvFilePhotoSize = tvFilePhotoSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemL9GridAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemL9GridAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be resolved against it. The false flag
    // stops the inflater from attaching, so the returned view is the item itself. Attaching is
    // done below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_l9_grid_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemL9GridAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below, with id still holding the id that failed.
    // Lookups run in field order, so if both text views were absent the message would name
    // tv_album_name.
    missingId: {
      id = R.id.iv_file_photo;
      ImageView ivFilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFilePhoto == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_file_photo_size;
      TextView tvFilePhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePhotoSize == null) {
        break missingId;
      }

      return new ItemL9GridAlbumBinding((ConstraintLayout) rootView, ivFilePhoto, tvAlbumName,
          tvFilePhotoSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
