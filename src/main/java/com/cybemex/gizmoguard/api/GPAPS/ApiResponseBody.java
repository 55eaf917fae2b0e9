package com.cybemex.gizmoguard.api.GPAPS;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

import unnamed.AuthenticationType;

/**
 * The GPAPS reply bodies: a status word and a message, and the fields of each call.
 */
public class ApiResponseBody {

    @Getter
    @SerializedName("status")
    private String status;

    @Getter
    @SerializedName("message")
    private String message;

    @Override
    public String toString() {
        return "ApiResponseBody(status=" + status + ", message=" + message + ")";
    }

    /**
     * status "logged_in", or "logged_in_temp" for a password that has to be changed.
     */
    @Getter
    public static class EmpTokenResponse extends ApiResponseBody {
        @SerializedName("access_token")
        private String accessToken;
        @SerializedName("refresh_token")
        private String refreshToken;
    }

    /**
     * status "new_user", "existing_user_with_no_mdn" or "missing_mdn" carries a server token for the
     * next step; any other status carries the tokens.
     */
    @Getter
    public static class GsiTokenResponse extends ApiResponseBody {
        @SerializedName("access_token")
        private String accessToken;
        @SerializedName("refresh_token")
        private String refreshToken;
        @SerializedName("server_token")
        private String serverToken;
    }

    @Getter
    public static class TokenRenewResponse extends ApiResponseBody {
        @SerializedName("access_token")
        private String accessToken;
        @SerializedName("refresh_token")
        private String refreshToken;
    }

    /**
     * The flags are numbers; any value but 0 is true.
     */
    @Getter
    public static class UserProfileResponse extends ApiResponseBody {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("email")
        private String email;
        @SerializedName("phone_number")
        private String phoneNumber;
        @SerializedName("authentication_type")
        private AuthenticationType authenticationKind;
        @SerializedName("verified_mdn")
        private int verifiedMdn;
        @SerializedName("coppa_video_calling_accepted")
        private int coppaVideoCallingAccepted;
        @SerializedName("coppa_january_2023_accepted")
        private int coppaJanuary2023Accepted;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("avatar_url")
        private String avatarUrl;
    }
}
