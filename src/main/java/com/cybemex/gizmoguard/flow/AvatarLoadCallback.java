/*
 * Handles the result of a bitmap load for a WearerDetailsFragment. On success it restores the
 * saved form fields and sets the avatar; on failure it only clears the avatar. Both paths notify
 * the fragment's data-changed listener when one is set.
 */
package com.cybemex.gizmoguard.flow;

import android.graphics.Bitmap;

import unnamed.BitmapCallback;
import unnamed.ImageCacheManager;
import unnamed.ImageUtils;
import unnamed.PictureKey;

public final class AvatarLoadCallback implements BitmapCallback {

    public final WearerDetailsFragment fragment;

    public AvatarLoadCallback(WearerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        WearerDetailsFragment instance = fragment;

        // The avatar set here is replaced below, while the name, date and relationship come back
        // from the fragment's saved snapshot.
        instance.setAvatar(instance.avatar);
        instance.binding.firstNameInput.setText(instance.savedName);
        instance.setBirthDate(instance.savedBirthDate);
        instance.setRelationship(instance.savedRelationship);

        if(bitmap != null) {
            bitmap = ImageUtils.scaleDownBitmap(bitmap);

            // Scaling may return null, which falls back to the default picture; otherwise the
            // scaled bitmap is cached and its key shown.
            PictureKey key = bitmap == null ? null : ImageCacheManager.INSTANCE.putBitmap(null, bitmap);
            instance.setAvatar(key);
        } else {
            instance.setAvatar(null);
        }

        if (instance.dataChangedListener != null) {
            instance.dataChangedListener.onDataChanged();
        }
    }

    @Override
    public final void onLoadFailed() {
        WearerDetailsFragment instance = fragment;

        instance.setAvatar(null);

        if (instance.dataChangedListener != null) {
            instance.dataChangedListener.onDataChanged();
        }
    }
}
