/*
 * Extends the grid binding with the video screen's three strings. It adds no views or listeners,
 * so the inherited unbind is enough.
 */
package cn.com.syretix.gotrack.features.browser.remotegridview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import cn.com.syretix.gotrack.R;

public class RemoteVideoGridActivity_ViewBinding extends RemoteMediaGridActivity_ViewBinding {
  public RemoteVideoGridActivity_ViewBinding(RemoteVideoGridActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoteVideoGridActivity_ViewBinding(RemoteVideoGridActivity target, View source) {
    // The parent binding runs first, binding the shared views and strings, and then the
    // video-specific texts are set.
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.titleConnectionFailed = res.getString(R.string.media_list_connection_failed_title);
    target.detailConnectionFailed = res.getString(R.string.media_list_connection_failed_detail);
    target.titleFetchVideoList = res.getString(R.string.media_list_fetching_video_list);
  }
}
