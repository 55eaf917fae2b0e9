/*
 * Produces reCAPTCHA token tasks through Firebase Auth, keeping per-key client tasks in
 * clientCache. fetchToken reuses the cached client task for a key unless forceRefresh is set or
 * nothing is cached, in which case it starts a new lookup chained through LookupContinuation.
 * Either way the token request runs in TokenRetryContinuation with the given action.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth_api.zzac;
import com.google.android.gms.internal.firebase_auth_api.zzahs;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

public final class RecaptchaTokenHelper {
    public final AppInstance app;
    public final FirebaseAuth auth;
    public final ResponseHelper responseHelper;
    /**
     * Guards the reads of clientCache in getCachedClient.
     */
    public final Object lock = new Object();
    public final HashMap clientCache = new HashMap();
    @Nullable
    public zzahs cachedConfig;

    public RecaptchaTokenHelper(AppInstance app, FirebaseAuth auth) {
        ResponseHelper helper = new ResponseHelper(12);
        this.app = app;
        this.auth = auth;
        this.responseHelper = helper;
    }

    public final Task<String> fetchToken(@Nullable String key, Boolean forceRefresh, RecaptchaAction action) {
        // An empty key falls back to the wildcard entry.
        if (zzac.zzc(key)) {
            key = "*";
        }

        Task clientTask = this.getCachedClient(key);
        // forceRefresh is a Boolean that is unboxed here, so null throws; true always builds a
        // fresh client task even when one is cached.
        if (forceRefresh || clientTask == null) {
            if (zzac.zzc(key)) {
                key = "*";
            }

            if (forceRefresh || (clientTask = this.getCachedClient(key)) == null) {
                clientTask = this.auth.e.zza(this.auth.i, "RECAPTCHA_ENTERPRISE").continueWithTask(new LookupContinuation(this, key));
            }
        }

        return clientTask.continueWithTask(new TokenRetryContinuation(this, action));
    }

    @Nullable
    public final Task<RecaptchaTasksClient> getCachedClient(String key) {
        synchronized (this.lock) {
            return (Task) this.clientCache.get(key);
        }
    }
}
