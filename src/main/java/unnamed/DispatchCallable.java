/*
 * Callable that runs one of two static library calls, chosen by kind, and returns that call's
 * result. Kind 0 passes a session sync listener and session metadata. Any other kind passes an
 * activity and a screenshot capture object.
 */
package unnamed;

import android.app.Activity;

import com.instabug.library.SessionSyncListener;
import com.instabug.library.sessionreplay.F;
import com.instabug.library.sessionreplay.model.SessionMetadata;

import java.util.concurrent.Callable;

/**
 * A callable that runs one of two calls, chosen by its kind, on the two stored objects.
 */
public final class DispatchCallable implements Callable {

    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchCallable(int key, Object first, Object second) {
        this.kind = key;
        this.first = first;
        this.second = second;
    }


    @Override
    public final Object call() {
        // Only 0 selects the first call; every other value takes the default branch. The stored
        // objects must match the casts of whichever branch runs.
        switch (kind) {
            case 0:
                return F.b((SessionSyncListener) first, (SessionMetadata) second);
            default:
                return com.instabug.library.screenshot.instacapture.e.b((Activity) first, (com.instabug.library.screenshot.instacapture.e) second);
        }
    }
}
