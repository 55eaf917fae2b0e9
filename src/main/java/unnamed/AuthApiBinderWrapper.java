/*
 * Subclass of zba that adds nothing and passes the binder and string straight to its constructor.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.auth_api.zba;

public final class AuthApiBinderWrapper extends zba {
    public AuthApiBinderWrapper(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
