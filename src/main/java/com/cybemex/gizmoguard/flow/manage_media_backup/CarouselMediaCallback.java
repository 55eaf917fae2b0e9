/*
 * Bottom bar callback for the carousel, where the removal request always wraps just the media
 * given at construction, with wearer and device values taken from the activity's intent extras.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;

import unnamed.MediaRemovalRequest;
import unnamed.Logger2;
import unnamed.MediaGalleryItem;

public final class CarouselMediaCallback implements MediaGalleryBottomBarFragment.BottomBarCallback {

    public final MGCarouselActivity activity;
    public final MediaGalleryItem media;

    public CarouselMediaCallback(MGCarouselActivity activity, MediaGalleryItem media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onMediaRemoved(MediaRemovalRequest request) {
        // Instead of updating a list here, the removed ids go back to the calling screen as the
        // activity result under the DATA_REMOVED extra, and then the carousel closes.
        Intent data = new Intent();
        data.putExtra("android.intent.extra.DATA_REMOVED", request.getMediaIds());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public MediaRemovalRequest createRemovalRequest() {
        return new MediaRemovalRequest(activity.getNonNullIntent().getStringExtra("wearer_id"), activity.getNonNullIntent().getStringExtra("wearer_name"), activity.getNonNullIntent().getStringExtra("device_id"), Collections.singletonList(media));
    }

    @Override
    public void onShareCompleted() {
        Logger2.e("sharing media from carousel is done.");
    }
}
