/*
 * Callable that runs one of two static calls chosen by kind. With kind 0 it passes first and
 * second to com.instabug.library.sessionV3.sync.j.d. Any other value passes them to
 * com.instabug.library.sessionreplay.q.e. The arguments are cast only inside call, so a type
 * mismatch with kind shows up as a ClassCastException when the task runs, not at construction.
 */
package unnamed;

import com.instabug.library.internal.filestore.FileOperation;
import com.instabug.library.sessionV3.providers.FeatureSessionDataController;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public final class SessionCallable implements Callable {
    public final Object first;
    public final Object second;
    public final int kind;

    public SessionCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;

    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, JSONException {
        switch (kind) {
            case 0: {
                return com.instabug.library.sessionV3.sync.j.d((FeatureSessionDataController) this.first, (ArrayList) this.second);
            }
            default: {
                return com.instabug.library.sessionreplay.q.e((FileOperation) this.first,
                        (com.instabug.library.sessionreplay.q) this.second);
            }
        }

    }
}
