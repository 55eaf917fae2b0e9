/*
 * Drives the account screens through AppDriver, from app start, against the Family backend. Family
 * is started before each test and stopped after it. The tests cover creating an account through
 * consent and the notification prompt to LiftOff, and the form refusing bad input. They also cover
 * signing in to the tabs and out through the PIN lock's forgot-PIN, Google sign-in finding no
 * credential, a phone-less account being asked for its number, a wrong password, and a password
 * reset. signedOut clears the session and launches LandingActivity until the sign-in landing is on
 * top. Each test then clicks views and calls settle or settleUntil to let the app run. It checks
 * the top activity, the visible texts, the latest dialog and the account JSON the backend holds.
 */
package com.cybemex.gizmoguard.flow.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.flow.liftoff.LiftOff;
import com.cybemex.gizmoguard.flow.main.security_pin.DialogRequestCodePin;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.widget.EnhancedInputEMail;
import com.cybemex.gizmopal.R;
import com.norveno.shared.helpers.Date_Time.CalendarDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import unnamed.ResourceIds;

/**
 * The account jobs before the tabs, run from the app's start against the backend stand-in: create
 * an account, sign in and out, reset a forgotten password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A new Family per test, so each test's backend accounts begin from Family.start.
     */
    Family family;

    @Before
    public void familyOnTheBackend() throws Exception {
        family = Family.start();
    }

    @After
    public void stop() {
        family.stop();
    }

    /** The app started on this phone with nobody signed in: it rests on the sign-in landing. */
    AppDriver signedOut() {
        // The session and the landing's static launching flag live across tests in the same JVM,
        // so both are reset before the app is launched.
        GizmoApp.session.exhaustAllTokens();
        GizmoApp.session.reset();
        AuthenticationLandingActivity.launching.set(false);
        AppDriver app = new AppDriver().launch(LandingActivity.class);
        app.settleUntil(() -> app.top() instanceof AuthenticationLandingActivity);
        // settleUntil can return without its condition being met, so this assertion is what fails
        // a launch that never reaches the landing.
        assertTrue(app.top() instanceof AuthenticationLandingActivity);
        return app;
    }

    AccountCreationGizmoActivity accountForm(AppDriver app) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
        app.top().findViewById(R.id.auth_landing_create_account).performClick();
        app.settle();
        ((AuthLandingCreateAccountActivity) app.top()).binding.primaryButton.performClick();
        app.settle();
        return (AccountCreationGizmoActivity) app.top();
    }

    /**
     * The phone number and the matching password pair are the same in every call, so tests vary
     * only the name, e-mail and birth date.
     */
    static void fill(AccountCreationGizmoActivity form, String name, String email, CalendarDate birth) {
        form.binding.nameInput.setText(name);
        form.binding.phoneInput.setText("5551238888");
        form.binding.emailInput.setText(email);
        form.binding.passwordInput.setText("Secret-456");
        form.binding.confirmPasswordInput.setText("Secret-456");
        form.birthDateInput.setBirthDate(birth);
    }

    @Test
    public void aNewParentCreatesAnAccountAgreesToTheTermsAndLandsSignedIn() {
        // Notification permission is denied up front, so the app goes through its explanation
        // dialog and the permission request seen below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppDriver app = signedOut();
        AccountCreationGizmoActivity form = accountForm(app);
        fill(form, "Bob", "bob@example.com", new CalendarDate(1985, 6, 1));
        form.binding.primaryButton.performClick();
        app.settle();

        assertTrue(app.top() instanceof ConsentActivity);
        app.top().findViewById(R.id.auth_consent_agree).performClick();
        app.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && app.visibleTexts().contains(app.top().getString(R.string.about_necessity_to_allow_notifications_title)));
        // signed in, the app explains why it asks for notifications; the parent denies them
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settle();
        // Robolectric does not answer a permission request itself. The test reads the last request
        // and delivers the result with the same request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(app.top()).getLastRequestedPermission();
        app.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        app.settleUntil(() -> app.top() instanceof LiftOff);

        // The message lists the visited screens and visible texts, showing where the flow stopped
        // if it did not reach LiftOff.
        assertTrue(app.visited + " " + app.visibleTexts(), app.top() instanceof LiftOff);
        // The backend account under the entered e-mail holds the name and phone number typed into
        // the form.
        assertEquals("Bob", family.backend.account("bob@example.com").get("name").getAsString());
        assertEquals("5551238888", family.backend.account("bob@example.com").get("phone_number").getAsString());
        assertEquals("bob@example.com", GizmoApp.session.getEmail().toString());
    }

    @Test
    public void theFormRefusesAnEmptyNameAMalformedEMailAndAMinor() {
        AppDriver app = signedOut();
        AccountCreationGizmoActivity form = accountForm(app);
        // An empty name and an e-mail with no dot after the @ are entered. Both inputs must show
        // an error while the form stays on top.
        fill(form, "", "bob@example", new CalendarDate(1985, 6, 1));
        form.binding.primaryButton.performClick();
        app.settle();
        assertSame(form, app.top());
        assertNotNull(form.binding.nameInput.getError());
        assertNotNull(form.binding.emailInput.getError());

        // Name and e-mail are now valid and only the 2015 birth date makes the parent a minor. A
        // dialog is shown and no account reaches the backend.
        fill(form, "Bob", "bob@example.com", new CalendarDate(2015, 6, 1));
        form.binding.primaryButton.performClick();
        app.settle();
        assertSame(form, app.top());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(family.backend.account("bob@example.com"));
    }

    @Test
    public void aParentSignsInAllowsNotificationsAndSigningOutReturnsToTheSignInScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppDriver app = signedOut();
        app.top().findViewById(R.id.auth_landing_sign_in).performClick();
        app.settle();
        AuthLandingSignInActivity signIn = (AuthLandingSignInActivity) app.top();
        signIn.emailInput.setText(Family.USER);
        signIn.passwordInput.setText(Family.PASSWORD);
        signIn.signInButton.performClick();
        app.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && app.visibleTexts().contains(app.top().getString(R.string.about_necessity_to_allow_notifications_title)));
        // the parent allows notifications: the push token is asked of Firebase, which finds no
        // Google services here, and the app goes on
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settle();
        ShadowActivity.PermissionsRequest asked = shadowOf(app.top()).getLastRequestedPermission();
        // The permission is granted in the shadow application before the result is delivered, so
        // any check the app makes afterwards sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        app.settleUntil(() -> app.top() instanceof TabsActivity);
        assertTrue(app.visited + " " + app.visibleTexts(), app.top() instanceof TabsActivity);
        assertEquals(Family.USER, GizmoApp.session.getEmail().toString());

        // signing out: the lock's "forgot PIN" signs the parent out
        DialogRequestCodePin.show(app.top());
        app.settle();
        ((DialogRequestCodePin) app.top()).btnForgotPin.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settleUntil(() -> app.top() instanceof AuthenticationLandingActivity);

        assertTrue(app.visited + " " + app.visibleTexts(), app.top() instanceof AuthenticationLandingActivity);
    }

    @Test
    public void continueWithGoogleFindsNoCredentialOnThePhoneAndTheEMailSignInStillWorks() {
        AppDriver app = signedOut();
        app.top().findViewById(R.id.auth_landing_create_account).performClick();
        app.settle();
        app.top().findViewById(R.id.auth_google_button).performClick();
        app.settle();
        // the sign-in service answers "no credential": the screen is given back as it was
        assertTrue(app.top().findViewById(R.id.auth_google_button).isEnabled());
        assertEquals(View.GONE, app.top().findViewById(R.id.auth_google_progress).getVisibility());
        // Back to the landing, to try the same button on the sign-in screen next.
        app.top().onBackPressed();
        app.settle();

        app.top().findViewById(R.id.auth_landing_sign_in).performClick();
        app.settle();
        AuthLandingSignInActivity signIn = (AuthLandingSignInActivity) app.top();
        signIn.findViewById(R.id.auth_google_button).performClick();
        app.settle();
        assertTrue(signIn.findViewById(R.id.auth_google_button).isEnabled());
        assertEquals(View.GONE, signIn.findViewById(R.id.auth_google_progress).getVisibility());
        // Besides the Google controls, the e-mail sign-in's own progress view is hidden and its
        // button is enabled, so the e-mail path is usable.
        assertEquals(View.GONE, signIn.progressView.getVisibility());
        assertTrue(signIn.signInButton.isEnabled());

        signIn.emailInput.setText(Family.USER);
        signIn.passwordInput.setText(Family.PASSWORD);
        signIn.signInButton.performClick();
        app.settleUntil(() -> app.top() instanceof TabsActivity);
        assertTrue(app.visited + " " + app.visibleTexts(), app.top() instanceof TabsActivity);
    }

    @Test
    public void aParentWithNoPhoneNumberSignsInAndTheLandingAsksForItAndStoresIt() {
        // This backend account has only an e-mail and a password, so after sign-in the app has no
        // phone number for it.
        family.backend.addAccount("cat@example.com", "Secret-456");
        AppDriver app = signedOut();
        app.top().findViewById(R.id.auth_landing_sign_in).performClick();
        app.settle();
        AuthLandingSignInActivity signIn = (AuthLandingSignInActivity) app.top();
        signIn.emailInput.setText("cat@example.com");
        signIn.passwordInput.setText("Secret-456");
        signIn.signInButton.performClick();
        app.settleUntil(() -> app.visibleTexts().contains(app.top().getString(R.string.input_phone_title)));
        assertTrue(app.visited + " " + app.visibleTexts(), app.visibleTexts().contains(app.top().getString(R.string.input_phone_title)));

        Dialog box = ShadowDialog.getLatestDialog();
        ((TextView) box.findViewById(R.id.inputPhoneNumber)).setText("5551237777");
        box.findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        // The wait ends once the backend's phone_number field holds a primitive value, that is,
        // once the number has been stored.
        app.settleUntil(() -> family.backend.account("cat@example.com").get("phone_number").isJsonPrimitive());
        assertEquals("5551237777", family.backend.account("cat@example.com").get("phone_number").getAsString());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndSignsNobodyIn() {
        AppDriver app = signedOut();
        app.top().findViewById(R.id.auth_landing_sign_in).performClick();
        app.settle();
        AuthLandingSignInActivity signIn = (AuthLandingSignInActivity) app.top();
        signIn.emailInput.setText(Family.USER);
        signIn.passwordInput.setText("Wrong-999");
        signIn.signInButton.performClick();
        app.settle();

        // The sign-in screen stays on top, so no other screen was opened for the failed sign-in.
        assertSame(signIn, app.top());
        assertTrue(app.visibleTexts().contains(signIn.getString(R.string.error_wrong_email_or_password_title)));
    }

    @Test
    public void forgotPasswordSendsTheResetRequest() {
        AppDriver app = signedOut();
        app.top().findViewById(R.id.auth_landing_sign_in).performClick();
        app.settle();
        app.top().findViewById(R.id.auth_sign_in_forgot_password).performClick();
        app.settle();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EnhancedInputEMail) box.findViewById(R.id.forgot_password_email)).setText(Family.USER);
        box.findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        // The wait ends once the backend account holds a reset_code, which is set when the reset
        // request arrives.
        app.settleUntil(() -> family.backend.account(Family.USER).get("reset_code").isJsonPrimitive());

        assertNotNull(family.backend.account(Family.USER).get("reset_code").getAsString());
        // Besides the code on the backend, the app shows the reset-sent text to the parent.
        assertTrue(app.visibleTexts().contains(app.top().getString(R.string.forgot_password_sent_title)));
    }
}
