/*
 * Completes pending Messenger IPC requests from incoming replies, using message.arg1 as the
 * request id. Under the client's lock the request is looked up, removed and the next queued
 * request processed; after the lock is released the request is failed or given the reply bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzt;

public final class MessengerResponseHandler implements Handler.Callback {
    public final MessengerIpcClient client;

    public MessengerResponseHandler(MessengerIpcClient messengerIpcClient) {
        this.client = messengerIpcClient;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = message.arg1;
        Log.isLoggable("MessengerIpcClient", 3);
        MessengerIpcClient messengerIpcClient = this.client;
        MessengerRequest messengerRequest;
        synchronized (messengerIpcClient) {
            messengerRequest = (MessengerRequest) messengerIpcClient.requests.get(i);
            if (messengerRequest == null) {
                Log.w("MessengerIpcClient", "Received response for unknown request: " + i);
                // Replies for unknown ids are logged and still reported as handled.
                return true;
            }
            messengerIpcClient.requests.remove(i);
            messengerIpcClient.processNextRequest();
        }
        Bundle data = message.getData();
        // A true "unsupported" flag fails the request with zzt instead of passing the data on.
        boolean z = data.getBoolean("unsupported", false);
        if (z) {
            messengerRequest.fail(new zzt("Not supported by GmsCore", null));
        } else {
            messengerRequest.handleResponse(data);
        }
        return true;
    }
}
