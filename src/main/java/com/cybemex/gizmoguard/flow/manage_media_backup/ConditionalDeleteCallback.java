/*
 * Reacts to the gallery adapter's view-mode events. When the view is ready, it scrolls to the
 * given media only if the delete flag is set and the media is non-null. On each granularity
 * change, it enables the header image view for every unit except Year, and it leaves the date
 * range selector alone.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import androidx.annotation.NonNull;

import unnamed.DateUnit;
import unnamed.MediaGalleryItem;

public final class ConditionalDeleteCallback implements MediaGalleryAdapter.ViewModeListener {

    public final MediaGalleryActivity activity;
    public final boolean shouldDelete;
    public final MediaGalleryItem media;

    public ConditionalDeleteCallback(MediaGalleryActivity activity, boolean shouldDelete, MediaGalleryItem media) {
        this.activity = activity;
        this.shouldDelete = shouldDelete;
        this.media = media;
    }

    @Override
    public void onViewModeReady() {
        if (this.shouldDelete) {
            if (this.media != null) {
                MediaGalleryActivity.scrollToItem(this.activity, this.media);
            }
        }
    }


    @Override
    public void onGranularityChanged(@NonNull DateUnit newValue) {
        activity.headerBinding.imageView.setEnabled(newValue != DateUnit.Year);
    }
}
