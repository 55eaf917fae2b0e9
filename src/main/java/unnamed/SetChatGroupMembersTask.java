/*
 * Sends a chat group's new member list to the server through GPALS_LIB. On a successful reply with
 * a payload, it converts the returned wearers and others and stores them in the local database for
 * that group. Either way, the server response comes back wrapped in SetMembersResult.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.List;
import java.util.stream.Collectors;

public final class SetChatGroupMembersTask extends TimedCallable {

    public final long groupId;
    public final GroupMemberList members;

    public SetChatGroupMembersTask(long groupId, GroupMemberList members) {
        super(SetChatGroupMembersTask.class.getSimpleName());
        this.groupId = groupId;
        this.members = members;
    }

    @Override
    public final Object processCommand() {
        final SetMembersResult result = new SetMembersResult();
        GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_SetMembers> response = GPALS_LIB.setChatGroupMembers(groupId, members);
        result.response = response;
        // An authentication failure returns before any database write, leaving the caller to
        // handle it from result.response.
        if (response.systemException instanceof AuthenticationException) {
            return result;
        }
        // Needs both success and a non-null payload; otherwise the locally stored members stay as
        // they were.
        if (response.isSuccess() && response.successPayload != null) {
            List<ChatGroupWearer> wearers = response.successPayload.getTheData().getWearers();
            List<ChatGroupOtherStruct> others = response.successPayload.getTheData().getOthers();
            // One resolver instance is shared by both conversions.
            final AppCallbacks viewInflater = new AppCallbacks();
            final List<GroupWearer> w = GroupWearer.fromDtos(wearers, viewInflater);
            final List<OtherMember> o = OtherMember.fromDtos(others, viewInflater);
            // Wearers and others are written in one call for the same group id.
            GizmoApp.getInstance().database.conversationsDao().setChatGroupMembers(groupId, w, o);
        }
        return result;
    }

    public static final class SetMembersResult {
        public GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_SetMembers> response;
    }

}
