package com.cybemex.gizmoguard.flow.manage_media_backup;

import androidx.annotation.NonNull;

import unnamed.DateUnit;
import unnamed.MediaGalleryItem;

/**
 * View-mode callback of a date-range change: keeps the header's selector in step with the new
 * granularity and, for a change the user made, scrolls back to the media that was first on
 * screen.
 */
public final class ScrollRestoreCallback implements MediaGalleryAdapter.ViewModeListener {

    public final MediaGalleryActivity activity;
    public final boolean isScroll;
    public final MediaGalleryItem media;

    public ScrollRestoreCallback(MediaGalleryActivity activity, boolean isScroll, MediaGalleryItem media) {
        this.activity = activity;
        this.isScroll = isScroll;
        this.media = media;
    }

    @Override
    public void onGranularityChanged(@NonNull DateUnit newValue) {
        // Year disables the selection button, and every other unit enables it.
        activity.headerBinding.imageView.setEnabled(newValue != DateUnit.Year);
    }

    @Override
    public void onViewModeReady() {
        if (isScroll) {
            MediaGalleryActivity.scrollToItem(activity, media);
        }
    }
}
