package unnamed;

import androidx.annotation.NonNull;

import com.cybemex.gizmoguard.db.entity.InvitationEntity;

import java.util.ArrayList;

/**
 * The pending invitations of the session: the list fetched from the server and the pending count
 * the server reports when it does not send the list.
 */
public final class InvitationCache {
    public final ArrayList<InvitationEntity> invitations = new ArrayList<>();
    public int count = 0;

    public void clear() {
        invitations.clear();
        count = 0;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @NonNull
    @Override
    public String toString() {
        return "InvitationCache{count=" + count + ", invitations=" + invitations + "}";
    }
}
