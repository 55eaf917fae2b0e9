/*
 * Deletes a chat group through GPALS_LIB and, only when the request is accepted, deletes the same
 * group from the local repository. processCommand sends the request for groupId and stores the
 * response in a DeleteChatGroupResult, which it returns in every case. A rejected request leaves
 * local data unchanged.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

public final class DeleteChatGroupTask extends TimedCallable {
   public final long groupId;

   public DeleteChatGroupTask(long groupId) {
      super(DeleteChatGroupTask.class.getSimpleName());
      this.groupId = groupId;
   }

   public final Object processCommand() {
      DeleteChatGroupTask.DeleteChatGroupResult result = new DeleteChatGroupTask.DeleteChatGroupResult();
      long groupId = this.groupId;
      result.response = GPALS_LIB.deleteChatGroup(groupId);
      GPALSResponse response = result.response;
      // Local cleanup needs three things: no AuthenticationException, a success status and a
      // non-null payload. Cleanup deletes the group row and then clears its messages through the
      // conversations DAO.
      if (!(response.systemException instanceof AuthenticationException) && response.isSuccess() && result.response.successPayload != null) {
         GizmoApp.getRepository().deleteChatGroup2(groupId);
         FamilyRepository repository = GizmoApp.getRepository();
         repository.database.conversationsDao().clearGroupMessages(groupId);
      }

      return result;
   }

   public static final class DeleteChatGroupResult {
      public GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_Delete> response;
   }
}
