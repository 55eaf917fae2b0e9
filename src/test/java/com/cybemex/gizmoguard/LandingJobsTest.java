/*
 * Two Robolectric tests run LandingActivity through AppDriver, which builds each activity the app
 * starts and settles the main looper between steps. The first test keeps the preferences as
 * Robolectric leaves them for a new test, so landing opens the welcome pages; it clicks through
 * them and expects landing back on top with the first-launch flag written. The second writes that
 * flag first, reports the network to every registered callback, resumes landing by hand, and
 * expects sign-in as the last activity started.
 */
package com.cybemex.gizmoguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.cybemex.gizmoguard.flow.welcome.WelcomeActivity;
import com.cybemex.gizmoguard.flow.welcome.WelcomeFragment;
import com.cybemex.gizmopal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;

/**
 * The landing jobs, run as the start command runs the app: GizmoApp from the manifest, then
 * LandingActivity, following each activity the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingJobsTest {

    @Test
    public void firstLaunchShowsTheWelcomePagesThenLandingRoutesOn() {
        // launch settles before it returns, so the activity landing starts is already built and on
        // top here.
        AppDriver app = new AppDriver().launch(LandingActivity.class);
        assertTrue(app.top() instanceof WelcomeActivity);

        WelcomeFragment welcome = (WelcomeFragment) ((WelcomeActivity) app.top())
                .getSupportFragmentManager().findFragmentById(R.id.welcomeContainer);
        // One click per entry in pages (three pages, three clicks); they run without settling, so
        // the activities they start are only followed by the settle below.
        for (int page = 0; page < welcome.pages.length; page++) {
            welcome.binding.button.performClick();
        }
        app.settle();

        // The default true means a missing key reads as a first launch, so false here shows the
        // welcome flow wrote the flag.
        assertFalse(AppPreferences.getMainPrefs().getBoolean("IsFirstTimeLaunch", true));
        assertTrue(app.top() instanceof LandingActivity);
    }

    @Test
    public void laterLaunchGoesPastTheWelcomeScreenToSignIn() {
        AppPreferences.getMainPrefs().edit().putBoolean("IsFirstTimeLaunch", false).commit();
        AppDriver app = new AppDriver().launch(LandingActivity.class);

        // The device reports its network, as Android does once the monitor registers.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Every callback registered with the ConnectivityManager gets onAvailable; with none
        // registered the loop does nothing and landing sees no network.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
        ((LandingActivity) app.top()).continueLanding();
        // continueLanding only starts the next activity; this settle builds it and records its
        // name in visited.
        app.settle();

        assertFalse(app.visited.contains("WelcomeActivity"));
        // No token yet: landing opens sign-in.
        assertEquals("AuthenticationLandingActivity", app.visited.get(app.visited.size() - 1));
    }
}
