/*
 * Robolectric tests of the account screen, reached from the tabs' drawer. Each test opens the app
 * from a fresh Family and reaches MyProfileFragment through openMyAccount. It then fills the
 * fragment's binding fields directly and presses the primary button. Results are read from the
 * backend's account JSON, and then again from a newly opened screen. The photo test writes a red
 * PNG into the cache and returns it as the gallery's result. It then decodes the stored avatar and
 * checks its size and colour with isRed, which allows for lossy compression.
 */
package com.cybemex.gizmoguard.flow.user_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.flow.authentication.AuthenticationLandingActivity;
import com.cybemex.gizmoguard.flow.closeAccount.DeleteAccountActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Base64;

import javax.imageio.ImageIO;

import unnamed.ResourceIds;

/**
 * The profile jobs, from the tabs' drawer: edit my name, phone number and password and read them
 * back; pick my photo from the gallery and see it again; delete the account.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Started fresh for every test by signedIn; unlike the drawer tests, each test opens its own
     * app.
     */
    Family family;

    @Before
    public void signedIn() throws Exception {
        family = Family.start();
    }

    @After
    public void stop() {
        family.stop();
    }

    /**
     * Waits for the tabs, clicks the drawer's account entry, and waits for MyProfileActivity. One
     * more settle lets the fragment attach before it is fetched from auth_my_profile_container.
     * The cast fails if another fragment type is there.
     */
    MyProfileFragment openMyAccount(AppDriver app) {
        app.settleUntil(() -> app.top() instanceof TabsActivity);
        ((TabsActivity) app.top()).mNavMyAccount.performClick();
        app.settleUntil(() -> app.top() instanceof MyProfileActivity);
        app.settle();
        return (MyProfileFragment) ((MyProfileActivity) app.top()).getSupportFragmentManager()
                .findFragmentById(R.id.auth_my_profile_container);
    }

    @Test
    public void editingMyNamePhoneAndPasswordIsSavedAndReadBack() {
        AppDriver app = family.openApp();
        MyProfileFragment profile = openMyAccount(app);
        // emailInput is the field whose value the backend stores as the account's name, as the
        // later assertion shows.
        profile.binding.emailInput.setText("Ann Lee");
        profile.binding.phoneInput.setText("5551237777");
        // current password, new password, the new one again
        profile.binding.newPasswordInput.setText(Family.PASSWORD);
        profile.binding.confirmPasswordInput.setText("Secret-789");
        profile.binding.passwordInput.setText("Secret-789");
        profile.binding.primaryButton.performClick();
        // Waits until the new password is stored, then checks all three fields.
        app.settleUntil(() -> "Secret-789".equals(family.backend.account(Family.USER).get("password").getAsString()));

        assertEquals("Ann Lee", family.backend.account(Family.USER).get("name").getAsString());
        assertEquals("5551237777", family.backend.account(Family.USER).get("phone_number").getAsString());
        assertEquals("Secret-789", family.backend.account(Family.USER).get("password").getAsString());

        // Finishing returns to the tabs, and a newly opened screen must show the saved name again.
        app.top().finish();
        app.settleUntil(() -> app.top() instanceof TabsActivity);
        MyProfileFragment again = openMyAccount(app);
        assertEquals("Ann Lee", again.binding.emailInput.getText().toString());
    }

    @Test
    public void aRefusedPasswordChangeIsTheOnlyFailureShown() {
        AppDriver app = family.openApp();
        MyProfileFragment profile = openMyAccount(app);
        // The dialogs shown so far are counted, so only those shown by this save are checked.
        int before = ShadowDialog.getShownDialogs().size();
        profile.binding.emailInput.setText("Ann Lee");
        // a wrong current password, then the new one twice
        profile.binding.newPasswordInput.setText("Wrong-123");
        profile.binding.confirmPasswordInput.setText("Secret-789");
        profile.binding.passwordInput.setText("Secret-789");
        profile.binding.primaryButton.performClick();
        app.settleUntil(() -> ShadowDialog.getShownDialogs().size() > before);
        // One more settle lets any other dialog appear before they are counted.
        app.settle();

        // The name is still saved while the password stays unchanged.
        assertEquals("Ann Lee", family.backend.account(Family.USER).get("name").getAsString());
        assertEquals(Family.PASSWORD, family.backend.account(Family.USER).get("password").getAsString());
        // one box: the password's refusal; the saved name is not reported as failed
        assertEquals(1, ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size()).stream().filter(Dialog::isShowing).count());
        // The visible texts make up the failure message, to show what was on screen.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("The password is not right."));
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsUploadedAndShownAgain() throws Exception {
        AppDriver app = family.openApp();
        MyProfileFragment profile = openMyAccount(app);
        File png = new File(app.top().getCacheDir(), "me.png");
        // A 300 by 200 image in which every pixel is pure red.
        BufferedImage red = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 200; y++) red.setRGB(x, y, 0xFF0000);
        ImageIO.write(red, "png", png);

        // the photo, then "from the gallery"; the gallery hands back the picture
        profile.binding.contentContainer.performClick();
        // dlgChoice2 is the photo dialog's second choice, the gallery.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlgChoice2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(app.top()).getNextStartedActivityForResult();
        // Hands the intent the fragment started back to it with RESULT_OK and the PNG's file Uri.
        shadowOf(app.top()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        app.settle();
        profile.binding.primaryButton.performClick();
        // Waits until the account has an avatar key at all.
        app.settleUntil(() -> family.backend.account(Family.USER).has("avatar"));

        String avatar = family.backend.account(Family.USER).get("avatar").getAsString();
        // The avatar is a data string: only the text after the first comma is decoded as Base64.
        // Without a comma, indexOf gives -1, so the whole string is decoded.
        BufferedImage stored = ImageIO.read(new ByteArrayInputStream(
                Base64.getDecoder().decode(avatar.substring(avatar.indexOf(',') + 1))));
        // A width of 300 means the stored image kept the picked photo's size.
        assertEquals(300, stored.getWidth());
        assertTrue(isRed(stored.getRGB(150, 100)));

        app.top().finish();
        app.settleUntil(() -> app.top() instanceof TabsActivity);
        MyProfileFragment again = openMyAccount(app);
        // The shown drawable must be a BitmapDrawable, otherwise the cast fails.
        Bitmap shown = ((BitmapDrawable) again.binding.logoImage.getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        assertTrue(isRed(shown.getPixel(150, 100)));
    }

    /** Red, as a JPEG keeps it. */
    static boolean isRed(int rgb) {
        // The shift binds tighter than the mask, so each term takes one channel, and the mask
        // drops alpha. For 0xFF0000, red is 255 and green and blue are 0, so the result is true.
        // Each channel may be up to 15 away from pure red.
        return (rgb >> 16 & 0xFF) > 0xF0 && (rgb >> 8 & 0xFF) < 0x10 && (rgb & 0xFF) < 0x10;
    }

    @Test
    public void deletingTheAccountRemovesItAndReturnsToSignIn() {
        AppDriver app = family.openApp();
        MyProfileFragment profile = openMyAccount(app);
        // The secondary button leads to DeleteAccountActivity.
        profile.binding.secondaryButton.performClick();
        app.settleUntil(() -> app.top() instanceof DeleteAccountActivity);
        app.top().findViewById(R.id.delete_profile).performClick();
        app.settle();
        // The first confirmation's OK sends the deletion; the test then waits for the backend to
        // drop the account.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settleUntil(() -> family.backend.account(Family.USER) == null);
        assertNull(family.backend.account(Family.USER));

        // the confirmation's Done
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settleUntil(() -> app.top() instanceof AuthenticationLandingActivity);
        // The list of visited screens makes up the failure message, showing where the app went.
        assertTrue(app.visited.toString(), app.top() instanceof AuthenticationLandingActivity);
    }
}
