/*
 * Runnable that trims a media selection to at most limit items and hands the trimmed copy to the
 * gallery adapter.
 */
package unnamed;

import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryAdapter;

import java.util.ArrayList;

public final class MediaBackupTask implements Runnable {
    public final MediaGalleryAdapter screen;
    public final int limit;
    public final MediaSelection source;

    public MediaBackupTask(MediaGalleryAdapter screen, int limit, MediaSelection source) {
        this.screen = screen;
        this.limit = limit;
        this.source = source;
    }

    @Override
    public final void run() {
        MediaSelection mediaSelection = this.source;
        ArrayList<BaseMediaItem> items = mediaSelection.items;
        MediaGalleryAdapter adapter = this.screen;
        ArrayList results = new ArrayList();
        int i = 0;
        // Copies the first min(limit, items.size()) items in order: a limit of 3 over 5 items
        // copies 3, and a limit of 0 or less copies none.
        while (true) {
            if (i >= this.limit) {
                break;
            }
            if (i >= items.size()) {
                break;
            }
            BaseMediaItem item = items.get(i);
            results.add(item);
            i++;
        }
        MediaScope scope = MediaScope.NEWER_MEDIA;
        // The new requester always uses NEWER_MEDIA with a null second argument and keeps only
        // onePerYear from the source requester.
        MediaRequester req = new MediaRequester(
                scope,
                null,
                mediaSelection.requester.onePerYear
        );
        MediaSelection mediaSelection0 = new MediaSelection(req, results.size());
        mediaSelection0.items.addAll(results);
        // The source selection is left unchanged; only the new one reaches the adapter.
        adapter.updateMedia(mediaSelection0);
    }
}
