package unnamed;

import android.content.Context;
import android.view.View;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmopal.R;

/**
 * A click on one of a screen's controls; kind picks which, and target must be the type that kind
 * casts to. Kind 0: the device settings screen's "turn off" button asks first; turning off runs
 * only from the box's confirm button. Kind 1: the device settings screen's silent icon flips the
 * mute state and, unless the busy counter is held or the screen is not resumed, sends it.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DeviceSettingsFragment fragment = (DeviceSettingsFragment) target;
                GenericMessageBox box = new GenericMessageBox(fragment.getContext());
                box.titleTextRes = R.string.dlg_turn_off_title;
                box.messageTextRes = R.string.device_settings_turn_off_warning_k1;
                box.setPrimaryButton(R.string.dlg_turn_off_bt_ok, new InteractBoxAction(fragment, 0));
                box.tertiaryButtonTextRes = R.string.cancel_button;
                box.show();
                return;
            }
            case 1: {
                DeviceSettingsFragment fragment = (DeviceSettingsFragment) target;
                boolean muted = !view.isSelected();
                view.setSelected(muted);
                if (!fragment.busyCounter.isIdle() || !fragment.isResumed()) {
                    return;
                }
                fragment.settingsEdited = true;
                Context context = view.getContext();
                CommonUtils.showProgressDialogAndRun(context, 0, 0,
                        new VolumeMuteTask(context, fragment.deviceData.getDevice().getId(), muted));
                return;
            }
        }
    }
}
