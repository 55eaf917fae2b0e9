/*
 * Sends JSON pushes to PushListenerService.onMessageReceived for one paired watch and checks the
 * effects. A battery-low push lands in the notification history, the status bar and the watch's
 * battery level. A watch message lands in the message table and a notification, and a command
 * response reaches the KizonCommand registered for it. A new token reaches Localytics. pairedWatch
 * inserts the device, status, settings and data rows for dev-1, then keeps the paired-devices
 * LiveData observed and polls until findDeviceById returns the watch. push wraps the JSON in a
 * RemoteMessage under the single data key "message", calls the service on a fresh thread through
 * onWorker, then idles the main looper. onWorker joins that thread and rethrows whatever it threw.
 */
package com.cybemex.gizmoguard.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.firebase.messaging.RemoteMessage;
import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.norveno.shared.legacy.enums.KizonCommandType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.FamilyRepository;
import unnamed.KizonCommand;
import unnamed.NotificationType;
import unnamed.PhoneNumber;
import unnamed.PushNotificationHandler;

/**
 * The push job: a push handed to the app's FirebaseMessagingService as a RemoteMessage is parsed,
 * written where it belongs, stored as history and shown. Pushes arrive on a worker thread, as FCM
 * delivers them.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * The same id appears in every pushed JSON and in every row pairedWatch inserts, so each push
     * matches the watch.
     */
    static final String DEVICE = "dev-1";

    FamilyRepository repository;

    @Before
    public void pairedWatch() throws Exception {
        AppDriver.deviceIdentity();
        repository = GizmoApp.getRepository();
        onWorker(() -> {
            repository.database.devicesDao().insert(DeviceEntity.parse(DEVICE, "kid-1", new PhoneNumber("5550100001"),
                    "GW3", "Cybemex", 10, true, true, null, "", "", false, false, false, false, false, false));
            repository.database.devicesDao().insertOrUpdateDeviceStatus(new DeviceStatusEntity(DEVICE));
            repository.database.devicesDao().insertOrUpdateDeviceSettings(new DeviceSettingsEntity(DEVICE, 0));
            repository.database.devicesDao().insertOrUpdateDeviceData(new DeviceDataEntity(DEVICE));
        });
        // An empty observer keeps the LiveData active. A LiveData with no active observer does not
        // run its query.
        repository.getPairedDevicesLiveData().observeForever(devices -> { });
        // the paired watches are read on a worker: the push finds the watch once they are in
        for (int i = 0; i < 100 && repository.findDeviceById(DEVICE) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void batteryLowPushIsStoredInTheHistoryAndShown() throws Exception {
        // The push gives time in seconds. The history stores it in milliseconds, so 1700000000 is
        // read back as 1700000000000 below.
        push("{\"type\":\"battery_low\",\"device_id\":\"dev-1\",\"notification_id\":7,\"time\":1700000000,"
                + "\"battery_level\":8,\"data\":{\"battery_level\":8}}");

        // The history list's own feed.
        LiveData<List<HistoryNotification>> feed = repository.database.notifDao().getAllNotifs(System.currentTimeMillis());
        // The empty observer activates the feed so that getValue starts returning the query's
        // rows.
        feed.observeForever(list -> { });
        HistoryNotification stored = null;
        // Polls at most 50 times, 20 ms apart, running the main looper each time so Room's posted
        // results are delivered.
        for (int i = 0; i < 50 && stored == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            stored = feed.getValue() == null ? null : onlyBatteryLow(feed.getValue());
        }
        assertNotNull(stored);
        assertEquals(1700000000000L, stored.getTimeStamp());

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected, so a push shown twice fails here.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("10"));
        // The level the push carried is now the watch's battery level.
        assertEquals(8f, repository.findDeviceById(DEVICE).getDeviceStatus().getBatteryLevel(), 0f);
    }

    @Test
    public void aWatchsMessageIsStoredAndShown() throws Exception {
        // the app is in the background: the message is stored for the chat and notified
        push("{\"type\":\"message_received\",\"group_type\":\"message\",\"device_id\":\"dev-1\",\"time\":1700000000,"
                + "\"data\":{\"message\":\"Pick me up\",\"message_id\":41}}");

        // onWorker takes a Runnable and returns nothing, so the list carries the query's result
        // out of the thread.
        List<List<MessageEntity>> read = new java.util.ArrayList<>();
        onWorker(() -> read.add(repository.database.devicesDao().getMessagesSync(DEVICE)));
        List<MessageEntity> stored = read.get(0);
        assertEquals(1, stored.size());
        assertEquals(41, stored.get(0).getMessageId());
        assertEquals("1", stored.get(0).getSender());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Pick me up"));
    }

    @Test
    public void commandResponseGoesToTheCommandWaitingForIt() throws Exception {
        // The command waits for sequence 5, the sequence encoded in the header of the pushed
        // response.
        KizonCommand<CommandResponse> waiting = new KizonCommand<>(NotificationType.COMMAND_RESPONSE, DEVICE, 5, KizonCommandType.SETTING);
        // Registered before the push so the handler can find the command when the response
        // arrives.
        PushNotificationHandler.Holder.INSTANCE.register(waiting);
        try {
            // In the header "AUAAAA" bits 0-3 (the version) are 0000 and bits 4-9 (the sequence)
            // 000101 = 5.
            push("{\"type\":\"command_response\",\"device_id\":\"dev-1\",\"time\":1700000000,"
                    + "\"data\":{\"command\":\"KizON:Setting[AUAAAA] ok\"}}");
        } finally {
            // Unregistered in finally because the handler is a process-wide singleton; a failed
            // push would otherwise leave the command registered for later tests.
            PushNotificationHandler.Holder.INSTANCE.unregister(waiting);
        }
        // No polling is needed: onWorker has joined the thread that handled the push before this
        // check runs.
        assertTrue(waiting.responseReceived);
        assertSame(NotificationType.COMMAND_RESPONSE, waiting.response.type);
    }

    @Test
    public void aNewTokenGoesToLocalytics() {
        // The backend half (PushTokenManager.registerPushToken) first asks FirebaseMessaging for
        // the token, which needs Firebase's servers; that half stays untested here.
        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        service.onNewToken("token-42");
        // Idles the main looper so that any work onNewToken posted there has run before the static
        // field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-42", com.localytics.androidx.Localytics.pushRegistrationId);
    }

    static HistoryNotification onlyBatteryLow(List<HistoryNotification> feed) {
        for (HistoryNotification n : feed) {
            // Only BATTERY_LOW entries for dev-1 count, so other rows in the feed are skipped. The
            // loop returns null when none is present yet, and the caller keeps polling on null.
            if (n.getType() == NotificationEntity.Type.BATTERY_LOW && DEVICE.equals(n.getDeviceId())) {
                return n;
            }
        }
        return null;
    }

    static void push(String message) throws Exception {
        // A fresh service is created for each push, through Robolectric's service setup.
        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        Map<String, String> data = Collections.singletonMap("message", message);
        RemoteMessage remoteMessage = new RemoteMessage.Builder("gizmo@fcm.googleapis.com").setData(data).build();
        // The lambda is a Runnable, so the return value of onMessageReceived, if any, is
        // discarded.
        onWorker(() -> service.onMessageReceived(remoteMessage));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void onWorker(Runnable work) throws Exception {
        // A one-element array lets the lambda record a failure, since a lambda can only capture
        // effectively final locals.
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        thread.start();
        // join both waits for the push to finish and makes the thread's writes, failure[0]
        // included, visible to this thread.
        thread.join();
        // Exceptions are rethrown as they are. Any other Throwable, such as an AssertionError or
        // another Error, is wrapped in an AssertionError so the test fails with it as the cause.
        if (failure[0] instanceof Exception) {
            throw (Exception) failure[0];
        } else if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }
}
