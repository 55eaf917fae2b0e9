/*
 * Drives the media backup gallery under Robolectric. setUp backs up three items for the family's
 * watch in family.backend: two JPEGs of a blank 640x720 bitmap dated three and two days back, and
 * an MP4 built from MessagesJobsTest.StillFrames dated one day back, keeping each returned media
 * id. The tests open the gallery tab, answer the intro dialog and lay RecyclerViews out by hand
 * with layOut. They reach a grid cell by media id through cell, then check the screen texts and
 * the backend's stored media or watch settings.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.message.MessagesJobsTest;
import com.cybemex.gizmopal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonPrimitive;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;

import java.io.ByteArrayOutputStream;
import java.nio.channels.Channels;
import java.time.Duration;
import java.util.Collections;

import unnamed.ContainerFragment;
import unnamed.DeviceSettingsFragment;
import unnamed.KidDevicesFragment;
import unnamed.MediaGalleryItem;
import unnamed.ResourceIds;

/**
 * The media backup job, from the app's start against the backend stand-in: Kim's watch has backed
 * up two pictures and a 3 s video, which the gallery tab lists, the carousel shows and the selection
 * deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaBackupJobsTest {

    Family family;
    /**
     * The ids backUpMedia returned; cell finds grid cells by them, and the delete test compares
     * the backend's list against them.
     */
    long picture1, picture2, video;

    @Before
    public void setUp() throws Exception {
        family = Family.start();
        // Times here are epoch seconds, so one day is 86400.
        long day = 24 * 3600;
        long now = System.currentTimeMillis() / 1000L;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Both pictures get the same encoded bytes; only their dates differ.
        Bitmap.createBitmap(640, 720, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        picture1 = family.backend.backUpMedia(family.deviceId, "picture", now - 3 * day, jpeg.toByteArray());
        picture2 = family.backend.backUpMedia(family.deviceId, "picture", now - 2 * day, jpeg.toByteArray());
        // a 3 s video the watch recorded
        Movie movie = new Movie();
        movie.addTrack(new MessagesJobsTest.StillFrames(3));
        ByteArrayOutputStream mp4 = new ByteArrayOutputStream();
        new DefaultMp4Builder().build(movie).writeContainer(Channels.newChannel(mp4));
        // The three-second StillFrames track is 30 frames of 100 ms, so the grid should show
        // "00:03" on it.
        video = family.backend.backUpMedia(family.deviceId, "video", now - day, mp4.toByteArray());
    }

    @After
    public void tearDown() {
        family.stop();
    }

    @Test
    public void browsesOpensAndDeletesBackedUpMedia() {
        AppDriver app = family.openApp();
        TabsActivity tabs = (TabsActivity) app.top();
        app.tap(R.id.gallery);
        app.settle();
        // the gallery's first showing opens the media backup intro; backup is on already, so its
        // button only reads "Got it"
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        TextView gotIt = intro.findViewById(R.id.btnTurnOn);
        assertEquals("Got it", gotIt.getText().toString());
        gotIt.performClick();
        app.settle();
        // The gallery page comes from the pager adapter at PageTab.Gallery's index; its
        // contentFragment holds the list of wearers.
        ContainerFragment page = (ContainerFragment) tabs.pagerAdapter.getFragment(PageTab.Gallery.getPageIndex());
        RecyclerView wearers = page.contentFragment.recyclerView;
        layOut(wearers);
        // The wearer row reports the three backed-up items.
        assertTrue(app.visibleTexts().contains("3 files"));
        // The first wearer row opens that watch's gallery.
        wearers.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle();
        MediaGalleryActivity gallery = (MediaGalleryActivity) app.top();
        RecyclerView grid = gallery.binding.recyclerView;
        layOut(grid);
        app.settle();
        assertTrue(app.visibleTexts().contains("Kim's Gallery"));
        // the video shows its own length, a picture none
        assertTrue(cell(grid, video).binding.titleText.isShown());
        // 3000 ms shown as minutes and seconds.
        assertEquals("00:03", cell(grid, video).binding.titleText.getText().toString());
        assertFalse(cell(grid, picture1).binding.titleText.isShown());

        // a picture opens in the carousel
        cell(grid, picture1).itemView.performClick();
        app.settle();
        // No "Unable to load" text means the carousel loaded the picture.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().stream().noneMatch(t -> t.startsWith("Unable to load")));
        MGCarouselActivity carousel = (MGCarouselActivity) app.top();
        // the app's task, as the system reports it (Robolectric lists none): tabs, gallery, carousel
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 3;
        task.topActivity = carousel.getComponentName();
        shadowOf(carousel.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        // With the task reported as three activities deep, the header's back button is pressed and
        // the test carries on in the gallery.
        carousel.binding.headerBar.backButton.performClick();
        app.settle();

        // select two and delete them
        gallery.headerBinding.imageView.performClick();
        app.settle();
        layOut(grid);
        cell(grid, picture1).binding.radioButton.performClick();
        cell(grid, video).binding.radioButton.performClick();
        app.settle();
        // The delete action is on the bottom bar fragment shown while selecting.
        gallery.getSupportFragmentManager().findFragmentById(R.id.bottomBarSelector).getView().findViewById(R.id.deleteMedia).performClick();
        app.settle();
        assertTrue(app.visibleTexts().contains("2 selected"));
        // Confirming the dialog deletes the two selected items, leaving only the second picture on
        // the backend.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settle();
        assertEquals(Collections.singletonList(picture2), family.backend.backedUpMedia(family.deviceId));
        // the gallery hears of the deletion from its worker, then the grid's removal animations end
        app.settleUntil(() -> {
            // Each poll moves the main looper 500 ms ahead so posted work and animations finish,
            // then lays the grid out again before checking for the video's "00:03".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            layOut(grid);
            return !app.visibleTexts().contains("00:03");
        });
        assertFalse(app.visibleTexts().toString(), app.visibleTexts().contains("00:03"));
    }

    @Test
    public void aTapOnAPictureWhileSelectingKeepsTheGalleryOpen() {
        AppDriver app = family.openApp();
        TabsActivity tabs = (TabsActivity) app.top();
        app.tap(R.id.gallery);
        app.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTurnOn).performClick(); // the intro's "Got it"
        app.settle();
        RecyclerView wearers = ((ContainerFragment) tabs.pagerAdapter.getFragment(PageTab.Gallery.getPageIndex())).contentFragment.recyclerView;
        layOut(wearers);
        wearers.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle();
        MediaGalleryActivity gallery = (MediaGalleryActivity) app.top();
        RecyclerView grid = gallery.binding.recyclerView;
        layOut(grid);
        app.settle();

        gallery.headerBinding.imageView.performClick(); // selecting to delete
        app.settle();
        layOut(grid);
        cell(grid, picture1).itemView.performClick();
        app.settle();
        // In selection mode a tap on a picture does not open the carousel; the gallery stays on
        // top.
        assertSame(gallery, app.top());
    }

    @Test
    public void theIntroTurnsTheWatchsMediaBackupOn() {
        // the parent had turned Kim's media backup off
        family.backend.watchSetting(family.deviceId, "media_backup", new JsonPrimitive(false));
        AppDriver app = family.openApp();
        TabsActivity tabs = (TabsActivity) app.top();
        app.tap(R.id.gallery);
        app.settle();
        TextView turnOn = ShadowDialog.getLatestDialog().findViewById(R.id.btnTurnOn);
        assertEquals("Turn on", turnOn.getText().toString());
        turnOn.performClick();
        ContainerFragment page = (ContainerFragment) tabs.pagerAdapter.getFragment(PageTab.Gallery.getPageIndex());
        // The gallery content appears only after the intro is answered, and waiting for it lets
        // the setting reach the backend.
        app.settleUntil(() -> page.contentFragment != null);
        assertTrue(family.backend.watchSettings(family.deviceId).get("media_backup").getAsBoolean());

        // the watch's settings (the devices tab, from the drawer) show its media backup on
        tabs.mNavManageDevices.performClick();
        app.settle();
        KidDevicesFragment devices = (KidDevicesFragment) tabs.pagerAdapter.getFragment(PageTab.Devices.getPageIndex());
        // The first device row's status view opens that watch's settings.
        devices.devicesFragment.views.devicesList.getChildAt(0).findViewById(R.id.deviceStatusView).performClick();
        app.settle();
        // The settings fragment is placed in the devices fragment's child manager, in the
        // deviceList container.
        DeviceSettingsFragment settings = (DeviceSettingsFragment) devices.getChildFragmentManager().findFragmentById(devices.binding.deviceList.getId());
        assertTrue(settings.binding.toggleFour.isChecked());
    }

    static void layOut(RecyclerView list) {
        // Zero width and height specs are UNSPECIFIED, and the fixed 1080x1920 layout then binds
        // holders for the positions that fit; items beyond that height get no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /** The grid's cell that shows this media. */
    static MediaGalleryAdapter.VideoViewHolder cell(RecyclerView grid, long mediaId) {
        // Scans the adapter's items by position, skipping entries that are not MediaGalleryItem;
        // the holder returned is null if that position is not laid out, and an id missing from the
        // adapter raises AssertionError.
        MediaGalleryAdapter adapter = (MediaGalleryAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.items.get(i);
            if (item instanceof MediaGalleryItem && ((MediaGalleryItem) item).mediaId == mediaId) return (MediaGalleryAdapter.VideoViewHolder) grid.findViewHolderForAdapterPosition(i);
        }
        throw new AssertionError(mediaId + " is not in the grid");
    }
}
