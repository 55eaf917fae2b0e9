/*
 * API client interface with one deprecated call, which returns a Task resolving to a
 * PendingIntentHolder for a password save request.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface CredentialSavingClient extends com.google.android.gms.common.api.d<CredentialSavingApiOptions> {
    @Deprecated
    @NonNull
    Task<PendingIntentHolder> savePassword(@NonNull PasswordSaveRequest request);
}
