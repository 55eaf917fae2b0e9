/*
 * Chooses how to detach a kid from a device, or how to remove the kid profile, and runs it behind
 * a progress dialog. dissociate looks at the kid's first linked device. If the user owns that
 * device, its device data is removed with a callback picked by option. If the user does not own
 * it, the user is removed from the device. With no linked device, the kid profile is deleted. The
 * callbacks receive this handler, so they can reach its context, kidData, option and callback.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmopal.R;

public final class KidDissociationHandler {
    public final Context context;
    public final KidData kidData;
    /**
     * Not final, so the option may be changed after construction. dissociate reads it only at call
     * time.
     */
    public DissociateOption option;
    /**
     * Told directly only when device data is missing in the branch that also removes the profile.
     */
    public final ErrorDialogHandler<Void> callback;

    public KidDissociationHandler(DissociateOption option, Context context, KidData kidData, ErrorDialogHandler<Void> callback) {
        this.context = context;
        this.kidData = kidData;
        this.callback = callback;
        this.option = option;
    }

    /**
     * Removes the kid's first linked device, or the kid profile itself when no device is linked.
     */
    public final void dissociate() {
        // A null kidData is treated like a kid with no linked device.
        DeviceEntity linkedDevice = kidData == null ? null : kidData.getFirstLinkedDevice();
        Context context = this.context;
        if (linkedDevice != null) {
            // An owner removes the device's data, while a non-owner only removes itself from the
            // device in the branch below.
            if (linkedDevice.isUserOwner()) {
                DeviceData deviceData;
                // DISSOCIATE_KEEP_PROFILE gets DeleteDeviceCallback; every other option takes the
                // else branch with DeleteDeviceThenProfileCallback.
                if (option == DissociateOption.DISSOCIATE_KEEP_PROFILE) {
                    deviceData = GizmoApp.getRepository().getDeviceData(linkedDevice.getId());
                    // When no device data is found in this branch, the method ends without calling
                    // any callback.
                    if (deviceData != null) {
                        DeleteDeviceCallback deviceDataCallback = new DeleteDeviceCallback(this, context, deviceData);
                        DeviceEntity device = deviceData.getDevice();
                        if (device == null) {
                            // A DeviceData without a device is reported as an error through the
                            // device callback instead of starting a removal task.
                            deviceDataCallback.onError(null);
                        } else {
                            CommonUtils.showProgressDialogAndRun(context,
                                    0,
                                    0,
                                    new DeviceDataRemoveTask(device, deviceData, deviceDataCallback));
                        }
                    }
                } else {
                    deviceData = GizmoApp.getRepository().getDeviceData(linkedDevice.getId());
                    if (deviceData == null) {
                        callback.onError(null);
                    } else {
                        DeleteDeviceThenProfileCallback deviceDataCallback = new DeleteDeviceThenProfileCallback(this, context, deviceData);
                        DeviceEntity device = deviceData.getDevice();
                        if (device == null) {
                            deviceDataCallback.onError(null);
                        } else {
                            CommonUtils.showProgressDialogAndRun(context,
                                    0,
                                    0,
                                    new DeviceDataRemoveTask(device, deviceData, deviceDataCallback));
                        }
                    }
                }
            } else {
                // The DeviceEntity is passed straight to the task, with no repository lookup for
                // device data.
                RemoveMeFromDeviceCallback removeMeCallback = new RemoveMeFromDeviceCallback(this, context, linkedDevice);
                CommonUtils.showProgressDialogAndRun(context, 0, 0, new DeviceRemoveTask(linkedDevice, removeMeCallback));
            }
        } else {
            // No device is linked, so the profile itself is removed through DeleteKidCallback.
            KidProfileEntity kidProfile = kidData.getKidProfile();
            DeleteKidCallback deleteKidCallback = new DeleteKidCallback(this, context);
            CommonUtils.showProgressDialogAndRun(context,
                    0,
                    0,
                    new KidProfileRemoveTask(kidProfile, deleteKidCallback));
        }
    }

    /**
     * The first two options share the same label string and differ only in which callback
     * dissociate chooses.
     */
    public enum DissociateOption {
        DISSOCIATE_KEEP_PROFILE(R.string.action_dissociate_reset),
        DISSOCIATE_RESET(R.string.action_dissociate_reset),
        DISSOCIATE_ONLY(R.string.action_dissociate_only),
        REMOVE_PROFILE(R.string.action_remove_profile);
        @StringRes
        final int strRes;

        DissociateOption(@StringRes int strRes) {
            this.strRes = strRes;
        }

        private String getLabel() {
            // Resolves the label through the application context, not the handler's context.
            return GizmoApp.appContext.getString(this.strRes);
        }

        public void setLabel(TextView input) {
            // The option is stored as the view's tag, so code that later reads the view can
            // recover which option it shows.
            input.setTag(this);
            input.setText(getLabel());
        }
    }
}
