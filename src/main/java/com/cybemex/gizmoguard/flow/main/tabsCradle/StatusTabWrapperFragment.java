/*
 * Wraps a DeviceSettingsFragment for one device id. The id goes into the fragment's arguments and
 * is read back when the view is built. Each time the view is created, a new settings fragment is
 * put into the container.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmopal.R;

import unnamed.BaseFragment;
import unnamed.DeviceSettingsFragment;

public class StatusTabWrapperFragment extends BaseFragment {

  public StatusTabWrapperFragment() {
  }

  /**
   * The id is stored with putCharSequence, but reading it back with getString works because the
   * value is a String.
   */
  public StatusTabWrapperFragment(String deviceId) {
    Bundle args = getArgs();
    args.putCharSequence("device_id", deviceId);
    setArguments(args);
  }

  @BindView(R.id.fragment_wrapper_container)
  public FrameLayout _container;

  public FrameLayout getContainer() {
    return _container;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_wrapper, container, false);
    // Binding happens before the container id is used below.
    unbinder = ButterKnife.bind(this, rootView);

    Bundle args = getArguments();
    // With no arguments, or none under "device_id", a null id is passed to
    // DeviceSettingsFragment.newInstance.
    String deviceId = args == null ? null : args.getString("device_id");

    // A commit after state is saved would throw, so in that case nothing is added. With no null
    // check here, a new settings fragment replaces the old one each time the view is recreated.
    if (isAdded() && !isDetached() && !isStateSaved()) {
      DeviceSettingsFragment fragment = DeviceSettingsFragment.newInstance(deviceId);
      getChildFragmentManager().beginTransaction().replace(_container.getId(), fragment).commit();
    }

    return rootView;
  }
}
