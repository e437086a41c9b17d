/*
 * Connects LocalMediaGridActivity's annotated fields to its layout. It looks up the recycler view,
 * the bottom bar and the two buttons in the given root view, loads the three dialog strings from
 * resources, and wires the buttons to clickedSelectAllButton and clickedDeleteButton. unbind
 * undoes this and then lets the NavigationActivity binding clear its own fields.
 */
package cn.com.syretix.gotrack.features.browser.localgridview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.features.base.NavigationActivity_ViewBinding;

public class LocalMediaGridActivity_ViewBinding extends NavigationActivity_ViewBinding {
  private LocalMediaGridActivity target;

  private View view7f0a0081;

  private View view7f0a0067;

  public LocalMediaGridActivity_ViewBinding(LocalMediaGridActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public LocalMediaGridActivity_ViewBinding(final LocalMediaGridActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is missing from the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    view = Utils.findRequiredView(source, R.id.select_all_button, "field 'mSelectAllButton' and method 'clickedSelectAllButton'");
    target.mSelectAllButton = Utils.castView(view, R.id.select_all_button, "field 'mSelectAllButton'", ImageButton.class);
    // The button is kept so that unbind can detach its listener.
    view7f0a0081 = view;
    // The debouncing listener ignores a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSelectAllButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'mDeleteButton' and method 'clickedDeleteButton'");
    target.mDeleteButton = Utils.castView(view, R.id.delete_button, "field 'mDeleteButton'", ImageButton.class);
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedDeleteButton(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.detailSelectOneFile = res.getString(R.string.media_list_select_one_file);
    target.titleDeletionConfirm = res.getString(R.string.media_browser_deletion_confirm_title);
    target.detailDeletionConfirm = res.getString(R.string.media_browser_deletion_confirm_detail);
  }

  @Override
  public void unbind() {
    LocalMediaGridActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBottomView = null;
    target.mSelectAllButton = null;
    target.mDeleteButton = null;

    view7f0a0081.setOnClickListener(null);
    view7f0a0081 = null;
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;

    super.unbind();
  }
}
