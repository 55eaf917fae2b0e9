/*
 * Lazily creates a single ContextManager shared by all callers and returns it. Creation happens
 * under the holder's monitor, so concurrent first calls still produce one manager. Contexts passed
 * on later calls are ignored.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder INSTANCE;
    @Nullable
    public ContextManager manager;

    static {
        SharedInstanceHolder sharedInstanceHolder = new SharedInstanceHolder();
        sharedInstanceHolder.manager = null;
        INSTANCE = sharedInstanceHolder;
    }

    @NonNull
    public static ContextManager getInstance(@NonNull Context context) {
        ContextManager contextManager;
        SharedInstanceHolder sharedInstanceHolder = INSTANCE;
        synchronized (sharedInstanceHolder) {
            if (sharedInstanceHolder.manager == null) {
                // The application context is preferred when present, so the shared manager keeps
                // no reference to a short-lived context. If none is available, the given context
                // is used as is.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                sharedInstanceHolder.manager = new ContextManager(context);
            }
            contextManager = sharedInstanceHolder.manager;
        }
        return contextManager;
    }
}
