/*
 * Fills the three views of one kid grid cell in a KidSelection.KidViewHolder: the name label, the
 * photo and the selection marker, each looked up by id in the item's root view. unbind clears them
 * again and throws if called a second time. The holder's constructor hands itself and its item
 * view to ButterKnife.bind.
 */
package com.cybemex.gizmoguard.flow.register_kid_device.flowCards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class KidSelection$KidViewHolder_ViewBinding implements Unbinder {
  public KidSelection.KidViewHolder target;

  @UiThread
  public KidSelection$KidViewHolder_ViewBinding(KidSelection.KidViewHolder target, View source) {
    this.target = target;

    target.name = ViewFinder.findRequiredViewAsType(source, R.id.kid_item_name, "field 'name'", TextView.class);
    target.photo = ViewFinder.findRequiredViewAsType(source, R.id.kid_item_photo, "field 'photo'", ImageView.class);
    // The marker is kept as a plain View, since the adapter only toggles its visibility.
    target.selectedView = ViewFinder.findRequiredView(source, R.id.kid_item_selected, "field 'selectedView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KidSelection.KidViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.photo = null;
    target.selectedView = null;
  }
}
