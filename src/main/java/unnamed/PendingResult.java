/*
 * A result that arrives later. Callers can block on it with or without a timeout, cancel it, or
 * register a callback. Status listeners and chained transforms are optional: their base methods
 * throw.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {

    public interface StatusListener {
        void onComplete(@NonNull Status status);
    }

    public abstract void cancel();

    public abstract boolean isCanceled();

    @ResultIgnorabilityUnspecified
    @NonNull
    public abstract R await(long timeout, @NonNull TimeUnit unit);

    @ResultIgnorabilityUnspecified
    @NonNull
    public abstract R await();

    public abstract void setResultCallback(@NonNull ResultCallback<? super R> callback);

    public abstract void setResultCallback(@NonNull ResultCallback<? super R> callback, long timeout, @NonNull TimeUnit unit);

    /**
     * Subclasses that do not override this method reject status listeners with
     * UnsupportedOperationException.
     */
    public void addStatusListener(@NonNull StatusListener statusListener) {
        throw new UnsupportedOperationException();
    }

    @NonNull
    public <S extends Result> PendingResult2<S> then(@NonNull ResultTransform<? super R, ? extends S> transform) {
        // Chaining is likewise unsupported unless a subclass overrides this method.
        throw new UnsupportedOperationException();
    }
}
