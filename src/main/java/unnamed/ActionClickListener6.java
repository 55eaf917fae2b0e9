/*
 * Runs one of five unrelated message-box button actions, picked by the variant fixed at
 * construction, and casts the stored target to the type that branch expects. The variant and
 * target are only read when the button is pressed, so a mismatched pair fails there with a
 * ClassCastException rather than when the listener is built.
 */
package unnamed;

import android.app.Activity;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.flow.main.security_pin.DialogRequestCodePin;
import com.cybemex.gizmoguard.flow.main.security_pin.PinActivity;

/**
 * Variant 0 expects a RegisterKidDeviceProcessingStep target, 1 a DialogRequestCodePin, 2 a
 * LandingActivity.RetryCallback, 3 any Activity, and other values a PinActivity.
 */
public final class ActionClickListener6 implements GenericMessageBox.OnActionListener {
    // Selects which of the shared actions this instance runs
    public final int variant;
    /**
     * Its runtime type must match the variant, because each branch casts it without checking.
     */
    public final Object target;

    public ActionClickListener6(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onAction() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                RegisterKidDeviceProcessingStep registerKidDeviceProcessingStep = (RegisterKidDeviceProcessingStep) obj;
                // Clears the title and reports a focus change with empty text through the activity
                // callbacks, and only then moves the pager back to the device selection step.
                Object callbacks = registerKidDeviceProcessingStep.activityRef;
                ((TextInputCallbacks) callbacks).setTitleText("");
                ((TextInputCallbacks) callbacks).onFocusChanged("", true);
                registerKidDeviceProcessingStep.pager.navigateToTab(GroupFlowStep.deviceSelectMethod);
                return;
            case 1:
                DialogRequestCodePin dialogRequestCodePin = (DialogRequestCodePin) obj;
                // Marks the PIN as not verified before the dialog finishes.
                dialogRequestCodePin.isVerified = false;
                dialogRequestCodePin.finish();
                return;
            case 2:
                LandingActivity.RetryCallback retryCallback = (LandingActivity.RetryCallback) obj;
                Logger2.warn("⚠ user setAndRaise to sign off ...");
                // Signs out using the activity held by the retry callback, after logging a
                // warning.
                TokenSessionManager.signOut(retryCallback.landingActivity);
                return;
            case 3:
                Activity activity = (Activity) obj;
                boolean loggingEnabled = Logger2.enabled;
                // The result of clearLogs picks the toast text: true shows "Logs cleared" and
                // false shows a failure message. Both toasts are yellow and short.
                if (Logger2.instance.fileWriter.clearLogs()) {
                    GenericMessageDialog create = AppToast.create(activity, ToastStyle.Yellow);
                    create.messageText = "Logs cleared";
                    create.setShortDuration();
                    create.show();
                    return;
                }
                GenericMessageDialog create2 = AppToast.create(activity, ToastStyle.Yellow);
                create2.messageText = "Something went wrong";
                create2.setShortDuration();
                create2.show();
                return;
            default:
                PinActivity pinActivity = (PinActivity) obj;
                // Switch the toggle on without firing its listener, then re-attach it
                pinActivity.binding.biometricsSwitch.setOnCheckedChangeListener(null);
                pinActivity.binding.biometricsSwitch.setChecked(true);
                pinActivity.binding.biometricsSwitch.setOnCheckedChangeListener(new ToggleCheckListener(pinActivity, 3));
                // Stores the enabled setting once the switch shows it, so the saved value and the
                // toggle agree.
                PinCodeStore.create(pinActivity).setBiometricsEnabled(true);
                return;
        }
    }
}
