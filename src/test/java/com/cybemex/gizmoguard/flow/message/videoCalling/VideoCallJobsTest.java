package com.cybemex.gizmoguard.flow.message.videoCalling;

import static com.cybemex.gizmoguard.flow.message.videoCalling.WatchEnd.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.firebase.PushListenerService;
import com.cybemex.gizmoguard.flow.authentication.GizmoJWTToken;
import com.cybemex.gizmoguard.stub.BackendStandIn;
import com.cybemex.gizmopal.R;
import com.google.firebase.messaging.RemoteMessage;
import com.norveno.shared.helpers.Date_Time.CalendarDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;

import unnamed.ApiResult2;
import unnamed.AppPreferences;
import unnamed.BaseUrlConfigurer;
import unnamed.ConnectivityMonitor;
import unnamed.ContactRelationship;
import unnamed.PhoneNumber;
import unnamed.PushTokenManager;
import unnamed.SessionManager;
import unnamed.TokenSessionManager;
import unnamed.UserPreferences;

/**
 * The video call jobs, from the app's start against the backend stand-in, the signalling
 * stand-in and the stand-in media engine, with the watch's end played by WatchEnd: a parent
 * signed in with a kid whose watch is paired; the phone has a front and a back camera. Kept in
 * src/test/pending until VideoCallSession, VideoCallActivity, IncomingCallActivity and what they
 * use compile (see the report of the video branch).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallJobsTest {

    static final String USER = "ann@example.com";
    static final String PASSWORD = "Secret-123";

    BackendStandIn backend;
    String deviceId;
    Application context;

    @Before
    public void signedInWithAWatch() throws Exception {
        AppDriver.deviceIdentity();
        backend = BackendStandIn.start();
        backend.addAccount(USER, PASSWORD);
        System.setProperty(BaseUrlConfigurer.SETTING, backend.url());
        ConnectivityMonitor.updateConnected(true);
        ApiResult2 login = SessionManager.requestGpapsToken(USER, PASSWORD);
        ApiResponseBody.EmpTokenResponse tokens = (ApiResponseBody.EmpTokenResponse) login.successPayload;
        GizmoApp.session.setGpapsTokens(new GizmoJWTToken(tokens.getRefreshToken()), new GizmoJWTToken(tokens.getAccessToken()));
        // the parent's own phone number is on the account
        AccountProfileEntity parent = new AccountProfileEntity();
        parent.setName("Ann");
        parent.setPhoneNumber(new PhoneNumber("5551239999"));
        new AccountCalls.UpdateUserProfileTask(parent).processCommand();
        KidProfileEntity kid = new KidProfileEntity(null, "Kim", new CalendarDate(2016, 4, 12), null, ContactRelationship.values()[0], null);
        ApiResult2<GCS_ApiResponseBody.KidProfile> created = GCS_LIB.createKid(TokenSessionManager.getAccessToken(), kid, ContactRelationship.values()[0]);
        deviceId = backend.addWatch(USER, created.successPayload.get_id(), "5551230001", "QTAX53");

        context = RuntimeEnvironment.getApplication();
        // past the welcome pages; the phone is locked, as when a call comes in
        AppPreferences.getMainPrefs().edit().putBoolean("IsFirstTimeLaunch", false).commit();
        // the app settings were loaded today: the version check needs the manifest's versionName,
        // which this build's manifest lacks
        UserPreferences.getPreferences().edit().putLong("timeToLoadRemoteAppSetting", System.currentTimeMillis()).commit();
        shadowOf(context.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // the push token comes from FirebaseMessaging, which needs the Firebase project's settings
        // and Google's servers, not had here: landing's registration is taken as under way
        PushTokenManager.InstanceHolder.INSTANCE.registering = true;
        // POST_NOTIFICATIONS stays ungranted (see above), so the parent has answered its question
        GizmoApp.session.signInState = SessionManager.SignInState.noMoreAsk;
        // POST_NOTIFICATIONS stays ungranted: with it every screen asks FirebaseMessaging for the push
        // token, which needs the Firebase project's settings and Google's servers, not had here.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT);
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
        System.clearProperty(BaseUrlConfigurer.SETTING);
        backend.stop();
    }

    /** Runs the app while the call's other threads (signalling, engine) work. */
    static void settleFor(AppDriver app, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            app.settle();
            Thread.sleep(50);
        }
    }

    /** The push FCM delivers when the watch calls, on a worker thread as FCM does. */
    void watchCallPush(String callId) throws Exception {
        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        RemoteMessage push = new RemoteMessage.Builder("gizmo@fcm.googleapis.com").setData(Collections.singletonMap("message",
                "{\"type\":\"webrtc_call_start\",\"device_id\":\"" + deviceId + "\",\"time\":1700000000,"
                        + "\"data\":{\"call_id\":\"" + callId + "\"}}")).build();
        Thread worker = new Thread(() -> service.onMessageReceived(push));
        worker.start();
        worker.join();
    }

    @Test
    public void callAWatchConnectsRunsItsTimerMutesFlipsAndHangsUp() throws Exception {
        AppDriver app = new AppDriver().launch(LandingActivity.class);
        // the watch's call button (ActionRunner kind 0): the call screen for the watch, as caller
        Intent call = new Intent(context, VideoCallActivity.class);
        call.putExtra("deviceId", deviceId);
        call.putExtra("isMaster", true);
        app.top().startActivity(call);
        settleFor(app, 500);
        VideoCallActivity screen = (VideoCallActivity) app.top();
        String callId = backend.lastCall(deviceId);
        assertEquals("ringing", backend.call(callId).get("state").getAsString());

        // the watch joins the channel and sends its offer; the app answers and candidates cross
        WatchEnd watch = new WatchEnd(context, backend.call(callId).getAsJsonObject("watch_access"));
        watch.call();
        assertTrue(await(watch.gotAnswer));
        assertTrue(await(watch.connected));
        settleFor(app, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, screen._binding.tvDuration.getVisibility());
        assertTrue(screen._binding.tvDuration.getText().toString().matches("00:0[3-4]"));

        screen._binding.muteUnmute.performClick();
        assertTrue(context.getSystemService(AudioManager.class).isMicrophoneMute());
        screen._binding.flipCamera.performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        screen._binding.declineCall.performClick();
        settleFor(app, 500);
        assertTrue(screen.isFinishing());
        assertEquals("ended", backend.call(callId).get("state").getAsString());
        assertTrue(await(watch.channelClosed));
        assertTrue(backend.call(callId).get("stats").isJsonObject());
        watch.hangUp();
    }

    @Test
    public void theWatchsCallRingsAndIsAnswered() throws Exception {
        AppDriver app = new AppDriver().launch(LandingActivity.class);
        String callId = backend.watchCalls(deviceId);
        WatchEnd watch = new WatchEnd(context, backend.call(callId).getAsJsonObject("watch_access"));

        watchCallPush(callId);
        settleFor(app, 500);
        IncomingCallActivity ringing = (IncomingCallActivity) app.top();
        assertTrue(AudioManagerIncomingCall.getAudioManagerIncomingCall().mediaPlayer.isPlaying());

        ringing._binding.acceptCall.performClick();
        settleFor(app, 500);
        VideoCallActivity screen = (VideoCallActivity) app.top();
        assertNull(AudioManagerIncomingCall.getAudioManagerIncomingCall().mediaPlayer);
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
        AppDriver app = new AppDriver().launch(LandingActivity.class);
        String callId = backend.watchCalls(deviceId);
        watchCallPush(callId);
        settleFor(app, 300);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification ringing = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> Notification.CATEGORY_CALL.equals(n.category)).findFirst().get();
        // the system hands the Decline action's broadcast to its receiver
        Intent decline = shadowOf(ringing.actions[0].actionIntent).getSavedIntent();
        new NotificationCancelReceiver().onReceive(context, decline);
        settleFor(app, 300);

        assertEquals("declined", backend.call(callId).get("state").getAsString());
        assertNull(AudioManagerIncomingCall.getAudioManagerIncomingCall().mediaPlayer);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void anUnansweredCallStopsRingingAfter45Seconds() throws Exception {
        AppDriver app = new AppDriver().launch(LandingActivity.class);
        String callId = backend.watchCalls(deviceId);
        watchCallPush(callId);
        settleFor(app, 300);
        IncomingCallActivity ringing = (IncomingCallActivity) app.top();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(44));
        assertFalse(ringing.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settleFor(app, 300);

        assertTrue(ringing.isFinishing());
        assertNull(AudioManagerIncomingCall.getAudioManagerIncomingCall().mediaPlayer);
        assertEquals("timed_out", backend.call(callId).get("state").getAsString());
    }
}
