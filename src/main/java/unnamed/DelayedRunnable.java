package unnamed;

/**
 * Work posted to the main thread with its target; kind picks it and target must be the type that
 * kind casts to. Kind 5: the device settings screen's confirmed delete runs its dissociation (the
 * device leaves the account, the kid profile stays).
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((DeviceSettingsFragment) target).dissociateTask.dissociate();
                return;
        }
    }
}
