package com.cybemex.gizmoguard.flow.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.messaging.RemoteMessage;
import com.cybemex.gizmoguard.firebase.PushListenerService;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import unnamed.NotifFilterFragment;

/** The watch's history, as the backend holds it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp") // a phone's screen, where the list has room under the bars
public class HistoryJobsTest {

    static final String CALLER = "{\"caller_name\":\"Ann\",\"caller_mdn\":\"5551239999\"}";

    Family family;

    @Before
    public void signedIn() throws Exception {
        family = Family.start();
    }

    @After
    public void stop() {
        family.stop();
    }

    @Test
    public void theCallLogListsTheWatchsCallsNewestFirst() {
        long now = System.currentTimeMillis() / 1000L;
        family.backend.watchNotifies(family.deviceId, "call_miss", now - 120, CALLER);
        family.backend.watchNotifies(family.deviceId, "battery_low", now - 90, "{\"battery_level\":8}");
        family.backend.watchNotifies(family.deviceId, "call_answered", now - 60, CALLER);
        AppDriver app = family.openApp();
        for (int i = 0; i < 5 && !(app.top() instanceof TabsActivity); i++) app.settle();

        // The dashboard's call log card opens the watch's history in call mode.
        app.top().findViewById(R.id.callLogView).performClick();
        app.settle();

        List<String> texts = app.visibleTexts();
        assertTrue(texts.contains("Call history"));
        int answered = texts.indexOf("Call answered");
        assertTrue(answered >= 0 && answered < texts.indexOf("Call missed"));
        assertFalse(texts.toString().contains("Low power"));
    }

    @Test
    public void aCallNotificationOpensTheFullHistoryWhereAFilterHidesACategory() throws Exception {
        AppDriver app = openFromCallNotification();
        List<String> texts = app.visibleTexts();
        assertTrue(texts.contains("Call missed") && texts.toString().contains("Low power"));

        // The filter icon opens the watch's alert switches; the parent turns calls off.
        app.top().findViewById(R.id.notif_settings_filter).performClick();
        app.settle();
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Filter: Ava"));
        app.top().findViewById(R.id.swCallsNotifs).performClick();
        app.settleUntil(() -> family.backend.watchSettings(watch).has("notification_call"));
        assertFalse(family.backend.watchSettings(watch).get("notification_call").getAsBoolean());
        assertTrue(family.backend.watchSettings(watch).get("notification_status").getAsBoolean());
        assertFalse(GizmoApp.getRepository().findDeviceById(watch).getDeviceSettings().is_notification_call());

        // The header's back arrow returns to the history, where the list's filter on "Device"
        // hides the calls and the place.
        shown(app, NotifFilterFragment.class).getView().findViewById(R.id.back).performClick();
        app.settle();
        assertTrue(app.top().findViewById(R.id.notif_list_view).isShown());
        ((Spinner) app.top().findViewById(R.id.notif_filter)).setSelection(1);
        app.settle();
        texts = app.visibleTexts();
        assertTrue(texts.toString().contains("Low power"));
        assertFalse(texts.contains("Call missed") || texts.contains("Call answered") || texts.toString().contains("40.7484"));
    }

    @Test
    public void aPlaceInTheHistoryOpensOnTheMap() throws Exception {
        AppDriver app = openFromCallNotification();
        RecyclerView list = app.top().findViewById(R.id.notif_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.history_data_label);
            if (label.getText().toString().contains("40.7484")) list.getChildAt(i).performClick();
        }
        app.settle();

        // The map screen holds the entry (the map stand-in draws nothing); its window names the place.
        LocationHistoryFragment map = shown(app, LocationHistoryFragment.class);
        assertEquals(40.7484, map.location.getLatitude(), 1e-6);
        assertEquals(-73.9857, map.location.getLongitude(), 1e-6);
        assertEquals("Ava", map.kidProfile.getName());
        assertTrue(map.windowTitle.contains("40.7484"));
    }

    @Test
    public void anInvitationForTheParentsNumberIsListedAtTheTopOfTheWatchsHistory() throws Exception {
        AppDriver app = openFromCallNotification();
        // another parent (Bob) invites Ann's number to care for his kid Lea's watch; the server
        // tells Ann's app while her watch's history is open
        family.backend.addAccount("bob@example.com", "Secret-321");
        String lea = family.backend.addWatch("bob@example.com", family.backend.addKid("bob@example.com", "Lea"), "5551230005", "QTAX53");
        family.backend.invite(lea, "Ann", "5551239999", "Aunt", false);
        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        RemoteMessage push = new RemoteMessage.Builder("gizmo@fcm.googleapis.com").setData(Collections.singletonMap("message",
                "{\"type\":\"invitations_updated_unverified_mdn\",\"time\":1700000000}")).build();
        Thread fcm = new Thread(() -> service.onMessageReceived(push));
        fcm.start();
        fcm.join();

        app.settleUntil(() -> app.visibleTexts().contains("Invitations & Requests"));
        List<String> texts = app.visibleTexts();
        // the invitation heads the list, above the watch's day
        int invite = texts.indexOf("Invite pending: bob, Caregiver, Lea");
        assertTrue(texts.toString(), texts.indexOf("Invitations & Requests") == invite - 1 && invite < texts.indexOf("Today"));
    }

    String watch;

    /**
     * Ava (listed before Kim) wears a VC100 watch whose history holds a missed call, a low battery
     * and a place; a call the watch answers comes as a push, and the app is started by tapping its
     * notification.
     */
    AppDriver openFromCallNotification() throws Exception {
        watch = family.backend.addWatch(Family.USER, family.backend.addKid(Family.USER, "Ava"), "5551230002", "VC100");
        long now = System.currentTimeMillis() / 1000L;
        family.backend.watchNotifies(watch, "call_miss", now - 300, CALLER);
        family.backend.watchNotifies(watch, "battery_low", now - 240, "{\"battery_level\":8}");
        family.backend.watchLocated(watch, 40.7484, -73.9857);
        AppDriver first = family.openApp();
        // the parent swipes to Ava's page; the app remembers her as the kid on show
        first.swipeLeft(first.top().findViewById(R.id.kid_selector));
        first.settle().close();

        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        RemoteMessage call = new RemoteMessage.Builder("gizmo@fcm.googleapis.com").setData(Collections.singletonMap("message",
                "{\"type\":\"call_answered\",\"device_id\":\"" + watch + "\",\"notification_id\":9000,\"time\":" + now
                        + ",\"data\":" + CALLER + "}")).build();
        Thread worker = new Thread(() -> service.onMessageReceived(call)); // FCM delivers on a worker
        worker.start();
        worker.join();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();

        AppDriver app = new AppDriver().launch(tapped);
        for (int i = 0; i < 120 && !(app.top() instanceof TabsActivity); i++) app.settle();
        app.settleUntil(() -> app.visibleTexts().contains("Call answered"));
        return app;
    }

    /** The screen of this kind the tabs show (screens open inside the tab pages' fragments). */
    static <T extends Fragment> T shown(AppDriver app, Class<T> type) {
        return find(((TabsActivity) app.top()).getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The tab's navigation holding this screen (its header's back asks it to go back). */}
