package com.cybemex.gizmoguard.flow.main.tabsCradle;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsJobsTest {
    Family family;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        family = Family.start();
    }

    @After
    public void tearDown() {
        family.stop();
    }

    @Test
    public void explore() {
        AppDriver app = family.openApp();
        for (int i = 0; i < 40 && !(app.top() instanceof TabsActivity); i++) app.settle();
        app.settle();
        try { app.savePng("/tmp/tabs.png"); } catch (Exception e) { e.printStackTrace(); }
        System.out.println("VISITED " + app.visited + " TOP " + app.top());
        System.out.println("TEXTS " + app.visibleTexts());
        java.util.concurrent.ExecutorService ex = java.util.concurrent.Executors.newSingleThreadExecutor();
        try { System.out.println("KIDS " + ex.submit(() -> com.cybemex.gizmoguard.GizmoApp.getRepository().loadKidsSync()).get()); } catch (Exception e) { e.printStackTrace(); }
        System.out.println("KIDSLD " + com.cybemex.gizmoguard.GizmoApp.getInstance().getKidsLiveData().getValue());
    }
}
