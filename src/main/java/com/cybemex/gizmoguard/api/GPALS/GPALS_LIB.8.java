package com.cybemex.gizmoguard.api.GPALS;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.legacy.enums.KizonCommandOperationCode;
import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.legacy.enums.KizonCommandValue;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.main.device_settings.model.GlobalSettingsStruct;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.UnresponsiveException;
import java.util.ArrayList;

import retrofit2.Response;
import unnamed.DeviceRealTimeTracking;
import unnamed.EventBus;
import unnamed.NotificationSettings;
import unnamed.Logger2;
import unnamed.PhoneNumber;
import unnamed.KizonCommand;
import unnamed.NotificationType;
import unnamed.CompositeHelper;
import unnamed.TripleKey;
import unnamed.ContactRelationship;
import unnamed.KizonCommandEncoder;
import unnamed.ChatGroupSettings;
import unnamed.FileTokenResponse;
import unnamed.ApiResult;
import unnamed.GroupMemberList;
import unnamed.DeviceModel;
import unnamed.KizonCommands;
import unnamed.CommandPacket;
import unnamed.TokenSessionManager;
import unnamed.AudioVoiceType;
import unnamed.IntFormatter;
import unnamed.MultiHelper2;
import unnamed.DeviceSettingStructLoggingLevel;

/**
 * Static wrappers around GPALS_REST calls. Each one first requires a GPALS token and otherwise
 * returns an AuthenticationException result without sending anything. Request failures come back
 * wrapped in the result instead of being thrown.
 */
public class GPALS_LIB {
	private static final String TAG;

	/**
	 * Asks the device for its settings, waits for a SYNC_MESSAGE notification carrying a file
	 * token, then downloads the sync file with that token.
	 */
	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.VC200SyncFile, FileTokenResponse>
	sendVC200SettingsSyncCommand(DeviceEntity device) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if (token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// Without a current session token nothing is sent. The caller gets the same "Did not
		// receive sync token!" error as a timeout, not an AuthenticationException.
		if (GizmoApp.getSession().getCurrentToken() != null) {
			int sequence = KizonCommands.nextSequence();
			String command = KizonCommands.buildSettingQuery(GizmoApp.instance.getPhoneNumber().getNumber(),
					device.getCommandDeviceVersion(),
					sequence, device.isUserOwner());

			ApiResult apiResult = GPALS_REST.self().sendCommand(
					new GPALS_ApiRequestBody.Command(device.getMdn().getNumber(), device.getId(), command, token));

			Exception requestException = apiResult.error;
			Response response = apiResult.response;
			if (requestException != null || response == null) {
				Logger2.error(TAG, requestException, "sendVC200SettingsSyncCommand:");
				return new GPALSNotificationResponse<>(apiResult.error);
			}

			// The HTTP status is recorded but not checked. The notification wait below runs
			// whatever the code was.
			GPALSNotificationResponse gpalsNotificationResponse = new GPALSNotificationResponse<>(
					response.code(), (GPALS_ApiSingleResponseBody) response.body(), response.errorBody());

			// listen for notification update (token)
			KizonCommand<FileTokenResponse> kizonCommand = new KizonCommand<>(NotificationType.SYNC_MESSAGE, device.getId());
			// The command listens on the bus only while it waits. Unregistering right after the
			// wait keeps it from catching later SYNC_MESSAGE notifications for this device.
			EventBus eb = EventBus.holder.instance;
			eb.register((KizonCommand) kizonCommand);
			kizonCommand.waitDefault();
			eb.unregister((KizonCommand) kizonCommand);

			gpalsNotificationResponse.setNotificationResponse(kizonCommand);

			// The sync file is fetched only when the notification delivered a file token. With no
			// notification, control falls through to the "no sync token" error below.
			if (gpalsNotificationResponse.hasNotifResponse()) {
				// fetch file!
				ApiResult syncFileApiResult = GPALS_REST.self().getDeviceSyncFile(
						new GPALS_ApiRequestBody.GetSyncFile(
								device.getId(),
								((FileTokenResponse) gpalsNotificationResponse.getNotificationRequest().response).getFileToken(),
								token));

				Exception syncFileRequestException = syncFileApiResult.error;
				Response syncFileApiResultResponse = syncFileApiResult.response;

				if (syncFileRequestException == null && syncFileApiResultResponse != null) {
					return new GPALSNotificationResponse<>(
							syncFileApiResultResponse.code(),
							(GPALS_ApiSingleResponseBody.VC200SyncFile) syncFileApiResultResponse.body(),
							syncFileApiResultResponse.errorBody());
				}
				Logger2.error(TAG, syncFileRequestException, "getDeviceSyncFile:");
				return new GPALSNotificationResponse<>(syncFileApiResult.error);
			}
		}
		return new GPALSNotificationResponse<>(new Throwable("Did not receive sync token!"));
	}


	/**
	 * Only the name of each added or removed group setting is sent.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_SetMembers> setChatGroupMembers(
			long chatGroupId,
			GroupMemberList members) {

		GizmoSimpleToken gizmoSimpleToken = TokenSessionManager.getGpalsToken();
		if (gizmoSimpleToken == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		ArrayList<String> add = new ArrayList<>();
		for (ChatGroupSettings cgs : (ArrayList<ChatGroupSettings>) members.added) {
			add.add(cgs.name);
		}

		ArrayList<String> rem = new ArrayList<>();
		for (ChatGroupSettings cgs : (ArrayList<ChatGroupSettings>) members.removed) {
			rem.add(cgs.name);
		}

		GPALS_ApiRequestBody.ChatGroup_SetMembers c = new GPALS_ApiRequestBody.ChatGroup_SetMembers(
				gizmoSimpleToken,
				chatGroupId,
				add,
				rem);

		ApiResult result = GPALS_REST.self().setChatGroupMembers(c);
		Exception requestException = result.error;
		Response response = result.response;
		if (requestException != null) {
			return new GPALSResponse<>(requestException);
		} else {
			return new GPALSResponse<>(response.code(),
					(GPALS_ApiSingleResponseBody.ChatGroup_SetMembers) response.body(), response.errorBody());
		}
	}

	/**
	 * Sends a contact to the server and, for command models, encodes a device command and waits
	 * for the device's REGISTER response.
	 */
	private static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SetContact, CommandResponse> setContact(
			GizmoToken authToken,
			PhoneNumber mdn,
			DeviceEntity device,
			DeviceAccess deviceAccess,
			@NonNull ContactRelationship contactRelationship,
			CaregiverProfileEntity caregiver,
			int primary) {

		// The GPALS token is only checked for presence here. The request itself is authorised with
		// authToken.
		if (TokenSessionManager.getGpalsToken() == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		boolean isCaregiver = deviceAccess.hasCaregiverRole();
		PhoneNumber emergencyNumber = caregiver.getPhoneNumber();
		DeviceModel deviceSpec = device.getDeviceSpec();
		String relationshipDeviceSpecific = computeRelationshipLabel(contactRelationship, deviceSpec, caregiver.getName());
		Logger2.debug("relationshipLabel: " + relationshipDeviceSpecific);
		//noinspection ConstantConditions
		String profileId = GizmoApp.getSession().getCurrentToken().getProfile().getId();
		// This reads the role of the signed-in profile from the session, not from the deviceAccess
		// parameter.
		boolean notifyWhenPlacing = GizmoApp.getSession().getDeviceAccess(profileId, device.getId()).hasParentRole();
		// This stays null for models that don't use commands, and the server request below is
		// still sent with it.
		String command = null;
		int newSequence = KizonCommands.nextSequence();
		if (deviceSpec.useCommand()) {
			// VC100 caregivers are registered as a second caretaker. The last packet value is 1
			// when the signed-in profile has the parent role and 2 otherwise. The relationship is
			// sent 1-based, so the first enum constant goes out as "1".
			if (deviceSpec.belongsTo(DeviceModel.VC100) && isCaregiver) {
				command = KizonCommandEncoder.encode(
						new TripleKey(mdn.getNumber(),
								new CommandPacket(
										KizonCommandType.REGISTER,
										deviceSpec.getCommandCodeDeviceVersion(),
										newSequence, KizonCommandOperationCode.SECOND_CARE_TAKER_REQUEST,
										KizonCommandValue.SECOND_CARE_TAKER_ALLOW,
										notifyWhenPlacing ? 1 : 2),
								new String[]{
										emergencyNumber.getNumber(),
										String.valueOf(contactRelationship.ordinal() + 1)}),
						KizonCommandEncoder.Mode.FIRST_ARGUMENT_ONLY
				);
			} else {
				// VC100 and VC110 take the relationship as its 1-based ordinal. Other command
				// models take the text label computed above.
				if (deviceSpec.belongsTo(DeviceModel.VC100, DeviceModel.VC110)) {
					command = KizonCommands.buildContactCommand(
							deviceSpec.getCommandCodeDeviceVersion(),
							mdn.getNumber(),
							emergencyNumber.getNumber(),
							primary,
							notifyWhenPlacing,
							newSequence,
							String.valueOf(contactRelationship.ordinal() + 1),
							isCaregiver);
				} else {
					command = KizonCommands.buildContactCommand(
							deviceSpec.getCommandCodeDeviceVersion(),
							mdn.getNumber(),
							emergencyNumber.getNumber(),
							primary,
							notifyWhenPlacing,
							newSequence,
							relationshipDeviceSpecific,
							isCaregiver);
				}
			}
		}

		GPALS_ApiRequestBody.Contact c = new GPALS_ApiRequestBody.Contact(
				authToken,
				command,
				device,
				caregiver.getId(),
				contactRelationship,
				deviceAccess,
				primary);

		ApiResult r = GPALS_REST.self().setContact(c);
		Exception requestException = r.error;
		Response response = r.response;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setContact:");
			return new GPALSNotificationResponse<>(r.error);
		}
		GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SetContact, CommandResponse> gpalsNotificationResponse =
				new GPALSNotificationResponse<>(
						response.code(), (GPALS_ApiSingleResponseBody.SetContact) response.body(), response.errorBody());

		Logger2.info(TAG, CompositeHelper.format("setContact: ", gpalsNotificationResponse));


		// The device response is awaited only for command models after a successful server call.
		// The sequence matches the one encoded in the command, so the response can be correlated.
		if (deviceSpec.useCommand() && gpalsNotificationResponse.isSuccess()) {
			KizonCommand<CommandResponse> kizonCommand = new KizonCommand<>(NotificationType.COMMAND_RESPONSE, device.getId(), newSequence, KizonCommandType.REGISTER);
			waitForLegacyResponse(gpalsNotificationResponse, kizonCommand);
			// A timeout replaces the whole result with UnresponsiveException. An error reported by
			// the device is only logged, and the server response is returned unchanged.
			if (!gpalsNotificationResponse.hasNotifResponse()) {
				Logger2.warn("FAIL to add contact: " + "TIMEOUT");
				gpalsNotificationResponse = new GPALSNotificationResponse<>(new UnresponsiveException());
			} else {
				if (gpalsNotificationResponse.getNotificationRequest().hasError()) {
					Logger2.warn("FAIL to add contact: " + gpalsNotificationResponse);
				}
			}
		}

		return gpalsNotificationResponse;
	}


	public static GPALSResponse<GPALS_ApiSingleResponseBody> setEmergencyContact(
			GizmoToken authToken,
			PhoneNumber mdn,
			String name,
			String guid) {

		if (TokenSessionManager.getGpalsToken() == null) {
			return new GPALSResponse<>(new AuthenticationException());
		}


		GPALS_ApiRequestBody.ContactSetEmergency c = new GPALS_ApiRequestBody.ContactSetEmergency(
				mdn,
				name,
				guid,
				authToken);
		ApiResult result = GPALS_REST.self().setEmergencyContact(c);
		return new GPALSResponse<>(result);
	}

	/**
	 * Sets the fun sound on the device first when the model needs a command, then stores it on the
	 * server.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody> setFunSound(
			DeviceEntity device,
			DeviceMediaEntity deviceMedia) {
		GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse;
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if (token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		DeviceModel deviceModel = device.getDeviceSpec();
		int sequence = KizonCommands.nextSequence();
		// Only these three models get the device command. If it fails or its notification reports
		// an issue, the method returns before the server record is updated.
		if (deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {
			// send kizon request
			String imei = IntFormatter.getImei();


			// A missing or non-numeric index falls back to 0. A digit-only string past the int
			// range still makes parseInt throw NumberFormatException.
			int sound = 0;
			if (!TextUtils.isEmpty(deviceMedia.getGp2Index()) && TextUtils.isDigitsOnly(deviceMedia.getGp2Index())) {
				sound = Integer.parseInt(deviceMedia.getGp2Index());
			}

			// The sound index moves up one bit so bit 0 is left clear for the on/off value ORed in
			// next. For example, index 3 becomes 6 before the OR.
			int value = sound << 1;
			if (deviceMedia.isMute()) {
				value |= KizonCommandValue.SETTING_FUN_SOUND_OFF;
			} else {
				value |= KizonCommandValue.SETTING_FUN_SOUND_ON;
			}

			// The last packet value is 1 for the owner and 2 for anyone else.
			CommandPacket commandPacket = new CommandPacket(
					KizonCommandType.SETTING,
					deviceModel.getCommandCodeDeviceVersion(),
					sequence,
					KizonCommandOperationCode.SETTINGS_TOUCH_SOUND_REQUEST,
					value,
					device.isUserOwner() ? 1 : 2);

			String message = KizonCommandEncoder.encode(
					new TripleKey(
							imei,
							commandPacket,
							new String[0]),
					KizonCommandEncoder.Mode.DEFAULT);

			// The sequence passed here must be the one encoded in the message so the device reply
			// can be matched.
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsNotificationResponse2 = sendCommand(
					device.getMdn(),
					device.getId(),
					sequence,
					message,
					KizonCommandType.SETTING
			);
			// did it succeed?
			if (!gpalsNotificationResponse2.isSuccess() || gpalsNotificationResponse2.hasUsedNotificationButHasIssueInResponse()) {
				gpalsResponse = new GPALSNotificationResponse<>(new UnresponsiveException());
				return gpalsResponse;
			}
		}

		// The server stores "enabled", so mute is inverted here.
		GPALS_ApiRequestBody.SetFunSound c = new GPALS_ApiRequestBody.SetFunSound(
				device.getId(),
				token,
				deviceMedia.getKey(),
				!deviceMedia.isMute(),
				device.getMdn().getNumber());

		ApiResult result = GPALS_REST.self().GPALS_REST_SetFunSound(c);
		Exception requestException = result.error;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setFunSound:");
			return new GPALSNotificationResponse<>(result.error);
		}
		gpalsResponse = new GPALSResponse<>(result);

		Logger2.info(TAG, MultiHelper2.format("setFunSound: ", gpalsResponse));


		return gpalsResponse;
	}

	/**
	 * Unlike fun sounds and ringtones, this sends the device command for every model before
	 * updating the server.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody> setGizmoSounds(
			DeviceEntity device,
			DeviceMediaEntity deviceMedia) {

		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if (token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		DeviceModel devModel = device.getDeviceSpec();
		int sequence = KizonCommands.nextSequence();
		// send kizon request
		String imei = IntFormatter.getImei();

		int sound = 0;
		if (!TextUtils.isEmpty(deviceMedia.getGp2Index()) && TextUtils.isDigitsOnly(deviceMedia.getGp2Index())) {
			sound = Integer.parseInt(deviceMedia.getGp2Index());
		}

		CommandPacket commandPacket;
		// The last packet value here is 1 for non-owners and 0 for owners, unlike the 1/2 used by
		// the other setting commands.
		if (!device.isUserOwner()) {
			commandPacket = new CommandPacket(
					KizonCommandType.SETTING,
					devModel.getCommandCodeDeviceVersion(),
					sequence,
					KizonCommandOperationCode.SETTINGS_GIZMO_VOICE_REQUEST,
					sound, 1);
		} else {
			commandPacket = new CommandPacket(
					KizonCommandType.SETTING,
					devModel.getCommandCodeDeviceVersion(),
					sequence,
					KizonCommandOperationCode.SETTINGS_GIZMO_VOICE_REQUEST,
					sound,
					0);
		}

		String message = KizonCommandEncoder.encode(
				new TripleKey(
						imei,
						commandPacket,
						new String[0]),
				KizonCommandEncoder.Mode.DEFAULT);

		GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsNotificationResponse2 = sendCommand(
				device.getMdn(),
				device.getId(),
				sequence,
				message,
				KizonCommandType.SETTING
		);
		// did it succeed?
		if (!gpalsNotificationResponse2.isSuccess() || gpalsNotificationResponse2.hasUsedNotificationButHasIssueInResponse()) {
			return new GPALSNotificationResponse<>(new UnresponsiveException());
		}

		GPALS_ApiRequestBody.SetGizmoVoice c = new GPALS_ApiRequestBody.SetGizmoVoice(
				device.getId(),
				token,
				device.getMdn().getNumber(),
				new AudioVoiceType(deviceMedia.getKey()));

		ApiResult result = GPALS_REST.self().GPALS_REST_SetGizmoVoice(c);
		Exception requestException = result.error;
		Response response = result.response;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setGizmoSounds:");
			return new GPALSNotificationResponse<>(result.error);
		}
		GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse = new GPALSNotificationResponse<>(
				response.code(), (GPALS_ApiSingleResponseBody) response.body(), response.errorBody());

		Logger2.info(TAG, CompositeHelper.format("setGizmoSounds: ", gpalsResponse));

		// After the server accepts the voice, this waits again for a COMMAND_RESPONSE with the
		// same sequence. The outcome is stored on gpalsResponse and is not checked before
		// returning.
		if (gpalsResponse.isSuccess()) {
			if (!message.isEmpty()) {
				KizonCommand<CommandResponse> kizonCommand = new KizonCommand<>(NotificationType.COMMAND_RESPONSE, device.getId(), sequence, KizonCommandType.SETTING);
				waitForLegacyResponse(gpalsResponse, kizonCommand);
			}
		}

		return gpalsResponse;
	}

	public static GPALSResponse<GPALS_ApiSingleResponseBody.GlobalSettings> setGlobalSettings(
			String deviceId,
			String mdn,
			GlobalSettingsStruct globalSettingsStruct) {

		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if (token == null) {
			return new GPALSResponse<>(new AuthenticationException());
		}

		// This writes into the caller's struct, so the device id and MDN stay set on it after the
		// call.
		globalSettingsStruct.setDeviceId(deviceId);
		globalSettingsStruct.setGizmopalMdn(mdn);
		ApiResult response = GPALS_REST.self().setGlobalSettings(globalSettingsStruct, token.getValue());

		Exception requestException = response.error;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setGlobalSettings:");
			return new GPALSResponse<>(response.error);
		}

		GPALSResponse<GPALS_ApiSingleResponseBody.GlobalSettings> gpalsResponse = new GPALSResponse<>(response);
		Logger2.info(TAG, MultiHelper2.format("setGlobalSettings: ", gpalsResponse));
		return gpalsResponse;
	}

	public static GPALSResponse<GPALS_ApiSingleResponseBody> setLoggingLevel(
			GizmoToken authToken,
			PhoneNumber mdn,
			String deviceId,
			int loggingLevel) {
		if (TokenSessionManager.getGpalsToken() == null) {
			return new GPALSResponse<>(new AuthenticationException());
		}

		GPALS_ApiRequestBody.SetLoggingLevel request = new GPALS_ApiRequestBody.SetLoggingLevel(
				authToken, deviceId, mdn.getNumber(), new DeviceSettingStructLoggingLevel(String.valueOf(loggingLevel)));
		ApiResult result = GPALS_REST.self().setLoggingLevel(request);
		return new GPALSResponse<>(result);
	}

	public static GPALSResponse<GPALS_ApiSingleResponseBody> setPreventTurnOff(
			DeviceEntity device,
			boolean isPreventTurnOff) {

		GizmoSimpleToken gizmoSimpleToken = TokenSessionManager.getGpalsToken();
		if (gizmoSimpleToken == null) {
			return new GPALSResponse<>(new AuthenticationException());
		}

		ApiResult response = GPALS_REST.self().SetPreventTurnOff(
				new GPALS_ApiRequestBody.SetPreventTurnOff(device.getId(), device.getMdn().getNumber(), gizmoSimpleToken, isPreventTurnOff));
		Exception requestException = response.error;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setPreventTurnOff:");
			return new GPALSResponse<>(response.error);
		} else {
			GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse = new GPALSResponse<>(response);
			Logger2.info(TAG, MultiHelper2.format("setPreventTurnOff: ", gpalsResponse));
			return gpalsResponse;
		}
	}

	public static GPALSResponse<GPALS_ApiSingleResponseBody> setReactToNotifications(
			GizmoToken authToken,
			PhoneNumber mdn,
			String deviceId,
			boolean firstFlag,
			boolean secondFlag,
			boolean thirdFlag,
			boolean fourthFlag,
			boolean fifthFlag,
			boolean sixthFlag) {
		if (TokenSessionManager.getGpalsToken() == null) {
			return new GPALSResponse<>(new AuthenticationException());
		}

		ApiResult response = GPALS_REST.self().setReactToNotifications(
				new GPALS_ApiRequestBody.SetReactToNotifications(
						authToken,
						deviceId,
						mdn.getNumber(),
						new NotificationSettings(
								firstFlag,
								secondFlag,
								thirdFlag,
								fourthFlag,
								fifthFlag,
								sixthFlag)));
		return new GPALSResponse<>(response);
	}

	/**
	 * Stores the tracking setting on the server, then waits for the device's SETTING response on
	 * command models.
	 */
	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> setRealTimeTracking(
			DeviceData deviceData,
			DeviceRealTimeTracking tracking) {
		GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsNotificationResponse;
		GizmoSimpleToken gizmoSimpleToken = TokenSessionManager.getGpalsToken();
		if (gizmoSimpleToken == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		int sequence = KizonCommands.nextSequence();
		GPALS_ApiRequestBody.SetRealTimeTrackingSetting c = new GPALS_ApiRequestBody.SetRealTimeTrackingSetting(
				deviceData.getDevice().getId(),
				gizmoSimpleToken,
				deviceData.getDevice().getMdn().getNumber(),
				tracking);

		ApiResult result = GPALS_REST.self().setRealTimeTracking(c);
		Exception requestException = result.error;
		Response response = result.response;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setRealTimeTracking:");
			return new GPALSNotificationResponse<>(result.error);
		}
		gpalsNotificationResponse = new GPALSNotificationResponse<>(response.code(),
				(GPALS_ApiSingleResponseBody) response.body(), response.errorBody());

		Logger2.info(TAG, CompositeHelper.format("setRealTimeTracking: ", gpalsNotificationResponse));

		// The wait applies only to models that use commands, and only after the server call
		// succeeded.
		if (gpalsNotificationResponse.isSuccess()) {
			if (deviceData.getDeviceSpec().useCommand()) {
				KizonCommand<CommandResponse> kizonCommand = new KizonCommand<>(NotificationType.COMMAND_RESPONSE, deviceData.getDevice().getId(), sequence, KizonCommandType.SETTING);
				waitForLegacyResponse(gpalsNotificationResponse, kizonCommand);
			}
		}

		return gpalsNotificationResponse;
	}

	/**
	 * Sets the ringtone on the device first for VC100, VC110 and VC200, then stores it on the
	 * server.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody> setRingtone(
			DeviceEntity device,
			DeviceMediaEntity deviceMedia) {
		GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse;
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if (token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		DeviceModel deviceModel = device.getDeviceSpec();
		// As with fun sounds, the device must accept the command before the server ringtone is
		// changed. No device response is awaited after the server call.
		if (deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {
			int sequence = KizonCommands.nextSequence();
			// send kizon request
			String imei = IntFormatter.getImei();

			int pl = 0;
			if (!TextUtils.isEmpty(deviceMedia.getGp2Index()) &&
					TextUtils.isDigitsOnly(deviceMedia.getGp2Index())) {
				pl = Integer.parseInt(deviceMedia.getGp2Index());
			}

			// Same layout as the fun-sound value: the ringtone index moves up one bit and the
			// on/off value is ORed below it. Index 2 becomes 4 before the OR.
			int value = pl << 1;
			if (deviceMedia.isMute()) {
				value |= KizonCommandValue.SETTING_RINGTONE_OFF;
			} else {
				value |= KizonCommandValue.SETTING_RINGTONE_TYPE1_ON;
			}

			CommandPacket commandPacket = new CommandPacket(
					KizonCommandType.SETTING,
					deviceModel.getCommandCodeDeviceVersion(),
					sequence,
					KizonCommandOperationCode.SETTINGS_RINGTONE_REQUEST,
					value,
					device.isUserOwner() ? 1 : 2);

			String message = KizonCommandEncoder.encode(
					new TripleKey(
							imei,
							commandPacket,
							new String[0]),
					KizonCommandEncoder.Mode.DEFAULT);

			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsNotificationResponse2 = sendCommand(
					device.getMdn(),
					device.getId(),
					sequence,
					message,
					KizonCommandType.SETTING
			);
			// did it succeed?
			if (!gpalsNotificationResponse2.isSuccess() || gpalsNotificationResponse2.hasUsedNotificationButHasIssueInResponse()) {
				gpalsResponse = new GPALSNotificationResponse<>(new UnresponsiveException());
				return gpalsResponse;
			}
		}

		// The server stores "enabled", so mute is inverted here.
		GPALS_ApiRequestBody.SetRingtone c =
				new GPALS_ApiRequestBody.SetRingtone(
						device.getId(),
						token,
						deviceMedia.getKey(),
						!deviceMedia.isMute(),
						device.getMdn().getNumber());

		ApiResult result = GPALS_REST.self().GPALS_REST_SetRingtone(c);
		Exception requestException = result.error;
		Response response = result.response;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setRingtone:");
			return new GPALSNotificationResponse<>(result.error);
		}
		gpalsResponse = new GPALSNotificationResponse<>(
				response.code(), (GPALS_ApiSingleResponseBody) response.body(), response.errorBody());

		Logger2.info(TAG, CompositeHelper.format("setRingtone: ", gpalsResponse));

		return gpalsResponse;
	}

	/**
	 * This is a server call only; no device command is sent or awaited.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody> setVolumeMute(
			DeviceEntity device,
			boolean isVolumeMuted) {

		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if (token == null) {
			return new GPALSResponse<>(new AuthenticationException());
		}

		GPALS_ApiRequestBody.SetVolumeMute c = new GPALS_ApiRequestBody.SetVolumeMute(token,
				device.getId(), device.getMdn().getNumber(), isVolumeMuted);

		ApiResult response = GPALS_REST.self().SetVolumeMute(c);

		Exception requestException = response.error;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setVolumeMute:");
			return new GPALSNotificationResponse<>(response.error);
		} else {
			GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse = new GPALSResponse<>(response);
			Logger2.info(TAG, MultiHelper2.format("setVolumeMute: ", gpalsResponse));
			return gpalsResponse;
		}
	}
}
