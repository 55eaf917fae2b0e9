package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Receives the outcome of an operation.
 */
public interface ResultCallback6<R> {

    /**
     * Called with the result of a successful operation.
     * @param result the result of the finished operation
     */
    void setResult(@NonNull R result);

    /**
     * Called when the operation fails.
     * @param status the status of the failed operation
     */
    void setFailedResult(@NonNull Status status);
}
