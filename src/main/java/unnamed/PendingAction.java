package unnamed;

import androidx.annotation.NonNull;

/**
 * Immutable triple of request, callback store and follow-up runnable; all three are declared
 * non-null.
 */
public final class PendingAction {
    @NonNull
    public final ApiTaskHolder request;
    @NonNull
    public final ApiCallbackBase store;
    @NonNull
    public final Runnable callback;

    public PendingAction(@NonNull ApiTaskHolder request, @NonNull ApiCallbackBase store, @NonNull Runnable callback) {
        this.request = request;
        this.store = store;
        this.callback = callback;
    }
}
