package unnamed;

import android.util.Pair;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Who may be in a chat group: the signed-in user (its owner), the kids' watches and the other
 * caregivers, as ChatGroupSettings whose name is the member's id and label its display name.
 * Reads the local store, so it runs off the main thread.
 */
public final class ChatGroupHelper {

    private ChatGroupHelper() {
    }

    /** first: every kid's watch; second: every other caregiver. */
    public static Pair<GroupMemberList, GroupMemberList> loadMemberLists() {
        FamilyRepository repository = GizmoApp.getRepository();
        GroupMemberList wearers = new GroupMemberList();
        for (DeviceData device : repository.getDevices()) {
            KidProfileEntity kid = device.getFirstKidProfile();
            String label = kid == null ? device.getDeviceId() : kid.getName();
            wearers.addMember(new ChatGroupSettings(ConsentPolicy.Wearer, false, device.getDeviceId(), label,
                    kid == null ? null : kid.getPictureKey(), true, DeviceType.Band, false, AccessStatus.Allowed));
        }
        GroupMemberList others = new GroupMemberList();
        for (CaregiverProfileEntity caregiver : repository.database.kidCaregiversDao().getKidCaregiversSync()) {
            if (!GroupMemberList.isCurrentProfile(caregiver.getId())) {
                others.addMember(new ChatGroupSettings(ConsentPolicy.Other, false, caregiver.getId(), caregiver.getName(),
                        caregiver.getPictureKey(), true, DeviceType.Unknown, false, AccessStatus.Allowed));
            }
        }
        return Pair.create(wearers, others);
    }

    /** The signed-in user as a group's owner; null when nobody is signed in. */
    public static ChatGroupSettings currentOwner() {
        ProfileEntity me = GizmoApp.instance.accountProfile;
        if (me == null) {
            return null;
        }
        return new ChatGroupSettings(ConsentPolicy.Owner, true, me.getId(), me.getName(), me.getPictureKey(), true,
                DeviceType.Smartphone, true, AccessStatus.Allowed);
    }

    /** A group needs at least one watch besides its owner. */
    public static boolean hasMembers(GroupMemberList selection) {
        return selection != null && !selection.wearers.isEmpty();
    }

    /** The device ids of the given wearers, for the "FilteredDevices" extra. */
    public static String[] toFilteredDevices(List<ChatGroupSettings> devices) {
        String[] ids = new String[devices.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = devices.get(i).name;
        }
        return ids;
    }

    /** Candidates of a new group: its owner, the chosen watches and every other caregiver. */
    public static GroupMemberList membersFromDevices(List<String> deviceIds) {
        Pair<GroupMemberList, GroupMemberList> lists = loadMemberLists();
        GroupMemberList members = new GroupMemberList();
        members.addMember(currentOwner());
        for (ChatGroupSettings wearer : lists.first.wearers) {
            if (deviceIds.contains(wearer.name)) {
                members.addMember(wearer);
            }
        }
        members.addMembers(lists.second.others);
        return members;
    }

    /** Candidates to add to a group: its members, then every watch and caregiver not yet in it. */
    public static GroupMemberList membersFromGroup(ChatGroupEntity group) {
        GroupMemberList members = new GroupMemberList(group);
        members.removeHidden();
        Pair<GroupMemberList, GroupMemberList> lists = loadMemberLists();
        List<ChatGroupSettings> candidates = new ArrayList<>(lists.first.wearers);
        candidates.addAll(lists.second.others);
        for (ChatGroupSettings candidate : candidates) {
            members.addMember(candidate);
        }
        return members;
    }
}
