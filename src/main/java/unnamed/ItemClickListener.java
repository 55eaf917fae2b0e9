package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.WearerDetailsFragment;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.message.videoCalling.VideoCallActivity;
import com.cybemex.gizmoguard.flow.replace_device.ReplaceDeviceActivity;
import com.cybemex.gizmopal.R;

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
            case 6: {
                // The alert chooser's location row: the geofence editor, or the limit box when the
                // device holds as many location alerts as it can.
                CreateAlertFragment fragment = (CreateAlertFragment) target;
                if (fragment.device.canAddLocationAlert()) {
                    fragment.getNavigationCallback().showNewLocationAlert(fragment.device.getDevice().getId());
                    return;
                }
                GenericMessageBox limitMessageBox = new GenericMessageBox(view.getContext());
                limitMessageBox.titleTextRes = R.string.time_alert_limit_title;
                limitMessageBox.messageTextRes = R.string.time_alert_limit_message;
                limitMessageBox.messageArgs = new Object[]{fragment.device.getDevice().getDeviceSpec().getLocationAlertCapacity(), fragment.getString(R.string.alerts_add_location_alert)};
                limitMessageBox.primaryButtonTextRes = StringIds.btn_got_it;
                limitMessageBox.show2();
                return;
            }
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
            case 17: {
                // A saved place's row opens it for editing; not while the rows show their delete
                // actuators, nor for a row no longer bound.
                LocationsAdapter.LocationViewHolder holder = (LocationsAdapter.LocationViewHolder) target;
                LocationsAdapter adapter = holder.this$0;
                if (adapter.actuated || holder.getBindingAdapterPosition() < 0) {
                    return;
                }
                adapter.itemListener.this$0.getNavigationCallback().showAddLocationById(adapter.places.get(holder.getBindingAdapterPosition()).getId());
                return;
            }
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
