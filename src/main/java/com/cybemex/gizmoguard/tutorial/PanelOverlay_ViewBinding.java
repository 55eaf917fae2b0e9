/*
 * Fills PanelOverlay's four panel fields by looking each one up by view id under a source view,
 * and clears them again on unbind. The constructor does all the binding, so the fields can be used
 * as soon as it returns. unbind nulls the held target first, so a second call throws
 * IllegalStateException.
 */
package com.cybemex.gizmoguard.tutorial;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class PanelOverlay_ViewBinding implements Unbinder {
  public PanelOverlay target;

  @UiThread
  public PanelOverlay_ViewBinding(PanelOverlay target, View source) {
    this.target = target;

    target.rlTuto = ViewFinder.find(source, R.id.rlTutorial, "field 'rlTuto'", RelativeLayout.class);
    target.rlIncludeTutoDashboard = ViewFinder.find(source, R.id.rlIncludeTutoDashboard, "field 'rlIncludeTutoDashboard'", RelativeLayout.class);
    target.rlIncludeTutoContact = ViewFinder.find(source, R.id.rlIncludeTutoManage, "field 'rlIncludeTutoContact'", RelativeLayout.class);
    target.rlIncludeTutoDevices = ViewFinder.find(source, R.id.rlIncludeTutoSettings, "field 'rlIncludeTutoDevices'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanelOverlay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTuto = null;
    target.rlIncludeTutoDashboard = null;
    target.rlIncludeTutoContact = null;
    target.rlIncludeTutoDevices = null;
  }
}
