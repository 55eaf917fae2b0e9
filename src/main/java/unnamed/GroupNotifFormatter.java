/*
 * Turns a group-chat system notification into a readable sentence appended to a caller-supplied
 * builder. appendNotif first pulls a sender id and a receiver id from the payload. It then picks
 * the sentence by payload type, and resolveName turns each id into a display name using the owner,
 * the wearer members and the other members. Payload types it does not know fall back to the
 * notification's full string value.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

import com.cybemex.gizmoguard.db.enhancedType.MessagePartNotif;

import java.util.List;
import java.util.Objects;

public final class GroupNotifFormatter {
    public static void appendNotif(SpannableStringBuilder sb2, GroupOwner owner, List<GroupWearer> members, List<OtherMember> others, MessagePartNotif notification) {
        String senderId;
        MessagePartNotif.GroupNotifPayload payload = notification.getNotifPayload();
        MessagePartNotif.MessagePartSender sender = payload.getMessagePartSender();
        String receiverId = null;
        if (sender == null) {
            // The sender id prefers the user id and falls back to the caregiver id; with no sender
            // it stays null.
            senderId = null;
        } else {
            senderId = sender.getUserId();
        }
        if (senderId == null) {
            if (sender == null) {
                senderId = null;
            } else {
                senderId = sender.getCaregiverId();
            }
        }
        MessagePartNotif.MessagePartReceiver receiver = payload.getMessagePartReceiver();
        if (receiver != null) {
            receiverId = receiver.getUserId();
        }
        // The receiver id tries user id, then caregiver id, then device id, keeping the first
        // non-null.
        if (receiver != null) {
            if (receiverId == null) {
                receiverId = receiver.getCaregiverId();
            }
            if (receiverId == null) {
                receiverId = receiver.getDeviceId();
            }
        }
        // For example, a MemberAdded whose sender is the current profile and whose receiver
        // matches a wearer gives "You added " followed by that wearer's name.
        if (payload instanceof MessagePartNotif.GroupCreated) {
            sb2.append(resolveName(owner, members, others, senderId) + " created the group chat");
        } else if (payload instanceof MessagePartNotif.MemberAdded) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(resolveName(owner, members, others, senderId));
            sb3.append(" added ");
            sb3.append(resolveName(owner, members, others, receiverId));
            sb2.append(sb3.toString());
        } else if (payload instanceof MessagePartNotif.MemberRemoved) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(resolveName(owner, members, others, senderId));
            sb4.append(" removed ");
            sb4.append(resolveName(owner, members, others, receiverId));
            sb2.append(sb4.toString());
        } else if (payload instanceof MessagePartNotif.GroupIdentityUpdated) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append(resolveName(owner, members, others, senderId));
            sb5.append(" changed the name to ");
            // The new name comes from the payload itself, not from the receiver.
            sb5.append(payload.getGroupName());
            sb2.append(sb5.toString());
        } else if (payload instanceof MessagePartNotif.MemberExited) {
            sb2.append(resolveName(owner, members, others, senderId) + " exited the group");
        } else if (payload instanceof MessagePartNotif.AlMessagesDeleted) {
            sb2.append(resolveName(owner, members, others, senderId) + " deleted all messages");
        } else if (payload instanceof MessagePartNotif.MemberRemovedBySystem) {
            // This sentence names only the receiver; no sender is shown for a system removal.
            sb2.append(resolveName(owner, members, others, receiverId) + " removed from chat");
        } else {
            sb2.append(notification.getFullStringValue());
        }
    }

    @NonNull
    public static String resolveName(GroupOwner owner, List<GroupWearer> members, List<OtherMember> others, String id) {
        // Lookup order matters: the current profile wins over every list, then the owner's
        // caregiver id, then wearers by exact id, then other members.
        if (GroupMemberList.isCurrentProfile(id)) {
            return "You";
        }
        if (Objects.equals(id, owner.caregiverId)) {
            return owner.name;
        }
        for (GroupWearer member : members) {
            if (Objects.equals(id, member.id)) {
                return member.name;
            }
        }
        for (OtherMember other : others) {
            // Each other member is matched first on alternateId ignoring case, then on id exactly;
            // the null guard keeps equalsIgnoreCase from being called on a null id.
            if (id != null && id.equalsIgnoreCase(other.alternateId)) {
                return other.name;
            }
            if (Objects.equals(id, other.id)) {
                return other.name;
            }
        }
        // No match in any source yields "unknown" rather than an empty name.
        return "unknown";
    }
}
