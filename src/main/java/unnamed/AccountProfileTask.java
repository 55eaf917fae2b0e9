/*
 * Loads the signed-in user's profile from the server in the background and reports the outcome to
 * an ErrorDialogHandler. doInBackground renews the access token, calls AccountCalls.getUserProfile
 * and keeps the reply in response. For a successful reply with a body it fills profile, carries
 * over the stored invitation count and queues TaskRunnable4 for the avatar. onPostExecute reads
 * those fields together with the returned Throwable, so it must run after doInBackground.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody.UserProfileResponse;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import java.net.HttpURLConnection;

public final class AccountProfileTask implements AsyncWork {
    public final ErrorDialogHandler callback;

    public AccountProfileEntity profile;
    public ApiResult2<UserProfileResponse> response;

    public AccountProfileTask(ErrorDialogHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onPostExecute(Object resultObject) {
        // The result is null or a Throwable; only a token renewal failure or an absent token comes
        // back as an error.
        Throwable error = (Throwable) resultObject;

        if (error == null) {
            // With no error, a missing or failed reply still ends in onSuccess, with null in place
            // of a profile.
            if (response == null || !response.isSuccess()) {
                ErrorDialogHandler.logUnmanagedResponse(response);
                callback.onSuccess(null);
            } else {
                // profile is still null here if the successful reply had no body.
                callback.onSuccess(profile);
            }
        } else if (error instanceof AuthenticationException) {
            // Only token renewal can return an AuthenticationException, since an authentication
            // failure of the profile call makes doInBackground return null.
            callback.onLoading();
        } else {
            // This run has not assigned response yet, since both error returns happen before the
            // profile call.
            callback.onError(response);
        }
    }

    /**
     * @return the token error, an {@link UnknownError} when no token is available, otherwise null
     */
    @Override
    @Nullable
    public final Object doInBackground() {

        Pair<GizmoToken, Throwable> tokens = TokenSessionManager.renewAccessToken();

        if (tokens.second != null) {
            return tokens.second;
        }

        if (tokens.first == null) {
            return new UnknownError();
        }

        // Get user profile
        ApiResult2<UserProfileResponse> profileResponse = AccountCalls.getUserProfile(tokens.first);
        // Stored before any check so onPostExecute can log or forward the reply.
        response = profileResponse;

        // An unauthorized reply ends the work with no error and no profile.
        if (profileResponse.matchStatus(HttpURLConnection.HTTP_UNAUTHORIZED) || profileResponse.systemException instanceof AuthenticationException) {
            return null;
        }

        if (profileResponse.isSuccess()) {
            UserProfileResponse body = profileResponse.successPayload;

            if (body != null) {
                AuthenticationType signInType = body.getAuthenticationKind();
                TrimmedString email = TrimmedString.ofNullable(body.getEmail());
                PhoneNumber num = new PhoneNumber(body.getPhoneNumber());
                profile = new AccountProfileEntity(body.getId(), body.getName(), num, null, email, signInType);
                // The server sends these flags as numbers, and any non-zero value counts as true.
                profile.setPhoneNumberValidated(body.getVerifiedMdn() != 0);
                profile.setCoppaVideoCallingAccepted(body.getCoppaVideoCallingAccepted() != 0);
                profile.setCoppaJanuary2023Accepted(body.getCoppaJanuary2023Accepted() != 0);

                String path = body.getAvatar();

                String result = body.getAvatarUrl();
                // Without an avatar URL the key is null, and it is still passed on to
                // TaskRunnable4.
                PictureKey key = result == null ? null : PictureKey.fromUri(Uri.parse(result));

                // Keep the invitation count of the stored profile, if there is one
                AccountProfile p = GizmoApp.getRepository().getAccountProfileSync2();

                if (p != null && p.getProfile() != null) {
                    profile.setCountInvitation(p.getProfile().getCountInvitation());
                }

                BackgroundExecutors.get().execute(new TaskRunnable4(this, key, path, 0));
            }
        }
        return null;
    }
}
