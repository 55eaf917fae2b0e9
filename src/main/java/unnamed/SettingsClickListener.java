/*
 * Handles clicks on two device-settings controls, chosen by kind: 0 is the video-calling toggle,
 * and any other value is the ringtone row. For the toggle, the button's own check change is undone
 * at once, so its state moves only after consent or the background task settles it.
 */
package unnamed;

import android.view.View;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.ConsentActivity;

public final class SettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final DeviceSettingsFragment owner;

    public SettingsClickListener(DeviceSettingsFragment deviceSettingsFragment, int fieldKind) {
        this.kind = fieldKind;
        this.owner = deviceSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AccountProfileEntity accountProfileEntity = GizmoApp.session.accountProfile;
                DeviceSettingsFragment deviceSettingsFragment = this.owner;
                // With a profile that has accepted video-calling consent, the change goes straight
                // to the server. isChecked already reflects the click, so checked is the requested
                // value, and the toggle is flipped back while VideoCallingTask runs behind a
                // progress dialog.
                if (accountProfileEntity != null && accountProfileEntity.isCoppaVideoCallingAccepted()) {
                    boolean checked = deviceSettingsFragment.binding.toggleSix.isChecked();
                    deviceSettingsFragment.binding.toggleSix.setChecked(!checked);
                    FragmentActivity activity = deviceSettingsFragment.getActivity();
                    String deviceId = deviceSettingsFragment.deviceId;
                    // The answer resets the toggle from the stored settings.
                    DelegatingCallback3 resetCallback = new DelegatingCallback3(new CoppaConsentCallback(deviceSettingsFragment), 6);
                    CommonUtils.showProgressDialogAndRun(activity, 0, 0, new VideoCallingTask(resetCallback, activity, deviceId, checked));
                    return;
                }
                // With no profile or no accepted consent, the click is reverted and the video_call
                // consent screen is launched instead. ActivityResultHandler with kind 0 receives
                // its result.
                ToggleButton toggleButton = deviceSettingsFragment.binding.toggleSix;
                toggleButton.setChecked(!toggleButton.isChecked());
                ConsentActivity.launch(deviceSettingsFragment.activityResultHelper, "video_call", new ActivityResultHandler(deviceSettingsFragment, 0));
                return;
            default:
                DeviceSettingsFragment deviceSettingsFragment2 = this.owner;
                // Any kind other than 0 opens the ringtone screen for the device's id and logs the
                // click.
                deviceSettingsFragment2.navigationCallback.showRingtone(deviceSettingsFragment2.deviceData.getDevice().getId());
                Logger2.debug("onRingtoneClick");
                return;
        }
    }
}
