/*
 * Holds only state: a zze holder, a TokenStore listener, and next and last refresh times, the
 * times volatile so writes are seen across threads.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.internal.firebase_auth_api.zze;

public final class TokenRefresher {
    public static final TaggedLogger LOGGER = new TaggedLogger("TokenRefresher", "FirebaseAuth:");
    @VisibleForTesting
    public zze tokenHolder;
    @VisibleForTesting
    public TokenStore listener;
    @VisibleForTesting
    public volatile long nextRefreshTime;
    @VisibleForTesting
    public volatile long lastRefreshTime;
}
