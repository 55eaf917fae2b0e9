/*
 * Runs one of three deferred actions, chosen by kind, using an int value whose meaning depends on
 * the branch. Kind 0 hides a media carousel's loading indicator, sets its background color and
 * shows an error message naming the video. Kind 1 opens the media gallery screen for the gallery
 * item at a position, and any other kind passes the value to a static log collection method.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;

public final class TaskRunnable6 implements Runnable {

    /**
     * Kind 0 uses it as a color int and kind 1 as an adapter position.
     */
    public final int value;
    public final Object target;
    public final int kind;


    public TaskRunnable6(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }


    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoLoadCallback videoLoadCallback = (VideoLoadCallback) this.target;
                MediaGalleryCarouselFragment mediaGalleryCarouselFragment = videoLoadCallback.host;

                mediaGalleryCarouselFragment.binding.loadingIndicator.setVisibility(View.GONE);

                int colorId = this.value;
                // The value is a color int, not a resource id, since setBackgroundColor takes the
                // color itself.
                mediaGalleryCarouselFragment.binding.container.setBackgroundColor(colorId);

                GenericMessageDialog gmb = mediaGalleryCarouselFragment.toast;
                // The message is built from the video's item id and set before show() so that the
                // dialog displays it.
                gmb.messageText = MultiHelper.appendLongAndString(videoLoadCallback.itemId, ")!", new StringBuilder("Unable to load video ("));
                gmb.show();
                return;
            case 1:
                MediaSortFragment media_sort = ((GalleryAdapter) this.target).listener.target;

                GalleryAdapter adapter = media_sort.params;

                int pos = this.value;

                // Positions outside the adapter's items resolve to no item
                GalleryWearerItem gi;
                if (pos >= 0) {
                    if (pos < adapter.items.size())
                        gi = (GalleryWearerItem) adapter.items.get(pos);
                    else gi = null;
                } else gi = null;
                // An out-of-range position, such as 3 with only three items or -1, ends here
                // without launching anything.
                if (gi == null) return;

                Intent i = new Intent(media_sort.requireContext(), MediaGalleryActivity.class);
                // The cast picks the Parcelable overload of putExtra for the backup status.
                i.putExtra("backup_status", (Parcelable) gi.backupStatus);
                i.putExtra("files_count", gi.filesCount);
                i.putExtra("wearer_id", gi.wearerId);
                i.putExtra("wearer_name", gi.wearerName);
                i.putExtra("wearer_avatar", gi.wearerAvatar);
                i.putExtra("device_id", gi.deviceId);
                // The screen is started through the fragment's result launcher, so its result
                // comes back to that launcher's callback.
                media_sort.launcher.launch(i);
                return;
            default:
                com.instabug.library.logscollection.e.e((com.instabug.library.logscollection.e) this.target, this.value);
                return;
        }
    }
}
