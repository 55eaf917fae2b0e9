package com.cybemex.gizmoguard.api.GPALS;

import android.graphics.Bitmap;

import com.mapbox.geojson.Point;
import com.norveno.shared.legacy.enums.KizonCommandOperationCode;
import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.legacy.enums.KizonCommandValue;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.UnresponsiveException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import retrofit2.Response;
import unnamed.EventBus;
import unnamed.Logger2;
import unnamed.PhoneNumber;
import unnamed.PrivacyEvent;
import unnamed.DeviceUpdateResponse;
import unnamed.KizonCommand;
import unnamed.NotificationType;
import unnamed.CompositeHelper;
import unnamed.TripleKey;
import unnamed.ContactRelationship;
import unnamed.KizonCommandEncoder;
import unnamed.ChatGroupSettings;
import unnamed.ApiResult3;
import unnamed.GroupMemberList;
import unnamed.DeviceModel;
import unnamed.DeviceTaskEntity;
import unnamed.KizonCommands;
import unnamed.CommandPacket;
import unnamed.TokenSessionManager;
import unnamed.IntFormatter;
import unnamed.AppCallbacks;
import unnamed.MultiHelper2;

/**
 * Static entry points for the GPALS web service. Calls block on HTTP, and some also block on a
 * device notification, so they must run off the main thread. Each call returns a response wrapper
 * instead of throwing: AuthenticationException when no token is available, or the transport
 * exception when the call itself fails.
 */
public class GPALS_LIB
{
	private static final String TAG;


	public static GPALSResponse<GPALS_ApiSingleResponseBody.AddScheduledLocate> addScheduledLocate(
			DeviceEntity device,
			TimeAlertEntity scheduledLocate)
	{
		GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
		if (gpalsToken == null)
		{
			return new GPALSResponse<>(new AuthenticationException());
		}

		// Only VC110 and VC200 get the device command first. Every other model goes straight to
		// the web service call.
		if (device.getDeviceSpec().belongsTo(DeviceModel.VC110, DeviceModel.VC200))
		{
			// First:
			// Send the scheduled locate command to the device and wait for a response
			int sequence = KizonCommands.nextSequence();
			String encryptedEnabled = IntFormatter.encryptedUserId();

			// The sequence number is embedded in the command, and sendCommand uses it to match the
			// device's reply to this request.
			String command = KizonCommands.buildScheduledLocate(
                device.getCommandDeviceVersion(),
                encryptedEnabled,
                scheduledLocate.isEnabled(),
                scheduledLocate.getRepeatingDays(),
                scheduledLocate.getDeviceIndex(),
                scheduledLocate.getStartTime(),
                device.isUserOwner(),
                sequence
            );

			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> legacyResponse = sendCommand(
                device.getMdn(),
                device.getId(),
                sequence, command,
                KizonCommandType.SETTING
            );
			// The device must acknowledge before the server is touched. If the command fails or
			// comes back with a bad notification, the method returns UnresponsiveException and the
			// server record is not added.
			if (!legacyResponse.isSuccess() ||
                legacyResponse.hasUsedNotificationButHasIssueInResponse())
			{
				return new GPALSNotificationResponse<>(new UnresponsiveException());
			}

			// Second:
			// update the server
		}

		// Web service call
        var request = new GPALS_ApiRequestBody.AddOrUpdateScheduledLocate(device.getMdn().getDigits(), scheduledLocate, gpalsToken);
        ApiResult3 apiResult3 = GPALS_REST.self().addScheduledLocate(request);
        Exception error = apiResult3.error;
        Response response1 = apiResult3.response;
        // A transport or IO failure returns the exception with no status code. Any HTTP reply,
        // including an error status, is wrapped below with its code, body and error body.
        if (error != null) {
            Logger2.error(TAG, error, "addScheduledLocate:");
            return new GPALSResponse<>(apiResult3.error);
        }

		GPALSResponse<GPALS_ApiSingleResponseBody.AddScheduledLocate> gizmoResponse = new GPALSResponse<>(
                response1.code(),
                (GPALS_ApiSingleResponseBody.AddScheduledLocate) response1.body(),
                response1.errorBody()
        );
        Logger2.info(TAG, MultiHelper2.concatResponse("addScheduledLocate: ", gizmoResponse));

		return gizmoResponse;
	}


    public static GPALSResponse<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> addTimeRangeLocate(PhoneNumber mdn, GizmoToken token, TimeRangeLocateEntity timeRange) {
        // The session GPALS token only gates the call. The request itself carries the token passed
        // in by the caller.
        if (TokenSessionManager.getGpalsToken() == null)
        {
            return new GPALSResponse<>(new AuthenticationException());
        }

        // HTTP POST
        var request = new GPALS_ApiRequestBody.AddOrUpdateTimeRangeLocate(mdn.getDigits(), timeRange, token);
        ApiResult3 apiResult3 = GPALS_REST.self().addTimeRangeLocate(request);
        Exception error = apiResult3.error;
        Response response1 = apiResult3.response;
        if (error != null) {
            Logger2.error(TAG, error, "addTimeRangeLocate:");
            return new GPALSResponse<>(apiResult3.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> gizmoResponse = new GPALSResponse<>(
                response1.code(),
                (GPALS_ApiSingleResponseBody.AddTimeRangeLocate) response1.body(),
                response1.errorBody()
        );
        Logger2.info(TAG, MultiHelper2.concatResponse("addTimeRangeLocate: ", gizmoResponse));
        return gizmoResponse;
    }

	/**
	 * No token check is done here. The command goes to the device's own MDN, while the mdn
	 * argument is only encoded into the command.
	 */
	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> addTodoCommand(String mdn, DeviceData deviceData, DeviceTaskEntity task)
	{
		int sequence = KizonCommands.nextSequence();
		String encryptedTaskId = IntFormatter.encryptedUserId();
        String command = KizonCommands.buildTodo(mdn, deviceData.getDeviceSpec().getCommandCodeDeviceVersion(), encryptedTaskId, deviceData.getDevice().isUserOwner(), sequence, task);
        return sendCommand(deviceData.getDevice().getMdn(), deviceData.getDevice().getId(), sequence, command, KizonCommandType.SETTING);
	}

	public static GPALSResponse<GPALS_ApiSingleResponseBody.InitVideoCall> answerVideoCall(GizmoSimpleToken token, String callId, String mdn)
	{
		// Video calls are authorised with the token passed in, not the session token, so a null
		// argument is the only authentication failure.
		if (token == null)
		{
			return new GPALSResponse<>(new AuthenticationException());
		}

		var body = new GPALS_ApiRequestBody.GPALS_CallIdVideoCall(token, callId, mdn);
		ApiResult3 result = GPALS_REST.self().GPALS_REST_AnswerVideoCall(body);
		Exception error = result.error;
		Response rawResponse;

		if (error == null)
		{
			rawResponse = result.response;

			GPALSResponse<GPALS_ApiSingleResponseBody.InitVideoCall> gizmoResponse = new GPALSResponse<>(
					rawResponse.code(),
					(GPALS_ApiSingleResponseBody.InitVideoCall) rawResponse.body(),
					rawResponse.errorBody()
			);
			return gizmoResponse;
		}
		else
		{
			return new GPALSResponse<>(error);
		}
	}

	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, DeviceUpdateResponse> checkFirmwareUpdate(DeviceEntity device, PhoneNumber mdn, GizmoSimpleToken token)
	{
		// HTTP POST
		var request = new GPALS_ApiRequestBody.FotaCheckUpdate(
				device.getId(),
				device.getMdn().getDigits(),
				mdn.getDigits(),
				token
		);
		ApiResult3 apiResult3 = GPALS_REST.self().fotaCheckUpdate(request);
		Exception error = apiResult3.error;
		Response response1 = apiResult3.response;
		if (error != null)
		{
			return new GPALSNotificationResponse<>(error);
		}

		GPALSNotificationResponse<GPALS_ApiSingleResponseBody, DeviceUpdateResponse> gizmoResponse = new GPALSNotificationResponse<>(
				response1.code(),
                (GPALS_ApiSingleResponseBody) response1.body(),
				response1.errorBody()
		);

		// The device is waited on only after the server accepted the check. A failed HTTP call
		// returns at once, with no notification response.
		if (gizmoResponse.isSuccess())
		{
			// Start a "WAIT" with one, and only one, of firmware response paths
			ArrayList<KizonCommand> commands = new ArrayList<>();
            var conditions = Arrays.asList(
                new NotificationType[]
                {
                    NotificationType.FIRMWARE_DOWNLOADING,
                    NotificationType.FIRMWARE_DOWNLOAD_IN_PROGRESS,
                    NotificationType.FIRMWARE_DOWNLOAD_COMPLETE,
                    NotificationType.FIRMWARE_INSTALLING,
                    NotificationType.FIRMWARE_INSTALL_COMPLETE,
                    NotificationType.FIRMWARE_NO_NEW_AVAILABLE,
                    NotificationType.FIRMWARE_AVAILABLE,
                    NotificationType.FIRMWARE_LOW_BATTERY,
                    NotificationType.FIRMWARE_CHECK_ERROR
                });
			for (var condition: conditions) {
				var cmd = new KizonCommand<>(condition, device.getId());
				commands.add(cmd);
				EventBus.instance.dispatcher.register(cmd);
			}

			// One waiter per firmware notification type is registered before blocking, so
			// whichever status arrives first ends the wait. The timeout is 3 × 60,000 = 180,000 ms
			// for devices that use commands, or 120,000 ms otherwise; on timeout the result is
			// expected to be null.
			KizonCommand response = KizonCommand.waitForAny(commands, device.getDeviceSpec().useCommand() ? (3*60_000L) : (2*60_000L));
			// Every waiter is unregistered after the wait, including those that never fired, so
			// stale waiters are not left on the event bus for later firmware notifications.
			for (var cmd2: commands) {
				EventBus.instance.dispatcher.unregister(cmd2);
			}

			// The notification is kept only when its result's class is DeviceUpdateResponse or a
			// supertype of it. Anything else, including a timeout, leaves the notification
			// response null while the HTTP result stays as received.
			gizmoResponse.setNotificationResponse(response != null && response.result.getClass().isAssignableFrom(DeviceUpdateResponse.class) ? response : null);
		}

		return gizmoResponse;
	}


	public static GPALSResponse<GPALS_ApiSingleResponseBody> clearNotificationsHistory(String mdn)
	{
		GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
		if (gpalsToken == null)
		{
			return new GPALSResponse<>(new AuthenticationException());
		}

		// HTTP
		var request = new GPALS_ApiRequestBody.ClearNotifications(mdn, gpalsToken);
		ApiResult3 apiResult3 = GPALS_REST.self().clearNotificationsHistory(request);
		Exception error = apiResult3.error;
		Response response1 = apiResult3.response;
		if (error != null) {
			Logger2.error(TAG, error, "getDeviceNotifications:");
			return new GPALSNotificationResponse<>(apiResult3.error);
		}

		GPALSResponse<GPALS_ApiSingleResponseBody> gizmoResponse = new GPALSResponse<>(
				response1.code(),
                (GPALS_ApiSingleResponseBody) response1.body(),
				response1.errorBody()
		);

		Logger2.info(TAG, MultiHelper2.concatResponse("getDeviceNotifications: ", gizmoResponse));

		return gizmoResponse;
	}

    public static GPALSResponse<GPALS_ApiSingleResponseBody> declineBuddyRequest(String buddyRequestId, String requesterMdn)
    {
        var gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        // HTTP
        var request = new GPALS_ApiRequestBody.AcceptOrDeclineBuddyRequest(buddyRequestId, requesterMdn, gpalsToken);
        ApiResult3 apiResult3 = GPALS_REST.self().GPALS_REST_DeclineBuddyRequest(request);
        Exception error = apiResult3.error;
        Response response1 = apiResult3.response;
        if (error != null) {
            return new GPALSResponse<>(apiResult3.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody> gizmoResponse = new GPALSResponse<>(
            response1.code(),
            (GPALS_ApiSingleResponseBody) response1.body(),
            response1.errorBody()
        );
        return gizmoResponse;
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody.PATracking> collectPersonalInformation(GizmoToken dtk, AccountProfileEntity account, PrivacyEvent...destinations)
	{
		// As elsewhere, the session token is only checked for presence, and the request is
		// authorised with dtk. The account's phone number, e-mail and name are sent together with
		// every listed destination.
		if (TokenSessionManager.getGpalsToken() == null)
		{
			return new GPALSResponse<>(new AuthenticationException());
		}

        var phoneNumber = account.getPhoneNumber();
        var email = account.getEMail();
        var name = account.getName();

        // HTTP POST
        var request = new GPALS_ApiRequestBody.PATracking(dtk, phoneNumber, email, name, destinations);
        ApiResult3 apiResult3 = GPALS_REST.self().collectPersonalInformation(request);
        Exception error = apiResult3.error;
        Response raw = apiResult3.response;

        if (error != null) {
            Logger2.error(TAG, error, "collectPersonalInformation:");
            return new GPALSNotificationResponse<>(apiResult3.error);
        }

		GPALSResponse<GPALS_ApiSingleResponseBody.PATracking> gizmoResponse = new GPALSResponse<>(
				raw.code(),
				(GPALS_ApiSingleResponseBody.PATracking) raw.body(),
                raw.errorBody()
		);
        Logger2.info(TAG, MultiHelper2.concatResponse("collectPersonalInformation: ", gizmoResponse));

		return gizmoResponse;
	}

	/**
	 * Builds the relationship label sent for the given device model: VC200 gets the original
	 * relationship, GP3 gets the display value followed by the original relationship, and other
	 * models get the relationship's server key.
	 */
	private static String computeRelationshipLabel(ContactRelationship relationship, DeviceModel device, String originalRelationship) {
		// A null relationship yields null for the default models. For GP3, the null display value
		// is still passed to concat3 together with the original relationship.
		String result = null;
		switch (device) {
			case GP3:
				Locale.getDefault();
				result = relationship == null ? null : relationship.displayValue();
				result = AppCallbacks.concat3(result, " ", originalRelationship);
				break;
			case VC200:
				result = originalRelationship;
				break;
			default:
				result = relationship == null ? null : String.valueOf(relationship.serverKey());
				break;
		}
		return result;
	}

	//region CHAT

	public static GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_Create> createChatGroup(String groupName, Bitmap photo, GroupMemberList selectedContacts)
	{
		GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
		if (gpalsToken == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// Only each member's name is sent, split into the valueList group and the otherList group
		// in their original order. An empty selection produces empty lists, not nulls.
		ArrayList<String> mdnList = new ArrayList<>();
		for (ChatGroupSettings contact : (ArrayList<ChatGroupSettings>) selectedContacts.valueList) {
			mdnList.add(contact.name);
		}

		ArrayList<String> otherList = new ArrayList<>();
		for (ChatGroupSettings contact : (ArrayList<ChatGroupSettings>) selectedContacts.otherList) {
			otherList.add(contact.name);
		}

		// HTTP POST
		var body = new GPALS_ApiRequestBody.ChatGroup_Create(gpalsToken, groupName, photo, mdnList, otherList);
		ApiResult3 apiResult3 = GPALS_REST.self().createChatGroup(body);
		Exception error = apiResult3.error;
		Response response;

		if (error == null)
		{
            response = apiResult3.response;
			GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_Create> gizmoResponse = new GPALSResponse<>(
				response.code(),
				(GPALS_ApiSingleResponseBody.ChatGroup_Create) response.body(),
                response.errorBody()
			);
			return gizmoResponse;
		}
		else
		{
			return new GPALSResponse<>(error);
		}
	}

	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.DeclineInvitation, CommandResponse> declineInvitation(GizmoToken dtk, String deviceId, PhoneNumber mdn, String invitationId)
	{
		// The session token is only checked for presence. The request carries dtk.
		if (TokenSessionManager.getGpalsToken() == null)
		{
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// HTTP
		var body = new GPALS_ApiRequestBody.DeclineInvitation(deviceId, mdn.getDigits(), invitationId, dtk);
		ApiResult3 apiResult3 = GPALS_REST.self().GPALS_REST_DeclineInvitation(body);
		Exception error = apiResult3.error;
		Response rawResponse = apiResult3.response;
		if (error != null) {
			Logger2.error(TAG, error, "GPALS_LIB_DeclineInvitation:");
			return new GPALSNotificationResponse<>(apiResult3.error);
		}

		GPALSNotificationResponse<GPALS_ApiSingleResponseBody.DeclineInvitation, CommandResponse> gizmoResponse = new GPALSNotificationResponse<>(
				rawResponse.code(),
				(GPALS_ApiSingleResponseBody.DeclineInvitation) rawResponse.body(),
				rawResponse.errorBody()
		);
		Logger2.info(TAG, CompositeHelper.concat("GPALS_LIB_DeclineInvitation: ", gizmoResponse));

		return gizmoResponse;
	}

	public static GPALSResponse<GPALS_ApiSingleResponseBody> declineVideoCall(GizmoSimpleToken token, String callId, String mdn)
	{
		// Video calls are authorised with the token passed in, not the session token, so a null
		// argument is the only authentication failure.
		if (token == null)
		{
			return new GPALSResponse<>(new AuthenticationException());
		}

		var body = new GPALS_ApiRequestBody.GPALS_DeclineVideoCall(token, callId, mdn);
		ApiResult3 result = GPALS_REST.self().GPALS_REST_DeclineVideoCall(body);
		Exception error = result.error;
		Response rawResponse;

		if (error == null)
		{
			rawResponse = result.response;

			GPALSResponse<GPALS_ApiSingleResponseBody> gizmoResponse = new GPALSResponse<>(
					rawResponse.code(),
					(GPALS_ApiSingleResponseBody) rawResponse.body(),
					rawResponse.errorBody()
			);
			return gizmoResponse;
		}
		else
		{
			return new GPALSResponse<>(error);
		}
	}

	public static GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_Delete> deleteChatGroup(long groupId)
	{
		GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
		if (gpalsToken == null)
		{
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// HTTP
		var body = new GPALS_ApiRequestBody.ChatGroup_Delete(gpalsToken, groupId);
		ApiResult3 apiResult3 = GPALS_REST.self().deleteChatGroup(body);
		Exception error = apiResult3.error;
		Response rawResponse = apiResult3.response;
		GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_Delete> gizmoResponse;

		if (error == null)
		{
			gizmoResponse = new GPALSResponse<>(
					rawResponse.code(),
					(GPALS_ApiSingleResponseBody.ChatGroup_Delete) rawResponse.body(),
					rawResponse.errorBody()
			);
		}
		else
		{
			gizmoResponse = new GPALSResponse<>(error);
		}

		return gizmoResponse;
	}

	//endregion
	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> deleteGeoFence(DeviceEntity device, LocationAlertEntity alert, GizmoToken dtk)
	{
		if (TokenSessionManager.getGpalsToken() == null)
		{
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		String VC200Command = null;
		int sequence = -1;
		// For command-capable devices, the delete command is built here and carried inside the
		// server request instead of being sent to the device directly. For other devices,
		// VC200Command stays null and sequence stays -1.
		if (device.getDeviceSpec().useCommand())
		{
			// Build the Geo Fence delete command for the device
			sequence = KizonCommands.nextSequence();
			int commandDeviceVersion = device.getCommandDeviceVersion();
			String encryptedUserId = IntFormatter.encryptedUserId();
			// The alert's index is narrowed to int before being widened to long for the encoder.
			long deviceIndex = alert.getDeviceIndex().intValue();
			Point center = Point.fromLngLat(alert.getLongitude(), alert.getLatitude());
			int radius = alert.getRadius();
			String startTime = alert.getStartTime();
			String endTime = alert.getEndTime();
			boolean userOwner = device.isUserOwner();

			// The last argument is 1 when the current user owns the device and 2 otherwise.
			CommandPacket packet = new CommandPacket(KizonCommandType.GPS, commandDeviceVersion, sequence,
                KizonCommandOperationCode.SETTINGS_GEOFENCE_REQUEST, KizonCommandValue.SETTING_GEOFENCE_DELETE,
                userOwner ? 1 : 2);
			// Colons are stripped from the alert times before encoding, so "08:30" becomes "0830".
			String geoFence = KizonCommandEncoder.encodeGeoFence(startTime.replace(":", ""), endTime.replace(":", ""),
                deviceIndex, center, radius);
			VC200Command = KizonCommandEncoder.encode(new TripleKey(encryptedUserId, packet, new String[]{geoFence}),
                KizonCommandEncoder.Mode.NONE);
		}

		// Web service call
        var body = new GPALS_ApiRequestBody.DeleteGeoFence(
            device.getId(),
            alert.getServerId(),
            device.getMdn(),
            dtk,
            VC200Command
        );

		ApiResult3 apiResult3 = GPALS_REST.self().deleteGeoFence(body);
		Exception error = apiResult3.error;
		Response rawResponse;

		if (error == null)
		{
            rawResponse = apiResult3.response;
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gizmoResponse = new GPALSNotificationResponse<>(
                rawResponse.code(),
                (GPALS_ApiSingleResponseBody) rawResponse.body(),
                rawResponse.errorBody()
			);
			Logger2.info(TAG, CompositeHelper.concat("deleteGeoFence: ", gizmoResponse));

			// Wait for the device's legacy response if a command was sent
			if (device.getDeviceSpec().useCommand()
                && gizmoResponse.isSuccess())
			{
				waitForLegacyResponse(gizmoResponse, new KizonCommand<>(NotificationType.COMMAND_RESPONSE, device.getId(), sequence, KizonCommandType.GPS));
			}

			return gizmoResponse;
		}
		else
		{
			Logger2.error(TAG, error, "deleteGeoFence:");
			return new GPALSNotificationResponse<>(error);
		}
	}


	//region Save Location
	public static GPALSResponse<GPALS_ApiSingleResponseBody> deleteSavedLocation(GizmoToken token, GeoPlaceEntity savedLocation)
	{
		// The session token is only checked for presence. The request uses the value of the token
		// passed in.
		if (TokenSessionManager.getGpalsToken() == null)
		{
			return new GPALSResponse<>(new AuthenticationException());
		}

		// HTTP method
        var tokenValue = token.getValue();
        ApiResult3 apiResult3 = GPALS_REST.self().deleteSavedLocation(tokenValue, savedLocation);
        Exception error = apiResult3.error;
        Response rawResponse = apiResult3.response;
        if (error != null) {
            Logger2.error(TAG, error, "deleteSavedLocation:");
            return new GPALSResponse<>(apiResult3.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody> gizmoResponse = new GPALSResponse<>(
            rawResponse.code(),
            (GPALS_ApiSingleResponseBody) rawResponse.body(),
            rawResponse.errorBody()
        );
        Logger2.info(TAG, MultiHelper2.concatResponse("deleteSavedLocation: ", gizmoResponse));

        return gizmoResponse;
    }
    //endregion

    public static GPALSResponse<GPALS_ApiSingleResponseBody> deleteScheduledLocate(
            DeviceEntity device,
            long startDate,
            Integer scheduledLocateIndex)
    {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null)
        {
            return new GPALSResponse<>(new AuthenticationException());
        }

        if (DeviceEntity.deviceBelongsTo(device, DeviceModel.VC110, DeviceModel.VC200))
        {
            // First:
            // Send the scheduled locate command to the device and then wait for a response
            int sequence = KizonCommands.nextSequence();
            int commandDeviceVersion = device.getCommandDeviceVersion();
            String encryptedId = IntFormatter.encryptedUserId();
            // scheduledLocateIndex is unboxed only on this path, so a null index throws
            // NullPointerException for VC110 and VC200 devices and is ignored for other models.
            long deviceIndex = scheduledLocateIndex.intValue();
            boolean userOwner = device.isUserOwner();

            CommandPacket packet = new CommandPacket(KizonCommandType.SETTING, commandDeviceVersion, sequence,
                KizonCommandOperationCode.SETTINGS_SCHEDULED_LOCATE_REQUEST,
                KizonCommandValue.SETTING_SCHEDULED_LOCATE_DELETE, userOwner ? 1 : 2);
            String command = KizonCommandEncoder.encode(
                new TripleKey(encryptedId, packet, new String[]{String.valueOf(deviceIndex)}),
                KizonCommandEncoder.Mode.NONE);

            GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> legacyResponse = sendCommand(
                device.getMdn(),
                device.getId(),
                sequence, command,
                KizonCommandType.SETTING
            );

            // The same device-first rule as for adding applies here. A device that does not
            // confirm the delete stops the method before the server delete is sent.
            if (!legacyResponse.isSuccess() ||
                legacyResponse.hasUsedNotificationButHasIssueInResponse())
            {
                return new GPALSNotificationResponse<>(new UnresponsiveException());
            }

            // Second:
            // update the server
        }

        // Web service call
        var body = new GPALS_ApiRequestBody.DeleteScheduledLocate(
            device.getId(),
            startDate,
            device.getMdn(),
            gpalsToken);
        ApiResult3 apiResult3 = GPALS_REST.self().deleteScheduledLocate(body);
        Exception error = apiResult3.error;
        Response rawResponse = apiResult3.response;
        if (error != null) {
            Logger2.error(TAG, error, "deleteScheduledLocate:");
            return new GPALSResponse<>(apiResult3.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody> gizmoResponse = new GPALSResponse<>(
            rawResponse.code(),
            (GPALS_ApiSingleResponseBody) rawResponse.body(),
            rawResponse.errorBody()
        );
        Logger2.info(TAG, MultiHelper2.concatResponse("deleteScheduledLocate: ", gizmoResponse));

        return gizmoResponse;
    }

    //region Time Range Locate
	public static GPALSResponse<GPALS_ApiSingleResponseBody> deleteTimeRangeLocate(String deviceId, PhoneNumber mdn, long entityServerId, GizmoToken digitalToken)
	{
		// The session token is only checked for presence. The request carries digitalToken.
		if (TokenSessionManager.getGpalsToken() == null)
		{
			return new GPALSResponse<>(new AuthenticationException());
		}

		// HTTP IO
        var body = new GPALS_ApiRequestBody.DeleteTimeRangeLocate(
            deviceId,
            entityServerId,
            mdn,
            digitalToken
        );
        ApiResult3 apiResult3 = GPALS_REST.self().deleteTimeRangeLocate(body);
        Exception error = apiResult3.error;
        Response rawResponse = apiResult3.response;
        if (error != null) {
            Logger2.error(TAG, error, "deleteTimeRangeLocate:");
            return new GPALSResponse<>(apiResult3.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody> gizmoResponse = new GPALSResponse<>(
            rawResponse.code(),
                (GPALS_ApiSingleResponseBody) rawResponse.body(),
                rawResponse.errorBody()
        );
        Logger2.info(TAG, MultiHelper2.concatResponse("deleteTimeRangeLocate: ", gizmoResponse));

        return gizmoResponse;
    }
    //endregion

    public static GPALSResponse<GPALS_ApiSingleResponseBody.DownloadedLog> downloadLog(GizmoToken digitalToken, long friendId)
    {
        // The session token is only checked for presence. The raw ApiResult3 is wrapped as-is,
        // with no logging and no separate error branch.
        if (TokenSessionManager.getGpalsToken() == null)
        {
            return new GPALSResponse<>(new AuthenticationException());
        }
        // HTTP
        var body = new GPALS_ApiRequestBody.DownloadLog(friendId, digitalToken);
        ApiResult3 apiResult3 = GPALS_REST.self().downloadLog(body);
        return new GPALSResponse<>(apiResult3);
    }
}
