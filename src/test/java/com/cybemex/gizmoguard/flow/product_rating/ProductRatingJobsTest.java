/*
 * Checks that locate-now on a second kid's watch counts as a use for that watch's rating campaign
 * and brings up the review prompt. The test adds the kid through the API and gives the kid a watch
 * on the backend. It then seeds the campaign's preferences (state, start time, use count) under
 * `WatchProductRating.key(watch)` before the app opens. Dismissing the prompt should move the
 * campaign's state to "DismissedOnce".
 */
package com.cybemex.gizmoguard.flow.product_rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmopal.R;
import com.norveno.shared.helpers.Date_Time.CalendarDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.ContactRelationship;
import unnamed.DashboardTabFragment;
import unnamed.GMapFragment;
import unnamed.KidSelectorFragment;
import unnamed.TokenSessionManager;

/** The rating prompt of a GizmoWatch 3, and the parent's answer. */
@RunWith(RobolectricTestRunner.class)
public class ProductRatingJobsTest {

    Family family;
    AppDriver app;

    @Before
    public void signedIn() throws Exception {
        family = Family.start();
    }

    @After
    public void stop() {
        // `app` is assigned only inside the test, so it is closed only if the app was opened.
        if (app != null) app.close();
        family.stop();
    }

    @Test
    public void locateNowOnTheSecondKidsGizmoWatch3CountsForItAndAsksForARating() {
        // a second kid, Alex, wears a GW3; its campaign began 15 days ago
        KidProfileEntity kid = new KidProfileEntity(null, "Alex", new CalendarDate(2015, 2, 3), null, ContactRelationship.values()[0], null);
        // The kid is created with the session's access token, giving the account two kids before
        // the app starts.
        String alexId = GCS_LIB.createKid(TokenSessionManager.getAccessToken(), kid, ContactRelationship.values()[0]).successPayload.get_id();
        String watch = family.backend.addWatch(Family.USER, alexId, "5551230002", "QTAX57");
        String key = WatchProductRating.key(watch);
        // All three values share the key prefix; `commit` writes them synchronously, so they are
        // in place before the app reads them.
        AppPreferences.getMainPrefs().edit().putString(key + ".state", "Initiated")
                .putLong(key + ".start", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(15))
                .putInt(key + ".uses", 0).commit();

        app = family.openApp();
        // the parent swipes to Alex (the second kid) and asks where Alex is
        app.settleUntil(() -> DashboardTabFragment.activeInstance != null && DashboardTabFragment.activeInstance.getActivity() == app.top()
                && ((KidSelectorFragment) DashboardTabFragment.activeInstance.getParentFragment()).adapter.getItemCount() == 2);
        // By this point the wait has confirmed the selector holds two pages, so the swipe has a
        // second kid to reach.
        KidSelectorFragment selector = (KidSelectorFragment) DashboardTabFragment.activeInstance.getParentFragment();
        app.swipeLeft(selector.binding.pager);
        // `kidIndex` counts from zero, so 1 is Alex, the second kid.
        app.settleUntil(() -> DashboardTabFragment.activeInstance.kidIndex == 1);
        GMapFragment alexsMap = DashboardTabFragment.activeInstance.mapFragment;
        // The divider must be on screen, or the click would prove nothing about locate-now.
        assertTrue(alexsMap.mapViews.divider.isShown());
        alexsMap.mapViews.divider.performClick();
        app.settleUntil(() -> app.visibleTexts().contains("Write a review of your watch"));
        // the use counts for Alex's watch, whose campaign asks now
        assertEquals(1, AppPreferences.getMainPrefs().getInt(key + ".uses", 0));
        // The latest dialog is the prompt the locate call just raised.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing() && app.visibleTexts().contains("Write a review of your watch"));

        // "not now": the prompt goes, and the campaign waits its next round
        prompt.findViewById(R.id.actionClose).performClick();
        app.settle();
        assertFalse(prompt.isShowing());
        // "Not now" moves the state from "Initiated" to "DismissedOnce" under the same key.
        assertEquals("DismissedOnce", AppPreferences.getMainPrefs().getString(key + ".state", null));
    }
}
