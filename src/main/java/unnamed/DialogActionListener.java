package unnamed;

import android.content.Intent;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.replace_device.ReplaceDeviceActivity;

public final class DialogActionListener implements GenericMessageBox.OnActionListener {
    /**
     * Chooses the target's type: 0 is ReplaceDoneStep, 1 is the BaseOperation of the call screen's dialog, any other
     * value is the target SwitchRunnable2's case 8 expects. A mismatch throws ClassCastException.
     */
    public final int action;
    public final Object target;

    public DialogActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onAction() {
        Object obj = this.target;
        switch (action) {
            case 0:
                ReplaceDoneStep step = (ReplaceDoneStep) obj;
                String fullName = step.presenter.kidProfile.getName();
                PhoneNumber phone = step.presenter.deviceData.getDevice().getMdn();
                // Opens the contact insert-or-edit screen, prefilled with the profile name and
                // device number; the result is routed back through the step.
                Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                intent.setType("vnd.android.cursor.item/contact");
                intent.putExtra("name", fullName);
                intent.putExtra("phone", phone.getDigits());
                ((ReplaceDeviceActivity) step.host).resultLauncher.launchWithCallback(intent, new ActivityResultRouter(step, 1));
                break;
            case 1:
                // The call screen's permission dialog: its settings button.
                ((BaseOperation) obj).onConfirm();
                break;
            default:
                // Posted to the main thread instead of running inline.
                AppUtils.postToMainThread(new SwitchRunnable2(obj, 8));
                break;
        }
    }
}
