/*
 * Relays Google Play services connection callbacks to a ConnectingState owner. On connect it gives
 * the sign-in client a weakly held listener for the owner; on failure, under the owner's lock, it
 * either moves on to the next connection step or reports the error.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.locks.Lock;

public final class ApiConnectionListener implements com.google.android.gms.common.api.c.b, com.google.android.gms.common.api.c.c_2 {
  public final ConnectingState owner;
  
  public ApiConnectionListener(ConnectingState owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onConnected(@Nullable Bundle connectionHint) {
    ConnectingState client = this.owner;
    // Client settings and the sign-in client must both be set before onConnected arrives.
    Preconditions2.checkNotNull(client.clientSettings);
    
    Preconditions2.checkNotNull(client.signInClient);
    client.signInClient.onResultReceived(new WeakCallbackListener(client));
  }
  
  @Override
  public final void onConnectionFailed(@NonNull ConnectionError result) {
    ConnectingState client = this.owner;
    Lock mutex = client.lock;
    // The owner's lock guards the resolving flag and the state changes that follow it.
    mutex.lock();
    
    try {
      // A failure that arrives while resolving and has no resolution clears sign-in and tries the
      // next connection; every other failure goes to handleFailure.
      boolean resumeRequired = client.resolving && !result.hasResolution();
      
      if (resumeRequired) {
        client.clearSignIn();
        client.connectNext();
      } else {
        client.handleFailure(result);
      }
    } finally {
      mutex.unlock();
    }
  }
  
  @Override
  public final void onConnectionSuspended(int cause) {
  }
}
