/*
 * Handles clicks on a device settings screen, choosing the branch by action. Action 0 flips a
 * toggle and saves the setting under a progress dialog. Action 1 opens theme settings for the
 * device. Any other value posts a runnable on the current activity's UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmoguard.GizmoApp;

public final class DeviceClickListener implements View.OnClickListener {
    public final int action;
    public final DeviceSettingsFragment fragment;

    public DeviceClickListener(DeviceSettingsFragment deviceSettingsFragment, int i) {
        this.action = i;
        this.fragment = deviceSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DeviceSettingsFragment deviceSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                // The old checked state is read before the flip. It is given both to the
                // ResultDispatcher and to the task, so both see the value from before the click.
                boolean isChecked = deviceSettingsFragment.binding.toggleFour.isChecked();
                deviceSettingsFragment.binding.toggleFour.setChecked(!isChecked);
                FragmentActivity activity = deviceSettingsFragment.getActivity();
                String str = deviceSettingsFragment.deviceId;
                ResultDispatcher resultDispatcher = new ResultDispatcher(deviceSettingsFragment, isChecked);
                CommonUtils.showProgressDialogAndRun(activity, 0, 0, new ToggleSettingTask(resultDispatcher, activity, str, isChecked));
                return;
            case 1:
                // deviceData and its device must be set by the time of the click, since both are
                // dereferenced here.
                deviceSettingsFragment.navigationCallback.showThemeSettings(deviceSettingsFragment.deviceData.getDevice().getId());
                Logger2.e("onThemeClick");
                return;
            default:
                Logger2.e("howPhotoGalleryBackupWork");
                Context context = this.fragment.getContext();
                // The runnable is posted to the activity the tracker holds at click time. The
                // context passed to it comes from the fragment.
                Activity currentActivity = GizmoApp.activityTracker.currentActivity;
                currentActivity.runOnUiThread(new DispatchRunnable13(3, context, currentActivity));
                return;
        }
    }
}
