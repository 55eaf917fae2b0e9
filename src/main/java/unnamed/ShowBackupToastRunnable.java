/*
 * Runnable that shows a toast-style message at the top centre saying photo backup was turned on.
 * It shows it only when the setting change succeeded and the new state is on. The message is built
 * from the fragment's string, activity and context at run time.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmopal.R;

public final class ShowBackupToastRunnable implements Runnable {
    public final DeviceSettingsFragment fragment;
    public final SettingChangeResult status;
    public final boolean newState;

    public ShowBackupToastRunnable(DeviceSettingsFragment deviceSettingsFragment, SettingChangeResult result, boolean z) {
        this.fragment = deviceSettingsFragment;
        this.status = result;
        this.newState = z;
    }

    @Override
    public final void run() {
        SettingChangeResult result = this.status;
        // A failed change, or a successful change to off, shows nothing.
        if (result.success && this.newState) {
            Fragment deviceSettingsFragment = this.fragment;
            String string = deviceSettingsFragment.getString(R.string.photo_gallery_toast_backup_turned_on);
            FragmentActivity activity = deviceSettingsFragment.getActivity();
            Context context = deviceSettingsFragment.getContext();
            MediaBackupToast mediaBackupToast = new MediaBackupToast(activity, context, StyleResource.ToastView);
            mediaBackupToast.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // Math.max keeps the duration from going negative; with the constant 3500 the result
            // is 3500 milliseconds.
            mediaBackupToast.durationMillis = Math.max(0L, 3500L);
            mediaBackupToast.messageText = string;
            mediaBackupToast.show();
        }
    }
}
