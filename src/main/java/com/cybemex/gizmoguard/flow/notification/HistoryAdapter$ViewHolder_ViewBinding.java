/*
 * Connects each view field of a HistoryAdapter.ViewHolder to its view in an inflated row layout,
 * and later disconnects them. The constructor looks up each view by id inside source and stores it
 * on the holder. Every lookup is required except declineInvite, which is optional and may stay
 * null. unbind sets every field back to null and clears target, so it can run only once per
 * binding.
 */
package com.cybemex.gizmoguard.flow.notification;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  public HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.header = ViewFinder.findRequiredViewAsType(source, R.id.history_header, "field 'header'", TextView.class);
    target.icon = ViewFinder.findRequiredViewAsType(source, R.id.history_data_image, "field 'icon'", ImageView.class);
    target.label = ViewFinder.findRequiredViewAsType(source, R.id.history_data_label, "field 'label'", TextView.class);
    target.dataLayout = ViewFinder.findRequiredView(source, R.id.history_data_layout, "field 'dataLayout'");
    target.timeStamp = ViewFinder.findRequiredViewAsType(source, R.id.history_data_timestamp, "field 'timeStamp'", TextView.class);
    target.buttonLayout = ViewFinder.findRequiredView(source, R.id.history_button_layout, "field 'buttonLayout'");
    target.acceptInvite = ViewFinder.findRequiredViewAsType(source, R.id.history_positive_btn, "field 'acceptInvite'", Button.class);
    // This is the only optional lookup, so the layout may leave out the decline button and the
    // holder then keeps null in declineInvite.
    target.declineInvite = ViewFinder.findOptionalViewAsType(source, R.id.history_negative_btn, "field 'declineInvite'", Button.class);
    target.llHeader = ViewFinder.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.separatorItemHeader = ViewFinder.findRequiredView(source, R.id.separator_item, "field 'separatorItemHeader'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.icon = null;
    target.label = null;
    target.dataLayout = null;
    target.timeStamp = null;
    target.buttonLayout = null;
    target.acceptInvite = null;
    target.declineInvite = null;
    target.llHeader = null;
    target.separatorItemHeader = null;
  }
}
