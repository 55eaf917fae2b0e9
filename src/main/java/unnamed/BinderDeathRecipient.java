/*
 * Releases a bound service: it logs, unlinks the owner's death recipient from the service binder,
 * and only then clears the service reference and the bound flag.
 */
package unnamed;

public final class BinderDeathRecipient extends go3 {
    public final BoundServiceConnection connection;

    public BinderDeathRecipient(BoundServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void release() {
        ServiceOwner owner = this.connection.owner;
        owner.logger.log("unlinkToDeath");
        owner.service.asBinder().unlinkToDeath(owner.deathRecipient, 0);
        owner.service = null;
        owner.bound = false;
    }
}
