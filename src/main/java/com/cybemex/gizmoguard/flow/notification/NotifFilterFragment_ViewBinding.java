/*
 * Binds the notification filter screen's views into a NotifFilterFragment. The constructor looks
 * up eleven views in the given layout root by resource id and stores each one in a field of the
 * fragment. unbind clears those same fields and this object's reference to the fragment. The
 * layout must already be inflated when the binding is built, and unbind may run only once.
 */
package com.cybemex.gizmoguard.flow.notification;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class NotifFilterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  public NotifFilterFragment target;

  @UiThread
  public NotifFilterFragment_ViewBinding(NotifFilterFragment target, View source) {
    this.target = target;

    // Each lookup pairs a resource id with the expected view class, and the quoted text names the
    // fragment field the view is meant for.
    target.swAllNotifs = ViewFinder.findRequiredViewAsType(source, R.id.swAllNotifs, "field 'swAllNotifs'", ToggleButton.class);
    target.swDeviceStatusNotifs = ViewFinder.findRequiredViewAsType(source, R.id.swDeviceStatusNotifs, "field 'swDeviceStatusNotifs'", ToggleButton.class);
    target.swCallsNotifs = ViewFinder.findRequiredViewAsType(source, R.id.swCallsNotifs, "field 'swCallsNotifs'", ToggleButton.class);
    target.swMessagesNotifs = ViewFinder.findRequiredViewAsType(source, R.id.swMessagesNotifs, "field 'swMessagesNotifs'", ToggleButton.class);
    target.swSchoolModeNotifs = ViewFinder.findRequiredViewAsType(source, R.id.swSchoolModeNotifs, "field 'swSchoolModeNotifs'", ToggleButton.class);
    target.swActivitiesNotifs = ViewFinder.findRequiredViewAsType(source, R.id.swActivitiesNotifs, "field 'swActivitiesNotifs'", ToggleButton.class);
    target.swLocationsNotifs = ViewFinder.findRequiredViewAsType(source, R.id.swLocationsNotifs, "field 'swLocationsNotifs'", ToggleButton.class);
    // The header field is filled from the headerBar id, so the field name and the id do not match
    // here.
    target._headerActionBar = ViewFinder.findRequiredViewAsType(source, R.id.headerBar, "field '_headerActionBar'", HeaderActionBar.class);
    target.rlLocations = ViewFinder.findRequiredViewAsType(source, R.id.rl_locations_notifs, "field 'rlLocations'", RelativeLayout.class);
    target.rlActivities = ViewFinder.findRequiredViewAsType(source, R.id.rl_activities_notifs, "field 'rlActivities'", RelativeLayout.class);
    target.tvSchoolMode = ViewFinder.findRequiredViewAsType(source, R.id.tvScoolMode, "field 'tvSchoolMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifFilterFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the destroyed view hierarchy;
    // this list mirrors the constructor one to one, so a field added there must be cleared here
    // too.
    target.swAllNotifs = null;
    target.swDeviceStatusNotifs = null;
    target.swCallsNotifs = null;
    target.swMessagesNotifs = null;
    target.swSchoolModeNotifs = null;
    target.swActivitiesNotifs = null;
    target.swLocationsNotifs = null;
    target._headerActionBar = null;
    target.rlLocations = null;
    target.rlActivities = null;
    target.tvSchoolMode = null;
  }
}
