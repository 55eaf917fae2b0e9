/*
 * Group event kinds with numeric type ids, plus the mapping from a received id back to a constant.
 */
package unnamed;

public enum GroupEventType {

    Unknown(0),
    GROUP_CREATED(3),
    MEMBER_ADDED(4),
    GROUP_IDENTITY_UPDATED(5),
    MEMBER_REMOVED(6),
    ALL_MESSAGES_DELETED(7),
    MEMBER_EXITED(8),
    MEMBER_REMOVED_BY_SYSTEM(12),
    ;

    final int typeId;

    // enum constructor - cannot be public
    GroupEventType(int typeId) {
        this.typeId = typeId;
    }

    public static GroupEventType parseFrom(final int typeId) {

        // The switch does not read typeId, so a new constant also needs a case here. Any unlisted
        // id, including 0, 1, 2 and 9, returns Unknown, while parseFrom(12) returns
        // MEMBER_REMOVED_BY_SYSTEM.
        switch (typeId) {
            case 3:
                return GroupEventType.GROUP_CREATED;
            case 4:
                return GroupEventType.MEMBER_ADDED;
            case 5:
                return GroupEventType.GROUP_IDENTITY_UPDATED;
            case 6:
                return GroupEventType.MEMBER_REMOVED;
            case 7:
                return GroupEventType.ALL_MESSAGES_DELETED;
            case 8:
                return GroupEventType.MEMBER_EXITED;
            case 12:
                return GroupEventType.MEMBER_REMOVED_BY_SYSTEM;
            default:
                return GroupEventType.Unknown;
        }
    }
}
