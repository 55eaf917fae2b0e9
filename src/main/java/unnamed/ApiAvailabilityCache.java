/*
 * Caches Google Play services availability results, keyed by the minimum APK version each client
 * asks for. A lookup first tries the exact version. If that is missing, it reuses a 0 (available)
 * result recorded for any higher version. Only then does it call isGooglePlayServicesAvailable.
 * Whatever result it gets is stored under the requested version.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class ApiAvailabilityCache {
    public final SparseIntArray resultCache = new SparseIntArray();
    public final com.google.android.gms.common.a availability;

    public ApiAvailabilityCache(@NonNull com.google.android.gms.common.a availability) {
        Preconditions2.checkNotNull(availability);
        this.availability = availability;
    }

    @ResultIgnorabilityUnspecified
    public final int getGooglePlayServicesAvailability(@NonNull Context context, @NonNull com.google.android.gms.common.api.a.f client) {
        int result;
        Preconditions2.checkNotNull(context);
        Preconditions2.checkNotNull(client);
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = client.getMinApkVersion();
        // -1 is the default returned when no entry exists for this version.
        int cached = this.resultCache.get(minApkVersion, -1);
        if (cached != -1) {
            return cached;
        }
        int index = 0;
        while (true) {
            if (index >= this.resultCache.size()) {
                result = -1;
                break;
            }
            int keyAt = this.resultCache.keyAt(index);
            // Example: the cache holds {12000→0} and the query is for 11000. Key 12000 is greater
            // than 11000 and maps to 0, so the loop ends with result 0 and the availability call
            // is skipped.
            if (keyAt <= minApkVersion || this.resultCache.get(keyAt) != 0) {
                index++;
            } else {
                // a higher version already known to be available also satisfies this one
                result = 0;
                break;
            }
        }
        if (result == -1) {
            result = this.availability.isGooglePlayServicesAvailable(context, minApkVersion);
        }
        // Nonzero results are stored as well, so a repeat call with the same version returns that
        // code without asking again.
        this.resultCache.put(minApkVersion, result);
        return result;
    }
}
