/*
 * Handles a successful media deletion. It reads the delete result, passes any returned storage
 * quota on with the request's tag string, then tells the bottom bar's listener which request was
 * removed.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import android.content.Context;

import unnamed.AppUtils;
import unnamed.MediaRemovalRequest;
import unnamed.DispatchRunnable14;
import unnamed.ErrorDialogHandler;
import unnamed.MediaDeleteResponse;
import unnamed.StorageQuota;

public final class MediaGalleryLoadCallback extends ErrorDialogHandler {

    public MediaGalleryLoadCallback(MediaGalleryBottomBarFragment fragment, Context context, MediaRemovalRequest action) {
        super(context);
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onSuccess(Object taskResult) {
        var result = (DeleteMediaTask.DeleteMediaResult) taskResult;
        final MediaRemovalRequest action = this.action;
        // The tag must be a String or null, or the cast fails. The quota dispatch below runs only
        // when both the tag and the quota are present.
        final String email = (String)action.tag;
        final MediaDeleteResponse response = result.response.successPayload;
        StorageQuota quota;
        if (response == null) {
            quota = null;
        } else {
            quota = response.getStorageInfo();
        }

        if (email != null && quota != null) {
            AppUtils.executeAsync(new DispatchRunnable14(5, email, quota));
        }

        // The listener is read when the deletion succeeds, so if it is null by then,
        // onMediaRemoved is not called.
        final MediaGalleryBottomBarFragment.BottomBarCallback callback = this.fragment.listener;
        if (callback != null) {
            callback.onMediaRemoved(action);
        }
    }

    public final MediaGalleryBottomBarFragment fragment;
    public final MediaRemovalRequest action;
}
