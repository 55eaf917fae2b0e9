/*
 * Holds the connection state for a client of the in-app review service named in serviceName,
 * reached through the given intent. All clients share a static map of handlers keyed by service
 * name, so clients of the same service post work onto one background thread. Remote tasks are
 * tracked under attachedRemoteTasksLock, and failAttachedRemoteTasks fails each of them with a
 * RemoteException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReviewServiceClient {
    /**
     * Accessed through getHandler, which synchronizes on this map so two clients cannot create two
     * threads for one service.
     */
    public static final HashMap<String, Handler> handlers = new HashMap<>();
    public boolean bound;
    public final WeakReference<Context> contextRef;
    @Nullable
    public ServiceConnectionImpl binder;
    public final Context context;
    public final ReviewListener listener;
    public final Object attachedRemoteTasksLock;
    @GuardedBy("attachedRemoteTasksLock")
    public final HashSet<TaskCompletionSource<?>> attachedRemoteTasks;

    public final String serviceName;
    public final BinderDeathHandler disconnectCallback;
    public final Intent intent;
    @GuardedBy("attachedRemoteTasksLock")
    public final AtomicInteger taskCount;
    @Nullable
    public InAppReviewService service;
    public final ArrayList<Runnable> pendingRequests = new ArrayList<>();

    public ReviewServiceClient(Context context, ReviewListener reviewListener, Intent intent) {
        this.attachedRemoteTasks = new HashSet<>();
        this.attachedRemoteTasksLock = new Object();
        this.disconnectCallback = new BinderDeathHandler(this, 1);
        this.taskCount = new AtomicInteger(0);
        this.context = context;
        this.listener = reviewListener;
        this.serviceName = "com.google.android.finsky.inappreviewservice.InAppReviewService";
        this.intent = intent;
        // The weak reference starts out empty, and the constructor keeps the context in the plain
        // context field.
        this.contextRef = new WeakReference<>(null);
    }

    public final Handler getHandler() {
        synchronized (ReviewServiceClient.handlers) {
            if (!handlers.containsKey(this.serviceName)) {
                // The thread is created with priority 10 and started before getLooper is read,
                // because HandlerThread.getLooper returns null for a thread that has not started.
                HandlerThread thread = new HandlerThread(this.serviceName, 10);
                thread.start();
                handlers.put(this.serviceName, new Handler(thread.getLooper()));
            }

            return (Handler) handlers.get(this.serviceName);
        }
    }

    public final void failAttachedRemoteTasks() {
        synchronized (this.attachedRemoteTasksLock) {
            for (TaskCompletionSource<?> task : this.attachedRemoteTasks) {
                // trySetException leaves tasks that have already completed unchanged, so results
                // delivered before the failure are kept.
                task.trySetException(new RemoteException(String.valueOf(this.serviceName).concat(" : Binder has died.")));
            }

            // Clearing the set under the same lock means a later call does not fail the same tasks
            // again.
            this.attachedRemoteTasks.clear();
        }
    }
}
