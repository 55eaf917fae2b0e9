/*
 * Carries one message and serves two roles: as a task failure listener it passes the exception and
 * message to GoogleActivityRecognition.Companion.a, and as a runnable it passes the message to
 * InstabugLog.b.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.logging.InstabugLog;
import com.mapbox.common.movement.GoogleActivityRecognition;

public final class LoggingFailureRunnable implements OnFailureListener, VoidRunnable {
    public final String message;

    public LoggingFailureRunnable(String str) {
        this.message = str;
    }

    @Override
    public final void onFailure(Exception exc) {
        GoogleActivityRecognition.Companion.a(exc, this.message);
    }

    @Override
    public final void run() {
        InstabugLog.b(this.message);
    }
}
