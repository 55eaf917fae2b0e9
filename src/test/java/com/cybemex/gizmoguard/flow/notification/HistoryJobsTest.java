package com.cybemex.gizmoguard.flow.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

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
}
