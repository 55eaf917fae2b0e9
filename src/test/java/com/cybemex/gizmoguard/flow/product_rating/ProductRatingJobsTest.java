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
        if (app != null) app.close();
        family.stop();
    }

    @Test
    public void aGizmoWatch3UsedForTwoWeeksAsksForARatingAndKeepsTheAnswer() {
        // a second kid, Alex, wears a GW3; its campaign began 15 days ago and the watch was used since
        KidProfileEntity kid = new KidProfileEntity(null, "Alex", new CalendarDate(2015, 2, 3), null, ContactRelationship.values()[0], null);
        String alexId = GCS_LIB.createKid(TokenSessionManager.getAccessToken(), kid, ContactRelationship.values()[0]).successPayload.get_id();
        String watch = family.backend.addWatch(Family.USER, alexId, "5551230002", "QTAX57");
        String key = WatchProductRating.key(watch);
        AppPreferences.getMainPrefs().edit().putString(key + ".state", "Initiated")
                .putLong(key + ".start", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(15))
                .putInt(key + ".uses", 1).commit();

        app = family.openApp();
        // the parent picks Alex (the second kid): the dashboard turns to Alex's page
        app.settleUntil(() -> DashboardTabFragment.activeInstance != null && DashboardTabFragment.activeInstance.getActivity() == app.top()
                && DashboardTabFragment.activeInstance.kidIndex == 1);
        DashboardTabFragment alexsPage = DashboardTabFragment.activeInstance;
        ((KidSelectorFragment) alexsPage.getParentFragment()).selectPage(alexsPage.kidIndex);
        app.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing() && app.visibleTexts().contains("Write a review of your watch"));

        // "not now": the prompt goes, and the campaign waits its next round
        prompt.findViewById(R.id.actionClose).performClick();
        app.settle();
        assertFalse(prompt.isShowing());
        assertEquals("DismissedOnce", AppPreferences.getMainPrefs().getString(key + ".state", null));
    }
}
