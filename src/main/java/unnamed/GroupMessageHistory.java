/*
 * Runs group chat requests as async work through CommonUtils helpers and reports outcomes to an
 * ErrorDialogHandler. One path asks the server whether a group has older messages, taking the
 * record to page from out of the local database. The other sends a message through
 * SendGroupMessageTask, with a progress dialog only for images and videos.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmopal.R;

import java.util.Collections;

public final class GroupMessageHistory {

    // check for the existence of older messages
    public static void hasPreviousMessages(Context context, boolean useAudioGroup, long groupId, int pageSize, ErrorDialogHandler<Boolean> callback) {
        CommonUtils.showProgressDialogAndRun(context, 0, 0, new AsyncWork() {
            // Set by doInBackground and read by onPostExecute. doInBackground returns null, so the
            // fetch result reaches onResult only through this field.
            public FetchGroupMessagesCommand.FetchResult result;

            @Override
            public final Object doInBackground() {
                TimedCallable<FetchGroupMessagesCommand.FetchResult> iBackground;
                // For non-audio groups, a page size of exactly 25 pages from the group's first
                // stored message id as a VideoRecord; any other size pages from the last id as an
                // ImageRecord. Audio groups use an AudioRecord with no message id and pass true as
                // the final argument.
                if (!useAudioGroup) {
                    long lastGroupMessageId = GizmoApp.getInstance().database.conversationsDao().getLastGroupMessageId(groupId);
                    long firstGroupMessageId = GizmoApp.getInstance().database.conversationsDao().getFirstGroupMessageId(groupId);
                    iBackground = pageSize == 25
                            ? new FetchGroupMessagesCommand(pageSize, Collections.singletonList(new TimedRecordId.VideoRecord(groupId, firstGroupMessageId)), false)
                            : new FetchGroupMessagesCommand(pageSize, Collections.singletonList(new TimedRecordId.ImageRecord(groupId, lastGroupMessageId)), false);
                } else {
                    iBackground = new FetchGroupMessagesCommand(pageSize, Collections.singletonList(new TimedRecordId.AudioRecord(groupId, null)), true);
                }
                this.result = iBackground.call();
                return null;
            }

            @Override
            public final void onPostExecute(Object obj) {
                // An authentication failure calls onLoading rather than onError. On success the
                // result is true only when the first chat group reports previous messages; an
                // empty group list gives false.
                if (result.response.systemException instanceof AuthenticationException) {
                    callback.onLoading();
                } else if (result.response.isSuccess() && result.response.successPayload != null) {
                    callback.onSuccess(!result.response.successPayload.getTheData().getChatGroups().isEmpty() && result.response.successPayload.getTheData().getChatGroups().get(0).isHasPrevious());
                } else {
                    callback.onError(result.response);
                }
            }
        });
    }

    // send a message (text, image or video)
    public static void sendMedia(final BaseActivity activity, final SendMessageCommand command, boolean isImage, boolean isVideo, ErrorDialogHandler callback) {

        if (isImage || isVideo) {

            // When both flags are set, the image label is shown. Text messages, with both flags
            // false, run the same task without a dialog.
            CommonUtils.showProgressDialogAndRun(activity, isImage ? R.string.sending_image : R.string.sending_video, 0,
                    new SendGroupMessageTask(command, callback));

        } else {

            CommonUtils.runAsyncTask(new SendGroupMessageTask(command, callback));
        }
    }

}
