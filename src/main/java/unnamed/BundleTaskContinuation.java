package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Does two jobs depending on the constructor used. The FamilyRepository form leaves client null.
 */
public final class BundleTaskContinuation implements Continuation {

    public Object client;
    public final Object extras;

    public BundleTaskContinuation(RpcClient client, Bundle extras) {
        this.client = client;
        this.extras = extras;
    }

    @Override
    public Object then(Task task) {
        RpcClient client = (RpcClient) this.client;
        Bundle extras = (Bundle) this.extras;

        client.getClass();

        // A failed task is passed through unchanged.
        if (!task.isSuccessful()) {
            return task;
        }

        Bundle fcmResponse = (Bundle) task.getResult();
        // Only a response carrying "google.messenger" triggers a second send with the same extras.
        // Any other result, including null, is returned as is.
        if (fcmResponse != null && fcmResponse.containsKey("google.messenger")) {
            Task<Object> continuation = client.send(extras);
            Executor executor = ContinuationExecutors.executor;
            return continuation.onSuccessTask(executor, SuccessContinuations.messengerResponse);
        }

        return task;
    }

    public BundleTaskContinuation(FamilyRepository repository) {
        this.extras = repository;
    }
}
