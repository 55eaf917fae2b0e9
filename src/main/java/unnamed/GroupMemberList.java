/*
 * Sorts chat group members by ConsentPolicy into one owner slot, a wearers list and an others
 * list, with lookups, additions, removals and a flattened view over the three. Members come from
 * another instance, a plain list of settings, or a ChatGroupEntity whose parts are converted to
 * ChatGroupSettings. In the entity case, isCurrentProfile marks which entry is the signed-in
 * account. addMember and removeMember match names exactly, while findMember ignores case. The list
 * fields are final, so their references never change and their contents change in place.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;

import java.util.ArrayList;
import java.util.List;

public final class GroupMemberList {

    /**
     * At most one owner; any later owner passed in replaces it.
     */
    @Nullable
    public ChatGroupSettings owner = null;
    @NonNull
    public final ArrayList<ChatGroupSettings> wearers = new ArrayList<>();
    @NonNull
    public final ArrayList<ChatGroupSettings> others = new ArrayList<>();

    public GroupMemberList() {
    }

    // Copy constructor
    public GroupMemberList(GroupMemberList list) {
        this();

        // Copies entries, not the settings objects: both instances then share the same
        // ChatGroupSettings, so a change made through one is seen in the other. A null list gives
        // an empty instance.
        if (list != null) {
            this.owner = list.owner;
            this.wearers.addAll(list.wearers);
            this.others.addAll(list.others);
        }
    }

    public GroupMemberList(List<ChatGroupSettings> members) {
        this();

        if (members == null)
            return;

        // Every policy other than Owner and Wearer goes to others; when several owners appear, the
        // last one wins.
        for (ChatGroupSettings item : members) {

            if (item.policy == ConsentPolicy.Owner) {
                this.owner = item; // will override other owner...
            } else if (item.policy == ConsentPolicy.Wearer) {
                this.wearers.add(item);
            } else {
                this.others.add(item);
            }

        }
    }

    /**
     * The owner entry is always created with fixed Smartphone and Allowed values, flagged when its
     * caregiverId matches the current profile. Each wearer gets a Band entry with the flag false
     * and a null access status. Each other member is flagged when its id is the current profile. A
     * null group leaves the instance empty.
     */
    public GroupMemberList(ChatGroupEntity group) {
        this();
        clear();

        if (group == null) return;

        GroupOwner owner = group.owner;

        boolean isOwner = isCurrentProfile(owner.caregiverId);

        this.owner = new ChatGroupSettings(
                ConsentPolicy.Owner,
                isOwner,
                owner.caregiverId,
                owner.name,
                owner.picture,
                true,
                DeviceType.Smartphone,
                true,
                AccessStatus.Allowed);

        // the wearers and others lists may be null
        List<GroupWearer> groupWearers = group.wearers;
        // A missing list is treated as empty, so the loop below runs zero times.
        if (groupWearers == null)
            groupWearers = new ArrayList<>();

        for (GroupWearer wearer : groupWearers) {

            wearers.add(new ChatGroupSettings(
                    ConsentPolicy.Wearer,
                    false,
                    wearer.id,
                    wearer.name,
                    wearer.picture,
                    wearer.isActive(),
                    DeviceType.Band,
                    false,
                    null
            ));

        }

        List<OtherMember> groupOthers = group.others;

        if (groupOthers == null)
            groupOthers = new ArrayList<>();

        for (OtherMember other : groupOthers) {
            boolean isMyself = isCurrentProfile(other.id);

            others.add(new ChatGroupSettings(
                    ConsentPolicy.Other,
                    isMyself,
                    other.id,
                    other.name,
                    other.picture,
                    other.isActive(),
                    DeviceType.Unknown,
                    false,
                    AccessStatus.Allowed
            ));
        }
    }

    /** True when id is the signed-in user's profile id. */
    public static boolean isCurrentProfile(String id) {
        // Returns false when no profile is loaded or it has no id, so a null id never matches.
        ProfileEntity profile = GizmoApp.instance.accountProfile;
        return profile != null && profile.getId() != null && profile.getId().equals(id);
    }

    public final void addMember(ChatGroupSettings member) {
        if (member == null)
            return;

        String username = member.name;

        // An owner always replaces the current owner. Wearers and others skip a member whose name
        // exactly equals (case-sensitive) an existing one. So adding "Ann" and then "ann" keeps
        // both, yet findMember("ann") returns "Ann", the first match.
        switch (member.policy) {
            case Owner:
                this.owner = member;
                return;
            case Wearer:
                if (this.wearers != null) {
                    for (ChatGroupSettings cm : this.wearers)
                        if (cm != null && cm.name.contentEquals(username))
                            return;
                    this.wearers.add(member);
                }
                return;
            default:
                if (this.others != null) {
                    for (ChatGroupSettings cm : this.others)
                        if (cm != null && cm.name.contentEquals(username))
                            return;
                    this.others.add(member);
                }
        }
    }

    public final void addMembers(List<ChatGroupSettings> members) {

        // Unlike addMember, no name check is made, so the same member can be added twice.
        for (ChatGroupSettings member : members)
            switch (member.policy) {
                case Owner:
                    this.owner = member;
                    break;
                case Wearer:
                    this.wearers.add(member);
                    break;
                default:
                    this.others.add(member);
            }
    }

    public final void clear() {
        this.owner = null;
        this.wearers.clear();
        this.others.clear();
    }

    @Nullable
    public final ChatGroupSettings findMember(String userName) {
        // Searches the owner, then wearers, then others, returning the first case-insensitive name
        // match or null.
        if (this.owner != null && this.owner.name.equalsIgnoreCase(userName))
            return this.owner;
        if (!this.wearers.isEmpty()) {
            for (ChatGroupSettings cm : this.wearers)
                if (cm.name.equalsIgnoreCase(userName))
                    return cm;
        }
        if (!this.others.isEmpty()) {
            for (ChatGroupSettings cm : this.others)
                if (cm.name.equalsIgnoreCase(userName))
                    return cm;
        }
        return null;
    }

    public final ArrayList toList() {
        // The order is owner, wearers, others, the same order findMember searches.
        ArrayList arrayList = new ArrayList();
        ChatGroupSettings cgs = this.owner;
        if (cgs != null) {
            arrayList.add(cgs);
        }
        if (!this.wearers.isEmpty()) {
            arrayList.addAll(this.wearers);
        }
        if (!this.others.isEmpty()) {
            arrayList.addAll(this.others);
        }
        return arrayList;
    }

    public final int size() {
        // Counts a filled owner slot as one; an owner, two wearers and three others give 6.
        return (this.owner == null ? 0 : 1) + this.wearers.size() + this.others.size();
    }

    public final boolean isEmpty() {
        return this.owner == null && this.wearers.isEmpty() && this.others.isEmpty();
    }

    public final void removeMember(ChatGroupSettings member) {
        String username = member.name;
        // An Owner member clears the slot whatever its name. In the lists, only the first
        // exact-name match is removed. Returning right after remove stops the for-each loop from
        // continuing over a changed list, which would throw ConcurrentModificationException.
        switch (member.policy) {
            case Owner:
                this.owner = null;
                return;
            case Wearer:
                if (this.wearers != null) {
                    for (ChatGroupSettings cm : this.wearers)
                        if (cm != null && cm.name.contentEquals(username)) {
                            this.wearers.remove(cm);
                            return;
                        }
                }
                return;
            default:
                if (this.others != null) {
                    for (ChatGroupSettings cm : this.others)
                        if (cm != null && cm.name.contentEquals(username)) {
                            this.others.remove(cm);
                            return;
                        }
                }
        }
    }

    /**
     * Keeps only the wearers and others whose muted flag is true and drops the rest; the owner
     * slot is untouched. Collecting into a new list and then refilling avoids removing during
     * iteration.
     */
    public final void removeHidden() {
        if (!this.wearers.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            for (ChatGroupSettings cm : this.wearers)
                if (cm.muted)
                    arrayList.add(cm);
            this.wearers.clear();
            this.wearers.addAll(arrayList);
        }
        if (!this.others.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            for (ChatGroupSettings cm : this.others)
                if (cm.muted)
                    arrayList.add(cm);
            this.others.clear();
            this.others.addAll(arrayList);
        }
    }
}
