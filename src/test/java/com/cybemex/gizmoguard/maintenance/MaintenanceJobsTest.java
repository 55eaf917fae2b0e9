/*
 * Robolectric tests of the status server's maintenance notice and of the hidden maintenance and
 * debug screens. Each test sets backend state, opens the app, and clicks rows through row, which
 * first checks that the row is shown and laid out. commandSent scans the backend's recorded watch
 * commands by prefix, and lastMessage reads the latest dialog's message text. mailOffered idles
 * the main looper and sleeps between polls for up to 1200 rounds of 50 ms, about a minute. It
 * waits for the chooser that a log share starts once its download completes.
 */
package com.cybemex.gizmoguard.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.flow.main.AboutActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.io.File;
import java.util.Arrays;

/** The maintenance notice of the status server, and the debug screens' logging level. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceJobsTest {

    /**
     * Made anew for every test and stopped after it.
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

    @Test
    public void theNoticeShowsWhileTheServiceIsUnderMaintenance() {
        // The notice is set on the backend before the app is opened, so it is already in force at
        // start.
        family.backend.maintenance("Back at 6 pm");
        AppDriver app = family.openApp();

        // The app stays on its start, behind the notice.
        assertEquals(LandingActivity.class, app.top().getClass());
        // The latest dialog is the notice, and it must still be showing over the start screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(app.visibleTexts().contains("Back at 6 pm"));
    }

    @Test
    public void aLongPressOnMoreOpensTheMaintenanceScreenWhoseRowsReachTheWatch() throws Exception {
        AppDriver app = family.openApp();
        ((TabsActivity) app.top()).getNavigationBar().binding.inviteButton.performLongClick();
        // A long press on the invite button opens the maintenance screen; settling brings it to
        // the top.
        app.settle();
        assertTrue(app.top() instanceof MaintenanceActivity);
        assertTrue(app.visibleTexts().containsAll(Arrays.asList("Keep the app's log", "Send the app's logs",
                "Clear the app's logs", "Request the watch's logs", "Retrieve the watch's logs", "The watch's logging level",
                "Force sync", "Reboot the watch", "Pairing with IMEI", "Use the WebSocket channel", "Wipe the app's data")));

        // Force sync is checked by its command prefix in the backend's record of commands sent to
        // the watch.
        row(app, R.id.forceSync);
        app.settleUntil(() -> commandSent("device/contact.resyncdevice"));
        assertTrue(commandSent("device/contact.resyncdevice"));
        row(app, R.id.rebootDeviceLayout);
        // its answer shows for two seconds
        app.settleUntil(() -> "Device rebooted".equals(lastMessage()));
        assertTrue(commandSent("device.reboot"));
        assertEquals("Device rebooted", lastMessage());

        // the watch sends its logs, and the list of them shows
        row(app, R.id.requestLogsLayout);
        app.settleUntil(() -> commandSent("device/log.retrieve"));
        assertTrue(commandSent("device/log.retrieve"));
        // The log list is expected to show an entry named by today's date in year-month-day form,
        // in the default locale.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date());
        row(app, R.id.retrieveLogsLayout);
        app.settleUntil(() -> app.visibleTexts().contains(today));
        assertTrue(app.visibleTexts().contains(today));

        // a log's share downloads it and offers it by mail, attached through the file provider
        ShadowDialog.getLatestDialog().findViewById(R.id.shareIv).performClick();
        Intent chosen = null;
        // The same polling as mailOffered: up to 1200 rounds, idling the looper and sleeping 50 ms
        // until an activity start is recorded.
        for (int i = 0; i < 1200 && chosen == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            chosen = shadowOf(app.top()).getNextStartedActivity();
            if (chosen == null) Thread.sleep(50);
        }
        // The started intent is a chooser; the mail it wraps carries the log's Uri as its attached
        // stream.
        Intent logMail = chosen.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri attached = logMail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri's last segment names the downloaded file in the cache directory.
        File file = new File(app.top().getCacheDir(), attached.getLastPathSegment());
        String log = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The file is deleted before the assertion, so a failure leaves no copy behind.
        file.delete();
        assertTrue(log, log.contains("device.reboot"));
        // Closes the log list before the test returns to the maintenance rows.
        ShadowDialog.getLatestDialog().dismiss();

        // the app's logs, by mail to the support
        row(app, R.id.sendLogsLayout);
        // The send row starts its chooser within the click, so no polling is needed.
        Intent chooser = shadowOf(app.top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail goes first to the support address given by the app.
        assertEquals("logs@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void aLogSharedTwiceIsOfferedOnceEachTimeAfterItsDownload() throws Exception {
        AppDriver app = family.openApp();
        ((TabsActivity) app.top()).getNavigationBar().binding.inviteButton.performLongClick();
        app.settle();
        row(app, R.id.requestLogsLayout);
        app.settleUntil(() -> commandSent("device/log.retrieve"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date());
        row(app, R.id.retrieveLogsLayout);
        app.settleUntil(() -> app.visibleTexts().contains(today));
        // Kept so the first share is clicked on the list the first retrieval showed.
        View share = ShadowDialog.getLatestDialog().findViewById(R.id.shareIv);

        share.performClick();
        assertTrue(mailOffered(app) != null);
        row(app, R.id.retrieveLogsLayout);
        app.settleUntil(() -> app.visibleTexts().contains(today));
        // Retrieving again opens a new list, so its share view is looked up again.
        share = ShadowDialog.getLatestDialog().findViewById(R.id.shareIv);
        assertTrue(share.isShown());
        share.performClick();
        // nothing is offered before this download is done, and then it is offered once
        assertNull(shadowOf(app.top()).getNextStartedActivity());
        assertTrue(mailOffered(app) != null);
        // About a second of idling and sleeping, so a second start from the same share would be
        // caught.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(shadowOf(app.top()).getNextStartedActivity());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each start is seen once. The result
     * is null if nothing starts within 1200 rounds of 50 ms.
     */
    static Intent mailOffered(AppDriver app) throws InterruptedException {
        Intent chosen = null;
        for (int i = 0; i < 1200 && chosen == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            chosen = shadowOf(app.top()).getNextStartedActivity();
            if (chosen == null) Thread.sleep(50);
        }
        return chosen;
    }

    static void row(AppDriver app, int id) {
        View row = app.top().findViewById(id);
        // isShown needs the row and all its parents to be visible and attached, and a height above
        // zero means it has been laid out. A hidden or unmeasured row fails here instead of being
        // clicked unseen.
        assertTrue(row.isShown() && row.getHeight() > 0);
        row.performClick();
    }

    static String lastMessage() {
        Dialog shown = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one has no genericMessage view.
        android.widget.TextView message = shown == null ? null : shown.findViewById(unnamed.ResourceIds.genericMessage);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Matches by prefix, so a command sent with text after its name still counts.
     */
    boolean commandSent(String command) {
        for (String sent : family.backend.watchCommands(family.deviceId)) {
            if (sent.startsWith(command)) return true;
        }
        return false;
    }

    @Test
    public void theDebugScreenSetsTheWatchsLoggingLevel() {
        AppDriver app = family.openApp();
        // Like the drawer tests' setup, settles up to five times until the tabs are on top.
        for (int i = 0; i < 5 && !(app.top() instanceof TabsActivity); i++) app.settle();
        ((TabsActivity) app.top()).mNavAbout.performClick();
        app.settle();
        ((AboutActivity) app.top()).btnMore.performClick();
        app.settle();

        app.top().findViewById(R.id.loggingLevelLayout).performClick();
        app.settle();
        Dialog levels = ShadowDialog.getLatestDialog();
        // findViewById returns the first view with the id text, one of the level rows; its
        // grandparent is the RecyclerView that holds them.
        RecyclerView rows = (RecyclerView) levels.findViewById(R.id.text).getParent().getParent();
        rows.getChildAt(3).performClick(); // "Detailed"
        app.settle();

        // The choice must reach both the backend's watch settings and the app's own repository
        // copy of the device.
        assertEquals("3", family.backend.watchSettings(family.deviceId).get("logging_level").getAsString());
        assertEquals(3, GizmoApp.getRepository().findDeviceById(family.deviceId).getDeviceSettings().getDeviceLoggingLevel());
    }
}
