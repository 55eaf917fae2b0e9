/*
 * Wraps the GPAPS user-profile calls. Each public method builds an ApiRequestBody, turns the token
 * into a bearer header with NetworkClientHelper, and runs the Retrofit call through
 * GpapsTokenApi.execute. It then passes the raw ApiResult3 to result(), which logs it and converts
 * it to an ApiResult2. createAccount sends no token. UpdateUserProfileTask looks up the current
 * access token itself when it runs.
 */
package com.cybemex.gizmoguard.api.GPAPS;

import androidx.annotation.NonNull;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import unnamed.ApiResult2;
import unnamed.ApiResult3;
import unnamed.Logger2;
import unnamed.NetworkClientHelper;
import unnamed.PasswordValue;
import unnamed.PhoneNumber;
import unnamed.TimedCallable;
import unnamed.TokenSessionManager;
import unnamed.TrimmedString;

/**
 * The user-profile calls to GPAPS, made with the user's access token. Each blocks until the reply
 * comes and returns it, or the transport failure, as an ApiResult2.
 */
public final class AccountCalls {

    /**
     * Creates the account; an e-mail that already has one comes back as ERR-G1004
     * [user_already_exists].
     */
    public static ApiResult2<Object> createAccount(String name, PhoneNumber phoneNumber, TrimmedString email, PasswordValue password) {
        // The client id goes as the client_id query parameter. It is taken from the request
        // object, so it always equals CLIENT_ID.
        ApiRequestBody.CreateUserRequest request = new ApiRequestBody.CreateUserRequest(name, phoneNumber, email, password);
        return result("createAccount", GpapsTokenApi.execute(GpapsTokenApi.getInstance().api.rest_createUser(request.clientId, request)));
    }

    public static ApiResult2<ApiResponseBody.UserProfileResponse> getUserProfile(GizmoToken token) {
        // The caller supplies the token, and this method does not look one up or check it before
        // formatting the header.
        String authorization = NetworkClientHelper.formatAuthorizationBearer(token);
        return result("getUserProfile", GpapsTokenApi.execute(GpapsTokenApi.getInstance().api.rest_getUserProfile(authorization)));
    }

    /**
     * @param code the code the user received on the phone
     */
    public static ApiResult2<Object> verifyPhoneNumberConfirm(GizmoToken token, String code) {
        String authorization = NetworkClientHelper.formatAuthorizationBearer(token);
        ApiRequestBody.PhoneNumberConfirmRequest request = new ApiRequestBody.PhoneNumberConfirmRequest(code);
        return result("verifyPhoneNumberConfirm", GpapsTokenApi.execute(GpapsTokenApi.getInstance().api.rest_verifyPhoneNumberConfirm(authorization, request)));
    }

    public static ApiResult2<Object> verifyPhoneNumberRequestBySms(GizmoToken token, String mdn) {
        // The SMS and call variants share verifyPhoneNumberRequest and differ only in the channel
        // word they pass.
        return verifyPhoneNumberRequest(token, mdn, "sms");
    }

    public static ApiResult2<Object> verifyPhoneNumberRequestByCall(GizmoToken token, String mdn) {
        return verifyPhoneNumberRequest(token, mdn, "call");
    }

    /**
     * mdn is sent exactly as given. No digit extraction happens here, unlike the PhoneNumber
     * conversion in CreateUserRequest.
     */
    private static ApiResult2<Object> verifyPhoneNumberRequest(GizmoToken token, String mdn, String channel) {
        String authorization = NetworkClientHelper.formatAuthorizationBearer(token);
        ApiRequestBody.PhoneNumberVerificationRequest request = new ApiRequestBody.PhoneNumberVerificationRequest(mdn, channel);
        return result("verifyPhoneNumberRequest", GpapsTokenApi.execute(GpapsTokenApi.getInstance().api.rest_verifyPhoneNumberRequest(authorization, request)));
    }

    /**
     * The cast is unchecked, and T is inferred from the caller's return type. Each caller must
     * pass a call whose body type fits that T. createAccount and the phone verifications ask for
     * Object, so any body fits.
     */
    @SuppressWarnings("unchecked")
    private static <T> ApiResult2<T> result(String name, ApiResult3<?> call) {
        // When the call failed with an exception, it is logged under the call name. The result
        // then holds only that exception, with no code or body.
        if (call.error != null) {
            Logger2.error(call.error, name + ":");
            return new ApiResult2<>(call.error);
        }
        // Any other result is wrapped whole and logged at debug level through its toString.
        ApiResult2<T> result = new ApiResult2<>((ApiResult3<T>) call);
        Logger2.debug(name + ": " + result);
        return result;
    }

    /**
     * Sends the profile's name, e-mail and phone number; the reply holds the stored profile.
     * Without an access token nothing is sent and the result holds an AuthenticationException.
     */
    public static final class UpdateUserProfileTask extends TimedCallable<ApiResult2<ApiResponseBody.UserProfileResponse>> {
        public final AccountProfileEntity profile;

        public UpdateUserProfileTask(AccountProfileEntity profile) {
            // The task's name for TimedCallable is this class's simple name.
            super(UpdateUserProfileTask.class.getSimpleName());
            this.profile = profile;
        }

        @NonNull
        @Override
        public ApiResult2<ApiResponseBody.UserProfileResponse> processCommand() {
            // The token is read when the task runs, not when it is built, so the token current at
            // that moment is used.
            GizmoToken token = TokenSessionManager.getAccessToken();
            if (token == null) {
                return new ApiResult2<>(new AuthenticationException("Invalid access token!"));
            }
            String authorization = NetworkClientHelper.formatAuthorizationBearer(token);
            // The profile's fields are also read only at run time, through
            // UpdateUserProfileRequest.
            ApiRequestBody.UpdateUserProfileRequest request = new ApiRequestBody.UpdateUserProfileRequest(profile);
            return result("updateUserProfile", GpapsTokenApi.execute(GpapsTokenApi.getInstance().api.rest_updateUserProfile(authorization, request)));
        }
    }
}
