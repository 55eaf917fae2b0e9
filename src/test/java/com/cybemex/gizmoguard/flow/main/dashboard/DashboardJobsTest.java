package com.cybemex.gizmoguard.flow.main.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsJobsTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.DashboardTabFragment;
import unnamed.GMapFragment;

/** The dashboard: the selected kid's watch, its place on the map, locate now, real-time tracking. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    Family family;

    @Before
    public void signedIn() throws Exception {
        ShadowLog.stream = System.out;
        family = Family.start();
    }

    @After
    public void stop() {
        family.stop();
    }

    @Test
    public void theDashboardShowsTheWatch() {
        family.backend.watchReports(family.deviceId, "battery_level", new JsonPrimitive(80));
        JsonObject steps = new JsonObject();
        steps.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        steps.addProperty("step_count", 4321);
        family.backend.watchReports(family.deviceId, "last_activity_tracking", steps);
        family.backend.watchLocated(family.deviceId, 40.7128, -74.006);

        AppDriver app = TabsJobsTest.openTabs(family);
        DashboardTabFragment dashboard = DashboardTabFragment.activeInstance;
        GMapFragment map = dashboard.mapFragment;
        System.out.println("TEXTS " + app.visibleTexts());
        System.out.println("MAP " + map.deviceId + " " + map.deviceEntries + " " + map.kidMarkers + " " + map.lastPosition + " " + map.lastCameraTarget);
    }
}
