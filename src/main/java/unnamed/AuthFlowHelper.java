package unnamed;

import android.content.Intent;

import com.cybemex.gizmoguard.flow.authentication.AuthenticationLandingActivity;

/**
 * Carries the authentication flow on after a detour: a create-account flow that ended with
 * RETURN_RESULT (the e-mail has an account already) goes on to the sign-in screen with that e-mail
 * and password.
 */
public final class AuthFlowHelper {

    public static void proceed(AuthenticationLandingActivity activity) {
        Intent redirect = activity.redirectData;
        if (redirect == null) {
            return;
        }
        activity.redirectData = null;
        Logger2.info("redirecting to the sign-in flow ...");
        activity.startSignIn(redirect);
    }
}
