/*
 * Wires a RegisterKidDeviceActivity to its layout. The constructor looks up the view pager and the
 * overall linear layout by id in the given root view and stores them in the activity's fields;
 * unbind clears both fields again. unbind may run only once per binding, and a second call throws.
 */
package com.cybemex.gizmoguard.flow.register_kid_device;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class RegisterKidDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is what marks the binding as cleared.
   */
  public RegisterKidDeviceActivity target;

  @UiThread
  public RegisterKidDeviceActivity_ViewBinding(RegisterKidDeviceActivity target, View source) {
    this.target = target;

    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FlowableViewPager.class);
    target.llRegisterKidOverall = ViewFinder.findRequiredViewAsType(source, R.id.llRegisterKidOverall, "field 'llRegisterKidOverall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterKidDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llRegisterKidOverall = null;
  }
}
