/*
 * Copies seven views of the about screen into AboutActivity's fields: six TextViews and the more
 * button typed as EnhancedButton. There are no click bindings, so unbind only has to null those
 * fields, which detaches the activity from its view tree. After unbind the activity must not touch
 * them. Every lookup uses the required, typed variant and passes the class that matches the field
 * it fills.
 */
package com.cybemex.gizmoguard.flow.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.EnhancedButton;
import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // The view is located by its R.id; the quoted text only describes the field to ViewFinder.
    target.tvAbout = ViewFinder.findRequiredViewAsType(source, R.id.tvAbout, "field 'tvAbout'", TextView.class);
    target.tvAboutAndroidVersion = ViewFinder.findRequiredViewAsType(source, R.id.tvAboutAndroidVersion, "field 'tvAboutAndroidVersion'", TextView.class);
    target.tvAboutMapQuestSDKVersion = ViewFinder.findRequiredViewAsType(source, R.id.tvAboutMapQuestSDKVersion, "field 'tvAboutMapQuestSDKVersion'", TextView.class);
    target.tvAboutMapBoxSDKVersion = ViewFinder.findRequiredViewAsType(source, R.id.tvAboutMapBoxSDKVersion, "field 'tvAboutMapBoxSDKVersion'", TextView.class);
    target.tvAboutAnalyticsVersion = ViewFinder.findRequiredViewAsType(source, R.id.tvAboutAnalyticsVersion, "field 'tvAboutAnalyticsVersion'", TextView.class);
    target.tvAboutSelfActivationSDKVersion = ViewFinder.findRequiredViewAsType(source, R.id.tvAboutSelfActivationSDKVersion, "field 'tvAboutSelfActivationSDKVersion'", TextView.class);
    target.btnMore = ViewFinder.findRequiredViewAsType(source, R.id.moreAbout, "field 'btnMore'", EnhancedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // The first unbind already set target to null, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no listeners to remove, nulling the activity's fields is the whole cleanup.
    target.tvAbout = null;
    target.tvAboutAndroidVersion = null;
    target.tvAboutMapQuestSDKVersion = null;
    target.tvAboutMapBoxSDKVersion = null;
    target.tvAboutAnalyticsVersion = null;
    target.tvAboutSelfActivationSDKVersion = null;
    target.btnMore = null;
  }
}
