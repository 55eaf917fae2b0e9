package com.cybemex.gizmoguard.firebase.notifications;

import com.google.gson.annotations.SerializedName;

import lombok.Generated;

public class CallNotification extends NotificationResponse {
    @SerializedName("caller_name")
    private String callerName;

    public final String getCallerMdn() {
        return this.callerMdn;
    }

    @Generated
    public final String getCallerName() {
        return this.callerName;
    }

    @SerializedName("caller_role")
    private String callerRole;
    @SerializedName("caller_mdn")
    private String callerMdn;

    public static class CallAutoAnswered extends CallNotification {
        @SerializedName("auto_answered")
        private boolean autoAnswered;

        public final boolean isAutoAnswered() {
            return this.autoAnswered;
        }
    }

    public static class CallAnswered extends CallNotification {

        @SerializedName("duration")
        private long duration;
        @SerializedName("silenced")

        private boolean silenced;

        @SerializedName("auto_answered")
        private boolean autoAnswered;

        public final long getDuration() {
            return this.duration;
        }

        public final boolean isAutoAnswered() {
            return this.autoAnswered;
        }

        public final boolean isSilenced() {
            return this.silenced;
        }
    }

    public static class CallDropped extends CallNotification {

        @SerializedName("reason")
        private CallReason reason;

        public final CallReason getReason() {
            return this.reason;
        }
    }

    public static final class CallRejected extends CallNotification {
    }

    public static class CallMissed extends CallNotification {

        @SerializedName("silenced")
        private boolean silenced;

        public final boolean isSilenced() {
            return this.silenced;
        }
    }

    public static class CallOutgoing extends CallNotification {

        @SerializedName("duration")
        private long duration;
        @SerializedName("call_emergency")
        private boolean callEmergency;

        public final long getDuration() {
            return this.duration;
        }

        @Generated
        public final boolean isCallEmergency() {
            return this.callEmergency;
        }
    }

    public enum CallReason {
        @SerializedName("high_temp")
        HIGH_TEMP
    }
}
