package com.cybemex.gizmoguard;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: the manifest's application is GizmoApp, and once created it holds the
 * session and the family repository that the screens reach through it.
 */
@RunWith(RobolectricTestRunner.class)
public class GizmoAppStartTest {

    @Test
    public void theApplicationStartsWithItsSessionAndRepository() {
        AppDriver.deviceIdentity();
        assertTrue(RuntimeEnvironment.getApplication() instanceof GizmoApp);
        assertSame(RuntimeEnvironment.getApplication(), GizmoApp.instance);
        assertNotNull(GizmoApp.session);
        assertSame(GizmoApp.session, GizmoApp.sessionManager);
        assertNotNull(GizmoApp.getRepository().database);
        assertSame(GizmoApp.getRepository(), GizmoApp.getDataStore());
    }
}
