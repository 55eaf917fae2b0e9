/*
 * Fills the two view fields of a DeviceAdapter row holder: the status view is required, while the
 * settings button at R.id.action is optional and stays null for row layouts without it.
 * ButterKnife.bind in the holder's constructor picks this class by the holder's binary name.
 */
package com.cybemex.gizmoguard.flow.main.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.DeviceStatusView;
import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class DeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeviceAdapter.ViewHolder target;

  @UiThread
  public DeviceAdapter$ViewHolder_ViewBinding(DeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.deviceStatusView = ViewFinder.findRequiredViewAsType(source, R.id.deviceStatusView, "field 'deviceStatusView'", DeviceStatusView.class);
    // A null result is expected here; setItemClickListener skips the button when it is null.
    target.deviceSettingsBtn = source.findViewById(R.id.action);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceStatusView = null;
    target.deviceSettingsBtn = null;
  }
}
