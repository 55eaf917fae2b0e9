/*
 * Runnable that carries a kind and three objects. Kind 0 applies a loaded MediaSelection to a
 * MediaGalleryActivity's adapter according to the request's mediaType: latest and older pages are
 * appended to the item list with precise change notifications, newer media goes through
 * updateMedia, and combined results replace everything through setMedias. Any other kind passes
 * the three objects to the static VideoFileRenderer.a of the webrtc library.
 */
package unnamed;

import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryAdapter;

import java.util.ArrayList;

import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

public final class MediaGalleryRunnable implements Runnable {
    /**
     * 0 means target, first and second are the activity, the NeedMoreMediaInfo request and the
     * MediaSelection; other values need the renderer, buffer and frame types cast in the default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public MediaGalleryRunnable(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        Object obj2 = this.first;
        Object obj3 = this.second;
        int i = this.kind;
        switch (i) {
            case 0:
                MediaGalleryActivity activity = (MediaGalleryActivity) obj;
                NeedMoreMediaInfo needMoreMediaInfo = (NeedMoreMediaInfo) obj2;
                MediaSelection selection = (MediaSelection) obj3;
                switch (needMoreMediaInfo.mediaType) {
                    case LATEST_MEDIA:
                    case OLDER_MEDIA:
                        Logger2.debug("START appendMedias");
                        MediaGalleryAdapter mediaGalleryAdapter = activity.galleryAdapter;
                        ArrayList<BaseMediaItem> arrayList = mediaGalleryAdapter.nonYearItems;
                        ArrayList<BaseMediaItem> arrayList2 = mediaGalleryAdapter.yearItems;
                        ArrayList<BaseMediaItem> arrayList4 = mediaGalleryAdapter.items;
                        int size = arrayList4.size();

                        // A NeedMoreMediaInfo in the last position is removed first, so the new
                        // items land at the true end; with 10 items whose last is such an entry,
                        // index 9 is removed and 9 remain.
                        if (size != 0) {
                            int i3 = size - 1;
                            Object element = arrayList4.get(i3);
                            if (element instanceof NeedMoreMediaInfo) {
                                arrayList4.remove(i3);
                                mediaGalleryAdapter.notifyItemRemoved(i3);
                            }

                        }
                        // Date headers are removed before appending and added again afterwards, so
                        // they are rebuilt over the longer list.
                        mediaGalleryAdapter.removeDateHeaders();
                        // Taken after the headers are removed, so the inserted range starts at the
                        // current end: if 16 items remain and 5 arrive, positions 16 to 20 are
                        // reported as inserted.
                        int size2 = arrayList4.size();
                        ArrayList<BaseMediaItem> arrayList5 = selection.items;
                        int size3 = arrayList5.size();

                        arrayList4.addAll(arrayList5);
                        mediaGalleryAdapter.notifyItemRangeInserted(size2, size3);
                        mediaGalleryAdapter.addDateHeaders();
                        // The new page is also kept alone: in yearItems when the request asked for
                        // one item per year, otherwise in nonYearItems, replacing the page stored
                        // there before.
                        if (selection.requester.onePerYear) {
                            arrayList2.clear();
                            arrayList2.addAll(arrayList5);
                        } else {
                            arrayList.clear();
                            arrayList.addAll(arrayList5);
                        }
                        Logger2.debug("END   appendMedias");
                        return;

                    case NEWER_MEDIA:
                        Logger2.debug("START prependMedias");
                        activity.galleryAdapter.updateMedia(selection);
                        selection.items.size();
                        Logger2.debug("END   prependMedias");
                        return;

                    case NEWER_AND_OLDER_MEDIA:
                        Logger2.debug("START setMedias");
                        activity.galleryAdapter.setMedias(selection);
                        Logger2.debug("END   setMedias");
                        return;

                    // Other mediaType values leave the adapter unchanged.
                    default:
                        return;
                }

            default:
                VideoFileRenderer.a((VideoFileRenderer) obj, (VideoFrame.I420Buffer) obj2, (VideoFrame) obj3);
                return;
        }
    }
}
