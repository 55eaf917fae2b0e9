package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * A {@link ThreadFactory} that creates background-priority threads named "glide-active-resources".
 */
public final class ActiveResourcesThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(@NonNull Runnable runnable) {
        // Every thread gets the same name. The priority is lowered once the runnable starts.
        return new Thread(new PriorityRunnable(runnable), "glide-active-resources");
    }
}
