/*
 * Extends the grid binding with the photo screen's three strings. It adds no views or listeners,
 * so the inherited unbind covers everything it sets.
 */
package cn.com.syretix.gotrack.features.browser.remotegridview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import cn.com.syretix.gotrack.R;

public class RemotePhotoGridActivity_ViewBinding extends RemoteMediaGridActivity_ViewBinding {
  public RemotePhotoGridActivity_ViewBinding(RemotePhotoGridActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemotePhotoGridActivity_ViewBinding(RemotePhotoGridActivity target, View source) {
    // The parent binding runs first, binding the shared views and strings, and then the
    // photo-specific texts are filled.
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.titleConnectionFailed = res.getString(R.string.media_list_connection_failed_title);
    target.detailConnectionFailed = res.getString(R.string.media_list_connection_failed_detail);
    target.titleFetchVideoList = res.getString(R.string.media_list_fetching_photo_list);
  }
}
