package unnamed;

import com.cybemex.gizmoguard.flow.manage_contacts.ContactSummaryFragment;

/**
 * A screen refresh posted to the main thread. Kind 0: {@link ContactSummaryFragment} redraws its
 * texts and sections once its lists are filled.
 */
public final class DeviceDataTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeviceDataTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ContactSummaryFragment) target).refreshSummary();
                break;
            default:
                break;
        }
    }
}
