package com.cybemex.gizmoguard;

import com.cybemex.gizmoguard.stub.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ConnectivityMonitor;

/**
 * The program's start, with Robolectric as its host (build/start.sh runs it): the backend stand-in
 * runs on loopback and the `gizmo.backend.url` setting points the app at it; GizmoApp is created
 * from the manifest, LandingActivity is launched and the app routes on its own. It prints the
 * activities it went through and the texts of the screen it ends on, and saves that screen as
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start();
        System.setProperty("gizmo.backend.url", backend.url());
        AppDriver.deviceIdentity();
        // The device is online, as the system's network callback reports it.
        ConnectivityMonitor.updateConnected(true);
        AppDriver app = new AppDriver().launch(LandingActivity.class);
        System.out.println("Activities: " + String.join(" -> ", app.visited));
        System.out.println("Screen: " + app.top().getClass().getName());
        for (String text : app.visibleTexts()) {
            System.out.println("  " + text);
        }
        app.savePng("target/start-screen.png");
        System.out.println("Saved target/start-screen.png");
        backend.stop();
    }
}
