/*
 * Changes a chat group's name, picture or both through GPALS_LIB and, on success, mirrors the
 * change in the local conversations table. processCommand returns an UpdateResult holding the
 * response and, for a real picture, a key built from the avatar path the response returns. With no
 * picture, only the label is updated. With a picture but no name, only the picture is updated.
 * Otherwise both are written together.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

public final class UpdateChatGroupTask extends TimedCallable {

    /**
     * A 1×1 ARGB_8888 bitmap is 4 bytes, which is under the 10-byte threshold in processCommand,
     * so passing it takes the removal path.
     */
    public static final Bitmap PLACEHOLDER_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    public final long groupId;
    public final String groupName;
    public final Bitmap groupPicture;

    public static final class UpdateResult {
        public PictureKey picture;
        public GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_UpdateIdentity> response;
    }

    public UpdateChatGroupTask(long groupId, @Nullable String groupName, @Nullable Bitmap groupPicture) {
        super(UpdateChatGroupTask.class.getSimpleName());
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupPicture = groupPicture;
    }

    @Override
    public final Object processCommand() {
        UpdateChatGroupTask.UpdateResult result = new UpdateChatGroupTask.UpdateResult();
        result.response = GPALS_LIB.updateChatGroupIdentity(this.groupId, this.groupName, this.groupPicture);
        // Local writes happen only for a successful response that is not an authentication failure
        // and carries a payload.
        if (!(result.response.systemException instanceof AuthenticationException) && result.response.isSuccess()) {
            if (result.response.successPayload != null) {
                Bitmap bitmap = this.groupPicture;
                if (bitmap == null) {
                    GizmoApp.getRepository().database.conversationsDao().updateChatGroupLabel(this.groupId, this.groupName);
                } else {
                    // picture stays null on the removal path, and also on the upload path when the
                    // response has no avatar path.
                    result.picture = null;
                    // A tiny bitmap means the picture is being removed
                    if (bitmap.getByteCount() < 10) {
                        if (this.groupName == null) {
                            GizmoApp.getRepository().database.conversationsDao().updateChatGroupPicture(this.groupId, (PictureKey) null);
                        } else {
                            GizmoApp.getRepository().database.conversationsDao().updateChatGroupIdentity(this.groupId, this.groupName, (PictureKey) null);
                        }
                    } else {
                        // The stored key is built from the response's avatar path, not from the
                        // local bitmap.
                        String picturePath = result.response.successPayload.getResponseData().getGroupAvatarUrl();
                        if (picturePath != null) {
                            result.picture = ImageCacheManager.INSTANCE.provideFromPath(picturePath);
                        }
                        if (this.groupName == null) {
                            GizmoApp.getRepository().database.conversationsDao().updateChatGroupPicture(this.groupId, result.picture);
                        } else {
                            GizmoApp.getRepository().database.conversationsDao().updateChatGroupIdentity(this.groupId, this.groupName, result.picture);
                        }
                    }
                }
            }
        }
        // The result is returned on failure too, so callers must check response for the outcome.
        return result;
    }
}
