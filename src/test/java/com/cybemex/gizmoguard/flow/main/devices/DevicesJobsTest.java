package com.cybemex.gizmoguard.flow.main.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DeviceSettingsFragment;
import unnamed.KidDevicesFragment;
import unnamed.RingtoneFragment;
import unnamed.ThemeSettingsFragment;
import unnamed.WatchFaceFragment;

/**
 * The devices jobs, from the app's start against the backend stand-in: the parent's devices tab
 * (reached from the drawer), a watch's settings and what they send to the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesJobsTest {

    Family family;
    AppDriver app;
    KidDevicesFragment page;

    @Before
    public void setUp() throws Exception {
        family = Family.start();
        String watch = family.deviceId;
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
        app = family.openApp();
        // the landing's sync runs on worker threads: the tabs open once it is done
        for (int i = 0; i < 20 && !(app.top() instanceof TabsActivity); i++) app.settle();
        TabsActivity tabs = (TabsActivity) app.top();
        tabs.mNavManageDevices.performClick();
        app.settle();
        page = (KidDevicesFragment) tabs.pagerAdapter.getFragment(PageTab.Devices.getPageIndex());
    }

    /** The screen the devices tab shows now. */
    Fragment screen() {
        return page.getChildFragmentManager().findFragmentById(page.binding.deviceList.getId());
    }

    DeviceSettingsFragment openWatch() {
        RecyclerView list = page.devicesFragment.views.devicesList;
        list.getChildAt(0).findViewById(R.id.deviceStatusView).performClick();
        app.settle();
        return (DeviceSettingsFragment) screen();
    }

    @Test
    public void seeTheDevicesOpenOneAndChangeItsSettings() {
        openDevices();
        assertTrue(app.visibleTexts().contains("Kim's GP3"));
        DeviceSettingsFragment settings = openWatch();

        SeekBar volume = settings.volumeBinding.sbRingtoneVolume;
        SeekBar.OnSeekBarChangeListener drag = shadowOf(volume).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(volume);
        volume.setProgress(4);
        drag.onStopTrackingTouch(volume);
        app.settle();

        settings.binding.progressSlider.setProgress(2);
        app.settle();

        settings.binding.sliderIcon.performClick();
        app.settle();
        RingtoneFragment ringtones = (RingtoneFragment) screen();
        ringtones.binding.list.getChildAt(1).findViewById(R.id.rlRingtoneLine).performClick();
        ringtones.binding.button.performClick();
        app.settle();
        page.navigateBack();

        settings.binding.settingsRowEleven.performClick();
        app.settle();
        ThemeSettingsFragment themes = (ThemeSettingsFragment) screen();
        themes.binding.list.getChildAt(1).performClick();
        themes.binding.button.performClick();
        app.settle();
        page.navigateBack();

        settings.binding.backIcon.performClick();
        app.settle();
        WatchFaceFragment faces = (WatchFaceFragment) screen();
        GridView grid = faces.watchFaceGrid;
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        faces.saveButton.performClick();
        app.settle();
        page.navigateBack();
        app.settle();

        JsonObject stored = family.backend.watchSettings(family.deviceId);
        assertEquals(4, stored.get("volume").getAsInt());
        assertEquals(2, stored.get("readout_speed").getAsInt());
        assertEquals("r2", stored.get("ringtone_sound_type").getAsString());
        assertEquals("t2", stored.get("theme").getAsString());
        assertEquals("w2", stored.get("watch_face").getAsString());

        // shown again when the watch is opened anew from the list
        page.navigateBack();
        app.settle();
        settings = openWatch();
        List<String> shown = app.visibleTexts();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Ringtone volume: 4", "Chime", "Ocean | Fish")));
        assertEquals(2, settings.binding.progressSlider.getProgress());
    }
}
