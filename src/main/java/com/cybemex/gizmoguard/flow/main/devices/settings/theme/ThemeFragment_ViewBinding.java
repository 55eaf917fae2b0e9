/*
 * Attaches ThemeFragment's save button from the inflated layout when constructed and clears it on
 * unbind. Each instance can unbind only once, because target is already null on a repeated call,
 * which then throws.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings.theme;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class ThemeFragment_ViewBinding implements Unbinder {
  public ThemeFragment target;

  @UiThread
  public ThemeFragment_ViewBinding(ThemeFragment target, View source) {
    this.target = target;

    target.btSave = ViewFinder.findRequiredViewAsType(source, R.id.btThemeSave, "field 'btSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSave = null;
  }
}
