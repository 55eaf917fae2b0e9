package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;

/**
 * Result handler for a device deletion. On success, the kid profile is removed as well.
 */
public final class DeleteDeviceCallback2 extends ErrorDialogHandler<Void>
{
    public final KidDissociationHandler presenter;
    public final DeviceData device;

    public DeleteDeviceCallback2(final KidDissociationHandler presenter, final Context context, final DeviceData device) {
        super(context);
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public final void onError(final ApiResult2<Void> apiResult) {
        this.presenter.callback.onResult(null);
    }

    @Override
    public final void onSuccess(final Void result) {
        final KidDissociationHandler presenter = this.presenter;
        final Context context = presenter.context;
        // The privacy event is sent only while the network is available. It is skipped offline,
        // not queued.
        if (NetworkUtils.isAvailable()) {
            final PhoneNumber mdn = this.device.getDevice().getMdn();
            final PrivacyEvent event = new DeleteDeviceRequest(PrivacyEvent.ActionType.DELETE, PrivacyEvent.CategoryType.DEVICE);
            event.setDeviceMdn(mdn);
            NetworkUtils.report(event);
        }
        // Profile removal runs whether or not the event was reported.
        final KidProfileEntity kidProfile = presenter.kidData.getKidProfile();
        final CallbackDispatcher callback = new CallbackDispatcher(this, context, 1);
        CommonUtils.executeTask(context, 0, 0, new KidProfileRemoveTask(kidProfile, callback));
    }
}
