/*
 * Completes a device deletion request. On failure it reports an error to the dissociation
 * handler's callback without passing any detail. On success it first records a privacy DELETE
 * event carrying the device's MDN when tracking is enabled, then reports success.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;

public final class DeleteDeviceCallback
	extends ErrorDialogHandler {
	public final KidDissociationHandler handler;
	public final DeviceData device;
	
	public DeleteDeviceCallback(KidDissociationHandler paramKidDissociationHandler, Context paramContext, DeviceData paramDeviceData) {
		super(paramContext);
		handler = paramKidDissociationHandler;
		device = paramDeviceData;
	}
	
	@Override
	public final void onError(ApiResult2 paramApiResultError) {
		// The ApiResult2 is dropped, so the callback receives null on both outcomes.
		handler.callback.onError(null);
	}
	
	@Override
	public final void onSuccess(Object paramResult) {
		// The event, and the MDN lookup, happen only while tracking is on; success is reported
		// either way.
		if (PrivacyEventTracker.isEnabled()) {
			PhoneNumber mdn = device.getDevice().getMdn();
			PrivacyEvent event = new SimpleRequest(PrivacyEvent.ActionType.DELETE, PrivacyEvent.CategoryType.DEVICE);
			event.setDeviceMdn(mdn);
			PrivacyEventTracker.log(event);
		}
		handler.callback.onSuccess(null);
	}
}
