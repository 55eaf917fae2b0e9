/*
 * Sign-in client interface typed by SignInApiOptions, with all four methods marked deprecated. It
 * begins a sign-in, obtains a sign-in PendingIntent, reads the credential back from a result
 * Intent, and signs out.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public interface SignInClient extends com.google.android.gms.common.api.d<SignInApiOptions> {
    @Deprecated
    @NonNull
    Task<SignInBeginResult> beginSignIn(@NonNull ParcelDataHolder3 parcelDataHolder3);

    @Deprecated
    @NonNull
    AccountCredential getSignInCredentialFromIntent(@Nullable Intent intent) throws ApiException;

    @Deprecated
    @NonNull
    Task<PendingIntent> getSignInIntent(@NonNull CredentialData credentialData);

    @Deprecated
    @NonNull
    Task<Void> signOut();
}
