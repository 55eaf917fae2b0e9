/*
 * Binds the activity's terms-and-privacy text view from the inflated layout and clears that
 * reference again on unbind. The constructor must run before unbind, and unbind may run only once.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class TermsPrivacyAgreementActivity_ViewBinding implements Unbinder {
  public TermsPrivacyAgreementActivity target;

  @UiThread
  public TermsPrivacyAgreementActivity_ViewBinding(TermsPrivacyAgreementActivity target,
      View source) {
    this.target = target;

    target.tvTermsPrivacy = ViewFinder.findRequiredViewAsType(source, R.id.tvTermsPrivacy, "field 'tvTermsPrivacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsPrivacyAgreementActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTermsPrivacy = null;
  }
}
