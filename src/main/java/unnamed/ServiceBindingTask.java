/*
 * A Runnable whose constructor picks its job. For an rf4 it reports a binding timeout if the
 * connection's b field is still 1 when it runs; for a ServiceSession it clears pendingTask.
 */
package unnamed;

import java.util.Objects;

public final class ServiceBindingTask implements Runnable {

   public final int kind;
   public final Object target;


   public ServiceBindingTask(rf4 connection) {
      this.kind = 0;
      this.target = connection;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            rf4 connection = (rf4) this.target;
            // The check and the report happen under the connection's lock.
            synchronized (connection) {
               if (connection.b == 1) {
                  connection.a("Timed out while binding");
               }
            }
            break;
         default:
            ServiceSession session = (ServiceSession)this.target;
            session.pendingTask = null;
      }
   }

   public ServiceBindingTask(ServiceSession session) {
      this.kind = 1;
      Objects.requireNonNull(session);
      this.target = session;
   }
}
