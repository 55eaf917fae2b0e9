/*
 * Reacts to the death of a remote binder for one of two client types chosen by kind: 0 expects a
 * ServiceOwner, any other kind a ReviewServiceClient. In both branches a listener still reachable
 * through the weak reference is told about the death. Otherwise queued requests fail with a
 * RemoteException reading "<service name> : Binder has died." and the queue is emptied. Each
 * branch then resets its connection state, kind 0 under the owner's lock.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Iterator;

public final class BinderDeathHandler implements IBinder.DeathRecipient {

   public final int kind;
   public final Object target;


   public BinderDeathHandler (Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void binderDied () {

      switch (this.kind) {

         case 0:
            ServiceOwner caller = (ServiceOwner) target;
            caller.logger.log ("reportBinderDeath");

            BinderListener listener = (BinderListener) caller.weakRef.get ();
            if (listener != null) {
               caller.logger.log ("calling onBinderDied");
               listener.onBinderDied ();

            } else {
               caller.logger.log ("%s : Binder has died.", caller.serviceName);
               for (PendingRequest request : (ArrayList<PendingRequest>) caller.pendingRequests) {
                  // String.valueOf turns a null service name into "null", so the message is always
                  // built; for service "Foo" it reads "Foo : Binder has died."
                  final String reason = String.valueOf (caller.serviceName);
                  request.fail (new RemoteException (reason.concat (" : Binder has died.")));
               }
               // Emptied after the loop so none of the failed requests stay queued.
               caller.pendingRequests.clear ();
            }

            // final cleanup
            synchronized (caller.lock) {
               caller.reset ();
            }

            break;

         default:
            ReviewServiceClient caller2 = (ReviewServiceClient) target;
            final String name = caller2.serviceName;
            final ClientLogger logger = caller2.listener;
            final ArrayList<SafeRunnable> requests = caller2.pendingRequests;

            logger.log ("reportBinderDeath");

            TaskCompletionSource taskSource2;
            ServiceCallback callback = (ServiceCallback) caller2.contextRef.get ();
            if (callback != null) {
               logger.log ("calling onBinderDied");
               callback.onBinderDied ();

            } else {
               logger.log ("%s : Binder has died.", name);
               Iterator<?> iterator = requests.iterator ();
               while (iterator.hasNext ()) {
                  SafeRunnable runnable = (SafeRunnable) iterator.next ();
                  taskSource2 = runnable.completionSource;
                  // Requests without a completion source are skipped; trySetException leaves an
                  // already completed task unchanged.
                  if (taskSource2 != null) {
                     final String reason = String.valueOf (name);
                     taskSource2.trySetException (new RemoteException (reason.concat (" : Binder has died.")));
                  }
               }
               requests.clear ();
            }

            // final cleanup
            caller2.failAttachedRemoteTasks ();

            break;
      }
   }
}
