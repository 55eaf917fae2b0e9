/*
 * Handler that routes messages to an ApiClientImpl. Id 1 resumes the connection if the client
 * reports it is resuming, id 2 runs the client's scheduled check, and any other id is logged as a
 * warning.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.internal.base.zau;

import java.util.concurrent.locks.ReentrantLock;

public final class ClientMessageHandler extends zau {
    public final ApiClientImpl client;

    public ClientMessageHandler(ApiClientImpl client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        ApiClientImpl client = this.client;
        if (what != 1) {
            if (what != 2) {
                StringBuilder text = new StringBuilder("Unknown message id: ");
                text.append(what);
                Log.w("GoogleApiClientImpl", text.toString());
                return;
            }
            ApiClientImpl.runScheduledCheck(client);
            return;
        }
        // The lock makes the isResuming check and resumeConnection a single step, so no other
        // thread can change the state between them. The finally block releases the lock even if
        // resuming throws.
        ReentrantLock lock = client.lock;
        lock.lock();
        try {
            if (client.isResuming()) {
                client.resumeConnection();
            }
        } finally {
            lock.unlock();
        }
    }
}
