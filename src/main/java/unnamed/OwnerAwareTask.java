/*
 * A task that, when executed, reports a connection suspension with cause 1 to its owner. next is
 * passed to the base task.
 */
package unnamed;

public final class OwnerAwareTask extends AbstractTask {

    public final ApiConnectionCallbacks owner;

    public OwnerAwareTask(final ApiConnectionCallbacks owner, final ApiConnectionCallbacks next) {
        super(next);
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.onConnectionSuspended(1);
    }
}
