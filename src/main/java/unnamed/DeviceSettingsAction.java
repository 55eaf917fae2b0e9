package unnamed;

import android.content.Context;

import com.cybemex.gizmopal.R;

/**
 * Work the device settings screen posts to the main thread; kind picks it. Kind 4 turns the
 * device off (the confirmed "turn off" button): the screen's turn-off button stays disabled while
 * the request is accepted, and once the device reports it is off the screen shows the warning.
 */
public final class DeviceSettingsAction implements Runnable {
    public final DeviceSettingsFragment fragment;
    public final int kind;

    public DeviceSettingsAction(DeviceSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                DeviceSettingsFragment fragment = this.fragment;
                Context context = fragment.getContext();
                if (context == null || fragment.deviceData == null) {
                    return;
                }
                fragment.settingsEdited = true;
                fragment.warningPending = true;
                androidx.core.util.Consumer<Boolean> sent = accepted -> fragment.binding.footerButtonOne.setEnabled(!accepted);
                CommonUtils.showProgressDialogAndRun(context, R.string.dlg_turn_off_title, 0,
                        new DeviceCommandTask(fragment.deviceData.getDevice(), 2, sent, context));
                return;
            }
        }
    }
}
