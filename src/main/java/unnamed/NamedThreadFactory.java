package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * The shared default factory creates each thread, and newThread then overwrites the name it
     * gives.
     */
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public final AtomicLong threadCounter = new AtomicLong();
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    /**
     * @param namePattern prefix of the thread names; a created thread is named
     * "namePattern Thread #n", where n counts up from 0
     * @param priority thread priority
     * @param strictPolicy StrictMode thread policy
     */
    public NamedThreadFactory(String namePattern, int priority, StrictMode.ThreadPolicy strictPolicy) {
        this.namePrefix = namePattern;
        this.priority = priority;
        this.threadPolicy = strictPolicy;
    }

    /**
     * Creates a new thread for the supplied runnable.
     *
     * @param runnable Work assigned to the thread.
     */
    @Override
    public final Thread newThread(final Runnable runnable) {
        final Runnable task = new MultiTaskRunnable(1, this, runnable);
        final Thread t = defaultFactory.newThread(task);
        // The counter starts at 0, so prefix "Io" gives "Io Thread #0", then "Io Thread #1".
        // Locale.ROOT keeps the digits ASCII in every device locale.
        t.setName(String.format(Locale.ROOT, "%s Thread #%d", namePrefix, threadCounter.getAndIncrement()));
        return t;
    }
}
