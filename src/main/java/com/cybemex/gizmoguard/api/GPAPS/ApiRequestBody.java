/*
 * Defines the GPAPS request bodies, one nested class per call. Constructors turn app types such as
 * PhoneNumber, TrimmedString, PasswordValue, AccountProfileEntity and GizmoJWTToken into plain
 * strings. The @SerializedName fields become the JSON keys. The public transient fields hold
 * header and query values that callers pass as separate arguments to the GPAPS_API methods, as
 * AccountCalls does with request.clientId.
 */
package com.cybemex.gizmoguard.api.GPAPS;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoJWTToken;

import java.nio.charset.StandardCharsets;

import unnamed.ImageUtils;
import unnamed.PasswordValue;
import unnamed.PhoneNumber;
import unnamed.TrimmedString;

/**
 * The GPAPS request bodies. Values that travel as headers or query parameters are transient, so
 * Gson leaves them out of the JSON.
 */
public abstract class ApiRequestBody {

    /**
     * How the app names itself to GPAPS.
     */
    public static final String CLIENT_ID = "gizmohub-android";

    /**
     * Builds a Basic authorization value from the client id as the user part, with nothing after
     * the colon. NO_WRAP stops Base64 from adding a line break, which would end up inside the
     * header.
     */
    static String clientAuthorization() {
        return "Basic " + Base64.encodeToString((CLIENT_ID + ":").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static class PasswordTokenRequest extends ApiRequestBody {
        /**
         * These four values match the client_id, scope, grant_type and app_signature query
         * parameters of rest_tokenEMP.
         */
        public final transient String clientId = CLIENT_ID;
        public final transient String scope = "gizmo";
        public final transient String grantType = "password";
        public final transient String appSignature;

        /**
         * Only the user name and password are written to the JSON body.
         */
        @SerializedName("username")
        final String username;
        @SerializedName("password")
        final String password;

        public PasswordTokenRequest(String username, String password, String appSignature) {
            this.username = username;
            this.password = password;
            this.appSignature = appSignature;
        }
    }

    /**
     * Exactly one of userId and deviceId is given by the caller.
     */
    public static class ProviderTokenRequest extends ApiRequestBody {
        /**
         * The Basic value is computed again for each request object when it is constructed.
         */
        public final transient String authorization = clientAuthorization();
        public final transient String agentType = "android";
        public final transient String agentId;
        public final transient String appVersion = null;

        @SerializedName("mdn")
        final String mdn;
        @SerializedName("user_id")
        final String userId;
        @SerializedName("device_id")
        final String deviceId;
        @SerializedName("app_signature")
        final String appSignature;

        public ProviderTokenRequest(PhoneNumber ticket, String userId, String deviceId, String appSignature) {
            // A null ticket gives a null mdn instead of throwing.
            this.mdn = ticket == null ? null : ticket.getDigits();
            this.userId = userId;
            this.deviceId = deviceId;
            // When both are given, userId wins. For example, userId "u1" and deviceId "d1" give
            // agentId "u1". When both are null, agentId is null.
            this.agentId = userId != null ? userId : deviceId;
            this.appSignature = appSignature;
        }
    }

    public static class RenewTokenRequest extends ApiRequestBody {
        @SerializedName("refresh_token")
        final String refreshToken;
        @SerializedName("app_version")
        final String appVersion;

        /**
         * refreshToken must not be null, because getValue is called on it. Only its string value
         * is serialized.
         */
        public RenewTokenRequest(GizmoJWTToken refreshToken, String appVersion) {
            this.refreshToken = refreshToken.getValue();
            this.appVersion = appVersion;
        }
    }

    public static class DeleteTokenRequest extends ApiRequestBody {
        /**
         * Every field is transient, so Gson writes the body as an empty JSON object.
         */
        public final transient String authorization;

        public DeleteTokenRequest(String authorization) {
            this.authorization = authorization;
        }
    }

    public static class UpdatePasswordRequest extends ApiRequestBody {
        /**
         * The passwords arrive here as plain strings, while CreateUserRequest takes a
         * PasswordValue.
         */
        public final transient String authorization;

        @SerializedName("old_password")
        final String oldPassword;
        @SerializedName("new_password")
        final String newPassword;

        public UpdatePasswordRequest(String authorization, String oldPassword, String newPassword) {
            this.authorization = authorization;
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }
    }

    public static class CreateUserRequest extends ApiRequestBody {
        /**
         * AccountCalls.createAccount sends this as the client_id query parameter of
         * rest_createUser.
         */
        public final transient String clientId = CLIENT_ID;

        @SerializedName("name")
        final String name;
        @SerializedName("phone_number")
        final String phoneNumber;
        @SerializedName("email")
        final String email;
        @SerializedName("password")
        final String password;

        public CreateUserRequest(String name, PhoneNumber phoneNumber, TrimmedString email, PasswordValue password) {
            this.name = name;
            // Each conversion checks for null first, so any missing argument becomes a null field
            // instead of an exception.
            this.phoneNumber = phoneNumber == null ? null : phoneNumber.getDigits();
            this.email = email == null ? null : email.toString();
            this.password = password == null ? null : password.value;
        }
    }

    public static class ResetPasswordRequest extends ApiRequestBody {
        @SerializedName("email")
        final String email;

        public ResetPasswordRequest(String email) {
            this.email = email;
        }
    }

    /**
     * The code the user got by e-mail, and that e-mail.
     */
    public static class UserVerificationRequest extends ApiRequestBody {
        @SerializedName("code")
        final String code;
        @SerializedName("email")
        final String email;

        public UserVerificationRequest(String code, String email) {
            this.code = code;
            this.email = email;
        }
    }

    public static class ResendVerificationRequest extends ApiRequestBody {
        @SerializedName("email")
        final String email;
        /**
         * consent is sent as the string the caller passes, with no conversion.
         */
        @SerializedName("consent")
        final String consent;

        public ResendVerificationRequest(String email, String consent) {
            this.email = email;
            this.consent = consent;
        }
    }

    public static class UpdateUserProfileRequest extends ApiRequestBody {
        @SerializedName("name")
        final String name;
        @SerializedName("email")
        final String email;
        @SerializedName("phone_number")
        final String phoneNumber;
        @SerializedName("avatar")
        final String avatar;

        public UpdateUserProfileRequest(AccountProfileEntity profile) {
            this.name = profile.getName();
            // getEMail is called twice, once for the null check and once for the text.
            this.email = profile.getEMail() == null ? null : profile.getEMail().toString();
            this.phoneNumber = profile.getPhoneNumber() == null ? null : profile.getPhoneNumber().getDigits();
            // The avatar is sent only when the profile has a picture key. The picture is then sent
            // as a JPEG data URI, and the key itself is never sent.
            this.avatar = profile.getPictureKey() == null ? null : ImageUtils.toJpegDataUri(profile.getPicture());
        }
    }

    /**
     * channel is "sms" or "call".
     */
    public static class PhoneNumberVerificationRequest extends ApiRequestBody {
        @SerializedName("mdn")
        final String mdn;
        @SerializedName("channel")
        final String channel;

        /**
         * mdn and channel are stored unchecked. The two AccountCalls variants supply "sms" or
         * "call".
         */
        public PhoneNumberVerificationRequest(String mdn, String channel) {
            this.mdn = mdn;
            this.channel = channel;
        }
    }

    public static class PhoneNumberConfirmRequest extends ApiRequestBody {
        @SerializedName("code")
        final String code;

        public PhoneNumberConfirmRequest(String code) {
            // The code is sent exactly as the caller passes it.
            this.code = code;
        }
    }
}
