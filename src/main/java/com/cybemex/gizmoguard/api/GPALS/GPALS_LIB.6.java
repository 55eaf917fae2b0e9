package com.cybemex.gizmoguard.api.GPALS;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.ServerException;
import com.cybemex.gizmoguard.helpers.exceptions.UnresponsiveException;
import java.util.Locale;

import retrofit2.Response;

import unnamed.AppSettings;
import unnamed.EventBus;
import unnamed.Logger2;
import unnamed.PhoneNumber;
import unnamed.KizonCommand;
import unnamed.NotificationType;
import unnamed.CompositeHelper;
import unnamed.ContactRelationship;
import unnamed.PairingResponse;
import unnamed.ApiResult;
import unnamed.LocationNotificationResponse;
import unnamed.KizonCommands;
import unnamed.TokenSessionManager;
import unnamed.MultiHelper2;

/**
 * Static entry points for GPALS_REST calls. Each method checks the session token first and returns
 * a response wrapper holding either an exception or the HTTP code, body and error body. Transport
 * errors in apiResult.error are returned inside the wrapper, not thrown.
 */
public class GPALS_LIB
{
    private static final String TAG;

    /**
     * A null token returns an AuthenticationException right away, and no request is sent.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> hangUpVideoCall(GizmoSimpleToken gizmoToken, String mdn, boolean byeByeWebRtcVideoCall, String remoteClientId) {
        if (gizmoToken == null) {
            return new GPALSResponse(new AuthenticationException());
        }
        GPALS_ApiRequestBody.GPALS_TimoutVideoCall requestBody = new GPALS_ApiRequestBody.GPALS_TimoutVideoCall(gizmoToken, mdn, byeByeWebRtcVideoCall, remoteClientId);
        // Check the error before using response: the HTTP fields are only read when no error was
        // reported.
        ApiResult<GPALS_ApiSingleResponseBody> apiResult = GPALS_REST.self().GPALS_REST_HangUpVideoCall(requestBody);
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody> response = apiResult.response;
        if (error != null) {
            return new GPALSResponse(error);
        }
        return new GPALSResponse(response.code(), response.body(), response.errorBody());
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody.InitVideoCall> initVideoCall(GizmoSimpleToken gizmoToken, String mdn, String remoteClientId) {
        if (gizmoToken == null) {
            return new GPALSResponse(new AuthenticationException());
        }
        GPALS_ApiRequestBody.GPALS_InitVideoCall requestBody = new GPALS_ApiRequestBody.GPALS_InitVideoCall(gizmoToken, mdn, remoteClientId);
        ApiResult<GPALS_ApiSingleResponseBody.InitVideoCall> apiResult = GPALS_REST.self().GPALS_REST_InitVideoCall(requestBody);
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.InitVideoCall> response = apiResult.response;
        if (error != null) {
            return new GPALSResponse(error);
        }
        return new GPALSResponse(response.code(), response.body(), response.errorBody());
    }

    /**
     * Sends the register/pairing request for a device.
     *
     * @param pairingDeviceCTN  - The phone number of the device to pair.
     * @param primaryParentCTN  - The primary parent phone number.
     * @param kidProfileId      - The kid profile to pair with.
     * @param relationship      - The relation between primary parent and the kid.
     * @param primaryParentName - The name of the primary parent.
     * @param sendPrimaryInfo   - Whether the primary parent info is sent along.
     * @return the response, or null when the server status is not 0 or no response arrived.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
            ? extends NotificationResponse>
    initiateDevicePairing(final PhoneNumber pairingDeviceCTN, final PhoneNumber primaryParentCTN, final KidProfileEntity kidProfileId, final ContactRelationship relationship, final String primaryParentName, final boolean sendPrimaryInfo, final String ICCID, final boolean forceRegistration) {
        final GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        // This sequence goes into the register_primary command and is used again when waiting for
        // the REGISTER reply. Both must use the same value, or the wait would not match the reply.
        int seq = KizonCommands.nextSequence();

        String register_primary = null;
        if (sendPrimaryInfo) {
            // A null relationship is sent as the server key of ContactRelationship.Other.
            String contactRelationShip = String.valueOf(relationship == null ? ContactRelationship.Other.serverKey() : relationship.serverKey());
            // primaryParentCTN is only dereferenced when sendPrimaryInfo is true.
            register_primary = KizonCommands.buildRegisterPrimary(primaryParentCTN.getDigits(), primaryParentName, contactRelationShip, seq);
        }
        GPALS_ApiRequestBody.Pairing body = new GPALS_ApiRequestBody.Pairing(pairingDeviceCTN.getDigits(), kidProfileId.getId(), register_primary, gToken, ICCID, forceRegistration);

        ApiResult<GPALS_ApiSingleResponseBody> apiResult = GPALS_REST.self().initiatePairing(body);
        Response<GPALS_ApiSingleResponseBody> response = apiResult.response;
        Logger2.debug("initiateDevicePairing: " + String.format(Locale.getDefault(), "%d %s", response.code(), response.body() == null ? response.errorBody() == null ? "" : response.errorBody().toString() : response.body().toString()));

        if (apiResult.error != null) {
            Logger2.errorWithCause(TAG, "initiateDevicePairing:", apiResult.error);
            return new GPALSNotificationResponse<>(apiResult.error);
        }

        // Only HTTP 200 counts as success. Any other code is turned into a ServerException
        // carrying the HTTP message.
        int statusCode = apiResult.getStatusCode();
        if (statusCode != 200) {
            Exception error = new ServerException(response.message());
            Logger2.exception(TAG, error, "initiateDevicePairing:");
            return new GPALSNotificationResponse<>(error);
        }

        if (response.body() == null) {
            Exception error = new ServerException(response.message());
            Logger2.exception(TAG, error, "initiateDevicePairing:");
            return new GPALSNotificationResponse<>(error);
        }

        // Only a server status of 0 leads to a wait. Any other status falls through to the null
        // return at the end.
        if (response.body().get_status() == 0) {
            // When no primary info is sent, only a PAIRING_RESPONSE notification is expected.
            if (!sendPrimaryInfo) {
                KizonCommand<PairingResponse> notificationRequest = new KizonCommand<>(NotificationType.PAIRING_RESPONSE, null);
                EventBus eventBus = EventBus.Holder.INSTANCE;
                // The command is registered before waiting so a notification arriving during the
                // wait reaches it. It is unregistered afterwards so the bus stops delivering to
                // it.
                eventBus.register(notificationRequest);
                notificationRequest.waitForResponse();
                eventBus.unregister(notificationRequest);
                GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                        PairingResponse> resp = new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
                resp.setNotificationResponse(notificationRequest);
                return resp;
            } else {
                // The seq and the REGISTER type match this command to the reply for the
                // register_primary command sent above.
                KizonCommand<CommandResponse> register = new KizonCommand<>(NotificationType.COMMAND_RESPONSE, null, seq, KizonCommandType.REGISTER);
                KizonCommand<PairingResponse> pairingLegacy = new KizonCommand<>(NotificationType.PAIRING_RESPONSE, null);

                // Waits for whichever notification comes first. The owner of the returned command
                // tells which branch to take. A null result falls through to return null.
                KizonCommand<?> result = waitForCommandOrPairingResponse(register, pairingLegacy);

                if (result != null) {
                    if (result.owner == NotificationType.COMMAND_RESPONSE) {

                        GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                                CommandResponse> resp = new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
                        resp.setNotificationResponse(register);
                        return resp;
                    } else {
                        GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                                PairingResponse> resp = new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
                        resp.setNotificationResponse(pairingLegacy);
                        return resp;
                    }
                }
            }
        }
        // Reached when the server status is not 0, or when neither notification arrived while
        // primary info was sent.
        return null;
    }

    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.AnswerRequestInvitation,
            CommandResponse> initiateDevicePairingCaregiver(
            final String hashCaregiverId,
            final String hashKidId,
            final String inviteRequestEmail,
            final String inviteRequestMessage,
            final String hashTokenSenderId,
            final String invitationType,
            final String phoneNumber) {

        final GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
            return new GPALSNotificationResponse<GPALS_ApiSingleResponseBody.AnswerRequestInvitation,
                    CommandResponse>(new AuthenticationException());
        }

        int seq = KizonCommands.nextSequence();
        // The relationship comes from invitationType through ContactRelationship.valueFrom. The
        // same seq is matched by the REGISTER wait below.
        String register_primary = KizonCommands.buildRegisterPrimary(hashCaregiverId, phoneNumber, String.valueOf(ContactRelationship.valueFrom(invitationType).serverKey()), seq);
        GPALS_ApiRequestBody.PairingCaregiver body = new GPALS_ApiRequestBody.PairingCaregiver(hashKidId, inviteRequestEmail, inviteRequestMessage, register_primary, gToken);
        ApiResult<GPALS_ApiSingleResponseBody.AnswerRequestInvitation> apiResult = GPALS_REST.self().GPALS_REST_InitiatePairingCaregiver(body);

        Response<GPALS_ApiSingleResponseBody.AnswerRequestInvitation> response = apiResult.response;

        if (apiResult.error != null) {

            Logger2.exception(TAG, apiResult.error, "initiateDevicePairingCaregiver:");
            return new GPALSNotificationResponse<GPALS_ApiSingleResponseBody.AnswerRequestInvitation,
                    CommandResponse>(apiResult.error);
        }
        // The HTTP code is read from the response here, not through apiResult.getStatusCode().
        final int statusCode = response.code();
        if (statusCode != 200) {
            Exception error = new ServerException(response.message());
            Logger2.exception(TAG, error, "initiateDevicePairingCaregiver:");
            return new GPALSNotificationResponse<GPALS_ApiSingleResponseBody.AnswerRequestInvitation,
                    CommandResponse>(error);
        }
        // Power and battery details are saved as soon as the body has response data. This happens
        // before the success check and before any wait, and only when local device data with a
        // status exists for hashKidId.
        if (response.body() != null && response.body().getResponseData() != null) {
            // get the detail about the power and battery and keep the info about the device
            final int batteryLevel = response.body().getResponseData().getBatteryLevel();
            final boolean charging = response.body().getResponseData().isCharging();
            final boolean powered = response.body().getResponseData().isPowered();
            final DeviceData deviceData = GizmoApp.getDataManager().getDeviceData(hashKidId);
            if (deviceData != null && deviceData.getDeviceStatus() != null) {

                final DeviceStatusEntity deviceStatus = deviceData.getDeviceStatus();
                // The battery level is stored with the current epoch time from
                // DateTime.getTrueEpochTime().
                deviceStatus.setBatteryLevel(batteryLevel, DateTime.getTrueEpochTime());
                deviceStatus.setPowered(powered);
                deviceStatus.setCharging(charging);
                GizmoApp.getDataManager().saveDeviceStatus(deviceStatus);
            } else {
                Logger2.warn(TAG, "The device power status was not set as device seems not exist!");
            }
        } else {
            Logger2.warn(TAG, "The device power status was not set as response from server is empty!");
        }

        GPALSNotificationResponse<GPALS_ApiSingleResponseBody.AnswerRequestInvitation,
                CommandResponse> resp = new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.info(TAG, CompositeHelper.appendResponse("initiateDevicePairingCaregiver: ", resp));
        if (resp.isSuccess()) {
            // The wait only happens when the server marks the response with isWaitPushResponse.
            // Otherwise the HTTP result is returned as it is.
            if (null != resp.successPayload.getResponseData() && resp.successPayload.getResponseData().isWaitPushResponse()) {

                waitForLegacyResponseForCaregiver(resp, new KizonCommand<CommandResponse>(NotificationType.COMMAND_RESPONSE, null, seq,
                        KizonCommandType.REGISTER));

                // No notification after the wait counts as a timeout. The successful HTTP response
                // is replaced by an UnresponsiveException.
                if (!resp.hasNotifResponse()) {
                    Logger2.error("FAIL to accept invitation: TIMEOUT");
                    return new GPALSNotificationResponse<GPALS_ApiSingleResponseBody.AnswerRequestInvitation,
                            CommandResponse>(new UnresponsiveException());
                }

                // A failed command is only logged. resp is still returned, so callers must check
                // the notification result themselves.
                if (resp.getNotificationRequest().hasFailed()) {
                    Logger2.error("FAIL to accept invitation: " + resp);
                }
            }
        }

        return resp;
    }

    /**
     * The unchecked suppression covers the wrappers built with different notification types under
     * the wildcard return type.
     */
    @SuppressWarnings("unchecked")
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
            ? extends NotificationResponse>
    initiateDeviceReplacement(final PhoneNumber replacementDeviceCTN, final KidProfileEntity profile, final PhoneNumber primaryParentCTN, final boolean sendPrimaryInfo, final String iccid, final boolean forceRegistration) {

        final GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        // This seq is shared by the register_primary command and the REGISTER wait, the same way
        // as in initiateDevicePairing.
        final int seq = KizonCommands.nextSequence();
        String registerPrimary = null;
        if (sendPrimaryInfo) {
            // The relationship comes from the profile, so getRelationshipToYou() must not be null
            // when sendPrimaryInfo is true.
            String contactRelationShip = String.valueOf(profile.getRelationshipToYou().serverKey());
            registerPrimary = KizonCommands.buildRegisterPrimary(
                    primaryParentCTN.getDigits(),
                    null, // no primary name is sent on replacement
                    contactRelationShip, seq);
        }
        GPALS_ApiRequestBody.Pairing body = new GPALS_ApiRequestBody.Pairing(
                replacementDeviceCTN.getDigits(),
                profile.getId(),
                registerPrimary,
                gToken,
                iccid, forceRegistration);

        // Same request body as pairing, sent to the replacement call.
        ApiResult<GPALS_ApiSingleResponseBody> apiResult = GPALS_REST.self().initiateReplacement(body);

        Response<GPALS_ApiSingleResponseBody> response = apiResult.response;

        // response can be null here, so it is checked before logging. Logging happens before the
        // error check.
        if (response != null) {
            Logger2.debugf("%s: %d %s" , "initiateDeviceReplacement:" , response.code(),
                    response.body() == null ? response.errorBody() : response.body());
        }

        if (apiResult.error != null) {

            Exception error = apiResult.error;
            Logger2.report(error, "initiateDeviceReplacement:");
            return new GPALSNotificationResponse<>(error);
        }

        int statusCode = apiResult.getStatusCode();
        if (statusCode == 200) {

            // A status other than 0 skips the wait and falls through to the ServerException below.
            if (response != null && response.body().get_status() == 0) {

                if (sendPrimaryInfo) {

                    KizonCommand<CommandResponse> register = new KizonCommand<>(NotificationType.COMMAND_RESPONSE, null, seq, KizonCommandType.REGISTER);
                    KizonCommand<PairingResponse> pairingLegacy = new KizonCommand<>(NotificationType.PAIRING_RESPONSE, null);

                    KizonCommand<?> waiting = waitForCommandOrPairingResponse(register, pairingLegacy);
                    // When neither notification arrives, the legacy pairing command is used. The
                    // caller then gets a pairing response with no notification instead of null,
                    // unlike initiateDevicePairing.
                    if (waiting == null) {
                        waiting = pairingLegacy;
                    }

                    // The owner of the command that completed decides which notification type the
                    // wrapper carries.
                    if (waiting.owner == NotificationType.COMMAND_RESPONSE) {

                        GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                                CommandResponse> gresponse = new GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                                CommandResponse>(response.code(), response.body(), response.errorBody());
                        gresponse.setNotificationResponse(register);

                        return gresponse;
                    } else {
                        GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                                PairingResponse> gresponse = new GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                                PairingResponse>(response.code(), response.body(), response.errorBody());
                        gresponse.setNotificationResponse(pairingLegacy);

                        return gresponse;
                    }
                } else {

                    KizonCommand<PairingResponse> notificationRequest = new KizonCommand<>(NotificationType.PAIRING_RESPONSE, null);
                    EventBus eventBus = EventBus.Holder.INSTANCE;
                    eventBus.register(notificationRequest);
                    // Waits with no explicit timeout, as in the pairing call without primary info.
                    notificationRequest.waitForResponse();
                    eventBus.unregister(notificationRequest);
                    GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                            PairingResponse> gresponse = new GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                            PairingResponse>(response.code(), response.body(), response.errorBody());
                    gresponse.setNotificationResponse(notificationRequest);

                    return gresponse;
                }
            }
        }

        // Reached on a non-200 code, a status other than 0, or a missing response. A missing
        // response gets the fixed "NO RESPONSE AT ALL!" message.
        Exception error;
        if (response == null) {
            error = new ServerException("NO RESPONSE AT ALL!");
        } else {
            error = new ServerException(response.message());
        }
        Logger2.report(error, "initiateDeviceReplacement:");
        return new GPALSNotificationResponse<>(error);
    }

    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, PairingResponse> initiateTrackerDevicePairing(
            final GizmoToken token,
            final PhoneNumber pairingDeviceCTN,
            final PhoneNumber primaryParentCTN,
            final KidProfileEntity kidProfileId,
            final ContactRelationship relationship,
            final String primaryParentName,
            final String ICCID,
            final String deviceName,
            final boolean sendPrimaryInfo,
            final String deviceModel,
            final boolean forceRegistration) {
        // Only the session token's presence is checked. The token passed in is what goes into the
        // request body.
        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        int seq = KizonCommands.nextSequence();
        String registerPrimary = null;

        // Register info is only sent when a relationship is given. Unlike initiateDevicePairing,
        // there is no fallback to Other, so a null relationship sends no primary info.
        if (sendPrimaryInfo && relationship != null) {
            String contactRelationShip = String.valueOf(relationship.serverKey());
            registerPrimary = KizonCommands.buildRegisterPrimary(
                            primaryParentCTN.getDigits(), primaryParentName, contactRelationShip, seq);
        }

        GPALS_ApiRequestBody.Pairing body = new GPALS_ApiRequestBody.Pairing(
                pairingDeviceCTN.getDigits(),
                kidProfileId.getId(),
                registerPrimary,
                token,
                ICCID,
                deviceName,
                deviceModel,
                forceRegistration);

        ApiResult<GPALS_ApiSingleResponseBody> apiResult = GPALS_REST.self().initiatePairing(body);

        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody> httpResponse = apiResult.response;
        if (error != null) {
            Logger2.errorWithCause(TAG, "initiateDevicePairing:", error);
            return new GPALSNotificationResponse<>(apiResult.error);
        }

        // Any HTTP result without a transport error is wrapped. Success is decided later by
        // isSuccess().
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, PairingResponse> gpalsNotificationResponse = new GPALSNotificationResponse<>(httpResponse.code(), httpResponse.body(), httpResponse.errorBody());
        Logger2.debug("initiateDevicePairing: " + gpalsNotificationResponse);
        if (gpalsNotificationResponse.isSuccess()) {
            AppSettings appSettings = GizmoApp.getDataManager().getAppSettings();
            // The setting is in seconds. For example, 120 gives 120000 ms. When settings are
            // missing or the value is 0, the timeout is 180000 ms. The long literal makes the
            // product a long.
            long pairingTimeout = appSettings != null && appSettings.pairingTimeoutInSeconds != 0 ? appSettings.pairingTimeoutInSeconds * 1000L : 3 * 60 * 1000L; // default 180000 mils or 3 mins
            Logger2.debug("pairing timeout - " + pairingTimeout);
            KizonCommand<PairingResponse> wait = new KizonCommand<>(NotificationType.PAIRING_RESPONSE, null);
            EventBus eventBus = EventBus.Holder.INSTANCE;
            eventBus.register(wait);
            // Waits at most pairingTimeout ms. The command is attached to the response even if
            // nothing arrived, so callers check the notification result themselves.
            KizonCommand.waitFor(wait, pairingTimeout);
            eventBus.unregister(wait);
            gpalsNotificationResponse.setNotificationResponse(wait);
        }
        return gpalsNotificationResponse;
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody.IsBraceletMDN> isBraceletMDN(GizmoToken gizmoToken, PhoneNumber devicePhoneNumber) {
        // Only the session token's presence is checked. The gizmoToken passed in is what is sent.
        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        GPALS_ApiRequestBody.IsBraceletMDN requestBody = new GPALS_ApiRequestBody.IsBraceletMDN(devicePhoneNumber, gizmoToken);
        // The wrapper is built directly from the ApiResult, with no logging.
        return new GPALSResponse<>(GPALS_REST.self().isBraceletMDN(requestBody));
    }

    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
            LocationNotificationResponse> locationRequest(DeviceEntity guardianDevice, PhoneNumber devicePhoneNumber) {
        final GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
            return new GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                    LocationNotificationResponse>(new AuthenticationException());
        }

        final ApiResult<GPALS_ApiSingleResponseBody> apiResult =
                GPALS_REST.self().locationRequest(new GPALS_ApiRequestBody.LocateRequest(guardianDevice.getMdn().getDigits(),
                        guardianDevice.getId(),
                        devicePhoneNumber.getDigits(),
                        gToken));


        final Exception error = apiResult.error;
        final Response<GPALS_ApiSingleResponseBody> httpResponse = apiResult.response;

        if (error != null) {

            Logger2.exception(TAG, error, "locationRequest:");
            return new GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                    LocationNotificationResponse>(apiResult.error);
        }

        GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                LocationNotificationResponse> gpalsNotificationResponse = new GPALSNotificationResponse<>(httpResponse.code(), httpResponse.body(), httpResponse.errorBody());
        Logger2.info(TAG, CompositeHelper.appendResponse("locationRequest: ", gpalsNotificationResponse));

        // The notification wait only starts after a successful HTTP response. On failure, the
        // wrapper is returned with no notification.
        if (gpalsNotificationResponse.isSuccess()) {
            // The command is created with the guardian device id for LOCATION_UPDATED
            // notifications.
            KizonCommand<LocationNotificationResponse> kizonCommand = new KizonCommand<LocationNotificationResponse>(NotificationType.LOCATION_UPDATED, guardianDevice.getId());
            EventBus eventBus = EventBus.Holder.INSTANCE;
            // Registered before waiting so an update arriving during the wait is delivered, and
            // unregistered right after.
            eventBus.register(kizonCommand);
            // devices that use commands wait for the response, others wait for at most 90 seconds
            if (guardianDevice.getDeviceSpec().useCommand()) {
                kizonCommand.waitForResponse();
            } else {
                // 90000 ms is the 90-second cap for devices that do not use commands.
                KizonCommand.waitFor(kizonCommand, 90000L);
            }
            eventBus.unregister(kizonCommand);
            gpalsNotificationResponse.setNotificationResponse(kizonCommand);
        }
        return gpalsNotificationResponse;
    }

    /**
     * The session token is both checked and sent in the request body.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> manageAppsInfo(String mdn, String action, String packageName, boolean isEnable, boolean sendAcknowledgeNotification){
        final GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
            // The failure is returned as a GPALSNotificationResponse under the GPALSResponse
            // return type.
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        GPALS_ApiRequestBody.ManageAppsRequest manageAppsRequest = new GPALS_ApiRequestBody.ManageAppsRequest(
                mdn,
                gToken,
                action,
                packageName,
                isEnable,
                sendAcknowledgeNotification

        );
        ApiResult<GPALS_ApiSingleResponseBody> apiResult = GPALS_REST.self().manageApps(manageAppsRequest);

        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody> response = apiResult.response;

        if (error != null) {

            return new GPALSResponse<>(error);
        }
        return new GPALSResponse<>(response.code(), response.body(), response.errorBody());

    }

    /**
     * Marks the chat group read up to chatMessageId, using the session token.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_MarkAsRead> markChatGroupAsRead(long chatHeaderId, long chatMessageId) {
        final GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        GPALS_ApiRequestBody.ChatGroup_MarkAsRead chatGroup_markAsRead = new GPALS_ApiRequestBody.ChatGroup_MarkAsRead(gToken, chatHeaderId, chatMessageId);

        ApiResult<GPALS_ApiSingleResponseBody.ChatGroup_MarkAsRead> apiResult = GPALS_REST.self().markChatGroupAsRead(chatGroup_markAsRead);
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.ChatGroup_MarkAsRead> response = apiResult.response;

        if (error != null) {

            return new GPALSResponse<>(error);
        }
        return new GPALSResponse<>(response.code(), response.body(), response.errorBody());
    }



    /**
     * Powers off the device.
     *
     * @param deviceData - the device to power off
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> powerOffDevice(DeviceEntity deviceData) {
        final GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }

        // The device MDN and id come from the entity, and the session token is sent with them.
        final ApiResult<GPALS_ApiSingleResponseBody> apiResult =
                GPALS_REST.self().powerOffDevice(new GPALS_ApiRequestBody.PowerOff(deviceData.getMdn(),
                        deviceData.getId(),
                        gToken));


        final Exception error = apiResult.error;
        final Response<GPALS_ApiSingleResponseBody> httpResponse = apiResult.response;

        if (error != null) {

            Logger2.exception(TAG, error, "getAllDevices:");
            return new GPALSResponse<>(apiResult.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse = new GPALSResponse<>(httpResponse.code(), httpResponse.body(), httpResponse.errorBody());
        Logger2.info(TAG, MultiHelper2.concatResponse("getAllDevices: ", gpalsResponse));

        return gpalsResponse;
    }

    /**
     * Reboot a device.
     *
     * @param gizmoToken - user gizmo token
     * @param deviceMDN - the device phone number
     * @param logStartTime - the log start time
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> rebootDevice(GizmoToken gizmoToken, String deviceMDN, String logStartTime) {

        // Only the session token's presence is checked. The gizmoToken passed in is what is sent.
        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }

        final GPALS_ApiRequestBody.RebootRequest requestBody = new GPALS_ApiRequestBody.RebootRequest(deviceMDN, gizmoToken, logStartTime);

        ApiResult<GPALS_ApiSingleResponseBody> apiResult = GPALS_REST.self().rebootDevice(requestBody);
        // The ApiResult is wrapped directly. Errors and HTTP codes are not logged here.
        return new GPALSResponse<>(apiResult);
    }

    /**
     * Register the push token with the server.
     *
     * @param gizmoToken - user gizmo token
     * @param deviceMDN - the device phone number
     * @param pushToken - the push token for this app/device
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> registerPushToken(GizmoToken gizmoToken, String deviceMDN , String pushToken, String platform, String version, String language) {

        // Only the session token's presence is checked. The gizmoToken passed in is what goes into
        // the Push body.
        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }

        final GPALS_ApiRequestBody.Push requestBody = new GPALS_ApiRequestBody.Push(deviceMDN, pushToken, platform, version, language, gizmoToken);

        ApiResult<GPALS_ApiSingleResponseBody> apiResult = GPALS_REST.self().registerPushToken(requestBody);
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody> httpResponse = apiResult.response;

        // A transport error is logged and returned. Otherwise the HTTP result is wrapped and
        // logged whether or not it succeeded.
        if (error != null) {

            Logger2.exception(TAG, error, "registerPushToken:");
            return new GPALSResponse<>(apiResult.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse = new GPALSResponse<>(httpResponse.code(), httpResponse.body(), httpResponse.errorBody());
        Logger2.info(TAG, MultiHelper2.concatResponse("registerPushToken: ", gpalsResponse));

        return gpalsResponse;
    }
}
