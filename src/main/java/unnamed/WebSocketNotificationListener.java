/*
 * Reacts to events on the notification web socket and locks on the WebSocketManager singleton
 * whenever it reads or changes that manager's registrations, socket or session. On open it
 * registers this device by its Android ID and starts the heartbeat. Text frames are parsed as JSON
 * with an action, a data object and an optional sequence_id, then dispatched by MessageType. Push
 * notifications are acknowledged, may update the stored battery level, and reach
 * PushNotificationHandler when unsolicited. A failure tears down the channel and restarts
 * LostConnectionRecoveryTask.
 */
package unnamed;

import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebSocketNotificationListener extends WebSocketListener {
    /**
     * Any close request from the server is answered by disconnecting through the manager; the code
     * and reason are only logged.
     */
    @Override // okhttp3.WebSocketListener
    public final void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        Logger2.info("Web Socket Server request closing : " + code + " / " + reason);
        WebSocketManager.getInstance().disconnect();
    }

    /**
     * Binary frames carry nothing this listener acts on; they are only traced as hex.
     */
    @Override // okhttp3.WebSocketListener
    public final void onMessage(@NonNull WebSocket webSocket, @NonNull okio.ByteString bytes) {
        Logger2.trace("Receiving bytes : " + bytes.hex());
    }

    /**
     * Runs under the manager lock so a concurrent failure or second open cannot interleave with
     * the registration check. A non-empty registrations list means nothing is sent; otherwise the
     * channel must also be open before registering.
     */
    @Override // okhttp3.WebSocketListener
    public final void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
        Logger2.info("Web Socket Server request opening : " + response);
        WebSocketManager manager = WebSocketManager.getInstance();
        synchronized (manager) {
            if (!manager.registrations.isEmpty()) {
                Logger2.notice("bypassing the Notification service registration as already done!");
            } else if (manager.isChannelOpen()) {
                Logger2.info("registering web socket notification service ...");
                // The device registers for notifications with its Android ID
                String androidId = Settings.Secure.getString(GizmoApp.application.getApplicationContext().getContentResolver(),
                        "android_id");
                // The heartbeat is started before the first registration is recorded, then a
                // Register request with the same Android ID goes out on the manager's socket.
                if (manager.registrations.isEmpty()) {
                    HeartbeatTimerTask.start();
                }
                manager.registrations.add(new NotificationRegistration(androidId));
                ChannelSender.send(manager.webSocket, new ChannelRequest.Register(androidId));
            } else {
                Logger2.warn("NO registering was performed as the web socket channel is not opened !");
            }
        }
    }

    /**
     * Empty text is a protocol error, logged at WTF priority and dropped before any JSON parsing.
     */
    @Override // okhttp3.WebSocketListener
    public final void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        if (TextUtils.isEmpty(text)) {
            boolean loggingEnabled = Logger2.enabled;
            Logger2.instance.delegate.log(LogPriority.WTF, "\ud83d\udd87 WS Channel", "PROTOCOL ERROR : empty payload was received!", null);
            return;
        }
        try {
            // data stays null when the key is missing or JSON null; a data value that is not an
            // object throws JSONException, which the catch below logs.
            String data = null;
            JSONObject jsonObject = new JSONObject(text);
            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                data = jsonObject.getJSONObject("data").toString();
            }
            // An action MessageType cannot parse leaves messageType null instead of throwing, so
            // unknown actions end in the debug log below.
            MessageType messageType = null;
            if (jsonObject.has("action")) {
                String action = jsonObject.getString("action");
                if (MessageType.canParseFrom(action)) {
                    messageType = MessageType.parseFrom(action);
                }
            }
            String seqNumber = null;
            if (jsonObject.has("sequence_id")) {
                seqNumber = jsonObject.getString("sequence_id");
            }
            // Dispatch needs both a known action and a data object; for example
            // {"sequence_id":"7"} with no action is only logged at debug level.
            if (messageType != null && data != null) {
                switch (messageType) {
                    case PUSH_NOTIFICATION:
                        // The acknowledgement goes out before the payload is handled, and only
                        // when the server supplied a sequence_id to echo.
                        if (seqNumber != null) {
                            ChannelSender.send(webSocket, new ChannelRequest.PushAck(seqNumber));
                        }
                        PushNotificationHandler instance = PushNotificationHandler.Holder.INSTANCE;
                        // Locked on the handler singleton so its Gson parsing, repository lookups
                        // and solicited check run for one message at a time.
                        synchronized (instance) {
                            NotificationResponse nr = instance.gson.fromJson(data, NotificationResponse.class);
                            if (nr != null) {
                                DeviceStatusEntity deviceStatus = null;
                                DeviceData data2 = instance.repository.getDeviceData(nr.deviceId);
                                if (data2 != null) {
                                    // The battery level is written only for a known device whose
                                    // payload has one that differs from the stored value; a stored
                                    // 80.0 with an incoming 80 skips the update, while 75 stores
                                    // 75.0 with the current time.
                                    Integer batteryLevel = nr.getBatteryLevel();
                                    if (batteryLevel != null) {
                                        float level = batteryLevel.intValue();
                                        deviceStatus = data2.getDeviceStatus();
                                        if (deviceStatus.getBatteryLevel() != level) {
                                            deviceStatus.setBatteryLevel(level, System.currentTimeMillis());
                                            GizmoApp.getRepository().updateDeviceStatus(deviceStatus);
                                        }
                                    }
                                }
                                // Solicited notifications are only traced; unsolicited ones go to
                                // handleNotification, where data2 may be null for an unknown
                                // device.
                                if (instance.isSolicited(nr)) {
                                    Logger2.trace("Solicited ws notification received : " + data);
                                } else {
                                    Logger2.trace("Unsolicited ws notification received : " + data);
                                    instance.handleNotification(GizmoApp.application.getApplicationContext(), nr, data2);
                                }
                            } else {
                                Logger2.warn("onWebSocketNotificationReceived: Failed to compose ws payload push : " + data);
                            }
                        }
                        break;
                    case HEARTBEAT_ACK:
                        // The acknowledgement stops the heartbeat timer that onOpen started; its
                        // data is only logged.
                        HeartbeatTimerTask.stop();
                        Logger2.logVerbose("\ud83d\udd87 WS Channel", "receiving heartbeat acknowledge " + data);
                        break;
                    case PUSH_ATTACH_ACK:
                        Logger2.logVerbose("\ud83d\udd87 WS Channel", "receiving push-attach acknowledge");
                        break;
                    case PUSH_DETACH_ACK:
                        Logger2.logVerbose("\ud83d\udd87 WS Channel", "receiving push-detach acknowledge");
                        break;
                    case INVALID_MSG_ACK:
                        Logger2.logWarn("\ud83d\udd87 WS Channel", "receiving 'invalid previous query': " + messageType.getString() + " / " + data);
                        break;
                    default:
                        Logger2.logWarn("\ud83d\udd87 WS Channel", "receiving unknown : " + messageType.getString() + " / " + data);
                        break;
                }
            } else {
                Logger2.logDebug("\ud83d\udd87 WS Channel", "receiving : " + text);
            }
        } catch (JSONException ex) {
            Logger2.logError("\ud83d\udd87 WS Channel", "Error parsing the received data : " + text, ex);
        }
    }

    @Override // okhttp3.WebSocketListener
    public final void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable error, Response response) {
        Logger2.error(error, "onFailure : " + (response == null ? "" : response));
        WebSocketManager manager = WebSocketManager.getInstance();
        // Both timers stop first so neither fires on a dying channel, then the manager cleans up,
        // the socket is cancelled and cleared, and the session is dropped.
        synchronized (manager) {
            LostConnectionRecoveryTask.stop();
            HeartbeatTimerTask.stop();
            Logger2.notice("BIG FAILURE! Terminate the web socket channel ...");
            manager.cleanup();
            WebSocket socket = manager.webSocket;
            if (socket != null) {
                socket.cancel();
                manager.webSocket = null;
            }
            if (manager.session != null) {
                manager.session = null;
            }
            // Recovery restarts last, once the socket and session fields are null, so it begins
            // from a cleared manager.
            LostConnectionRecoveryTask.start();
        }
    }
}
