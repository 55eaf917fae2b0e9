package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

/**
 * An on-demand locate of one device: the request runs on the background executor, waits for the
 * device's location notification, keeps the fix it carries, and hands the outcome to the callback
 * on the main thread.
 */
public final class LocateCommand {

    public interface ResultCallback {
        void onResult(Boolean located);
    }

    public final DeviceData device;
    public final ResultCallback callback;

    public LocateCommand(DeviceData device, ResultCallback callback) {
        this.device = device;
        this.callback = callback;
    }

    public final void start() {
        BackgroundExecutors.getExecutor().execute(() -> {
            PhoneNumber userMdn = GizmoApp.getRepository().getAccountProfile().getProfile().getPhoneNumber();
            GPALSNotificationResponse<GPALS_ApiSingleResponseBody, LocationNotificationResponse> answer =
                    GPALS_LIB.locationRequest(device.getDevice(), userMdn);
            Boolean located = answer.isSuccess();
            // the watch's fix came as its push: kept as the kid's place, as KidTask keeps it
            if (answer.hasNotifResponse() && device.getFirstKidProfile() != null) {
                LocationNotificationResponse fix = answer.getNotificationRequest().response;
                if (String.valueOf(fix.deviceTime).length() == 10) fix.deviceTime *= 1000;
                GizmoApp.getRepository().saveLocation(LocationEntity.initLocationWithAddress(fix), device.getFirstKidProfile().getId(), false);
            }
            AppUtils.postToMainThread(() -> callback.onResult(located));
        });
    }
}
