package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A background reload of a device's messages for a MessageFragment's pull to refresh (kind 0).
 */
public final class MessageReloadTask implements AsyncWork {

  public final int kind;
  public final Object target;

  @Override
  public void onPostExecute(Object result) {
    // A null result means doInBackground found no token. In that case the loading flag and
    // refresh spinner are left as they are.
    if ((Boolean) result == null) {
      TokenSessionManager.showSessionExpiredDialog(GizmoApp.instance);
      return;
    }
    MessageFragment fragment = (MessageFragment) target;
    fragment.sendPending = false;
    fragment.viewBinding.swipeMessageRefreshLayout.setRefreshing(false);
  }

  @Override
  public Object doInBackground() {
    MessageFragment fragment = (MessageFragment) target;
    GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
    if (token == null) {
      return null;
    }
    if (fragment.device != null) {
      long count = fragment.adapter.items.size();
      ArrayList list = new ArrayList<>(fragment.messages);
      Collections.reverse(list);
      // With no entries, loading starts with a null id. Otherwise it passes the id that
      // MultiHelper.getFromEnd(1, ...) picks from the reversed message list.
      if (count == 0L) {
        MessageFragment.loadMessages(
            fragment, fragment.device.getDevice().getId(), token, null, list);
      } else {
        MessageFragment.loadMessages(
            fragment,
            fragment.device.getDevice().getId(),
            token,
            ((MessageEntity) MultiHelper.getFromEnd(1, list)).getMessageId(),
            list);
      }
    }
    return Boolean.TRUE;
  }

  public MessageReloadTask(MessageFragment fragment) {
    kind = 0;
    target = fragment;
  }
}
