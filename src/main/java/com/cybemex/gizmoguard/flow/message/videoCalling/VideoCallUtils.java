package com.cybemex.gizmoguard.flow.message.videoCalling;

import android.content.Context;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

import unnamed.CallStatsReport;
import unnamed.CommonUtils;
import unnamed.Logger2;
import unnamed.AsyncWork;
import unnamed.TokenSessionManager;

/**
 * Tells the server how a video call ends: hung up, declined, not answered in time, and the call's
 * stats. Each request runs off the main thread with the current GPALS token; without a token
 * nothing is sent. The outcome is only logged: the call screen has closed already.
 */
public final class VideoCallUtils {

    private VideoCallUtils() {
    }

    /**
     * @param master true when this phone made the call
     */
    public static void hangUpVideoCall(String deviceId, boolean master, Context context, String callId) {
        send("hang up", token -> GPALS_LIB.hangUpVideoCall(token, deviceId, master, callId));
    }

    /** The watch's call is turned down. */
    public static void declineVideoCall(String deviceId, Context context, String callId) {
        send("decline", token -> GPALS_LIB.declineVideoCall(token, deviceId, callId));
    }

    /**
     * @param initiated true when this phone made the call and the watch did not answer; false when
     *                  the watch's call rang here unanswered
     */
    public static void timoutVideoCall(String deviceId, boolean initiated, Context context, String callId) {
        send("timeout", token -> GPALS_LIB.timoutVideoCall(token, deviceId, initiated, callId));
    }

    public static void sendCallStats(Integer callId, Integer duration, CallStatsReport stats, Context context) {
        send("call stats", token -> GPALS_LIB.sendCallStats(token, callId, duration, stats));
    }

    private interface Request {
        GPALSResponse<?> send(GizmoSimpleToken token);
    }

    private static void send(String what, Request request) {
        CommonUtils.runAsyncTask(new AsyncWork() {
            @Override
            public Object doInBackground() {
                GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
                if (token == null) {
                    return null;
                }
                return request.send(token).isSuccess();
            }

            @Override
            public void onPostExecute(Object result) {
                Logger2.log("video call " + what + ": " + result);
            }
        });
    }
}
