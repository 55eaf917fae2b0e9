/*
 * Base for callbacks owned by a ServiceConnection2; result starts as TRUE and pending as false,
 * and subclasses define onResult.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class ResultHandler {
    public final ServiceConnection2 owner;
    public @Nullable Boolean result;
    public boolean pending;

    public ResultHandler(ServiceConnection2 serviceConnection2) {
        this.owner = serviceConnection2;
        this.result = Boolean.TRUE;
        this.pending = false;
    }

    public abstract void onResult(Object obj);
}
