/*
 * Runs a sign-in token exchange as async work. doInBackground builds a token request from the
 * stored session and executes the call synchronously. It then maps the HTTP result to a new
 * AuthSession in outcome and returns null, TRUE or FALSE. onPostExecute reads that return value
 * together with the outcome and gpapsResult fields written in the background step. It calls
 * onLoading, onSuccess(outcome) or onError(gpapsResult) in turn, so it is only meaningful after
 * doInBackground has run.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.api.GPAPS.ApiRequestBody;
import com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody;
import com.cybemex.gizmoguard.api.GPAPS.GPAPS_API;
import com.cybemex.gizmoguard.api.GPAPS.GpapsTokenApi;
import com.cybemex.gizmoguard.flow.authentication.GizmoJWTToken;
import com.cybemex.gizmoguard.flow.authentication.SignInGoogleFragment;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Response;

public final class GpapsSignInCall implements AsyncWork {
  public final SignInGoogleFragment.TokenCallback callback;
  public ApiResult2<ApiResponseBody.GsiTokenResponse> gpapsResult;
  public ApiResponseBody.GsiTokenResponse gpapsPayload;
  /**
   * Set only by doInBackground. It stays null when a non-error response carried no usable payload.
   */
  public AuthSession outcome;
  public final AuthSession request;

  public GpapsSignInCall(AuthSession request, SignInGoogleFragment.TokenCallback callback) {
    this.request = request;
    this.callback = callback;
  }

  @Override
  public final void onPostExecute(Object result) {
    Boolean flag = (Boolean) result;
    ErrorDialogHandler handler = this.callback;
    // Null comes from the AuthenticationException path and is routed to onLoading, not to onError.
    if (flag == null) {
      handler.onLoading();
    } else if (flag) {
      handler.onSuccess(this.outcome);
    } else {
      handler.onError(this.gpapsResult);
    }
  }

  @Override
  @Nullable
  public final Object doInBackground() {
    String signatureHash = PackageSignatureHelper.getSignatureHash();
    ApiRequestBody.ProviderTokenRequest tokenRequest;
    AuthSession session = this.request;
    // userId is preferred. When it is null or empty (TextUtils.isEmpty), the request identifies
    // the caller by deviceId instead. The ticket and signature hash are sent in both cases.
    if (!TextUtils.isEmpty(session.userId)) {
      String userId = session.userId;
      PhoneNumber ticket = session.ticket;
      tokenRequest = new ApiRequestBody.ProviderTokenRequest(ticket, userId, (String) null, signatureHash);
    } else {
      String deviceId = session.deviceId;
      PhoneNumber ticket = session.ticket;
      tokenRequest = new ApiRequestBody.ProviderTokenRequest(ticket, (String) null, deviceId, signatureHash);
    }
    // The header values are read back from the request object, and the same object is also sent as
    // the body.
    Call call = GpapsTokenApi.getInstance().api.rest_tokenGSI(tokenRequest.authorization, tokenRequest.agentType, tokenRequest.agentId, tokenRequest.appVersion, tokenRequest);
    ApiResult3 apiResponse;
    // Network failures are wrapped into the result instead of thrown, so every path below sees an
    // ApiResult2.
    try {
      Response response = call.execute();
      apiResponse = new ApiResult3(call, response);
    } catch (IOException e) {
      apiResponse = new ApiResult3(call, e);
    }
    ApiResult2<ApiResponseBody.GsiTokenResponse> apiResult = new ApiResult2<>(apiResponse);
    this.gpapsResult = apiResult;
    // An authentication failure stops here with null, leaving outcome unset.
    if (apiResult.systemException instanceof AuthenticationException) {
      return null;
    }
    Object result;
    // A 400 with ERR-G1003 builds a fresh session, not a copy of the request. The phase is
    // UseFamilyAPP when the error reason is [use_primary_method_family], and PreviouslyEMP
    // otherwise. Both count as success.
    if (apiResult.matchStatus(HttpURLConnection.HTTP_BAD_REQUEST, "ERR-G1003", new String[0])) {
      if (this.gpapsResult.matchErrorReason("[use_primary_method_family]")) {
        this.outcome = new AuthSession(AuthPhase.UseFamilyAPP);
      } else {
        this.outcome = new AuthSession(AuthPhase.PreviouslyEMP);
      }
      result = Boolean.TRUE;
    } else if (this.gpapsResult.matchStatus(HttpURLConnection.HTTP_CONFLICT, "ERR-G1004", "[mdn_verified_different_user]")) {
      this.outcome = session.copyWithPhase(AuthPhase.Pending_AlreadyUsedMDN, null);
      result = Boolean.TRUE;
    } else if (this.gpapsResult.matchStatus(HttpURLConnection.HTTP_CONFLICT, "ERR-G1004", "[pending_verification_exists]")) {
      String errorField = this.gpapsResult.getErrorField("server_token");
      this.outcome = session.copyWithPhase(AuthPhase.Pending_VerifyEMail, errorField);
      result = Boolean.TRUE;
    } else if (this.gpapsResult.matchStatus(HttpURLConnection.HTTP_CONFLICT, "ERR-G1004", "[pending_sms_verification]")) {
      String errorField = this.gpapsResult.getErrorField("server_token");
      this.outcome = session.copyWithPhase(AuthPhase.Pending_ConfirmUserMDN, errorField);
      result = Boolean.TRUE;
    } else {
      // The payload is only read from a successful result. Any other status leaves it null, which
      // ends as FALSE below.
      ApiResponseBody.GsiTokenResponse payload = this.gpapsResult.isSuccess() ? this.gpapsResult.successPayload : null;
      this.gpapsPayload = payload;
      if (payload != null) {
        AuthSession newSession;
        if ("new_user".contentEquals(payload.getStatus())) {
          // The new_user status keeps the request's session data, moves it to Pending_NewUser and
          // attaches the server token.
          newSession = session.copyWithPhase(AuthPhase.Pending_NewUser, this.gpapsPayload.getServerToken());
        } else {
          ApiResponseBody body = this.gpapsPayload;
          if ("existing_user_with_no_mdn".contentEquals(body.getStatus()) || "missing_mdn".contentEquals(body.getStatus())) {
            // Both the existing_user_with_no_mdn and missing_mdn statuses go to
            // Pending_MissingUserMDN with the server token.
            newSession = session.copyWithPhase(AuthPhase.Pending_MissingUserMDN, this.gpapsPayload.getServerToken());
          } else {
            // Any other status counts as a completed sign-in. The refresh and access token strings
            // are wrapped as GizmoJWTToken, and a session built from scratch, not copied from the
            // request, is marked Acquired.
            String refreshTokenValue = this.gpapsPayload.getRefreshToken();
            GizmoJWTToken token = new GizmoJWTToken(refreshTokenValue);
            String accessTokenValue = this.gpapsPayload.getAccessToken();
            GizmoJWTToken token1 = new GizmoJWTToken(accessTokenValue);
            AuthSession m = new AuthSession();
            m.phase = AuthPhase.Acquired;
            m.accessToken = token1;
            m.refreshToken = token;
            newSession = m;
          }
        }
        this.outcome = newSession;
      }
      // FALSE only when no branch set an outcome, which makes onPostExecute call onError with the
      // raw result.
      result = this.outcome != null ? Boolean.TRUE : Boolean.FALSE;
    }
    return result;
  }
}
