package unnamed;

import android.content.Context;

import androidx.credentials.CredentialManager;

import com.cybemex.gizmoguard.flow.authentication.SignInGoogleFragment;

import java.lang.ref.WeakReference;

/**
 * Asks the system credential manager for a Google ID token on behalf of SignInGoogleFragment.
 */
public final class GoogleCredentialHelper {
    public final WeakReference<Context> contextRef;
    public final CredentialManager credentialManager;
    public final SignInGoogleFragment fragment;

    public GoogleCredentialHelper(SignInGoogleFragment fragment) {
        this.fragment = fragment;
        this.contextRef = new WeakReference<>(fragment.requireContext());
        this.credentialManager = CredentialManager.create(fragment.requireContext());
    }
}
