/*
 * One click listener serves four kinds of view, chosen by type: 0 asks for confirmation before a
 * device delete, 1 toggles a caregiver's activity-alert permission, 2 sends a FOTA event, and any
 * other value hands a gallery item to ActionRunnable3. The constructor stores its binding and
 * device arguments untyped and each case casts them, so the type value must match the objects
 * passed in or onClick throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmopal.R;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsAdapter;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryAdapter;

public final class ClickHandler6 implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object payload;

    public ClickHandler6(int type, Object binding, Object device) {
        this.type = type;
        this.target = binding;
        this.payload = device;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DeviceListAdapter adapter = (DeviceListAdapter) target;
                DeviceListAdapter.DeviceViewHolder holder =
                        (DeviceListAdapter.DeviceViewHolder) payload;

                // Skips when no callback is attached or the holder is no longer bound
                // (getBindingAdapterPosition returns a negative value such as NO_POSITION while
                // the row is being removed), since a negative index would make the items lookup
                // fail.
                if (adapter.deviceCallback == null
                        || holder.getBindingAdapterPosition() < 0) {
                    break;
                }

                KidDeviceFragmentOwner deviceDelegate = adapter.deviceCallback;
                DeviceListAdapter.DeviceItem item = (DeviceListAdapter.DeviceItem) adapter
                        .items.get(holder.getBindingAdapterPosition());

                // The callback keeps a reference to the fragment that hosts the device list
                Fragment fragment = deviceDelegate.fragment;
                Context context = fragment.getContext();

                final GenericMessageBox dialog =
                        new GenericMessageBox(context);

                dialog.setTitleText(fragment
                                .getString(R.string.device_management_delete_device_title));

                dialog.messageFormat =
                        fragment
                                .getString(
                                        R.string.device_management_delete_device_description);

                // The item is looked up now, at click time, and handed to ActionTask with the
                // delegate and the clicked view; ActionTask runs only when the primary button is
                // pressed.
                dialog.setPrimaryButton(
                        R.string.device_management_delete_device_button,
                        new ActionTask(deviceDelegate, 0, view, item));

                dialog.tertiaryButtonTextRes = StringIds.btn_cancel;
                dialog.show2();
            }
            break;

            case 1: {
                PermissionsAdapter adapter =
                        (PermissionsAdapter) target;
                DeviceAccess access =
                        (DeviceAccess) payload;

                // getClass() makes a null adapter fail here with NullPointerException, before the
                // permission is changed.
                adapter.getClass();
                // Writes back the negation of the current flag, so each click alternates the
                // permission between on and off.
                access.set_additionalPermissionForCaregiver_ActivityAlerts(
                        !access.is_additionalPermissionForCaregiver_ActivityAlerts());

                // Marks the adapter's data as changed only after the flag has been flipped.
                adapter.notifier.markChanged();
            }
            break;

            case 2: {
                FotaManager manager =
                        (FotaManager) target;

                // The payload is cast to String, so this case must be constructed with a String
                // device argument.
                manager.dispatchFotaEvent(
                        8, null, (String) payload);
            }
            break;

            default: {
                MediaGalleryAdapter adapter =
                        (MediaGalleryAdapter) target;
                MediaGalleryItem item =
                        (MediaGalleryItem) payload;

                // Nothing is scheduled while no header action listener is attached.
                if (adapter.headerActionListener != null) {
                    AppUtils.executeAsync(
                            new ActionRunnable3(9, adapter, item));
                }
            }
        }
    }
}
