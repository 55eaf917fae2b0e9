/*
 * Holds one null-session exception and, when executed, passes it with the given observer to
 * ErrorEmitter.emitError, so every execution reports that same stored error.
 */
package unnamed;

import com.instabug.library.model.session.NullSessionException;

public final class NullSessionErrorHandler extends SafeExecutable {
    public final NullSessionException exception;

    public NullSessionErrorHandler(NullSessionException nullSessionException) {
        this.exception = nullSessionException;
    }

    @Override
    public final void doExecute(ResultObserver observer) {
        ErrorEmitter.emitError(this.exception, observer);
    }
}
