/*
 * Wraps an IBinder and interface descriptor, handing both to the superclass constructor.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class BinderClient extends zaa implements RemoteInterface {
    public BinderClient(IBinder binder, String validateInterface) {
        super(binder, validateInterface);
    }
}
