/*
 * Uncaught-exception handler that logs the throwable as fatal and then passes the same thread and
 * throwable to the handler it wraps.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;

public final class CrashReportHandler2 implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportHandler2(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        SessionManager sessionManager = GizmoApp.sessionManager;
        Logger2.error(th, "FATAL UNCAUGHT EXCEPTION!");
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // With no wrapped handler the exception is only logged, and nothing is passed on.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
