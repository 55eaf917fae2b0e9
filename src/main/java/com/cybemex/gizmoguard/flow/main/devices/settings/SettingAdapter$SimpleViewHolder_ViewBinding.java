/*
 * Binds the check-box row holder. The base binding's constructor runs first and fills title, then
 * this constructor fills checkBox from the same source view. unbind works in reverse: it clears
 * checkBox, then super.unbind clears title. Each class keeps its own target, so each checks
 * separately for a repeated call.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class SettingAdapter$SimpleViewHolder_ViewBinding extends SettingAdapter$ViewHolder_ViewBinding {
  public SettingAdapter$SimpleViewHolder target;

  @UiThread
  public SettingAdapter$SimpleViewHolder_ViewBinding(SettingAdapter$SimpleViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.checkBox = ViewFinder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SettingAdapter$SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;

    super.unbind();
  }
}
