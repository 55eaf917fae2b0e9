/*
 * Carries out one of two deferred jobs, chosen by kind. Kind 0 updates an account avatar: a valid
 * key with a non-empty data URI is decoded, cached and saved on the profile, and an empty URI
 * starts an asynchronous load from the key's uri. Any other kind forwards two strings to the
 * add-comment presenter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;

/**
 * Two jobs chosen by kind. The second constructor stores the Parcelable in secondArg and obj2 in
 * firstArg, which is how run reads them.
 */
public final class TaskRunnable4 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    public TaskRunnable4(com.instabug.featuresrequest.ui.addcomment.c presenter, String first, String second) {
        this.kind = 2;
        this.owner = presenter;
        this.firstArg = first;
        this.secondArg = second;
    }

    public TaskRunnable4(Object obj, Parcelable parcelable, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.secondArg = parcelable;
        this.firstArg = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The casts assume the four-argument constructor received an AccountProfileTask, a
                // PictureKey and a String.
                AccountProfileTask task = (AccountProfileTask) this.owner;
                PictureKey key = (PictureKey) this.secondArg;
                String url = (String) this.firstArg;
                // With an invalid key the task does nothing.
                if (PictureKey.isValid(key)) {
                    if (!TextUtils.isEmpty(url)) {
                        Bitmap bitmap = ImageUtils.dataUriToBitmap(url, true);
                        AccountProfileEntity accountProfileEntity = task.profile;
                        if (accountProfileEntity == null) {
                            // Without a profile, the decoded bitmap is discarded and only a
                            // warning is logged.
                            Logger2.warn("Profile not available, so avatar will not be updated!");
                            return;
                        } else if (bitmap != null) {
                            // The bitmap is cached first, then the profile takes the key and is
                            // saved through the repository. A null bitmap skips all three steps
                            // without a log.
                            ImageCacheManager.INSTANCE.putBitmap(key, bitmap);
                            accountProfileEntity.setPictureKey(key);
                            GizmoApp.getRepository().updateProfile(accountProfileEntity);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // An empty data URI means the avatar is fetched from the key's uri, and
                        // AccountAvatarCallback handles the result.
                        AvatarLoader.loadAvatarAsync(key.uri, new AccountAvatarCallback(task, key));
                        return;
                    }
                } else {
                    return;
                }
            // Any kind other than 0 takes this path. The three-argument constructor sets 2.
            default:
                com.instabug.featuresrequest.ui.addcomment.c.a((com.instabug.featuresrequest.ui.addcomment.c) this.owner,
                        (String) this.firstArg, (String) this.secondArg);
                return;
        }
    }
}
