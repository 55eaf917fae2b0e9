package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cybemex.gizmoguard.flow.WearerDetailsFragment;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.message.videoCalling.VideoCallActivity;
import com.cybemex.gizmoguard.flow.replace_device.ReplaceDeviceActivity;

/**
 * One click listener shared by several screens; kind picks the branch and target must be the type
 * that branch casts to.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8: {
                // The device settings screen's "change Gizmo": the replace flow for the device's kid.
                DeviceSettingsFragment fragment = (DeviceSettingsFragment) target;
                if (fragment.kidData == null) {
                    return;
                }
                Intent intent = new Intent(view.getContext(), ReplaceDeviceActivity.class);
                intent.putExtra(ReplaceDeviceActivity.EXTRA_KID_ID, fragment.kidData.getKidProfile().getId());
                view.getContext().startActivity(intent);
                return;
            }
            case 13: {
                // The record sheet's back arrow: the sheet hides and the recorder goes back to idle.
                MessageFragment fragment = (MessageFragment) target;
                fragment.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                MessageFragment.sheetHidden = false;
                fragment.resetRecording();
                return;
            }
            case 16:
                // The camera screen's close button.
                ((RecordActivity) target).closeActivity(view);
                return;
            case 23:
                // A tap on the call screen shows or hides its actions.
                ((VideoCallActivity) target).onShowDismissVideoActions(view);
                return;
            case 24: {
                // The birth date row's header opens or closes its date picker.
                WearerDetailsFragment fragment = (WearerDetailsFragment) target;
                fragment.setDatePickerVisible(!fragment.datePickerVisible);
                return;
            }
        }
    }
}
