/*
 * Takes the credential manager's outcome through onResult or onError. Every path but the matching
 * token path logs a warning and runs giveBack.
 */
package unnamed;

import android.app.Activity;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.cybemex.gizmoguard.flow.authentication.AuthLandingSignInActivity;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

/**
 * The credential manager's answer: a Google ID token starts the sign-in with GPAPS; anything else
 * gives the screen back (its buttons enabled, no progress).
 */
public final class CredentialResultCallback implements CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
    public final GoogleCredentialHelper helper;

    public CredentialResultCallback(GoogleCredentialHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onResult(GetCredentialResponse response) {
        Credential credential = response.getCredential();
        Activity activity = helper.fragment.getActivity();
        // All three checks must hold: a custom credential, of the Google ID token type, hosted by
        // the sign-in activity. A null activity also fails the instanceof test.
        if (credential instanceof CustomCredential
                && GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())
                && activity instanceof AuthLandingSignInActivity) {
            GoogleIdTokenCredential google = GoogleIdTokenCredential.createFrom(credential.getData());
            // Passes the ID token, wrapped as a TrimmedString, and the display name to
            // UiUpdateTask through AppUtils.executeAsync.
            AppUtils.executeAsync(new UiUpdateTask(activity, 0, new TrimmedString(google.getIdToken()), google.getDisplayName()));
            return;
        }
        // A custom credential of another type, or a host that is not the sign-in screen, also
        // lands here.
        Logger2.warn("requestSignIn: unexpected credential " + credential.getType());
        giveBack();
    }

    @Override
    public void onError(GetCredentialException e) {
        Logger2.warn("requestSignIn: " + e.getType() + " " + e.getMessage());
        giveBack();
    }

    private void giveBack() {
        // Clears the fragment's progress first, then the activity's, but only when the activity is
        // the sign-in screen.
        helper.fragment.showProgress(false);
        if (helper.fragment.getActivity() instanceof AuthLandingSignInActivity) {
            ((AuthLandingSignInActivity) helper.fragment.getActivity()).showProgress(false);
        }
    }
}
