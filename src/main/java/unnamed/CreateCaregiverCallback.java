package unnamed;

import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactChanges;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactsSyncManager;

/**
 * Told when the caregiver of a new contact has been created: its contacts are then sent with the
 * created caregiver. A failure ends the save through the completion.
 */
public final class CreateCaregiverCallback extends ErrorDialogHandler<Object> {
    public final ContactsSyncManager manager;
    public final ContactChanges changes;
    public final FontScaleActivity activity;
    public final ErrorDialogHandler<ContactChanges> completion;

    public CreateCaregiverCallback(ContactsSyncManager manager, FontScaleActivity context, ContactChanges changes,
                                   FontScaleActivity activity, ErrorDialogHandler<ContactChanges> completion) {
        super(context);
        this.manager = manager;
        this.changes = changes;
        this.activity = activity;
        this.completion = completion;
    }

    @Override
    public void onSuccess(Object created) {
        changes.caregiverProfile = (CaregiverProfileEntity) created;
        manager.dispatchChanges(activity, completion, changes);
    }

    @Override
    public void onError(ApiResult2<?> result) {
        completion.onError(result);
    }
}
