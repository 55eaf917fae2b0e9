/*
 * Binds an AvatarsHallAdapter row: the label TextView, the picture ImageView and the highlighter
 * view are stored in the holder's name, photo and highlighter fields. unbind nulls all three and
 * throws on a second call, because target is cleared first. The adapter dereferences all three
 * fields whenever it binds a row.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class AvatarsHallAdapter$AvatarViewHolder_ViewBinding implements Unbinder {
  public AvatarsHallAdapter.AvatarViewHolder target;

  @UiThread
  public AvatarsHallAdapter$AvatarViewHolder_ViewBinding(
      AvatarsHallAdapter.AvatarViewHolder target, View source) {
    this.target = target;

    target.name = ViewFinder.findRequiredViewAsType(source, R.id.itemLabel, "field 'name'", TextView.class);
    target.photo = ViewFinder.findRequiredViewAsType(source, R.id.itemPicture, "field 'photo'", ImageView.class);
    target.highlighter = ViewFinder.findRequiredView(source, R.id.itemHighlighter, "field 'highlighter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarsHallAdapter.AvatarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.photo = null;
    target.highlighter = null;
  }
}
