/*
 * Keeps one piece of shared state, the id of the device whose call is ringing, which ring sets and
 * update reads and clears under this instance's lock. ring does all its work in a task posted to
 * the main looper, so it returns before the notification exists, and an update that runs before
 * that task finds nothing to cancel. The notification and both of its pending intents use one id,
 * so a new ring replaces the earlier notification and intents rather than adding to them. Holder
 * supplies the one shared instance.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.message.videoCalling.AudioManagerIncomingCall;
import com.cybemex.gizmoguard.flow.message.videoCalling.IncomingCallActivity;
import com.cybemex.gizmoguard.flow.message.videoCalling.NotificationCancelReceiver;
import com.cybemex.gizmoguard.flow.message.videoCalling.VideoCallSession;
import com.cybemex.gizmopal.R;

import java.util.concurrent.TimeUnit;

/**
 * The state of a watch's video call ringing on this phone. ring starts it (on the main thread): a
 * call notification whose full-screen intent opens IncomingCallActivity and whose decline action
 * goes to NotificationCancelReceiver, the ringtone with its 45 s timeout, and the call session
 * made ready to answer; in the foreground the ringing screen opens at once. update, once the call
 * stopped ringing unanswered, takes the call notification away. prepare makes the channel calls
 * ring on.
 */
public final class CallStateManager {

    /**
     * Id of the channel that prepare creates and that ring posts the call notification to.
     */
    public static final String CHANNEL_ID = "gizmo_video_calls";
    /**
     * Used as the notification id and as the request code of both pending intents; update cancels
     * by the same id.
     */
    private static final int NOTIFICATION_ID = 1071;
    /**
     * Becomes 45 000 ms in setTimeoutAfter, after which the system removes the notification even
     * if update never runs.
     */
    private static final long RING_SECONDS = 45;

    /**
     * Id of the device whose call notification is up, or null when none is; ring and update change
     * it only while holding this instance's lock.
     */
    private String ringingDeviceId;

    /**
     * ring calls this before every notification, so the channel exists even if nothing created it
     * earlier.
     */
    public static void prepare(Context context) {
        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                        .setName(context.getString(R.string.video_call_channel_name))
                        // AudioManagerIncomingCall plays the ringtone
                        .setSound(null, null)
                        .build());
    }

    public void ring(Context context, DeviceData deviceData, String callId) {
        // The caller returns at once; the notification, ringtone and activity start all happen
        // later on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            String deviceId = deviceData.getDevice().getId();
            prepare(context);
            // The lock pairs this write with update, which is synchronized on the same instance.
            synchronized (this) {
                ringingDeviceId = deviceId;
            }

            // One intent serves as the tap target, the full-screen target and the activity started
            // directly below, each carrying deviceId and mCallId.
            Intent incoming = new Intent(context, IncomingCallActivity.class);
            incoming.putExtra("deviceId", deviceId);
            incoming.putExtra("mCallId", callId);
            // NEW_TASK lets startActivity work even when context is not an activity.
            incoming.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent show = PendingIntent.getActivity(context, NOTIFICATION_ID, incoming,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Intent decline = new Intent(context, NotificationCancelReceiver.class);
            decline.putExtra("deviceId", deviceId);
            decline.putExtra("mCallId", callId);
            // Same request code as the activity intent, but a broadcast, so the two pending
            // intents stay distinct; FLAG_UPDATE_CURRENT puts the newest call's extras into an
            // existing one.
            PendingIntent declineIntent = PendingIntent.getBroadcast(context, NOTIFICATION_ID, decline,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Ongoing, so it can't be swiped away; only update, the decline path or the timeout
            // removes it.
            Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_answered_video_call)
                    .setContentTitle(DisplayNames.getKidName(context, deviceData))
                    .setContentText(context.getString(R.string.video_call_incoming))
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setOngoing(true)
                    .setTimeoutAfter(TimeUnit.SECONDS.toMillis(RING_SECONDS))
                    .setContentIntent(show)
                    .setFullScreenIntent(show, true)
                    .addAction(0, context.getString(R.string.video_call_decline), declineIntent)
                    .build();
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification);

            // The ringtone and its timeout come from AudioManagerIncomingCall, since prepare gives
            // the channel no sound.
            AudioManagerIncomingCall ringer = AudioManagerIncomingCall.getAudioManagerIncomingCall();
            ringer.runMediPlayerSound(context);
            ringer.startTimout(context, deviceId, deviceData, callId);
            VideoCallSession.getCallSession().initiateVideoStreaming(false, context, deviceData, deviceId, callId);

            // With the app visible the ringing screen opens straight away; otherwise the
            // full-screen intent is left to the system.
            if (GizmoApp.instance != null && GizmoApp.instance.isInForeground) {
                context.startActivity(incoming);
            }
        });
    }

    /**
     * The device's call no longer rings: its notification goes.
     */
    public synchronized void update(Context context, DeviceData deviceData) {
        // Null deviceData clears whichever call rings; otherwise only a matching device does.
        // Example: ringing "A", an update for "B" does nothing, one for "A" or null cancels.
        String deviceId = deviceData == null ? null : deviceData.getDevice().getId();
        if (ringingDeviceId != null && (deviceId == null || ringingDeviceId.equals(deviceId))) {
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
            // Cleared so a repeated update does nothing until ring sets it again.
            ringingDeviceId = null;
        }
    }

    /**
     * INSTANCE is created when Holder is first used, following Java's class-loading rules.
     */
    public static final class Holder {
        public static final CallStateManager INSTANCE = new CallStateManager();
    }
}
