/*
 * Completes a service connection once a binder arrives. It wraps the binder into the owner's
 * service interface, registers the owner's death recipient, clears the binding flag, then runs and
 * empties the queued tasks.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class ServiceConnectedTask extends BinderTask {

    public final BoundServiceConnection owner;

    public final IBinder binder;

    public ServiceConnectedTask(BoundServiceConnection serviceConnection, IBinder binder) {
        owner = serviceConnection;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        ServiceOwner owner1 = owner.owner;
        owner1.service = (IInterface) owner1.interfaceFactory.create(binder);
        ServiceLogger logger = owner1.logger;
        logger.debug("linkToDeath");
        try {
            owner1.service.asBinder().linkToDeath(owner1.deathRecipient, 0);
        } catch (RemoteException e) {
            // A failed link is only logged, and the queued tasks still run.
            logger.error(e, "linkToDeath failed");
        }
        owner1.bindingInProgress = false;
        for (Runnable run : (ArrayList<Runnable>) owner1.pendingTasks) {
            run.run();
        }
        // The queue is cleared only after every task has run, so a task that throws leaves the
        // queue intact.
        owner1.pendingTasks.clear();
    }
}
