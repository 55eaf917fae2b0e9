package unnamed;

import android.app.Dialog;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

import java.util.ArrayList;

/**
 * The confirmed "delete all messages" of a MessageFragment: the more-options dialog closes, the
 * watch's conversation is cleared on the server and then in the local database, and the list
 * empties.
 */
public final class MessageDeleteAction implements GenericMessageBox.OnActionListener, AsyncWork {
    public final MessageFragment fragment;
    public final Dialog dialog;

    public MessageDeleteAction(MessageFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        dialog.dismiss();
        CommonUtils.showProgressDialogAndRun(fragment.getContext(), 0, 0, this);
    }

    @Override
    public final Object doInBackground() {
        // A missing token or device gives null, which is handled as an expired session. Local
        // messages are deleted only after the server reports success.
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null || fragment.device == null) {
            return null;
        }
        DeviceEntity device = fragment.device.getDevice();
        boolean success = GPALS_LIB.GPALS_LIB_DeleteAllMessage(device.getId(), device.getMdn(), token).isSuccess();
        if (success) {
            GizmoApp.getRepository().deleteMessages(device.getId());
        }
        return success;
    }

    @Override
    public final void onPostExecute(Object result) {
        if (result == null) {
            TokenSessionManager.showSessionExpiredDialog(GizmoApp.instance);
            return;
        }
        if ((Boolean) result) {
            fragment.messages = new ArrayList<>();
            fragment.adapter.buildItems(fragment.getContext(), fragment.messages);
        }
        fragment.viewBinding.etMessageToSend.setText("");
    }
}
