/*
 * Routes a message box's action to one of four handlers, chosen by actionId, and casts the target
 * to the type that handler needs. The handlers delete a group's chat messages behind a progress
 * dialog, post a DelayedRunnable of kind 5 for a settings fragment, resume the landing flow after
 * a retry, or switch biometrics off.
 */
package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.flow.main.security_pin.PinActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;

public final class DialogActionListener3 implements GenericMessageBox.OnActionListener {
    /**
     * 0 needs a ChatGroupDetailsActivity, 1 a DeviceSettingsFragment, 2 a LandingActivity and any
     * other value a PinActivity. If the target has another type, onAction throws
     * ClassCastException.
     */
    public final int actionId;
    public final Object target;


    public DialogActionListener3(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }


    @Override // com.norveno.shared.interactBoxes.GenericMessageBox.OnActionListener
    public final void onAction() {
        int c;
        int i = this.actionId;
        Object obj = this.target;
        switch (i) {
            case 0:
                ChatGroupDetailsActivity chatGroupDetailsActivity = (ChatGroupDetailsActivity) obj;
                CommonUtils.showProgressDialogAndRun(chatGroupDetailsActivity, 0, 0, new DeleteGroupMessagesTask(chatGroupDetailsActivity));
                return;
            case 1:
                AppUtils.postToMainThread(new DelayedRunnable(((DeviceSettingsFragment) obj), 5));
                return;
            case 2:
                LandingActivity landingActivity = (LandingActivity) obj;
                StartupState startupState = LandingActivity.landingStep;
                Logger2.verbose("\ud83d\udeab\ud83c\udf10 user setAndRaise to retry ...");
                landingActivity.continueLanding();
                return;
            default:
                PinActivity pinActivity = (PinActivity) obj;
                // The listener is removed before setChecked(false) so that the programmatic change
                // doesn't fire the toggle handler. It is then reattached so that later user
                // toggles still reach it.
                pinActivity.binding.biometricsSwitch.setOnCheckedChangeListener(null);
                pinActivity.binding.biometricsSwitch.setChecked(false);
                pinActivity.binding.biometricsSwitch.setOnCheckedChangeListener(new ToggleCheckListener(pinActivity,  3));
                return;
        }
    }
}
