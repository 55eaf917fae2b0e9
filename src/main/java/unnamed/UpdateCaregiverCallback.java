package unnamed;

import com.cybemex.gizmoguard.flow.manage_contacts.ContactChanges;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactsSyncManager;

/**
 * Told when a caregiver's name or picture change has been saved; it counts as one finished
 * operation of the save. A failure ends the save through the completion.
 */
public final class UpdateCaregiverCallback extends ErrorDialogHandler<Object> {
    public final ContactsSyncManager manager;
    /** True when the caregiver update is the only operation of the save. */
    public final boolean closesProgress;
    public final ContactChanges changes;
    public final FontScaleActivity activity;
    public final ErrorDialogHandler<ContactChanges> completion;

    public UpdateCaregiverCallback(ContactsSyncManager manager, FontScaleActivity context, boolean closesProgress,
                                   ContactChanges changes, FontScaleActivity activity,
                                   ErrorDialogHandler<ContactChanges> completion) {
        super(context);
        this.manager = manager;
        this.closesProgress = closesProgress;
        this.changes = changes;
        this.activity = activity;
        this.completion = completion;
    }

    @Override
    public void onSuccess(Object updated) {
        manager.onOperationDone();
        manager.completeIfIdle(completion, changes);
    }

    @Override
    public void onError(ApiResult2<?> result) {
        completion.onError(result);
    }
}
