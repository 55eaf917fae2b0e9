/*
 * Keeps the gallery in step with adapter view-mode events. Once the view mode is ready, it scrolls
 * to the media given at construction, with no flag or null check. Each granularity change is
 * passed to the date range selector, with false as its second argument, and also updates the
 * header image view.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import androidx.annotation.NonNull;

import unnamed.DateUnit;
import unnamed.MediaGalleryItem;

public final class MediaGalleryDeleteCallback implements MediaGalleryAdapter.ViewModeListener {

    public final MediaGalleryActivity activity;
    public final MediaGalleryItem media;

    public MediaGalleryDeleteCallback(MediaGalleryActivity activity, MediaGalleryItem media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onViewModeReady() {
        MediaGalleryActivity.scrollToItem(this.activity, this.media);
    }


    @Override
    public void onGranularityChanged(@NonNull DateUnit newValue) {
        MediaGalleryActivity activity = this.activity;
        activity.binding.dateRangeSelector.selectRange(newValue, false);
        // The button is enabled for every unit except Year.
        activity.headerBinding.imageView.setEnabled(newValue != DateUnit.Year);
    }
}
