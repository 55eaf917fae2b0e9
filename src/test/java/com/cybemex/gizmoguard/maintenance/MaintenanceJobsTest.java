package com.cybemex.gizmoguard.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.LandingActivity;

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
}
