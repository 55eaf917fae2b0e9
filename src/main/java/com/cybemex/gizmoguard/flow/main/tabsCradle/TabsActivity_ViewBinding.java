/*
 * Looks up the tabs activity's pager, drawer, maintenance navigation view, header and drawer menu
 * entries in the given view and stores each one in an activity field. No listeners are set here,
 * so unbind only nulls those fields and drops the activity reference. A second unbind throws
 * IllegalStateException.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class TabsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind uses null to detect a repeated call.
   */
  public TabsActivity boundTabsActivity;

  @UiThread
  public TabsActivity_ViewBinding(TabsActivity target, View source) {
    this.boundTabsActivity = target;

    // The pager is bound as FlowableViewPager, not as a plain ViewPager.
    target.mViewPager = ViewFinder.findRequiredViewAsType(source, R.id.tabs_view_pager, "field 'mViewPager'", FlowableViewPager.class);
    target.mDrawerLayout = ViewFinder.findRequiredViewAsType(source, R.id.tabs_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target._maintenanceNavView = ViewFinder.findRequiredViewAsType(source, R.id.nav_maintenance_view, "field '_maintenanceNavView'", NavigationView.class);
    // The header bar is the only one stored as a plain View, with no type cast.
    target.headerBar = ViewFinder.findRequiredView(source, R.id.headerBar, "field 'headerBar'");
    target.mCloseMenu = ViewFinder.findRequiredViewAsType(source, R.id.closeMenu, "field 'mCloseMenu'", ImageView.class);
    // Each drawer menu entry below is bound as a TextView; no click handling is wired for any of
    // them here.
    target.mNavManageDevices = ViewFinder.findRequiredViewAsType(source, R.id.nav_manage_devices, "field 'mNavManageDevices'", TextView.class);
    target.mNavMyAccount = ViewFinder.findRequiredViewAsType(source, R.id.nav_my_account, "field 'mNavMyAccount'", TextView.class);
    target.mNavSetUpPIN = ViewFinder.findRequiredViewAsType(source, R.id.nav_set_up_pin, "field 'mNavSetUpPIN'", TextView.class);
    target.mNavAddProfile = ViewFinder.findRequiredViewAsType(source, R.id.nav_add_profile, "field 'mNavAddProfile'", TextView.class);
    target.mNavFAQ = ViewFinder.findRequiredViewAsType(source, R.id.nav_faq, "field 'mNavFAQ'", TextView.class);
    target.mNavTuto = ViewFinder.findRequiredViewAsType(source, R.id.nav_tuto, "field 'mNavTuto'", TextView.class);
    target.mNavTermsPrivacy = ViewFinder.findRequiredViewAsType(source, R.id.nav_terms_privacys, "field 'mNavTermsPrivacy'", TextView.class);
    target.mNavAbout = ViewFinder.findRequiredViewAsType(source, R.id.nav_about_us, "field 'mNavAbout'", TextView.class);
    target.mNavDebug = ViewFinder.findRequiredViewAsType(source, R.id.nav_debug, "field 'mNavDebug'", TextView.class);
    target.mShareFeedback = ViewFinder.findRequiredViewAsType(source, R.id.nav_shared_feedback, "field 'mShareFeedback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabsActivity target = this.boundTabsActivity;
    // Checked first, so a repeated unbind fails with a clear exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundTabsActivity = null;

    // Only fields are nulled, since no listeners were registered in the constructor.
    target.mViewPager = null;
    target.mDrawerLayout = null;
    target._maintenanceNavView = null;
    target.headerBar = null;
    target.mCloseMenu = null;
    target.mNavManageDevices = null;
    target.mNavMyAccount = null;
    target.mNavSetUpPIN = null;
    target.mNavAddProfile = null;
    target.mNavFAQ = null;
    target.mNavTuto = null;
    target.mNavTermsPrivacy = null;
    target.mNavAbout = null;
    target.mNavDebug = null;
    target.mShareFeedback = null;
  }
}
