package com.cybemex.gizmoguard.api.GPALS;

import android.graphics.Bitmap;
import android.text.TextUtils;
import androidx.annotation.Nullable;

import com.mapbox.geojson.Point;
import com.norveno.shared.api.GPALS.GPALS_ApiMultipartResponseBody;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.UnresponsiveException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;
import unnamed.EventBus;
import unnamed.Logger2;
import unnamed.PhoneNumber;
import unnamed.DeviceUpdateResponse;
import unnamed.SingleResponseBody;
import unnamed.KizonCommand;
import unnamed.NotificationType;
import unnamed.CompositeHelper;
import unnamed.PairingResponse;
import unnamed.ErrorDialogHandler;
import unnamed.ApiResult3;
import unnamed.DeviceModel;
import unnamed.KizonCommands;
import unnamed.TokenSessionManager;
import unnamed.IntFormatter;
import unnamed.TimedCallable;
import unnamed.MultiHelper2;

/**
 * Static wrappers around GPALS_REST calls. A transport error becomes an exception-carrying
 * response. Otherwise the HTTP code, body and error body are wrapped, so a non-2xx reply comes
 * back as a response and is not thrown.
 */
public class GPALS_LIB {

    private static final String TAG;

    /**
     * Forces a contact resync on each device in turn. Returns null when every device succeeded,
     * the first system exception met, or an AuthenticationException when there is no access token.
     */
    @Deprecated
    public static class forceContactsSynchronizationWT extends TimedCallable<Throwable> {
        final ArrayList<DeviceEntity> _devToSyncWith;

        public forceContactsSynchronizationWT(ArrayList<DeviceEntity> devs) {
            super(forceContactsSynchronizationWT.class.getSimpleName());

            _devToSyncWith = devs;
        }

        @Nullable
        @Override
        public Throwable processCommand() {
            {
                GizmoToken token = TokenSessionManager.getAccessToken();
                if (token == null) {
                    return new AuthenticationException("Invalid access token!");
                }
            }

            for (DeviceEntity di : _devToSyncWith) {
                GPALSResponse r = forceDeviceToReSyncContacts(di);
                if (r.isSuccess())
                    continue;

                Logger2.logInfo(r.toString());
                // A system exception stops the loop, so later devices are not synced. Any other
                // failure is only logged and the loop goes on.
                if (r.systemException != null)
                    return r.systemException;

                ErrorDialogHandler.logUnmanagedResponse(r);
            }

            return null;
        }
    }

    /**
     * Resyncs every device and reports one response per device, in list order. Without an access
     * token, no device is contacted and the list holds a single authentication failure.
     */
    public static class forceDevicesSynchronizationWT extends TimedCallable<ArrayList<GPALSResponse<GPALS_ApiSingleResponseBody>>> {
        final ArrayList<DeviceEntity> _devToSyncWith;

        public forceDevicesSynchronizationWT(ArrayList<DeviceEntity> devs) {
            super(forceContactsSynchronizationWT.class.getSimpleName());

            _devToSyncWith = devs;
        }

        @Nullable
        @Override
        public ArrayList<GPALSResponse<GPALS_ApiSingleResponseBody>> processCommand() {
            // Every path returns this list, so the result is never null.
            ArrayList<GPALSResponse<GPALS_ApiSingleResponseBody>> responseList = new ArrayList<>();

            // check token
            {
                GizmoToken token = TokenSessionManager.getAccessToken();
                if (token == null) {
                    responseList.add(new GPALSResponse(new AuthenticationException("Invalid access token!")));
                    return responseList;
                }
            }

            // loop all device and add response to status list
            for (DeviceEntity di : _devToSyncWith) {
                GPALSResponse status = forceDeviceToReSyncContacts(di);
                responseList.add(status);
            }

            return responseList;
        }
    }

    /**
     * A null token fails before any request. A transport error becomes an exception response. Any
     * HTTP reply, success or not, is wrapped with its code and bodies.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> startVideoCall(GizmoSimpleToken gToken, String callId, String calleeMdn) {
        if (gToken == null)
            return new GPALSResponse<>(new AuthenticationException());

        GPALS_ApiRequestBody.GPALS_CallIdVideoCall requestData = new GPALS_ApiRequestBody.GPALS_CallIdVideoCall(gToken, callId, calleeMdn);

        ApiResult3<GPALS_ApiSingleResponseBody> apiResult3 = GPALS_REST.self().GPALS_REST_StartVideoCall(requestData);

        Exception e = apiResult3.error;
        Response<GPALS_ApiSingleResponseBody> rUser = apiResult3.response;
        return e != null ? new GPALSResponse<>(e)
                : new GPALSResponse<>(rUser.code(), rUser.body(), rUser.errorBody());
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody> startAnswerVideoCall(GizmoSimpleToken gToken, String callId, String callerMdn) {
        if (gToken == null)
            return new GPALSResponse<>(new AuthenticationException());

        GPALS_ApiRequestBody.GPALS_CallIdVideoCall requestData = new GPALS_ApiRequestBody.GPALS_CallIdVideoCall(gToken, callId, callerMdn);

        ApiResult3<GPALS_ApiSingleResponseBody> apiResult3 = GPALS_REST.self().GPALS_REST_StartAnswerVideoCall(requestData);

        Exception e = apiResult3.error;
        Response<GPALS_ApiSingleResponseBody> rUser = apiResult3.response;
        return e != null ? new GPALSResponse<>(e)
                : new GPALSResponse<>(rUser.code(), rUser.body(), rUser.errorBody());
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody> timoutVideoCall(GizmoSimpleToken gToken, String callId, boolean cancel, String calleRemoteId) {
        if (gToken == null)
            return new GPALSResponse<>(new AuthenticationException());

        GPALS_ApiRequestBody.GPALS_TimoutVideoCall requestData = new GPALS_ApiRequestBody.GPALS_TimoutVideoCall(gToken, callId, cancel, calleRemoteId);

        ApiResult3<GPALS_ApiSingleResponseBody> apiResult3 = GPALS_REST.self().GPALS_REST_TimoutVideoCall(requestData);

        Exception e = apiResult3.error;
        Response<GPALS_ApiSingleResponseBody> rUser = apiResult3.response;
        return e != null ? new GPALSResponse<>(e)
                : new GPALSResponse<>(rUser.code(), rUser.body(), rUser.errorBody());
    }

    /**
     * Requests a firmware upgrade. When the request succeeded and waitForNotification is set,
     * blocks for up to three minutes until the device reports started, updated or deferred. There
     * is no token check; gToken goes straight into the request.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, DeviceUpdateResponse> startFirmwareUpdate(String slotId, PhoneNumber targetMdn,
                                                                                                                   PhoneNumber mdn, int _mode, GizmoSimpleToken gToken, Boolean waitForNotification) {
        ApiResult3<GPALS_ApiSingleResponseBody> r = GPALS_REST.self().fotaUpgrade(new GPALS_ApiRequestBody.FotaUpgrade(slotId, targetMdn.getDigits(), mdn.getDigits(), _mode, gToken));

        Exception error = r.error;
        Response<GPALS_ApiSingleResponseBody> response = r.response;
        if (error != null) {
            Logger2.logError(TAG, error, "fotaUpgrade:");
            return new GPALSNotificationResponse<>(r.error);
        }

        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, DeviceUpdateResponse> rs =
                new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.logDebug(TAG, CompositeHelper.appendResponse("fotaUpgrade: ", rs));

        // force waiting for notification
        if (rs.isSuccess() && waitForNotification) {
            // Each wanted type gets its own command keyed by slotId, registered before the wait,
            // so any of the three can end it.
            List<NotificationType> notificationTypesWanted = Arrays.asList(
                    NotificationType.FIRMWARE_UPDATE_STARTED,
                    NotificationType.FIRMWARE_UPDATED,
                    NotificationType.FIRMWARE_UPDATE_DIFFERED);

            ArrayList<KizonCommand<?>> notificationCommand = new ArrayList<>();
            for (NotificationType nType : notificationTypesWanted) {
                KizonCommand<?> cmd = new KizonCommand<>(nType, slotId);
                notificationCommand.add(cmd);
                EventBus.instance.bus.register(cmd);
            }

            // 180000 ms = 180 s = 3 min. The result is the first command answered, and null counts
            // as no answer.
            KizonCommand<?> actualCmdReceived = KizonCommand.waitForAny(notificationCommand, 180000L);

            // All three are unregistered whatever happened, so they stop receiving bus events once
            // the wait is over.
            for (KizonCommand<?> cmd : notificationCommand)
                EventBus.instance.bus.unregister(cmd);

            // The notification is kept only when its payload's class is DeviceUpdateResponse or a
            // supertype of it. No answer, or any other payload, leaves the notification response
            // null.
            KizonCommand arg = actualCmdReceived == null
                    || !actualCmdReceived.response.getClass().isAssignableFrom(DeviceUpdateResponse.class)
                    ? null : actualCmdReceived;

            rs.setNotificationResponse(arg);
        }

        return rs;
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody.AiLogsStatus> statusAiLogs(String slotId) {
        GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if ( gToken == null )
            return new GPALSNotificationResponse<>(new AuthenticationException());

        GPALS_ApiRequestBody.AppsInfoRequest data = new GPALS_ApiRequestBody.AppsInfoRequest(
                slotId,
                gToken);

        ApiResult3<GPALS_ApiSingleResponseBody.AiLogsStatus> r = GPALS_REST.self().statusAiLogs(data);

        Exception error = r.error;
        Response<GPALS_ApiSingleResponseBody.AiLogsStatus> response = r.response;
        return error != null ? new GPALSResponse<>(error)
                : new GPALSResponse<>(response.code(), response.body(), response.errorBody());
    }

    /**
     * Waits for whichever comes first, the command reply or a pairing response. Both are
     * registered before and unregistered after the wait. The result may be null.
     */
    @Nullable
    private static KizonCommand<?> waitForCommandOrPairingResponse(KizonCommand<CommandResponse> cmd, KizonCommand<PairingResponse> pairingResponseCommand) {
        EventBus eventBus = EventBus.instance.bus;
        eventBus.register(cmd);
        eventBus.register(pairingResponseCommand);

        // wait for any registered command
        ArrayList<KizonCommand<?>> a = new ArrayList<>();
        a.add(cmd);
        a.add(pairingResponseCommand);

        // The setting is in seconds. The long literal makes the product long, so a large value
        // cannot overflow int. Example: 90 s gives 90000 ms.
        long timeoutMs = GizmoApp.getInstance().component.appSettings().getAppSettingsSync().pairingTimeoutSeconds * 1000L;
        Logger2.logInfo("pairing timeout in ms - " + timeoutMs );
        KizonCommand<?> actualCmdReceived = KizonCommand.waitForAny(a, timeoutMs);

        eventBus.unregister(cmd);
        eventBus.unregister(pairingResponseCommand);
        return actualCmdReceived;
    }

    /**
     * Blocks the calling thread for the command's default wait, then attaches the command to rs
     * whether or not a reply arrived.
     */
    private static void waitForLegacyResponse(GPALSNotificationResponse<? extends SingleResponseBody, CommandResponse> rs, KizonCommand<CommandResponse> cmdResponse) {
        EventBus eventBus = EventBus.instance.bus;
        eventBus.register(cmdResponse);
        cmdResponse.waitDefault();
        eventBus.unregister(cmdResponse);
        rs.setNotificationResponse(cmdResponse);
    }

    /**
     * Same wait as waitForLegacyResponse, typed for the invitation answer.
     */
    private static void waitForLegacyResponseForCaregiver(GPALSNotificationResponse<GPALS_ApiSingleResponseBody.AnswerRequestInvitation, CommandResponse> rs, KizonCommand<CommandResponse> cmdResponse) {
        EventBus eventBus = EventBus.instance.bus;
        eventBus.register(cmdResponse);
        cmdResponse.waitDefault();
        eventBus.unregister(cmdResponse);
        rs.setNotificationResponse(cmdResponse);
    }

    /**
     * Picks the slot a new contact should take on the device with this mdn. Returns an index >= 1
     * or a negative code: -9 no device, -1 no free slot, -2 a VC100 already has a caregiver. A
     * caregiver on a VC100 always gets slot 9.
     */
    private static int getNextWartSlotId(String mdn, DeviceAccess role, ContactBook contacts) {
        DeviceEntity dev = GizmoApp.getInstance().getDeviceHolder(mdn).getDevice();
        if (dev == null) {
            Logger2.logInfo("-9 : no free slot found!");
            return -9;
        }

        final DeviceModel deviceModel = dev.getDeviceSpec();

        int result = -1;

        // Outside the VC100 caregiver case, slots run from 1 to nCont - 1, so slot 0 and slot
        // nCont are never handed out.
        int nCont = dev.getMaxNumberOfContacts();
        ArrayList<Integer> distances_N = new ArrayList<>(contacts.size());

        for (ContactEntity c : contacts) {
            try {
                // A contact whose id is not an integer is skipped. It counts neither as a taken
                // slot nor toward the capacity check below.
                distances_N.add(Integer.parseInt(c.getId()));
            } catch (NumberFormatException ignore) {
                Logger2.logWarning("Unable to compose '" + c.getId() + "' to slot index!");
            }
        }

        // The capacity check counts parsed ids only. With nCont = 5, five parsed ids give -1
        // straight away, whatever their values.
        if (distances_N.size() < nCont) {

            // Sorting only tidies the log. The search below uses contains, which does not depend
            // on order.
            Collections.sort(distances_N);
            Logger2.logFormatted("Looking for a free slot on %s in [%s]/%d", deviceModel.name(), TextUtils.join(",", distances_N.toArray()), nCont);

            if (role.hasCaregiverRole() && deviceModel.belongsTo(DeviceModel.VC100)) {

                result = contacts.atLeastOneOfThemHasRoleCaregiver()
                        ? -2
                        : 9;

            } else {
                // Takes the first gap from 1 upward. Example: nCont = 5 with ids [1,2,4] gives 3.
                // With ids [1,2,3,4], i reaches 5 and the result is -1.
                int i = 1; // starts from "1"
                while (i < nCont) {
                    if (distances_N.contains(i))
                        i++;
                    else
                        break;
                }

                result = i < nCont ? i : -1;
            }
        }

        // Only indices >= 1 count as found. Every negative code, 9 excepted, is logged as no free
        // slot.
        if (result >= 1) {
            Logger2.logInfo("found free slot at index " + String.valueOf(result));
        } else {
            Logger2.logInfo(String.valueOf(result) + " : no free slot found!");
        }

        return result;
    }

    /**
     * For command-driven models the geofence goes to the device first. If the device does not take
     * it, REST is skipped and an UnresponsiveException is returned. So the stored geofence only
     * changes after the device accepted it.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> updateGeoFence(DeviceEntity device, LocationAlertEntity entity) {
        GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        // command-driven devices get the geofence by command first, then it is stored through REST
        if (device.getDeviceSpec().useCommand()) {
            // The same sequence number goes into the command text and to sendCommand, so the
            // command and its send share one number.
            final int sequence = KizonCommands.nextSequence();
            final String cmdText = KizonCommands.buildGeofence(
                    device.getCommandDeviceVersion(),
                    IntFormatter.currentSequence(),
                    entity.getDeviceIndex(),
                    Point.fromLngLat(entity.getLongitude(), entity.getLatitude()),
                    entity.getRadius(),
                    entity.isEnabled(),
                    entity.getStartTime(),
                    entity.getEndTime(),
                    entity.getRepeatingDays(),
                    device.isUserOwner(),
                    sequence);

            final GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> rs =
                    sendCommand(device.getMdn(), device.getId(), sequence, cmdText, KizonCommandType.GPS);
            // A command that was sent but whose notification came back with an issue counts as a
            // failure too.
            if ( (!rs.isSuccess() || rs.hasUsedNotificationButHasIssueInResponse()))
                return new GPALSNotificationResponse<>(new UnresponsiveException());
        }

        GPALS_ApiRequestBody.AddOrUpdateGeoFence r = new GPALS_ApiRequestBody.AddOrUpdateGeoFence(
                device.getMdn().getDigits(), entity, gToken);

        ApiResult3<GPALS_ApiSingleResponseBody> apiResult3 = GPALS_REST.self().updateGeoFence(r);

        Exception error = apiResult3.error;
        Response<GPALS_ApiSingleResponseBody> responseBody = apiResult3.response;
        if (error != null) {
            Logger2.logError(TAG, error, "updateGeoFence:");
            return new GPALSNotificationResponse<>(apiResult3.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody> rs =
                new GPALSResponse<>(responseBody.code(), responseBody.body(), responseBody.errorBody());
        Logger2.logDebug(TAG, MultiHelper2.concatResponse("updateGeoFence: ", rs));

        return rs;
    }

    /**
     * No device command here; the setting goes straight to REST.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> updateTextToSpeech(DeviceEntity device, boolean enable) {
        final GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null)
            return new GPALSResponse<>(new AuthenticationException());


        GPALS_ApiRequestBody.SetTextToSpeech r = new GPALS_ApiRequestBody.SetTextToSpeech(device.getId(),
                device.getMdn().getDigits(), token, enable);

        ApiResult3<GPALS_ApiSingleResponseBody> apiResult3 = GPALS_REST.self().SetTextToSpeech(r);

        Exception error = apiResult3.error;
        if (error != null) {
            Logger2.logError(TAG, error, "updateTextToSpeech:");
            return new GPALSResponse<>(apiResult3.error);
        }

        // The error case has already returned, so this only wraps the HTTP reply held in
        // apiResult3.
        GPALSResponse<GPALS_ApiSingleResponseBody> rs = new GPALSResponse<>(apiResult3);
        Logger2.logDebug(TAG, MultiHelper2.concatResponse("updateTextToSpeech: ", rs));

        return rs;
    }

    /**
     * Only VC110 and VC200 take the schedule by command first; other models go straight to REST. A
     * failed or troubled command returns an UnresponsiveException and REST is not called.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> updateScheduledLocate(DeviceEntity device, TimeAlertEntity entity) {
        GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null)
            return new GPALSResponse<>(new AuthenticationException());

        // VC110 and VC200 devices get the schedule by command first, then it is stored through REST
        if (device.getDeviceSpec().belongsTo(DeviceModel.VC110, DeviceModel.VC200)) {
            final int sequence = KizonCommands.nextSequence();
            final String command = KizonCommands.buildScheduledLocate(
                    device.getCommandDeviceVersion(),
                    IntFormatter.currentSequence(),
                    entity.isEnabled(),
                    entity.getRepeatingDays(),
                    entity.getDeviceIndex(),
                    entity.getStartTime(),
                    device.isUserOwner(),
                    sequence);

            final GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> r1 =
                    sendCommand(device.getMdn(), device.getId(), sequence, command, KizonCommandType.SETTING);
            if (!r1.isSuccess() || r1.hasUsedNotificationButHasIssueInResponse())
                return new GPALSNotificationResponse<>(new UnresponsiveException());
        }

        GPALS_ApiRequestBody.AddOrUpdateScheduledLocate r = new GPALS_ApiRequestBody.AddOrUpdateScheduledLocate(
                device.getMdn().getDigits(), entity, gToken);

        ApiResult3<GPALS_ApiSingleResponseBody> apiResult3 = GPALS_REST.self().updateScheduledLocate(r);

        Exception error = apiResult3.error;
        Response<GPALS_ApiSingleResponseBody> response = apiResult3.response;
        if (error != null) {
            Logger2.logError(TAG, error, "updateScheduledLocate:");
            return new GPALSResponse<>(apiResult3.error);
        }

        final GPALSResponse<GPALS_ApiSingleResponseBody> rs = new GPALSResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.logDebug(TAG, MultiHelper2.concatResponse("updateScheduledLocate: ", rs));

        return rs;
    }

    /**
     * The GPALS token is only checked for presence. The request carries the token passed in.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> updateTimeRangeLocate(PhoneNumber targetMdn, GizmoToken token, TimeRangeLocateEntity entity) {
        GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }

        GPALS_ApiRequestBody.AddOrUpdateTimeRangeLocate r = new GPALS_ApiRequestBody.AddOrUpdateTimeRangeLocate(
                targetMdn.getDigits(), entity, token);

        ApiResult3<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> apiResult3 = GPALS_REST.self().updateTimeRangeLocate(r);

        Exception error = apiResult3.error;
        Response<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> responseBody = apiResult3.response;
        if (error != null) {
            Logger2.logError(TAG, error, "updateTimeRangeLocate:");
            return new GPALSResponse<>(apiResult3.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> rs =
                new GPALSResponse<>(responseBody.code(), responseBody.body(), responseBody.errorBody());
        Logger2.logDebug(TAG, MultiHelper2.concatResponse("updateTimeRangeLocate: ", rs));

        return rs;
    }

    /**
     * name and photo may be null and are passed through as they are.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_UpdateIdentity> updateChatGroupIdentity(long convId, @Nullable String name, @Nullable Bitmap photo) {
        GizmoSimpleToken DESCommonToken = TokenSessionManager.getGpalsToken();
        if (DESCommonToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        GPALS_ApiRequestBody.ChatGroup_UpdateIdentity r = new GPALS_ApiRequestBody.ChatGroup_UpdateIdentity(DESCommonToken, convId, name, photo);

        ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_UpdateIdentity> apiResult3 = GPALS_REST.self().updateChatGroupIdentity(r);

        Exception error = apiResult3.error;
        Response<GPALS_ApiSingleResponseBody.ChatGroup_UpdateIdentity> rUser = apiResult3.response;
        return error != null ? new GPALSResponse<>(error)
                : new GPALSResponse<>(rUser.code(), rUser.body(), rUser.errorBody());
    }

    public static GPALSNotificationResponse<? extends GPALS_ApiSingleResponseBody, CommandResponse> updateContact(GizmoToken gizmoToken, PhoneNumber deviceNumber, DeviceEntity deviceEntity, CaregiverProfileEntity caregiverProfile, ContactEntity contactEntity) {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        DeviceAccess role = contactEntity.getDeviceAccess();
        String relationship = contactEntity.getRelationship();
        // Integer.parseInt throws NumberFormatException for a non-numeric contact id. The slot
        // search skips such ids instead.
        int slotIndex = Integer.parseInt(contactEntity.getId());

        return setContact(gizmoToken, deviceNumber, deviceEntity, role, relationship, caregiverProfile, slotIndex);
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody> updateSavedLocation(GizmoToken gizmoToken, GeoPlaceEntity address) {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null)
            return new GPALSResponse<>(new AuthenticationException());

        GPALS_ApiRequestBody.SavedLocation data = new GPALS_ApiRequestBody.SavedLocation(address);

        ApiResult3<GPALS_ApiSingleResponseBody> r = GPALS_REST.self().updateSavedLocation(gizmoToken.getValue(), data);

        Exception error = r.error;
        Response<GPALS_ApiSingleResponseBody> response = r.response;
        if (error != null) {
            Logger2.logError(TAG, error, "updateSavedLocation:");
            return new GPALSResponse<>(r.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody> rs = new GPALSResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.logDebug(TAG, MultiHelper2.concatResponse("updateSavedLocation: ", rs));

        return rs;
    }

    /**
     * Only slotId and gToken are filled in; the other push fields are sent as null. The GPALS
     * token is only checked for presence.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> unregisterPushToken(GizmoToken gToken, String slotId) {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null)
            return new GPALSResponse<>(new AuthenticationException());

        GPALS_ApiRequestBody.Push rData = new GPALS_ApiRequestBody.Push(
                null,
                slotId,
                null,
                null,
                null,
                gToken);

        ApiResult3<GPALS_ApiSingleResponseBody> r = GPALS_REST.self().unregisterPushToken(rData);

        Exception error = r.error;
        Response<GPALS_ApiSingleResponseBody> response = r.response;
        if (error != null) {
            Logger2.logError(TAG, error, "unregisterPushToken:");
            return new GPALSResponse<>(r.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody> rs =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.logDebug(TAG, MultiHelper2.concatResponse("unregisterPushToken: ", rs));

        return rs;
    }

    /**
     * No token check: gToken is passed into the request as it is.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> updateMedicalId(GizmoToken gToken, DeviceData deviceData, MedicalIdEntity medicalIdEntity) {
        GPALS_ApiRequestBody.AddOrUpdateMedicalId rData = new GPALS_ApiRequestBody.AddOrUpdateMedicalId(
                deviceData.getDevice().getMdn().getDigits(),
                deviceData.getDevice().getId(),
                medicalIdEntity,
                gToken);

        ApiResult3<GPALS_ApiSingleResponseBody> r = GPALS_REST.self().updateMedicalId(rData);

        Exception error = r.error;
        Response<GPALS_ApiSingleResponseBody> response = r.response;
        if (error != null) {
            Logger2.logError(TAG, error, "updateMedicalId:");
            return new GPALSNotificationResponse<>(r.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody> rs =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.logDebug(TAG, MultiHelper2.concatResponse("updateMedicalId: ", rs));

        return rs;
    }

    /**
     * The whole ApiResult3 is handed to the response without logging, error or not.
     */
    public static GPALSResponse<GPALS_ApiMultipartResponseBody.RetrieveMessage> getMediaMessage(GizmoToken gToken, long messageId, long conversationId) {
        if (gToken == null)
            return new GPALSNotificationResponse<>(new AuthenticationException());

        GPALS_ApiRequestBody.RetrieveMultipartMessage rData = new GPALS_ApiRequestBody.RetrieveMultipartMessage(
                messageId, conversationId, gToken);

        return new GPALSResponse<>(GPALS_REST.self().getMessage(rData));
    }
}
