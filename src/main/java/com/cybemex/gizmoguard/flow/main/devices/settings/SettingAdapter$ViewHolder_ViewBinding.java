/*
 * Binds the genericTitle view into the title field that the image and check-box holders share. It
 * is the superclass of their bindings, which call its constructor first and its unbind last.
 * unbind nulls target before clearing title, so a second call throws IllegalStateException.
 * @CallSuper requires overriding unbind methods to call this one.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class SettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SettingAdapter$ViewHolder target;

  @UiThread
  public SettingAdapter$ViewHolder_ViewBinding(SettingAdapter$ViewHolder target, View source) {
    this.target = target;

    target.title = ViewFinder.findRequiredViewAsType(source, R.id.genericTitle, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
