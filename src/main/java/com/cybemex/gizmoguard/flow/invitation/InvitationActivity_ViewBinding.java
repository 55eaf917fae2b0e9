/*
 * Connects the invitation screen's views to InvitationActivity. The constructor writes the pager,
 * the dots layout and the skip button into the activity's fields, and routes clicks on skip, and
 * on accept when the layout has one, to the activity's handlers. unbind clears those fields and
 * listeners, after which the activity must not use them. A second unbind throws.
 */
package com.cybemex.gizmoguard.flow.invitation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class InvitationActivity_ViewBinding implements Unbinder {
  public InvitationActivity target;

  public View viewSkip;

  public View viewAccept;

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.dotsLayout = ViewFinder.findRequiredViewAsType(source, R.id.layoutDots, "field 'dotsLayout'", LinearLayout.class);
    // The skip view has two roles: it is cast to Button for the btnSkip field and also receives
    // the onSkip listener.
    view = ViewFinder.findRequiredView(source, R.id.skip, "field 'btnSkip' and method 'onSkip'");
    target.btnSkip = ViewFinder.castView(view, R.id.skip, "field 'btnSkip'", Button.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkip(v);
      }
    });
    // Accept is optional: findViewById may return null, and viewAccept then stays null, which
    // unbind checks before detaching.
    view = source.findViewById(R.id.accept);
    if (view != null) {
      viewAccept = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View v) {
          target.onMaybeAcceptInvitation();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable so its fields can be cleared after this.target
    // is nulled.
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotsLayout = null;
    target.btnSkip = null;

    viewSkip.setOnClickListener(null);
    viewSkip = null;
    if (viewAccept != null) {
      viewAccept.setOnClickListener(null);
      viewAccept = null;
    }
  }
}
