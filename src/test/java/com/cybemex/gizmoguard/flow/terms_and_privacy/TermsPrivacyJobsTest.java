/*
 * Robolectric tests that start a fresh Family, open the app, and go from the tabs' drawer into the
 * terms-and-privacy screen before each test. Every step goes through tap, which clicks a view on
 * the top activity and then settles, so the next screen is up before the next id is looked up.
 * Each test checks two things: the activity on top, and what the backend recorded for the user,
 * such as its privacy requests. withText finds a dialog's button by its label. The download test
 * points the HTTPS proxy properties at a socket that never answers, and clears them in a finally
 * block so nothing after it is affected.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.flow.authentication.AuthLandingSignInActivity;
import com.cybemex.gizmoguard.flow.authentication.AuthenticationLandingActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.Collections;

import unnamed.DownloadController;

/** The drawer's terms and privacy: the terms, and the state privacy rights' requests. */
@RunWith(RobolectricTestRunner.class)
public class TermsPrivacyJobsTest {

    /**
     * Made anew by signedIn for every test and stopped in stop; the tests reach the fake server
     * through its backend.
     */
    Family family;
    AppDriver app;

    @Before
    public void signedIn() throws Exception {
        // The Family must be started before the app is opened from it.
        family = Family.start();
        app = family.openApp();
        // The first start in a fresh JVM may rest before the tabs are up.
        for (int i = 0; i < 5 && !(app.top() instanceof TabsActivity); i++) app.settle();
        ((TabsActivity) app.top()).mNavTermsPrivacy.performClick();
        // Lets the click open the terms-and-privacy screen, so every test can begin by tapping its
        // ids.
        app.settle();
    }

    @After
    public void stop() {
        // JUnit runs this after every test, failed ones included, so no Family is left running.
        family.stop();
    }

    /**
     * findViewById returns null when the id is not on the top activity, so a wrong screen fails
     * here with a NullPointerException.
     */
    void tap(int id) {
        app.top().findViewById(id).performClick();
        app.settle();
    }

    /**
     * Searches depth-first, parent before children, and returns the first view whose text matches
     * character for character. contentEquals also matches styled text. It returns null when
     * nothing matches, and callers click the result directly.
     */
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
    public void readTheTermsAndRequestOnesData() {
        tap(R.id.menu_1_layout);
        // The first visible text of the screen opened from the first menu row must mention the
        // terms.
        assertTrue(app.visibleTexts().get(0).contains("terms and conditions"));
        // Going back returns to the terms-and-privacy screen, where tnp_PrivacyRights can be
        // found.
        app.top().onBackPressed();
        app.settle();

        tap(R.id.tnp_PrivacyRights);
        tap(R.id.requestInformationButton);
        tap(R.id.submit);
        assertEquals(StatePrivacyActivity.class, app.top().getClass());
        // After one submit the backend holds exactly one request, an access request, and the user
        // stays on StatePrivacyActivity.
        assertEquals(Collections.singletonList("access"), family.backend.privacyRequests(Family.USER));
    }

    @Test
    public void requestTheDeletionOfOnesInformationAndSeeItsStatus() {
        tap(R.id.tnp_PrivacyRights);
        tap(R.id.deleteInformationButton);
        tap(R.id.delete_profile);
        // The latest dialog is the delete confirmation, and its button is found by its label.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        app.settleUntil(() -> app.visibleTexts().contains(app.top().getString(R.string.delete_account_confirmation_title)));
        assertEquals(Collections.singletonList("delete"), family.backend.privacyRequests(Family.USER));

        // the confirmation signs the parent out; back in, the privacy screen shows the request done
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.top().getString(R.string.btn_done)).performClick();
        app.settleUntil(() -> app.top() instanceof AuthenticationLandingActivity);
        // The request is marked done while signed out, so the privacy screen reads it as done
        // after the next sign-in.
        family.backend.privacyRequestDone(Family.USER, 2048);
        tap(R.id.auth_landing_sign_in);
        // The cast fails at once if sign-in did not open the sign-in screen.
        AuthLandingSignInActivity signIn = (AuthLandingSignInActivity) app.top();
        signIn.emailInput.setText(Family.USER);
        signIn.passwordInput.setText(Family.PASSWORD);
        signIn.signInButton.performClick();
        app.settleUntil(() -> app.top() instanceof TabsActivity);
        ((TabsActivity) app.top()).mNavTermsPrivacy.performClick();
        app.settle();
        tap(R.id.tnp_PrivacyRights);
        app.settleUntil(() -> app.top().findViewById(R.id.downloadButton).getVisibility() == View.VISIBLE);
        // Repeats the waited-for condition, so the test fails here if it still does not hold.
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.downloadButton).getVisibility());
    }

    @Test
    public void downloadOnesPreparedDataOnASlowNetwork() throws Exception {
        tap(R.id.tnp_PrivacyRights);
        tap(R.id.requestInformationButton);
        tap(R.id.submit);
        // The request is done before tnp_california is tapped, so that screen offers the ready
        // download.
        family.backend.privacyRequestDone(Family.USER, 2048);
        tap(R.id.tnp_california);
        app.settleUntil(() -> app.top().findViewById(R.id.ll_download_ready).getVisibility() == View.VISIBLE);

        // the report's server is slow to answer (a proxy that never does): the tap is answered at once
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(silent.getLocalPort()));
            long tapped = System.currentTimeMillis();
            app.top().findViewById(R.id.btnDownloadCCPA).performClick();
            // The click must return within 2000 ms while the request sent through the proxy hangs.
            assertTrue(System.currentTimeMillis() - tapped < 2000);
        } finally {
            // Both properties are cleared even if the assertion failed, so later HTTPS calls in
            // this JVM are not sent to the closed port.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        String download = app.top().getString(R.string.download_ccpa_file);
        app.settleUntil(() -> app.visibleTexts().contains(download));
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), download).performClick();
        // Runs the dialog button's queued work so that the started browser activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser is opened on an address that begins with the download controller's URL.
        assertTrue(browser.getDataString().startsWith(DownloadController.DOWNLOAD_URL));
    }
}
