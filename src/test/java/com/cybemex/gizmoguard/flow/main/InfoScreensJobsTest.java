/*
 * Checks three drawer entries of the signed-in app on Robolectric: the FAQ loads the support link
 * into its web view, About shows a fixed Android release text, and the tutorial row steps through
 * every TutorialType panel. Each test starts from the TabsActivity reached in setup, clicks a
 * drawer row and settles before reading the top screen.
 */
package com.cybemex.gizmoguard.flow.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.flow.main.faq.FaqActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.tutorial.PanelOverlay;
import com.cybemex.gizmopal.R;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.TutorialManager;
import unnamed.TutorialType;

/** The drawer's FAQ, About and tutorial. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensJobsTest {

    Family family;
    AppDriver app;

    @Before
    public void signedIn() throws Exception {
        // A new family and backend for every test, stopped in @After.
        family = Family.start();
        app = family.openApp();
        // The first start in a fresh JVM may rest before the tabs are up.
        for (int i = 0; i < 5 && !(app.top() instanceof TabsActivity); i++) app.settle();
    }

    @After
    public void stop() {
        // Runs after every test so the next one starts from a new family.
        family.stop();
    }

    @Test
    public void theFaqOpensTheSupportSitesQuestions() {
        ((TabsActivity) app.top()).mNavFAQ.performClick();
        app.settle();

        // The cast fails outright if the drawer row did not put the FAQ screen on top.
        FaqActivity faq = (FaqActivity) app.top();
        // The questions and their answers are pages of the support site, shown in the web view.
        assertEquals(faq.getString(R.string.faq_link), shadowOf(faq.wvFaq).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheVersions() {
        ((TabsActivity) app.top()).mNavAbout.performClick();
        app.settle();

        assertEquals(AboutActivity.class, app.top().getClass());
        // The expected text is one fixed string naming an Android release and its API level.
        assertTrue(app.visibleTexts().contains("Android 15 (API 35)"));
    }

    @Test
    public void theTutorialRowWalksThePanelsOverTheDashboard() {
        TabsActivity tabs = (TabsActivity) app.top();
        // The tutorial appears as a single dialog fragment tagged "PanelOverlay" in the tabs'
        // fragment manager.
        tabs.mNavTuto.performClick();
        app.settle();

        // one panel at a time, each closed by a tap: dashboard, contacts, devices
        for (TutorialType step : TutorialType.values()) {
            // Looked up by tag on each pass; its tutorialStep has to follow the declaration order
            // of TutorialType.
            PanelOverlay overlay = (PanelOverlay) tabs.getSupportFragmentManager().findFragmentByTag("PanelOverlay");
            assertEquals(step, overlay.tutorialStep);
            assertTrue(overlay.getDialog().isShowing());
            // The panel matching the step must be visible; any step that is neither dashboard nor
            // contacts is checked against the devices panel.
            assertEquals(View.VISIBLE, (step == TutorialType.TUTO_DASHBOARD ? overlay.rlIncludeTutoDashboard
                    : step == TutorialType.TUTO_CONTACTS ? overlay.rlIncludeTutoContact : overlay.rlIncludeTutoDevices).getVisibility());
            // A tap on the overlay's root closes the current panel and moves on to the next step.
            overlay.rlTuto.performClick();
            app.settle();
        }
        // After the last step no overlay remains, and the tutorials are recorded as seen.
        assertNull(tabs.getSupportFragmentManager().findFragmentByTag("PanelOverlay"));
        assertTrue(TutorialManager.areTutorialsSeen());
    }
}
