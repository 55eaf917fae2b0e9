/*
 * Starts a device update when a switch on the device settings screen is flipped. It passes the
 * switch's new state and a callback bound to the fragment, and shows a progress dialog while the
 * task runs.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

public final class HomeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final DeviceSettingsFragment fragment;

   public HomeCheckedChangeListener(DeviceSettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      DeviceSettingsFragment settingsFragment = this.fragment;
      // A flip does nothing while the busy counter is not idle, the fragment is not resumed or the
      // button is disabled.
      if (settingsFragment.busyCounter.isIdle() && settingsFragment.isResumed() && button.isEnabled()) {
         // The toggle is disabled before the task starts and is not re-enabled in this method.
         settingsFragment.binding.toggleSeven.setEnabled(false);
         Context context = settingsFragment.getContext();
         String deviceId = settingsFragment.deviceData.getDevice().getId();
         DeviceNameUpdateTask task = new DeviceNameUpdateTask(deviceId, isChecked, new ToggleApiCallback(settingsFragment, settingsFragment.getContext()), context);
         CommonUtils.showProgressDialogAndRun(context, 0, 0, task);
      }

   }
}
