/*
 * Dispatches a message-box action to one of six handlers chosen by actionKind, casting the stored
 * target to the type that handler needs. Kinds 0 and 1 delegate to other callback objects, kind 3
 * resets a switch on the PinActivity, and the others act on the target directly.
 */
package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.closeAccount.DeleteAccountActivity;
import com.cybemex.gizmoguard.flow.main.security_pin.PinActivity;

public final class ActionCallback2 implements GenericMessageBox.OnActionListener {
    /**
     * Selects how target is cast: 0 DeleteAccountActivity, 1 DeviceSettingsFragment, 2
     * DownloadLogsTask, 3 PinActivity, 4 KidDissociationHandler, any other value
     * VerifyMdnTask. A mismatched pair throws ClassCastException.
     */
    public final int actionKind;
    public final Object target;

    public ActionCallback2(Object obj, int i) {
        this.actionKind = i;
        this.target = obj;
    }

    @Override // com.norveno.shared.interactBoxes.GenericMessageBox.OnActionListener
    public final void onAction() {
        switch (this.actionKind) {
            case 0:
                new ClickAction((DeleteAccountActivity) this.target).onAction();
                return;
            case 1:
                // The SwitchingRunnable is handed to AppUtils.postToMainThread rather than run
                // here.
                AppUtils.postToMainThread(new SwitchingRunnable((DeviceSettingsFragment) this.target, 5));
                return;
            case 2:
                ((DownloadLogsTask) this.target).owner.finish();
                return;
            case 3: {
                PinActivity pinActivity = (PinActivity) this.target;
                // The listener is detached before setChecked(true) so the programmatic change does
                // not fire the old listener, then a fresh ToggleCheckListener is attached for
                // later user toggles.
                pinActivity.binding.biometricsSwitch.setOnCheckedChangeListener(null);
                pinActivity.binding.biometricsSwitch.setChecked(true);
                pinActivity.binding.biometricsSwitch.setOnCheckedChangeListener(new ToggleCheckListener(pinActivity, 3));
                return;
            }
            case 4:
                ((KidDissociationHandler) this.target).dissociate();
                return;
            default:
                ((VerifyMdnTask) this.target).activity.getClass();
                return;
        }
    }
}
