package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.norveno.shared.legacy.enums.KizonState;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ChatGroupMessageEntity;
import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.db.enhancedType.MessagePart;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;
import com.cybemex.gizmoguard.firebase.notifications.SettingsNotif;
import com.cybemex.gizmoguard.firebase.notifications.StatusNotif;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

/**
 * The app's push hub (a few callers named it EventBus). Code that waits for a watch's answer
 * registers a KizonCommand here and unregisters it after the wait; isSolicited hands a push to
 * the first waiting command it answers. Every other push goes to handleNotification: a watch's
 * video call rings (CallStateManager), a watch's message is stored and notified (a group chat's
 * picture or video through PictureMessageNotifier), a firmware push goes to the FotaManager, a status or
 * settings push is written to the device's rows, an invitations push notifies the pending invitations, a buddy request is
 * fetched and notified,
 * and a push of a history type is stored as a notification (the history list reads those) and
 * shown as a system notification.
 */
public final class PushNotificationHandler {

    public static final String CHANNEL_ID = "gizmo_notifications";

    public final Gson gson = new Gson();
    public final FamilyRepository repository;
    /**
     * The commands waiting for their push, in the order they were registered.
     * PushTokenManager.unregisterPushToken cancels them all.
     */
    public final ArrayList<KizonCommand<?>> tasks = new ArrayList<>();

    public PushNotificationHandler(FamilyRepository repository) {
        this.repository = repository;
    }

    public synchronized void register(KizonCommand<?> command) {
        tasks.add(command);
    }

    public synchronized void unregister(KizonCommand<?> command) {
        tasks.remove(command);
    }

    /**
     * The first waiting command, not answered nor cancelled, that the push matches takes it as its
     * response; its waiter then stops. False when no command waits for this push.
     */
    public synchronized boolean isSolicited(NotificationResponse response) {
        for (KizonCommand command : tasks) {
            if (!command.responseReceived && !command.cancelled && response.matchesRequest(command)) {
                command.response = response;
                command.state = KizonState.NOTIFICATION_RECEIVED;
                command.responseReceived = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the thread the push arrived on, never the main one. deviceData is null when the
     * device is not known here; then nothing is written for it and no system notification is
     * shown, though a history entry is still stored.
     */
    public void handleNotification(Context context, NotificationResponse response, @Nullable DeviceData deviceData) {
        if (response.type == NotificationType.VIDEO_CALL_START) {
            // A watch calls: it rings here until answered, declined or timed out.
            if (deviceData != null) {
                CallStateManager.Holder.INSTANCE.ring(context, deviceData, ((VideoCallNotification) response).callId);
            }
            return;
        }
        if (response instanceof MessageData) {
            // A watch's message: stored, so an open chat shows it, and notified.
            if (deviceData != null) {
                receiveMessage(context, (MessageData) response, deviceData);
            }
            return;
        }
        if (response instanceof ChatNotificationResponse) {
            // A group chat's picture or video is fetched, stored and notified.
            ChatNotificationResponse chat = (ChatNotificationResponse) response;
            if ("picture".equalsIgnoreCase(chat.getMessageType()) || "video".equalsIgnoreCase(chat.getMessageType())) {
                CommonUtils.runAsyncTask(new PictureMessageNotifier(this, chat, context));
            }
            return;
        }
        if (response.type == NotificationType.DEVICE_INVITATION_UNVERIFIED) {
            // This number's invitations changed: those pending are fetched and, if any, notified
            // (InvitationCheckCallback).
            CommonUtils.runAsyncTask(new InvitationFetchTask(new InvitationCheckCallback(this, context, response)));
            return;
        }
        if (response instanceof DeviceUpdateResponse) {
            // The watch's firmware news: the FOTA manager notifies and stores what the watch runs.
            FotaManager.getInstance().showFotaNotification((DeviceUpdateResponse) response, context, deviceData);
        }
        if (response.type == NotificationType.DEVICE_STATUS_UPDATED) {
            StatusNotif statusNotif = (StatusNotif) response;
            if (deviceData != null && statusNotif.status != null) {
                DeviceStatusEntity status = deviceData.getDeviceStatus();
                status.update(statusNotif.status);
                repository.updateDeviceStatus(status);
            }
        } else if (response.type == NotificationType.DEVICE_SETTINGS_UPDATED) {
            SettingsNotif settingsNotif = (SettingsNotif) response;
            if (deviceData != null && settingsNotif.settings != null) {
                DeviceSettingsEntity settings = deviceData.getDeviceSettings();
                settings.update(settingsNotif.settings);
                repository.updateDeviceSettings(settings);
            }
        }

        NotificationEntity notification = new NotificationEntity(response);
        if (notification.getType() == NotificationEntity.Type.UNKNOWN) {
            return;
        }
        repository.database.notifDao().insert(notification);

        if (deviceData != null && (response.type == NotificationType.BUDDY_INVITATION_REQUEST
                || response.type == NotificationType.BUDDY_INVITATION_REQUEST_FROM_GUARDIAN)) {
            // A buddy request: the watch's requests are fetched and stored, and the one the history
            // shows is notified (BuddyRequestNotificationCallback).
            String deviceId = deviceData.getDevice().getId();
            BuddyRequestSender.fetch(deviceId);
            HistoryNotification entry = repository.database.notifDao().getBuddyRequestAsNotifSync(deviceId, System.currentTimeMillis());
            new BuddyRequestNotificationCallback(this, context, context, response).onSuccess(new Pair<>(entry, deviceData));
            return;
        }

        String text = getText(context, notification, deviceData);
        if (deviceData != null && text != null) {
            // A call's notification opens the dashboard on the watch's history (DashboardTabFragment
            // reads "NotificationCall").
            Bundle extras = null;
            if (isCall(notification.getType())) {
                extras = new Bundle();
                extras.putString("NotificationCall", deviceData.getDevice().getId());
            }
            showNotification(response.silenced, context, DisplayNames.getKidName(context, deviceData), text,
                    deviceData.getDevice().getMdn(), (int) notification.id, extras);
        }
    }

    /**
     * Stores the watch's message as the chat's list holds it (sender "1" is the watch, time in
     * seconds) and notifies it under id 14, which sending from the chat clears. A picture or video
     * is first fetched with its preview (ReceiveMediaTask), which then stores and notifies it.
     */
    public void receiveMessage(Context context, MessageData data, DeviceData deviceData) {
        String deviceId = deviceData.getDevice().getId();
        String kidName = DisplayNames.getKidName(context, deviceData);
        ModelMessage message = new ModelMessage();
        message.setId(data.getMessageId());
        message.setMessageId(data.getMessageId());
        message.setDeviceId(deviceId);
        message.setSender("1");
        message.setTime(data.time / 1000);
        message.setAttachmentType(data.getAttachmentType());
        String text = data.getMessage();
        if (!TextUtils.isEmpty(text)) {
            message.components = ModelComponentParser.parse(text);
        }
        message.setMessage(message.toJsonString());
        message.setPreview("");
        if ("picture".equalsIgnoreCase(data.getAttachmentType()) || "video".equalsIgnoreCase(data.getAttachmentType())) {
            CommonUtils.runAsyncTask(new ReceiveMediaTask(this, deviceId, data.getMessageId(), message, data.silenced,
                    context, kidName, deviceData, null));
            return;
        }
        MessageEntity entity = new MessageEntity(message, deviceId);
        repository.saveMessage(entity);
        showNotification(data.silenced, context, context.getString(R.string.message_new_sms_received_title, kidName),
                entity.getDigest(), deviceData.getDevice().getMdn(), 14, null);
    }

    /**
     * The system notification's line for a history entry, in the history list's words; null for
     * the types that get no system notification.
     */
    @Nullable
    public static String getText(Context context, NotificationEntity notification, @Nullable DeviceData deviceData) {
        switch (notification.getType()) {
            case BATTERY_LOW:
                // Same buckets as the history row: 10 or less shows 10, anything above shows 20.
                return context.getString(R.string.history_low_power_title, notification.getIntExtra() <= 10 ? 10 : 20)
                        + context.getString(R.string.history_low_power_content, DisplayNames.getKidName(context, deviceData));
            case BATTERY_FULL:
                return context.getString(R.string.history_power_full);
            case POWER_ON:
                return context.getString(R.string.history_power_on);
            case POWER_OFF_HIGH_TEMP:
            case POWER_OFF_LOW_BATTERY:
            case POWER_OFF_PRIMARY:
            case POWER_OFF_DEVICE:
                return context.getString(R.string.history_power_off_simple);
            case QUIET_TIME_ENABLED:
                return context.getString(R.string.history_quiet_time_on);
            case QUIET_TIME_DISABLED:
                return context.getString(R.string.history_quiet_time_off);
            case DEVICE_MUTE_ON:
                return context.getString(R.string.history_mute_on);
            case DEVICE_MUTE_OFF:
                return context.getString(R.string.history_mute_off);
            case TODO_GOAL_COMPLETED:
                return context.getString(R.string.history_todo_completed);
            case ACTIVITY_GOAL_COMPLETED:
                return context.getString(R.string.history_activity_completed);
            case CALL_MISSED:
            case CALL_MISSED_SILENCED:
                return context.getString(R.string.history_call_missed);
            case CALL_ANSWERED:
            case CALL_ANSWERED_SILENCED:
            case CALL_AUTO_ANSWERED:
            case CALL_AUTO_ANSWERED_SILENCED:
                return context.getString(R.string.history_call_answered);
            case CALL_OUTGOING:
            case CALL_EMERGENCY:
                return context.getString(R.string.history_call_out_going);
            case CALL_REJECTED:
                return context.getString(R.string.history_call_rejected);
            case CALL_DROPPED:
            case CALL_DROPPED_HIGH_TEMP:
                return context.getString(R.string.history_call_dropped);
            case VIDEO_CALL_MISSED:
                return context.getString(R.string.history_video_call_missed);
            case FIRMWARE_UPDATE_FAILED:
                return context.getString(R.string.history_fw_update_failed);
            default:
                return null;
        }
    }

    public static void showNotification(boolean silent, Context context, String title, String text, PhoneNumber mdn, Bundle extras) {
        showNotification(silent, context, title, text, mdn, 0, extras);
    }

    /**
     * Posts on the app's channel; a tap opens the app with the extras and the device's number
     * ("mdn"). A silent one makes no sound. The same id replaces an earlier notification.
     */
    public static void showNotification(boolean silent, Context context, String title, String text, PhoneNumber mdn, int id, @Nullable Bundle extras) {
        showNotification(silent, context, title, text, mdn, id, extras, null);
    }

    public static void showNotification(boolean silent, Context context, String title, String text, PhoneNumber mdn, int id,
                                        @Nullable Bundle extras, @Nullable Bitmap picture) {
        NotificationManagerCompat notifier = NotificationManagerCompat.from(context);
        notifier.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(context.getString(R.string.app_name))
                .build());

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
            intent.setPackage(context.getPackageName());
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (mdn != null) {
            intent.putExtra("mdn", mdn.getDigits());
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.barbutton_history)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setLargeIcon(picture)
                .setSilent(silent);
        notifier.notify(id, builder.build());
    }

    /**
     * A message's notification with its picture (null when it has none).
     */
    public static void showNotification(PushNotificationHandler handler, boolean silent, Context context, String title, String text,
                                        PhoneNumber mdn, int id, @Nullable Bundle extras, @Nullable Bitmap picture) {
        showNotification(silent, context, title, text, mdn, id, extras, picture);
    }

    /**
     * A group chat's picture or video, fetched by PictureMessageNotifier, stored as the group's
     * message: sent by the watch when its sender has a band, else by a caregiver.
     */
    public void saveMessagePart(ChatNotificationResponse message, MessagePart part) {
        ChatSender sender = message.getSender();
        boolean wearer = sender != null && sender.getBandId() != null;
        repository.database.conversationsDao().insertMessage(new ChatGroupMessageEntity(Long.parseLong(message.getChatGroupId()),
                Long.parseLong(message.getMessageId()), message.time,
                wearer ? MessageSender.SentByWearer : MessageSender.SentByCaregiver, null,
                wearer ? sender.getBandId() : null, wearer || sender == null ? null : sender.getId(), part));
    }

    /**
     * Removes the notification posted under this id; showNotification posts one id per kind, so
     * the device's number picks nothing further.
     */
    public static void cancelNotification(Context context, PhoneNumber mdn, int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    public static void dismissAll(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }

    /**
     * An invitation push whose pending invitations were fetched and found (InvitationCheckCallback):
     * a system notification that invitations wait, under id 34.
     */
    public static final class InviteNotificationTask extends AsyncTaskBase<Void, Void, Void> {
        public final NotificationResponse response;
        public final FamilyRepository repository;
        public final PushNotificationHandler notifier;

        public InviteNotificationTask(NotificationResponse response, FamilyRepository repository, PushNotificationHandler notifier) {
            this.response = response;
            this.repository = repository;
            this.notifier = notifier;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Context context = GizmoApp.appContext;
            showNotification(response.silenced, context, context.getString(R.string.notif_invitation_title),
                    context.getString(R.string.notif_invitation_pending), null, 34, null);
            return null;
        }
    }

    /**
     * A buddy push whose requests were fetched and found (BuddyRequestSuccessCallback): a system
     * notification naming the buddy and the kid, under id 33.
     */
    public static final class NotifyTask extends AsyncTaskBase<Void, Void, Void> {
        public final NotificationResponse response;
        public final FamilyRepository repository;
        public final PushNotificationHandler notifier;

        public NotifyTask(NotificationResponse response, FamilyRepository repository, PushNotificationHandler notifier) {
            this.response = response;
            this.repository = repository;
            this.notifier = notifier;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Context context = GizmoApp.appContext;
            DeviceData deviceData = repository.findDeviceById(response.deviceId);
            if (deviceData != null && response instanceof BuddyNotificationResponse) {
                showNotification(response.silenced, context, DisplayNames.getKidName(context, deviceData), context.getString(R.string.notif_buddy_invitation_request,
                        ((BuddyNotificationResponse) response).buddyName, DisplayNames.getKidName(context, deviceData)),
                        deviceData.getDevice().getMdn(), 33, null);
            }
            return null;
        }
    }

    /** A call's types: their notification opens the watch's history. */
    static boolean isCall(NotificationEntity.Type type) {
        switch (type) {
            case CALL_MISSED:
            case CALL_MISSED_SILENCED:
            case CALL_ANSWERED:
            case CALL_ANSWERED_SILENCED:
            case CALL_AUTO_ANSWERED:
            case CALL_AUTO_ANSWERED_SILENCED:
            case CALL_AUTO_ANSWERED_STARTED:
            case CALL_DROPPED:
            case CALL_DROPPED_HIGH_TEMP:
            case CALL_OUTGOING:
            case CALL_REJECTED:
            case CALL_EMERGENCY:
            case CALL_STARTED:
            case VIDEO_CALL_MISSED:
            case VIDEO_CALL_ANSWERED:
            case VIDEO_CALL_OUTGOING:
            case VIDEO_CALL_REJECTED:
                return true;
            default:
                return false;
        }
    }

    public static final class Holder {
        public static final PushNotificationHandler INSTANCE = new PushNotificationHandler(GizmoApp.getRepository());
    }
}
