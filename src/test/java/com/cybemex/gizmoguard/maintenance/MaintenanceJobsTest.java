package com.cybemex.gizmoguard.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.flow.main.AboutActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;

import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The maintenance notice of the status server, and the debug screens' logging level. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceJobsTest {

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
    public void theNoticeShowsWhileTheServiceIsUnderMaintenance() {
        family.backend.maintenance("Back at 6 pm");
        AppDriver app = family.openApp();

        // The app stays on its start, behind the notice.
        assertEquals(LandingActivity.class, app.top().getClass());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(app.visibleTexts().contains("Back at 6 pm"));
    }

    @Test
    public void theDebugScreenSetsTheWatchsLoggingLevel() {
        AppDriver app = family.openApp();
        for (int i = 0; i < 5 && !(app.top() instanceof TabsActivity); i++) app.settle();
        ((TabsActivity) app.top()).mNavAbout.performClick();
        app.settle();
        ((AboutActivity) app.top()).btnMore.performClick();
        app.settle();

        app.top().findViewById(R.id.loggingLevelLayout).performClick();
        app.settle();
        Dialog levels = ShadowDialog.getLatestDialog();
        RecyclerView rows = (RecyclerView) levels.findViewById(R.id.text).getParent().getParent();
        rows.getChildAt(3).performClick(); // "Detailed"
        app.settle();

        assertEquals("3", family.backend.watchSettings(family.deviceId).get("logging_level").getAsString());
        assertEquals(3, GizmoApp.getRepository().findDeviceById(family.deviceId).getDeviceSettings().getDeviceLoggingLevel());
    }
}
