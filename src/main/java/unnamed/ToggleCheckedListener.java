package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmopal.R;

/**
 * The device settings screen's switches that send one setting each; kind picks which. Kind 0 is
 * the touch sound. Kind 1 is the message readout: turning it on asks first, unless the user chose
 * not to be asked again. Changes made by code (busy counter held) or before the screen is resumed
 * are not sent.
 */
public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DeviceSettingsFragment fragment;
    public final int kind;

    public ToggleCheckedListener(DeviceSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        DeviceSettingsFragment fragment = this.fragment;
        if (!fragment.busyCounter.isIdle() || !fragment.isResumed()) {
            return;
        }
        fragment.settingsEdited = true;
        Context context = button.getContext();
        switch (kind) {
            case 0:
                CommonUtils.showProgressDialogAndRun(context, 0, 0,
                        new TouchSoundTask(context, fragment.deviceData.getDevice().getId(), checked));
                return;
            default:
                if (checked && !UserPreferences.getPreferences().getBoolean("readoutDonTShowAgain", false)) {
                    ReadoutDialogCallback answers = new ReadoutDialogCallback(fragment, true);
                    GenericMessageBox box = new GenericMessageBox(context);
                    box.titleTextRes = R.string.device_settings_message_readout_dialog_title;
                    box.messageTextRes = R.string.device_settings_message_readout_dialog_message;
                    box.setPrimaryButton(StringIds.btn_got_it, answers::onConfirm);
                    box.tertiaryButtonTextRes = StringIds.don_t_show_again;
                    box.tertiaryAction = answers::onDontShowAgain;
                    box.cancelAction = answers::onCancel;
                    box.show();
                    return;
                }
                fragment.sendReadoutSetting(context, checked);
                return;
        }
    }
}
