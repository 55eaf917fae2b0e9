/*
 * View-mode listener that ignores the ready event and, on each granularity change, moves the date
 * range selector to the new unit and enables the header image view for every unit except Year, so
 * choosing Year disables it.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import androidx.annotation.NonNull;

import unnamed.DateUnit;

public final class MediaGalleryViewModeCallback implements MediaGalleryAdapter.ViewModeListener {

    public final MediaGalleryActivity activity;

    public MediaGalleryViewModeCallback(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewModeReady() {
        // Ignore
    }

    @Override
    public void onGranularityChanged(@NonNull DateUnit newValue) {
        activity.binding.dateRangeSelector.selectRange(newValue, false);
        activity.headerBinding.imageView.setEnabled(newValue != DateUnit.Year);
    }
}
