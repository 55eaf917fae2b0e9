/*
 * Checks the main screen of a started app. Bottom-bar buttons change the pager's tab, the kid
 * header and footer, a drawer row opens each screen, the chosen kid follows swipes and restarts,
 * the feedback email opens, and a marketing message shows once. The tab helper checks one
 * bottom-bar press. slide moves the drawer's animation by letting looper time pass and drawing
 * frames. drawerRow opens the drawer, taps a row, and closes any activity it started. Each test
 * starts a fresh family in signedIn. stop closes the app, if one was opened, before stopping the
 * family.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.flow.main.AboutActivity;
import com.cybemex.gizmoguard.flow.main.AnalyticsActivity;
import com.cybemex.gizmoguard.flow.main.faq.FaqActivity;
import com.cybemex.gizmoguard.flow.main.security_pin.PinActivity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.TermsPrivacyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.norveno.shared.helpers.Date_Time.CalendarDate;

import unnamed.ContactRelationship;
import unnamed.DashboardTabFragment;
import com.cybemex.gizmoguard.GizmoApp;
import unnamed.FamilyRepository;
import unnamed.KidSelectorFragment;
import unnamed.TokenSessionManager;
import unnamed.UserPreferences;

import java.time.Duration;

import com.cybemex.gizmoguard.flow.user_profile.MyProfileActivity;

/** The main screen: the tabs, the bottom bar and kid header that follow them, and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class TabsJobsTest {

    Family family;
    AppDriver app;

    @Before
    public void signedIn() throws Exception {
        // The app is not opened here, so that tests can add a second kid or a backend message
        // first.
        family = Family.start();
    }

    @After
    public void stop() {
        // app is null when a test fails before opening it.
        if (app != null) app.close();
        family.stop();
    }

    static void tab(AppDriver app, TabsActivity tabs, View button, PageTab tab, boolean header) {
        button.performClick();
        app.settle();
        // The pager must show the tab's page. The button must be selected, the kid header shown
        // only when header is true, and the footer shown as the tab's isDisplayFooter says.
        assertEquals(tab.getPageIndex(), tabs.mViewPager.getCurrentItem());
        assertTrue(button.isSelected());
        assertEquals(header, tabs.headerBar.getVisibility() == View.VISIBLE);
        assertEquals(tab.isDisplayFooter(), tabs.findViewById(com.cybemex.gizmopal.R.id.tabs_navigation_bar).getVisibility() == View.VISIBLE);
    }

    /** The drawer's slide: its time passes and the screen draws its frames (Robolectric draws none). */
    static void slide(TabsActivity tabs) {
        // Three rounds of 400 ms give 1200 ms of looper time. Each round draws the window into a
        // 480 by 800 bitmap, so the drawer's settling, which moves as the screen draws, goes on.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            tabs.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        }
    }

    static Activity drawerRow(AppDriver app, TabsActivity tabs, TextView row) {
        // The bar's invite button opens the drawer.
        tabs.getNavigationBar().binding.inviteButton.performClick();
        slide(tabs);
        assertTrue(tabs.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        row.performClick();
        slide(tabs);
        app.settle();
        // Every row tap closes the drawer.
        assertTrue(!tabs.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        Activity opened = app.top();
        // A row that starts an activity is finished here, so the next call starts from the tabs
        // again. Rows that only switch tabs return the tabs activity itself.
        if (opened != tabs) {
            opened.finish();
            app.settle();
        }
        return opened;
    }

    @Test
    public void theTabsFollowTheBottomBarAndTheDrawerOpensEachScreen() {
        app = family.openApp();
        TabsActivity tabs = (TabsActivity) app.top();
        assertEquals("Kim", tabs.getKidHeaderBar().binding.kidNameText.getText().toString());
        // The bottom bar shows these five labels.
        assertTrue(app.visibleTexts().containsAll(java.util.Arrays.asList("Dashboard", "Gallery", "Kids", "Messages", "More")));
        // The buttons' names do not match their tabs. Each pairing here is what the app does.
        tab(app, tabs, tabs.getNavigationBar().binding.deleteButton, PageTab.Kids, true);
        tab(app, tabs, tabs.getNavigationBar().binding.leaveButton, PageTab.Conversations, false);
        tab(app, tabs, tabs.getNavigationBar().binding.confirmButton, PageTab.Gallery, false);
        tab(app, tabs, tabs.getNavigationBar().binding.cancelButton, PageTab.Dashboard, true);

        assertTrue(drawerRow(app, tabs, tabs.mNavMyAccount) instanceof MyProfileActivity);
        assertTrue(drawerRow(app, tabs, tabs.mNavSetUpPIN) instanceof PinActivity);
        assertTrue(drawerRow(app, tabs, tabs.mNavAddProfile) instanceof RegisterKidDeviceActivity);
        assertTrue(drawerRow(app, tabs, tabs.mNavFAQ) instanceof FaqActivity);
        assertTrue(drawerRow(app, tabs, tabs.mNavTermsPrivacy) instanceof TermsPrivacyActivity);
        assertTrue(drawerRow(app, tabs, tabs.mNavAbout) instanceof AboutActivity);
        assertTrue(drawerRow(app, tabs, tabs.mNavDebug) instanceof AnalyticsActivity);
        drawerRow(app, tabs, tabs.mNavManageDevices);
        // These two rows switch the pager in place instead of opening a screen, so the current tab
        // is checked.
        assertEquals(PageTab.Devices, tabs.currentTab);
        drawerRow(app, tabs, tabs.mNavTuto);
        assertEquals(PageTab.Dashboard, tabs.currentTab);
        // the tutorial's panels, one after the other: a tap anywhere on one closes it
        for (String panel : new String[] {"Tutorial: the dashboard", "Tutorial: managing contacts", "Tutorial: the watch settings"}) {
            Dialog overlay = ShadowDialog.getLatestDialog();
            assertTrue(app.visibleTexts().contains(panel));
            View area = overlay.findViewById(com.cybemex.gizmopal.R.id.rlTutorial);
            // The tap area must be shown and laid out with a height, so a click lands on a real
            // view.
            assertTrue(area.isShown() && area.getHeight() > 0);
            area.performClick();
            app.settle();
            assertTrue(!overlay.isShowing());
        }
    }

    @Test
    public void aSwipeToTheSecondKidTurnsTheHeaderToThatKid() {
        // The second kid is created through the API with the session's access token, then given a
        // watch on the backend, before the app opens.
        KidProfileEntity alex = new KidProfileEntity(null, "Alex", new CalendarDate(2015, 2, 3), null, ContactRelationship.values()[0], null);
        String alexId = GCS_LIB.createKid(TokenSessionManager.getAccessToken(), alex, ContactRelationship.values()[0]).successPayload.get_id();
        family.backend.addWatch(Family.USER, alexId, "5551230002", "QTAX53");
        app = family.openApp();
        TabsActivity tabs = (TabsActivity) app.top();
        // activeInstance is static and may still hold a fragment from another activity, so the
        // wait also checks its activity. It ends when the selector lists both kids.
        app.settleUntil(() -> DashboardTabFragment.activeInstance != null && DashboardTabFragment.activeInstance.getActivity() == tabs
                && ((KidSelectorFragment) DashboardTabFragment.activeInstance.getParentFragment()).adapter.getItemCount() == 2);
        assertEquals("Kim", tabs.getKidHeaderBar().binding.kidNameText.getText().toString());

        // A left swipe on the selector's pager moves to the second kid. The header must then
        // follow.
        app.swipeLeft(((KidSelectorFragment) DashboardTabFragment.activeInstance.getParentFragment()).binding.pager);
        app.settleUntil(() -> "Alex".equals(tabs.getKidHeaderBar().binding.kidNameText.getText().toString()));
        assertEquals("Alex", tabs.getKidHeaderBar().binding.kidNameText.getText().toString());
    }

    @Test
    public void theChosenKidIsStillChosenOnTheNextStart() {
        KidProfileEntity alex = new KidProfileEntity(null, "Alex", new CalendarDate(2015, 2, 3), null, ContactRelationship.values()[0], null);
        String alexId = GCS_LIB.createKid(TokenSessionManager.getAccessToken(), alex, ContactRelationship.values()[0]).successPayload.get_id();
        family.backend.addWatch(Family.USER, alexId, "5551230002", "QTAX53");
        app = family.openApp();
        TabsActivity tabs = (TabsActivity) app.top();
        app.settleUntil(() -> DashboardTabFragment.activeInstance != null && DashboardTabFragment.activeInstance.getActivity() == tabs
                && ((KidSelectorFragment) DashboardTabFragment.activeInstance.getParentFragment()).adapter.getItemCount() == 2);
        app.swipeLeft(((KidSelectorFragment) DashboardTabFragment.activeInstance.getParentFragment()).binding.pager);
        app.settleUntil(() -> "Alex".equals(tabs.getKidHeaderBar().binding.kidNameText.getText().toString()));
        // Closing the app ends this start before the repository is dropped.
        app.close();
        // the app's process ends, and with it the repository the kid list lives in; the next
        // process makes it anew on its main thread, as Family.start does
        FamilyRepository.instance = null;
        // This call makes the repository again on the test's thread, before the next open.
        GizmoApp.getRepository();

        app = family.openApp();
        TabsActivity again = (TabsActivity) app.top();
        // The wait also needs the header to show the second kid, because the selection may be
        // applied after the list loads.
        app.settleUntil(() -> DashboardTabFragment.activeInstance != null && DashboardTabFragment.activeInstance.getActivity() == again
                && ((KidSelectorFragment) DashboardTabFragment.activeInstance.getParentFragment()).adapter.getItemCount() == 2
                && "Alex".equals(again.getKidHeaderBar().binding.kidNameText.getText().toString()));
        assertEquals("Alex", again.getKidHeaderBar().binding.kidNameText.getText().toString());
    }

    @Test
    public void theFeedbackRowOffersAnEmailToTheMaker() throws Exception {
        // a mail app on the phone
        android.content.ComponentName mailApp = new android.content.ComponentName("com.example.mail", "com.example.mail.Compose");
        // The package manager gets an activity that takes ACTION_SEND with the message/rfc822
        // type. This lets queryIntentActivities find a mail app at the end.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mailApp);
        android.content.IntentFilter sends = new android.content.IntentFilter(Intent.ACTION_SEND);
        sends.addCategory(Intent.CATEGORY_DEFAULT);
        sends.addDataType("message/rfc822");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mailApp, sends);
        app = family.openApp();
        TabsActivity tabs = (TabsActivity) app.top();
        tabs.getNavigationBar().binding.inviteButton.performClick();
        slide(tabs);
        tabs.mShareFeedback.performClick();
        slide(tabs);
        // the broadcast is handled on the main looper, the mail is written on a worker thread
        Intent chooser = null;
        // The loop polls up to 1200 times, 50 ms apart, about a minute in all. Each round idles
        // the main looper so the worker's result can post the chooser. The loop stops once an
        // intent is started.
        for (int i = 0; i < 1200 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(tabs.getApplication()).getNextStartedActivity();
            if (chooser == null) Thread.sleep(50);
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("app.feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("Android Feedback - 5551239999"));
        // the chooser offers the mail app
        assertEquals("com.example.mail", tabs.getPackageManager().queryIntentActivities(mail, 0).get(0).activityInfo.packageName);
    }

    @Test
    public void theMarketingMessageShowsOnceAndNotOnTheNextStart() {
        // The message text has a %d placeholder, and the shown text has the id put in its place.
        family.backend.marketingMessage("7", "Offer #%d: see https://shop.example");
        // a day has passed: landing loads the app settings again
        UserPreferences.getPreferences().edit().putLong("timeToLoadRemoteAppSetting", 0L).commit();
        app = family.openApp();
        app.settleUntil(() -> app.visibleTexts().contains("Offer #7: see https://shop.example"));
        assertTrue(app.visibleTexts().contains("Offer #7: see https://shop.example"));
        // The dialog is dismissed and the app closed. The shadow dialogs are then reset, so
        // getLatestDialog returns null unless the next start shows a dialog.
        ShadowDialog.getLatestDialog().dismiss();
        app.close();
        ShadowDialog.reset();
        // The static settings are cleared so the wait below sees them loaded again by the new
        // start.
        TabsActivity.currentSettings = null;
        app = family.openApp();
        app.settleUntil(() -> TabsActivity.currentSettings != null);
        // The new start has the same message id and shows no dialog, so a seen message is not
        // shown twice.
        assertEquals("7", TabsActivity.currentSettings.marketingMessageId);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aMarketingMessageWithAPercentSignShows() {
        // The text's percent sign must come through unchanged on screen.
        family.backend.marketingMessage("8", "Summer sale: 20% off all bands");
        UserPreferences.getPreferences().edit().putLong("timeToLoadRemoteAppSetting", 0L).commit();
        app = family.openApp();
        app.settleUntil(() -> app.visibleTexts().contains("Summer sale: 20% off all bands"));
        assertTrue(app.visibleTexts().contains("Summer sale: 20% off all bands"));
    }
}
