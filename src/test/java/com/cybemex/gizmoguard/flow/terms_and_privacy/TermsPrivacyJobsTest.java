package com.cybemex.gizmoguard.flow.terms_and_privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The drawer's terms and privacy: the terms, and the state privacy rights' requests. */
@RunWith(RobolectricTestRunner.class)
public class TermsPrivacyJobsTest {

    Family family;
    AppDriver app;

    @Before
    public void signedIn() throws Exception {
        family = Family.start();
        app = family.openApp();
        // The first start in a fresh JVM may rest before the tabs are up.
        for (int i = 0; i < 5 && !(app.top() instanceof TabsActivity); i++) app.settle();
        ((TabsActivity) app.top()).mNavTermsPrivacy.performClick();
        app.settle();
    }

    @After
    public void stop() {
        family.stop();
    }

    void tap(int id) {
        app.top().findViewById(id).performClick();
        app.settle();
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void readTheTermsAndRequestOnesDataThenTheDeletionOfOnesInformation() {
        tap(R.id.menu_1_layout);
        assertTrue(app.visibleTexts().get(0).contains("terms and conditions"));
        // Back: BaseActivity asks for the running tasks, which Robolectric doesn't list; the screen
        // closes as back closes it.
        app.top().finish();
        app.settle();

        tap(R.id.tnp_PrivacyRights);
        tap(R.id.requestInformationButton);
        tap(R.id.submit);
        assertEquals(StatePrivacyActivity.class, app.top().getClass());
        assertEquals(Collections.singletonList("access"), family.backend.privacyRequests(Family.USER));

        // the deletion of one's information is a request to the backend, which it confirms
        tap(R.id.deleteInformationButton);
        tap(R.id.delete_profile);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        app.settleUntil(() -> app.visibleTexts().contains(app.top().getString(R.string.delete_account_confirmation_title)));
        assertEquals(java.util.Arrays.asList("access", "delete"), family.backend.privacyRequests(Family.USER));
        assertTrue(app.visibleTexts().contains(app.top().getString(R.string.delete_account_confirmation_title)));
    }
}
