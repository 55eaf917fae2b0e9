/*
 * Represents a group event message part as raw JSON text plus an event type. parse builds it from
 * the text and an integer type code, and forceGroupId can rewrite the text before it is read.
 * getNotifPayload then deserializes the text into the payload subclass that matches the type. All
 * the subclasses inherit the same GroupNotifPayload fields, so the class chosen only marks which
 * event occurred.
 */
package com.cybemex.gizmoguard.db.enhancedType;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

import unnamed.GroupEventType;

public class MessagePartNotif extends MessagePart {
  @SerializedName("value")
  String payloadJSonText;
  @Getter
  GroupEventType notifType;

  /**
   * The integer is converted through GroupEventType.parseFrom, and the text is stored unchanged.
   */
  public static MessagePartNotif parse(String payloadJSonText, int typeValue) {
    MessagePartNotif p = new MessagePartNotif();
    p.payloadJSonText = payloadJSonText;
    p.notifType = GroupEventType.parseFrom(typeValue);
    return p;
  }

  /**
   * Prepends the given group_id to the JSon payload when it has none.
   */
  public void forceGroupId(long groupId){
    // Requires a non-null payload that starts with an opening brace, because the first character
    // is dropped. {"name":"a"} with groupId 7 becomes {"group_id":7,"name":"a"}; for {}, the
    // remainder starts with "}", so no comma is added and the result is {"group_id":7}. The check
    // is a plain substring test, so "group_id" appearing anywhere in the text skips the rewrite.
    if (!payloadJSonText.contains("group_id"))
     payloadJSonText = new StringBuilder("{\"group_id\":").append(groupId).append(payloadJSonText.substring(1).trim().startsWith("}") ? "" : ",").append(payloadJSonText.substring(1)).toString();
  }

  @NonNull public String getStringValue() {
    return payloadJSonText == null ? "{}" : payloadJSonText;
  }
  @NonNull public String getFullStringValue() {
    // Splices the type in as the first member: type X with payload {"a":1} gives
    // {"action":X,"a":1}, where X is the enum's toString written without quotes.
    if (payloadJSonText == null) return "{\"action\":" + notifType + "}";
    return "{\"action\":" + notifType + "," + payloadJSonText.substring(1);
  }
  /**
   * A new Gson is created on each call. An unlisted type yields an anonymous payload whose fields
   * are all null.
   */
  @NonNull public GroupNotifPayload getNotifPayload() {
    Gson gson = new Gson();
    switch (notifType) {
      case GROUP_CREATED: return gson.fromJson(payloadJSonText, GroupCreated.class);
      case MEMBER_ADDED: return gson.fromJson(payloadJSonText, MemberAdded.class);
      case MEMBER_REMOVED: return gson.fromJson(payloadJSonText, MemberRemoved.class);
      case GROUP_IDENTITY_UPDATED: return gson.fromJson(payloadJSonText, GroupIdentityUpdated.class);
      case MEMBER_EXITED: return gson.fromJson(payloadJSonText, MemberExited.class);
      case ALL_MESSAGES_DELETED: return gson.fromJson(payloadJSonText, AlMessagesDeleted.class);
      case MEMBER_REMOVED_BY_SYSTEM: return gson.fromJson(payloadJSonText, MemberRemovedBySystem.class);
      default: return new GroupNotifPayload() {};
    }
  }
  @Override @NonNull public String toString() {
    return "MessagePartNotif{ " + notifType + ", '" + payloadJSonText + '\'' + "}";
  }

  /**
   * Fields shared by every group event, mapped from snake_case JSON keys. Sender and receiver
   * themselves extend this class, so they can also carry these keys.
   */
  public abstract static class GroupNotifPayload {
    @Getter
    @SerializedName("group_id")
    Long groupId;
    @Getter
    @SerializedName("group_name")
    String groupName;
    @Getter
    @SerializedName("sender")
    MessagePartSender messagePartSender;
    @Getter
    @SerializedName("receiver")
    MessagePartReceiver messagePartReceiver;
  }

  @SuppressWarnings("EmptyClass")
  public static class GroupCreated extends GroupNotifPayload {}

  @SuppressWarnings("EmptyClass")
  public static class MemberAdded extends GroupNotifPayload {}
  @SuppressWarnings("EmptyClass")
  public static class MemberRemoved extends GroupNotifPayload {}
  @SuppressWarnings("EmptyClass")
  public static class GroupIdentityUpdated extends GroupNotifPayload {}
  @SuppressWarnings("EmptyClass")
  public static class MemberExited extends GroupNotifPayload {}
  @SuppressWarnings("EmptyClass")
  public static class AlMessagesDeleted extends GroupNotifPayload {}
  @SuppressWarnings("EmptyClass")
  public static class MemberRemovedBySystem extends GroupNotifPayload {}
  /*
   * ==================  group.action sender and receiver structures =========================
   */
  public static class MessagePartSender extends GroupNotifPayload {
    @Getter
    @SerializedName("user_id")
    String userId;
    @Getter
    @SerializedName("caregiver_id")
    String caregiverId;
  }
  /**
   * Unlike the sender, the receiver also carries device_id.
   */
  public static class MessagePartReceiver extends GroupNotifPayload {
    @Getter
    @SerializedName("user_id")
    String userId;
    @Getter
    @SerializedName("caregiver_id")
    String caregiverId;
    @Getter
    @SerializedName("device_id")
    String deviceId;
  }
}
