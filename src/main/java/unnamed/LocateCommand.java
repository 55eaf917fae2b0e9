package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;

/**
 * An on-demand locate of one device: the request runs on the background executor, waits for the
 * device's location notification, and hands the outcome to the callback on the main thread.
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
            Boolean located = GPALS_LIB.locationRequest(device.getDevice(), userMdn).isSuccess();
            AppUtils.postToMainThread(() -> callback.onResult(located));
        });
    }
}
