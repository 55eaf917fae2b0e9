/*
 * Pairs a client key with a new TaskCompletionSource whose task can be completed once the work for
 * that client is done.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskWithClient {

    public final ClientKey client;
    public final TaskCompletionSource taskSource;

    public TaskWithClient(final ClientKey client) {
        this.taskSource = new TaskCompletionSource();
        this.client = client;
    }
}
