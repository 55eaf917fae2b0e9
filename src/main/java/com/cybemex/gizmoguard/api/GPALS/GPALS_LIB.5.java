package com.cybemex.gizmoguard.api.GPALS;

import androidx.annotation.NonNull;
import com.norveno.shared.api.GPALS.GPALS_ApiMultipartResponseBody;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.legacy.enums.KizonCommandOperationCode;
import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.legacy.enums.KizonCommandValue;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import java.security.InvalidParameterException;
import java.util.List;
import java.util.UUID;

import retrofit2.Response;
import unnamed.Logger2;
import unnamed.KizonCommand;
import unnamed.NotificationType;
import unnamed.TripleKey;
import unnamed.KizonCommandEncoder;
import unnamed.ApiResult3;
import unnamed.DeviceModel;
import unnamed.KizonCommands;
import unnamed.CommandPacket;
import unnamed.TokenSessionManager;
import unnamed.IntFormatter;
import unnamed.MultiHelper2;

/*
 * Static helpers that call the GPALS REST service for device, chat group and settings requests.
 */
public class GPALS_LIB {
    private static final String TAG;

    /**
     * Enables media backup for all devices using the session GPALS token's raw value. Without a
     * session token it returns an AuthenticationException result and sends no request.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup> enableAllDevicesMediaBackup() {
        // Get GPALS token  //
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        // No request goes out without a session token. The caller gets an error-only response with
        // no HTTP code.
        if (gpalsToken == null) return new GPALSResponse(new AuthenticationException());

        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();
        ApiResult3<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup> apiResult = REST.enableAllDevicesMediaBackup(gpalsToken.getValue());

        // Request error //
        Exception error = apiResult.error;
        // For a non-2xx status Retrofit returns a Response with a null body and a filled
        // errorBody. Both are passed on below, so callers must decide by the code and not by the
        // absence of an error.
        Response<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup> response = apiResult.response;
        // A set error means the call did not yield an HTTP answer, so only the exception is
        // returned.
        if (error != null) {
            Logger2.error(TAG, error, "GPALS_LIB_enableAllDevicesMediaBackup:");
            return new GPALSResponse<>(apiResult.error);
        }

        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        Logger2.info(TAG, MultiHelper2.concatResponse("GPALS_LIB_enableAllDevicesMediaBackup: ", gpalsResponse));
        return gpalsResponse;
    }

    /**
     * Sends only the caller's token and never consults the session token, so this call cannot fail
     * with AuthenticationException.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.DeviceList> getAllDevices(@NonNull GizmoToken token) {
        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();
        ApiResult3<GPALS_ApiSingleResponseBody.DeviceList> apiResult = REST.getAllPairedDevices(new GPALS_ApiRequestBody.DeviceList(token));

        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.DeviceList> response = apiResult.response;

        // Request error //
        if (error != null) {
            Logger2.error(TAG, error, "getAllDevices:");
            return new GPALSResponse<>(apiResult.error);
        }
        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.DeviceList> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        Logger2.info(TAG, MultiHelper2.concatResponse("getAllDevices: ",gpalsResponse));
        return gpalsResponse;
    }

    /**
     * Sends no token at all. Every result comes from the transport or the HTTP status.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.AppSettings> getAppSettings() {
        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();
        ApiResult3<GPALS_ApiSingleResponseBody.AppSettings> apiResult = REST.getAppSettings();

        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.AppSettings> response = apiResult.response;

        // Request error //
        if (error != null) {
            Logger2.error(TAG, error, "getAppSettings:");
            return new GPALSResponse<>(apiResult.error);
        }
        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.AppSettings> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        Logger2.info(TAG, MultiHelper2.concatResponse("getAppSettings: ",gpalsResponse));
        return gpalsResponse;
    }

    /**
     * The session token only gates the call. The request body carries the caller's token, so both
     * must be present for a request to be sent.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.CCPAStatus> getCCPAStatus(GizmoToken token) {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) return new GPALSResponse(new AuthenticationException());
        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();
        GPALS_ApiRequestBody.CCPAStatus request = new GPALS_ApiRequestBody.CCPAStatus(token);
        ApiResult3<GPALS_ApiSingleResponseBody.CCPAStatus> apiResult = REST.getCCPAStatus(request);

        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.CCPAStatus> response = apiResult.response;

        // Request error //
        if (error != null) {
            Logger2.error(TAG, error, "getDeviceNotifications:");
            // The error result is built as a GPALSNotificationResponse and returned through the
            // declared GPALSResponse type.
            return new GPALSNotificationResponse<>(apiResult.error);
        }
        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.CCPAStatus> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        Logger2.info(TAG, MultiHelper2.concatResponse("getDeviceNotifications: ",gpalsResponse));
        return gpalsResponse;
    }

    /**
     * Same gate as getCCPAStatus: a session token must exist, but the caller's token goes into the
     * body. deviceId, timestamp and ackPending are passed through unchanged.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.NotificationList> getDeviceNotifications(String deviceId, long timestamp,
                                                                                               boolean ackPending, GizmoToken token) {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) return new GPALSResponse(new AuthenticationException());
        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();
        GPALS_ApiRequestBody.Notifications request = new GPALS_ApiRequestBody.Notifications(deviceId, timestamp, ackPending, token);
        ApiResult3<GPALS_ApiSingleResponseBody.NotificationList> apiResult = REST.getDeviceNotifications(request);

        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.NotificationList> response = apiResult.response;

        // Request error //
        if (error != null) {
            Logger2.error(TAG, error, "getDeviceNotifications:");
            return new GPALSNotificationResponse<>(apiResult.error);
        }
        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.NotificationList> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        Logger2.info(TAG, MultiHelper2.concatResponse("getDeviceNotifications: ",gpalsResponse));
        return gpalsResponse;
    }

    /**
     * Unlike the list calls, the request body carries the session token and not a caller token.
     * request_command is forwarded in the body, while currentToken only selects the endpoint.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.DeviceStatus> getDeviceStatus(String deviceId, String mdn, String action, boolean currentToken, boolean request_command) {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) return new GPALSResponse(new AuthenticationException());
        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();
        GPALS_ApiRequestBody.Status request = new GPALS_ApiRequestBody.Status(deviceId, action, mdn, request_command, gpalsToken);
        ApiResult3<GPALS_ApiSingleResponseBody.DeviceStatus> apiResult;
        // true calls getAndRequestDeviceStatus and false calls getDeviceStatus. The same request
        // body is sent either way.
        if (currentToken) {
            apiResult = REST.getAndRequestDeviceStatus(request);
        } else {
            apiResult = REST.getDeviceStatus(request);
        }

        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.DeviceStatus> response = apiResult.response;

        // Request error //
        if (error != null) {
            Logger2.error(TAG, error, "getDeviceStatus:");
            return new GPALSResponse<>(apiResult.error);
        }
        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.DeviceStatus> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        Logger2.info(TAG, MultiHelper2.concatResponse("getDeviceStatus: ",gpalsResponse));
        return gpalsResponse;
    }

    /**
     * The session token is both the gate and the token placed in the request body.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.GeoFenceList> getGeoFenceList(String deviceId) {
        // Get GPALS token  //
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) return new GPALSNotificationResponse(new AuthenticationException());

        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();
        GPALS_ApiRequestBody.GeoFenceList request = new GPALS_ApiRequestBody.GeoFenceList(deviceId, gpalsToken);
        ApiResult3<GPALS_ApiSingleResponseBody.GeoFenceList> apiResult = REST.getGeoFenceList(request);

        // Request error //
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.GeoFenceList> response = apiResult.response;
        if (error != null) {
            Logger2.error(TAG, error, "getGeoFenceList:");
            return new GPALSNotificationResponse<>(apiResult.error);
        }

        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.GeoFenceList> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        Logger2.info(TAG, MultiHelper2.concatResponse("getGeoFenceList: ",gpalsResponse));
        return gpalsResponse;
    }

    /**
     * The session token only gates the call. The body uses the caller's token with timestamp and
     * newestFirst passed unchanged.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.LocationList> getDeviceLocations(String deviceId, long timestamp,
                                                                                       boolean newestFirst, GizmoToken token) {
        // Get GPALS token  //
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) return new GPALSResponse(new AuthenticationException());

        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();
        GPALS_ApiRequestBody.Locations request = new GPALS_ApiRequestBody.Locations(deviceId, timestamp, newestFirst, token);
        ApiResult3<GPALS_ApiSingleResponseBody.LocationList> apiResult = REST.getDeviceLocations(request);

        // Request error //
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.LocationList> response = apiResult.response;
        if (error != null) {
            Logger2.error(TAG, error, "getDeviceLocations:");
            return new GPALSNotificationResponse<>(apiResult.error);
        }

        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.LocationList> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        Logger2.info(TAG, MultiHelper2.concatResponse("getDeviceLocations: ",gpalsResponse));
        return gpalsResponse;
    }

    /**
     * The body is built before the REST client is fetched. It still uses the caller's token, and
     * the session token serves only as the gate.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.ActivityTrackingList> getDeviceActivityTracking(String deviceId, long timestamp,
                                                                                          boolean newestFirst, GizmoToken token){
        // Get GPALS token  //
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) return new GPALSResponse(new AuthenticationException());

        GPALS_ApiRequestBody.ActivityTracking requestBody = new GPALS_ApiRequestBody.ActivityTracking(deviceId, timestamp, newestFirst, token);

        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();
        ApiResult3<GPALS_ApiSingleResponseBody.ActivityTrackingList> apiResult = REST.getDeviceActivityTracking(requestBody);

        // Request error //
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.ActivityTrackingList> response = apiResult.response;
        if (error != null) {
            Logger2.error(TAG, error, "getDeviceActivityTracking:");
            return new GPALSNotificationResponse<>(apiResult.error);
        }

        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.ActivityTrackingList> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        Logger2.info(TAG, MultiHelper2.concatResponse("getDeviceActivityTracking: ",gpalsResponse));
        return gpalsResponse;
    }

    /**
     * The caller's token is sent as its raw string value. The session token is checked but not
     * sent.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.SavedLocationsList> getSavedLocations(GizmoToken token) {
        // Get GPALS token  //
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) return new GPALSResponse(new AuthenticationException());

        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();

        ApiResult3<GPALS_ApiSingleResponseBody.SavedLocationsList> apiResult = REST.getSavedLocations(token.getValue());

        // Request error //
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.SavedLocationsList> response = apiResult.response;
        if (error != null) {
            Logger2.error(TAG, error, "getSavedLocations:");
            return new GPALSResponse<>(apiResult.error);
        }

        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.SavedLocationsList> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        Logger2.info(TAG, MultiHelper2.concatResponse("getSavedLocations: ",gpalsResponse));
        return gpalsResponse;
    }

    /**
     * The request combines the session token with branded_partner and appVersion.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.GlobalSettings> getGlobalSettings(String branded_partner, String appVersion) {
        // Get GPALS token  //
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) return new GPALSResponse(new AuthenticationException());

        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();
        GPALS_ApiRequestBody.GPALS_GlobalSettings request = new GPALS_ApiRequestBody.GPALS_GlobalSettings(branded_partner, gpalsToken, appVersion);
        ApiResult3<GPALS_ApiSingleResponseBody.GlobalSettings> apiResult = REST.getGlobalSetting(request);

        // Request error //
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.GlobalSettings> response = apiResult.response;
        if (error != null) {
            Logger2.error(TAG, error, "getGlobalSettings:");
            return new GPALSResponse<>(apiResult.error);
        }

        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.GlobalSettings> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        Logger2.info(TAG, MultiHelper2.concatResponse("getGlobalSettings: ",gpalsResponse));
        return gpalsResponse;
    }

    /**
     * Gets the settings.
     *
     * @param mdn        the mdn string
     * @param _gpalToken the gpal token
     * @param appVersion the app version
     *
     * @return the global settings
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.GlobalSettings> getSettings(String mdn, GizmoToken _gpalToken, String appVersion) {
        // Get GPALS token  //
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        // The session token only gates the call. The body is built from the passed _gpalToken.
        if (gpalsToken == null) return new GPALSResponse(new AuthenticationException());

        // Get rest API  //
        GPALS_ApiRequestBody.GPALS_Settings request = new GPALS_ApiRequestBody.GPALS_Settings(mdn, _gpalToken, appVersion);

        GPALS_REST REST = GPALS_REST.self();
        ApiResult3<GPALS_ApiSingleResponseBody.GlobalSettings> apiResult = REST.getSetting(request);

        // Request error //
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.GlobalSettings> response = apiResult.response;
        if (error != null) {
            Logger2.error(TAG, error, "getGlobalSettings:");
            return new GPALSResponse<>(apiResult.error);
        }

        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.GlobalSettings> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        Logger2.info(TAG, MultiHelper2.concatResponse("getGlobalSettings: ",gpalsResponse));
        return gpalsResponse;
    }

    /**
     * Checks the passed token, not the session token. The whole ApiResult, error included, is
     * wrapped without logging.
     */
    public static GPALSResponse<GPALS_ApiMultipartResponseBody.RetrieveMessage> getMediaMessage(GizmoToken token, UUID notificationId, long mdn) {
        if (token == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        GPALS_ApiRequestBody.RetrieveMultipartMessage requestBody = new GPALS_ApiRequestBody.RetrieveMultipartMessage(notificationId, mdn, token);
        return new GPALSResponse<>(GPALS_REST.self().getMessage(requestBody));
    }

    /**
     * Makes a device ring or alarm. VC-family devices receive an encoded alarm command, and the
     * others go through findMe. The session token is checked before deviceData, so a missing
     * session wins over a null device.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> findDevice(DeviceData deviceData) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) return new GPALSNotificationResponse(new AuthenticationException());

        // A null device is reported as InvalidParameterException and is logged, unlike the token
        // failure above.
        if (deviceData == null) {
            InvalidParameterException cause = new InvalidParameterException();
            Logger2.error(TAG, cause, "findDevice:");
            return new GPALSNotificationResponse<>(cause);
        }

        // Devices of the VC family get an alarm command; the others use the findMe api.
        ApiResult3<? extends GPALS_ApiSingleResponseBody> response;
        // The sequence number is drawn once, before the branch, so the findMe path consumes one as
        // well. The same number is later used to match the COMMAND_RESPONSE notification.
        int seqNumber = KizonCommands.nextSequence();
        DeviceModel deviceModel = deviceData.getDeviceSpec();

        if (deviceModel.belongsToVCFamily()) {
            // The formatted creation time is packed with the command packet into the TripleKey
            // before encoding.
            String creationTime = IntFormatter.formatDefault();
            int hdv = deviceModel.getCommandCodeDeviceVersion();

            // The op value is 1 when the user owns the device and 2 otherwise, and it is carried
            // in the alarm packet.
            boolean primary = deviceData.getDevice().isUserOwner();
            int op = primary ? 1 : 2;

            CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, hdv, seqNumber, KizonCommandOperationCode.PANIC_ALARM_ON_OFF_REQUEST, KizonCommandValue.ALARM_ON, op);

            // The command carries no extra string arguments, hence the empty array.
            TripleKey tripleKey = new TripleKey(creationTime, commandPacket, new String[0]);
            String encodedCommand = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.Encoding.DEFAULT);

            // The command path sends the MDN's number, while findMe below sends the MDN object
            // itself.
            response = GPALS_REST.self().sendCommand(new GPALS_ApiRequestBody.Command(
                    deviceData.getDevice().getMdn().getNumber(),
                    deviceData.getDevice().getId(),
                    encodedCommand,
                    token
            ));
        } else {
            GPALS_ApiRequestBody.FindMe apiRequest = new GPALS_ApiRequestBody.FindMe(deviceData.getDevice().getMdn(), deviceData.getDevice().getId(), token);
            response = GPALS_REST.self().findMe(apiRequest);
        }

        Exception error = response.error;
        Response<? extends GPALS_ApiSingleResponseBody> req = response.response;
        // A missing Response is treated like a transport error, so code(), body() and errorBody()
        // below are never read from null.
        if (error != null || req == null) {
            Logger2.error(TAG, error, "findDevice:");
            return new GPALSNotificationResponse<>(response.error);
        }
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> fmDevResponse = new GPALSNotificationResponse<>(req.code(), req.body(), req.errorBody());

        // On an unsuccessful status, the result returns without waiting for any device
        // notification.
        if(!fmDevResponse.isSuccess())
            return fmDevResponse;

        // devices driven by commands answer through a notification
        if(deviceData.getDeviceSpec().useCommand()) {
            // This is chosen by useCommand, checked separately from belongsToVCFamily. The awaited
            // notification is keyed by device id, seqNumber and the ALERT type.
            waitForLegacyResponse(fmDevResponse, new KizonCommand<>(NotificationType.COMMAND_RESPONSE, deviceData.getDevice().getId(), seqNumber, KizonCommandType.ALERT));
        }
        return fmDevResponse;
    }

    /**
     * device must be non-null because its MDN and id are read without a check. The session token
     * is passed beside the body rather than inside it.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> forceDeviceToReSyncContacts(DeviceEntity device) {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) return new GPALSResponse(new AuthenticationException());

        GPALS_ApiRequestBody.ReSyncContacts requestBody = new GPALS_ApiRequestBody.ReSyncContacts(device.getMdn(), device.getId());

        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();
        ApiResult3<GPALS_ApiSingleResponseBody> apiResult = REST.reSyncContacts(gpalsToken, requestBody);

        // Request error //
        Exception error = apiResult.error;
        // On success, the whole ApiResult is wrapped instead of its code, body and errorBody.
        if (error != null) {
            Logger2.error(TAG, error, "forceDeviceToReSyncContacts:");
            return new GPALSNotificationResponse<>(apiResult.error);
        }

        // Request success //
        return new GPALSResponse<>(apiResult);
    }

    /**
     * Like the chat-group and privacy helpers below, this neither logs errors nor logs responses.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.AppsInfo> fetchAppsInfo(String deviceId) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) return new GPALSNotificationResponse(new AuthenticationException());

        GPALS_ApiRequestBody.AppsInfoRequest body = new GPALS_ApiRequestBody.AppsInfoRequest(deviceId, token);
        ApiResult3<GPALS_ApiSingleResponseBody.AppsInfo> apiResult = GPALS_REST.self().fetchAppsInfo(body);

        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.AppsInfo> response = apiResult.response;

        if (error != null) {
            return new GPALSResponse(apiResult.error);
        }

        return new GPALSResponse<GPALS_ApiSingleResponseBody.AppsInfo>(response.code(), response.body(), response.errorBody());
    }

    /**
     * deviceId and the session token form the whole request.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.GetBuddyRequest> fetchBuddyRequests(String deviceId) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) return new GPALSNotificationResponse(new AuthenticationException());

        GPALS_ApiRequestBody.RetrieveBuddyRequests body = new GPALS_ApiRequestBody.RetrieveBuddyRequests(deviceId, token);
        ApiResult3<GPALS_ApiSingleResponseBody.GetBuddyRequest> apiResult = GPALS_REST.self().GPALS_REST_GetBuddyRequests(body);

        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.GetBuddyRequest> response = apiResult.response;

        if (error != null) {
            return new GPALSResponse(error);
        }

        return new GPALSResponse<GPALS_ApiSingleResponseBody.GetBuddyRequest>(response.code(), response.body(), response.errorBody());
    }

    /**
     * Takes no arguments. The body carries only the session token.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.StatePrivacyRequest> fetchStatePrivacyEntries() {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) return new GPALSNotificationResponse(new AuthenticationException());

        GPALS_ApiRequestBody.StatePrivacyRequest body = new GPALS_ApiRequestBody.StatePrivacyRequest(token);
        ApiResult3<GPALS_ApiSingleResponseBody.StatePrivacyRequest> apiResult = GPALS_REST.self().fetchStatePrivacyEntries(body);

        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.StatePrivacyRequest> response = apiResult.response;

        if (error != null) {
            return new GPALSResponse(apiResult.error);
        }

        return new GPALSResponse<>(response.code(), response.body(), response.errorBody());
    }

    /**
     * Returns the list of chat groups. getSpecificChatGroup returns the same list type, holding
     * one requested group.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_List> getAllChatGroups() {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) return new GPALSNotificationResponse(new AuthenticationException());

        GPALS_ApiRequestBody.ChatGroup_List body = new GPALS_ApiRequestBody.ChatGroup_List(token);
        ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_List> apiResult = GPALS_REST.self().getAllChatGroups(body);

        // Request error //
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.ChatGroup_List> response = apiResult.response;
        if (error != null) {
            return new GPALSResponse<>(apiResult.error);
        }

        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_List> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        return gpalsResponse;
    }


    /**
     * groupId is sent with the session token, and the server's result arrives through the returned
     * code and body.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_Exit> exitChatGroup(long groupId) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) return new GPALSNotificationResponse(new AuthenticationException());

        GPALS_ApiRequestBody.ChatGroup_Exit body = new GPALS_ApiRequestBody.ChatGroup_Exit(token, groupId);
        ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_Exit> apiResult = GPALS_REST.self().exitChatGroup(body);

        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.ChatGroup_Exit> response = apiResult.response;
        if (error != null) {
            return new GPALSResponse(error);
        }

        return new GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_Exit>(response.code(), response.body(), response.errorBody());
    }

    /**
     * filters and limit are passed to the request unchanged.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages> fetchChatGroupMessages(List<GPALS_ApiRequestBody.ChatGroup_FetchMessages.GroupMessagesFilter> filters, int limit) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) return new GPALSNotificationResponse(new AuthenticationException());

        GPALS_ApiRequestBody.ChatGroup_FetchMessages body = new GPALS_ApiRequestBody.ChatGroup_FetchMessages(filters, token, limit);
        ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages> apiResult = GPALS_REST.self().fetchChatGroupMessages(body);

        // Request error //
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages> response = apiResult.response;
        if (error != null) {
            return new GPALSResponse(error);
        }

        return new GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages>(response.code(), response.body(), response.errorBody());
    }


    public static GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_List> getSpecificChatGroup(long groupId) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) return new GPALSNotificationResponse(new AuthenticationException());

        GPALS_ApiRequestBody.GetChatGroup body = new GPALS_ApiRequestBody.GetChatGroup(token, groupId);
        ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_List> apiResult = GPALS_REST.self().getSpecificChatGroup(body);

        // Request error //
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.ChatGroup_List> response = apiResult.response;
        if (error != null) {
            return new GPALSResponse<>(apiResult.error);
        }

        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_List> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        return gpalsResponse;
    }

    /**
     * Resolves the device's contact book from the app repository, then delegates to the overload
     * that takes it explicitly.
     */
    private static int getNextWartSlotId(String deviceId, final DeviceAccess deviceAccess) {
        return getNextWartSlotId(deviceId, deviceAccess, GizmoApp.getRepository().getContactBook(deviceId));
    }

}
