package unnamed;

import android.content.Intent;
import android.view.View;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.DownloadInformationAskGizmoActivity;
import com.cybemex.gizmopal.R;

/**
 * A click on a section of the device settings screen; kind picks which. Kind 0, the Ask Gizmo
 * request row, opens the request screen for this screen's watch. Kind 1, the message readout's
 * "how it works", explains the readout in a box.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final DeviceSettingsFragment fragment;
    public final int kind;

    public SectionClickListener(DeviceSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                view.getContext().startActivity(new Intent(view.getContext(), DownloadInformationAskGizmoActivity.class)
                        .putExtra("deviceId", fragment.getDeviceIdArg()));
                return;
            default: {
                GenericMessageBox box = new GenericMessageBox(view.getContext());
                box.titleTextRes = R.string.device_settings_message_readout_dialog_title;
                box.messageTextRes = R.string.device_settings_message_readout_how_it_works;
                box.setPrimaryButton(StringIds.btn_got_it, null);
                box.show();
                return;
            }
        }
    }
}
