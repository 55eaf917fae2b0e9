package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.db.entity.InvitationEntity;

public final class InvitationSuccessCallback extends ErrorDialogHandler {

    public final HistoryAdapter.HistoryViewHolder viewHolder;
    public final InvitationEntity invitation;
    public final HistoryAdapter owner;

    public InvitationSuccessCallback(HistoryAdapter owner1, Context context, InvitationEntity entity, HistoryAdapter.HistoryViewHolder viewHolder) {
        super(context);
        owner = owner1;
        invitation = entity;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFinish() {
        // Both row buttons are enabled again when the request finishes.
        viewHolder.binding.historyPositiveBtn.setEnabled(true);
        viewHolder.binding.historyNegativeBtn.setEnabled(true);
    }

    @Override
    public void onSuccess(Object result) {
        // The status is cleared on the entity first. Then notification 18 is cancelled for the
        // invitation's device number and a device sync is queued.
        invitation.setInvitation_status(null);
        Context ctx = owner.context;
        PushNotificationHandler.cancelNotification(ctx, new PhoneNumber(invitation.getDeviceMdn()), 18);
        BackgroundExecutors.get().execute(new BackgroundTask2(1));
    }
}
