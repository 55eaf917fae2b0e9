/*
 * Background command that renews the access token, fetches the user profile and builds an
 * AccountProfileEntity from it. processCommand returns a Throwable to report failure, or null
 * otherwise. The response and the built profile are kept in fields. The profile is saved right
 * away unless the avatar url gives a valid PictureKey; in that case updateAvatar runs on a
 * background executor instead of the direct save.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody.UserProfileResponse;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.net.HttpURLConnection;
import java.util.concurrent.ThreadPoolExecutor;

public final class ProfileFetchTask extends TimedCallable {
    /**
     * Built from a success payload. It stays null after a failure or when the payload is empty.
     */
    public AccountProfileEntity accountProfile;
    /**
     * The latest profile response, still available after processCommand returns.
     */
    public ApiResult2<UserProfileResponse> responseHolder;

    public ProfileFetchTask() {
        super(ProfileFetchTask.class.getSimpleName());
    }

    @Override
    public final Object processCommand() {
        // A renewal error is returned unchanged. A null token with no error becomes an
        // UnknownError.
        Pair<GizmoToken, Throwable> renewAccessToken = TokenSessionManager.renewAccessToken();
        Throwable error = renewAccessToken.second;
        if (error != null) {
            return error;
        }
        GizmoToken gizmoToken = renewAccessToken.first;
        if (gizmoToken == null) {
            return new UnknownError();
        }
        this.responseHolder = AccountCalls.getUserProfile(gizmoToken);
        // A 401 status, or an AuthenticationException already held in systemException, is reported
        // as an authentication failure before the general success check.
        if (this.responseHolder.matchStatus(HttpURLConnection.HTTP_UNAUTHORIZED)) {
            return new AuthenticationException("401");
        }
        ApiResult2<UserProfileResponse> commandResult = this.responseHolder;
        Throwable systemException = commandResult.systemException;
        if (systemException instanceof AuthenticationException) {
            return systemException;
        }
        // i turns the video-calling flag into a boolean below: a nonzero field sets i to 1, which
        // gives true.
        int i = 0;
        // A non-success response returns the "Unmanaged issue!" Throwable. A success with a null
        // payload returns null and builds nothing.
        if (commandResult.isSuccess()) {
            UserProfileResponse userProfileResponse = this.responseHolder.successPayload;
            if (userProfileResponse != null) {
                AuthenticationType authenticationKind = userProfileResponse.getAuthenticationKind();
                TrimmedString ofNullable = TrimmedString.ofNullable(userProfileResponse.getEmail());
                PhoneNumber phoneNumber = new PhoneNumber(userProfileResponse.getPhoneNumber());
                String avatar = userProfileResponse.getAvatar();
                String avatarUrl = userProfileResponse.getAvatarUrl();
                PictureKey pictureKeyParseIdFromUrl;
                // A null url skips Uri parsing and leaves the key null.
                if (avatarUrl == null) {
                    pictureKeyParseIdFromUrl = null;
                } else {
                    pictureKeyParseIdFromUrl = PictureKey.fromUri(Uri.parse(avatarUrl));
                }
                // The fourth constructor argument is passed as null rather than taken from the
                // response.
                AccountProfileEntity accountProfileEntity = new AccountProfileEntity(userProfileResponse.getId(), userProfileResponse.getName(), phoneNumber, null, ofNullable, authenticationKind);
                this.accountProfile = accountProfileEntity;
                // The response holds these flags as numbers, and any nonzero value counts as true;
                // for example, a verifiedMdn of 2 gives true.
                accountProfileEntity.setPhoneNumberValidated(userProfileResponse.getVerifiedMdn() != 0);
                AccountProfileEntity accountProfileEntity2 = this.accountProfile;
                if (userProfileResponse.getCoppaVideoCallingAccepted() != 0) {
                    i = 1;
                }
                accountProfileEntity2.setCoppaVideoCallingAccepted(i != 0);
                this.accountProfile.setCoppaJanuary2023Accepted(userProfileResponse.getCoppaJanuary2023Accepted() != 0);
                // countInvitation is copied from the stored profile, but only when one with a
                // non-null inner profile exists.
                AccountProfile profile = GizmoApp.getRepository().getAccountProfile();
                if (profile != null && profile.getProfile() != null) {
                    this.accountProfile.setCountInvitation(profile.getProfile().getCountInvitation());
                }
                if (PictureKey.isValid(pictureKeyParseIdFromUrl)) {
                    // The executor is cast to ThreadPoolExecutor, so any other executor type
                    // throws ClassCastException. execute returns at once, so processCommand
                    // returns null before the avatar work finishes.
                    final PictureKey avatarKey = pictureKeyParseIdFromUrl;
                    ((ThreadPoolExecutor) BackgroundExecutors.getExecutor()).execute(() -> updateAvatar(avatar, avatarKey));
                } else {
                    GizmoApp.getRepository().saveAccountProfile(this.accountProfile);
                }
            }
        } else {
            return new Throwable("Unmanaged issue!");
        }
        return null;
    }

    /**
     * A non-empty avatar is decoded in place as a data URI; an empty one is loaded from the key's
     * url. The bitmap then goes to the profile through AnnotationCallbackHandler.
     */
    private void updateAvatar(String avatar, PictureKey key) {
        AnnotationCallbackHandler callback = new AnnotationCallbackHandler(this, key);
        // TextUtils.isEmpty treats null and "" the same, so both go to the url loader.
        if (!TextUtils.isEmpty(avatar)) {
            callback.onBitmap(ImageUtils.dataUriToBitmap(avatar, true));
        } else {
            AvatarLoader.loadAvatarAsync(key.uri, callback);
        }
    }
}
