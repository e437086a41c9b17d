/*
 * Binds a RemoteMediaGridActivity to its layout: looks up its recycler view, bottom bar, three
 * action buttons, swipe-refresh layout and info text by id, wires the buttons' clicks to the
 * activity's handlers, and copies sixteen string resources into its fields. The constructor runs
 * the parent binding first, then fills this screen's fields. unbind reverses the work: it nulls
 * the view fields, detaches the click listeners through the kept button references, then lets the
 * parent clear its own bindings.
 */
package cn.com.syretix.gotrack.features.browser.remotegridview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.features.base.NavigationActivity_ViewBinding;

public class RemoteMediaGridActivity_ViewBinding extends NavigationActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity; set to null there, which marks the binding as
   * already cleared.
   */
  private RemoteMediaGridActivity target;

  /**
   * This field and the two below hold the select-all, download and delete buttons so unbind can
   * remove their listeners.
   */
  private View view2131296347;

  private View view2131296360;

  private View view2131296357;

  public RemoteMediaGridActivity_ViewBinding(RemoteMediaGridActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public RemoteMediaGridActivity_ViewBinding(final RemoteMediaGridActivity target, View source) {
    // The parent binding runs first, so navigation views are bound before this screen's views.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field text in the
    // message, if the id is absent or the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    view = Utils.findRequiredView(source, R.id.select_all_button, "field 'mSelectAllButton' and method 'clickedSelectAllButton'");
    target.mSelectAllButton = Utils.castView(view, R.id.select_all_button, "field 'mSelectAllButton'", ImageButton.class);
    view2131296347 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself, so a
    // fast double tap calls clickedSelectAllButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSelectAllButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_button, "field 'mDownloadButton' and method 'clickedDownloadButton'");
    target.mDownloadButton = Utils.castView(view, R.id.download_button, "field 'mDownloadButton'", ImageButton.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedDownloadButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'mDeleteButton' and method 'clickedDeleteButton'");
    target.mDeleteButton = Utils.castView(view, R.id.delete_button, "field 'mDeleteButton'", ImageButton.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedDeleteButton(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_text_View, "field 'infoTextView'", TextView.class);

    // The strings come from the source view's resources and are copied once, at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.detailDownloadAborted = res.getString(R.string.media_list_download_aborted);
    target.detailDownloadFailed = res.getString(R.string.media_list_download_failed);
    target.detailSelectOneFile = res.getString(R.string.media_list_select_one_file);
    target.titleDeletionConfirm = res.getString(R.string.media_browser_deletion_confirm_title);
    target.detailDeletionConfirm = res.getString(R.string.media_browser_deletion_confirm_detail);
    target.titleLocalOverwriteConfirm = res.getString(R.string.media_browser_local_file_overwrite_confirm_title);
    target.detailLocalOverwriteConfirm = res.getString(R.string.media_browser_local_file_overwrite_confirm_detail);
    target.titleLocalResumeConfirm = res.getString(R.string.media_browser_local_file_resume_confirm_title);
    target.detailLocalResumeConfirmFormat = res.getString(R.string.media_browser_local_file_resume_confirm_detail_format);
    target.detailPrepareToDownload = res.getString(R.string.media_list_prepare_to_download);
    target.detailCancelDownload = res.getString(R.string.media_list_cancel_download);
    target.detailDownload = res.getString(R.string.media_list_downloaded);
    target.titleExiting = res.getString(R.string.media_list_exiting);
    target.detailPrepareToDelete = res.getString(R.string.media_list_prepare_to_delete);
    target.detailDeleting = res.getString(R.string.media_list_deleting);
    target.detailDeleted = res.getString(R.string.media_list_deleted);
  }

  @Override
  public void unbind() {
    RemoteMediaGridActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBottomView = null;
    target.mSelectAllButton = null;
    target.mDownloadButton = null;
    target.mDeleteButton = null;
    target.mSwipeRefreshLayout = null;
    target.infoTextView = null;

    // The anonymous listeners capture the activity, so clearing them stops the buttons from
    // keeping it reachable after unbind.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    // The parent is cleared last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
