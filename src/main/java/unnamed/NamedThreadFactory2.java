/*
 * Creates threads through the platform's default factory, wrapping each task in
 * ConsentOrPriorityTask and renaming the thread.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory2(@NonNull String name) {
        this.threadName = name;
    }

    @Override // java.util.concurrent.ThreadFactory
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        // The wrapper, not the raw task, becomes the thread's body.
        ConsentOrPriorityTask priorityTaskAdapter = new ConsentOrPriorityTask(runnable, 0);
        Thread newThread = this.delegate.newThread(priorityTaskAdapter);
        // Every thread from one factory gets the same name, replacing the default one.
        newThread.setName(this.threadName);
        return newThread;
    }
}
