package com.cybemex.gizmoguard.flow.message.videoCalling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PushNotificationHandler;

/**
 * Declines the incoming call from its notification. It stops ringing and the ring timeout,
 * releases any session, dismisses notifications and closes the ringing screen.
 */
public class NotificationCancelReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        AudioManagerIncomingCall audioManagerIncomingCall = AudioManagerIncomingCall.getAudioManagerIncomingCall();
        if (audioManagerIncomingCall != null) {
            audioManagerIncomingCall.releaseMediaPlayer();
            audioManagerIncomingCall.releaseVibration();
            audioManagerIncomingCall.cancelTimeout();
        }
        VideoCallSession mVideoCallSession = VideoCallSession.getCallSession();
        if(mVideoCallSession!=null){
            mVideoCallSession.release();
        }

        PushNotificationHandler.dismissAll(context);
        // The ringing screen closes as it does when the ringing times out.
        if (IncomingCallActivity.videoCallActionsListener != null) {
            IncomingCallActivity.videoCallActionsListener.finishIncomingCallView();
        }

        // A null intent skips sending the decline, but the local cleanup above still runs.
        if(intent!=null) {
            VideoCallUtils.declineVideoCall(intent.getStringExtra("deviceId"),
                    context,
                    intent.getStringExtra("mCallId")
            );
        }

    }
}
