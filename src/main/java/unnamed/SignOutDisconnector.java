/*
 * Disconnects the client held in the holder's connection, passing the client's class name followed
 * by " disconnecting because it was signed out." as the reason.
 */
package unnamed;

public final class SignOutDisconnector implements Runnable {

   public final SignOutHolder holder;


   public SignOutDisconnector (SignOutHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void run () {

      final com.google.android.gms.common.api.a.f client = holder.connection.client;
      client.disconnect (client.getClass ().getName ().concat (" disconnecting because it was signed out."));
   }
}
