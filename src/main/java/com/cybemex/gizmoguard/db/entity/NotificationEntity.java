/*
 * Turns incoming device notifications into rows of a Room table named notifications. The main
 * constructor reads a push payload and maps its NotificationType onto the local Type enum in one
 * switch. For many kinds it calls a small helper that checks the payload's concrete class, copies
 * that kind's details into the shared intExtra, stringExtra and buddyName fields, and returns the
 * Type to store. A second constructor imports text notifications from a GPALS migration body, and
 * the four-argument constructor builds a row from plain column values. What both extras mean
 * depends on the type, so readers should check getType before using them.
 */
package com.cybemex.gizmoguard.db.entity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody;
import com.cybemex.gizmoguard.firebase.notifications.CallNotification;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;
import com.cybemex.gizmoguard.firebase.notifications.PowerLowNotif;

import java.security.SecureRandom;

import lombok.Getter;
import lombok.Setter;

import unnamed.AlertNotificationResponse;
import unnamed.BuddyNotificationResponse;
import unnamed.CaregiverNotificationResponse;
import unnamed.DeviceRemovedNotif;
import unnamed.DeviceUpdateResponse;
import unnamed.NotificationType;
import unnamed.PermissionLevel;
import unnamed.StepReportingNotification;
import unnamed.TextNotification;
import unnamed.TodoCompletedNotif;

/**
 * Room builds one index on deviceId and a separate one on timeStamp, not a combined index over
 * both columns.
 */
@Entity(tableName = "notifications",
                indices = { @Index(value = "deviceId"),
                                        @Index(value = "timeStamp") })
public class NotificationEntity {


	 // Local kinds a stored row can have, often finer than the incoming kinds. One power-off push
	 // becomes one of four POWER_OFF_ values by reason, and one answered call becomes one of four
	 // answered values by its auto-answered and silenced flags. UNKNOWN is stored whenever no
	 // mapping applies.
	 public enum Type {
	    CONTACT_INVITATION_ACCEPTED,
	    CONTACT_SELF_REMOVED,
	    POWER_ON,
	    POWER_OFF_PRIMARY,
	    POWER_OFF_HIGH_TEMP,
	    POWER_OFF_LOW_BATTERY,
	    POWER_OFF_DEVICE,
	    BATTERY_FULL,
	    BATTERY_LOW,
	    QUIET_TIME_ENABLED,
	    QUIET_TIME_DISABLED,
	    DEVICE_IN_SILENT_MODE,
	    DEVICE_OUT_OF_SILENT_MODE,
	    QUIET_MODE_OFF_REQUEST,
	    TODO_GOAL_COMPLETED,
	    CALL_MISSED,
	    CALL_MISSED_SILENCED,
	    CALL_OUTGOING,
	    CALL_EMERGENCY,
	    CALL_REJECTED,
	    CALL_AUTO_ANSWERED,
	    CALL_AUTO_ANSWERED_STARTED,
	    CALL_AUTO_ANSWERED_SILENCED,
	    CALL_ANSWERED,
	    CALL_ANSWERED_SILENCED,
	    CALL_DROPPED,
	    CALL_DROPPED_HIGH_TEMP,
	    CALL_STARTED,
	    ACTIVITY_GOAL_COMPLETED,
	    MESSAGES_DELETED,
	    DEVICE_MUTE_ON,
	    DEVICE_MUTE_OFF,
	    LOCATION,
	    INVITATION,
	    ACTIVITY_TRACKING,
	    TEXT_LOCATE,
	    TEXT_TODO,
	    TEXT_ACTIVITY,
	    TEXT_STATUS,
	    TEXT_CALL,
	    TEXT_GENERIC,
	    FIRMWARE_UPDATED,
	    FIRMWARE_UPDATE_FAILED,
	    VIDEO_CALL_MISSED,
	    VIDEO_CALL_OUTGOING,
	    VIDEO_CALL_ANSWERED,
	    VIDEO_CALL_REJECTED,
	    BUDDY_REMOVED,
	    BUDDY_INVITATION_REQUEST,
	    BUDDY_INVITATION_REQUEST_ACCEPTED,
	    BUDDY_INVITATION_REQUEST_DECLINED,
	    BUDDY_INVITATION_REQUEST_FROM_GUARDIAN,
	    BUDDY_INVITATION_REQUEST_ACCEPTED_BY_BOTH_PARTIES,
	    DEVICE_UPDATED,
	    MEDIA_BACKUP_STORAGE_WARNING,
	    MEDIA_BACKUP_STORAGE_LIMIT_EXCEEDED,
	    MEDIA_BACKUP_ENABLED,
	    MEDIA_BACKUP_DISABLED,
	    UNKNOWN;
	  }

	  public enum GroupType {
	    ACTIVITY,
	    POWER,
	    TEXT
	  }

	  // Not final because setBatteryLowTypeAndExtra assigns it from inside a helper, and Java
	  // allows a final field to be assigned only in a constructor or initializer.
	  @Getter
	  private Type type;

	  @Getter
	  private final String deviceId;
	  @Getter
	  private final long timeStamp;
	  @Getter
	  @Setter
	  private long intExtra;
	  @Getter
	  @Setter
	  private String stringExtra;
	  // Filled only from BuddyNotificationResponse payloads. Every other row leaves it null.
	  @Getter
	  @Setter
	  private String buddyName;

	  // Push rows take the payload's notificationId when there is one and a random id otherwise.
	  // Migrated rows always get a random id.
	  @PrimaryKey
	  public final long id;

	  // Maps the alert's reason onto one of the four POWER_OFF_ types. A null response, a null
	  // reason or a reason outside these four cases all fall through to UNKNOWN.
	  private Type getTypeForPowerOff(AlertNotificationResponse alertNotificationResponse) {

	    if (alertNotificationResponse != null && alertNotificationResponse.getReason() != null) {
	      switch (alertNotificationResponse.getReason()) {
	        case LOW_BATTERY:
	          return NotificationEntity.Type.POWER_OFF_LOW_BATTERY;
	        case HIGH_TEMP:
	          return NotificationEntity.Type.POWER_OFF_HIGH_TEMP;
	        case PRIMARY:
	          return NotificationEntity.Type.POWER_OFF_PRIMARY;
	        case DEVICE:
	          return NotificationEntity.Type.POWER_OFF_DEVICE;
	      }
	    }

	    return Type.UNKNOWN;
	  }

	  // Sets only the four column fields, so intExtra stays 0 and stringExtra and buddyName stay
	  // null until the Lombok setters fill them.
	  public NotificationEntity(long id, String deviceId, Type type, long timeStamp) {
	    this.id = id;
	    this.deviceId = deviceId;
	    this.type = type;
	    this.timeStamp = timeStamp;
	  }

	  // Narrows to int so that the long ordinal kept in intExtra can be passed straight in. For
	  // example, a stored 2L looks up ordinal 2.
	  public static PermissionLevel roleFromIndex(long index) {
	    return roleFromIndex((int) index);
	  }

	  public static PermissionLevel roleFromIndex(int index) {
	    return PermissionLevel.fromOrdinal(index);
	  }

	  // Unlike the other helpers, this one assigns the type itself instead of returning it. The
	  // constructor's cast means a BATTERY_LOW payload must be a PowerLowNotif.
	  private void setBatteryLowTypeAndExtra(PowerLowNotif batteryLow) {
	    this.type = Type.BATTERY_LOW;
	    this.intExtra = batteryLow.lowBatteryLevel;
	  }

	  // Casts without a check, so the notification must be a DeviceRemovedNotif. The
	  // caregiver id is preferred over the MDN. If both are empty, stringExtra stays as it was.
	  // intExtra stores the role's ordinal, which roleFromIndex turns back into a role.
	  private void setInviteAcceptedExtrasAndType(NotificationResponse contactInviteAccepted) {
	    final DeviceRemovedNotif deviceRemovedNotif =
	        (DeviceRemovedNotif) contactInviteAccepted;
	    if (!TextUtils.isEmpty(deviceRemovedNotif.getCaregiverId())) {
	      stringExtra = deviceRemovedNotif.getCaregiverId();
	    } else if (!TextUtils.isEmpty(deviceRemovedNotif.getCaregiverMdn())) {
	      stringExtra = deviceRemovedNotif.getCaregiverMdn();
	    }
	    // Stored rows keep only the ordinal, so reordering the PermissionLevel constants would
	    // change the role that roleFromIndex returns for rows already saved.
	    intExtra = deviceRemovedNotif.getCaregiverRole().ordinal();
	  }

	  // Extras are filled only for BuddyNotificationResponse payloads. The type still comes from
	  // notification.type, and anything outside the buddy set gives UNKNOWN.
	  private Type setBuddyExtrasAndType(NotificationResponse contactInviteAccepted) {
	    if (contactInviteAccepted instanceof BuddyNotificationResponse) {
	      final BuddyNotificationResponse baseRequest =
	          (BuddyNotificationResponse) contactInviteAccepted;
	      stringExtra = baseRequest.buddyId;
	      buddyName = baseRequest.buddyName;
	    }

	    switch (contactInviteAccepted.type) {
	      case BUDDY_REMOVED:
	        return Type.BUDDY_REMOVED;
	      case BUDDY_INVITATION_REQUEST:
	        return Type.BUDDY_INVITATION_REQUEST;
	      case BUDDY_INVITATION_REQUEST_ACCEPTED:
	        return Type.BUDDY_INVITATION_REQUEST_ACCEPTED;
	      case BUDDY_INVITATION_REQUEST_DECLINED:
	        return Type.BUDDY_INVITATION_REQUEST_DECLINED;
	      case BUDDY_INVITATION_REQUEST_FROM_GUARDIAN:
	        return Type.BUDDY_INVITATION_REQUEST_FROM_GUARDIAN;
	      case BUDDY_INVITATION_REQUEST_ACCEPTED_BY_BOTH_PARTIES:
	        return Type.BUDDY_INVITATION_REQUEST_ACCEPTED_BY_BOTH_PARTIES;
	      default:
	        return Type.UNKNOWN;
	    }
	  }

	  private Type setTodoExtrasAndType(NotificationResponse notification) {
	    if (notification instanceof TodoCompletedNotif) {
	      final TodoCompletedNotif completedNotif = (TodoCompletedNotif) notification;
	      intExtra = completedNotif.getId();
	      stringExtra = completedNotif.getName();
	    }
	    return Type.TODO_GOAL_COMPLETED;
	  }

	  // The silenced flag picks CALL_MISSED_SILENCED. A payload of any other class still becomes
	  // CALL_MISSED, but without a caller MDN.
	  private Type setCallMissedExtrasAndType(NotificationResponse notification) {
	    if (notification instanceof CallNotification.CallMissed) {
	      final CallNotification.CallMissed missedNotif =
	          (CallNotification.CallMissed) notification;
	      stringExtra = missedNotif.getCallerMdn();
	      if (missedNotif.isSilenced()) {
	        return Type.CALL_MISSED_SILENCED;
	      }
	      return Type.CALL_MISSED;
	    }
	    return Type.CALL_MISSED;
	  }

	  // An emergency call keeps its caller and duration but is stored as CALL_EMERGENCY. Every
	  // other case, including a payload of another class, gives CALL_OUTGOING.
	  private Type setCallOutgoingExtrasAndType(NotificationResponse notification) {
	    if (notification instanceof CallNotification.CallOutgoing) {
	      final CallNotification.CallOutgoing callNotification =
	          (CallNotification.CallOutgoing) notification;
	      stringExtra = callNotification.getCallerMdn();
	      intExtra = callNotification.getDuration();
	      if (callNotification.isCallEmergency()) {
	        return Type.CALL_EMERGENCY;
	      }
	    }
	    return Type.CALL_OUTGOING;
	  }

	  private Type setCallRejectedExtrasAndType(NotificationResponse notification) {
	    if (notification instanceof CallNotification.CallRejected) {
	      final CallNotification.CallRejected rejectedCall =
	          (CallNotification.CallRejected) notification;
	      stringExtra = rejectedCall.getCallerMdn();
	    }
	    return Type.CALL_REJECTED;
	  }

	  // Two flags choose among four types. For example, auto-answered and silenced gives
	  // CALL_AUTO_ANSWERED_SILENCED, while neither flag gives CALL_ANSWERED. A payload of another
	  // class gives CALL_ANSWERED with no extras.
	  private Type setCallAnsweredExtrasAndType(NotificationResponse notification) {
	    if (notification instanceof CallNotification.CallAnswered) {
	      final CallNotification.CallAnswered answeredCall =
	          (CallNotification.CallAnswered) notification;
	      stringExtra = answeredCall.getCallerMdn();
	      intExtra = answeredCall.getDuration();
	      if (answeredCall.isAutoAnswered()) {
	        if (answeredCall.isSilenced()) {
	          return Type.CALL_AUTO_ANSWERED_SILENCED;
	        }
	        return Type.CALL_AUTO_ANSWERED;
	      } else {
	        if (answeredCall.isSilenced()) {
	          return Type.CALL_ANSWERED_SILENCED;
	        }
	        return Type.CALL_ANSWERED;
	      }
	    }
	    return Type.CALL_ANSWERED;
	  }

	  // Only the HIGH_TEMP reason gets its own type. Any other reason, or a payload of another
	  // class, gives CALL_DROPPED.
	  private Type setCallDroppedExtrasAndType(NotificationResponse notification) {
	    if (notification instanceof CallNotification.CallDropped) {
	      final CallNotification.CallDropped droppedCall =
	          (CallNotification.CallDropped) notification;
	      stringExtra = droppedCall.getCallerMdn();
	      if (droppedCall.getReason() == CallNotification.CallReason.HIGH_TEMP) {
	        return Type.CALL_DROPPED_HIGH_TEMP;
	      }
	    }
	    return Type.CALL_DROPPED;
	  }

	  // Checks for the CallAutoAnswered class, but its isAutoAnswered flag still decides the
	  // result. When the flag is false, the caller MDN is kept and the type is CALL_STARTED.
	  private Type setCallStartedExtrasAndType(NotificationResponse notification) {
	    if (notification instanceof CallNotification.CallAutoAnswered) {
	      final CallNotification.CallAutoAnswered startedCall =
	          (CallNotification.CallAutoAnswered) notification;
	      stringExtra = startedCall.getCallerMdn();
	      if (startedCall.isAutoAnswered()) {
	        return Type.CALL_AUTO_ANSWERED_STARTED;
	      }
	    }
	    return Type.CALL_STARTED;
	  }

	  // Each of the four video helpers copies only the caller MDN, with no duration or silenced
	  // split, and keeps its video type even when the payload class does not match.
	  private Type setVideoCallMissedExtrasAndType(NotificationResponse notification) {
	    if (notification instanceof CallNotification.CallMissed) {
	      final CallNotification.CallMissed missedNotif =
	          (CallNotification.CallMissed) notification;
	      stringExtra = missedNotif.getCallerMdn();
	    }
	    return Type.VIDEO_CALL_MISSED;
	  }

	  private Type setVideoCallOutgoingExtrasAndType(NotificationResponse notification) {
	    if (notification instanceof CallNotification.CallOutgoing) {
	      final CallNotification.CallOutgoing callNotification =
	          (CallNotification.CallOutgoing) notification;
	      stringExtra = callNotification.getCallerMdn();
	    }
	    return Type.VIDEO_CALL_OUTGOING;
	  }

	  private Type setVideoCallRejectedExtrasAndType(NotificationResponse notification) {
	    if (notification instanceof CallNotification.CallRejected) {
	      final CallNotification.CallRejected rejectedCall =
	          (CallNotification.CallRejected) notification;
	      stringExtra = rejectedCall.getCallerMdn();
	    }
	    return Type.VIDEO_CALL_REJECTED;
	  }

	  private Type setVideoCallAnsweredExtrasAndType(NotificationResponse notification) {
	    if (notification instanceof CallNotification.CallAnswered) {
	      final CallNotification.CallAnswered answeredCall =
	          (CallNotification.CallAnswered) notification;
	      stringExtra = answeredCall.getCallerMdn();
	    }
	    return Type.VIDEO_CALL_ANSWERED;
	  }

	  private Type setTextExtrasAndType(NotificationResponse notification) {
	    if (notification instanceof TextNotification) {
	      final TextNotification textNotif = (TextNotification) notification;
	      stringExtra = textNotif.getText();
	      switch (notification.type) {
	        case TEXT_CALL:
	          return Type.TEXT_CALL;
	        case TEXT_ACTIVITY:
	          return Type.TEXT_ACTIVITY;
	        case TEXT_TODO:
	          return Type.TEXT_TODO;
	        case TEXT_LOCATE:
	          return Type.TEXT_LOCATE;
	        case TEXT_STATUS:
	          return Type.TEXT_STATUS;
	      }
	      return Type.TEXT_GENERIC;
	    }
	    return Type.UNKNOWN;
	  }

	  // Always returns ACTIVITY_TRACKING and stores the reported step count in intExtra when the
	  // payload carries one.
	  private Type setStepCount(NotificationResponse notification) {

	    if (notification instanceof StepReportingNotification) {
	      final StepReportingNotification stepNotif = (StepReportingNotification) notification;
	      intExtra = stepNotif.stepCount;
	    }
	    return Type.ACTIVITY_TRACKING;
	  }

	  // Puts the new firmware version in stringExtra. It is reached only after the constructor has
	  // seen a status code of 0.
	  private Type setFwUpdated(NotificationResponse notification) {
	    if (notification instanceof DeviceUpdateResponse) {
	      final DeviceUpdateResponse fwUpdateNotified =
	          (DeviceUpdateResponse) notification;
	      stringExtra = fwUpdateNotified.getFirmwareVersion();
	      return Type.FIRMWARE_UPDATED;
	    }

	    return Type.UNKNOWN;
	  }

	  // stringExtra receives the caregiver type only when the permission-updated flag is set.
	  // Otherwise the row is DEVICE_UPDATED with no extras.
	  private Type setDeviceUpdatedExtrasAndType(
	      NotificationResponse notification) {
	    if (notification instanceof CaregiverNotificationResponse) {
	      final CaregiverNotificationResponse contactUpdated =
	          (CaregiverNotificationResponse) notification;
	      if (contactUpdated.isPermissionUpdated()) {
	        stringExtra = contactUpdated.getGcsCaregiverType();
	      }
	    }

	    return Type.DEVICE_UPDATED;
	  }

	  // Builds a row from a push payload. Several branches cast the payload to the subclass their
	  // kind implies, so each payload kind must arrive as that class.
	  public NotificationEntity(NotificationResponse notification) {

	    if (notification.notificationId == null) {
	      // No id in the response: pick a random one
	      SecureRandom random = new SecureRandom();
	      // nextDouble lies in [0, 1), so the id falls in 123456712 to 234567891. For example, 0.5
	      // gives 55555590 + 123456712 = 179012302.
	      this.id = (long) (random.nextDouble() * 111111180L) + 123456712L;
	    } else {
	      this.id = (long) notification.notificationId;
	    }
	    this.deviceId = notification.deviceId;
	    this.timeStamp = notification.time;

	    // Switching on a null enum would throw, so a missing type is replaced with UNKNOWN. This
	    // writes into the caller's payload object as well.
	    if (notification.type == null) {
	      notification.type = NotificationType.UNKNOWN;
	    }

	    switch (notification.type) {
	      case POWER_ON:
	        this.type = Type.POWER_ON;
	        break;
	      case POWER_OFF:
	        // The payload must be an AlertNotificationResponse. The reason it carries chooses
	        // among the four power-off types.
	        this.type = getTypeForPowerOff((AlertNotificationResponse) notification);
	        break;
	      case BATTERY_LOW:
	        setBatteryLowTypeAndExtra((PowerLowNotif) notification);
	        break;
	      case BATTERY_FULL:
	        this.type = Type.BATTERY_FULL;
	        break;
	      case QUIET_TIME_ENABLED:
	        this.type = Type.QUIET_TIME_ENABLED;
	        break;
	      case QUIET_TIME_DISABLED:
	        this.type = Type.QUIET_TIME_DISABLED;
	        break;
	      case CONTACT_INVITATION_ACCEPTED:
	        // Both contact cases read the same DeviceRemovedNotif fields. The helper fills
	        // the extras and the type is set afterwards.
	        setInviteAcceptedExtrasAndType(notification);
	        this.type = Type.CONTACT_INVITATION_ACCEPTED;
	        break;
	      case CONTACT_SELF_REMOVE:
	        setInviteAcceptedExtrasAndType(notification);
	        this.type = Type.CONTACT_SELF_REMOVED;
	        break;
	      case TODO_GOAL_COMPLETED:
	        this.type = setTodoExtrasAndType(notification);
	        break;
	      case CALL_MISSED:
	        this.type = setCallMissedExtrasAndType(notification);
	        break;
	      case CALL_OUTGOING:
	        this.type = setCallOutgoingExtrasAndType(notification);
	        break;
	      case CALL_REJECTED:
	        this.type = setCallRejectedExtrasAndType(notification);
	        break;
	      case CALL_ANSWERED:
	        this.type = setCallAnsweredExtrasAndType(notification);
	        break;
	      case CALL_DROPPED:
	        this.type = setCallDroppedExtrasAndType(notification);
	        break;
	      case CALL_STARTED:
	        this.type = setCallStartedExtrasAndType(notification);
	        break;
	      case ACTIVITY_GOAL_COMPLETED:
	        this.type = Type.ACTIVITY_GOAL_COMPLETED;
	        break;
	      case DEVICE_SILENT_IN:
	        this.type = Type.DEVICE_IN_SILENT_MODE;
	        break;
	      case DEVICE_SILENT_OUT:
	        this.type = Type.DEVICE_OUT_OF_SILENT_MODE;
	        break;
	      case DEVICE_MUTE_OFF:
	        this.type = Type.DEVICE_MUTE_OFF;
	        break;
	      case DEVICE_MUTE_ON:
	        this.type = Type.DEVICE_MUTE_ON;
	        break;
	      case MESSAGES_DELETED:
	        this.type = Type.MESSAGES_DELETED;
	        break;
	      case ACTIVITY_GOAL_REPORTING:
	        this.type = setStepCount(notification);
	        break;
	      case FIRMWARE_UPDATED:
	        // Any nonzero status code marks the update as failed, so no firmware version is
	        // stored. A code of 0 gives FIRMWARE_UPDATED with the version in stringExtra.
	        if (((DeviceUpdateResponse) notification).getStatusCode() != 0) {
	          this.type = Type.FIRMWARE_UPDATE_FAILED;
	        } else {
	          this.type = setFwUpdated(notification);
	        }
	        break;
	      // These progress kinds are stored only when they report a nonzero status code. A status
	      // of 0 gives UNKNOWN.
	      case FIRMWARE_UPDATE_STARTED:
	      case FIRMWARE_UPDATE_DIFFERED:
	      case FIRMWARE_DOWNLOADING:
	      case FIRMWARE_DOWNLOAD_COMPLETE:
	      case FIRMWARE_LOW_BATTERY:
	      case FIRMWARE_AVAILABLE:
	      case FIRMWARE_NO_NEW_AVAILABLE:
	        if (((DeviceUpdateResponse) notification).getStatusCode() != 0) {
	          this.type = Type.FIRMWARE_UPDATE_FAILED;
	        } else {
	          this.type = Type.UNKNOWN;
	        }
	        break;
	      case TEXT_CALL:
	      case TEXT_ACTIVITY:
	      case TEXT_TODO:
	      case TEXT_LOCATE:
	      case TEXT_STATUS:
	      case TEXT_GENERIC:
	        // All six text kinds go through one helper, which picks the subtype again from
	        // notification.type.
	        this.type = setTextExtrasAndType(notification);
	        break;
	      case VIDEO_CALL_ANSWERED:
	        this.type = setVideoCallAnsweredExtrasAndType(notification);
	        break;
	      case VIDEO_CALL_OUTGOING:
	        this.type = setVideoCallOutgoingExtrasAndType(notification);
	        break;
	      case VIDEO_CALL_MISSED:
	        this.type = setVideoCallMissedExtrasAndType(notification);
	        break;
	      case VIDEO_CALL_REJECTED:
	        this.type = setVideoCallRejectedExtrasAndType(notification);
	        break;
	      case QUIET_MODE_OFF_REQUEST:
	        this.type = Type.QUIET_MODE_OFF_REQUEST;
	        break;
	      case DEVICE_UPDATED:
	        this.type = setDeviceUpdatedExtrasAndType(notification);
	        break;
	      case BUDDY_REMOVED:
	      case BUDDY_INVITATION_REQUEST:
	      case BUDDY_INVITATION_REQUEST_ACCEPTED:
	      case BUDDY_INVITATION_REQUEST_DECLINED:
	      case BUDDY_INVITATION_REQUEST_FROM_GUARDIAN:
	      case BUDDY_INVITATION_REQUEST_ACCEPTED_BY_BOTH_PARTIES:
	        // The buddy helper repeats this case list in its own switch, so a buddy kind added
	        // here must be added there too, or it comes out as UNKNOWN.
	        this.type = setBuddyExtrasAndType(notification);
	        break;
	      case MEDIA_BACKUP_ENABLED:
	        this.type = Type.MEDIA_BACKUP_ENABLED;
	        break;
	      case MEDIA_BACKUP_DISABLED:
	        this.type = Type.MEDIA_BACKUP_DISABLED;
	        break;
	      case MEDIA_BACKUP_STORAGE_LIMIT_EXCEEDED:
	        this.type = Type.MEDIA_BACKUP_STORAGE_LIMIT_EXCEEDED;
	        break;
	      case MEDIA_BACKUP_STORAGE_WARNING:
	        this.type = Type.MEDIA_BACKUP_STORAGE_WARNING;
	        break;

	      default:
	        // Also covers NotificationType.UNKNOWN, including a type that was null on entry.
	        this.type = Type.UNKNOWN;
	        break;
	    }
	  }

	// Imports one migrated text notification. The gpalsDeviceId parameter is not read. The row's
	// deviceId comes from the second argument.
	public NotificationEntity(long gpalsDeviceId, String deviceId,
			GPALS_ApiRequestBody.MigrationDeviceNotifications.Notification gpalsNotif) {

	    final NotificationEntity.Type type;
	    // Only the five named text kinds keep their own type. Every other migrated type is stored
	    // as TEXT_GENERIC.
	    switch (gpalsNotif.getType()) {
	      case TEXT_CALL:
	        type = NotificationEntity.Type.TEXT_CALL;
	        break;
	      case TEXT_ACTIVITY:
	        type = NotificationEntity.Type.TEXT_ACTIVITY;
	        break;
	      case TEXT_TODO:
	        type = NotificationEntity.Type.TEXT_TODO;
	        break;
	      case TEXT_LOCATE:
	        type = NotificationEntity.Type.TEXT_LOCATE;
	        break;
	      case TEXT_STATUS:
	        type = NotificationEntity.Type.TEXT_STATUS;
	        break;
	      default:
	        type = NotificationEntity.Type.TEXT_GENERIC;
	        break;
	    }
	      // The id is picked at random, as for a response without a notification id.
	      this.id = (long) (new SecureRandom().nextDouble() * 111111180L) + 123456712L;
	      this.deviceId = deviceId;
	      this.type = type;
	      // The incoming timestamp is multiplied by 1000, so 5 becomes 5000.
	      this.timeStamp = gpalsNotif.getTimeStamp() * 1000L;

	    // The JSON data must hold a text member that reads as a string, and that text becomes
	    // stringExtra.
	    this.stringExtra = gpalsNotif.getJsonData().get("text").getAsString();
	  }
	}
