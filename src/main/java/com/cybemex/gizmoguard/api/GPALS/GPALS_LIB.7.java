package com.cybemex.gizmoguard.api.GPALS;

import android.util.Size;
import com.norveno.shared.legacy.enums.KizonCommandOperationCode;
import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.legacy.enums.KizonCommandValue;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;
import com.cybemex.gizmoguard.firebase.notifications.StatusNotif;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.UnresponsiveException;

import java.nio.ByteBuffer;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import unnamed.EventBus;
import unnamed.Logger2;
import unnamed.PhoneNumber;
import unnamed.Resolution;
import unnamed.SingleResponseBody;
import unnamed.KizonCommand;
import unnamed.NotificationType;
import unnamed.CompositeHelper;
import unnamed.TripleKey;
import unnamed.KizonCommandEncoder;
import unnamed.ApiResult3;
import unnamed.DeviceModel;
import unnamed.KizonCommands;
import unnamed.CommandPacket;
import unnamed.TokenSessionManager;
import unnamed.MultiHelper2;
import unnamed.CallStats;

/**
 * Static wrappers around GPALS_REST calls that never throw for API failures: a missing session
 * token yields an AuthenticationException result, a transport error yields a result holding that
 * exception, and otherwise the result carries the HTTP code, body and error body. Methods that
 * wait for a device notification block the calling thread until it arrives or the wait ends.
 */
public class GPALS_LIB {

    private static final String TAG;

    public static GPALSNotificationResponse<SingleResponseBody, CommandResponse> removeContact(GizmoToken gpalsToken, PhoneNumber guardianPhoneNumber, DeviceEntity selectedDevice, ContactEntity selectedContact) {
        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        PhoneNumber recevierPhoneNumber = selectedDevice.getMdn();
        String deviceId = selectedDevice.getId();
        String contactId = selectedContact.getId();
        DeviceModel model = selectedDevice.getDeviceSpec();
        String guardianGuid = GizmoApp.instance.getUserGuid();
        boolean isParent = GizmoApp.getAccountRepository().getDeviceRelation(guardianGuid, deviceId).hasParentRole();
        String payload = null;
        int notificationCookie = -1;
        if (model.useCommand()) {
            // The cookie is drawn only for command-capable models and stays -1 otherwise. The same
            // value goes into the packet and into the KizonCommand below, and that is how the
            // device's reply is matched to this request.
            notificationCookie = KizonCommands.nextSequence();
            int deviceVersion = model.getCommandCodeDeviceVersion();
            // Only guest slots 1 to 9 have a delete command; any other id is sent without a payload
            Integer commandData = null;
            // A non-numeric contact id throws NumberFormatException here, before any request is
            // sent.
            switch (Integer.parseInt(contactId)) {
                case 1:
                    commandData = KizonCommandValue.REGISTER_GUEST_1_DELETE;
                    break;
                case 2:
                    commandData = KizonCommandValue.REGISTER_GUEST_2_DELETE;
                    break;
                case 3:
                    commandData = KizonCommandValue.REGISTER_GUEST_3_DELETE;
                    break;
                case 4:
                    commandData = KizonCommandValue.REGISTER_GUEST_4_DELETE;
                    break;
                case 5:
                    commandData = KizonCommandValue.REGISTER_GUEST_5_DELETE;
                    break;
                case 6:
                    commandData = KizonCommandValue.REGISTER_GUEST_6_DELETE;
                    break;
                case 7:
                    commandData = KizonCommandValue.REGISTER_GUEST_7_DELETE;
                    break;
                case 8:
                    commandData = KizonCommandValue.REGISTER_GUEST_8_DELETE;
                    break;
                case 9:
                    commandData = KizonCommandValue.REGISTER_GUEST_9_DELETE;
                    break;
            }
            if (commandData != null) {
                // The last argument is the guardian role: 1 for a parent relation, 2 for any
                // other.
                CommandPacket commandPacket = new CommandPacket(KizonCommandType.REGISTER, deviceVersion, notificationCookie, KizonCommandOperationCode.REGISTER_GUEST_REQUEST, commandData, isParent ? 1 : 2);
                // An empty guardian list is sent for contact removal.
                TripleKey tripleKey = new TripleKey(guardianPhoneNumber.getDigits(), commandPacket, new String[0]);
                payload = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.DEFAULT);
            }
        }
        // The payload is null when the model does not use commands or the contact id falls outside
        // the guest slots. The REST call is made either way.
        GPALS_ApiRequestBody.ContactRemove requestBody = new GPALS_ApiRequestBody.ContactRemove(recevierPhoneNumber, deviceId, contactId, payload, gpalsToken);
        ApiResult3 apiResult3 = GPALS_REST.self().removeContact(requestBody);
        final Exception apiError = apiResult3.error;
        final Response<SingleResponseBody> apiResponse = apiResult3.response;
        if (apiError != null) {
            Logger2.logException(TAG, apiError, "removeContact:");
            return new GPALSNotificationResponse<>(apiResult3.error);
        } else {
            final int apiResponseCode = apiResponse.code();
            final SingleResponseBody apiResponseBody = apiResponse.body();
            final ResponseBody apiResponseError = apiResponse.errorBody();
            GPALSNotificationResponse<SingleResponseBody, CommandResponse> response = new GPALSNotificationResponse<>(apiResponseCode, apiResponseBody, apiResponseError);
            Logger2.logMessage(TAG, CompositeHelper.appendResponse("removeContact: ", response));
            // The device reply is awaited only for command-capable models and only after the
            // server accepted the request. A non-2xx response is returned without waiting.
            if (model.useCommand() && response.isSuccess()) {
                KizonCommand<CommandResponse> nr = new KizonCommand<>(NotificationType.COMMAND_RESPONSE, selectedDevice.getId(), notificationCookie, KizonCommandType.REGISTER);
                waitForLegacyResponse(response, nr);
                boolean validResponse = response.hasNotifResponse();
                // No matching notification within the wait replaces the HTTP success with an
                // UnresponsiveException result.
                if (!validResponse) {
                    Logger2.logUntagged("FAIL to remove contact: " + "TIMEOUT");
                    return new GPALSNotificationResponse<>(new UnresponsiveException());
                } else {
                    CommandResponse commandResponse = response.getNotificationRequest();
                    boolean isExitFailure = commandResponse.hasResponse();
                    // A failure reported by the device is only logged. The caller still receives
                    // this response and must inspect the attached command response itself.
                    if (isExitFailure) {
                        Logger2.logUntagged("FAIL to remove contact: " + response);
                    }
                }
            }
            return response;
        }
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody> removeDevice(GizmoToken gpalsToken, String deviceId, PhoneNumber receiverPhoneNumber, PhoneNumber guardianPhoneNumber, String guardianGuid, DeviceModel deviceModel, boolean guardianIsParent, boolean noGuardianList, boolean disableKizonFirst) {
        if (gpalsToken == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        // A sequence number is consumed on every call, even when no command payload is built.
        int notificationCookie = KizonCommands.nextSequence();
        String payload = null;
        // The reset command is only encoded for VC-family models, and only when the caller has not
        // asked to skip it. Otherwise Unpair is sent with a null payload.
        if (deviceModel.belongsToVCFamily() && !disableKizonFirst) {
            int deviceVersion = deviceModel.getCommandCodeDeviceVersion();
            CommandPacket commandPacket = new CommandPacket(KizonCommandType.REGISTER, deviceVersion, notificationCookie, KizonCommandOperationCode.SETTINGS_RESET_REQUEST, KizonCommandValue.SETTING_RESET, guardianIsParent ? 1 : 2);
            TripleKey tripleKey;
            // The guardian list is empty when the caller opts out or no guid is known. Otherwise
            // it holds only this guardian's guid.
            if (noGuardianList || guardianGuid == null) {
                tripleKey = new TripleKey(guardianPhoneNumber.getDigits(), commandPacket, new String[0]);
            } else {
                tripleKey = new TripleKey(guardianPhoneNumber.getDigits(), commandPacket, new String[]{guardianGuid});
            }
            payload = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.DEFAULT);
        }
        GPALS_ApiRequestBody.Unpair requestBody = new GPALS_ApiRequestBody.Unpair(receiverPhoneNumber.getDigits(), deviceId, payload, gpalsToken);
        ApiResult3 apiResult3 = GPALS_REST.self().removeDevice(requestBody);
        final Exception apiError = apiResult3.error;
        final Response<GPALS_ApiSingleResponseBody> apiResponse = apiResult3.response;
        if (apiError != null) {
            Logger2.logException(TAG, apiError, "removeDevice:");
            return new GPALSResponse<>(apiResult3.error);
        } else {
            final int apiResponseCode = apiResponse.code();
            final GPALS_ApiSingleResponseBody apiResponseBody = apiResponse.body();
            final ResponseBody apiResponseError = apiResponse.errorBody();
            GPALSResponse<GPALS_ApiSingleResponseBody> response = new GPALSResponse<>(apiResponseCode, apiResponseBody, apiResponseError);
            Logger2.logMessage(TAG, MultiHelper2.concatResponse("removeDevice: ", response));
            return response;
        }
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody> removeMe(DeviceEntity device) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        GPALS_ApiRequestBody.DeviceRequest requestBody = new GPALS_ApiRequestBody.DeviceRequest(device.getMdn(), device.getId());
        final ApiResult3 apiResult3 = GPALS_REST.self().removeMe(token, requestBody);
        final Exception apiError = apiResult3.error;
        if (apiError != null) {
            Logger2.logException(TAG, apiError, "forceDeviceToReSyncContacts:");
            return new GPALSNotificationResponse<>(apiResult3.error);
        } else {
            // This branch builds the result straight from the ApiResult3 and does not log the
            // response, unlike the other calls.
            return new GPALSResponse<>(apiResult3);
        }
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody> removeUserAccount(GizmoSimpleToken gpalsToken) {
        if (gpalsToken == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        GPALS_ApiRequestBody.DeleteUserAccount requestModel = new GPALS_ApiRequestBody.DeleteUserAccount(gpalsToken);
        ApiResult3 apiResult = GPALS_REST.self().deleteUserAccount(requestModel);
        final Exception error = apiResult.error;
        final Response<GPALS_ApiSingleResponseBody> response = apiResult.response;
        if (error != null) {
            // Neither the error nor the response is logged here.
            return new GPALSResponse<>(error);
        } else {
            return new GPALSResponse<>(response.code(), response.body(), response.errorBody());
        }
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody> reportState(String state, String buildType, String buildVersionName) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        GPALS_ApiRequestBody.StateReport requestBody = new GPALS_ApiRequestBody.StateReport(token, state, buildType, buildVersionName);
        ApiResult3 apiResult = GPALS_REST.self().reportState(requestBody);
        final Exception error = apiResult.error;
        final Response<GPALS_ApiSingleResponseBody> response = apiResult.response;
        if (error != null) {
            return new GPALSResponse<>(error);
        } else {
            return new GPALSResponse<>(response.code(), response.body(), response.errorBody());
        }
    }

    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.CCPARequest, NotificationResponse> requestAiLogs(Integer pin, String question) {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        GPALS_ApiRequestBody.RequestAskGizmo requestAskGizmo = new GPALS_ApiRequestBody.RequestAskGizmo(pin, question, gpalsToken);
        ApiResult3 apiResult3 = GPALS_REST.self().requestAiLogs(requestAskGizmo);
        final Exception apiError = apiResult3.error;
        final Response<GPALS_ApiSingleResponseBody.CCPARequest> apiResponse = apiResult3.response;
        if (apiError != null) {
            Logger2.logException(TAG, apiError, "sending Ask Gizmo Request:");
            return new GPALSNotificationResponse<>(apiResult3.error);
        } else {
            final int apiResponseCode = apiResponse.code();
            final GPALS_ApiSingleResponseBody.CCPARequest apiResponseBody = apiResponse.body();
            final ResponseBody apiResponseError = apiResponse.errorBody();
            GPALSNotificationResponse<GPALS_ApiSingleResponseBody.CCPARequest, NotificationResponse> response = new GPALSNotificationResponse<>(apiResponseCode, apiResponseBody, apiResponseError);
            Logger2.logMessage(TAG, CompositeHelper.appendResponse("sending Ask Gizmo Request: ", response));
            return response;
        }
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody> requestDeviceLogs(GizmoToken cloudToken, String deviceId, String regions) {
        GPALS_ApiRequestBody.RetrieveDeviceLogs requestBody;
        // The session token only gates the call. The request body carries the cloud token passed
        // in.
        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        requestBody = new GPALS_ApiRequestBody.RetrieveDeviceLogs(deviceId, cloudToken, regions);
        final ApiResult3 apiResult3 = GPALS_REST.self().requestDeviceLogs(requestBody);
        return new GPALSResponse<>(apiResult3);
    }

    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, StatusNotif> requestDeviceStatus(DeviceEntity device, String notificationData) {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        GPALS_ApiRequestBody.Status requestModel = new GPALS_ApiRequestBody.Status(device.getId(), notificationData, device.getMdn().getDigits(), gpalsToken);
        ApiResult3 apiResult3 = GPALS_REST.self().requestDeviceStatus(requestModel);
        final Exception apiError = apiResult3.error;
        final Response<GPALS_ApiSingleResponseBody> apiResponse = apiResult3.response;
        if (apiError != null) {
            Logger2.logException(TAG, apiError, "requestDeviceStatus:");
            return new GPALSNotificationResponse<>(apiResult3.error);
        } else {
            final int apiResponseCode = apiResponse.code();
            final GPALS_ApiSingleResponseBody apiResponseBody = apiResponse.body();
            final ResponseBody apiResponseError = apiResponse.errorBody();
            GPALSNotificationResponse<GPALS_ApiSingleResponseBody, StatusNotif> response = new GPALSNotificationResponse<>(apiResponseCode, apiResponseBody, apiResponseError);
            Logger2.logMessage(TAG, CompositeHelper.appendResponse("requestDeviceStatus: ", response));
            if (response.isSuccess()) {
                // Listen for the device's status update while waiting, then attach it to the response
                KizonCommand<StatusNotif> nr = new KizonCommand<>(NotificationType.DEVICE_STATUS_UPDATED, device.getId());
                EventBus eb = EventBus.Holder.INSTANCE;
                // The listener is registered only after the server accepted the request. A status
                // update that arrives before registration is not seen.
                eb.register(nr);
                // Command-capable devices use KizonCommand's default wait. All others wait up to
                // 90 s (90 * 1000 = 90,000 ms).
                if (device.getDeviceSpec().useCommand()) {
                    nr.waitDefault();
                } else {
                    KizonCommand.waitFor(nr, 90 * 1000L);
                }
                // Unregistering after the wait stops this one-off listener from staying on the
                // shared bus.
                eb.unregister(nr);
                // The command is attached whether or not a status arrived, so callers must check
                // it for an actual notification.
                response.setNotificationResponse(nr);
            }
            return response;
        }
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody.ListLogFiles> retrieveDeviceLogs(GizmoToken cloudToken, String deviceId, String regions) {
        GPALS_ApiRequestBody.RetrieveDeviceLogs requestBody;
        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        requestBody = new GPALS_ApiRequestBody.RetrieveDeviceLogs(deviceId, cloudToken, regions);
        final ApiResult3 apiResult3 = GPALS_REST.self().retrieveDeviceLogs(requestBody);
        return new GPALSResponse<>(apiResult3);
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody> revokeTokens(GizmoToken gpalsToken) {
        if (gpalsToken == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        // Only the raw token string is sent to revoke it.
        ApiResult3 apiResult3 = GPALS_REST.self().revokeToken(gpalsToken.getValue());
        final Exception apiError = apiResult3.error;
        final Response<GPALS_ApiSingleResponseBody> apiResponse = apiResult3.response;
        if (apiError != null) {
            Logger2.logException(TAG, apiError, "revokeTokens:");
            return new GPALSResponse<>(apiResult3.error);
        } else {
            final int apiResponseCode = apiResponse.code();
            final GPALS_ApiSingleResponseBody apiResponseBody = apiResponse.body();
            final ResponseBody apiResponseError = apiResponse.errorBody();
            GPALSResponse<GPALS_ApiSingleResponseBody> response = new GPALSResponse<>(apiResponseCode, apiResponseBody, apiResponseError);
            Logger2.logMessage(TAG, MultiHelper2.concatResponse("revokeTokens: ", response));
            return response;
        }
    }

    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.CCPARequest, NotificationResponse> sendCCPARequest(GizmoToken gpalsToken, String email, String requestType, int version) {
        GPALS_ApiRequestBody.CCPARequest requestBody;
        // The session token only gates the call. The body carries the token passed in as a
        // parameter.
        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        requestBody = new GPALS_ApiRequestBody.CCPARequest(gpalsToken, email, requestType, version);
        ApiResult3 apiResult3 = GPALS_REST.self().sendCCPARequest(requestBody);
        final Exception apiError = apiResult3.error;
        final Response<GPALS_ApiSingleResponseBody.CCPARequest> apiResponse = apiResult3.response;
        if (apiError != null) {
            Logger2.logException(TAG, apiError, "sending CCPA Request:");
            return new GPALSNotificationResponse<>(apiResult3.error);
        } else {
            final int apiResponseCode = apiResponse.code();
            final GPALS_ApiSingleResponseBody.CCPARequest apiResponseBody = apiResponse.body();
            final ResponseBody apiResponseError = apiResponse.errorBody();
            GPALSNotificationResponse<GPALS_ApiSingleResponseBody.CCPARequest, NotificationResponse> response = new GPALSNotificationResponse<>(apiResponseCode, apiResponseBody, apiResponseError);
            Logger2.logMessage(TAG, CompositeHelper.appendResponse("sending CCPA Request: ", response));
            return response;
        }
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody> sendCallStats(GizmoSimpleToken gpalsToken, Integer totalCalls, Integer totalDuration, CallStats destCallLogs) {
        if (gpalsToken == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        GPALS_ApiRequestBody.GPALS_SendCallStats requestBody = new GPALS_ApiRequestBody.GPALS_SendCallStats(gpalsToken, totalCalls, totalDuration, destCallLogs);
        ApiResult3 apiResult = GPALS_REST.self().GPALS_REST_SendCallStats(requestBody);
        final Exception error = apiResult.error;
        final Response<GPALS_ApiSingleResponseBody> response = apiResult.response;
        if (error != null) {
            return new GPALSResponse<>(error);
        } else {
            return new GPALSResponse<>(response.code(), response.body(), response.errorBody());
        }
    }

    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> sendCommand(PhoneNumber phoneNumberRaw, String deviceId, int notificationCookie, String payload, KizonCommandType commandType) {
        GPALS_ApiRequestBody.Command requestBody;
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        // The caller must pass the same notificationCookie that was encoded into the payload, or
        // the reply below will not match.
        requestBody = new GPALS_ApiRequestBody.Command(phoneNumberRaw.getDigits(), deviceId, payload, gpalsToken);
        ApiResult3 apiResult3 = GPALS_REST.self().sendCommand(requestBody);
        final Exception apiError = apiResult3.error;
        final Response<GPALS_ApiSingleResponseBody> apiResponse = apiResult3.response;
        if (apiError != null) {
            Logger2.logException(TAG, apiError, "sendCommand:");
            return new GPALSNotificationResponse<>(apiResult3.error);
        } else {
            final int apiResponseCode = apiResponse.code();
            final GPALS_ApiSingleResponseBody apiResponseBody = apiResponse.body();
            final ResponseBody apiResponseError = apiResponse.errorBody();
            GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response = new GPALSNotificationResponse<>(apiResponseCode, apiResponseBody, apiResponseError);
            Logger2.logMessage(TAG, CompositeHelper.appendResponse("sendCommand: ", response));
            // SMS commands are not awaited. Every other type blocks for a COMMAND_RESPONSE
            // carrying this device id, cookie and type.
            if (response.isSuccess() && commandType != KizonCommandType.SMS) {
                KizonCommand<CommandResponse> nr = new KizonCommand<>(NotificationType.COMMAND_RESPONSE, deviceId, notificationCookie, commandType);
                waitForLegacyResponse(response, nr);
            }
            return response;
        }
    }

    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SendMultipartMessage, CommandResponse> sendMessageOneToOne(String receiverMdn, String sessionId, MediaType mediaType, Long audioMilliDuration, String message, ByteBuffer audio) {
        GPALS_ApiRequestBody.GPALS_MultipartMessageSend requestBody;
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        String contentType = "text";
        MultipartBody.Part messageFile = null;
        float durationInSeconds = 0.0f;
        // Milliseconds are converted to float seconds, e.g. 2500 ms gives 2.5.
        if (null != audioMilliDuration) {
            durationInSeconds = (float) (audioMilliDuration / 1000.0f);
        }
        // Only audio gets a file part, and the type comparison ignores case. Every other media
        // type is sent as plain text with no attachment.
        if (mediaType.type().equalsIgnoreCase("audio")) {
            contentType = "audio";
            // ByteBuffer.array() returns the whole backing array regardless of position and limit.
            // It throws for read-only buffers or buffers not backed by an accessible array.
            RequestBody audioBytes = RequestBody.create(audio.array(), mediaType);
            // The part name carries the duration, e.g. "audio, 2.500000 seconds". %f always prints
            // six decimals, and the decimal separator follows the device locale. No filename is
            // given.
            String formDataTag = String.format(Locale.getDefault(), "%s, %f seconds", "audio", durationInSeconds);
            messageFile = MultipartBody.Part.createFormData(formDataTag, null, audioBytes);
        }
        // The duration is truncated to whole seconds and clamped at 0, e.g. 2500 ms gives 2 and
        // -1500 ms gives 0. It stays null when no duration was given, so the field can be left
        // unset.
        Integer duration = audioMilliDuration != null ? Math.max(0, (int) durationInSeconds) : null;
        // One-to-one messages never send a resolution.
        requestBody = new GPALS_ApiRequestBody.GPALS_MultipartMessageSend(receiverMdn, sessionId, message, contentType, duration, null, gpalsToken);
        ApiResult3 apiResult3 = GPALS_REST.self().GPALS_REST_MultipartMessageSend(requestBody, messageFile);
        final Exception apiError = apiResult3.error;
        final Response<GPALS_ApiSingleResponseBody.SendMultipartMessage> apiResponse = apiResult3.response;
        if (apiError != null) {
            Logger2.logException(TAG, apiError, "sendMessage:");
            return new GPALSNotificationResponse<>(apiResult3.error);
        } else {
            final int apiResponseCode = apiResponse.code();
            final GPALS_ApiSingleResponseBody.SendMultipartMessage apiResponseBody = apiResponse.body();
            final ResponseBody apiResponseError = apiResponse.errorBody();
            GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SendMultipartMessage, CommandResponse> response = new GPALSNotificationResponse<>(apiResponseCode, apiResponseBody, apiResponseError);
            Logger2.logMessage(TAG, CompositeHelper.appendResponse("sendMessage: ", response));
            return response;
        }
    }

    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SendMultipartMessage, CommandResponse> sendMessageToGroup(long sessionId, MediaType mediaType, Size videoResolution, Long duration, String message, ByteBuffer attachment) {
        GPALS_ApiRequestBody.GPALS_MultipartMessageSend requestBody;
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        String contentType = "text";
        MultipartBody.Part messageFile = null;
        float durationInSeconds = 0.0f;
        if (null != duration) {
            durationInSeconds = (float) (duration / 1000.0f);
        }
        // Unlike the one-to-one variant, this match is case-sensitive. Types other than video,
        // audio and image send no file part and keep the "text" content type.
        switch (mediaType.type()) {
            case "video": {
                contentType = "video";
                RequestBody videoBytes = RequestBody.create(attachment.array(), mediaType);
                // Video requires a non-null videoResolution. The part name looks like "video
                // 1280x720, 3.000000 seconds", with the same locale-dependent decimals as audio.
                String formDataTag = String.format(Locale.getDefault(), "%s %sx%s, %f seconds", "video", videoResolution.getWidth(), videoResolution.getHeight(), durationInSeconds);
                messageFile = MultipartBody.Part.createFormData(formDataTag, null, videoBytes);
                break;
            }
            case "audio": {
                contentType = "audio";
                RequestBody audioBytes = RequestBody.create(attachment.array(), mediaType);
                String formDataTag = String.format(Locale.getDefault(), "%s, %f seconds", contentType, durationInSeconds);
                messageFile = MultipartBody.Part.createFormData(formDataTag, null, audioBytes);
                break;
            }
            case "image": {
                // Images are sent with content type "picture", not "image".
                contentType = "picture";
                RequestBody pictureBytes = RequestBody.create(attachment.array(), mediaType);
                // Images also require a non-null videoResolution for their dimensions.
                String formDataTag = CompositeHelper.formatDimensions(videoResolution.getWidth(), videoResolution.getHeight(), "image ", "x");
                messageFile = MultipartBody.Part.createFormData(formDataTag, null, pictureBytes);
                break;
            }
        }
        // Same rule as the one-to-one variant: whole seconds, never negative, and null when no
        // duration was given.
        Integer durationValue = duration != null ? Math.max(0, (int) durationInSeconds) : null;
        // A resolution key is sent only when a size was supplied. It applies to any content type,
        // including text.
        Integer resolution = videoResolution != null ? Resolution.fromKeyValue(videoResolution).getKeyValue() : null;
        requestBody = new GPALS_ApiRequestBody.GPALS_MultipartMessageSend(sessionId, null, message, contentType, durationValue, resolution, gpalsToken);
        final ApiResult3 apiResult3 = GPALS_REST.self().GPALS_REST_MultipartMessageSend(requestBody, messageFile);
        final Exception apiError = apiResult3.error;
        final Response<GPALS_ApiSingleResponseBody.SendMultipartMessage> apiResponse = apiResult3.response;
        if (apiError != null) {
            Logger2.logException(TAG, apiError, "sendMessage:");
            return new GPALSNotificationResponse<>(apiResult3.error);
        } else {
            final int apiResponseCode = apiResponse.code();
            final GPALS_ApiSingleResponseBody.SendMultipartMessage apiResponseBody = apiResponse.body();
            final ResponseBody apiResponseError = apiResponse.errorBody();
            GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SendMultipartMessage, CommandResponse> response = new GPALSNotificationResponse<>(apiResponseCode, apiResponseBody, apiResponseError);
            Logger2.logMessage(TAG, CompositeHelper.appendResponse("sendMessage: ", response));
            return response;
        }
    }
}
