/*
 * Represents one pending request sent over a Messenger, holding a request id, a message code and a
 * payload. The request's result is delivered through a TaskCompletionSource. Subclasses decide how
 * a reply Bundle is handled and whether the request is one-way. Failing a request completes its
 * task with the given error.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class MessengerRequest {
    public final TaskCompletionSource completionSource = new TaskCompletionSource<>();
    public final int id;
    public final int what;
    public final Bundle data;

    public MessengerRequest(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    public abstract void handleResponse(Bundle bundle);

    public abstract boolean isOneWay();

    public final void fail(zzt error) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            this.toString();
            error.toString();
        }

        // Completes the task with an error, and listeners on the task see this exception.
        this.completionSource.setException(error);
    }

    @Override
    public final String toString() {
        int what = this.what;
        int id = this.id;
        // 55 is only the starting capacity, and the builder grows if the text is longer.
        StringBuilder builder = new StringBuilder(55);
        boolean oneWay = this.isOneWay();
        StringBuilder prefix = builder.append("Request { what=").append(what);
        prefix.append(" id=").append(id).append(" oneWay=").append(oneWay).append("}");
        return builder.toString();
    }
}
