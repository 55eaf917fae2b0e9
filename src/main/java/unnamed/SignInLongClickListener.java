/*
 * Long-click listener holding a sign-in activity that returns false for every long press, so the
 * event counts as not consumed and normal handling goes on.
 */
package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.flow.authentication.AuthLandingSignInActivity;

public final class SignInLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        return false;
    }

    public final AuthLandingSignInActivity activity;

    public SignInLongClickListener(AuthLandingSignInActivity activity) {
        this.activity = activity;
    }
}
