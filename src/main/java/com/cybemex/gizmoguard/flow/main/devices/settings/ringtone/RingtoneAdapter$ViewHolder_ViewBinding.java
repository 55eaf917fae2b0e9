/*
 * Attaches the three views of a ringtone row to a RingtoneAdapter.ViewHolder and detaches them
 * again. The constructor looks up each view by id in the inflated row and stores it on the holder.
 * unbind clears the holder's fields and its own target reference.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings.ringtone;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class RingtoneAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RingtoneAdapter.ViewHolder target;

  @UiThread
  public RingtoneAdapter$ViewHolder_ViewBinding(RingtoneAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rbRingtone = ViewFinder.findRequiredViewAsType(source, R.id.rbRingtoneLine, "field 'rbRingtone'", RadioButton.class);
    target.tvRingtone = ViewFinder.findRequiredViewAsType(source, R.id.tvRingtoneLine, "field 'tvRingtone'", TextView.class);
    target.rlRingtone = ViewFinder.findRequiredView(source, R.id.rlRingtoneLine, "field 'rlRingtone'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RingtoneAdapter.ViewHolder target = this.target;
    // Each instance can unbind only once, because target is already null on any later call, which
    // then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbRingtone = null;
    target.tvRingtone = null;
    target.rlRingtone = null;
  }
}
