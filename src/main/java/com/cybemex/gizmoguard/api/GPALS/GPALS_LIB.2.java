package com.cybemex.gizmoguard.api.GPALS;

import android.text.TextUtils;

import com.norveno.shared.legacy.enums.KizonCommandOperationCode;
import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.legacy.enums.KizonCommandValue;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.UnresponsiveException;

import unnamed.ApiResult2;
import unnamed.ArgumentedTriple;
import unnamed.CommandPacket;
import unnamed.CompositeHelper;
import unnamed.DeviceModel;
import unnamed.IntFormatter;
import unnamed.KizonCommandEncoder;
import unnamed.KizonCommands;
import unnamed.Logger;
import unnamed.PhoneNumber;
import unnamed.Resolution;
import unnamed.TextHelper;
import unnamed.TokenSessionManager;

/**
 * Each public method wraps one settings or read-state call and never throws for a missing session
 * or transport error. Either case comes back as a response object that carries the exception, so
 * callers check the result rather than catching.
 */
public class GPALS_LIB {

    private static final String TAG;

    /**
     * Marks one message as read. The session token is checked only for presence here. The request
     * itself carries the caller's client_token and the digits of mdn.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> GPALS_LIB_SetMessageRead(String MESSAGE_ID, PhoneNumber mdn, long clientReceivedTime, GizmoToken client_token) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse;
        // With no session token no network call is made, and the result carries an
        // AuthenticationException.
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            GPALS_ApiRequestBody.GPALS_MessageSetRead messageSetRead = new GPALS_ApiRequestBody.GPALS_MessageSetRead(MESSAGE_ID, mdn.getDigits(), client_token, clientReceivedTime);
            ApiResult2<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_MessageSetRead(messageSetRead);
            // A set error means the call did not complete. The response is read only when no error
            // is set.
            if (rawResponse.error != null) {
                Logger.logError(TAG, rawResponse.error, "GPALS_LIB_SetMessageRead:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger.log(TAG, CompositeHelper.appendResponse("GPALS_LIB_SetMessageRead: ", gpalsResponse));
            }
        }
        return gpalsResponse;
    }

    /**
     * Marks one notification as read. As in GPALS_LIB_SetMessageRead, the session token is only
     * checked and the request carries clientToken.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> GPALS_LIB_SetNotificationRead(long notificationId, long clientReceivedTime, String messageType, String notificationType, GizmoToken clientToken) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            GPALS_ApiRequestBody.GPALS_NotificationSetRead req = new GPALS_ApiRequestBody.GPALS_NotificationSetRead(clientToken, notificationId, clientReceivedTime, messageType, notificationType);
            ApiResult2<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_NotificationSetRead(req);
            if (rawResponse.error != null) {
                Logger.logError(TAG, rawResponse.error, "GPALS_LIB_SetNotificationRead:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger.log(TAG, CompositeHelper.appendResponse("GPALS_LIB_SetNotificationRead: ", gpalsResponse));
            }
        }
        return gpalsResponse;
    }

    /**
     * For VC100, VC110 and VC200 the wallpaper is pushed to the device as a command before the
     * server is updated. Other models get only the server call. The server body always sends
     * media.getKey(), not the derived wallpaper number.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetTheme(DeviceEntity device, DeviceMediaEntity media) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {

            // VC devices get the setting as a device command first
            if (device.getDeviceSpec().belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200))
            {
                int sequence = KizonCommands.nextSequence();
                String operationId = IntFormatter.nextId();
                // The wallpaper number starts at 0. It takes the key if that is all digits, then
                // the gp2Index if that is all digits, so gp2Index wins when both qualify. For
                // example, key "3" with gp2Index "1" gives 1.
                int wallPaperId = 0;
                if (TextUtils.isDigitsOnly(media.getKey())){
                    wallPaperId = Integer.parseInt(media.getKey());
                }
                if (TextUtils.isDigitsOnly(media.getGp2Index())){
                    wallPaperId = Integer.parseInt(media.getGp2Index());
                }
                DeviceModel deviceModel = device.getDeviceSpec();
                int commandCodeDeviceVersion = deviceModel.getCommandCodeDeviceVersion();
                boolean isUserOwner = device.isUserOwner();
                // Only 0 to 4 have their own command value. Any other number, such as 7, falls
                // back to SETTING_WALLPAPER_0.
                int commandValue =
                        (wallPaperId == 0 ? KizonCommandValue.SETTING_WALLPAPER_0 :
                                (wallPaperId == 1 ? KizonCommandValue.SETTING_WALLPAPER_1 :
                                        (wallPaperId == 2 ? KizonCommandValue.SETTING_WALLPAPER_2 :
                                                (wallPaperId == 3 ? KizonCommandValue.SETTING_WALLPAPER_3 :
                                                        (wallPaperId == 4 ? KizonCommandValue.SETTING_WALLPAPER_4 : KizonCommandValue.SETTING_WALLPAPER_0)))));
                // The last argument is 1 when the user owns the device and 2 otherwise, the same
                // in every command built in this class. The same sequence goes into the packet and
                // to sendCommand, so both refer to one command.
                CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, commandCodeDeviceVersion, sequence, KizonCommandOperationCode.SETTINGS_WALLPAPER_REQUEST, commandValue, isUserOwner ? 1 : 2);
                // Setting commands here carry no extra arguments, hence the empty array.
                ArgumentedTriple<String, CommandPacket, String> kizonCommand = new ArgumentedTriple<>(operationId, commandPacket, new String[0]);
                String encodedCommandPacket = KizonCommandEncoder.encode(kizonCommand, KizonCommandEncoder.EncodingFlag.DEFAULT);
                gpalsResponse = sendCommand(device.getMdn(), device.getId(), sequence, encodedCommandPacket, KizonCommandType.SETTING);
                // If the device command fails, or a notification was used but its response has an
                // issue, the method returns before the server call. The server setting then stays
                // unchanged and the caller gets an UnresponsiveException, not the command result.
                if (!gpalsResponse.isSuccess() || gpalsResponse.hasUsedNotificationButHasIssueInResponse())
                    return new GPALSNotificationResponse<>(new UnresponsiveException());
            }
            // This point is reached only when no device command was needed or it succeeded. The
            // command result held in gpalsResponse is then replaced by the server result.
            GPALS_ApiRequestBody.GPALS_SetTheme body = new GPALS_ApiRequestBody.GPALS_SetTheme(device.getId(), token, device.getMdn().getDigits(), media.getKey());
            ApiResult2<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetTheme(body);
            if (rawResponse.error != null) {
                Logger.logError(TAG, rawResponse.error, "GPALS_LIB_SetTheme:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger.log(TAG, CompositeHelper.appendResponse("GPALS_LIB_SetTheme: ", gpalsResponse));
            }
        }
        return gpalsResponse;
    }

    /**
     * Server-only setting with no device command for any model. GPALSNotificationResponse is used
     * on failure paths because it is assignable to the declared GPALSResponse type.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetVideoCalling(DeviceEntity device, boolean flag) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            GPALS_ApiRequestBody.GPALS_SetVideoCalling body = new GPALS_ApiRequestBody.GPALS_SetVideoCalling(device.getId(), token, device.getMdn().getDigits(), flag);
            ApiResult2<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetVideoCalling(body);
            if (rawResponse.error != null) {
                Logger.logError(TAG, rawResponse.error, "GPALS_LIB_SetVideoCalling:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger.log(TAG, TextHelper.appendResponse("GPALS_LIB_SetVideoCalling: ", gpalsResponse));
            }
        }
        return gpalsResponse;
    }

    /**
     * For devices in the VC family, quiet mode is sent to the device first. The family check here
     * uses DeviceEntity.deviceBelongsToVCFamily rather than the explicit VC100, VC110 and VC200
     * list used by the other methods.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetQuietMode(DeviceEntity device, boolean flag) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {

            // VC devices get the setting as a device command first
            if (DeviceEntity.deviceBelongsToVCFamily(device))
            {
                int sequence = KizonCommands.nextSequence();
                String operationId = IntFormatter.nextId();
                DeviceModel deviceModel = device.getDeviceSpec();
                int commandCodeDeviceVersion = deviceModel.getCommandCodeDeviceVersion();
                boolean isUserOwner = device.isUserOwner();
                int commandValue = flag ? KizonCommandValue.SETTING_QUIET_MODE_ON :
                        KizonCommandValue.SETTING_QUIET_MODE_OFF;
                CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, commandCodeDeviceVersion, sequence, KizonCommandOperationCode.SETTINGS_QUIET_MODE_REQUEST, commandValue, isUserOwner ? 1 : 2);
                ArgumentedTriple<String, CommandPacket, String> kizonCommand = new ArgumentedTriple<>(operationId, commandPacket, new String[0]);
                String encodedCommandPacket = KizonCommandEncoder.encode(kizonCommand, KizonCommandEncoder.EncodingFlag.DEFAULT);
                // The command result needs its own variable because gpalsResponse is typed as
                // GPALSResponse. Only the command result has the notification-issue check.
                GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> commandResponse = sendCommand(device.getMdn(), device.getId(), sequence, encodedCommandPacket, KizonCommandType.SETTING);
                // A failed device command ends the call with an UnresponsiveException, and the
                // server is not updated.
                if (!commandResponse.isSuccess() || commandResponse.hasUsedNotificationButHasIssueInResponse())
                    return new GPALSNotificationResponse<>(new UnresponsiveException());
            }

            GPALS_ApiRequestBody.GPALS_SetQuietMode body = new GPALS_ApiRequestBody.GPALS_SetQuietMode(device.getId(), token, device.getMdn().getDigits(), flag);
            ApiResult2<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetQuietMode(body);
            if (rawResponse.error != null) {
                Logger.logError(TAG, rawResponse.error, "GPALS_LIB_SetQuietMode:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger.log(TAG, TextHelper.appendResponse("GPALS_LIB_SetQuietMode: ", gpalsResponse));
            }
        }
        return gpalsResponse;
    }

    /**
     * Server-only setting. The speed is passed through unchecked.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetReadoutSpeed(DeviceEntity device, int speed) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            GPALS_ApiRequestBody.GPALS_SetReadoutSpeed body = new GPALS_ApiRequestBody.GPALS_SetReadoutSpeed(device.getId(), token, device.getMdn().getDigits(), speed);
            ApiResult2<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetReadoutSpeed(body);
            if (rawResponse.error != null) {
                Logger.logError(TAG, rawResponse.error, "GPALS_LIB_SetReadoutSpeed:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger.log(TAG, CompositeHelper.appendResponse("GPALS_LIB_SetReadoutSpeed: ", gpalsResponse));
            }
        }
        return gpalsResponse;
    }

    /**
     * For VC models the volume is sent to the device first, then stored on the server.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetRingtoneVolume(DeviceEntity device, int volume) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            DeviceModel deviceModel = device.getDeviceSpec();
            // A sequence number is drawn on every call that has a token, including models that
            // send no device command.
            int sequence = KizonCommands.nextSequence();

            // VC devices get the setting as a device command first
            if (deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200))
            {
                String operationId = IntFormatter.nextId();
                int commandCodeDeviceVersion = deviceModel.getCommandCodeDeviceVersion();
                boolean isUserOwner = device.isUserOwner();
                // Volumes 0 to 6 map to their own level. Every other value, including negatives
                // and anything above 7, maps to SETTING_VOLUME_LEVEL_7. For example, -1 and 12
                // both give level 7, while the server body still receives the raw -1 or 12.
                int commandValue =
                        volume == 0 ? KizonCommandValue.SETTING_VOLUME_LEVEL_0 :
                                (volume == 1 ? KizonCommandValue.SETTING_VOLUME_LEVEL_1 :
                                        (volume == 2 ? KizonCommandValue.SETTING_VOLUME_LEVEL_2 :
                                                (volume == 3 ? KizonCommandValue.SETTING_VOLUME_LEVEL_3 :
                                                        (volume == 4 ? KizonCommandValue.SETTING_VOLUME_LEVEL_4 :
                                                                (volume == 5 ? KizonCommandValue.SETTING_VOLUME_LEVEL_5 :
                                                                        (volume == 6 ? KizonCommandValue.SETTING_VOLUME_LEVEL_6 :
                                                                                KizonCommandValue.SETTING_VOLUME_LEVEL_7))))));

                CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, commandCodeDeviceVersion, sequence, KizonCommandOperationCode.SETTINGS_SET_VOLUME_MODE_REQUEST, commandValue, isUserOwner ? 1 : 2);
                ArgumentedTriple<String, CommandPacket, String> kizonCommand = new ArgumentedTriple<>(operationId, commandPacket, new String[0]);
                String encodedCommandPacket = KizonCommandEncoder.encode(kizonCommand, KizonCommandEncoder.EncodingFlag.DEFAULT);
                gpalsResponse = sendCommand(device.getMdn(), device.getId(), sequence, encodedCommandPacket, KizonCommandType.SETTING);
                // A failed or unconfirmed device command returns an UnresponsiveException before
                // the server call.
                if (!gpalsResponse.isSuccess() || gpalsResponse.hasUsedNotificationButHasIssueInResponse())
                    return new GPALSNotificationResponse<>(new UnresponsiveException());
            }

            // The server receives the volume as passed in, not the clamped command value.
            GPALS_ApiRequestBody.GPALS_SetRingtoneVolume body = new GPALS_ApiRequestBody.GPALS_SetRingtoneVolume(device.getId(), token, device.getMdn().getDigits(), volume);
            ApiResult2<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetRingtoneVolume(body);
            if (rawResponse.error != null) {
                Logger.logError(TAG, rawResponse.error, "GPALS_LIB_SetRingtoneVolume:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger.log(TAG, CompositeHelper.appendResponse("GPALS_LIB_SetRingtoneVolume: ", gpalsResponse));
            }
        }
        return gpalsResponse;
    }

    /**
     * Sends the keys of both the theme and the watch face in one server call, with no device
     * command for any model.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetThemeWatchFace(DeviceEntity device, DeviceMediaEntity theme, DeviceMediaEntity watchFace) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            GPALS_ApiRequestBody.GPALS_SetThemeWatchFace body = new GPALS_ApiRequestBody.GPALS_SetThemeWatchFace(device.getId(), token, device.getMdn().getDigits(), theme.getKey(), watchFace.getKey());
            ApiResult2<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetThemeWatchFace(body);
            if (rawResponse.error != null) {
                Logger.logError(TAG, rawResponse.error, "GPALS_LIB_SetThemeWatchFace:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger.log(TAG, CompositeHelper.appendResponse("GPALS_LIB_SetThemeWatchFace: ", gpalsResponse));
            }
        }
        return gpalsResponse;
    }

    /**
     * Server-only setting that sends the flag and the device's mdn digits.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetMediaBackup(DeviceEntity device, boolean flag) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            GPALS_ApiRequestBody.GPALS_SetMediaBackup body = new GPALS_ApiRequestBody.GPALS_SetMediaBackup(device.getId(), token, device.getMdn().getDigits(), flag);
            ApiResult2<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetMediaBackup(body);
            if (rawResponse.error != null) {
                Logger.logError(TAG, rawResponse.error, "GPALS_LIB_SetMediaBackup:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger.log(TAG, TextHelper.appendResponse("GPALS_LIB_SetMediaBackup: ", gpalsResponse));
            }
        }
        return gpalsResponse;
    }

    /**
     * Server-only setting for message readout, with no device command.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetMessageReadout(DeviceEntity device, boolean flag) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            GPALS_ApiRequestBody.GPALS_SetMessageReadout body = new GPALS_ApiRequestBody.GPALS_SetMessageReadout(device.getId(), token, device.getMdn().getDigits(), flag);
            ApiResult2<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetMessageReadout(body);
            if (rawResponse.error != null) {
                Logger.logError(TAG, rawResponse.error, "GPALS_LIB_SetMessageReadout:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger.log(TAG, CompositeHelper.appendResponse("GPALS_LIB_SetMessageReadout: ", gpalsResponse));
            }
        }
        return gpalsResponse;
    }

    /**
     * For VC models the touch sound flag goes to the device first, then to the server.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetTouchMode(DeviceEntity device, boolean flag) {
        //This sets the touch sound mode
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            DeviceModel deviceModel = device.getDeviceSpec();
            int sequence = KizonCommands.nextSequence();

            // VC devices get the setting as a device command first
            if (deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200))
            {
                String operationId = IntFormatter.nextId();
                int commandCodeDeviceVersion = deviceModel.getCommandCodeDeviceVersion();
                boolean isUserOwner = device.isUserOwner();
                // true maps to SETTING_SCREEN_TOUCH_SOUND_ON, false to
                // SETTING_SCREEN_TOUCH_SOUND_OFF.
                int commandValue = flag ? KizonCommandValue.SETTING_SCREEN_TOUCH_SOUND_ON : KizonCommandValue.SETTING_SCREEN_TOUCH_SOUND_OFF;
                CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, commandCodeDeviceVersion, sequence, KizonCommandOperationCode.SET_SCREEN_TOUCH_SOUND_REQUEST, commandValue, isUserOwner ? 1 : 2);
                ArgumentedTriple<String, CommandPacket, String> kizonCommand = new ArgumentedTriple<>(operationId, commandPacket, new String[0]);
                String encodedCommandPacket = KizonCommandEncoder.encode(kizonCommand, KizonCommandEncoder.EncodingFlag.DEFAULT);
                gpalsResponse = sendCommand(device.getMdn(), device.getId(), sequence, encodedCommandPacket, KizonCommandType.SETTING);
                // If the device does not confirm, the method returns before the server is told, so
                // the two cannot disagree after a failed command.
                if (!gpalsResponse.isSuccess() || gpalsResponse.hasUsedNotificationButHasIssueInResponse())
                    return new GPALSNotificationResponse<>(new UnresponsiveException());
            }

            // The server request is sent through GPALS_REST_SetTouchSound.
            GPALS_ApiRequestBody.GPALS_SetTouchMode body = new GPALS_ApiRequestBody.GPALS_SetTouchMode(device.getId(), token, device.getMdn().getDigits(), flag);
            ApiResult2<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetTouchSound(body);
            if (rawResponse.error != null) {
                Logger.logError(TAG, rawResponse.error, "GPALS_LIB_SetTouchMode:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger.log(TAG, CompositeHelper.appendResponse("GPALS_LIB_SetTouchMode: ", gpalsResponse));
            }
        }
        return gpalsResponse;
    }

    /**
     * Unlike the other methods, this one returns at once when there is no token, and it builds a
     * plain GPALSResponse for that case.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetVPResolution(DeviceEntity device, Resolution resolutionValue) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) { return new GPALSResponse<>(new AuthenticationException()); }
        // This body takes the mdn digits before the token, an order different from the other
        // setting bodies.
        GPALS_ApiRequestBody.SetVPResolution body = new GPALS_ApiRequestBody.SetVPResolution( device.getId(), device.getMdn().getDigits(), token, resolutionValue );
        ApiResult2<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().SetVPResolution(body);
        GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse;
        if (rawResponse.error != null) {
            Logger.logError(TAG, rawResponse.error, "SetVPResolution:");
            gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
        } else {
            // The success result is built from the whole ApiResult2 rather than from code, body
            // and errorBody as in the other methods.
            gpalsResponse = new GPALSResponse<>(rawResponse);
            Logger.log(TAG, TextHelper.appendResponse("SetVPResolution: ", gpalsResponse));
        }
        return gpalsResponse;
    }

}
