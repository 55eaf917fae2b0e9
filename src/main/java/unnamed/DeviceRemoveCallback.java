/*
 * Handles the outcome of removing a device from the manage-devices screen. A failure shows an
 * error toast. A success toggles the adapter's edit mode, rebinds the list, refreshes the empty
 * state and shows a yellow toast that names the removed device.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmopal.R;

public final class DeviceRemoveCallback extends ErrorDialogHandler {
    public final String deviceName;
    public final KidDeviceFragmentOwner owner;

    public DeviceRemoveCallback(KidDeviceFragmentOwner kidDeviceFragmentOwner, FragmentActivity fragmentActivity, String str) {
        super(fragmentActivity);
        this.owner = kidDeviceFragmentOwner;
        this.deviceName = str;
    }

    @Override
    public final void onError(ApiResult2 apiResult2) {
        Context context = this.owner.fragment.getContext();
        AppToast toastBuilder = new AppToast(context, LayoutResources.layout_toast_alert_error, StyleResource.ToastView);
        toastBuilder.messageResId = R.string.device_remove_fail;
        toastBuilder.messageArgs = null;
        toastBuilder.show();
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        ManageDevicesFragment manageDevicesFragment = this.owner.fragment;
        BaseListAdapter baseListAdapter = manageDevicesFragment.deviceAdapter;
        // This flips editMode rather than setting it, so a list in edit mode leaves it, and
        // notifyDataSetChanged rebinds every row with the new mode.
        baseListAdapter.editMode = !baseListAdapter.editMode;
        baseListAdapter.notifyDataSetChanged();
        ManageDevicesFragment manageDevicesFragment2 = this.owner.fragment;
        manageDevicesFragment2.refreshEmptyState();
        AppToast create = AppToast.create(this.owner.fragment.getContext(), ToastStyle.Yellow);
        // These fill the success string's two arguments in order: the device name first, then the
        // fixed product name.
        Object[] args = {this.deviceName, "GizmoWatch"};
        create.messageResId = R.string.device_remove_success;
        create.messageArgs = args;
        // Keeps the toast up for 5000 ms, which is 5 seconds.
        create.setDuration(5000L);
        create.show();
    }
}
