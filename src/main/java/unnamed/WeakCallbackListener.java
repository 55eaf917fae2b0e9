/*
 * Receives a binder result and, if the ConnectionSession it refers to is still reachable, sends a
 * ResponseDispatch wrapping session and response to the coordinator's handler as message 1. That
 * message is then handled on the handler's thread rather than in this callback.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.BinderThread;

import java.lang.ref.WeakReference;

public final class WeakCallbackListener extends ResultCallbackStub {
    /**
     * Held weakly so this callback does not keep the session alive; once the session is collected,
     * results are dropped.
     */
    public final WeakReference serviceRef;

    public WeakCallbackListener(ConnectionSession owner) {
        serviceRef = new WeakReference<>(owner);
    }

    @Override
    @BinderThread
    public void onResult(ParcelableResponse response) {
        ConnectionSession session = (ConnectionSession) serviceRef.get();
        if (session != null) {
            ConnectionCoordinator connectionCoordinator = session.coordinator;
            ResponseDispatch task = new ResponseDispatch(session, session, response);
            Handler handler = connectionCoordinator.handler;
            handler.sendMessage(handler.obtainMessage(1, task));
        }
    }
}
