/*
 * Collects errors in one atomic slot shared across threads until the TERMINATED marker is swapped
 * in. addError merges new errors into the slot with compare-and-set retries, and takeError seals
 * the slot and returns what it held.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicThrowableHolder extends AtomicReference {
    /**
     * Returns false once the slot holds TERMINATED. The first error is stored as is, and later
     * ones go with the held error into a new io.reactivexport.exceptions.a. If another thread
     * changes the slot, the value is rebuilt from the fresh contents.
     */
    public final boolean addError(Throwable error) {
        ExceptionHelper.Termination terminated = ExceptionHelper.TERMINATED;
        while (true) {
            Throwable current = (Throwable) get();
            if (current == terminated) {
                return false;
            }
            Throwable combined = current == null ? error : new io.reactivexport.exceptions.a(current, error);
            do {
                if (compareAndSet(current, combined)) {
                    return true;
                }
            } while (get() == current);
        }
    }

    public final Throwable takeError() {
        ExceptionHelper.Termination terminated = ExceptionHelper.TERMINATED;
        Throwable error = (Throwable) get();
        ExceptionHelper.Termination marker = ExceptionHelper.TERMINATED;
        // After the first call the slot stays TERMINATED, so a later call returns the marker
        // itself rather than null.
        return error != marker ? (Throwable) getAndSet(marker) : error;
    }
}
