package unnamed;

import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;

/**
 * Runs a list load off the main thread. Kind 8: the candidate caregivers of
 * {@link StartAddingContactFragment}.
 */
public final class LoadContactsRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public LoadContactsRunnable(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                ((StartAddingContactFragment) target).loadContacts((CaregiverProfileEntity.Series) data);
                break;
            default:
                break;
        }
    }
}
