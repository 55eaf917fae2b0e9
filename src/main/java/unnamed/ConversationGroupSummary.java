/*
 * Holds one group row as values set once in the constructor and never changed afterwards.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;

/**
 * One chat group as the conversation list shows it. Read by ConversationsDao.
 */
public class ConversationGroupSummary {
    public final long groupId;
    public final String label;
    public final PictureKey groupPictureKey;
    public final String digest;
    public final long epochSecond;
    public final int unreadCount;
    /**
     * Each pair holds a member's name first and that member's picture key second. The list
     * reference is stored as passed, so later changes made through that reference also show here.
     */
    public final ArrayList<Pair<String, PictureKey>> memberPairsOfNameAndPictureKeys;

    public ConversationGroupSummary(long groupId, String label, PictureKey groupPictureKey, String digest,
                                    long epochSecond, int unreadCount,
                                    ArrayList<Pair<String, PictureKey>> memberPairsOfNameAndPictureKeys) {
        this.groupId = groupId;
        this.label = label;
        this.groupPictureKey = groupPictureKey;
        this.digest = digest;
        this.epochSecond = epochSecond;
        this.unreadCount = unreadCount;
        this.memberPairsOfNameAndPictureKeys = memberPairsOfNameAndPictureKeys;
    }
}
