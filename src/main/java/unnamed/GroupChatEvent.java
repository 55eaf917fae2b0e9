/*
 * Analytics event named "Group Chat", marked internal, whose extras map the key "Action" to the
 * given string.
 */
package unnamed;

public final class GroupChatEvent extends AnalyticsEvent {
    public GroupChatEvent(String str) {
        this.name = "Group Chat";
        this.internal = true;
        ActionParams queryParams = new ActionParams();
        queryParams.put("Action", str);
        this.extras = queryParams;
    }
}
