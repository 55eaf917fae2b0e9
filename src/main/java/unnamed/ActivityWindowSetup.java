package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;

/**
 * Window setup of the screens shown over the lock screen: once shown, the keyguard is asked to go
 * away, so the user stays in the app after the call. A secure lock may still ask for credentials.
 */
public final class ActivityWindowSetup {

    private ActivityWindowSetup() {
    }

    public static void apply(Activity activity) {
        KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null) {
            keyguardManager.requestDismissKeyguard(activity, null);
        }
    }
}
