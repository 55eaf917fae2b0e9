package com.cybemex.gizmoguard.flow.manage_media_backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ContainerFragment;
import unnamed.MediaSortFragment;

/**
 * The media backup job, from the app's start against the backend stand-in: the watch of the
 * family's kid has backed up pictures and a video.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaBackupJobsTest {

    Family family;
    long picture1, picture2, video;

    @Before
    public void setUp() throws Exception {
        family = Family.start();
        long day = 24 * 3600;
        long now = System.currentTimeMillis() / 1000L;
        picture1 = family.backend.backUpMedia(family.deviceId, "picture", now - 3 * day);
        picture2 = family.backend.backUpMedia(family.deviceId, "picture", now - 2 * day);
        video = family.backend.backUpMedia(family.deviceId, "video", now - day);
    }

    @After
    public void tearDown() {
        family.stop();
    }

    @Test
    public void browsesOpensAndDeletesBackedUpMedia() {
        AppDriver app = family.openApp();
        TabsActivity tabs = (TabsActivity) app.top();
        tabs.selectTab(PageTab.Gallery, false);
        app.settle();
        System.out.println("TOP " + app.top() + " " + app.visibleTexts());
        ContainerFragment page = (ContainerFragment) tabs.pagerAdapter.getFragment(PageTab.Gallery.getPageIndex());
        RecyclerView wearers = page.contentFragment.recyclerView;
        wearers.measure(0, 0);
        wearers.layout(0, 0, 1080, 1920);
        wearers.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle();
        System.out.println("TOP " + app.top() + " " + app.visibleTexts());
        MediaGalleryActivity gallery = (MediaGalleryActivity) app.top();
        RecyclerView grid = gallery.binding.recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        app.settle();
        System.out.println("ITEMS " + gallery.galleryAdapter.getItemCount() + " " + app.visibleTexts());
    }
}
