/*
 * Routes checked-state changes from toggles on four screens, chosen by kind, casting target to the
 * matching screen. Kind 0 is the daily repeat option of a task add-or-edit form. Kind 1 is the
 * activity switch of a walking add-or-edit form, and kind 2 a notification filter. Any other value
 * is a PIN screen's biometrics switch. kind and target must agree, or the cast fails with
 * ClassCastException. z is the new checked state.
 */
package unnamed;

import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.CompoundButton;

import androidx.biometric.BiometricManager;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.main.security_pin.PinActivity;
import com.cybemex.gizmopal.R;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public ToggleCheckListener(Object target, int fieldKind) {
        this.kind = fieldKind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                TaskAddOrEditFragment taskAddOrEditFragment = (TaskAddOrEditFragment) obj;
                // Checking daily makes the three frequency buttons act like a radio group. The
                // weekly and monthly buttons are unchecked and their time rows hidden, and daily
                // is disabled so tapping it again cannot uncheck it. The form is then applied to
                // the task.
                if (z) {
                    taskAddOrEditFragment.repeatFrequency = "daily";
                    taskAddOrEditFragment.binding.llKidTaskAddOrEditDailyTime.setVisibility(View.VISIBLE);
                    taskAddOrEditFragment.binding.btKidTaskAddOrEditWeekly.setChecked(false);
                    taskAddOrEditFragment.binding.llKidTaskAddOrEditWeeklyTime.setVisibility(View.GONE);
                    taskAddOrEditFragment.binding.btKidTaskAddOrEditMonthly.setChecked(false);
                    taskAddOrEditFragment.binding.llKidTaskAddOrEditMonthlyTime.setVisibility(View.GONE);
                    taskAddOrEditFragment.binding.btKidTaskAddOrEditDaily.setEnabled(false);
                    taskAddOrEditFragment.applyFormToTask();
                } else {
                    // When daily becomes unchecked it is enabled again so it can be re-selected.
                    taskAddOrEditFragment.binding.btKidTaskAddOrEditDaily.setEnabled(true);
                }
                // In edit mode any change enables the save button. Both branches return, so
                // nothing else runs for kind 0.
                if (taskAddOrEditFragment.editing) {
                    taskAddOrEditFragment.binding.btKidTaskAddOrEdit.setEnabled(true);
                    return;
                }
                return;
            case 1:
                KidWalkingAddOrEditFragment kidWalkingAddOrEditFragment = (KidWalkingAddOrEditFragment) obj;
                if (z) {
                    kidWalkingAddOrEditFragment.applyActivityState(KidWalkingAddOrEditFragment.ActivityState.ACTIVATED);
                } else {
                    kidWalkingAddOrEditFragment.applyActivityState(KidWalkingAddOrEditFragment.ActivityState.DEACTIVATED);
                }
                // The unsaved-changes flag is recomputed after the activity state is applied, so
                // the update button stays enabled only while the form differs from what was
                // loaded.
                kidWalkingAddOrEditFragment.hasUnsavedChanges = kidWalkingAddOrEditFragment.hasUnsavedChanges();
                kidWalkingAddOrEditFragment.binding.updateButton.setEnabled(kidWalkingAddOrEditFragment.hasUnsavedChanges);
                return;
            case 2:
                NotifFilterFragment notifFilterFragment = (NotifFilterFragment) obj;
                // The changed flag is set before applyNotifChanges runs, so that call already sees
                // the filters as changed.
                notifFilterFragment.filtersChanged = true;
                notifFilterFragment.applyNotifChanges();
                return;
            default:
                PinActivity pinActivity = (PinActivity) obj;
                if (z) {
                    // canAuthenticate(255) checks BIOMETRIC_WEAK authenticators. A result of 11
                    // (BIOMETRIC_ERROR_NONE_ENROLLED) hides the biometrics row without saving
                    // anything.
                    if (BiometricManager.from(pinActivity).canAuthenticate(255) == 11) {
                        Logger2.verbose("Check Change App cannot authenticate using biometrics.");
                        pinActivity.binding.biometricsRow.setVisibility(View.GONE);
                        return;
                    } else if (BiometricManager.from(pinActivity).canAuthenticate(255) != 0) {
                        FingerprintManager fingerprintManager = (FingerprintManager) pinActivity.getSystemService("fingerprint");
                        if (fingerprintManager != null && !fingerprintManager.hasEnrolledFingerprints()) {
                            Logger2.verbose("Check Change App cannot authenticate using fingerprint.");
                            pinActivity.binding.biometricsRow.setVisibility(View.GONE);
                            return;
                        }
                        Logger2.verbose("Check Change App can authenticate using fingerprint.");
                        PinCodeStore.create(pinActivity).setBiometricsEnabled(z);
                        return;
                    } else {
                        // A result of 0 (BIOMETRIC_SUCCESS) forces the switch on and stores the
                        // enabled preference.
                        Logger2.verbose("Check Change App can authenticate using biometrics.");
                        pinActivity.binding.biometricsSwitch.setChecked(true);
                        PinCodeStore.create(pinActivity).setBiometricsEnabled(z);
                        return;
                    }
                } else {
                    // Turning the switch off saves nothing here and opens a confirmation dialog
                    // instead. Its turn-off, no, cancel and escape actions are callbacks built on
                    // the activity with kinds 2, 3 and 4, and cancel and escape share one
                    // dispatcher instance.
                    GenericMessageBox c2 = new GenericMessageBox(pinActivity);
                    c2.titleTextRes = R.string.biometrics_disable_dialog_title;
                    c2.titleText = null;
                    c2.messageTextRes = R.string.biometrics_disable_dialog_content;
                    c2.messageArgs = null;
                    c2.primaryButtonTextRes = R.string.pin_code_bt_turn_off;
                    c2.primaryButtonArgs = null;
                    c2.primaryAction = new InteractBoxAction(pinActivity, 2);
                    c2.tertiaryButtonTextRes = R.string.dialog_confirm_logout_no_button;
                    c2.tertiaryAction = new ActionCallback2(pinActivity, 3);
                    c2.cancelAction = c2.escapeAction = new ActionDispatcher(pinActivity, 4);
                    c2.show2();
                    return;
                }
        }
    }
}
