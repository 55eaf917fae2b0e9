package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmopal.R;

/**
 * The device settings screen's quiet (school) mode switch; kind 0 is the only one. Turning it on
 * first explains school mode, unless the user chose not to see that again: "got it" sends it,
 * "don't show again" remembers the choice and sends it, dismissing the box puts the switch back.
 * Turning it off is sent at once. Changes made by code (busy counter held) or before the screen
 * is resumed are not sent.
 */
public final class QuietModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DeviceSettingsFragment fragment;
    public final int kind;

    public QuietModeCheckedListener(DeviceSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        DeviceSettingsFragment fragment = this.fragment;
        if (!fragment.busyCounter.isIdle() || !fragment.isResumed()) {
            return;
        }
        Context context = button.getContext();
        String deviceId = fragment.deviceData.getDevice().getId();
        if (!checked) {
            fragment.settingsEdited = true;
            QuietModeSender.sendQuietMode(event -> fragment.showSchoolModeToast(false), context, deviceId, false);
            return;
        }
        if (UserPreferences.getPreferences().getBoolean("schoolModeDonTShowAgain", false)) {
            new ActionDispatcher(fragment, 0).onAction();
            return;
        }
        GenericMessageBox box = new GenericMessageBox(context);
        box.titleTextRes = R.string.toggle_school_mode_toast_title;
        box.messageTextRes = R.string.toggle_school_mode_toast_description;
        box.setPrimaryButton(StringIds.btn_got_it, new ActionDispatcher(fragment, 0));
        box.tertiaryButtonTextRes = StringIds.don_t_show_again;
        box.tertiaryAction = () -> {
            UserPreferences.getPreferences().edit().putBoolean("schoolModeDonTShowAgain", true).apply();
            new ActionDispatcher(fragment, 0).onAction();
        };
        box.cancelAction = new CheckboxResetAction(fragment, button);
        box.show();
    }
}
