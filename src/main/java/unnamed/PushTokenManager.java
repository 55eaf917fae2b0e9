/*
 * Registers and unregisters this device's Firebase push token with the GPALS backend.
 * registerPushToken checks for a signed-in profile, usable token ring credentials and no
 * registration already running, then sets the registering flag and asks Firebase for the token,
 * with PushTokenRegistrar as the completion listener. RegisterPushTokenTask makes the backend call
 * in the background, saves the token under "push_token" on success and clears the flag.
 * unregisterPushToken cancels queued tasks, deletes the stored token from both preference stores,
 * and then informs the backend.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.google.firebase.messaging.FirebaseMessaging;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.authentication.GizmoTokenRing;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class PushTokenManager {
    public final SessionManager session;
    /**
     * Set before the asynchronous token request and cleared in
     * RegisterPushTokenTask.onPostExecute, so a second call in between returns early.
     */
    public boolean registering;

    public PushTokenManager() {
        this.session = GizmoApp.sessionManager;
    }

    /**
     * Local cleanup happens before the network call, so the stored token is removed even when the
     * backend call fails.
     */
    public static void unregisterPushToken(@Nullable GizmoSimpleToken token) {
        // cancel and drop all queued tasks
        PushNotificationHandler eventBus = PushNotificationHandler.Holder.INSTANCE;
        ArrayList tasks = eventBus.tasks;
        if (tasks != null) {
            Iterator iterator = tasks.iterator();
            while (iterator.hasNext()) {
                ((KizonCommand) iterator.next()).cancelled = true;
            }
            eventBus.tasks.clear();
        }

        AppPreferences.getMainPrefs().edit().remove("push_token").apply();
        AppPreferences.getLegacyPrefs().edit().remove("push_token").apply();

        Logger2.info("Unregister PushToken, Starting ...");
        // A missing or invalid token skips the network call, and a response is built locally
        // instead.
        GPALSResponse<?> result = (token == null || !token.isValid()) ?
            new GPALSResponse<>(200, null, null) :
            GPALS_LIB.unregisterPushToken(token, Settings.Secure.getString(
                GizmoApp.instance.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        // A response without a success payload ends here with a warning, and neither the success
        // log nor the failure log below is written.
        if (result.successPayload == null) {
            Logger2.warn("Unregister PushToken, Failure - Invalid GPALS token, bypassing the unregister pushToken.");
            return;
        }

        Logger2.info(result.isSuccess() ? "Unregister PushToken, Success - Push Token unregistered!" : "Unregister PushToken, Failure - FailedError to unregister push token!");
    }

    public void registerPushToken(Context context, final boolean force) {
        Logger2.info("Start - register PushToken - Force - " + force);

        if (session.accountProfile == null) {
            Logger2.info("Register PushToken, kipping - no user profile");
            return;
        }

        GizmoTokenRing tokenRing = session.tokenRing;
        // hasAccessCredentials must return true; a ring without access credentials is treated like
        // a missing ring.
        if (tokenRing == null || !tokenRing.hasAccessCredentials()) {
            Logger2.info("Register PushToken, Skipping - no token ring");
            return;
        }

        if (registering) {
            Logger2.info("Register PushToken, Skipping - already registering");
            return;
        }

        Logger2.info("Starting to register PushToken");
        // The flag is set before getToken, so a call that arrives while Firebase is still
        // answering returns early.
        registering = true;
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new PushTokenRegistrar(this, force, context));
    }

    public static final class RegisterPushTokenTask extends AsyncTaskBase {

        /**
         * Held weakly so the task does not keep the caller's context alive; if it has been
         * collected, the application context is used.
         */
        public final WeakReference<Context> contextRef;
        public final String pushToken;
        public final PushTokenManager manager;

        public RegisterPushTokenTask(Context context, String token, PushTokenManager manager) {
            super();
            contextRef = new WeakReference<>(context);
            pushToken = token;
            this.manager = manager;
        }

        @Override
        @Nullable
        public final Object doInBackground(Object[] params) {
            PackageInfo pInfo;
            String version = null;

            Context context = contextRef.get();
            if (context == null) {
                context = GizmoApp.instance.getApplicationContext();
            }

            if (context == null) {
                Logger2.error("Register PushToken, Failure - context isn't valid!");
                return null;
            }

            PackageManager packageManager = context.getPackageManager();
            try {
                pInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                // versionName is sent to the backend; it stays null if the package lookup fails.
                version = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // version stays null
            }

            GPALSResponse<?> response = null;

            // Without a GPALS token no request is made and null is returned, which onPostExecute
            // treats as a failure.
            GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
            if (token != null) {
                String aid = Settings.Secure.getString(
                    GizmoApp.instance.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                response = GPALS_LIB.registerPushToken(
                    token,
                    pushToken,
                    aid,
                    Build.VERSION.RELEASE,
                    version,
                    Build.MODEL
                );
            }
            else {
                Logger2.warn("Register PushToken, Failure - Could not retrieve GPALS token!");
            }

            return response;
        }

        @Override
        public final void onPostExecute(@Nullable Object response) {
            ApiResult2 result = (ApiResult2) response;

            // A null response, from a missing context or a missing token, counts as failure, and
            // nothing is stored.
            if (result == null || !result.isSuccess()) {
                Logger2.info("Register PushToken, Failure - FailedError to register push token!");
            } else {
                // The token is saved only after the backend accepts it, so the stored value is the
                // last token that registered successfully.
                AppPreferences.getMainPrefs().edit().putString("push_token", this.pushToken).apply();
                Logger2.info("Register PushToken, Success - Push Token registered!");
            }

            // Cleared on success and on failure alike, so later calls to registerPushToken can
            // proceed.
            this.manager.registering = false;
        }
    }

    /**
     * The JVM initializes this holder, and so constructs the manager, only on the first access to
     * INSTANCE; the constructor reads GizmoApp.sessionManager at that moment.
     */
    public static final class InstanceHolder {
        public static final PushTokenManager INSTANCE = new PushTokenManager();
    }
}
