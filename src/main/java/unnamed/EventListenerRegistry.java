/*
 * Keeps callbacks in a map keyed by event class, where each callback maps to the executor it
 * should run on. setListener registers with the executor given at construction, while addListener
 * takes one explicitly. Registration runs under the instance lock.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventListenerRegistry implements ListenerRegistry2,
        ConfigSource {
    @GuardedBy("this")
    public final HashMap listenerMap = new HashMap<>();
    @GuardedBy("this")
    public ArrayDeque pendingQueue = new ArrayDeque<>();
    public final Executor executor;

    public EventListenerRegistry(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void setListener(final TokenListener systemAccessoryListener) {
        addListener(executor, systemAccessoryListener);
    }

    @Override
    public final void addListener(Executor executor, ResultCallback7 callback) {
        synchronized (this) {
            // A null executor fails here, before the map is touched.
            Objects.requireNonNull(executor);
            // The per-event map is created on the first registration. Adding the same callback
            // again replaces its executor, and a null callback is rejected by ConcurrentHashMap
            // with a NullPointerException.
            if (!listenerMap.containsKey(RegisteredEvent.class)) {
                listenerMap.put(RegisteredEvent.class, new ConcurrentHashMap());
            }

            ((ConcurrentHashMap) listenerMap.get(RegisteredEvent.class)).put(callback, executor);
        }
    }
}
