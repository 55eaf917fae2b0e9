package com.cybemex.gizmoguard.api.GPALS;
import android.text.TextUtils;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.legacy.enums.KizonCommandOperationCode;
import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.legacy.enums.KizonCommandValue;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody.GPALS_AddActivityTracking;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody.GPALS_AddOrUpdateListCannedMessage;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody.GPALS_AddOrUpdateQuietTime;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody.GPALS_AddTask;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody.GPALS_DeleteQuietTime;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody.GPALS_GetListMedias;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody.GPALS_GroupChatMessageDeleteAll;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody.GPALS_MessageDeleteAll;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody.GPALS_MessageSend;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody.GPALS_SetAutoAnswerCall;
import com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.UnresponsiveException;
import java.util.List;

import unnamed.ApiResult3;
import unnamed.CommandPacket;
import unnamed.CompositeHelper;
import unnamed.DeviceModel;
import unnamed.IntFormatter;
import unnamed.KizonCommandEncoder;
import unnamed.KizonCommands;
import unnamed.Logger2;
import unnamed.PhoneNumber;
import unnamed.TodoItem;
import unnamed.TokenSessionManager;
import unnamed.TripleKey;

/**
 * Wraps each GPALS REST call. Every method first needs a GPALS session token and, without one,
 * returns an AuthenticationException response before any network call. Setting methods for devices
 * that pass the VC model check first push a Kizon setting command to the device, and call the
 * server only if the device answered.
 */
public class GPALS_LIB {
	private static final String TAG = GPALS_LIB.class.getSimpleName();

	public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_AddActivityTracking(DeviceEntity deviceEntity,
	                                                                                       String _uuid,
	                                                                                       DeviceSettingsEntity settingsEntity) {
		// The token is read once, and this same instance goes into the REST body after the device
		// round trip.
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		DeviceModel deviceModel = deviceEntity.getDeviceSpec();
		if(deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {
			// send a command packet and verify we are connected to the device

			int sequence = KizonCommands.nextSequence();

			String sequenceStr = IntFormatter.create();
			int deviceProRevision = deviceModel.getCommandCodeDeviceVersion();

			int commandOperationCode = KizonCommandOperationCode.SETTINGS_ACTIVITY_TRACKING_REQUEST;
			int settingCode = (settingsEntity.isActivityTrackingEnabled()) ?KizonCommandValue.SETTING_ACTIVITY_TRACKING_ON
					:KizonCommandValue.SETTING_ACTIVITY_TRACKING_OFF;
			// 1 when the signed-in user owns the device, 2 otherwise. Every setting command in
			// this class uses the same rule.
			int kizonFlag = (deviceEntity.isUserOwner())?1:2;

			CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, deviceProRevision, sequence,
					commandOperationCode, settingCode, kizonFlag);

			String goal = String.valueOf(settingsEntity.getActivityTrackingGoal());
			String reminderTime = settingsEntity.getActivityTrackingReportTime();
			// An empty report time becomes "2200", and "0000" is sent as "2359". Any other value
			// goes through unchanged.
			if(TextUtils.isEmpty(reminderTime)) reminderTime = "2200";
			else if (reminderTime.equals("0000")) reminderTime = "2359";

			TripleKey tripleKey = new TripleKey(
					sequenceStr, commandPacket, new String[]{goal, reminderTime});
			String activityTrackingPckt = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.NONE);
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response = sendCommand(deviceEntity.getMdn(), deviceEntity.getId(), sequence, activityTrackingPckt, KizonCommandType.SETTING);
			// The server is updated only after the device accepts the command. If the device does
			// not answer, UnresponsiveException is returned and no REST call is made, so the
			// server is never changed for a device that did not take the setting.
			if(!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
				return new GPALSNotificationResponse<>(new UnresponsiveException());
			}
		}

		GPALS_AddActivityTracking body = new GPALS_AddActivityTracking(deviceEntity.getId(), token, _uuid, settingsEntity);
		ApiResult3<GPALS_ApiSingleResponseBody> result = GPALS_REST.self().GPALS_REST_AddActivityTracking(body);
		// A set error means no HTTP response arrived. Otherwise the status code, body and error
		// body are passed on as they are, whatever the status.
		if (result.error != null) {
			// no response from upstream call assuming no connection
			Logger2.logError(TAG, result.error, "GPALS_LIB_AddActivityTracking:");
			return new GPALSNotificationResponse<>(result.error);
		} else {
			// assemble the response
			GPALS_ApiSingleResponseBody gpalsResponse = result.response.body();
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> ret = new GPALSNotificationResponse<>(
					result.response.code(), gpalsResponse, result.response.errorBody());
			Logger2.logDebug(TAG, CompositeHelper.appendResponse("GPALS_LIB_AddActivityTracking: ", ret));
			return ret;
		}
	}

	public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_AddOrUpdateListCannedMessage(DeviceEntity deviceEntity, List<CannedMessageEntity> _list, String _uuid, int index) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		DeviceModel deviceModel = deviceEntity.getDeviceSpec();

		int sequence = KizonCommands.nextSequence();

		if(deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {

			String sequenceStr = IntFormatter.create();
			int deviceProRevision = deviceModel.getCommandCodeDeviceVersion();

			int commandOperationCode = KizonCommandOperationCode.SETTINGS_CANNED_MESSAGES_REQUEST;
			// Stays 0 unless index is 1, 2 or 3.
			int settingCode = 0;
			int kizonFlag = (deviceEntity.isUserOwner())?1:2;

			String cannedMessage[] =  new String[2];
			int listSize = _list.size();
			// At most three messages go into one packet; index picks which group of three is sent.
			int _size = (listSize >= 3)?3:_list.size();
			if(index == 1) {
				settingCode = KizonCommandValue.SETTING_CANNED_MESSAGES_LIST_1;
				cannedMessage = new String[11];
				cannedMessage[0] = "1";
				cannedMessage[1] = "1";
				// Each message adds three fields: its slot number, its length and its text. With
				// the two leading fields, three messages fill all 11 entries (2 + 3 × 3).
				for (int i = 0, j = 2; i < _size; i++) {
					cannedMessage[j] = String.valueOf(i);
					// The length is String.length(), a count of UTF-16 code units, taken from the
					// same text sent in the next field.
					cannedMessage[j + 1] = String.valueOf(_list.get(i).getMessage().length());
					cannedMessage[j + 2] = _list.get(i).getMessage();
					j += 3;
				}
			}
			if(index == 2){
				settingCode = KizonCommandValue.SETTING_CANNED_MESSAGES_LIST_2;
				_size = (listSize >= 6)?6:_list.size();
				cannedMessage = new String[11];
				cannedMessage[0] = "1";
				cannedMessage[1] = "1";
				// Slot numbers stay absolute, so list 2 sends slots 3 to 5. With a five-message
				// list, only slots 3 and 4 are written.
				for(int i = 3,j = 2;i < _size;i ++ ) {
					cannedMessage[j] = String.valueOf(i);
					cannedMessage[j+1] = String.valueOf(_list.get(i).getMessage().length());
					cannedMessage[j+2] = _list.get(i).getMessage();
					j += 3;
				}
			}
			if(index == 3){
				settingCode = KizonCommandValue.SETTING_CANNED_MESSAGES_LIST_3;
				_size = (listSize >= 9)?9:_list.size();
				cannedMessage = new String[14];
				cannedMessage[0] = "1";
				cannedMessage[1] = "1";
				// List 3 covers slots 6 to 8 and stops at the list size, so a shorter list sends
				// fewer than three entries.
				for(int i = 6,j = 2;i < _size;i ++ ) {
					cannedMessage[j] = String.valueOf(i);
					cannedMessage[j+1] = String.valueOf(_list.get(i).getMessage().length());
					cannedMessage[j+2] = _list.get(i).getMessage();
					j += 3;
				}
			}


			CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, deviceProRevision, sequence,
					commandOperationCode, settingCode, kizonFlag);
			TripleKey tripleKey = new TripleKey(
					sequenceStr, commandPacket, cannedMessage);
			String addListCannedMsg = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.NONE);
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response = sendCommand(deviceEntity.getMdn(), deviceEntity.getId(), sequence, addListCannedMsg, KizonCommandType.SETTING);
			if(!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
				return new GPALSNotificationResponse<>(new UnresponsiveException());
			}
		}

		// The server receives the whole list, while the device packet carries only the group
		// picked by index.
		GPALS_AddOrUpdateListCannedMessage body = new GPALS_AddOrUpdateListCannedMessage(deviceEntity.getId(), token, _list, _uuid);
		ApiResult3<GPALS_ApiSingleResponseBody> result = GPALS_REST.self().GPALS_REST_AddOrUpdateListCannedMessage(body);

		if (result.error != null) {
			// no response from upstream call assuming no connection
			Logger2.logError(TAG, result.error, "GPALS_LIB_AddOrUpdateListCannedMessage:");
			return new GPALSNotificationResponse<>(result.error);
		} else {
			// assemble the response
			GPALS_ApiSingleResponseBody gpalsResponse = result.response.body();
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> ret = new GPALSNotificationResponse<>(
					result.response.code(), gpalsResponse, result.response.errorBody());
			Logger2.logDebug(TAG, CompositeHelper.appendResponse("GPALS_LIB_AddOrUpdateListCannedMessage: ", ret));
			return ret;
		}
	}

	public static GPALSResponse<GPALS_ApiSingleResponseBody.AddOrUpdateQuietTime> GPALS_LIB_AddOrUpdateQuietTime(DeviceEntity deviceEntity, QuietTimeEntity entity) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		if (DeviceEntity.deviceBelongsToVCFamily(deviceEntity)) {
			// send a command packet and verify we are connected to the device

			String quietTimeStart, quietTimeEnd;
			int _id,commandOperationCode;
			int[] _weekday;

			int sequence = KizonCommands.nextSequence();

			// Integer.parseInt throws NumberFormatException if the stored days value is null or
			// not a plain decimal number, and nothing here catches it.
			_weekday = DateTime.Weekday.toIntArray(Integer.parseInt(entity.getDaysOfWeekInBase10()));

			_id = entity.getDeviceIndex();

			String sequenceStr = IntFormatter.create();
			int deviceProRevision = deviceEntity.getDeviceSpec().getCommandCodeDeviceVersion();


			commandOperationCode = KizonCommandOperationCode.SETTINGS_QUIET_TIME_REQUEST;
			int settingCode = (entity.isEnabled()) ? KizonCommandValue.SETTING_QUIET_TIME_ON
					: KizonCommandValue.SETTING_QUIET_TIME_OFF;
			int kizonFlag = (deviceEntity.isUserOwner()) ? 1 : 2;

			// Colons are stripped, so "07:30" is sent as "0730", the same four-digit form used for
			// the activity report time.
			quietTimeStart = entity.getStartingTime().replace(":", "");
			quietTimeEnd = entity.getEndingTime().replace(":", "");

			// one bit per weekday, from bit 9 down to bit 3
			int proSetting = 0x0000;
			// The on/off code is added first and the weekday bits are then ORed into the same int,
			// so one field carries both the state and the days.
			proSetting += settingCode;
			int shift = 9;
			// _weekday[0] maps to bit 9 and _weekday[6] to bit 3, so the array must hold at least
			// seven entries. With only entries 0 and 6 set, the loop ORs in 512 + 8 = 520 on top
			// of the setting code.
			for (int i = 0; i < 7; i += 1) {
				if (_weekday[i] == 1) {
					proSetting |= (1 << shift);
				}
				shift--;
			}

			CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, deviceProRevision, sequence,
					commandOperationCode, proSetting, kizonFlag);

			TripleKey tripleKey = new TripleKey(
					sequenceStr,
					commandPacket,
					new String[]{String.valueOf(_id), quietTimeStart, quietTimeEnd});
			String encoded = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.NONE);
			GPALSNotificationResponse response = sendCommand(deviceEntity.getMdn(), deviceEntity.getId(), sequence, encoded, KizonCommandType.SETTING);

			if(!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
				return new GPALSNotificationResponse<>(new UnresponsiveException());
			}
		}

		GPALS_AddOrUpdateQuietTime body = new GPALS_AddOrUpdateQuietTime(deviceEntity.getId(), token, deviceEntity.getMdn().asString(), entity);
		ApiResult3<GPALS_ApiSingleResponseBody.AddOrUpdateQuietTime> result = GPALS_REST.self().GPALS_REST_AddOrUpdateQuietMessage(body);

		if (result.error != null) {
			// no response from upstream call assuming no connection
			Logger2.logError(TAG, result.error, "GPALS_LIB_AddOrUpdateQuietTime:");
			return new GPALSNotificationResponse<>(result.error);
		} else {
			// assemble the response
			GPALS_ApiSingleResponseBody.AddOrUpdateQuietTime gpalsResponse = result.response.body();
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody.AddOrUpdateQuietTime, CommandResponse> ret = new GPALSNotificationResponse<>(
					result.response.code(), gpalsResponse, result.response.errorBody());
			Logger2.logDebug(TAG, CompositeHelper.appendResponse("GPALS_LIB_AddOrUpdateQuietTime: ", ret));
			return ret;
		}
	}

	/**
	 * No device command is sent. The task goes to the server against the device held by device0,
	 * and no debug log is written for the result.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody.AddOrUpdateTask> GPALS_LIB_AddTask(DeviceData device0, TodoItem entity) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		DeviceEntity primaryDevice = device0.getDevice();
		GPALS_AddTask body = new GPALS_AddTask(primaryDevice.getId(), token,
				primaryDevice.getMdn().asString(),
				entity);

		ApiResult3<GPALS_ApiSingleResponseBody.AddOrUpdateTask> result =
				GPALS_REST.self().GPALS_REST_AddTask(body);

		if(result.error != null) {
			// no response from upstream call assuming no connection
			Logger2.logError(TAG, result.error, "GPALS_LIB_AddTask:");
			return new GPALSNotificationResponse<>(result.error);
		} else {
			// assemble the response
			GPALS_ApiSingleResponseBody.AddOrUpdateTask gpalsResponse = result.response.body();
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody.AddOrUpdateTask, CommandResponse> ret = new GPALSNotificationResponse<>(
					result.response.code(), gpalsResponse, result.response.errorBody());
			return ret;
		}
	}

	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> GPALS_LIB_DeleteAllGroupMessage(
			long   _id,
			GizmoToken fromToken
	) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// The session token only gates this call; the request body is built from fromToken.
		GPALS_GroupChatMessageDeleteAll body = new GPALS_GroupChatMessageDeleteAll(_id,fromToken);

		ApiResult3<GPALS_ApiSingleResponseBody> result = GPALS_REST.self().GPALS_REST_GroupMessageDeleteAll(body);

		if (result.error != null) {
			// no response from upstream call assuming no connection
			Logger2.logError(TAG, result.error, "GPALS_LIB_DeleteAllMessage:");
			return new GPALSNotificationResponse<>(result.error);
		} else {
			// assemble the response
			GPALS_ApiSingleResponseBody gpalsResponse = result.response.body();
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> ret = new GPALSNotificationResponse<>(
					result.response.code(), gpalsResponse, result.response.errorBody());
			Logger2.logDebug(TAG, CompositeHelper.appendResponse("GPALS_LIB_DeleteAllMessage: ", ret));
			return ret;
		}
	}

	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> GPALS_LIB_DeleteAllMessage(
			String userId,
			PhoneNumber mdn,
			GizmoToken fromToken
	) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// The session token only gates this call; the request body is built from userId, the
		// number and fromToken.
		GPALS_MessageDeleteAll body = new GPALS_MessageDeleteAll(
				userId,	mdn.asString(),fromToken);

		ApiResult3<GPALS_ApiSingleResponseBody> result = GPALS_REST.self().GPALS_REST_MessageDeleteAllByDevice(body);

		if (result.error != null) {
			// no response from upstream call assuming no connection
			Logger2.logError(TAG, result.error, "GPALS_LIB_DeleteAllMessage:");
			return new GPALSNotificationResponse<>(result.error);
		} else {
			// assemble the response
			GPALS_ApiSingleResponseBody gpalsResponse = result.response.body();
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> ret = new GPALSNotificationResponse<>(
					result.response.code(), gpalsResponse, result.response.errorBody());
			Logger2.logDebug(TAG, CompositeHelper.appendResponse("GPALS_LIB_DeleteAllMessage: ", ret));
			return ret;
		}
	}

	public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_DeleteQuietTime(DeviceEntity deviceEntity, QuietTimeEntity entity) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		DeviceModel deviceModel = deviceEntity.getDeviceSpec();

		int sequence = KizonCommands.nextSequence();

		if(deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {
			// send a command packet and verify we are connected to the device

			String sequenceStr = IntFormatter.create();
			int deviceProRevision = deviceModel.getCommandCodeDeviceVersion();

			int commandOperationCode = KizonCommandOperationCode.SETTINGS_QUIET_TIME_REQUEST;
			int settingCode = KizonCommandValue.SETTING_QUIET_TIME_DELETE;
			int kizonFlag = (deviceEntity.isUserOwner())?1:2;
			// The device addresses the entry by its device index, while the server request below
			// uses the server id.
			int id  = entity.getDeviceIndex();
			CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, deviceProRevision, sequence,
					commandOperationCode, settingCode, kizonFlag);
			TripleKey tripleKey = new TripleKey(
					sequenceStr, commandPacket, new String[]{String.valueOf(id)});
			String encoded = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.NONE);
			GPALSNotificationResponse response = sendCommand(deviceEntity.getMdn(), deviceEntity.getId(), sequence, encoded, KizonCommandType.SETTING);
			if(!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
				return new GPALSNotificationResponse<>(new UnresponsiveException());
			}
		}


		GPALS_DeleteQuietTime body = new GPALS_DeleteQuietTime(deviceEntity.getId(), token, entity.getServerId(), deviceEntity.getMdn().asString());
		ApiResult3<GPALS_ApiSingleResponseBody> result = GPALS_REST.self().GPALS_REST_DeleteQuietMessage(body);

		if (result.error != null) {
			// no response from upstream call assuming no connection
			Logger2.logError(TAG, result.error, "GPALS_LIB_deleteQuietTime:");
			return new GPALSNotificationResponse<>(result.error);
		} else {
			// assemble the response
			GPALS_ApiSingleResponseBody gpalsResponse = result.response.body();
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> ret = new GPALSNotificationResponse<>(
					result.response.code(), gpalsResponse, result.response.errorBody());
			Logger2.logDebug(TAG, CompositeHelper.appendResponse("GPALS_LIB_deleteQuietTime: ", ret));
			return ret;
		}
	}

	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.ListMedias, CommandResponse> GPALS_LIB_ListMedias(
			String userId,
			String _uuid
	) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// This request carries the session token itself, unlike the message methods, which send
		// fromToken.
		GPALS_GetListMedias body = new GPALS_GetListMedias(userId,	token);

		ApiResult3<GPALS_ApiSingleResponseBody.ListMedias> result = GPALS_REST.self().GPALS_REST_ListMedias(body);

		if (result.error != null) {
			// no response from upstream call assuming no connection
			Logger2.logError(TAG, result.error, "GPALS_LIB_ListMedias:");
			return new GPALSNotificationResponse<>(result.error);
		} else {
			// assemble the response
			GPALS_ApiSingleResponseBody.ListMedias gpalsResponse = result.response.body();
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody.ListMedias, CommandResponse> ret = new GPALSNotificationResponse<>(
					result.response.code(), gpalsResponse, result.response.errorBody());
			Logger2.logDebug(TAG, CompositeHelper.appendResponse("GPALS_LIB_ListMedias: ", ret));
			return ret;
		}
	}

	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SendMessage, CommandResponse> GPALS_LIB_SendMessage(
			int      _from,
			String  _id,
			boolean _sms,
			String _recepientPhoneNumber,
			String _recepientUserName,
			String _recepientDeviceName,
			String _recepientDeviceSN,
			GizmoToken fromToken,
			String _message,
			@SuppressWarnings({"unused", "UnusedParameters"})
			String _uuid
	) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}


		// The request is built from fromToken, and the session token only gates the call. _from,
		// _sms and _uuid do not reach the body.
		GPALS_MessageSend body = new GPALS_MessageSend(_id, _message,
				_recepientPhoneNumber, _recepientUserName, _recepientDeviceName,_recepientDeviceSN,
				fromToken
				);

		ApiResult3<GPALS_ApiSingleResponseBody.SendMessage> result = GPALS_REST.self().GPALS_REST_MessageSend(body);

		if (result.error != null) {
			// no response from upstream call assuming no connection
			Logger2.logError(TAG, result.error, "GPALS_LIB_SendMessage:");
			return new GPALSNotificationResponse<>(result.error);
		} else {
			// assemble the response
			GPALS_ApiSingleResponseBody.SendMessage gpalsResponse = result.response.body();
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SendMessage, CommandResponse> ret = new GPALSNotificationResponse<>(
					result.response.code(), gpalsResponse, result.response.errorBody());
			Logger2.logDebug(TAG, CompositeHelper.appendResponse("GPALS_LIB_SendMessage: ", ret));
			return ret;
		}
	}

	public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetAutoAnswerCall(DeviceEntity deviceEntity, boolean enabled) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		int sequence = KizonCommands.nextSequence();
		// deviceBelongsToVCFamily decides which devices get the packet, unlike the explicit
		// VC100/VC110/VC200 list in the other setting methods.
		if (DeviceEntity.deviceBelongsToVCFamily(deviceEntity)) {
			// send a command packet and verify we are connected to the device
			String sequenceStr = IntFormatter.create();
			int deviceProRevision = deviceEntity.getDeviceSpec().getCommandCodeDeviceVersion();

			int commandOperationCode = KizonCommandOperationCode.SETTINGS_AUTO_ANSWER_REQUEST;
			int settingCode = enabled ? KizonCommandValue.SETTING_AUTO_ANSWER_ON
					: KizonCommandValue.SETTING_AUTO_ANSWER_OFF;
			int kizonFlag = (deviceEntity.isUserOwner()) ? 1
					: 2;

			CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, deviceProRevision, sequence,
					commandOperationCode, settingCode, kizonFlag);

			// This command carries no parameters. It is the only one here encoded with
			// EncodingFlag.DEFAULT instead of NONE.
			String[] params = new String[0];
			TripleKey tripleKey = new TripleKey(
					sequenceStr, commandPacket, params);
			String quietMode = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.DEFAULT);

			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response = sendCommand(deviceEntity.getMdn(), deviceEntity.getId(), sequence, quietMode, KizonCommandType.SETTING);
			if(!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
				return new GPALSNotificationResponse<>(new UnresponsiveException());
			}
		}

		GPALS_SetAutoAnswerCall body = new GPALS_SetAutoAnswerCall(deviceEntity.getId(), token, deviceEntity.getMdn().asString(), enabled);
		ApiResult3<GPALS_ApiSingleResponseBody> result = GPALS_REST.self().GPALS_REST_SetAutoAnswer(body);
		if (result.error != null) {
			// no response from upstream call assuming no connection
			Logger2.logError(TAG, result.error, "GPALS_LIB_SetQuietMode:");
			return new GPALSNotificationResponse<>(result.error);
		} else {
			// assemble the response
			GPALS_ApiSingleResponseBody gpalsResponse = result.response.body();
			GPALSNotificationResponse ret = new GPALSNotificationResponse<>(
					result.response.code(), gpalsResponse, result.response.errorBody());
			Logger2.logDebug(TAG, CompositeHelper.appendResponse("GPALS_LIB_SetQuietMode: ", ret));
			return ret;
		}
	}

}
