/*
 * Handles the result of deleting a device in a two-step removal. On success it records a privacy
 * event and then starts removing the kid profile, whose outcome goes to a DeleteKidCallback. On
 * failure it reports to the presenter's callback.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;

public final class DeleteDeviceThenProfileCallback extends ErrorDialogHandler
{
    public final KidDissociationHandler presenter;
    public final DeviceData device;

    public DeleteDeviceThenProfileCallback(final KidDissociationHandler presenter, final Context context, final DeviceData device) {
        super(context);
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public final void onError(final ApiResult2 apiResult) {
        // The ApiResult is dropped, and the presenter's callback receives null instead.
        this.presenter.callback.onError(null);
    }

    @Override
    public final void onSuccess(final Object result) {
        final KidDissociationHandler presenter = this.presenter;
        final Context context = presenter.context;
        // The privacy event is sent only while a collect season is open. It is skipped otherwise,
        // not queued.
        if (PrivacyEventTracker.isEnabled()) {
            final PhoneNumber mdn = this.device.getDevice().getMdn();
            final PrivacyEvent event = new SimpleRequest(PrivacyEvent.ActionType.DELETE, PrivacyEvent.CategoryType.DEVICE);
            event.setDeviceMdn(mdn);
            PrivacyEventTracker.log(event);
        }
        final KidProfileEntity kidProfile = presenter.kidData.getKidProfile();
        final DeleteKidCallback callback = new DeleteKidCallback(presenter, context);
        // Profile removal starts only after the device delete succeeded and runs under a progress
        // dialog, with DeleteKidCallback receiving its outcome.
        CommonUtils.showProgressDialogAndRun(context, 0, 0, new KidProfileRemoveTask(kidProfile, callback));
    }
}
