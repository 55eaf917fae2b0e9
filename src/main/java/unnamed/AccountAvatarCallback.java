package unnamed;

import android.graphics.Bitmap;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;

/**
 * Receives the avatar that AccountProfileTask asked AvatarLoader to fetch, and stores it like a
 * decoded one: cached under its key, then the profile naming that key is saved.
 */
public final class AccountAvatarCallback implements BitmapCallback2<Bitmap> {
    public final AccountProfileTask task;
    public final PictureKey key;

    public AccountAvatarCallback(AccountProfileTask task, PictureKey key) {
        this.task = task;
        this.key = key;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        AccountProfileEntity accountProfileEntity = task.profile;
        // Without a profile nothing is cached or saved; a null bitmap is dropped.
        if (accountProfileEntity == null) {
            Logger2.warn("Profile not available, so avatar will not be updated!");
        } else if (bitmap != null) {
            ImageCacheManager.INSTANCE.putBitmap(key, bitmap);
            accountProfileEntity.setPictureKey(key);
            GizmoApp.getRepository().updateProfile(accountProfileEntity);
        }
    }
}
