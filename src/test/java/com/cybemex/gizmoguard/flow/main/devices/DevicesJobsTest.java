/*
 * Runs the devices and kids tabs end to end on Robolectric against the Family backend, with two
 * ringtones, two themes and two watch faces offered for the family's watch before each test, each
 * face tied to one of the themes. Most tests call openDevices, which opens the app, waits for
 * TabsActivity, switches to the devices tab and keeps its KidDevicesFragment in page; screen()
 * then reads whichever fragment fills the tab's device container, and openWatch, back and
 * reopenWatch move between the list, a watch's settings and a newly opened app. Tests act through
 * views, listeners and dialogs, then compare the backend's stored watch settings, command list and
 * named lists with what the screens show. The alert tests use the kids tab instead and reach
 * nested fragments by type through find.
 */
package com.cybemex.gizmoguard.flow.main.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.firebase.PushListenerService;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.DownloadAskGizmoFile;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.DownloadInformationAskGizmoActivity;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.TurnOnAskGizmoActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationFragment;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.firebase.messaging.RemoteMessage;
import com.norveno.shared.widget.ActuableItemLayout;
import com.norveno.shared.widget.DialogHeaderTitleBar;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AlertTimeFragment;
import unnamed.AlertsAdapter;
import unnamed.CreateAlertFragment;
import unnamed.DeviceSettingsFragment;
import unnamed.KidDevicesFragment;
import unnamed.KidLocationAlertsFragment;
import unnamed.LocationAlertFragment;
import unnamed.QuietTimeFragment;
import unnamed.ResourceIds;
import unnamed.RingtoneFragment;
import unnamed.ThemeSettingsFragment;
import unnamed.TimeRangeFragment;
import unnamed.WatchFaceFragment;

/**
 * The devices jobs, from the app's start against the backend stand-in: the parent's devices tab
 * (reached from the drawer), a watch's settings and what they send to the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesJobsTest {

    Family family;
    AppDriver app;
    /**
     * Set by openDevices; screen, openWatch and the list assertions all read it, so openDevices
     * must run first.
     */
    KidDevicesFragment page;

    @Before
    public void setUp() throws Exception {
        family = Family.start();
        String watch = family.deviceId;
        // The fourth argument is the name the screens show; for each watch face the last argument
        // names one of the theme ids added here, and it is null for ringtones and themes.
        family.backend.offerMedia(watch, "ringtones", "r1", "Bell", null);
        family.backend.offerMedia(watch, "ringtones", "r2", "Chime", null);
        family.backend.offerMedia(watch, "themes", "t1", "Space", null);
        family.backend.offerMedia(watch, "themes", "t2", "Ocean", null);
        family.backend.offerMedia(watch, "watch_faces", "w1", "Rocket", "t1");
        family.backend.offerMedia(watch, "watch_faces", "w2", "Fish", "t2");
    }

    @After
    public void tearDown() {
        family.stop();
    }

    /** The app from its start to the devices tab, by the drawer's row. */
    void openDevices() {
        // A new app each call, so reopenWatch can reuse this after closing the previous one.
        app = family.openApp();
        // the landing's sync runs on worker threads: the tabs open once it is done
        for (int i = 0; i < 20 && !(app.top() instanceof TabsActivity); i++) app.settle();
        // The cast fails if the tabs did not come up within twenty settles.
        TabsActivity tabs = (TabsActivity) app.top();
        tabs.mNavManageDevices.performClick();
        app.settle();
        // Taken from the pager adapter by the Devices tab's page index; every later helper depends
        // on it.
        page = (KidDevicesFragment) tabs.pagerAdapter.getFragment(PageTab.Devices.getPageIndex());
    }

    /** The screen the devices tab shows now. */
    Fragment screen() {
        // The devices tab shows its screens as child fragments in the container with the list's
        // id, so the fragment there is the current screen and assertEquals(settings, screen())
        // checks the navigation.
        return page.getChildFragmentManager().findFragmentById(page.binding.deviceList.getId());
    }

    /** The back key. */
    void back() {
        // Both the press and the release are dispatched, as a real key would send them, then the
        // test settles so the pop finishes.
        app.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        app.settle();
    }

    DeviceSettingsFragment openWatch() {
        // The first row's status view opens the settings of the watch in that row.
        RecyclerView list = page.devicesFragment.views.devicesList;
        list.getChildAt(0).findViewById(R.id.deviceStatusView).performClick();
        app.settle();
        return (DeviceSettingsFragment) screen();
    }

    /** The app closed and opened anew, on the watch's settings. */
    DeviceSettingsFragment reopenWatch() {
        // Closed first so openDevices starts a new app, which loads the watch's settings from the
        // backend again.
        app.close();
        openDevices();
        return openWatch();
    }

    @Test
    public void theVolumeBarShowsTheWatchsVolumeAfterReopening() {
        openDevices();
        DeviceSettingsFragment settings = openWatch();
        // Two levels in turn, each stored and each shown after reopening, so the second value
        // cannot pass as a leftover of the first.
        for (int level : new int[] {3, 7}) {
            SeekBar volume = settings.volumeBinding.sbRingtoneVolume;
            SeekBar.OnSeekBarChangeListener drag = shadowOf(volume).getOnSeekBarChangeListener();
            // Start and stop tracking are called around setProgress as a drag would call them,
            // since setProgress alone reports no touch.
            drag.onStartTrackingTouch(volume);
            volume.setProgress(level);
            drag.onStopTrackingTouch(volume);
            app.settle();
            assertEquals(level, family.backend.watchSettings(family.deviceId).get("volume").getAsInt());
            settings = reopenWatch();
            // The bar's range is 0 to 10, and its position comes from what the backend stored.
            assertEquals(10, settings.volumeBinding.sbRingtoneVolume.getMax());
            assertEquals(level, settings.volumeBinding.sbRingtoneVolume.getProgress());
        }
    }

    @Test
    public void theWatchFacesOpenWhenTheWatchsThemeIsNoLongerOffered() {
        // the watch wears a theme it no longer offers
        family.backend.watchSetting(family.deviceId, "theme", new com.google.gson.JsonPrimitive("t9"));
        openDevices();
        DeviceSettingsFragment settings = openWatch();
        // On the settings screen this icon opens the watch face screen rather than going back.
        settings.binding.backIcon.performClick();
        app.settle();
        WatchFaceFragment faces = (WatchFaceFragment) screen();
        assertTrue(faces.isVisible());
        // The offered themes are listed even though the watch's own theme is not among them.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(Arrays.asList("Space", "Ocean")));
    }

    @Test
    public void theWatchsNewsThatItInstallsAFirmwareDoesNotCrashTheApp() throws Exception {
        openDevices();
        // A firmware_installing message with group_type firmware, status_code "0" and the current
        // time in epoch seconds.
        String news = "{\"type\":\"firmware_installing\",\"group_type\":\"firmware\",\"device_id\":\"" + family.deviceId
                + "\",\"time\":" + System.currentTimeMillis() / 1000L + ",\"data\":{\"status_code\":\"0\"}}";
        RemoteMessage push = new RemoteMessage.Builder("gizmo@fcm.googleapis.com").setData(Collections.singletonMap("message", news)).build();
        PushListenerService fcm = Robolectric.setupService(PushListenerService.class);
        // A one-element array lets the lambda keep the uncaught exception; a throw on the worker
        // thread would not fail the test otherwise.
        Throwable[] crash = new Throwable[1];
        Thread worker = new Thread(() -> fcm.onMessageReceived(push)); // FCM delivers on a worker thread
        worker.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        worker.start();
        worker.join();
        app.settle();
        // String.valueOf turns the throwable into the failure message, or "null" when nothing was
        // thrown.
        assertNull(String.valueOf(crash[0]), crash[0]);
    }

    @Test
    public void seeTheDevicesOpenOneAndChangeItsSettings() {
        openDevices();
        // The list labels the watch with its kid's name and model.
        assertTrue(app.visibleTexts().contains("Kim's GP3"));
        DeviceSettingsFragment settings = openWatch();

        SeekBar volume = settings.volumeBinding.sbRingtoneVolume;
        SeekBar.OnSeekBarChangeListener drag = shadowOf(volume).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(volume);
        volume.setProgress(4);
        drag.onStopTrackingTouch(volume);
        app.settle();

        // The slider's position is what the backend stores as readout_speed: 2 here, 2 below.
        settings.binding.progressSlider.setProgress(2);
        app.settle();

        // The slider icon opens the ringtone list in the tab's container.
        settings.binding.sliderIcon.performClick();
        app.settle();
        RingtoneFragment ringtones = (RingtoneFragment) screen();
        // Row 1 is the second ringtone offered, r2 ("Chime"); the button then saves the choice.
        ringtones.binding.list.getChildAt(1).findViewById(R.id.rlRingtoneLine).performClick();
        ringtones.binding.button.performClick();
        app.settle();
        // Back returns to the very same settings fragment, which the equality with screen()
        // checks.
        back();
        assertEquals(settings, screen());

        // This row opens the themes; item 1 is the second theme, t2 ("Ocean").
        settings.binding.settingsRowEleven.performClick();
        app.settle();
        ThemeSettingsFragment themes = (ThemeSettingsFragment) screen();
        themes.binding.list.getChildAt(1).performClick();
        themes.binding.button.performClick();
        app.settle();
        // the header's arrow, as the back key
        themes.getView().findViewById(ResourceIds.back).performClick();
        app.settle();
        assertEquals(settings, screen());

        settings.binding.backIcon.performClick();
        app.settle();
        WatchFaceFragment faces = (WatchFaceFragment) screen();
        GridView grid = faces.watchFaceGrid;
        // performItemClick calls the grid's item listener with the view, position and id; with
        // theme t2 chosen above, position 0 is the face the backend stores as w2 below.
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        faces.saveButton.performClick();
        app.settle();
        back();
        assertEquals(settings, screen());
        List<String> shown = app.visibleTexts();
        // "Ocean | Fish" joins the chosen theme's name and the chosen face's name.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Ringtone volume: 4", "Chime", "Ocean | Fish")));

        // Each choice is stored under its own key in the watch's settings.
        JsonObject stored = family.backend.watchSettings(family.deviceId);
        assertEquals(4, stored.get("volume").getAsInt());
        assertEquals(2, stored.get("readout_speed").getAsInt());
        assertEquals("r2", stored.get("ringtone_sound_type").getAsString());
        assertEquals("t2", stored.get("theme").getAsString());
        assertEquals("w2", stored.get("watch_face").getAsString());

        // shown again when the watch is opened anew from the list
        back();
        // Opened again from the list, the settings show the same saved values and slider position.
        settings = openWatch();
        shown = app.visibleTexts();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Ringtone volume: 4", "Chime", "Ocean | Fish")));
        assertEquals(2, settings.binding.progressSlider.getProgress());
    }

    @Test
    public void closingTheSchoolModeBoxLeavesTheSwitchOffAndGotItTurnsItOn() {
        openDevices();
        DeviceSettingsFragment settings = openWatch();
        ToggleButton school = settings.quietTimeBinding.swQuietTimeMode;
        assertTrue(school.isShown());
        // The command list is copied before the click, so the equality below shows nothing was
        // sent while the box was open.
        List<String> sent = family.backend.watchCommands(family.deviceId);
        school.performClick();
        app.settle();
        // the box explains school mode; its close button puts the switch back, and nothing is sent
        ((DialogHeaderTitleBar) ShadowDialog.getLatestDialog().findViewById(ResourceIds.headerBar)).closeButton.performClick();
        app.settle();
        // Closing the box through its header puts the switch back off.
        assertFalse(school.isChecked());
        assertEquals(sent, family.backend.watchCommands(family.deviceId));

        school.performClick();
        app.settle();
        // The box's OK turns school mode on; the test waits until the backend stores quiet_mode as
        // true.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settleUntil(() -> family.backend.watchSettings(family.deviceId).get("quiet_mode").getAsBoolean());
        assertTrue(school.isChecked());
        assertTrue(family.backend.watchSettings(family.deviceId).get("quiet_mode").getAsBoolean());
    }

    @Test
    public void addEditAndDeleteAQuietTime() {
        openDevices();
        DeviceSettingsFragment settings = openWatch();
        settings.quietTimeBinding.btQuietTimeAdd.performClick();
        app.settle();
        QuietTimeFragment quiet = (QuietTimeFragment) screen();
        // 21:00 to 20:30 ends before it starts and is refused.
        quiet.fromPicker.setHour(21);
        quiet.fromPicker.setMinute(0);
        quiet.toPicker.setHour(20);
        quiet.toPicker.setMinute(30);
        quiet.binding.saveButton.performClick();
        app.settle();
        // a range that ends before it starts is refused: nothing is sent, the screen stays
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Quiet time endtime before starttime"));
        assertEquals(0, quietTimes().size());

        // Only the hour changes, so the range becomes 21:00 to 22:30 with the minutes kept from
        // before.
        quiet.toPicker.setHour(22);
        quiet.binding.saveButton.performClick();
        app.settle();
        // Stored as 24-hour "HH:mm-HH:mm" text, while the list shows the 12-hour form
        // "9:00PM-10:30PM".
        assertEquals("21:00-22:30", quietTime(0));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("9:00PM-10:30PM"));

        // edit: the row opens the same screen with the stored times
        settings.quietTimeBinding.rvQuietTimeList.getChildAt(0).findViewById(R.id.quiet_time_tv).performClick();
        app.settle();
        quiet = (QuietTimeFragment) screen();
        // The edit screen starts from the stored start hour, 21.
        assertEquals(21, quiet.fromPicker.getHour());
        // Hour 23 with the kept minutes gives 21:00-23:30; the count staying at 1 shows the save
        // replaced the entry instead of adding one.
        quiet.toPicker.setHour(23);
        quiet.binding.saveButton.performClick();
        app.settle();
        assertEquals("21:00-23:30", quietTime(0));
        assertEquals(1, quietTimes().size());

        // delete: the remove icon turns on edit mode, the row's actuator deletes it
        settings.quietTimeBinding.ivQuietTimeRemove.performClick();
        ((ActuableItemLayout) settings.quietTimeBinding.rvQuietTimeList.getChildAt(0)).itemLayer.performClick();
        app.settle();
        assertEquals(0, quietTimes().size());
        // The list row goes away together with the stored entry.
        assertEquals(0, settings.quietTimeBinding.rvQuietTimeList.getChildCount());
    }

    @Test
    public void turnOffAndDeleteTheWatchBehindTheirConfirmations() {
        // A second watch for the same kid, so one row is left after the first watch is deleted.
        family.backend.addWatch(Family.USER, family.kidId, "5551230002", "QTAX53");
        openDevices();
        DeviceSettingsFragment settings = openWatch();
        // The first footer button is turn off; its dialog is checked without settling, so it is up
        // once the click returns.
        settings.binding.footerButtonOne.performClick();
        assertTrue(app.visibleTexts().contains("Turn off OK"));
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settle();
        assertTrue(family.backend.watchCommands(family.deviceId).contains("device.poweroff"));
        // The button is disabled right after the command is sent.
        assertFalse(settings.binding.footerButtonOne.isEnabled());
        // the watch reports itself off: a forced sync brings that to its screen
        settings.binding.actionButton.performClick();
        // This dialog's OK starts the forced sync; the test waits until the status reads "Off".
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settleUntil(() -> app.visibleTexts().contains("Off"));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(Arrays.asList("Off", "Turn off disabled")));
        // Once the watch is off, the turn-off button is hidden.
        assertFalse(settings.binding.footerButtonOne.isShown());

        // The second footer button deletes the watch after its confirmation.
        settings.binding.footerButtonTwo.performClick();
        app.settle();
        assertTrue(app.visibleTexts().contains("Device management delete device."));
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settle();
        assertFalse(family.backend.hasWatch(family.deviceId));
        // The delete removes the watch from the local repository as well as from the backend.
        assertNull(GizmoApp.getRepository().getDeviceData(family.deviceId));
        // the delete closes the watch's settings: the list shows the other watch
        assertEquals(page.devicesFragment, screen());
        assertEquals(1, page.devicesFragment.views.devicesList.getChildCount());
        // Exactly one row still carries the label, the other watch of the same kid.
        assertEquals(1, java.util.Collections.frequency(app.visibleTexts(), "Kim's GP3"));
    }

    @Test
    public void requestTheAskGizmoData() {
        openDevices();
        DeviceSettingsFragment settings = openWatch();
        // This row opens the request screen for the watch whose settings are shown.
        settings.binding.settingsRowEight.performClick();
        app.settle();
        DownloadInformationAskGizmoActivity request = (DownloadInformationAskGizmoActivity) app.top();
        // the request names the watch whose settings opened the screen
        request.findViewById(R.id.submit).performClick();
        app.settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Request sent"));
        // The backend records one request, holding this watch's id.
        assertEquals(Arrays.asList(family.deviceId), family.backend.aiLogRequests(Family.USER));
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        // The OK of the confirmation closes the request screen.
        assertTrue(request.isFinishing());
    }

    /** The watch's store offers Ask Gizmo (asking the parent first): its settings fetch it. */
    DeviceSettingsFragment openWatchWithAskGizmo(byte[] recorded) {
        // recorded is null when the watch has no recorded data; otherwise the backend serves these
        // bytes as the download.
        family.backend.offerApp(family.deviceId, "ask-gizmo", "Ask Gizmo", true, recorded);
        openDevices();
        DeviceSettingsFragment settings = openWatch();
        // askGizmoApp is filled after the settings open, so callers get the fragment only once it
        // is set.
        app.settleUntil(() -> settings.askGizmoApp != null);
        return settings;
    }

    @Test
    public void turnAskGizmoOnThroughItsConsent() {
        DeviceSettingsFragment settings = openWatchWithAskGizmo(null);
        assertFalse(settings.binding.toggleOne.isChecked());
        // a cancelled consent leaves it off
        settings.binding.toggleOne.performClick();
        app.settle();
        // Cancel leaves the consent screen; the test waits for the tabs and for the switch to be
        // off again.
        app.top().findViewById(R.id.turnOnAskGizmoCancel).performClick();
        app.settleUntil(() -> app.top() instanceof TabsActivity && !settings.binding.toggleOne.isChecked());
        assertFalse(settings.binding.toggleOne.isChecked());
        settings.binding.toggleOne.performClick();
        app.settle();
        // The second tap opens the consent screen as its own activity.
        TurnOnAskGizmoActivity consent = (TurnOnAskGizmoActivity) app.top();
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().toString().contains("Turn on Ask Gizmo?"));
        consent.findViewById(R.id.turnOnAskGizmoButton).performClick();
        app.settleUntil(() -> !(app.top() instanceof TurnOnAskGizmoActivity));
        // The first entry of the watch's app list has to be both enabled and marked with consent.
        JsonObject stored = family.backend.watchList(family.deviceId, "apps").get(0);
        assertTrue(stored.toString(), stored.get("enabled").getAsBoolean() && stored.get("consent_given").getAsBoolean());
        assertTrue(app.top() instanceof TabsActivity);
        assertTrue(settings.binding.toggleOne.isChecked());

        // off sends off, with no consent asked again; reopened, the switch shows what the watch holds
        app.settleUntil(() -> settings.askGizmoApp.muted);
        settings.binding.toggleOne.performClick();
        app.settle();
        assertTrue(app.top() instanceof TabsActivity);
        assertFalse(family.backend.watchList(family.deviceId, "apps").get(0).get("enabled").getAsBoolean());
        // Reopening loads the switch from the backend, which now holds the app disabled.
        DeviceSettingsFragment reopened = reopenWatch();
        app.settleUntil(() -> reopened.askGizmoApp != null);
        assertFalse(reopened.binding.toggleOne.isChecked());
        // Turned on again from a new screen; the backend holds it enabled right after one settle.
        reopened.binding.toggleOne.performClick();
        app.settle();
        assertTrue(family.backend.watchList(family.deviceId, "apps").get(0).get("enabled").getAsBoolean());
        DeviceSettingsFragment again = reopenWatch();
        app.settleUntil(() -> again.askGizmoApp != null);
        assertTrue(again.binding.toggleOne.isChecked());
    }

    @Test
    public void downloadTheAskGizmoData() throws Exception {
        // The archive written below must match these bytes exactly.
        byte[] recorded = {0x50, 0x4b, 0x05, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        DeviceSettingsFragment settings = openWatchWithAskGizmo(recorded);
        assertTrue(settings.binding.secondaryButton.isShown());
        settings.binding.secondaryButton.performClick();
        app.settle();
        DownloadAskGizmoFile download = (DownloadAskGizmoFile) app.top();
        // The download button stays disabled until the screen has what it needs from the backend.
        app.settleUntil(() -> download.downloadButton.isEnabled());
        download.downloadButton.performClick();
        // The share sheet is started for a result, so the test waits for that start before reading
        // the file.
        app.settleUntil(() -> shadowOf(download).peekNextStartedActivityForResult() != null);
        // The archive goes to the screen's cache directory under a fixed name.
        File archive = new File(download.getCacheDir(), "ask-gizmo-interaction-data.zip");
        assertArrayEquals(recorded, Files.readAllBytes(archive.toPath()));
        // the share sheet offers the archive; when it closes, so does the download screen
        Intent share = shadowOf(download).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Handing RESULT_OK back as the chooser's result makes the download screen finish.
        shadowOf(download).receiveResult(share, Activity.RESULT_OK, null);
        assertTrue(download.isFinishing());
    }

    @Test
    public void theDownloadWaitsUntilTheWatchHasRecordedData() {
        DeviceSettingsFragment settings = openWatchWithAskGizmo(null);
        settings.binding.secondaryButton.performClick();
        app.settle();
        DownloadAskGizmoFile download = (DownloadAskGizmoFile) app.top();
        // With no recorded data the screen shows its explanatory text and keeps the button
        // disabled.
        app.settleUntil(() -> download.findViewById(R.id.downloadAskGizmoText).getVisibility() == android.view.View.VISIBLE);
        assertFalse(download.downloadButton.isEnabled());
    }

    @Test
    public void findTheWatchWhereTheBackendLastLocatedIt() {
        // The place is seeded before the app opens, so the find screen reads it from the synced
        // data.
        family.backend.watchLocated(family.deviceId, 40.7128, -74.006);
        openDevices();
        // The first row's find layout opens the find screen in the same container.
        page.devicesFragment.views.devicesList.getChildAt(0).findViewById(R.id.findDeviceLayout).performClick();
        app.settle();
        FindDeviceFragment find = (FindDeviceFragment) screen();
        // the map view is a stand-in: the screen's model holds the kid and the place its marker shows
        Pair<KidProfileEntity, LocationEntity> shown = find.viewModel.getDeviceLocation().getValue();
        assertEquals(family.kidId, shown.first.getId());
        assertEquals(40.7128, shown.second.getLocation().latitude(), 1e-6);
        assertEquals(-74.006, shown.second.getLocation().longitude(), 1e-6);

        // before a search the screen offers only the search
        assertTrue(app.visibleTexts().contains("Find Gizmo"));
        assertFalse(app.visibleTexts().contains("Try again"));
        // The find button sends device.findme and switches the screen to its found and try-again
        // state.
        find.getView().findViewById(R.id.find_gizmo).performClick();
        app.settle();
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(Arrays.asList("Found device", "Try again")));
        assertTrue(family.backend.watchCommands(family.deviceId).toString(), family.backend.watchCommands(family.deviceId).contains("device.findme"));

        // "found" closes the screen to the one it was opened from
        View found = find.getView().findViewById(R.id.found_device);
        assertTrue(found.isShown());
        found.performClick();
        app.settle();
        // "Found" returns to the device list the screen was opened from.
        assertEquals(page.devicesFragment, screen());
    }

    @Test
    public void createATimeAndALocationAlertListThemDeleteOneAndSetTheTrackingSchedule() {
        // A saved place for the account; it becomes the first entry of the known places list.
        family.backend.savePlace(Family.USER, "School", "1 School Road", 40.7128, -74.006);
        app = family.openApp();
        for (int i = 0; i < 20 && !(app.top() instanceof TabsActivity); i++) app.settle();
        TabsActivity tabs = (TabsActivity) app.top();
        // The kids tab is reached by tapping its id; its fragment then comes from the pager by the
        // Kids page index.
        app.tap(R.id.kids);
        app.settle();
        NavigationFragment kids = (NavigationFragment) tabs.pagerAdapter.getFragment(PageTab.Kids.getPageIndex());

        // location alert: the card's add, the chooser's location row, a saved place, its name, days and hours
        CreateAlertFragment chooser = addAlert(kids);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(Arrays.asList("Alerts add location alert", "Alerts add time alert")));
        chooser.binding.addLocationAlertLayout.performClick();
        app.settle();
        // The alert screens are nested inside the kids tab, so they are found by type through
        // find.
        LocationAlertFragment geofence = find(kids, LocationAlertFragment.class);
        geofence.binding.knownPlaces.getChildAt(0).performClick();
        // The save button moves through the steps: after the place it asks for the name, after the
        // name for hours and days, and the third press stores the alert.
        geofence.binding.saveButton.performClick();
        geofence.binding.nameInput.setText("At school");
        geofence.binding.saveButton.performClick();
        app.settle();
        geofence.includedBinding.startTimePicker.setHour(8);
        geofence.includedBinding.startTimePicker.setMinute(0);
        geofence.includedBinding.endTimePicker.setHour(15);
        geofence.includedBinding.endTimePicker.setMinute(0);
        // Only unchecked days are clicked, so every day ends up checked whatever the defaults
        // were.
        for (ToggleButton day : geofence.dayButtons) if (!day.isChecked()) day.performClick();
        geofence.binding.saveButton.performClick();
        app.settle();
        JsonObject fence = watchList("geofences").get(0).getAsJsonObject();
        assertEquals("At school", fence.get("name").getAsString());
        // The stored start and end times are joined to compare as one range.
        assertEquals("08:00-15:00", fence.get("start_time").getAsString() + "-" + fence.get("end_time").getAsString());
        assertEquals(40.7128, fence.get("gps_latitude").getAsDouble(), 1e-6);

        // time alert: back on the chooser, the time row
        find(kids, CreateAlertFragment.class).binding.timeBasedAlertLayout.performClick();
        app.settle();
        // Once the location alert is saved, the chooser is back and its time row opens this
        // screen.
        AlertTimeFragment time = find(kids, AlertTimeFragment.class);
        time.binding.timePicker.setHour(7);
        time.binding.timePicker.setMinute(30);
        time.binding.save.performClick();
        app.settle();
        // A single time is stored in scheduled_locates as "HH:mm".
        assertEquals("07:30", watchList("scheduled_locates").get(0).getAsJsonObject().get("time").getAsString());

        // the saved alert closes to the chooser, and back from it to the card
        assertTrue(find(kids, CreateAlertFragment.class).isVisible());
        back();

        // the card lists both
        KidLocationAlertsFragment card = find(kids, KidLocationAlertsFragment.class);
        assertTrue(card.isVisible());
        // Two items, with the location alert at index 1, so the time alert is listed first.
        assertEquals(2, card.adapter.items.size());
        assertEquals(AlertsAdapter.AlertItem.AlertType.LOCATION, card.adapter.items.get(1).type);
        assertEquals("At school", card.adapter.items.get(1).title);

        // delete one: the card's header opens it, its trash turns on edit mode, the row's actuator deletes the location alert
        card.section.headerBar.performClick();
        // Frames run so the opened header finishes laying out before the trash is used.
        draw();
        card.trashActuator.performClick();
        draw();
        ((ActuableItemLayout) card.binding.list.getChildAt(1)).itemLayer.performClick();
        // The delete runs in the background; the test waits until the adapter holds one item.
        app.settleUntil(() -> card.adapter.items.size() == 1);
        draw();
        // Only the geofence is removed; the scheduled locate stays.
        assertEquals(0, watchList("geofences").size());
        assertEquals(1, watchList("scheduled_locates").size());
        assertEquals(1, card.binding.list.getChildCount());
        assertEquals(AlertsAdapter.AlertItem.AlertType.TIME, card.adapter.items.get(0).type);

        // tracking schedule: a time range, then how often it locates
        time = saveRange(kids, 9, 12);
        // After the range is saved, the frequency screen follows; its button accepts the
        // preselected step.
        find(kids, TimeRangeFragment.class).binding.button.performClick();
        app.settle();
        JsonObject range = watchList("tracking_locates").get(0).getAsJsonObject();
        assertEquals("09:00-12:00", range.get("start_time").getAsString() + "-" + range.get("end_time").getAsString());
        // With no frequency chosen, the stored step is 30.
        assertEquals(30, range.get("step").getAsInt());
        assertTrue(find(kids, KidLocationAlertsFragment.class).isVisible());

        // a second range over the first is refused; moved past it, it still starts at 30 minutes
        time = saveRange(kids, 10, 11);
        // 10:00-11:00 lies inside 9:00-12:00, so a dialog refuses it; OK closes the dialog and
        // leaves the time screen open.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        // Moved to 13:00-15:00, past the first range; the minutes stay at 0 from saveRange.
        time.pickerBinding.startTimePicker.setHour(13);
        time.pickerBinding.endTimePicker.setHour(15);
        time.binding.save.performClick();
        app.settle();
        find(kids, TimeRangeFragment.class).binding.button.performClick();
        app.settle();
        // The second range also gets the preselected step of 30.
        assertEquals(30, watchList("tracking_locates").get(1).getAsJsonObject().get("step").getAsInt());
    }

    @Test
    public void aLocationAlertsPlaceDetailsShowTheNameAndSave() {
        family.backend.savePlace(Family.USER, "School", "1 School Road", 40.7128, -74.006);
        app = family.openApp();
        for (int i = 0; i < 20 && !(app.top() instanceof TabsActivity); i++) app.settle();
        TabsActivity tabs = (TabsActivity) app.top();
        app.tap(R.id.kids);
        app.settle();
        NavigationFragment kids = (NavigationFragment) tabs.pagerAdapter.getFragment(PageTab.Kids.getPageIndex());
        addAlert(kids).binding.addLocationAlertLayout.performClick();
        app.settle();
        LocationAlertFragment geofence = find(kids, LocationAlertFragment.class);
        geofence.binding.knownPlaces.getChildAt(0).performClick();
        geofence.binding.saveButton.performClick();
        app.settle();
        // the place details: the name to type, and the button that saves the alert
        assertTrue(geofence.binding.nameLayout.isShown());
        // In the place details the save button reads "Save" and stores the alert.
        assertEquals("Save", geofence.binding.saveButton.getText().toString());
    }

    /** Time passes and the screen draws its frames (Robolectric draws none). */
    void draw() {
        // Three rounds of 300 ms on the main looper, each followed by drawing the window's decor
        // view into a 480 by 800 bitmap, so work that waits on time or on a draw gets done.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            app.top().getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        }
    }

    /** The card's add, the chooser's time row, a time range from one whole hour to another, and save. */
    AlertTimeFragment saveRange(NavigationFragment kids, int startHour, int endHour) {
        // The time row opens the time screen; checking the range radio switches it from a single
        // time to a start and end.
        addAlert(kids).binding.timeBasedAlertLayout.performClick();
        app.settle();
        AlertTimeFragment time = find(kids, AlertTimeFragment.class);
        time.binding.radioGroup.check(R.id.time_range_radio);
        time.pickerBinding.startTimePicker.setHour(startHour);
        time.pickerBinding.startTimePicker.setMinute(0);
        time.pickerBinding.endTimePicker.setHour(endHour);
        time.pickerBinding.endTimePicker.setMinute(0);
        time.binding.save.performClick();
        app.settle();
        return time;
    }

    CreateAlertFragment addAlert(NavigationFragment kids) {
        // The card's action button opens the chooser between location and time alerts.
        find(kids, KidLocationAlertsFragment.class).binding.actionButton.performClick();
        app.settle();
        return find(kids, CreateAlertFragment.class);
    }

    /**
     * Depth-first: each child of parent is checked, then searched in turn, and the first match in
     * fragment-manager order is returned; null when none matches, which makes a caller's field
     * access fail.
     */
    static <T> T find(Fragment parent, Class<T> type) {
        for (Fragment x : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(x)) return type.cast(x);
            T inner = find(x, type);
            if (inner != null) return inner;
        }
        return null;
    }

    JsonArray watchList(String name) {
        // Gson returns null when the settings have no array under this name.
        return family.backend.watchSettings(family.deviceId).getAsJsonArray(name);
    }

    JsonArray quietTimes() {
        return family.backend.watchSettings(family.deviceId).getAsJsonArray("quiet_times");
    }

    String quietTime(int i) {
        JsonObject q = quietTimes().get(i).getAsJsonObject();
        // Start and end as the backend stores them, joined with a dash, for example "21:00-22:30".
        return q.get("start_time").getAsString() + "-" + q.get("end_time").getAsString();
    }
}
