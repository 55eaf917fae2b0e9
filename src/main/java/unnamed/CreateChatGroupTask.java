/*
 * Background command that asks the server to create a chat group. When the reply succeeds, is not
 * an authentication failure and carries a payload, it turns the returned group into a local entity
 * and stores it in the conversations database. processCommand always returns a Result holding the
 * raw response. chatGroup is left null whenever the call did not succeed, so callers check the
 * response first.
 */
package unnamed;

import android.graphics.Bitmap;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

public final class CreateChatGroupTask extends TimedCallable {

    /**
     * Pairs the server response with the entity built from it.
     */
    public static final class Result {
        public ChatGroupEntity chatGroup;
        public GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_Create> response;
    }

    public final Bitmap avatar;
    public final GroupMemberList request;
    public final String groupName;

    @Override
    public final Object processCommand() {

        Result result = new Result();
        result.response = GPALS_LIB.createChatGroup(groupName, avatar, request);

        // All three checks must pass before the payload is read; an authentication failure is
        // rejected even if the response otherwise reports success.
        if (!(result.response.systemException instanceof AuthenticationException)
                && result.response.isSuccess() && result.response.successPayload != null) {

            ChatGroup group = result.response.successPayload.getResponseData();

            var helper = new AppCallbacks();
            GroupOwner owner = null;
            ChatGroupSettings settings = request.owner;
            if (settings != null) {
                // The owner comes from the request rather than the server reply, and is built with
                // a null first argument.
                owner = new GroupOwner(null, settings.name, settings.label, settings.avatar);
            }

            ChatGroupEntity entity = null;
            if (group != null) {

                PictureKey avatarUrl = null;
                if (group.getGroupAvatarUrl() != null) {
                    avatarUrl = helper.resolve(group.getGroupAvatarUrl());
                }
                // A missing last-read marker defaults to 0 rather than unboxing a null value.
                long lastReadMsgUser = 0;
                if (group.getLastReadMessageUser() != null) {
                    lastReadMsgUser = group.getLastReadMessageUser();
                }

                entity = new ChatGroupEntity(group.getGroupId(), groupName, avatarUrl,
                        lastReadMsgUser, owner, GroupWearer.fromDtos(group.getWearers(), helper),
                        OtherMember.fromDtos(group.getOthers(), helper), group.getEpochSecondCreation());
            }
            result.chatGroup = entity;
            GizmoApp.getRepository().database.conversationsDao().insertChatGroup(result.chatGroup);
        }

        return result;
    }

    public CreateChatGroupTask(String groupName, Bitmap avatar, GroupMemberList request) {

        super(CreateChatGroupTask.class.getSimpleName());
        this.groupName = groupName;
        this.avatar = avatar;
        this.request = request;
    }
}
