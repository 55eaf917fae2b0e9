/*
 * Room row for a chat group, built from a network ChatGroup by fromDto. fromDto turns each avatar
 * URL into a PictureKey through the supplied resolver and converts owner, wearers and others into
 * entity types. The list fields default to empty lists, and countActiveMembers tallies the group
 * size from them.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "chat_group")
public final class ChatGroupEntity {

    @PrimaryKey
    public long groupId;

    public String groupLabel;
    public PictureKey groupPictureKey;
    public long lastMsgRead;
    public GroupOwner owner;
    public List<GroupWearer> wearers;

    @ColumnInfo(name = "others")
    public List<OtherMember> others;

    public long epochCreation;
    public long lastSyncMessageId;

    /**
     * Returns null for a null dto. Avatar URLs are resolved only when present, so a group or owner
     * with no URL gets a null key, and a null owner stays null.
     */
    public static ChatGroupEntity fromDto(ChatGroup dto, @NonNull PictureKeyResolver resolver) {
        if (dto == null) {
            return null;
        }
        PictureKey groupKey = null;
        if (dto.getGroupAvatarUrl() != null) {
            groupKey = resolver.resolve(dto.getGroupAvatarUrl());
        }
        long id = dto.getGroupId();
        String label = dto.groupLabel;
        // A missing last-read id is stored as 0.
        long lastRead = dto.getLastReadMessageUser() == null ? 0 : dto.getLastReadMessageUser();

        GroupOwner ownerEntity = null;
        ChatGroupOwner ownerDto = dto.owner;
        if (ownerDto != null) {
            PictureKey ownerKey = null;
            if (ownerDto.getOwnerAvatarUrl() != null) {
                ownerKey = resolver.resolve(ownerDto.getOwnerAvatarUrl());
            }
            ownerEntity = new GroupOwner(ownerDto.userId, ownerDto.caregiverId, ownerDto.ownerName, ownerKey);
        }

        // The lists returned by fromDtos are copied again by the constructor below.
        ArrayList wearersList = GroupWearer.fromDtos(dto.getWearers(), resolver);
        ArrayList othersList = OtherMember.fromDtos(dto.getOthers(), resolver);
        long created = dto.getEpochSecondCreation();
        return new ChatGroupEntity(
                id, label, groupKey, lastRead, ownerEntity, wearersList, othersList, created
        );
    }

    public final int countActiveMembers() {
        // Starts at 1 before any list entry is checked, so a group with null or empty lists
        // reports 1; with two active wearers and one inactive other it returns 3.
        int count = 1;
        List<GroupWearer> currentWearers = this.wearers;
        if (currentWearers != null) {
            for (GroupWearer wearer : currentWearers) {
                if (wearer.isActive()) {
                    count++;
                }
            }
        }
        List<OtherMember> currentOthers = this.others;
        if (currentOthers != null) {
            for (OtherMember other : currentOthers) {
                if (other.isActive()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The no-argument constructor leaves every id and time at 0 but gives both member lists empty,
     * non-null values.
     */
    public ChatGroupEntity() {
        this.groupId = 0;
        this.groupLabel = null;
        this.groupPictureKey = null;
        this.lastMsgRead = 0;
        this.owner = null;
        this.wearers = new ArrayList<>();
        this.others = new ArrayList<>();
        this.epochCreation = 0;
        this.lastSyncMessageId = 0;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChatGroupEntity{");
        sb.append("groupId=").append(this.groupId);
        sb.append(", groupLabel=").append(this.groupLabel);
        sb.append(", groupPictureKey='").append(this.groupPictureKey).append('\'');
        sb.append(", lastMsgRead='").append(this.lastMsgRead).append('\'');
        sb.append(", owner=").append(this.owner);
        sb.append(", wearers=").append(this.wearers);
        sb.append(", others=").append(this.others);
        sb.append(", epochCreation=").append(this.epochCreation);
        sb.append(", lastSyncMessageId=").append(this.lastSyncMessageId);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Copies both lists, so later changes to the caller's lists do not reach this entity; a null
     * list throws NullPointerException. lastSyncMessageId is not set here and keeps 0.
     */
    public ChatGroupEntity(long gId, String label, PictureKey pic, long lastRead, GroupOwner owner,
            ArrayList wearers, ArrayList others, long time) {
        this.groupId = gId;
        this.groupLabel = label;
        this.groupPictureKey = pic;
        this.lastMsgRead = lastRead;
        this.owner = owner;
        this.wearers = new ArrayList(wearers);
        this.others = new ArrayList(others);
        this.epochCreation = time;
    }
}
