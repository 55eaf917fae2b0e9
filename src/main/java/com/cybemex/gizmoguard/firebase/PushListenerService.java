/*
 * Handles incoming Firebase messages and token refreshes for the app. Each message is first
 * offered to Localytics; anything Localytics does not consume has its "message" entry parsed into
 * a NotificationResponse through that class's adapter. The service then updates the stored battery
 * level of the matching device and passes the notification to the shared PushNotificationHandler.
 * Solicited notifications reach the handler only for three firmware types while the app is in the
 * background. A new token is registered with both the app's token manager and Localytics.
 */
package com.cybemex.gizmoguard.firebase;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.localytics.androidx.Localytics;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import unnamed.Logger2;
import unnamed.NotificationType;
import unnamed.PushNotificationHandler;
import unnamed.PushTokenManager;

public class PushListenerService extends FirebaseMessagingService {


    @Override
    public final void onMessageReceived(@NonNull RemoteMessage message) {
        if (GizmoApp.isDebugEnabled()) {
            Logger2.debug(TAG, "::onMessageReceived\n" + message.getData());
        }

        // Localytics claims its own pushes here, so they never reach the app's parsing and
        // handler.
        if (Localytics.handleFirebaseMessage(message.getData())) {
            String body = message.getData().get("message");
            Logger2.debug("PushListenerService", "Localytics Push Received : " + body);
            return;
        }

        PushNotificationHandler handler = PushNotificationHandler.Holder.INSTANCE;
        // Locking the singleton handler makes concurrent messages wait for each other, and for any
        // other code that locks the same instance, while they use its parser and repository.
        synchronized (handler) {
            // A missing "message" entry makes fromJson return null, which falls through to the
            // error log below.
            NotificationResponse response = handler.gson.fromJson(message.getData().get("message"), NotificationResponse.class);
            if (response != null) {
                DeviceData deviceData = handler.repository.getDeviceData(response.deviceId);
                NotificationResponse parsedResponse = handler.gson.fromJson(message.getData().get("message"),
                        NotificationResponse.class);
                // The battery update needs a known device, but the notification is still handled
                // when deviceData is null.
                if (deviceData != null) {
                    Integer batteryLevel = parsedResponse.getBatteryLevel();
                    if (batteryLevel != null) {
                        float level = batteryLevel.intValue();
                        DeviceStatusEntity deviceStatus = deviceData.getDeviceStatus();
                        // The stored level is rewritten, with the current time, only when it
                        // differs, so a repeated level costs no database write.
                        if (deviceStatus.getBatteryLevel() != level) {
                            deviceStatus.setBatteryLevel(level, System.currentTimeMillis());
                            GizmoApp.getRepository().updateDeviceStatus(deviceStatus);
                        }
                    }
                }
                if (handler.isSolicited(response)) {
                    Logger2.info("bg2", "solicited Push received : " + message.getData().get("message"));
                    // In the foreground a solicited notification is only logged; in the background
                    // only the three firmware types below are shown.
                    if (!GizmoApp.instance.isInForeground) {
                        NotificationType type = parsedResponse.type;
                        if (type == NotificationType.FIRMWARE_DOWNLOAD_COMPLETE || type == NotificationType.FIRMWARE_UPDATE_STARTED
                                || type == NotificationType.FIRMWARE_UPDATED) {
                            handler.handleNotification(this, parsedResponse, deviceData);
                        }
                    }
                } else {
                    Logger2.logDebug("Unsolicited Push received : " + message.getData().get("message"));
                    // Unsolicited notifications are handled whatever their type and whether or not
                    // the device was found.
                    handler.handleNotification(this, parsedResponse, deviceData);
                }
                return;
            }
            Logger2.logError("FailedError to read push");
        }
    }

    @Override
    public final void onNewToken(@NonNull String newToken) {
        super.onNewToken(newToken);

        Logger2.verbose(TAG, "::onNewToken\tRegister new token with app");
        PushTokenManager.InstanceHolder.INSTANCE.registerPushToken(this, true);

        Logger2.logInfo("FirebaseMessagingService::onNewToken => Register new token with localytics");
        Localytics.setPushRegistrationId(newToken);
    }

    private static final String TAG = "FirebaseMessagingService";
}
