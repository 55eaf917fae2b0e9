package com.cybemex.gizmoguard.api.GPALS;
import android.text.TextUtils;

import com.mapbox.geojson.Point;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.legacy.enums.KizonCommandOperationCode;
import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.legacy.enums.KizonCommandValue;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.UnresponsiveException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import unnamed.ApiResult;
import unnamed.CommandPacket;
import unnamed.CompositeHelper;
import unnamed.ContactRelationship;
import unnamed.DeviceModel;
import unnamed.DeviceTaskEntity;
import unnamed.IntFormatter;
import unnamed.KizonCommandEncoder;
import unnamed.KizonCommands;
import unnamed.Logger2;
import unnamed.MultiHelper2;
import unnamed.PhoneNumber;
import unnamed.TokenSessionManager;
import unnamed.TripleKey;

/**
 * Static wrappers around the GPALS REST calls. Each one requires a session token from
 * TokenSessionManager and returns failures as a response object rather than throwing. For models
 * that take commands, the device command goes out first, and the REST call only runs once the
 * device has answered cleanly.
 */
public class GPALS_LIB {

    private static final String TAG;

    /**
     * Sets the watch face on the device first (VC100, VC110 and VC200 only), then records the
     * chosen media key on the server.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody>
    GPALS_LIB_SetWatchFace(DeviceEntity device, DeviceMediaEntity media) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        final DeviceModel model = device.getDeviceSpec();
        // The same sequence number goes into the packet and into sendCommand, so the two must stay
        // paired.
        int seq = KizonCommands.nextSequence();

        // All other models skip the device command and only get the REST update below.
        if (model.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {
            final String cid = IntFormatter.newCommandId();
            // A digits-only index is parsed. Anything else selects face 0.
            int faceNumber = TextUtils.isDigitsOnly(media.getGp2Index())? Integer.parseInt(media.getGp2Index()) : 0;
            // Indexes outside 0 to 6 also fall through to face 0. The last argument is 1 when the
            // user owns the device and 2 otherwise.
            final CommandPacket data = new CommandPacket(
                    KizonCommandType.SETTING, model.getCommandCodeDeviceVersion(), seq,
                    KizonCommandOperationCode.SETTINGS_WATCH_FACE_REQUEST,
                    faceNumber == 0 ? KizonCommandValue.SETTING_WATCH_FACE_0 :
                            faceNumber == 1 ? KizonCommandValue.SETTING_WATCH_FACE_1 :
                                    faceNumber == 2 ? KizonCommandValue.SETTING_WATCH_FACE_2 :
                                            faceNumber == 3 ? KizonCommandValue.SETTING_WATCH_FACE_3 :
                                                    faceNumber == 4 ? KizonCommandValue.SETTING_WATCH_FACE_4 :
                                                            faceNumber == 5 ? KizonCommandValue.SETTING_WATCH_FACE_5 :
                                                                    faceNumber == 6 ? KizonCommandValue.SETTING_WATCH_FACE_6 :
                                                                            KizonCommandValue.SETTING_WATCH_FACE_0, //set 0 by default
                    device.isUserOwner() ? 1 : 2);

            final String command = KizonCommandEncoder.encode(
                    new TripleKey(cid, data, new String[]{}), KizonCommandEncoder.EncodingFlag.DEFAULT);

            GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response =
                    sendCommand(device.getMdn(), device.getId(), seq, command, KizonCommandType.SETTING);

            // Returning here means the server never records a face that the watch did not
            // acknowledge. A transport failure and a notification carrying an issue are both
            // reported as unresponsive.
            if (!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
                return new GPALSNotificationResponse<>(new UnresponsiveException());
            }
        }

        // This runs for every model, and for VC models only after the command succeeded.
        GPALS_ApiRequestBody.GPALS_SetTheme args = new GPALS_ApiRequestBody.GPALS_SetTheme(
                device.getId(),
                token,
                device.getMdn().getDigits(),
                media.getKey());
        // A transport error wins over any HTTP response. An HTTP error status is passed back in
        // the response, not turned into an exception.
        ApiResult result = GPALS_REST.self().GPALS_REST_SetTheme(args);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody> response = result.response;
        if (t != null) {
            Logger2.logError(TAG, t, "GPALS_LIB_SetWatchFace:");
            return new GPALSNotificationResponse<>(result.error);
        }
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> resp =
                new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, CompositeHelper.appendResponse("GPALS_LIB_SetWatchFace: ", resp));
        return resp;
    }

    /**
     * Adds or updates a to-do on the device (VC family only), then on the server. The action is
     * handed to buildTodo unchanged.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.AddOrUpdateTask>
    GPALS_LIB_UpdateTask(String action, DeviceData data, DeviceTaskEntity task) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) return new GPALSNotificationResponse<>(new AuthenticationException());
        final DeviceModel model = data.getDeviceSpec();
        // The sequence number is drawn only when a command is actually sent.
        if (model.belongsToVCFamily()) {
            int seq = KizonCommands.nextSequence();
            String cid = IntFormatter.newCommandId();
            String command = KizonCommands.buildTodo(action, model.getCommandCodeDeviceVersion(),
                    cid, data.getDevice().isUserOwner(), seq, task);
            GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response =
                    sendCommand(data.getDevice().getMdn(),
                            data.getDevice().getId(),
                            seq,
                            command,
                            KizonCommandType.SETTING);
            // If the device does not acknowledge, the server is left untouched.
            if (!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
                return new GPALSNotificationResponse<>(new UnresponsiveException());
            }
        }
        GPALS_ApiRequestBody.GPALS_UpdateTask args = new GPALS_ApiRequestBody.GPALS_UpdateTask(
                data.getDevice().getId(),
                token,
                data.getDevice().getMdn().getDigits(),
                task);
        ApiResult result =
                GPALS_REST.self().GPALS_REST_UpdateTask(args);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody.AddOrUpdateTask> response = result.response;
        if (t != null) {
            Logger2.logError(TAG, t, "GPALS_LIB_AddTask:");
            return new GPALSNotificationResponse<>(result.error);
        }
        return new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
    }

    /**
     * Deletes a to-do on the device (VC family only), then on the server.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody>
    GPALS_LIB_deleteTask(DeviceData data, DeviceTaskEntity task) {
        final GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        // Unlike the update path, a sequence number is drawn here even for models that get no
        // command.
        final int seq = KizonCommands.nextSequence();
        final DeviceModel model = data.getDeviceSpec();
        if (model.belongsToVCFamily()) {
            String cid = IntFormatter.newCommandId();
            final CommandPacket cmd = new CommandPacket(
                    KizonCommandType.SETTING,
                    model.getCommandCodeDeviceVersion(),
                    seq,
                    KizonCommandOperationCode.TODO_REQUEST,
                    KizonCommandValue.SETTING_TODO_DELETE, data.getDevice().isUserOwner() ? 1 : 2);
            // The task id is the only argument. This uses EncodingFlag.NONE, whereas the
            // watch-face command uses DEFAULT.
            String command = KizonCommandEncoder.encode(
                    new TripleKey(cid, cmd, new String[]{String.valueOf(task.id)}),
                    KizonCommandEncoder.EncodingFlag.NONE);
            GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response =
                    sendCommand(
                            data.getDevice().getMdn(),
                            data.getDevice().getId(),
                            seq,
                            command,
                            KizonCommandType.SETTING);
            // A failed device delete stops the server delete, so both sides keep the task.
            if (!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
                return new GPALSNotificationResponse<>(new UnresponsiveException());
            }
        }

        final GPALS_ApiRequestBody.GPALS_deleteTask params =
                new GPALS_ApiRequestBody.GPALS_deleteTask(
                        data.getDevice().getId(),
                        token,
                        data.getDevice().getMdn().getDigits(),
                        task);

        ApiResult result =
                GPALS_REST.self().GPALS_REST_DeleteTask(params);
        Response<GPALS_ApiSingleResponseBody> response = result.response;
        Exception t = result.error;
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> resp =
                new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
        if (t != null) {
            Logger2.logError(TAG, t, "GPALS_LIB_AddTask:");
            resp = new GPALSNotificationResponse<>(t);
        }
        return resp;
    }

    /**
     * Takes a numeric thread id. Otherwise it matches GPALS_LIB_getLastMessage and hits the same
     * endpoint.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.LastMessage, CommandResponse> GPALS_LIB_getLastGroupChatMessage(long threadId, Long uId, GizmoToken token) {
        // The session token is only checked for presence. The request carries the caller's token.
        GizmoSimpleToken token2 = TokenSessionManager.getGpalsToken();
        if (token2 == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        GPALS_ApiRequestBody.GPALS_MessageGet args = new GPALS_ApiRequestBody.GPALS_MessageGet(threadId, uId, token);
        ApiResult result = GPALS_REST.self().GPALS_RESTLastMessage(args);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody.LastMessage> response = result.response;
        if (t != null) {
            Logger2.logError(TAG, t, "GPALS_LIB_getListMessage:");
            return new GPALSNotificationResponse<>(result.error);
        }
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody.LastMessage, CommandResponse> resp =
                new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, CompositeHelper.appendResponse("GPALS_LIB_getListMessage: ", resp));
        return resp;
    }

    /**
     * Takes a string thread id. Otherwise it matches GPALS_LIB_getLastGroupChatMessage.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.LastMessage, CommandResponse> GPALS_LIB_getLastMessage(String threadId, Long uId, GizmoToken token) {
        // This check only requires a session. The request is built with the token argument.
        GizmoSimpleToken token2 = TokenSessionManager.getGpalsToken();
        if (token2 == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        GPALS_ApiRequestBody.GPALS_MessageGet args = new GPALS_ApiRequestBody.GPALS_MessageGet(threadId, uId, token);
        ApiResult result = GPALS_REST.self().GPALS_RESTLastMessage(args);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody.LastMessage> response = result.response;
        if (t != null) {
            Logger2.logError(TAG, t, "GPALS_LIB_getListMessage:");
            return new GPALSNotificationResponse<>(result.error);
        }
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody.LastMessage, CommandResponse> resp =
                new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, CompositeHelper.appendResponse("GPALS_LIB_getListMessage: ", resp));
        return resp;
    }

    /**
     * Lists messages for a device. The date, the 24-hour format string and isViewAll are passed to
     * the request unchanged.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.ListMessages, CommandResponse>
    GPALS_LIB_getListMessage(String device_id, Long today, String hour24_format, GizmoToken token, boolean isViewAll) {

        GizmoSimpleToken token2 = TokenSessionManager.getGpalsToken();
        if (token2 == null) return new GPALSNotificationResponse<>(new AuthenticationException());

        GPALS_ApiRequestBody.GPALS_MessageGetListByDevice args = new GPALS_ApiRequestBody.GPALS_MessageGetListByDevice(device_id, today, hour24_format, token, isViewAll);
        ApiResult result = GPALS_REST.self().GPALS_REST_MessageListByDevice(args);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody.ListMessages> response = result.response;
        if (t != null) {
            Logger2.logError(TAG, t, "GPALS_LIB_getListMessage:");
            return new GPALSNotificationResponse<>(result.error);
        }
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody.ListMessages, CommandResponse> resp =
                new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, CompositeHelper.appendResponse("GPALS_LIB_getListMessage: ", resp));
        return resp;
    }

    /**
     * Uploads one media file as a multipart part alongside the message fields. isVideo selects
     * both the content type and the form field name.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SendMultipartMessage, CommandResponse> SendMultipartMessage(
            String from, String to, String propertyImage, String message, GizmoToken token,
            Integer mediaExt, byte[] byteMedia, boolean isVideo, Integer total, String fileName) {

        GizmoSimpleToken token2 = TokenSessionManager.getGpalsToken();
        if (token2 == null) return new GPALSNotificationResponse<>(new AuthenticationException());

        RequestBody fileReqBody;
        if (isVideo) {
            // Video is always sent as video/mp4 under field "video". Everything else is sent as
            // image/jpeg under field "image", whatever mediaExt says.
            fileReqBody = RequestBody.create(byteMedia, MediaType.parse("video/mp4"));
        } else {
            fileReqBody = RequestBody.create(byteMedia, MediaType.parse("image/jpeg"));
        }

        MultipartBody.Part part;

        if (isVideo) {
            part = MultipartBody.Part.createFormData("video", fileName, fileReqBody);
        } else {
            part = MultipartBody.Part.createFormData("image", fileName, fileReqBody);
        }

        GPALS_ApiRequestBody.GPALS_MultipartMessageSend args = new GPALS_ApiRequestBody.GPALS_MultipartMessageSend(
                from, to, propertyImage, message, total, mediaExt, token);

        ApiResult result = GPALS_REST.self().GPALS_REST_MultipartMessageSend(
                args,
                part);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody.SendMultipartMessage> response = result.response;
        if (t != null) {
            Logger2.logError(TAG, t, "GPALS_LIB_SendMultipartMessage:");
            return new GPALSNotificationResponse<>(result.error);
        }
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SendMultipartMessage, CommandResponse> resp =
                new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, CompositeHelper.appendResponse("GPALS_LIB_SendMultipartMessage: ", resp));
        return resp;
    }

    /**
     * Returns a plain GPALSResponse on success or error, not the notification variant used
     * elsewhere.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.AcceptBuddyRequest>
    acceptBuddyRequest(String unreachable, String requestId) {
        final GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        final GPALS_ApiRequestBody.AcceptOrDeclineBuddyRequest data =
                new GPALS_ApiRequestBody.AcceptOrDeclineBuddyRequest(unreachable, requestId, token);
        ApiResult result = GPALS_REST.self().GPALS_REST_AcceptBuddyRequest(data);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody.AcceptBuddyRequest> response = result.response;
        // Transport errors are returned without being logged.
        if (t != null) return new GPALSResponse<>(t);
        return new GPALSResponse<>(response.code(), response.body(), response.errorBody());
    }

    /**
     * Same shape as acceptBuddyRequest: no logging, and a plain GPALSResponse.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.ActivityTrackingRequest>
    activityTrackingRequest(String deviceId) {
        final GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        final GPALS_ApiRequestBody.ActivityTrackingRequest data =
                new GPALS_ApiRequestBody.ActivityTrackingRequest(deviceId, token);
        ApiResult result = GPALS_REST.self().GPALS_REST_ActivityTrackingRequest(data);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody.ActivityTrackingRequest> response = result.response;
        if (t != null) return new GPALSResponse<>(t);
        return new GPALSResponse<>(response.code(), response.body(), response.errorBody());
    }

    /**
     * Reserves the next free contact slot on the device, then delegates to setContact with it.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SetContact, CommandResponse> addContact(GizmoToken token,
                                                                                    PhoneNumber number,
                                                                                    DeviceEntity deviceEntity,
                                                                                    ContactRelationship contactRelationship,
                                                                                    CaregiverProfileEntity ce_name, DeviceAccess access) {
        GizmoSimpleToken token2 = TokenSessionManager.getGpalsToken();
        if (token2 == null) return new GPALSNotificationResponse<>(new AuthenticationException());

        int AllowedSlot = getNextWartSlotId(deviceEntity.getId(), access);
        // -2 is reported as the VC100 slot limit. Any other value below 1 means the device has no
        // free slot. Only slots from 1 up reach setContact.
        if (AllowedSlot == -2) {
            return new GPALSNotificationResponse<>(new Exception("no more slot for caregiver on VC100 | " + deviceEntity));
        } else if (AllowedSlot < 1) {
            return new GPALSNotificationResponse<>(new Exception("no more slot for caregiver on this device. | " + deviceEntity));
        }

        return setContact(token, number, deviceEntity, access, contactRelationship, ce_name, AllowedSlot);
    }

    /**
     * For command models the geofence is written to the device over the GPS command type first,
     * and the server is only updated if that succeeds.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.AddGeoFence>
    addGeoFence(DeviceEntity deviceEntity, LocationAlertEntity alert) {
        final GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        DeviceModel device = deviceEntity.getDeviceSpec();
        // This gate is useCommand(), not the VC family check used by the to-do methods.
        if (device.useCommand()) {
            int seq = KizonCommands.nextSequence();
            // The command path unboxes the device index, so it must be set on the alert.
            // Point.fromLngLat takes longitude first, then latitude.
            String command = KizonCommands.buildGeofence(
                    deviceEntity.getCommandDeviceVersion(), IntFormatter.newCommandId(),
                    alert.getDeviceIndex().intValue(), Point.fromLngLat(alert.getLongitude(),
                            alert.getLatitude()), alert.getRadius(),
                    alert.isEnabled(), alert.getStartTime(), alert.getEndTime(),
                    alert.getRepeatingDays(), deviceEntity.isUserOwner(), seq);
            GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response =
                    sendCommand(
                            deviceEntity.getMdn(),
                            deviceEntity.getId(),
                            seq,
                            command,
                            KizonCommandType.GPS);
            if (!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
                return new GPALSNotificationResponse<>(new UnresponsiveException());
            }
        }

        // Identifies the device by its MDN digits rather than by device id.
        final GPALS_ApiRequestBody.AddOrUpdateGeoFence geofence =
                new GPALS_ApiRequestBody.AddOrUpdateGeoFence(deviceEntity.getMdn().getDigits(), alert, token);
        ApiResult result = GPALS_REST.self().addGeoFence(geofence);
        Response<GPALS_ApiSingleResponseBody.AddGeoFence> response = result.response;
        Exception t = result.error;
        if (t != null) {
            Logger2.logError(TAG, t, "addGeoFence:");
            return new GPALSNotificationResponse<>(result.error);
        }
        GPALSResponse<GPALS_ApiSingleResponseBody.AddGeoFence> resp =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, MultiHelper2.concatResponse("addGeoFence: ", resp));
        return resp;
    }

    /**
     * Does not check for a session token. The caller's token is sent as is, and no device command
     * is issued.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody>
    addMedicalId(GizmoToken token, DeviceData data, MedicalIdEntity mid) {
        final GPALS_ApiRequestBody.AddOrUpdateMedicalId medicalId =
                new GPALS_ApiRequestBody.AddOrUpdateMedicalId(
                        data.getDevice().getMdn().getDigits(),
                        data.getDevice().getId(),
                        mid, token);
        ApiResult result = GPALS_REST.self().addMedicalId(medicalId);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody> response = result.response;
        if (t != null) {
            Logger2.logError(TAG, t, "addMedicalId:");
            return new GPALSNotificationResponse<>(result.error);
        }
        GPALSResponse<GPALS_ApiSingleResponseBody> resp =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, MultiHelper2.concatResponse("addMedicalId: ", resp));
        return resp;
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody.SavedLocationId>
    addSavedLocation(GizmoToken token, GeoPlaceEntity place) {
        // Only requires that a session exists. The request is authorised with the caller's token
        // value.
        GizmoSimpleToken token2 = TokenSessionManager.getGpalsToken();
        if (token2 == null) {
            // Unlike the other methods, this failure comes back as a plain GPALSResponse.
            return new GPALSResponse<>(new AuthenticationException());
        }
        ApiResult result =
                GPALS_REST.self().addSavedLocation(token.getValue(), new GPALS_ApiRequestBody.SavedLocation(place));
        Response<GPALS_ApiSingleResponseBody.SavedLocationId> response = result.response;
        Exception t = result.error;
        if (t != null) {
            Logger2.logError(TAG, t, "addSavedLocation:");
            return new GPALSResponse<>(result.error);
        }
        GPALSResponse<GPALS_ApiSingleResponseBody.SavedLocationId> resp =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, MultiHelper2.concatResponse("addSavedLocation: ", resp));
        return resp;
    }

}
