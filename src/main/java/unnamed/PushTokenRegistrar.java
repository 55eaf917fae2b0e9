/*
 * Handles the completion of a push token fetch and decides whether to start a registration task.
 * It first moves any token kept in the legacy preferences into the main ones, then compares that
 * stored token with the fetched one. The owner's registering flag is cleared on each path that
 * stops here and left untouched when a RegisterPushTokenTask is started on the background
 * executor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class PushTokenRegistrar implements OnCompleteListener {
    public final PushTokenManager owner;
    public final Context flowLifecycleOwner;
    public final boolean forceRegister;

    public PushTokenRegistrar(PushTokenManager owner, boolean forceRegister, Context context) {
        this.owner = owner;
        this.forceRegister = forceRegister;
        this.flowLifecycleOwner = context;
    }

    @Override
    public final void onComplete(Task task) {
        boolean successful = task.isSuccessful();
        String storedToken = null;
        PushTokenManager pushTokenManager = this.owner;
        // A failed fetch stops here before getResult is called, since getResult throws for a task
        // that did not succeed.
        if (!successful) {
            Logger2.logInfo("Register PushToken, Failure - getInstanceId failed");
            pushTokenManager.registering = false;
            return;
        }
        String token = (String) task.getResult();
        Logger2.logInfo("Register PushToken, Method - getInstanceId succeeded");
        // Move a token kept in the legacy preferences over to the main ones
        if (AppPreferences.getLegacyPrefs().contains("push_token")) {
            // After the move the legacy key is gone, so later runs read only the main preferences.
            // The moved value is still used for this run's comparison.
            storedToken = AppPreferences.getLegacyPrefs().getString("push_token", null);
            AppPreferences.getMainPrefs().edit().putString("push_token", storedToken).apply();
            AppPreferences.getLegacyPrefs().edit().remove("push_token").apply();
        } else {
            storedToken = AppPreferences.getMainPrefs().getString("push_token", null);
        }
        if (TextUtils.isEmpty(token)) {
            Logger2.logError("Register PushToken, Failure - empty push token!");
            pushTokenManager.registering = false;
        } else if (!TextUtils.isEmpty(storedToken) && storedToken.equals(token) && !this.forceRegister) {
            Logger2.logInfo("Register PushToken, Skipping - token already registered!");
            pushTokenManager.registering = false;
        } else {
            new PushTokenManager.RegisterPushTokenTask(this.flowLifecycleOwner, token, pushTokenManager).executeOnExecutor(BackgroundExecutors.executor(), new Void[0]);
        }
    }
}
