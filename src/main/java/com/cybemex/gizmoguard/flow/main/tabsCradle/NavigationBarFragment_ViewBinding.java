/*
 * Binds the navigation bar fragment to its four tab buttons and footer layout. Each button's click
 * runs a fragment method, and the More button also has a long-press handler. Every button view is
 * kept in a field here, so unbind can still remove its listeners after clearing the fragment's
 * references.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class NavigationBarFragment_ViewBinding implements Unbinder {
  public NavigationBarFragment boundNavigationBar;

  /**
   * Each of the four views below is kept only so unbind can detach its listeners.
   */
  public View dashboardButtonView;

  public View kidsButtonView;

  public View contactsButtonView;

  public View moreButtonView;

  @UiThread
  public NavigationBarFragment_ViewBinding(final NavigationBarFragment target, View view) {
    this.boundNavigationBar = target;

    View view1 = ViewFinder.findRequiredView(view, R.id.dashboard, "field '_btnDashboard' and method 'onDashboard'");
    target._btnDashboard = ViewFinder.castView(view1, R.id.dashboard, "field '_btnDashboard'", Button.class);
    dashboardButtonView = view1;
    view1.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through to onDashboard, and onKids receives it below in the
        // same way.
        target.onDashboard(v);
      }
    });
    View view2 = ViewFinder.findRequiredView(view, R.id.kids, "field '_btnKids' and method 'onKids'");
    target._btnKids = ViewFinder.castView(view2, R.id.kids, "field '_btnKids'", Button.class);
    kidsButtonView = view2;
    view2.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onKids(v);
      }
    });
    View view3 = ViewFinder.findRequiredView(view, R.id.contacts, "field '_btnContacts' and method 'onPhonebook'");
    target._btnContacts = ViewFinder.castView(view3, R.id.contacts, "field '_btnContacts'", Button.class);
    contactsButtonView = view3;
    view3.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the dashboard and kids handlers, onPhonebook is called with no view.
        target.onPhonebook();
      }
    });
    // This view gets two handlers: a click runs onMore and a long press runs onMaintenance.
    View view4 = ViewFinder.findRequiredView(view, R.id.more, "field '_btnMore', method 'onMore', and method 'onMaintenance'");
    target._btnMore = ViewFinder.castView(view4, R.id.more, "field '_btnMore'", Button.class);
    moreButtonView = view4;
    view4.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onMore();
      }
    });
    view4.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The returned boolean decides whether Android treats the long press as consumed; if it is
        // false, releasing the press can also fire the click and run onMore.
        return target.onMaintenance();
      }
    });
    // The footer bar is only looked up and stored, with no listener.
    target._llFooterBar = ViewFinder.findRequiredViewAsType(view, R.id.footerBar, "field '_llFooterBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationBarFragment target = this.boundNavigationBar;
    // Guards against a second unbind, which would otherwise fail on the view fields already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundNavigationBar = null;

    target._btnDashboard = null;
    target._btnKids = null;
    target._btnContacts = null;
    target._btnMore = null;
    target._llFooterBar = null;

    dashboardButtonView.setOnClickListener(null);
    dashboardButtonView = null;
    kidsButtonView.setOnClickListener(null);
    kidsButtonView = null;
    contactsButtonView.setOnClickListener(null);
    contactsButtonView = null;
    moreButtonView.setOnClickListener(null);
    // The More view needs both its click and long-click listeners removed, unlike the other three.
    moreButtonView.setOnLongClickListener(null);
    moreButtonView = null;
  }
}
