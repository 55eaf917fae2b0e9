/*
 * Holds the signed-in user's state: a token ring loaded from preferences when the object is built,
 * the account profile, sign-in flags and an invitation cache. Static worker-thread helpers call
 * the GPALS and GPAPS token services and wrap either the HTTP reply or the failure into a result
 * object. The token setters create a ring on demand. signOut disconnects the socket, unregisters
 * push, deletes tokens at the server, wipes caches and preferences, drops the ring and calls reset
 * last. The exhaust, sign-in, sign-out and profile methods are synchronized on the instance; the
 * getters and plain setters are not.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.localytics.androidx.Localytics;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_REST;
import com.cybemex.gizmoguard.api.GPAPS.ApiRequestBody;
import com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody;
import com.cybemex.gizmoguard.api.GPAPS.GPAPS_API;
import com.cybemex.gizmoguard.api.GPAPS.GpapsTokenApi;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoJWTToken;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.authentication.GizmoTokenRing;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This class manages a user's current session, sign in and sign out activity.
 */
public final class SessionManager {

    /**
     * May be null when nothing was stored. setGpalsToken and setGpapsTokens create a ring on
     * demand, signOut sets it back to null, and reset() does not touch it.
     */
    public @Nullable
    GizmoTokenRing tokenRing = GizmoTokenRing.fromPrefs();

    /**
     * Checked before loginCredentialSignIn in onSignIn, so it decides the tracked event when both
     * are set; reset() clears it.
     */
    public boolean pendingAccountCreation; // true when the sign-in follows an account creation

    public boolean loginCredentialSignIn; // true when the sign-in uses login credentials
    /**
     * Cleared by signOut but not by reset().
     */
    public StringPairHolder signInRequest;
    /**
     * reset() puts it back to notAskedYet.
     */
    public SignInState signInState;
    public @Nullable
    AccountProfileEntity accountProfile;

    /**
     * Null until ensureSession creates it; reset() empties the cache it holds and then drops the
     * reference.
     */
    public AtomicReference<InvitationCache> sessionRef;

    public enum SignInState {
        notAskedYet, askPending, noMoreAsk
    }

    /**
     * The tokenRing initializer has already run when reset() is called here, so a stored ring
     * survives construction while the other fields start cleared.
     */
    public SessionManager() {
        this.reset();
    }

    /**
     * Reads the app-wide GizmoApp.sessionManager rather than any given instance, and passes null
     * to the toString helpers when no ring exists.
     */
    public static void logTokens() {
        GizmoTokenRing ring = GizmoApp.sessionManager.tokenRing;
        Logger2.warn("⛶", "GPAPS Refresh token: " + GizmoJWTToken.toString(ring == null ? null : ring.get_refreshTokenGPAPS()));
        ring = GizmoApp.sessionManager.tokenRing;
        Logger2.warn("⛶", "GPAPS Access  token: " + GizmoJWTToken.toString(ring != null ? ring.get_accessTokenGPAPS() : null));
        Logger2.warn("⛶", "GPALS token: " + GizmoSimpleToken.toString(GizmoApp.sessionManager.getGpalsAccessToken()));
    }

    /**
     * Query the GPALS token by the given access token value
     *
     * @param accessToken contains access token value
     * @return parsed token values
     */
    @WorkerThread
    public static @NonNull
    GPALSResponse queryGpalsToken(final GizmoToken accessToken) {
        // A null token does not throw; the method returns a GPALSResponse wrapping a
        // BadTokenException, so callers check the response for an error.
        AppContext.assertTrue("AccessToken can't be null!", accessToken != null);
        if (accessToken == null) {
            WindowManager.BadTokenException exception = new WindowManager.BadTokenException("AccessToken can't be null!");
            return new GPALSResponse<>(exception);
        }
        GPALS_ApiRequestBody.Token requestBody = new GPALS_ApiRequestBody.Token(accessToken.getValue());
        ApiResult3 result = GPALS_REST.self().queryToken(requestBody);
        // When result.error is set, the response carries only that error; otherwise the HTTP code,
        // typed body and error body are all passed on for the caller to inspect.
        return result.error != null ? new GPALSResponse<>(result.error) :
                new GPALSResponse<>(result.response.code(), (GPALS_ApiSingleResponseBody.Token) result.response.body(),
                        result.response.errorBody());
    }

    /**
     * Request the fulfilled GPAPS tokens
     *
     * @param username with {at} login user email
     * @param password with login password string
     * @return wrap all possible results
     */
    @WorkerThread
    public static @NonNull
    ApiResult2 requestGpapsToken(@NonNull final String username, @NonNull final String password) {
        // NOTE: Retrofit is executed on the current thread
        final String signatureHash = PackageSignatureHelper.getSignatureHash();
        // The app's signature hash travels with the credentials, and the request's fields are also
        // passed as separate arguments next to the whole body.
        ApiRequestBody.PasswordTokenRequest tokenRequest = new ApiRequestBody.PasswordTokenRequest(
                username, password, signatureHash);
        Call call = GpapsTokenApi.getInstance().api.rest_tokenEMP(tokenRequest.clientId,
                tokenRequest.scope, tokenRequest.grantType, tokenRequest.appSignature, tokenRequest);
        ApiResult3 result;
        // execute() blocks on the calling thread; I/O failures are wrapped, so callers always get
        // an ApiResult2 rather than an exception.
        try {
            Response response = call.execute();
            result = new ApiResult3<>(call, response);
        } catch (IOException e) {
            result = new ApiResult3<>(call, e);
        }
        return new ApiResult2<>(result);
    }

    /**
     * Request renewed fulfilled GPAPS token responses
     *
     * @param givenRefreshToken refresh <code>String</code>-type formed token
     * @return wrap all of possible results
     */
    @WorkerThread
    public static @NonNull
    ApiResult2 requestGpapsInfo(@NonNull final GizmoJWTToken givenRefreshToken) {
        // The installed versionName of this package is read through the application instance and
        // sent along with the refresh token.
        Context context = GizmoApp.instance;
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays null
        }
        // Stays null if the package lookup fails; the renew request is still sent.
        String version = pInfo != null ? pInfo.versionName : null;

        ApiRequestBody.RenewTokenRequest renewTokenRequest = new ApiRequestBody.RenewTokenRequest(givenRefreshToken, version);
        ApiResult3 result = GpapsTokenApi.getInstance().renewToken(renewTokenRequest);
        Response response = result.response;
        // Same result shape as queryGpalsToken: either the error alone, or the code, body and
        // error body.
        return result.error != null ? new ApiResult2<>(result.error) :
                new ApiResult2<>(response.code(), (ApiResponseBody.TokenRenewResponse) response.body(),
                        response.errorBody());
    }

    /**
     * Delete GPAPS and GPALS access token at Server then clear the ring
     * in memory and in prefs
     */
    public synchronized void exhaustAllTokens() {
        // Both tokens are captured before anything is cleared. Each server delete runs on a fresh
        // single-thread executor, and get() blocks until it ends. So the GPAPS access delete
        // finishes before the GPALS one starts, and the ring is cleared only after both attempts.
        Logger2.info("Start exhausting all tokens (GPAPS Access, GPAPS Refresh and GPALS) ...");
        final GizmoJWTToken gpapsAccess = GizmoJWTToken.clone(tokenRing != null ? tokenRing.get_accessTokenGPAPS() : null);
        final GizmoSimpleToken gpals = GizmoSimpleToken.clone(getGpalsAccessToken());
        if (gpapsAccess != null) {
            final TokenSessionManager.DeleteAccessTokenTask task =
                    new TokenSessionManager.DeleteAccessTokenTask(gpapsAccess);
            final ExecutorService executorService = Executors.newSingleThreadExecutor();
            try {
                // Any failure, interruption included, is logged and swallowed, so the local tokens
                // are cleared even when a server delete fails.
                executorService.submit(task).get();
            } catch (Throwable e) {
                Logger2.error(e, "something was wrong in processing.");
            } finally {
                // shutdown in finally lets the executor's thread end whether or not the task
                // succeeded.
                executorService.shutdown();
            }
        }
        if (gpals != null) {
            final TokenSessionManager.DeleteGpalsTokenTask task =
                    new TokenSessionManager.DeleteGpalsTokenTask(gpals);
            final ExecutorService executorService = Executors.newSingleThreadExecutor();
            try {
                executorService.submit(task).get();
            } catch (Throwable e) {
                Logger2.error(e, "something was wrong in processing.");
            } finally {
                executorService.shutdown();
            }
        }

        // The GPAPS pair and the GPALS token are both set to null through the ring; with no ring
        // there is nothing to clear.
        if (tokenRing != null) {
            tokenRing.setAndPush_RefreshAndAccessTokens(null, null);
            tokenRing.setAndPush_GPALSToken(null);
        }
        Logger2.info("... End exhausting all tokens.");
    }

    /**
     * Delete the GPALS token at Server then remove it from prefs
     */
    public synchronized void exhaustGpalsToken() {
        Logger2.info("Exhausting from server the GPALS token ...");
        // Reads the token through GizmoApp.sessionManager and clears it locally before the server
        // delete, the reverse of the order in exhaustAllTokens. setGpalsToken(null) creates an
        // empty ring if none exists.
        final GizmoSimpleToken gpals = GizmoSimpleToken.clone(GizmoApp.sessionManager.getGpalsAccessToken());
        setGpalsToken(null);
        if (gpals != null) {
            final TokenSessionManager.DeleteGpalsTokenTask task =
                    new TokenSessionManager.DeleteGpalsTokenTask(gpals);
            final ExecutorService executorService = Executors.newSingleThreadExecutor();
            try {
                executorService.submit(task).get();
            } catch (Throwable e) {
                Logger2.error(e, "something was wrong in processing.");
            } finally {
                executorService.shutdown();
            }
        }
    }

    public @Nullable
    GizmoSimpleToken getGpalsAccessToken() {
        return tokenRing == null ? null : tokenRing.get_accessTokenGPALS();
    }

    public @NonNull
    InvitationCache getOrCreateSession() {
        // ensureSession handles both a missing reference and one holding null before the value is
        // read.
        if (sessionRef == null || sessionRef.get() == null) {
            ensureSession();
        }
        return sessionRef.get();
    }

    public @NonNull
    PhoneNumber getPhoneNumber() {
        // Without a profile these getters return PhoneNumber.ZERO_PHONE, an empty TrimmedString or
        // an empty id instead of null.
        return accountProfile == null ? PhoneNumber.ZERO_PHONE : accountProfile.getPhoneNumber();
    }

    public @NonNull
    TrimmedString getEmail() {
        return accountProfile != null ? accountProfile.getEMail() : new TrimmedString();
    }

    public @NonNull
    String getProfileId() {
        return accountProfile == null ? "" : accountProfile.getId();
    }

    /**
     * Clearing the cache before dropping the reference also empties it for anyone still holding
     * that InvitationCache. Tokens and signInRequest are left untouched.
     */
    public void reset() {
        accountProfile = null;

        if (sessionRef != null && sessionRef.get() != null)
            sessionRef.get().clear();
        sessionRef = null;

        pendingAccountCreation = false;
        loginCredentialSignIn = false;
        signInState = SignInState.notAskedYet;
    }

    /**
     * Passing null removes the GPALS token and keeps the GPAPS tokens in the ring.
     */
    public void setGpalsToken(@Nullable final GizmoSimpleToken t) {
        if (tokenRing == null)
            tokenRing = new GizmoTokenRing();
        tokenRing.setAndPush_GPALSToken(t);
    }

    public void ensureSession() {
        if (sessionRef == null)
            sessionRef = new AtomicReference<>(new InvitationCache());
        if (sessionRef.get() == null)
            sessionRef.set(new InvitationCache());
    }

    /**
     * Refresh and access tokens are always replaced together; passing two nulls clears both.
     */
    public void setGpapsTokens(@Nullable final GizmoJWTToken refreshToken,
                               @Nullable final GizmoJWTToken accessToken) {
        if (tokenRing == null)
            tokenRing = new GizmoTokenRing();
        tokenRing.setAndPush_RefreshAndAccessTokens(refreshToken, accessToken);
    }

    /**
     * Tracks exactly one analytics event. Account creation wins over login credentials, so with
     * both flags true only trackCreateAccount2 fires. With neither flag set, the sign-in is
     * treated as an automatic one from cached credentials.
     */
    public synchronized void onSignIn(final @NonNull AccountProfileEntity accountProfile) {

        if (pendingAccountCreation) {
            Logger2.debug(">>>>>>>>>>", "user explicitly signIn after an account creation");
            AnalyticsHelper.trackCreateAccount2(accountProfile);
        } else {
            if (loginCredentialSignIn) {
                Logger2.debug(">>>>>>>>>>", "user explicitly signIn using login credentials");
                AnalyticsHelper.trackCustomerLoggedIn2(accountProfile);
            } else {
                Logger2.debug(">>>>>>>>>>", "app start, user is auto signedIn using credentials in cache");
                AnalyticsHelper.trackSignIn2(accountProfile);
            }
        }

        // if the same profile instance is already held, there is no need to persist it again.
        if (this.accountProfile == null || accountProfile != this.accountProfile)
            updateProfile(accountProfile);
    }

    @WorkerThread
    public synchronized void signOut() {
        // Must run off the main thread because exhaustAllTokens blocks on the server delete calls.
        AppContext.assertTrue(!AppUtils.isMainThread());

        WebSocketManager.getInstance().disconnect();

        // Runs while the GPALS token is still in the ring; exhaustAllTokens below clears it, and
        // getGpalsAccessToken would return null after that.
        PushTokenManager.unregisterPushToken(getGpalsAccessToken());

        // The logout event is tagged only when the ring still holds tokens.
        if (tokenRing != null && tokenRing.hasPayload()) {
            Logger2.trace("trackSignOut()");
            Localytics.tagCustomerLoggedOut(null);
        }

        // Clear analytics persisted local data
        AnalyticsHelper.clearLocalAnalyticsData();

        exhaustAllTokens();

        // After its tokens are cleared the ring itself is dropped, so the next token setter starts
        // a new one.
        tokenRing = null;

        signInRequest = null;

        /** Clear any residue data from previous profileEntity user. */
        final FamilyRepository familyRepository = GizmoApp.getFamilyRepository();
        ImageCacheManager.INSTANCE.clearCache();
        ((ThreadPoolExecutor) AppExecutors.background()).execute(new DispatchRunnable8(familyRepository, 6));
        familyRepository.setSelectedKid(-1);

        // The device sync executor is stopped with shutdownNow, which interrupts running work, and
        // the static field is then set to null.
        if ((DeviceSync.devicesExecutor != null)
                && !DeviceSync.devicesExecutor.isTerminated()) {
            DeviceSync.devicesExecutor.shutdownNow();
        }
        DeviceSync.devicesExecutor = null;
        // Each store's preferences are cleared only if its singleton exists; otherwise the step is
        // skipped with an error log.
        if (EntityStatStore.instance == null) {
            Logger2.error("operation aborted as no instance!");
        } else {
            EntityStatStore.instance.prefs.edit().clear().apply();
        }
        //Clear pin code information when sign out
        if (PinCodeStore.instance == null) {
            Logger2.error("operation aborted as no instance!");
        } else {
            PinCodeStore.instance.prefs.edit().clear().apply();
        }
        /** Clear any cached in memory user preferences */
        UserPreferences.clearPreferencesKeepFlags();
        /** Clear any cached user app preferences */
        AppPreferences.getMainPrefs().edit().putLong("check_coppa_january", 0L).apply();
        /** Clear all last cached sync timings */
        AppPreferences.clearLastSync();
        /** Clear all saved phone setting status */
        UserPreferences.clearRemoteSettingTimeout();
        // The three icon caches are cleared under MarkerIcons.LOCK, so other code that takes the
        // same lock never sees them half emptied.
        synchronized (MarkerIcons.LOCK) {
            MarkerIcons.icons.clear();
            MarkerIcons.selectedIcons.clear();
            MarkerIcons.badgeIcons.clear();
        }
        // reset() runs last, after the token and cache teardown, and clears the profile, session
        // cache and sign-in flags.
        reset();
    }

    /**
     * The repository write is queued on the background executor, and the field is set at once
     * without waiting for it. updateProfile instead writes synchronously before it sets the field.
     */
    public synchronized void setProfile(final @NonNull AccountProfileEntity accountProfile) {
        final FamilyRepository familyRepository = GizmoApp.getFamilyRepository();
        ((ThreadPoolExecutor) AppExecutors.background()).execute(new KidTask(familyRepository, 0, accountProfile, new SharedLock()));
        this.accountProfile = accountProfile;
    }

    public synchronized void updateProfile(final @NonNull AccountProfileEntity accountProfile) {
        final FamilyRepository familyRepository = GizmoApp.getFamilyRepository();
        familyRepository.updateAccountProfileSync(accountProfile);
        this.accountProfile = accountProfile;
    }
}
