/*
 * Groups a register listener method, an unregister listener method and a Runnable into one holder
 * whose fields are final; the constructor stores them exactly as given.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;

public final class PendingAction {
    @NonNull
    public final RegisterListenerMethod request;
    @NonNull
    public final UnregisterListenerMethod store;
    @NonNull
    public final Runnable callback;

    public PendingAction(@NonNull RegisterListenerMethod request, @NonNull UnregisterListenerMethod store, @NonNull Runnable callback) {
        this.request = request;
        this.store = store;
        this.callback = callback;
    }
}
