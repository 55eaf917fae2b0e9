package com.cybemex.gizmoguard.api.GPAPS;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Retrofit service for GPAPS, the account server: it signs users in (user name and password, or
 * a sign-in provider), renews and revokes their tokens, and keeps the user profile. Calls made for
 * a signed-in user carry the access token as "Authorization: Bearer ...". Errors come back with a
 * JSON body holding errorCode, errorReason and errorMessage (read by ApiResult2).
 */
public interface GPAPS_API {

    String AUTHORIZATION = "Authorization";

    /**
     * Sign-in with a user name and password. The client fields go as query parameters and the
     * credentials in the body.
     */
    @POST("oauth/token")
    Call<ApiResponseBody.EmpTokenResponse> rest_tokenEMP(@Query("client_id") String clientId,
                                                         @Query("scope") String scope,
                                                         @Query("grant_type") String grantType,
                                                         @Query("app_signature") String appSignature,
                                                         @Body ApiRequestBody.PasswordTokenRequest request);

    /**
     * Sign-in through a sign-in provider.
     */
    @POST("oauth/token/provider")
    Call<ApiResponseBody.GsiTokenResponse> rest_tokenGSI(@Header(AUTHORIZATION) String authorization,
                                                         @Query("agent_type") String agentType,
                                                         @Query("agent_id") String agentId,
                                                         @Query("app_version") String appVersion,
                                                         @Body ApiRequestBody.ProviderTokenRequest request);

    @POST("oauth/token/renew")
    Call<ApiResponseBody.TokenRenewResponse> rest_renewToken(@Body ApiRequestBody.RenewTokenRequest request);

    @POST("oauth/token/revoke")
    Call<ApiResponseBody> rest_delete_token(@Header(AUTHORIZATION) String authorization,
                                            @Body ApiRequestBody.DeleteTokenRequest request);

    /**
     * Answers 200 while the access token is valid.
     */
    @GET("oauth/token/validate")
    Call<ApiResponseBody> validationRequest(@Header(AUTHORIZATION) String authorization);

    @PUT("users/me/password")
    Call<ApiResponseBody> rest_updatePassword(@Header(AUTHORIZATION) String authorization,
                                              @Body ApiRequestBody.UpdatePasswordRequest request);

    /**
     * A new account that signs in with a user name (the e-mail) and password.
     */
    @POST("users")
    Call<ApiResponseBody> rest_createUser(@Query("client_id") String clientId,
                                          @Body ApiRequestBody.CreateUserRequest request);

    @POST("users/password/reset")
    Call<ApiResponseBody> rest_resetPassword(@Body ApiRequestBody.ResetPasswordRequest request);

    @POST("users/verification")
    Call<ApiResponseBody> rest_usersVerification(@Header(AUTHORIZATION) String authorization,
                                                 @Body ApiRequestBody.UserVerificationRequest request);

    @POST("users/verification/resend")
    Call<ApiResponseBody> rest_resendVerification(@Header(AUTHORIZATION) String authorization,
                                                  @Body ApiRequestBody.ResendVerificationRequest request);

    @GET("users/me")
    Call<ApiResponseBody.UserProfileResponse> rest_getUserProfile(@Header(AUTHORIZATION) String authorization);

    @PUT("users/me")
    Call<ApiResponseBody.UserProfileResponse> rest_updateUserProfile(@Header(AUTHORIZATION) String authorization,
                                                                     @Body ApiRequestBody.UpdateUserProfileRequest request);

    /**
     * Sends a code to the phone number, by SMS or by a call.
     */
    @POST("users/me/mdn/verification")
    Call<ApiResponseBody> rest_verifyPhoneNumberRequest(@Header(AUTHORIZATION) String authorization,
                                                        @Body ApiRequestBody.PhoneNumberVerificationRequest request);

    @POST("users/me/mdn/verification/confirm")
    Call<ApiResponseBody> rest_verifyPhoneNumberConfirm(@Header(AUTHORIZATION) String authorization,
                                                        @Body ApiRequestBody.PhoneNumberConfirmRequest request);
}
