/*
 * Relays the result of a device removal request to the dissociation handler's callback. On success
 * it also logs a privacy delete event carrying the device's number when tracking is enabled.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;

public final class RemoveMeFromDeviceCallback extends ErrorDialogHandler {

    public final KidDissociationHandler handler;

    public final DeviceEntity device;

    public RemoveMeFromDeviceCallback(KidDissociationHandler kidDissociationHandler, Context context, DeviceEntity deviceEntity) {
        super(context);
        this.handler = kidDissociationHandler;
        this.device = deviceEntity;
    }

    @Override
    public final void onError(ApiResult2 apiResult2) {
        // The error details are dropped; the handler's callback only learns that the request
        // failed.
        this.handler.callback.onError(null);
    }

    @Override
    public final void onSuccess(Object obj) {
        Boolean bool = (Boolean) obj;
        // The event is logged only when the tracker is enabled, but the callback below is notified
        // either way.
        if (PrivacyEventTracker.isEnabled()) {
            PhoneNumber mdn = this.device.getMdn();
            PrivacyEvent event = new SimpleRequest(PrivacyEvent.ActionType.DELETE, PrivacyEvent.CategoryType.DEVICE);
            event.setDeviceMdn(mdn);
            PrivacyEventTracker.log(event);
        }
        this.handler.callback.onSuccess(null);
    }
}
