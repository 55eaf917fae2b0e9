/*
 * Binds the image row holder. The base binding's constructor runs first and fills title, then this
 * constructor fills image from the same source view. unbind works in reverse: it clears image,
 * then super.unbind clears title. Each class keeps its own target, so each checks separately for a
 * repeated call.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings;

import android.view.View;

import androidx.annotation.UiThread;

import com.cybemex.gizmopal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ViewFinder;

public class SettingAdapter$ImageViewHolder_ViewBinding extends SettingAdapter$ViewHolder_ViewBinding {
  public SettingAdapter$ImageViewHolder target;

  @UiThread
  public SettingAdapter$ImageViewHolder_ViewBinding(SettingAdapter$ImageViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.image = ViewFinder.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    SettingAdapter$ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    super.unbind();
  }
}
