/*
 * When executed, builds a ConnectionError with code 16 and two null details and passes it to the
 * stored listener handle's onError.
 */
package unnamed;

public final class NotifyTask extends AbstractTask {

   public final ServiceConnection2.ListenerHandle listener;


   public NotifyTask (TaskRunner runner, ServiceConnection2.ListenerHandle listener) {
      super (runner);
      this.listener = listener;
   }

   @Override
   public final void execute () {

      ConnectionError error = new ConnectionError (16, null, null);

      this.listener.onError (error);
   }
}
