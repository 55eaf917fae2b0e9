/*
 * Runs the video-call jobs end to end in Robolectric. Setup starts a Family, locks the keyguard,
 * registers a front camera as id 0 and a back camera as id 1, and gives the ringtone resource a
 * 2000 ms length. Each test opens the app through openApp and has the backend start or receive a
 * call. WatchEnd plays the watch, built from the call's watch_access JSON. settleFor alternates
 * settling with real sleeps so that the signalling and engine threads can progress. Pushes go
 * through push, which calls PushListenerService on a worker thread and joins it, and the call
 * states read from backend.call cover ringing, answered, ended, declined and timed_out.
 */
package com.cybemex.gizmoguard.flow.message.videoCalling;

import static com.cybemex.gizmoguard.flow.message.videoCalling.WatchEnd.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.firebase.PushListenerService;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.stub.BackendStandIn;
import com.cybemex.gizmopal.R;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;


/**
 * The video call jobs, from the app's start against the backend stand-in, the signalling
 * stand-in and the stand-in media engine, with the watch's end played by WatchEnd: the Family's
 * parent, kid and paired watch; the phone is locked and has a front and a back camera.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallJobsTest {

    Family family;
    BackendStandIn backend;
    String deviceId;
    Application context;

    @Before
    public void signedInWithAWatch() throws Exception {
        family = Family.start();
        backend = family.backend;
        deviceId = family.deviceId;
        context = RuntimeEnvironment.getApplication();
        // the phone is locked, as when a call comes in
        shadowOf(context.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // Camera ids matter: the flip test expects id 1, the back camera, to be opened last.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(1, back);
        // the ringtone the ringing plays, 2 s long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context,
                        Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.incoud)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void stopBackend() {
        family.stop();
    }

    /** The app from its start until its tabs show (the landing's sync runs on worker threads). */
    AppDriver openApp() {
        AppDriver app = family.openApp();
        // Settles at most 20 times; if the tabs never show, it returns anyway and the callers'
        // casts fail.
        for (int i = 0; i < 20 && !(app.top() instanceof TabsActivity); i++) app.settle();
        return app;
    }

    /** Runs the app while the call's other threads (signalling, engine) work. */
    static void settleFor(AppDriver app, long millis) throws InterruptedException {
        // Wall-clock time, because the signalling and engine threads run in real time, not on
        // Robolectric's looper clock.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            app.settle();
            // The 50 ms sleeps give other threads time between settles; a 300 ms call settles
            // about six times.
            Thread.sleep(50);
        }
    }

    /** The push FCM delivers when the watch calls, on a worker thread as FCM does. */
    void watchCallPush(String callId) throws Exception {
        // The push body names the family's device and the call id, nested under data.call_id.
        push("{\"type\":\"webrtc_call_start\",\"device_id\":\"" + deviceId + "\",\"time\":1700000000,"
                + "\"data\":{\"call_id\":\"" + callId + "\"}}");
    }

    /** FCM delivers the watch's push (its "message"), on a worker thread as FCM does. */
    void push(String message) throws Exception {
        // setupService creates the service and runs its onCreate before the message is handed
        // over.
        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        RemoteMessage push = new RemoteMessage.Builder("gizmo@fcm.googleapis.com")
                .setData(Collections.singletonMap("message", message)).build();
        Thread worker = new Thread(() -> service.onMessageReceived(push));
        worker.start();
        // Joining makes the push fully handled before the test goes on.
        worker.join();
    }

    @Test
    public void callAWatchConnectsRunsItsTimerMutesFlipsAndHangsUp() throws Exception {
        // the watch rings aloud and has video calls on; it runs a firmware with WebRTC video calls
        backend.watchSetting(deviceId, "volume", new JsonPrimitive(3));
        backend.watchSetting(deviceId, "ringtone_active", new JsonPrimitive(true));
        backend.watchSetting(deviceId, "video_calling_enabled", new JsonPrimitive(true));
        AppDriver app = openApp();
        // The firmware push makes the device record report WebRTC support; settleUntil waits for
        // the repository to reflect it before the header is used.
        push(backend.watchUpdatesFirmware(deviceId, "QTAX53_V2.1.105", true));
        app.settleUntil(() -> GizmoApp.getRepository().findDeviceById(deviceId).getDevice().isSupportedWebRTCCall());

        // the kid header's call button offers a video call
        ((TabsActivity) app.top()).getKidHeaderBar().binding.deviceButton.performClick();
        app.settle();
        // The dialog is read right after the header tap and a settle.
        ShadowDialog.getLatestDialog().findViewById(R.id.videoCallLayout).performClick();
        settleFor(app, 500);
        VideoCallActivity screen = (VideoCallActivity) app.top();
        // The app's call is registered in the backend as ringing before the watch joins.
        String callId = backend.lastCall(deviceId);
        assertEquals("ringing", backend.call(callId).get("state").getAsString());

        // the watch joins the channel and sends its offer; the app answers and candidates cross
        WatchEnd watch = new WatchEnd(context, backend.call(callId).getAsJsonObject("watch_access"));
        watch.call();
        assertTrue(await(watch.gotAnswer));
        assertTrue(await(watch.connected));
        settleFor(app, 300);
        // Advances the main looper by 3 s so that the duration timer ticks; the real settles may
        // add one more second, hence 00:03 or 00:04.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, screen._binding.tvDuration.getVisibility());
        assertTrue(screen._binding.tvDuration.getText().toString().matches("00:0[3-4]"));

        screen._binding.muteUnmute.performClick();
        // Mute is checked on the system AudioManager.
        assertTrue(context.getSystemService(AudioManager.class).isMicrophoneMute());
        screen._binding.flipCamera.performClick();
        // Flipping from the front camera opens id 1, the back camera registered in setup.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        screen._binding.declineCall.performClick();
        settleFor(app, 500);
        assertTrue(screen.isFinishing());
        // Ending from the app sets the call to ended, closes the watch's channel, and stores an
        // object under stats.
        assertEquals("ended", backend.call(callId).get("state").getAsString());
        assertTrue(await(watch.channelClosed));
        assertTrue(backend.call(callId).get("stats").isJsonObject());
        watch.hangUp();
    }

    @Test
    public void theWatchsCallRingsAndIsAnswered() throws Exception {
        AppDriver app = openApp();
        // Here the backend creates the call on the watch's side, and the watch end is ready before
        // the push arrives.
        String callId = backend.watchCalls(deviceId);
        WatchEnd watch = new WatchEnd(context, backend.call(callId).getAsJsonObject("watch_access"));

        watchCallPush(callId);
        settleFor(app, 500);
        IncomingCallActivity ringing = (IncomingCallActivity) app.top();
        // The ringtone registered in setup plays through the incoming-call audio singleton.
        assertTrue(AudioManagerIncomingCall.getAudioManagerIncomingCall().mediaPlayer.isPlaying());

        ringing._binding.acceptCall.performClick();
        settleFor(app, 500);
        VideoCallActivity screen = (VideoCallActivity) app.top();
        // Accepting releases the player, leaving it null.
        assertNull(AudioManagerIncomingCall.getAudioManagerIncomingCall().mediaPlayer);
        // This time the watch receives the offer, because the app joins the call the watch
        // started.
        assertTrue(await(watch.gotOffer));
        assertTrue(await(watch.connected));
        settleFor(app, 300);
        assertEquals("answered", backend.call(callId).get("state").getAsString());
        assertEquals(View.VISIBLE, screen._binding.muteUnmute.getVisibility());

        screen._binding.declineCall.performClick();
        settleFor(app, 300);
        assertEquals("ended", backend.call(callId).get("state").getAsString());
        watch.hangUp();
    }

    @Test
    public void theWatchsCallIsDeclinedFromItsNotification() throws Exception {
        AppDriver app = openApp();
        String callId = backend.watchCalls(deviceId);
        watchCallPush(callId);
        settleFor(app, 300);
        IncomingCallActivity screen = (IncomingCallActivity) app.top();

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Takes the first notification in the call category; get() fails the test if there is
        // none.
        Notification ringing = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> Notification.CATEGORY_CALL.equals(n.category)).findFirst().get();
        // the system hands the Decline action's broadcast to its receiver
        Intent decline = shadowOf(ringing.actions[0].actionIntent).getSavedIntent();
        // The receiver is invoked directly with the intent saved in the Decline action's
        // PendingIntent.
        new NotificationCancelReceiver().onReceive(context, decline);
        settleFor(app, 300);

        assertEquals("declined", backend.call(callId).get("state").getAsString());
        assertNull(AudioManagerIncomingCall.getAudioManagerIncomingCall().mediaPlayer);
        // Declining clears every notification and releases the ringtone player.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        // the ringing screen closes, back to the tabs
        assertTrue(screen.isFinishing());
        assertTrue(app.top() instanceof TabsActivity);
    }

    @Test
    public void anUnansweredCallStopsRingingAfter45Seconds() throws Exception {
        AppDriver app = openApp();
        String callId = backend.watchCalls(deviceId);
        watchCallPush(callId);
        settleFor(app, 300);
        IncomingCallActivity ringing = (IncomingCallActivity) app.top();

        // At 44 s the ringing screen is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(44));
        assertFalse(ringing.isFinishing());
        // Two more seconds bring the total to 46 s, past the 45 s limit, so the timeout has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settleFor(app, 300);

        assertTrue(ringing.isFinishing());
        assertNull(AudioManagerIncomingCall.getAudioManagerIncomingCall().mediaPlayer);
        // A call that is never answered is recorded as timed_out, not declined.
        assertEquals("timed_out", backend.call(callId).get("state").getAsString());
    }
}
