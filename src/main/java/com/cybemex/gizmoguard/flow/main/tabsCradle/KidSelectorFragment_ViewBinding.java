/*
 * Finds the kid selector fragment's views inside a given root view, stores them in the fragment's
 * fields and wires two button clicks to fragment methods; unbind undoes all of it. The fields hold
 * their views from construction until unbind, which may run only once. The two clickable views are
 * also kept here, so their listeners can still be detached after the fragment's own references are
 * cleared.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class KidSelectorFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as meaning the bindings are
   * already cleared.
   */
  public KidSelectorFragment boundKidSelectorFragment;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  public View invitesButtonView;

  public View addWearerButtonView;

  @UiThread
  public KidSelectorFragment_ViewBinding(final KidSelectorFragment target, View view) {
    this.boundKidSelectorFragment = target;

    target._addWearerLayout = ViewFinder.findRequiredView(view, R.id.add_wearer_panel, "field '_addWearerLayout'");
    View view1 = ViewFinder.findRequiredView(view, R.id.btnInvit, "field '_btnViewMyInvitations' and method 'onShowInvitesClicked'");
    // Stored as a plain View with no cast, unlike the add-wearer button below, which is cast to
    // Button.
    target._btnViewMyInvitations = view1;
    invitesButtonView = view1;
    view1.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowInvitesClicked();
      }
    });
    View view2 = ViewFinder.findRequiredView(view, R.id.btnaddKid, "field '_btnAddWearer' and method 'onAddFirstKidClicked'");
    target._btnAddWearer = ViewFinder.castView(view2, R.id.btnaddKid, "field '_btnAddWearer'", Button.class);
    addWearerButtonView = view2;
    view2.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddFirstKidClicked();
      }
    });
    target.mtxtInfo = ViewFinder.findRequiredViewAsType(view, R.id.lblInfo, "field 'mtxtInfo'", TextView.class);
    target.mViewPager = ViewFinder.findRequiredViewAsType(view, R.id.kid_selector, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KidSelectorFragment target = this.boundKidSelectorFragment;
    // Checked first, so a second call fails here rather than on the view fields the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundKidSelectorFragment = null;

    target._addWearerLayout = null;
    target._btnViewMyInvitations = null;
    target._btnAddWearer = null;
    target.mtxtInfo = null;
    target.mViewPager = null;

    // Listeners are removed from the views kept here, because the fragment fields that also
    // pointed at them were nulled above.
    invitesButtonView.setOnClickListener(null);
    invitesButtonView = null;
    addWearerButtonView.setOnClickListener(null);
    addWearerButtonView = null;
  }
}
