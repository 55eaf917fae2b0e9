/*
 * Receives a loaded avatar bitmap, caches it under the picture key, records that key on the task's
 * account profile and saves the profile through the repository.
 */
package unnamed;

import android.graphics.Bitmap;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;

/**
 * The avatar callback of ProfileFetchTask: action is the task, command the picture's key.
 */
public final class AnnotationCallbackHandler implements BitmapCallback2 {
    public final Object action;
    public final Object command;

    public AnnotationCallbackHandler(Object action, Object command) {
        this.action = action;
        this.command = command;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        ProfileFetchTask profileFetchTask = (ProfileFetchTask) this.action;
        PictureKey pictureKey = (PictureKey) this.command;
        AccountProfileEntity accountProfileEntity = profileFetchTask.accountProfile;
        // Without a profile, nothing is cached or saved and only a warning is logged. A null
        // bitmap is ignored silently, so the profile keeps its old key.
        if (accountProfileEntity == null) {
            Logger2.logWarning("Profile not available, so avatar will not be updated!");
        } else if (bitmap != null) {
            // The bitmap is cached before the profile is pointed at its key.
            ImageCacheManager.INSTANCE.putBitmap(pictureKey, bitmap);
            accountProfileEntity.setPictureKey(pictureKey);
            GizmoApp.getRepository().saveAccountProfile(accountProfileEntity);
        }
    }
}
