/*
 * Connects the gallery's bottom bar to MediaGalleryActivity. It builds a removal request from the
 * adapter's current selection and the wearer and device extras of the activity's intent. When
 * removal finishes, it leaves selection mode and drops the removed ids from the activity.
 * Finishing a share also leaves selection mode.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import java.util.ArrayList;

import unnamed.MediaRemovalRequest;
import unnamed.Logger2;
import unnamed.MediaGalleryItem;

public final class BottomBarActionHandler implements MediaGalleryBottomBarFragment.BottomBarCallback {

    public final MediaGalleryActivity activity;

    public BottomBarActionHandler(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaRemoved(MediaRemovalRequest request) {
        Logger2.f("Selected media removed : %s", request);
        MediaGalleryActivity activity = this.activity;
        activity.exitSelectionMode();
        activity.removeItems(request.getMediaIds());
    }

    @Override
    public MediaRemovalRequest createRemovalRequest() {
        MediaGalleryActivity activity = this.activity;
        MediaGalleryAdapter adapter = activity.galleryAdapter;
        ArrayList<Long> selectedIds = adapter.selectedIds;
        // Selected ids with no matching item in the adapter are skipped, so the request can hold
        // fewer items than were selected; for example, ids 4, 7 and 9 with 7 not found yield two
        // items, and an empty selection yields an empty list.
        ArrayList<MediaGalleryItem> selected = new ArrayList<>(selectedIds.size());
        if (selectedIds.isEmpty()) {
            //Nothing to do
        }
        else {
            for (Long id : selectedIds) {
                MediaGalleryItem item = (MediaGalleryItem) adapter.findItemById(id);
                if (item == null) {
                    continue;
                }
                selected.add(item);
            }
        }

        return new MediaRemovalRequest(activity.getNonNullIntent().getStringExtra("wearer_id"), activity.getNonNullIntent().getStringExtra("wearer_name"), activity.getNonNullIntent().getStringExtra("device_id"), selected);
    }

    @Override
    public void onShareCompleted() {
        activity.exitSelectionMode();
    }
}
