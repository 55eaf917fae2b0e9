/*
 * Keeps one listener together with a keyed holder that identifies it, and routes notifications
 * through an executor instead of calling the listener here. Both constructors reject a null
 * listener or an empty key, and the Looper form wraps the looper in a MainThreadExecutor2.
 * notifyListeners hands the executor a SwitchRunnable built from this registry and the notifier.
 * clear nulls both volatile fields.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class ListenerRegistry<L> {

    /**
     * volatile, so a clear() on one thread is visible to whichever thread reads the field next.
     */
    @Nullable
    public volatile Object listener;
    public final Executor executor;
    @Nullable
    public volatile ListenerHolder holder;

    public final void clear() {
        this.listener = null;
        this.holder = null;
    }

    public final void notifyListeners(@NonNull Notifier<? super L> notifier) {
        // The work is a SwitchRunnable of kind 0 that carries this registry and the notifier, and
        // it runs wherever the executor chosen at construction runs it.
        executor.execute(new SwitchRunnable(0,this, notifier));
    }

    public ListenerRegistry(@NonNull Looper looper, @NonNull L listener, @NonNull String listenerKey) {
        this.executor = new MainThreadExecutor2(looper);
        Preconditions2.checkNotNull(listener, "Listener must not be null");
        this.listener = listener;
        Preconditions2.checkNotEmpty(listenerKey);
        this.holder = new ListenerHolder<>(listener, listenerKey);
    }

    public ListenerRegistry(@NonNull Object listener, @NonNull String listenerKey, @NonNull Executor executor) {
        Preconditions2.checkNotNull(executor, "Executor must not be null");
        this.executor = executor;
        Preconditions2.checkNotNull(listener, "Listener must not be null");
        this.listener = listener;
        Preconditions2.checkNotEmpty(listenerKey);
        this.holder = new ListenerHolder<>(listener, listenerKey);
    }

    public static final class ListenerHolder<L> {

        public final Object listener;
        public final String listenerKey;

        public ListenerHolder(L listener, String listenerKey) {
            this.listener = listener;
            this.listenerKey = listenerKey;
        }

        @NonNull
        public final String getListenerId() {
            // Joins the key with the listener's identity hash, e.g. key "loc" and hash 12345 give
            // "loc@12345". Distinct listeners can share an identity hash, so the id alone does not
            // prove they are the same object.
            return this.listenerKey + "@" + System.identityHashCode(listener);
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof ListenerHolder)) {
                return false;
            } else {
                ListenerHolder<?> listenerHolder = (ListenerHolder<?>) o;
                // Listeners are compared by reference, matching the identity hash used in
                // hashCode, while keys use string equality.
                return this.listener == listenerHolder.listener && this.listenerKey.equals(listenerHolder.listenerKey);
            }
        }

        @Override
        public final int hashCode() {
            // Kept consistent with equals: the same listener instance with an equal key always
            // yields the same value.
            return System.identityHashCode(this.listener) * 31 + this.listenerKey.hashCode();
        }
    }

    public interface Notifier<L> {

        void notifyListener(@NonNull L listener);

        void onNotifyListenerFailed();

    }
}
