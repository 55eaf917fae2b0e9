/*
 * Creates a chat group: doInBackground runs CreateChatGroupTask synchronously, stores its Result
 * in a field and returns null, and onPostExecute reads that field to pick a callback.
 */
package unnamed;

import android.graphics.Bitmap;

import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateCallback;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

public final class ImageUploadTask implements AsyncWork {
    public final String title;
    public final Bitmap bitmap;
    public final GroupMemberList uploader;
    public final ChatGroupCreateCallback callback;
    public CreateChatGroupTask.Result result;

    public ImageUploadTask(String title, Bitmap bitmap, GroupMemberList memberList, ChatGroupCreateCallback mCallback) {
        this.title = title;
        this.bitmap = bitmap;
        uploader = memberList;
        callback = mCallback;
    }

    @Override
    public final void onPostExecute(Object arg1) {
        // Cases are checked in order: an AuthenticationException goes to onLoading; otherwise only
        // success with a non-null payload reaches onSuccess, and success with a null payload goes
        // to onError.
        if (result.response.systemException instanceof AuthenticationException) {
            callback.onLoading();
        } else if (result.response.isSuccess()
                && result.response.successPayload != null) {
            callback.onSuccess(result.chatGroup);
        } else {
            callback.onError(result.response);
        }
    }

    @Override
    public final Object doInBackground() {
        Bitmap bitmap = this.bitmap;
        GroupMemberList uploader = this.uploader;
        String title = this.title;
        result = (CreateChatGroupTask.Result) new CreateChatGroupTask(title, bitmap, uploader).call();
        return null;
    }
}
