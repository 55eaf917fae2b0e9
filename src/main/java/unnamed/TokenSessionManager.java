/*
 * Obtains and caches the app's two access tokens. A GPAPS access token is renewed from the refresh
 * token, and a GPALS token is fetched with a valid GPAPS token. Both renew methods are static
 * synchronized, so they share the class lock and only one renewal runs at a time. They read and
 * write the tokens held in GizmoApp.session and return a Pair of the resulting token and an error,
 * or null when there is none. The nested task classes each make one blocking server call in
 * processCommand and wrap the outcome in a result object instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.api.GPAPS.GpapsTokenApi;
import com.cybemex.gizmoguard.api.GPAPS.ApiRequestBody.DeleteTokenRequest;
import com.cybemex.gizmoguard.api.GPAPS.ApiRequestBody.UpdatePasswordRequest;
import com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody.TokenRenewResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoJWTToken;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.authentication.GizmoTokenRing;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.ForceMigrationException;
import com.cybemex.gizmoguard.helpers.exceptions.NetworkAccessException;
import com.cybemex.gizmoguard.helpers.exceptions.ServerException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.security.InvalidParameterException;

import retrofit2.Call;
import retrofit2.Response;

public final class TokenSessionManager {
    public ValueHolder sessionStore;

    /**
     * Renewal only takes place if the GPAPS AccessToken is not valid anymore.
     * <p>
     * This method will try to silently get the new AccessToken from the GPAPS
     * by using the RefreshToken.
     *
     * @return If a valid Token is available or retrieved, then (AccessToken, null) else (current AccessToken, Throwable).
     */
    public static synchronized Pair<GizmoToken, Throwable> renewAccessToken() {
        Throwable error = null;

        // A missing token ring counts the same as having no access token.
        GizmoTokenRing tokenRing = GizmoApp.session.tokenRing;
        GizmoJWTToken accessToken = tokenRing == null ? null : tokenRing.get_accessTokenGPAPS();

        // No need to renew a valid token!
        if (accessToken != null && accessToken.isValid()) {
            // A still-valid token returns at once with a null error and no network call.
            return new Pair<>(accessToken, null);
        }

        SessionManager.logTokens();
        Logger2.debug("The AccessToken need to be renewed! (" + GizmoJWTToken.toString(accessToken) + ")");

        // When offline, nothing is cleared, so the current token, expired or null, comes back
        // together with the NetworkAccessException.
        if (!ConnectivityMonitor.hasConnectivity()) {
            Logger2.debug("Can't renew the AccessToken as there is no connectivity!");
            error = new NetworkAccessException("Can't renew the AccessToken as there is no connectivity");
            tokenRing = GizmoApp.session.tokenRing;
            accessToken = tokenRing != null ? tokenRing.get_accessTokenGPAPS() : null;

            return new Pair<>(accessToken, error);
        }

        SessionManager session = GizmoApp.session;
        if (session.tokenRing == null) {
            session.tokenRing = new GizmoTokenRing();
        }
        // A ring is created if needed, and its access token is cleared before renewal. A failed
        // renewal therefore does not leave the expired token in the ring.
        session.tokenRing.setAndPush_AccessToken(null);

        SessionManager.logTokens();

        tokenRing = GizmoApp.session.tokenRing;
        GizmoJWTToken refreshToken = tokenRing == null ? null : tokenRing.get_refreshTokenGPAPS();

        // A missing or expired refresh token cannot be used for renewal. Every token is exhausted,
        // and an AuthenticationException is returned without any network call.
        if (refreshToken == null || !refreshToken.isValid()) {
            SessionManager.logTokens();
            Logger2.debug("Can't renew the AccessToken as the RefreshToken is no more valid!");

            // Tokens must be Cleared so that next time calling this method will not get
            // the invalid tokens!
            GizmoApp.session.exhaustAllTokens();

            error = new AuthenticationException("Can't renew the AccessToken " +
                    "as the RefreshToken is no more valid! " +
                    "(\"+GizmoJWTToken.toString(refreshToken)+\")");

            tokenRing = GizmoApp.session.tokenRing;
            accessToken = tokenRing != null ? tokenRing.get_accessTokenGPAPS() : null;

            return new Pair<>(accessToken, error);
        }

        // UnknownHostException can occur when there is a networking issue.
        final ApiResult2 response = SessionManager.requestGpapsInfo(refreshToken); // <-- hit the internet

        // On success both tokens are parsed from the response, but they are stored only when the
        // new access token is already valid; after storing them, the GPALS token is exhausted as
        // well.
        if (response.isSuccess()) {
            TokenRenewResponse tokens = (TokenRenewResponse) response.successPayload;

            final String accessTokenString = tokens.getAccessToken();
            accessToken = new GizmoJWTToken(accessTokenString);

            final String refreshTokenString = tokens.getRefreshToken();
            GizmoJWTToken refreshTokenNew = new GizmoJWTToken(refreshTokenString);

            Logger2.info("New AccessToken is " + GizmoJWTToken.toString(accessToken));
            Logger2.info("New RefreshToken is " + GizmoJWTToken.toString(refreshTokenNew));

            if (accessToken.isValid()) {
                GizmoApp.session.setGpapsTokens(refreshTokenNew, accessToken);

                GizmoApp.session.exhaustGpalsToken();

            } else {
                // The new tokens are discarded, so the returned access token is whatever the ring
                // holds after the earlier clearing.
                String msg = "when renewed tokens are not valid that means device has inaccurate time or validity is set too short!!";
                Logger2.error(msg);
                error = new AuthenticationException("The renewed tokens have elapsed immediately! " +
                        "That means device has inaccurate time or validity is set too short!!");

            }
        } else { // Errors
            // Errors are checked in order: unknown host, then HTTP 400 with ERR-G1002, then
            // ERR-G1003 with [use_primary_method_family]. The first three branches keep the
            // tokens, and only the final fallback exhausts them all.
            if (response.systemException instanceof UnknownHostException) {
                Logger2.error(response.getErrorMessage());

                final Throwable unknownHostException = response.systemException;
                error = new NetworkAccessException("Can't renew the AccessToken " +
                        "as there is an issue with network access", unknownHostException);

            } else if (response.matchStatus(HttpURLConnection.HTTP_BAD_REQUEST, "ERR-G1002")) { // Invalid renew token!
                Logger2.error("Can't renew a token from an invalid renew token!");

                error = new AuthenticationException("Can't renew a token from an invalid renew token!");

            } else if (response.matchStatus("ERR-G1003", "[use_primary_method_family]")) {
                Logger2.error("Can't renew a token. Force migration to Smart Family");

                // Tokens are not cleared here due to the account status update

                error = new ForceMigrationException("Can't renew a token. Force migration to Smart Family");

            } else { // Other errors: clear the tokens so they are not used again
                GizmoApp.session.exhaustAllTokens();

                String errorMessage = "Fail to renew the Access Tokens!";   // default error
                // The special message applies only when the response has no error message and the
                // HTTP status is 503; a 503 that carries an error message keeps the default text.
                if (response.getErrorMessage() == null &&
                                response.httpStatus() == HttpURLConnection.HTTP_UNAVAILABLE) {
                    errorMessage = "Service Unavailable: Back-end GPAPS server is at capacity";
                }
                Logger2.error(errorMessage);

                // A transport exception from the response takes precedence, and a ServerException
                // with the chosen message is used only when there is none.
                error = response.systemException;
                if (error == null) {
                    response.httpStatus();
                    error = new ServerException(errorMessage);
                }
            }
        }

        // The result is read back from the session, so the caller sees the stored state rather
        // than the local variable.
        final GizmoTokenRing instance = GizmoApp.session.tokenRing;
        accessToken = instance != null ? instance.get_accessTokenGPAPS() : null;
        return new Pair<>(accessToken, error);
    }

    /**
     * Renewal only takes place if the GPALS access token is not valid anymore.
     * <p>
     * This method will try to silently get the new GPALS's access token from the GPALS's server.
     * The cached GPALS access token is cleared before the renewal.
     *
     * @return If a valid AccessToken is available or retrieved, then (GPALSAccessToken, null) else (current GPALSAccessToken or null, Throwable).
     */
    public static synchronized Pair<GizmoSimpleToken, Throwable> renewGpalsToken() {
        Throwable error = null;

        GizmoSimpleToken gpalsAccessToken = GizmoApp.session.getGpalsAccessToken();

        // No need to renew the valid token!
        if (gpalsAccessToken != null && gpalsAccessToken.isValid()) {
            // A cached token that is still valid returns with no renewal and no network access.
            return new Pair<>(gpalsAccessToken, error);
        }

        SessionManager.logTokens();
        // The cached GPALS token is cleared before renewal starts, so failures below read back the
        // cleared value.
        GizmoApp.session.setGpalsToken(null);

        Logger2.debug("The Access GPALS token need to be renewed! (" + GizmoSimpleToken.toString(gpalsAccessToken) + ")");

        // A GPALS token needs a valid GPAPS access token. Any GPAPS error is passed back
        // unchanged, with a null token. This nested call is not a deadlock, because both methods
        // hold the same class lock and Java monitors are reentrant.
        final Pair<GizmoToken, Throwable> tokenResult = TokenSessionManager.renewAccessToken();
        if (tokenResult.second != null) {
            return new Pair<>(null, tokenResult.second);
        }

        GizmoToken gpapsAccessToken = tokenResult.first;

        // Connectivity is checked here as well, because renewAccessToken returns early without
        // checking it when its token is still valid.
        if (!ConnectivityMonitor.hasConnectivity()) {
            Logger2.debug("Can't renew the GPALSAccessToken as there is no connectivity!");
            error = new NetworkAccessException("Can't renew the GPALSAccessToken as there is no connectivity!");

            gpalsAccessToken = GizmoApp.session.getGpalsAccessToken();
            return new Pair<>(gpalsAccessToken, error);
        }

        final GPALSResponse response = SessionManager.queryGpalsToken(gpapsAccessToken);

        // This runs before the success check, so the banner flag is read from any payload. A null
        // or differently typed payload throws inside the try, and the retiring flag is then left
        // unchanged.
        try {
            Boolean displayFriscoYellowBanner = ((GPALS_ApiSingleResponseBody.Token) response.successPayload)
                    .getResponseData().getDisplayFriscoYellowBanner();
            UserPreferences.setRetiring(displayFriscoYellowBanner != null && displayFriscoYellowBanner);
        } catch (Exception ignored) {}

        // Success needs a non-null payload; the token is then built from the user token and
        // expiration date and stored in the session.
        if (response.isSuccess() && response.successPayload != null) {
            final String userToken = ((GPALS_ApiSingleResponseBody.Token) response.successPayload)
                    .getResponseData().getUserToken();
            final long expirationDate = ((GPALS_ApiSingleResponseBody.Token) response.successPayload)
                    .getResponseData().getExpirationDate();

            gpalsAccessToken = new GizmoSimpleToken(userToken, expirationDate);
            GizmoApp.session.setGpalsToken(gpalsAccessToken);
            Logger2.info("GPALS Token is renewed: " + gpalsAccessToken);

        } else { // Errors ...
            String errorMessage = "Fail to retrieve GPALSToken!"; // default error
            // A 503 without an error message gets the capacity message. Otherwise, payload status
            // 801 sets the app-wide forceMigration flag. The 503 check comes first, so a response
            // that matches both only gets the capacity message.
            if (response.getErrorMessage() == null &&
                    response.httpStatus() == HttpURLConnection.HTTP_UNAVAILABLE) {
                errorMessage = "Service Unavailable: Back-end GPALS server is at capacity";

            } else if (response.getErrorMessage() == null && response.successPayload != null
                    && ((GPALS_ApiSingleResponseBody.Token) response.successPayload).get_status() == 801) {
                errorMessage = "Can't create a token. Force migration to Smart Family";
                GizmoApp.forceMigration = true;
            }

            Logger2.error(errorMessage);
            error = response.systemException;
            if (error == null) {
                response.httpStatus();
                error = new ServerException(errorMessage);
            }
        }

        // As in renewAccessToken, the returned token is re-read from the session.
        gpalsAccessToken = GizmoApp.session.getGpalsAccessToken();
        return new Pair<>(gpalsAccessToken, error);
    }

    public static GizmoToken getAccessToken() {
        // The error part is dropped, so callers may receive null or an expired token; for example,
        // renewal while offline returns the old expired token.
        return TokenSessionManager.renewAccessToken().first;
    }

    public static GizmoSimpleToken getGpalsToken() {
        // The error is dropped here too, so a failed renewal typically yields null.
        return TokenSessionManager.renewGpalsToken().first;
    }

    ///////////////////////////////////////////////////////////////////////////
    // SignIn / SignOut Related Code
    ///////////////////////////////////////////////////////////////////////////

    /**
     * This method handles invalid session for example expired AccessToken and
     * popup a dialog.
     *
     * @see GenericMessageBox
     */
    public static void showSessionExpiredDialog(@NonNull Context context) {
        // The dialog cannot be dismissed by touching outside it. The message arguments are nulled
        // so that the resource is shown as is; the button keeps its default label.
        final GenericMessageBox msgBox = new GenericMessageBox(context);
        msgBox.cancelableOnTouchOutside = false;
        msgBox.setTitleText("Your session has expired!");
        msgBox.messageTextRes = com.cybemex.gizmopal.R.string.please_renew_authentication;
        msgBox.messageArgs = null;
        msgBox.primaryButtonTextRes = 0;
        msgBox.primaryButtonArgs = null;
        msgBox.failureListener = new CallbackAdapter(10);

        msgBox.show();
    }

    /**
     * Here relevant tasks are triggered when user logs out.
     */
    public static void signOut(@NonNull Context context) {
        StartupState landingStep = LandingActivity.landingStep;

        // If LandingActivity is in front then it processes the sign-out itself
        if (GizmoApp.activityTracker.currentActivity.getClass() == LandingActivity.class) {
            final LandingActivity landingActivity = ((LandingActivity) GizmoApp.activityTracker.currentActivity);
            Logger2.debug("processing signOut ...");
            AppUtils.executeAsync(new SignOutRunnable(landingActivity, 6));
            return;
        }

        // The flag is set before LandingActivity starts, so it is already true when that activity
        // runs.
        GizmoApp.signedOut = true;

        Intent intent = new Intent(context, LandingActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the existing back stack, leaving
        // LandingActivity at its root. NEW_TASK is also what lets a non-Activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("forcefullySignOut", true);
        intent.putExtra("signout", true);

        // Carry over the extras of the current activity
        if (context instanceof Activity) {
            final Intent currentIntent = ((Activity) context).getIntent();
            final Bundle extras = currentIntent != null ? currentIntent.getExtras() : null;
            if (extras != null) {
                // Intent.putExtras merges the current activity's extras after the two flags above,
                // so a key of the same name in those extras overwrites them.
                intent.putExtras(extras);
            }
        }

        context.startActivity(intent);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Reset Password Related Code
    ///////////////////////////////////////////////////////////////////////////

    public static final class ResetPasswordTask extends TimedCallable<ApiResult2<?>> {
        public final String username;
        public final String password;

        public ResetPasswordTask(String username, String password) {
            super(ResetPasswordTask.class.getSimpleName());
            this.username = username;
            this.password = password;
        }

        @NonNull
        @Override
        public final ApiResult2<?> processCommand() {

            // getAccessToken may renew the token over the network. Only null is rejected here, so
            // an expired token can still be sent when renewal failed offline.
            GizmoToken oldToken = TokenSessionManager.getAccessToken();

            if (oldToken == null)
                return new ApiResult2<>(new AuthenticationException("Invalid access token!"));

            // One bearer string serves both as the request body's authorization and as the header
            // argument of the call.
            final String policyUpdateToken = NetworkClientHelper.formatAuthorizationBearer(oldToken);
            final UpdatePasswordRequest requestBody = new UpdatePasswordRequest(policyUpdateToken, this.username, this.password);

            ApiResult2 result;

            final GpapsTokenApi adapter = GpapsTokenApi.getInstance();
            final Call call = adapter.api.rest_updatePassword(requestBody.authorization, requestBody);

            ApiResult3 callResult;
            try {
                // Call.execute is synchronous and blocks the calling thread until the response
                // arrives. Only IOException is turned into an error result, and other exceptions
                // propagate.
                Response response = call.execute();
                callResult = new ApiResult3<>(call, response);
            } catch (IOException e) {
                callResult = new ApiResult3<>(call, e);
            }

            // A transport error becomes an error result; otherwise the result wraps the completed
            // call and its response.
            final Exception error = callResult.error;
            if (error != null) {
                Logger2.verboseError(error, "resetPassword:");
                result = new ApiResult2<>(error);
            } else {
                result = new ApiResult2<>(callResult);
                Logger2.verbose("resetPassword: " + result);
            }

            return result;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Logout related portion
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Makes the delete token call!
     */
    public static final class DeleteAccessTokenTask extends TimedCallable {
        public final GizmoJWTToken token;
        /**
         * Holds the last result of processCommand; it stays null when the token was null, because
         * that path returns early.
         */
        public ApiResult2<Object> result;

        public DeleteAccessTokenTask(GizmoJWTToken token) {
            super(DeleteAccessTokenTask.class.getSimpleName());
            this.token = token;
        }

        @NonNull
        @Override
        public final Object processCommand() {

            // Without a token, no request is made, and an InvalidParameterException result is
            // returned instead.
            if (token == null) {
                Logger2.info("AccessToken is null so tokens can't be deleted from server!");
                return new ApiResult2<>(new InvalidParameterException("token is null"));
            }

            final String authorization = NetworkClientHelper.formatAuthorizationBearer(token);

            final DeleteTokenRequest requestBody = new DeleteTokenRequest(authorization);

            ApiResult2 result;

            final GpapsTokenApi adapter = GpapsTokenApi.getInstance();
            final Call call = adapter.api.rest_delete_token(requestBody.authorization, requestBody);

            ApiResult3 callResult;
            try {
                Response response = call.execute();
                callResult = new ApiResult3<>(call, response);
            } catch (IOException e) {
                callResult = new ApiResult3<>(call, e);
            }

            final Exception error = callResult.error;
            if (error != null) {
                Logger2.verboseError(error, "deleteToken:");
                result = new ApiResult2<>(error);
            } else {
                result = new ApiResult2<>(callResult);
                Logger2.verbose("deleteToken: " + result);
            }

            // The result is stored on the task before it is returned, so it can also be read from
            // the result field afterwards.
            this.result = result;

            if (result.isSuccess()) {
                Logger2.info("Tokens have been deleted from server.");
            } else {
                Logger2.errorWithCause(result.systemException, "Tokens have FAILED to be deleted from server with error: ");
            }

            return result;
        }
    }

    /**
     * Makes the delete token call!
     */
    public static final class DeleteGpalsTokenTask extends TimedCallable {
        public final GizmoSimpleToken token;
        /**
         * Holds the raw revokeTokens response, which may be null; it stays null when the token was
         * null.
         */
        public GPALSResponse<GPALS_ApiSingleResponseBody> response;

        public DeleteGpalsTokenTask(GizmoSimpleToken token) {
            super(DeleteGpalsTokenTask.class.getSimpleName());
            this.token = token;
        }

        @Override
        public final Object processCommand() {
            if (token == null) {
                Logger2.info("GPALS Token is null so tokens can't be deleted from server!");
                return new GPALSResponse<>(new InvalidParameterException("token is null"));
            }

            response = GPALS_LIB.revokeTokens(token);

            // A null response from revokeTokens is reported as an AuthenticationException result.
            if (response == null) {
                Logger2.error("GPALS Token has FAILED to be deleted from server!");
                return new GPALSResponse<>(new AuthenticationException("Invalid GPALS token!"));
            }

            if (response.isSuccess()) {
                Logger2.info("GPALS Token has been deleted from server.");
                return response;

            } else if (response.matchStatus("10")) {
                Logger2.warn("The GPALS Token has not been deleted from server as it was not found.");
                return new GPALSResponse<>(new InvalidParameterException("Invalid User Token"));
            }

            // All other failures are logged and returned as the raw response.
            Logger2.errorWithCause(response.systemException, "GPALS Token has FAILED to be deleted from server with error: " + response.errorToString());
            return response;
        }
    }
}
