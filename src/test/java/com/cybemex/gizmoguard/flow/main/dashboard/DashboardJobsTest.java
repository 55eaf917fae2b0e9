/*
 * Drives the dashboard tab of the signed-in app on Robolectric. Tests seed the backend with
 * battery, steps, places, to-dos or call notifications before opening the app, then read
 * DashboardTabFragment.activeInstance and its map fragment, whose camera target, kid markers,
 * tracking flag and annotations record what the map was told to draw. Pushes go through the push
 * helper, which calls PushListenerService on a worker thread and joins it. @After closes the app
 * only when a test opened one, then stops the family.
 */
package com.cybemex.gizmoguard.flow.main.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.main.device_settings.model.GlobalSettingsStruct;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.cybemex.gizmoguard.firebase.PushListenerService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ActivityTrackingSettings;
import unnamed.DashboardTabFragment;
import unnamed.GMapFragment;
import unnamed.ResourceIds;
import unnamed.UserPreferences;

/** The dashboard: the selected kid's watch, its place on the map, locate now, real-time tracking. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    /**
     * Stays null until a test opens the app, which is why stop checks it before closing.
     */
    Family family;
    AppDriver app;

    @Before
    public void signedIn() throws Exception {
        // Setup only starts the family; each test seeds the backend before openApp, since the
        // dashboard reads it on open.
        family = Family.start();
    }

    @After
    public void stop() {
        if (app != null) app.close();
        family.stop();
    }

    @Test
    public void theDashboardShowsTheKidsWatchAndItsLastPlace() {
        // Reported as the number 64, expected on screen as "64%".
        family.backend.watchReports(family.deviceId, "battery_level", new JsonPrimitive(64));
        JsonObject steps = new JsonObject();
        // Today's date in the US locale as yyyy-MM-dd, so the count is taken as today's steps.
        steps.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        steps.addProperty("step_count", 4321);
        family.backend.watchReports(family.deviceId, "last_activity_tracking", steps);
        family.backend.watchLocated(family.deviceId, 40.7128, -74.006);
        // the parent set a walking goal of 5000 steps earlier
        GlobalSettingsStruct goal = new GlobalSettingsStruct();
        // Tracking on, a 20:00 time and a goal of 5000 steps; the goal becomes the progress bar's
        // maximum below.
        goal.activityTracking = new ActivityTrackingSettings(true, "20:00", 5000);
        // Written through the GPALS library before the app opens, so the dashboard loads it with
        // the rest.
        GPALS_LIB.setGlobalSettings(family.deviceId, "5551230001", goal);

        app = family.openApp();
        // Read right after openApp, so the dashboard has to exist by the time openApp returns.
        DashboardTabFragment dashboard = DashboardTabFragment.activeInstance;
        GMapFragment map = dashboard.mapFragment;
        assertTrue(app.visibleTexts().contains("64%"));
        // The step count appears as reported, 4321, with no grouping separator.
        assertEquals("4321", dashboard.contentBinding.stepCountView.binding.stepCountText.getText().toString());
        assertEquals(5000, dashboard.contentBinding.stepCountView.binding.progressBar.getMax());
        // Nothing in the seeding turns quiet mode on, so the switch starts off.
        assertFalse(dashboard.contentBinding.swQuietTimeMode.isChecked());
        // the kid's marker, and the camera on the watch's last place
        assertEquals(family.deviceId, map.deviceId);
        assertTrue(map.kidMarkers.containsKey(family.kidId));
        // Doubles are compared within 1e-6; the camera centres on the last place the watch
        // reported.
        assertEquals(-74.006, map.lastCameraTarget.longitude(), 1e-6);
        assertEquals(40.7128, map.lastCameraTarget.latitude(), 1e-6);
    }

    /** The watch's push as FCM hands it to the app, on a worker thread. */
    static void push(JsonObject message) throws InterruptedException {
        // A new service per push, created and started by Robolectric.
        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        // The message JSON is passed as text under "message"; start then join makes the push fully
        // handled before the caller goes on.
        Thread fcm = new Thread(() -> service.onMessageReceived(
                new RemoteMessage.Builder("gizmo@fcm.googleapis.com").addData("message", message.toString()).build()));
        fcm.start();
        fcm.join();
    }

    @Test
    public void locateNowAsksTheWatchAndShowsItsNewPlace() throws Exception {
        app = family.openApp();
        GMapFragment map = DashboardTabFragment.activeInstance.mapFragment;
        // The divider view serves as the locate-now control on the map.
        assertTrue(map.mapViews.divider.isShown());
        map.mapViews.divider.performClick();
        // The command reaches the backend in the background, so the test waits for it in the
        // watch's command list.
        app.settleUntil(() -> family.backend.watchCommands(family.deviceId).contains("device/locate.request"));
        assertTrue(family.backend.watchCommands(family.deviceId).contains("device/locate.request"));
        // watchLocated returns the stored location; its time and the object itself become the
        // push's time and data.
        JsonObject located = family.backend.watchLocated(family.deviceId, 48.8566, 2.3522);
        JsonObject message = new JsonObject();
        message.addProperty("type", "location_updated");
        message.addProperty("device_id", family.deviceId);
        message.add("time", located.get("time"));
        message.add("data", located);
        push(message);
        // Waits until the camera moves, compared exactly with the latitude passed to watchLocated.
        app.settleUntil(() -> map.lastCameraTarget != null && map.lastCameraTarget.latitude() == 48.8566);
        assertEquals(2.3522, map.lastCameraTarget.longitude(), 1e-6);
        assertTrue(map.kidMarkers.containsKey(family.kidId));
    }

    @Test
    public void realTimeTrackingStartsAndStops() {
        app = family.openApp();
        GMapFragment map = DashboardTabFragment.activeInstance.mapFragment;
        // The avatar view toggles real-time tracking; turning it on first shows a dialog whose OK
        // starts it.
        assertTrue(map.mapViews.avatar.isShown());
        map.mapViews.avatar.performClick();
        app.settle();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settleUntil(() -> map.trackingActive);
        assertTrue(map.trackingActive);
        // The backend's real_time_tracking flag follows the map's state.
        assertTrue(family.backend.watchSettings(family.deviceId).get("real_time_tracking").getAsBoolean());

        // the watch reports its way while tracked; the app opened again a day later (a full sync)
        // draws the way so far on the map
        family.backend.watchLocated(family.deviceId, 48.8566, 2.3522, "realtime_locate");
        // Three points tagged "realtime_locate", each a little further along.
        family.backend.watchLocated(family.deviceId, 48.8570, 2.3530, "realtime_locate");
        family.backend.watchLocated(family.deviceId, 48.8575, 2.3540, "realtime_locate");
        app.close();
        // Removing this key before reopening makes the next open run the full sync the comment
        // above describes.
        UserPreferences.getPreferences().edit().remove("timeToPerformFullSynchro").commit();
        // settle returns the driver, so it chains onto openApp.
        app = family.openApp().settle();
        GMapFragment tracked = DashboardTabFragment.activeInstance.mapFragment;
        assertTrue(tracked.trackingActive);
        // The three reported points appear as two polyline annotations in the map's annotation
        // map.
        assertEquals(2, tracked.mapAnnotations.polylineAnnotations.annotationMap.size());

        tracked.mapViews.avatar.performClick();
        // Turning it off needs no dialog here; the test waits until the flag clears.
        app.settleUntil(() -> !tracked.trackingActive);
        assertFalse(tracked.trackingActive);
        assertFalse(family.backend.watchSettings(family.deviceId).get("real_time_tracking").getAsBoolean());
    }

    @Test
    public void stepHistoryShowsTheDaysTheBackendHolds() {
        // Seconds in a day, 86400, used with epoch seconds below.
        long day = 24 * 3600;
        long now = System.currentTimeMillis() / 1000L;
        SimpleDateFormat iso = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Steps three days ago and one day ago, each keyed by its yyyyMMdd date; 2100 + 6543 =
        // 8643, the total the chart heading shows.
        family.backend.watchCountedSteps(family.deviceId, iso.format(new Date((now - 3 * day) * 1000L)), now - 3 * day, 2100);
        family.backend.watchCountedSteps(family.deviceId, iso.format(new Date((now - day) * 1000L)), now - day, 6543);
        GlobalSettingsStruct goal = new GlobalSettingsStruct();
        goal.activityTracking = new ActivityTrackingSettings(true, "20:00", 5000);
        GPALS_LIB.setGlobalSettings(family.deviceId, "5551230001", goal);

        app = family.openApp();
        DashboardTabFragment.activeInstance.contentBinding.stepCountView.performClick();
        // the week's steps: both days the watch counted, fetched from the backend
        app.settleUntil(() -> app.visibleTexts().contains("(8,643 steps taken)"));
        assertTrue(app.visibleTexts().contains("(8,643 steps taken)"));
        // and the day list under the chart
        androidx.recyclerview.widget.RecyclerView days = app.top().findViewById(com.cybemex.gizmopal.R.id.stepList);
        // The list must have a height and at least one row; isShown alone would also hold for an
        // empty list.
        assertTrue(days.isShown() && days.getHeight() > 0 && days.getChildCount() > 0);
    }

    @Test
    public void theDashboardCountsTheKidsToDosAndCalls() {
        JsonObject todo = new JsonObject();
        todo.addProperty("message", "Brush teeth");
        todo.addProperty("active", true);
        todo.addProperty("days_of_week_repeated", "127");
        todo.addProperty("start_time", "07:30");
        todo.addProperty("duration", "00:10");
        // One active to-do, starting 07:30 and lasting ten minutes.
        family.backend.watchHasTodo(family.deviceId, todo);
        long now = System.currentTimeMillis() / 1000L;
        // One outgoing call ten minutes ago and two answered ones; the dashboard counts the
        // answered calls as incoming, giving 1 outgoing and 2 incoming.
        family.backend.watchNotifies(family.deviceId, "call_outgoing", now - 600);
        family.backend.watchNotifies(family.deviceId, "call_answered", now - 300);
        family.backend.watchNotifies(family.deviceId, "call_answered", now - 60);

        app = family.openApp();
        DashboardTabFragment dashboard = DashboardTabFragment.activeInstance;
        // The call counts fill in after the app opens, so the test waits on the incoming count
        // first.
        app.settleUntil(() -> "2".equals(dashboard.contentBinding.callLogView.binding.incomingCallCountTv.getText().toString()));
        assertEquals("1", dashboard.contentBinding.callLogView.binding.outgoingCallCountTv.getText().toString());
        assertEquals("2", dashboard.contentBinding.callLogView.binding.incomingCallCountTv.getText().toString());
        // today's to-dos: none done of the one set
        assertTrue(app.visibleTexts().contains("To-do count: 0, 1"));
    }
}
