package unnamed;

import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.dialogs.Dialogs;

/**
 * Main-thread work chosen by kind; target must have the type that kind casts it to.
 */
public final class ContactsRefreshEvent implements Runnable {
    public final Object target;
    public final int kind;

    public ContactsRefreshEvent(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The status server reports maintenance: its message is shown and every way out of
            // the dialog closes the application.
            case 8:
                LandingActivity landingActivity = (LandingActivity) this.target;
                Dialogs.showServerMaintenance(landingActivity, ServerStatus.statusPayload);
                return;
            default:
                Logger2.error("ContactsRefreshEvent: no action for kind " + this.kind);
        }
    }
}
