package unnamed;

import android.app.Activity;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;

/**
 * Background work chosen by kind. Kind 6 signs the session out for the landing screen (off the
 * main thread, as SessionManager.signOut requires) and lets landing route on, to sign-in. Kind 8
 * does the same for the forced-migration screen (or notice) and starts the app again from landing.
 */
public final class SignOutRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SignOutRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                LandingActivity landingActivity = (LandingActivity) this.target;
                GizmoApp.session.signOut();
                landingActivity.continueLanding();
                return;
            case 8:
                Activity migrationActivity = (Activity) this.target;
                GizmoApp.session.signOut();
                AppUtils.runOnMainThread(() -> GizmoApp.restartApp(migrationActivity));
                return;
            default:
                Logger2.error("SignOutRunnable: no action for kind " + this.kind);
        }
    }
}
