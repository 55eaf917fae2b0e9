/*
 * Lazily created singleton that checks, at most once per instance, whether the app holds the
 * network-state and wake-lock permissions and then caches each answer.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;

public final class PermissionChecker {
    public static PermissionChecker instance;
    @GuardedBy("this")
    @Nullable
    public String cachedToken = null;
    /**
     * null means not yet checked; after the first check the result is reused, so a later change to
     * the grant is not picked up.
     */
    public Boolean wakeLockPermission = null;
    public Boolean networkStatePermission = null;
    public final ArrayDeque queue = new ArrayDeque<>();

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PermissionChecker getInstance() {
        if (instance == null) {
            instance = new PermissionChecker();
        }
        return instance;
    }

    public final boolean hasNetworkStatePermission(Context context) {
        if (this.networkStatePermission == null) {
            // checkCallingOrSelfPermission returns 0, PERMISSION_GRANTED, when the permission is
            // held.
            this.networkStatePermission = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        if (!this.networkStatePermission) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        }
        return this.networkStatePermission;
    }

    public final boolean hasWakeLockPermission(Context context) {
        if (this.wakeLockPermission == null) {
            this.wakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        if (!this.wakeLockPermission) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        }
        return this.wakeLockPermission;
    }
}
