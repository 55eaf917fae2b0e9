/*
 * Serves as one checked-change listener for several targets, and kind picks the type the stored
 * target is cast to and what happens. Kind 0 drives the auto-answer switch on a device settings
 * screen, kind 1 notifies a transcoder, and kind 2 relays the event to a radio button's own
 * listeners. Any other kind marks notification filters as changed and applies them.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.cynovia.library.widgets.EnhancedCheckBox;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.widget.EnhancedRadioButton;
import com.cybemex.gizmopal.R;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged, so target must have the type that branch casts to,
     * or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.target;
                // Changes are ignored until busyCounter is idle and the fragment is resumed.
                if (deviceSettingsFragment.busyCounter.isIdle() && deviceSettingsFragment.isResumed()) {
                    // When ignoreNextChange is set, the next callback only clears the flag and is
                    // not counted as an edit.
                    if (!deviceSettingsFragment.ignoreNextChange) {
                        deviceSettingsFragment.settingsEdited = true;
                        Context context2 = compoundButton.getContext();
                        // Turning the switch on sends no request here. It shows a warning that
                        // names the kid and hands the follow-up to a DeviceIdAction set as the
                        // box's failureListener.
                        if (z) {
                            GenericMessageBox genericMessageBox = new GenericMessageBox(context2);
                            genericMessageBox.titleTextRes = R.string.device_settings_auto_answer_warning_title;
                            genericMessageBox.titleArgs = null;
                            genericMessageBox.messageFormat = deviceSettingsFragment.getString(R.string.device_settings_auto_answer_warning_message, deviceSettingsFragment.kidData.getKidProfile().getName());
                            genericMessageBox.primaryButtonTextRes = 0;
                            genericMessageBox.primaryButtonArgs = null;
                            genericMessageBox.failureListener = new DeviceIdAction(deviceSettingsFragment, context2);
                            genericMessageBox.show2();
                            return;
                        }
                        // Turning the switch off sends the auto-answer request with false straight
                        // away, behind a progress dialog.
                        CommonUtils.showProgressDialogAndRun(context2, 0, 0, new AutoAnswerRequest(deviceSettingsFragment.deviceData.getDevice().getId(), false, deviceSettingsFragment.fragmentCallbackHolder));
                        return;
                    }
                    deviceSettingsFragment.ignoreNextChange = false;
                    return;
                }
                return;
            case 1:
                DrawableTranscoder drawableTranscoder = (DrawableTranscoder) this.target;
                int i = EnhancedCheckBox.INITIAL_VALUE;
                drawableTranscoder.notifyStateChanged();
                return;
            case 2:
                // Relays the same button and state to every listener registered on the radio
                // button, in list order.
                for (CompoundButton.OnCheckedChangeListener onCheckedChangeListener : ((EnhancedRadioButton) this.target).checkedListeners) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }
                return;
            default:
                // Any kind other than 0, 1 or 2 ends up here, so the target must be a
                // NotifFilterFragment.
                NotifFilterFragment notifFilterFragment = (NotifFilterFragment) this.target;
                notifFilterFragment.filtersChanged = true;
                notifFilterFragment.applyNotifChanges();
                return;
        }
    }
}
