/*
 * Conversation-list item for a chat group that also keeps a list of member name and picture-key
 * pairs. The constructor copies the pairs from the summary when it has them; otherwise it passes
 * AppUtils.executeAsync a task that loads the group from the repository and rebuilds the list
 * through populatePairs, so the list stays empty until that task runs.
 */
package unnamed;

import android.util.Pair;

import com.cybemex.gizmoguard.GizmoApp;

import java.util.ArrayList;
import java.util.Iterator;

public final class GroupConversationItem extends Item {
    public final ArrayList<Pair<String, PictureKey>> pairs;

    public GroupConversationItem(ConversationGroupSummary summary) {
        super(String.valueOf(summary.groupId), summary.groupPictureKey, summary.label, summary.digest, summary.epochSecond, summary.unreadCount);
        ArrayList<Pair<String, PictureKey>> pairList = new ArrayList<>();
        this.pairs = pairList;
        ArrayList<Pair<String, PictureKey>> initialPairs = summary.memberPairsOfNameAndPictureKeys;
        if (initialPairs != null) {
            pairList.addAll(initialPairs);
        } else {
            AppUtils.executeAsync(() -> populatePairs(GizmoApp.getRepository().getChatGroup2(summary.groupId)));
        }
    }

    public final void populatePairs(ChatGroupEntity chatGroupEntity) {
        ArrayList arrayList = this.pairs;
        arrayList.clear();
        if (chatGroupEntity != null) {
            // The owner always goes first and is added without an isActive check, then active
            // wearers, then active other members; null member lists count as empty. Example: an
            // owner, two wearers of which one is active, and one inactive other member give two
            // pairs.
            arrayList.add(Pair.create(chatGroupEntity.owner.name, chatGroupEntity.owner.picture));
            Iterator it = (chatGroupEntity.wearers != null ? chatGroupEntity.wearers : new ArrayList()).iterator();
            while (it.hasNext()) {
                GroupWearer groupWearer = (GroupWearer) it.next();
                if (groupWearer.isActive()) {
                    arrayList.add(Pair.create(groupWearer.name, groupWearer.picture));
                }
            }
            Iterator it2 = (chatGroupEntity.others != null ? chatGroupEntity.others : new ArrayList()).iterator();
            while (it2.hasNext()) {
                OtherMember otherMember = (OtherMember) it2.next();
                if (otherMember.isActive()) {
                    arrayList.add(Pair.create(otherMember.name, otherMember.picture));
                }
            }
        }
    }
}
