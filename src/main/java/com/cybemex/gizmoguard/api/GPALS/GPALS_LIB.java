/*
 * Wraps calls to the GPALS server so that each one returns a GPALSResponse, or its
 * GPALSNotificationResponse subtype. The wrapper holds either the HTTP code, body and error body,
 * or the exception that stopped the call. Most methods first read the session token from
 * TokenSessionManager and return an AuthenticationException with no network traffic when it is
 * null, then build a GPALS_ApiRequestBody, call GPALS_REST.self() and wrap the ApiResult3. For
 * command-driven device models, many setters first send the device a CommandPacket encoded by
 * KizonCommandEncoder and posted through sendCommand, which waits for the reply keyed by the same
 * sequence number; in those methods the server update follows only when that step succeeds.
 * Pairing, locating, status, sync and firmware calls register KizonCommand listeners on the shared
 * PushNotificationHandler and block until a push arrives or a timeout ends, so callers block on
 * them.
 */
package com.cybemex.gizmoguard.api.GPALS;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Size;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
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
import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;
import com.cybemex.gizmoguard.firebase.notifications.StatusNotif;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.main.device_settings.model.GlobalSettingsStruct;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.ServerException;
import com.cybemex.gizmoguard.helpers.exceptions.UnresponsiveException;
import com.mapbox.geojson.Point;
import com.norveno.shared.api.GPALS.GPALS_ApiMultipartResponseBody;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.legacy.enums.KizonCommandOperationCode;
import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.legacy.enums.KizonCommandValue;
import com.norveno.shared.session.GizmoToken;

import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

import unnamed.ApiResult3;
import unnamed.AppCallbacks;
import unnamed.AppSettings;
import unnamed.AudioVoiceType;
import unnamed.CallStatsReport;
import unnamed.ChatGroupSettings;
import unnamed.CommandPacket;
import unnamed.ContactRelationship;
import unnamed.DeviceModel;
import unnamed.DeviceRealTimeTracking;
import unnamed.DeviceSettingStructLoggingLevel;
import unnamed.DeviceUpdateResponse;
import unnamed.ErrorDialogHandler;
import unnamed.PushNotificationHandler;
import unnamed.FileTokenResponse;
import unnamed.GroupMemberList;
import unnamed.KizonCommand;
import unnamed.KizonCommandEncoder;
import unnamed.KizonCommands;
import unnamed.LocationNotificationResponse;
import unnamed.Logger2;
import unnamed.NotificationSettings;
import unnamed.NotificationType;
import unnamed.PairingResponse;
import unnamed.PhoneNumber;
import unnamed.PrivacyEvent;
import unnamed.Resolution;
import unnamed.SingleResponseBody;
import unnamed.TimedCallable;
import unnamed.DeviceTaskEntity;
import unnamed.TokenSessionManager;
import unnamed.TripleKey;

/**
 * Holds no state apart from the log tag and two nested task classes. Every top-level method is
 * static and reads shared state from TokenSessionManager, GizmoApp.session, the data manager and
 * the PushNotificationHandler singleton. Results come back inside response wrappers, so callers
 * inspect the returned object rather than catching exceptions from these methods.
 */
public class GPALS_LIB {
	private static final String TAG = GPALS_LIB.class.getSimpleName();

	/**
	 * Syncs activity tracking for one device. VC100, VC110 and VC200 first get a SETTING command
	 * carrying the on/off code, the step goal and the report time. If that exchange fails, the
	 * method returns an UnresponsiveException and the server never receives settingsEntity. Other
	 * models go straight to the server request, which sends the device id, the session token,
	 * _uuid and settingsEntity.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_AddActivityTracking(DeviceEntity deviceEntity,
	                                                                                       String _uuid,
	                                                                                       DeviceSettingsEntity settingsEntity) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		// A missing session token ends the call here with an AuthenticationException, before any
		// sequence number is drawn and before any device command or request goes out. The same
		// early exit opens almost every method in this class.
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		DeviceModel deviceModel = deviceEntity.getDeviceSpec();
		// The model list decides whether the device has to confirm the change before the server
		// stores it. Any other model skips the whole block and only the server is updated.
		if(deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {
			// send a command packet and verify we are connected to the device

			int sequence = KizonCommands.nextSequence();

			// Holds the digits of the signed-in user's phone number, not a sequence number. The
			// encoder takes this value as the first part of the TripleKey, and most command
			// builders in this class pass the same number in that position.
			String sequenceStr = GizmoApp.session.getPhoneNumber().getDigits();
			// The packet is stamped with the command code version that the model reports, which is
			// why the model is read from the device rather than fixed for the whole family.
			int deviceProRevision = deviceModel.getCommandCodeDeviceVersion();

			int commandOperationCode = KizonCommandOperationCode.SETTINGS_ACTIVITY_TRACKING_REQUEST;
			// isActivityTrackingEnabled picks the ON or OFF code. The goal and report time are
			// still sent when tracking is turned off, so the device receives them either way.
			int settingCode = (settingsEntity.isActivityTrackingEnabled()) ?KizonCommandValue.SETTING_ACTIVITY_TRACKING_ON
					:KizonCommandValue.SETTING_ACTIVITY_TRACKING_OFF;
			// Set to 1 when the signed-in user owns the device and 2 otherwise. Most command
			// builders in this class derive the last CommandPacket argument with the same owner
			// rule.
			int kizonFlag = (deviceEntity.isUserOwner())?1:2;

			// The packet combines command type SETTING, the model's version, this call's sequence,
			// the activity-tracking operation, the on/off code and the owner flag. The same
			// sequence is later given to sendCommand, which keys the awaited reply by it.
			CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, deviceProRevision, sequence,
					commandOperationCode, settingCode, kizonFlag);

			// The goal is sent as decimal text, so a goal of 8000 becomes "8000".
			String goal = String.valueOf(settingsEntity.getActivityTrackingGoal());
			String reminderTime = settingsEntity.getActivityTrackingReportTime();
			// An empty report time is replaced by "2200" and "0000" by "2359". Any other text, in
			// any format, passes through unchanged. TextUtils.isEmpty also treats null as empty,
			// so a null report time is sent as "2200" as well.
			if(TextUtils.isEmpty(reminderTime)) reminderTime = "2200";
			else if (reminderTime.equals("0000")) reminderTime = "2359";

			// The parameters follow the packet in the order goal, then report time. With a goal of
			// 8000 and a stored time of "0000", the array becomes {"8000", "2359"}.
			TripleKey tripleKey = new TripleKey(
					sequenceStr, commandPacket, new String[]{goal, reminderTime});
			String activityTrackingPckt = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.NONE);
			// sendCommand posts the encoded packet. When the POST succeeds, it blocks until a
			// COMMAND_RESPONSE push for this device, sequence and SETTING type arrives, or until
			// the default wait ends. It then attaches that listener to the wrapper it returns.
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response = sendCommand(deviceEntity.getMdn(), deviceEntity.getId(), sequence, activityTrackingPckt, KizonCommandType.SETTING);
			// A failed POST, or a reply that hasUsedNotificationButHasIssueInResponse flags, ends
			// the call with an UnresponsiveException. The underlying error or HTTP code is not
			// handed back to the caller.
			if(!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
				return new GPALSNotificationResponse<>(new UnresponsiveException());
			}
		}

		// Every model reaches this point, and VC models reach it only after the device step
		// passed, so the server copy is always written after the device copy.
		GPALS_AddActivityTracking body = new GPALS_AddActivityTracking(deviceEntity.getId(), token, _uuid, settingsEntity);
		ApiResult3<GPALS_ApiSingleResponseBody> result = GPALS_REST.self().GPALS_REST_AddActivityTracking(body);
		// ApiResult3 holds either an error thrown during the call or a Retrofit Response. An HTTP
		// error code still takes the else branch; there body() is null and errorBody() holds the
		// server's reply, and both go into the wrapper.
		if (result.error != null) {
			// no response from upstream call assuming no connection
			Logger2.logError(TAG, result.error, "GPALS_LIB_AddActivityTracking:");
			return new GPALSNotificationResponse<>(result.error);
		} else {
			// assemble the response
			GPALS_ApiSingleResponseBody gpalsResponse = result.response.body();
			// The wrapper is typed with CommandResponse but carries no notification here. It
			// stores only the HTTP code, body and error body of the server call.
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> ret = new GPALSNotificationResponse<>(
					result.response.code(), gpalsResponse, result.response.errorBody());
			Logger2.logDebug(TAG, "GPALS_LIB_AddActivityTracking: " + ret);
			return ret;
		}
	}

	/**
	 * Sends one page of canned messages to VC100, VC110 and VC200 devices, then stores the whole
	 * list on the server. The index selects the page: 1 covers list positions 0 to 2, 2 covers 3
	 * to 5, and 3 covers 6 to 8. Updating nine messages on a device therefore takes three calls,
	 * and each call also resends the full list to the server.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_AddOrUpdateListCannedMessage(DeviceEntity deviceEntity, List<CannedMessageEntity> _list, String _uuid, int index) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		DeviceModel deviceModel = deviceEntity.getDeviceSpec();

		// Drawn for every model, though only the VC branch puts it into a packet.
		int sequence = KizonCommands.nextSequence();

		if(deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {

			String sequenceStr = GizmoApp.session.getPhoneNumber().getDigits();
			int deviceProRevision = deviceModel.getCommandCodeDeviceVersion();

			int commandOperationCode = KizonCommandOperationCode.SETTINGS_CANNED_MESSAGES_REQUEST;
			// Stays 0 unless the index is 1, 2 or 3; each of those sets its own list code below.
			int settingCode = 0;
			int kizonFlag = (deviceEntity.isUserOwner())?1:2;

			// Each known index replaces this array. For any other index, this two-slot array of
			// nulls is what the packet carries, together with settingCode 0.
			String cannedMessage[] =  new String[2];
			int listSize = _list.size();
			// Caps the page-1 loop at the list size. A list of two messages writes two triples,
			// and a list of five stops after three.
			int _size = (listSize >= 3)?3:_list.size();
			// Page 1 fills an 11-slot array: two fixed "1" slots followed by up to three message
			// triples.
			if(index == 1) {
				settingCode = KizonCommandValue.SETTING_CANNED_MESSAGES_LIST_1;
				cannedMessage = new String[11];
				cannedMessage[0] = "1";
				cannedMessage[1] = "1";
				// Each message takes three slots, starting at slot 2: its list position, its
				// length in characters and its text. For ["Hi", "Home"] the array holds "1", "1",
				// "0", "2", "Hi", "1", "4", "Home", and slots 8 to 10 stay null.
				for (int i = 0, j = 2; i < _size; i++) {
					cannedMessage[j] = String.valueOf(i);
					cannedMessage[j + 1] = String.valueOf(_list.get(i).getMessage().length());
					cannedMessage[j + 2] = _list.get(i).getMessage();
					j += 3;
				}
			}
			if(index == 2){
				settingCode = KizonCommandValue.SETTING_CANNED_MESSAGES_LIST_2;
				// Page 2 reads list positions 3 up to min(size, 6). With five messages it sends
				// positions 3 and 4. With three or fewer messages the loop body never runs, and
				// slots 2 to 10 stay null.
				_size = (listSize >= 6)?6:_list.size();
				cannedMessage = new String[11];
				cannedMessage[0] = "1";
				cannedMessage[1] = "1";
				// Writing restarts at slot 2 while i starts at 3, so the first triple of page 2
				// carries position "3", not "0".
				for(int i = 3,j = 2;i < _size;i ++ ) {
					cannedMessage[j] = String.valueOf(i);
					cannedMessage[j+1] = String.valueOf(_list.get(i).getMessage().length());
					cannedMessage[j+2] = _list.get(i).getMessage();
					j += 3;
				}
			}
			if(index == 3){
				settingCode = KizonCommandValue.SETTING_CANNED_MESSAGES_LIST_3;
				// Page 3 reads positions 6 up to min(size, 9), so a list of seven messages sends
				// only position 6.
				_size = (listSize >= 9)?9:_list.size();
				// Page 3 uses 14 slots. Three messages fill slots 2 to 10, and slots 11 to 13 stay
				// null.
				cannedMessage = new String[14];
				cannedMessage[0] = "1";
				cannedMessage[1] = "1";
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
			// Encoded with EncodingFlag.NONE, the same flag used for the quiet-time, task-delete
			// and geofence-delete packets, which also carry parameters.
			String addListCannedMsg = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.NONE);
			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response = sendCommand(deviceEntity.getMdn(), deviceEntity.getId(), sequence, addListCannedMsg, KizonCommandType.SETTING);
			// If the device does not confirm the page, the method stops before the server request,
			// so the stored list on the server stays as it was.
			if(!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
				return new GPALSNotificationResponse<>(new UnresponsiveException());
			}
		}

		// The server receives every entry of _list together with _uuid, whichever page went to the
		// device.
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
			Logger2.logDebug(TAG, "GPALS_LIB_AddOrUpdateListCannedMessage: " + ret);
			return ret;
		}
	}

	/**
	 * Adds or updates one quiet-time window. Any VC-family device first gets a SETTING command.
	 * Its value packs the on/off code with one bit per weekday, and its parameters are the device
	 * index, the start time and the end time. If the device does not confirm, the server is left
	 * untouched.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody.AddOrUpdateQuietTime> GPALS_LIB_AddOrUpdateQuietTime(DeviceEntity deviceEntity, QuietTimeEntity entity) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// The family test here is DeviceEntity.deviceBelongsToVCFamily, whereas several other
		// methods list VC100, VC110 and VC200 by name.
		if (DeviceEntity.deviceBelongsToVCFamily(deviceEntity)) {
			// send a command packet and verify we are connected to the device

			String quietTimeStart, quietTimeEnd;
			int _id,commandOperationCode;
			int[] _weekday;

			int sequence = KizonCommands.nextSequence();

			// getDaysOfWeekInBase10 must hold decimal digits, because Integer.parseInt throws
			// NumberFormatException otherwise. The resulting array is read at indexes 0 to 6
			// below, with one 0 or 1 per weekday.
			_weekday = DateTime.Weekday.toIntArray(Integer.parseInt(entity.getDaysOfWeekInBase10()));

			// The window's slot on the device. GPALS_LIB_DeleteQuietTime sends the same index to
			// remove the window from the device.
			_id = entity.getDeviceIndex();

			String sequenceStr = GizmoApp.session.getPhoneNumber().getDigits();
			int deviceProRevision = deviceEntity.getDeviceSpec().getCommandCodeDeviceVersion();


			commandOperationCode = KizonCommandOperationCode.SETTINGS_QUIET_TIME_REQUEST;
			int settingCode = (entity.isEnabled()) ? KizonCommandValue.SETTING_QUIET_TIME_ON
					: KizonCommandValue.SETTING_QUIET_TIME_OFF;
			int kizonFlag = (deviceEntity.isUserOwner()) ? 1 : 2;

			// Colons are stripped, so "08:30" and "17:45" are sent as "0830" and "1745". A time
			// without a colon passes through as stored.
			quietTimeStart = entity.getStartingTime().replace(":", "");
			quietTimeEnd = entity.getEndingTime().replace(":", "");

			// one bit per weekday, from bit 9 down to bit 3
			int proSetting = 0x0000;
			// The value starts as the on/off code, and the weekday bits are OR-ed onto it
			// afterwards.
			proSetting += settingCode;
			int shift = 9;
			// Entry 0 sets bit 9 and entry 6 sets bit 3, counting down one bit per day. Days
			// {1,0,0,0,0,0,1} add 0x200 and 0x008, giving 0x208 OR-ed onto the on/off code. A bit
			// the code already had stays set.
			for (int i = 0; i < 7; i += 1) {
				if (_weekday[i] == 1) {
					proSetting |= (1 << shift);
				}
				shift--;
			}

			CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, deviceProRevision, sequence,
					commandOperationCode, proSetting, kizonFlag);

			// The parameter order is device index, start, end. With index 2 and the times above,
			// the array is {"2", "0830", "1745"}.
			TripleKey tripleKey = new TripleKey(
					sequenceStr,
					commandPacket,
					new String[]{String.valueOf(_id), quietTimeStart, quietTimeEnd});
			String encoded = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.NONE);
			// Stored as a raw GPALSNotificationResponse, so isSuccess and the issue check below
			// are called without type arguments.
			GPALSNotificationResponse response = sendCommand(deviceEntity.getMdn(), deviceEntity.getId(), sequence, encoded, KizonCommandType.SETTING);

			if(!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
				return new GPALSNotificationResponse<>(new UnresponsiveException());
			}
		}

		// The server body carries the device id, the session token, the device's phone digits and
		// the entity, whether or not a command was sent to the device.
		GPALS_AddOrUpdateQuietTime body = new GPALS_AddOrUpdateQuietTime(deviceEntity.getId(), token, deviceEntity.getMdn().getDigits(), entity);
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
			Logger2.logDebug(TAG, "GPALS_LIB_AddOrUpdateQuietTime: " + ret);
			return ret;
		}
	}

	/**
	 * No device command is sent. The task goes to the server against the device held by deviceData,
	 * and no debug log is written for the result.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody.AddOrUpdateTask> GPALS_LIB_AddTask(DeviceData deviceData, DeviceTaskEntity entity) {
		// Only the server path is used; the token guard is the same as in the other calls.
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// The task is filed under the device held by deviceData. That device's id and phone digits
		// go into the body beside the session token and the task.
		DeviceEntity primaryDevice = deviceData.getDevice();
		GPALS_AddTask body = new GPALS_AddTask(primaryDevice.getId(), token,
				primaryDevice.getMdn().getDigits(),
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

	/**
	 * Posts a GPALS_GroupChatMessageDeleteAll request for group _id. The session token is only
	 * checked for presence; the request body is built from _id and fromToken.
	 */
	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> GPALS_LIB_DeleteAllGroupMessage(
			long   _id,
			GizmoToken fromToken
	) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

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
			Logger2.logDebug(TAG, "GPALS_LIB_DeleteAllMessage: " + ret);
			return ret;
		}
	}

	/**
	 * Posts a GPALS_MessageDeleteAll request for userId and the digits of mdn. As in the group
	 * variant, the session token only gates the call, and fromToken travels in the body.
	 */
	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> GPALS_LIB_DeleteAllMessage(
			String userId,
			PhoneNumber mdn,
			GizmoToken fromToken
	) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		GPALS_MessageDeleteAll body = new GPALS_MessageDeleteAll(
				userId,	mdn.getDigits(),fromToken);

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
			Logger2.logDebug(TAG, "GPALS_LIB_DeleteAllMessage: " + ret);
			return ret;
		}
	}

	/**
	 * Removes one quiet-time window. VC100, VC110 and VC200 first get a delete command that names
	 * the window by its device index. The server request names it by entity.getServerId(), so both
	 * ids are read from the same entity.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_DeleteQuietTime(DeviceEntity deviceEntity, QuietTimeEntity entity) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		DeviceModel deviceModel = deviceEntity.getDeviceSpec();

		// Drawn for every model but placed into a packet only by the VC branch.
		int sequence = KizonCommands.nextSequence();

		if(deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {
			// send a command packet and verify we are connected to the device

			String sequenceStr = GizmoApp.session.getPhoneNumber().getDigits();
			int deviceProRevision = deviceModel.getCommandCodeDeviceVersion();

			int commandOperationCode = KizonCommandOperationCode.SETTINGS_QUIET_TIME_REQUEST;
			// A fixed delete code replaces the on/off and weekday packing used when adding, so no
			// days or times are sent.
			int settingCode = KizonCommandValue.SETTING_QUIET_TIME_DELETE;
			int kizonFlag = (deviceEntity.isUserOwner())?1:2;
			int id  = entity.getDeviceIndex();
			CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, deviceProRevision, sequence,
					commandOperationCode, settingCode, kizonFlag);
			// The only parameter is the device index as text, so index 2 gives {"2"}.
			TripleKey tripleKey = new TripleKey(
					sequenceStr, commandPacket, new String[]{String.valueOf(id)});
			String encoded = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.NONE);
			GPALSNotificationResponse response = sendCommand(deviceEntity.getMdn(), deviceEntity.getId(), sequence, encoded, KizonCommandType.SETTING);
			if(!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
				return new GPALSNotificationResponse<>(new UnresponsiveException());
			}
		}


		// The server call sends the device id, the session token, the window's server id and the
		// device's phone digits.
		GPALS_DeleteQuietTime body = new GPALS_DeleteQuietTime(deviceEntity.getId(), token, entity.getServerId(), deviceEntity.getMdn().getDigits());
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
			Logger2.logDebug(TAG, "GPALS_LIB_deleteQuietTime: " + ret);
			return ret;
		}
	}

	/**
	 * Lists media for userId. Unlike most calls here, the session token itself goes into the
	 * request body rather than a token supplied by the caller.
	 */
	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.ListMedias, CommandResponse> GPALS_LIB_ListMedias(
			String userId,
			String _uuid
	) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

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
			Logger2.logDebug(TAG, "GPALS_LIB_ListMedias: " + ret);
			return ret;
		}
	}

	/**
	 * Posts a text message. The body carries _id, the message text, the recipient's number, user
	 * name, device name and serial number, and fromToken. The session token only gates the call.
	 */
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
			Logger2.logDebug(TAG, "GPALS_LIB_SendMessage: " + ret);
			return ret;
		}
	}

	/**
	 * Turns auto answer on or off. VC-family devices first get a parameterless SETTING command
	 * with the ON or OFF code. If that step fails, the server is not updated and an
	 * UnresponsiveException comes back.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetAutoAnswerCall(DeviceEntity deviceEntity, boolean enabled) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if(token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// Drawn before the family check, so non-VC devices also use up a sequence number.
		int sequence = KizonCommands.nextSequence();
		if (DeviceEntity.deviceBelongsToVCFamily(deviceEntity)) {
			// send a command packet and verify we are connected to the device
			String sequenceStr = GizmoApp.session.getPhoneNumber().getDigits();
			int deviceProRevision = deviceEntity.getDeviceSpec().getCommandCodeDeviceVersion();

			int commandOperationCode = KizonCommandOperationCode.SETTINGS_AUTO_ANSWER_REQUEST;
			int settingCode = enabled ? KizonCommandValue.SETTING_AUTO_ANSWER_ON
					: KizonCommandValue.SETTING_AUTO_ANSWER_OFF;
			int kizonFlag = (deviceEntity.isUserOwner()) ? 1
					: 2;

			CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, deviceProRevision, sequence,
					commandOperationCode, settingCode, kizonFlag);

			// The parameter array is empty because the on/off code in the packet is the whole
			// setting.
			String[] params = new String[0];
			TripleKey tripleKey = new TripleKey(
					sequenceStr, commandPacket, params);
			// Holds the encoded auto-answer command. DEFAULT is the flag that every parameterless
			// packet in this class uses.
			String quietMode = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.DEFAULT);

			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response = sendCommand(deviceEntity.getMdn(), deviceEntity.getId(), sequence, quietMode, KizonCommandType.SETTING);
			if(!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
				return new GPALSNotificationResponse<>(new UnresponsiveException());
			}
		}

		// Stored on the server with the device id, the session token, the phone digits and the
		// flag.
		GPALS_SetAutoAnswerCall body = new GPALS_SetAutoAnswerCall(deviceEntity.getId(), token, deviceEntity.getMdn().getDigits(), enabled);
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
			Logger2.logDebug(TAG, "GPALS_LIB_SetQuietMode: " + ret);
			return ret;
		}
	}


    /**
     * Marks MESSAGE_ID as read on the server, sending mdn's digits, client_token and the
     * client-side receive time. The result is built in one variable and returned at a single exit
     * instead of through early returns.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> GPALS_LIB_SetMessageRead(String MESSAGE_ID, PhoneNumber mdn, long clientReceivedTime, GizmoToken client_token) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            // The session token is only checked; client_token is the token the body carries.
            GPALS_ApiRequestBody.GPALS_MessageSetRead messageSetRead = new GPALS_ApiRequestBody.GPALS_MessageSetRead(MESSAGE_ID, mdn.getDigits(), client_token, clientReceivedTime);
            ApiResult3<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_MessageSetRead(messageSetRead);
            if (rawResponse.error != null) {
                Logger2.logError(TAG, rawResponse.error, "GPALS_LIB_SetMessageRead:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                // A returned response, whatever its HTTP code, is logged through Logger2.log; only
                // thrown errors go through logError.
                Logger2.log(TAG, "GPALS_LIB_SetMessageRead: " + gpalsResponse);
            }
        }
        return gpalsResponse;
    }

    /**
     * Marks a notification as read. clientToken, notificationId, the receive time and both type
     * strings go into the body unchanged.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> GPALS_LIB_SetNotificationRead(long notificationId, long clientReceivedTime, String messageType, String notificationType, GizmoToken clientToken) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            GPALS_ApiRequestBody.GPALS_NotificationSetRead req = new GPALS_ApiRequestBody.GPALS_NotificationSetRead(clientToken, notificationId, clientReceivedTime, messageType, notificationType);
            ApiResult3<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_NotificationSetRead(req);
            if (rawResponse.error != null) {
                Logger2.logError(TAG, rawResponse.error, "GPALS_LIB_SetNotificationRead:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger2.log(TAG, "GPALS_LIB_SetNotificationRead: " + gpalsResponse);
            }
        }
        return gpalsResponse;
    }

    /**
     * Applies a theme. VC100, VC110 and VC200 first get a wallpaper command with a numeric
     * wallpaper id; the server then stores the media key. Other models only update the server.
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
                // The sequence is drawn inside the VC branch, so other models do not use one up.
                int sequence = KizonCommands.nextSequence();
                String operationId = GizmoApp.session.getPhoneNumber().getDigits();
                // Starts at 0. A digits-only key sets it, and then a digits-only gp2Index
                // overrides it. Key "3" with gp2Index "1" gives 1, key "abc" with gp2Index "2"
                // gives 2, and two non-numeric values leave 0.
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
                // Ids 0 to 4 pick their own wallpaper codes. Any other number, such as 5 or 12,
                // falls back to SETTING_WALLPAPER_0.
                int commandValue =
                        (wallPaperId == 0 ? KizonCommandValue.SETTING_WALLPAPER_0 :
                                (wallPaperId == 1 ? KizonCommandValue.SETTING_WALLPAPER_1 :
                                        (wallPaperId == 2 ? KizonCommandValue.SETTING_WALLPAPER_2 :
                                                (wallPaperId == 3 ? KizonCommandValue.SETTING_WALLPAPER_3 :
                                                        (wallPaperId == 4 ? KizonCommandValue.SETTING_WALLPAPER_4 : KizonCommandValue.SETTING_WALLPAPER_0)))));
                CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, commandCodeDeviceVersion, sequence, KizonCommandOperationCode.SETTINGS_WALLPAPER_REQUEST, commandValue, isUserOwner ? 1 : 2);
                TripleKey kizonCommand = new TripleKey(operationId, commandPacket, new String[0]);
                String encodedCommandPacket = KizonCommandEncoder.encode(kizonCommand, KizonCommandEncoder.EncodingFlag.DEFAULT);
                // The device result is held in gpalsResponse only for the check below; the server
                // result replaces it afterwards.
                gpalsResponse = sendCommand(device.getMdn(), device.getId(), sequence, encodedCommandPacket, KizonCommandType.SETTING);
                if (!gpalsResponse.isSuccess() || gpalsResponse.hasUsedNotificationButHasIssueInResponse())
                    return new GPALSNotificationResponse<>(new UnresponsiveException());
            }
            // The server receives media.getKey(), not the numeric id computed for the device.
            GPALS_ApiRequestBody.GPALS_SetTheme body = new GPALS_ApiRequestBody.GPALS_SetTheme(device.getId(), token, device.getMdn().getDigits(), media.getKey());
            ApiResult3<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetTheme(body);
            if (rawResponse.error != null) {
                Logger2.logError(TAG, rawResponse.error, "GPALS_LIB_SetTheme:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger2.log(TAG, "GPALS_LIB_SetTheme: " + gpalsResponse);
            }
        }
        return gpalsResponse;
    }

    /**
     * Stores video calling on the server only; no device command is sent for any model. A
     * successful call is wrapped as a plain GPALSResponse, while errors use the
     * GPALSNotificationResponse subtype.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetVideoCalling(DeviceEntity device, boolean enabled) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            GPALS_ApiRequestBody.GPALS_SetVideoCalling body = new GPALS_ApiRequestBody.GPALS_SetVideoCalling(device.getId(), token, device.getMdn().getDigits(), enabled);
            ApiResult3<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetVideoCalling(body);
            if (rawResponse.error != null) {
                Logger2.logError(TAG, rawResponse.error, "GPALS_LIB_SetVideoCalling:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger2.log(TAG, "GPALS_LIB_SetVideoCalling: " + gpalsResponse);
            }
        }
        return gpalsResponse;
    }

    /**
     * Turns quiet mode on or off. VC-family devices first get a parameterless SETTING command.
     * When that step fails, an UnresponsiveException comes back and the server is not updated.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetQuietMode(DeviceEntity device, boolean enabled) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {

            // VC devices get the setting as a device command first
            if (DeviceEntity.deviceBelongsToVCFamily(device))
            {
                // Drawn inside the branch, so only VC-family devices use up a sequence number.
                int sequence = KizonCommands.nextSequence();
                String operationId = GizmoApp.session.getPhoneNumber().getDigits();
                DeviceModel deviceModel = device.getDeviceSpec();
                int commandCodeDeviceVersion = deviceModel.getCommandCodeDeviceVersion();
                boolean isUserOwner = device.isUserOwner();
                int commandValue = enabled ? KizonCommandValue.SETTING_QUIET_MODE_ON :
                        KizonCommandValue.SETTING_QUIET_MODE_OFF;
                CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, commandCodeDeviceVersion, sequence, KizonCommandOperationCode.SETTINGS_QUIET_MODE_REQUEST, commandValue, isUserOwner ? 1 : 2);
                TripleKey kizonCommand = new TripleKey(operationId, commandPacket, new String[0]);
                String encodedCommandPacket = KizonCommandEncoder.encode(kizonCommand, KizonCommandEncoder.EncodingFlag.DEFAULT);
                // Kept in its own variable so that gpalsResponse only ever holds the server
                // result.
                GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> commandResponse = sendCommand(device.getMdn(), device.getId(), sequence, encodedCommandPacket, KizonCommandType.SETTING);
                if (!commandResponse.isSuccess() || commandResponse.hasUsedNotificationButHasIssueInResponse())
                    return new GPALSNotificationResponse<>(new UnresponsiveException());
            }

            GPALS_ApiRequestBody.GPALS_SetQuietMode body = new GPALS_ApiRequestBody.GPALS_SetQuietMode(device.getId(), token, device.getMdn().getDigits(), enabled);
            ApiResult3<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetQuietMode(body);
            if (rawResponse.error != null) {
                Logger2.logError(TAG, rawResponse.error, "GPALS_LIB_SetQuietMode:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger2.log(TAG, "GPALS_LIB_SetQuietMode: " + gpalsResponse);
            }
        }
        return gpalsResponse;
    }

    /**
     * Stores the readout speed on the server only. The speed is passed unchanged, and no range is
     * checked here.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetReadoutSpeed(DeviceEntity device, int speed) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            GPALS_ApiRequestBody.GPALS_SetReadoutSpeed body = new GPALS_ApiRequestBody.GPALS_SetReadoutSpeed(device.getId(), token, device.getMdn().getDigits(), speed);
            ApiResult3<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetReadoutSpeed(body);
            if (rawResponse.error != null) {
                Logger2.logError(TAG, rawResponse.error, "GPALS_LIB_SetReadoutSpeed:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger2.log(TAG, "GPALS_LIB_SetReadoutSpeed: " + gpalsResponse);
            }
        }
        return gpalsResponse;
    }

    /**
     * Sets the ringtone volume. VC100, VC110 and VC200 first get a volume-level command; the
     * server then stores the raw volume number.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetRingtoneVolume(DeviceEntity device, int volume) {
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
                String operationId = GizmoApp.session.getPhoneNumber().getDigits();
                int commandCodeDeviceVersion = deviceModel.getCommandCodeDeviceVersion();
                boolean isUserOwner = device.isUserOwner();
                // Volumes 0 to 6 pick their own level codes. Every other value, such as 7, 10 or
                // -1, maps to SETTING_VOLUME_LEVEL_7, so the device only ever receives one of the
                // eight level codes.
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
                TripleKey kizonCommand = new TripleKey(operationId, commandPacket, new String[0]);
                String encodedCommandPacket = KizonCommandEncoder.encode(kizonCommand, KizonCommandEncoder.EncodingFlag.DEFAULT);
                gpalsResponse = sendCommand(device.getMdn(), device.getId(), sequence, encodedCommandPacket, KizonCommandType.SETTING);
                if (!gpalsResponse.isSuccess() || gpalsResponse.hasUsedNotificationButHasIssueInResponse())
                    return new GPALSNotificationResponse<>(new UnresponsiveException());
            }

            // The server gets the original volume, so a volume of 10 is stored as 10 even though
            // the device was set to level 7.
            GPALS_ApiRequestBody.GPALS_SetRingtoneVolume body = new GPALS_ApiRequestBody.GPALS_SetRingtoneVolume(device.getId(), token, device.getMdn().getDigits(), volume);
            ApiResult3<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetRingtoneVolume(body);
            if (rawResponse.error != null) {
                Logger2.logError(TAG, rawResponse.error, "GPALS_LIB_SetRingtoneVolume:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger2.log(TAG, "GPALS_LIB_SetRingtoneVolume: " + gpalsResponse);
            }
        }
        return gpalsResponse;
    }

    /**
     * Stores a theme and a watch face together on the server only, sending both media keys. No
     * device command is sent.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetThemeWatchFace(DeviceEntity device, DeviceMediaEntity theme, DeviceMediaEntity watchFace) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            GPALS_ApiRequestBody.GPALS_SetThemeWatchFace body = new GPALS_ApiRequestBody.GPALS_SetThemeWatchFace(device.getId(), token, device.getMdn().getDigits(), theme.getKey(), watchFace.getKey());
            ApiResult3<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetThemeWatchFace(body);
            if (rawResponse.error != null) {
                Logger2.logError(TAG, rawResponse.error, "GPALS_LIB_SetThemeWatchFace:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger2.log(TAG, "GPALS_LIB_SetThemeWatchFace: " + gpalsResponse);
            }
        }
        return gpalsResponse;
    }

    /**
     * Stores the media backup flag for one device on the server only. enableAllDevicesMediaBackup
     * covers all of the account's devices in one request.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetMediaBackup(DeviceEntity device, boolean enabled) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            GPALS_ApiRequestBody.GPALS_SetMediaBackup body = new GPALS_ApiRequestBody.GPALS_SetMediaBackup(device.getId(), token, device.getMdn().getDigits(), enabled);
            ApiResult3<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetMediaBackup(body);
            if (rawResponse.error != null) {
                Logger2.logError(TAG, rawResponse.error, "GPALS_LIB_SetMediaBackup:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger2.log(TAG, "GPALS_LIB_SetMediaBackup: " + gpalsResponse);
            }
        }
        return gpalsResponse;
    }

    /**
     * Stores the message readout flag on the server only; no device command is sent.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetMessageReadout(DeviceEntity device, boolean enabled) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse;
        if (token == null) {
            gpalsResponse = new GPALSNotificationResponse<>(new AuthenticationException());
        } else {
            GPALS_ApiRequestBody.GPALS_SetMessageReadout body = new GPALS_ApiRequestBody.GPALS_SetMessageReadout(device.getId(), token, device.getMdn().getDigits(), enabled);
            ApiResult3<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetMessageReadout(body);
            if (rawResponse.error != null) {
                Logger2.logError(TAG, rawResponse.error, "GPALS_LIB_SetMessageReadout:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger2.log(TAG, "GPALS_LIB_SetMessageReadout: " + gpalsResponse);
            }
        }
        return gpalsResponse;
    }

    /**
     * VC100, VC110 and VC200 first get a screen touch sound command; the server is then updated
     * through GPALS_REST_SetTouchSound. A failed device step returns an UnresponsiveException and
     * leaves the server unchanged.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetTouchMode(DeviceEntity device, boolean enabled) {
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
                String operationId = GizmoApp.session.getPhoneNumber().getDigits();
                int commandCodeDeviceVersion = deviceModel.getCommandCodeDeviceVersion();
                boolean isUserOwner = device.isUserOwner();
                // The ON or OFF code is the whole setting, so the packet carries no parameters.
                int commandValue = enabled ? KizonCommandValue.SETTING_SCREEN_TOUCH_SOUND_ON : KizonCommandValue.SETTING_SCREEN_TOUCH_SOUND_OFF;
                CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, commandCodeDeviceVersion, sequence, KizonCommandOperationCode.SET_SCREEN_TOUCH_SOUND_REQUEST, commandValue, isUserOwner ? 1 : 2);
                TripleKey kizonCommand = new TripleKey(operationId, commandPacket, new String[0]);
                String encodedCommandPacket = KizonCommandEncoder.encode(kizonCommand, KizonCommandEncoder.EncodingFlag.DEFAULT);
                gpalsResponse = sendCommand(device.getMdn(), device.getId(), sequence, encodedCommandPacket, KizonCommandType.SETTING);
                if (!gpalsResponse.isSuccess() || gpalsResponse.hasUsedNotificationButHasIssueInResponse())
                    return new GPALSNotificationResponse<>(new UnresponsiveException());
            }

            GPALS_ApiRequestBody.GPALS_SetTouchMode body = new GPALS_ApiRequestBody.GPALS_SetTouchMode(device.getId(), token, device.getMdn().getDigits(), enabled);
            ApiResult3<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().GPALS_REST_SetTouchSound(body);
            if (rawResponse.error != null) {
                Logger2.logError(TAG, rawResponse.error, "GPALS_LIB_SetTouchMode:");
                gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
            } else {
                gpalsResponse = new GPALSNotificationResponse<>(
                        rawResponse.response.code(),
                        rawResponse.response.body(),
                        rawResponse.response.errorBody());
                Logger2.log(TAG, "GPALS_LIB_SetTouchMode: " + gpalsResponse);
            }
        }
        return gpalsResponse;
    }

    /**
     * Stores the resolution on the server only, with the session token in the body beside the
     * device id and digits. A missing token returns a plain GPALSResponse rather than the
     * notification subtype.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> GPALS_LIB_SetVPResolution(DeviceEntity device, Resolution resolutionValue) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) { return new GPALSResponse<>(new AuthenticationException()); }
        GPALS_ApiRequestBody.SetVPResolution body = new GPALS_ApiRequestBody.SetVPResolution( device.getId(), device.getMdn().getDigits(), token, resolutionValue );
        ApiResult3<GPALS_ApiSingleResponseBody> rawResponse = GPALS_REST.self().SetVPResolution(body);
        GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse;
        if (rawResponse.error != null) {
            Logger2.logError(TAG, rawResponse.error, "SetVPResolution:");
            gpalsResponse = new GPALSNotificationResponse<>(rawResponse.error);
        } else {
            // The success result is built from the whole ApiResult3 rather than from code, body
            // and errorBody as in the other methods.
            gpalsResponse = new GPALSResponse<>(rawResponse);
            Logger2.log(TAG, "SetVPResolution: " + gpalsResponse);
        }
        return gpalsResponse;
    }


    /**
     * Sets a watch face. VC100, VC110 and VC200 first get a watch face command. The server is then
     * updated through the same GPALS_SetTheme body and endpoint that GPALS_LIB_SetTheme uses,
     * carrying the media key.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody>
    GPALS_LIB_SetWatchFace(DeviceEntity device, DeviceMediaEntity media) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        final DeviceModel model = device.getDeviceSpec();
        // Drawn for every model, though only the VC branch sends it.
        int seq = KizonCommands.nextSequence();

        if (model.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {
            final String cid = GizmoApp.session.getPhoneNumber().getDigits();
            // A digits-only gp2Index is parsed, and any other value gives 0, so "4" selects face
            // 4.
            int faceNumber = TextUtils.isDigitsOnly(media.getGp2Index())? Integer.parseInt(media.getGp2Index()) : 0;
            // Faces 0 to 6 pick their own codes, and any larger number falls back to
            // SETTING_WATCH_FACE_0. A gp2Index of "9" therefore sets face 0 on the device.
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

            if (!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
                return new GPALSNotificationResponse<>(new UnresponsiveException());
            }
        }

        GPALS_ApiRequestBody.GPALS_SetTheme args = new GPALS_ApiRequestBody.GPALS_SetTheme(
                device.getId(),
                token,
                device.getMdn().getDigits(),
                media.getKey());
        // Held as a raw ApiResult3 and read into a typed Response below.
        ApiResult3 result = GPALS_REST.self().GPALS_REST_SetTheme(args);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody> response = result.response;
        if (t != null) {
            Logger2.logError(TAG, t, "GPALS_LIB_SetWatchFace:");
            return new GPALSNotificationResponse<>(result.error);
        }
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> resp =
                new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, "GPALS_LIB_SetWatchFace: " + resp);
        return resp;
    }

    /**
     * Updates a to-do task. VC-family devices first get a command that KizonCommands.buildTodo
     * builds from the action, the model's version, the user's phone digits, the owner flag, the
     * sequence and the task. The server is then updated with the task.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.AddOrUpdateTask>
    GPALS_LIB_UpdateTask(String action, DeviceData data, DeviceTaskEntity task) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) return new GPALSNotificationResponse<>(new AuthenticationException());
        final DeviceModel model = data.getDeviceSpec();
        // Uses DeviceModel.belongsToVCFamily on the model read from deviceData, not a list of
        // model names.
        if (model.belongsToVCFamily()) {
            int seq = KizonCommands.nextSequence();
            String cid = GizmoApp.session.getPhoneNumber().getDigits();
            String command = KizonCommands.buildTodo(action, model.getCommandCodeDeviceVersion(),
                    cid, data.getDevice().isUserOwner(), seq, task);
            GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response =
                    sendCommand(data.getDevice().getMdn(),
                            data.getDevice().getId(),
                            seq,
                            command,
                            KizonCommandType.SETTING);
            if (!response.isSuccess() || response.hasUsedNotificationButHasIssueInResponse()) {
                return new GPALSNotificationResponse<>(new UnresponsiveException());
            }
        }
        // The server body carries the device id, the session token, the phone digits and the task
        // itself.
        GPALS_ApiRequestBody.GPALS_UpdateTask args = new GPALS_ApiRequestBody.GPALS_UpdateTask(
                data.getDevice().getId(),
                token,
                data.getDevice().getMdn().getDigits(),
                task);
        ApiResult3 result =
                GPALS_REST.self().GPALS_REST_UpdateTask(args);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody.AddOrUpdateTask> response = result.response;
        if (t != null) {
            Logger2.logError(TAG, t, "GPALS_LIB_AddTask:");
            return new GPALSNotificationResponse<>(result.error);
        }
        return new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
    }

    public static GPALSResponse<GPALS_ApiSingleResponseBody>
    GPALS_LIB_deleteTask(DeviceData data, DeviceTaskEntity task) {
        final GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        // Drawn before the family check, so every model uses up a sequence number.
        final int seq = KizonCommands.nextSequence();
        final DeviceModel model = data.getDeviceSpec();
        if (model.belongsToVCFamily()) {
            String cid = GizmoApp.session.getPhoneNumber().getDigits();
            final CommandPacket cmd = new CommandPacket(
                    KizonCommandType.SETTING,
                    model.getCommandCodeDeviceVersion(),
                    seq,
                    KizonCommandOperationCode.TODO_REQUEST,
                    KizonCommandValue.SETTING_TODO_DELETE, data.getDevice().isUserOwner() ? 1 : 2);
            // The only parameter is task.id as text, so a task id of 17 gives {"17"}.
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

        ApiResult3 result =
                GPALS_REST.self().GPALS_REST_DeleteTask(params);
        Response<GPALS_ApiSingleResponseBody> response = result.response;
        Exception t = result.error;
        if (t != null) {
            Logger2.logError(TAG, t, "GPALS_LIB_AddTask:");
            return new GPALSNotificationResponse<>(t);
        }
        return new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
    }

    /**
     * Fetches the last group chat message. This method and GPALS_LIB_getLastMessage build the same
     * GPALS_MessageGet body and call the same endpoint. They differ only in threadId, which is a
     * long here and a String there.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.LastMessage, CommandResponse> GPALS_LIB_getLastGroupChatMessage(long threadId, Long uId, GizmoToken token) {
        GizmoSimpleToken sessionToken = TokenSessionManager.getGpalsToken();
        if (sessionToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        // The session token only gates the call; the caller's token travels in the body.
        GPALS_ApiRequestBody.GPALS_MessageGet args = new GPALS_ApiRequestBody.GPALS_MessageGet(threadId, uId, token);
        ApiResult3 result = GPALS_REST.self().GPALS_RESTLastMessage(args);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody.LastMessage> response = result.response;
        if (t != null) {
            Logger2.logError(TAG, t, "GPALS_LIB_getListMessage:");
            return new GPALSNotificationResponse<>(result.error);
        }
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody.LastMessage, CommandResponse> resp =
                new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, "GPALS_LIB_getListMessage: " + resp);
        return resp;
    }

    /**
     * Fetches the last message of a thread given by a String threadId. uId and token go into the
     * body unchanged.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.LastMessage, CommandResponse> GPALS_LIB_getLastMessage(String threadId, Long uId, GizmoToken token) {
        GizmoSimpleToken sessionToken = TokenSessionManager.getGpalsToken();
        if (sessionToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        GPALS_ApiRequestBody.GPALS_MessageGet args = new GPALS_ApiRequestBody.GPALS_MessageGet(threadId, uId, token);
        ApiResult3 result = GPALS_REST.self().GPALS_RESTLastMessage(args);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody.LastMessage> response = result.response;
        if (t != null) {
            Logger2.logError(TAG, t, "GPALS_LIB_getListMessage:");
            return new GPALSNotificationResponse<>(result.error);
        }
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody.LastMessage, CommandResponse> resp =
                new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, "GPALS_LIB_getListMessage: " + resp);
        return resp;
    }

    /**
     * Lists messages for one device. today, hour24_format and isViewAll go to the server
     * unchanged, and the caller's token is placed in the body.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.ListMessages, CommandResponse>
    GPALS_LIB_getListMessage(String device_id, Long today, String hour24_format, GizmoToken token, boolean isViewAll) {

        GizmoSimpleToken sessionToken = TokenSessionManager.getGpalsToken();
        if (sessionToken == null) return new GPALSNotificationResponse<>(new AuthenticationException());

        GPALS_ApiRequestBody.GPALS_MessageGetListByDevice args = new GPALS_ApiRequestBody.GPALS_MessageGetListByDevice(device_id, today, hour24_format, token, isViewAll);
        ApiResult3 result = GPALS_REST.self().GPALS_REST_MessageListByDevice(args);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody.ListMessages> response = result.response;
        if (t != null) {
            Logger2.logError(TAG, t, "GPALS_LIB_getListMessage:");
            return new GPALSNotificationResponse<>(result.error);
        }
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody.ListMessages, CommandResponse> resp =
                new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, "GPALS_LIB_getListMessage: " + resp);
        return resp;
    }

    /**
     * Sends a message with one media attachment held entirely in memory as byteMedia. isVideo
     * picks both the content type ("video/mp4" or "image/jpeg") and the form-data field name
     * ("video" or "image"), and fileName names the part.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SendMultipartMessage, CommandResponse> SendMultipartMessage(
            String from, String to, String propertyImage, String message, GizmoToken token,
            Integer mediaExt, byte[] byteMedia, boolean isVideo, Integer total, String fileName) {

        GizmoSimpleToken sessionToken = TokenSessionManager.getGpalsToken();
        if (sessionToken == null) return new GPALSNotificationResponse<>(new AuthenticationException());

        // The whole byte array becomes the request body, so memory use grows with the size of the
        // attachment.
        RequestBody fileReqBody;
        if (isVideo) {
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

        // The text fields travel in args, and the media part is sent beside them in the same
        // multipart request.
        GPALS_ApiRequestBody.GPALS_MultipartMessageSend args = new GPALS_ApiRequestBody.GPALS_MultipartMessageSend(
                from, to, propertyImage, message, total, mediaExt, token);

        ApiResult3 result = GPALS_REST.self().GPALS_REST_MultipartMessageSend(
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
        Logger2.log(TAG, "GPALS_LIB_SendMultipartMessage: " + resp);
        return resp;
    }

    /**
     * Accepts a buddy request. Unlike most calls here, errors are wrapped as a plain GPALSResponse
     * and are not logged.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.AcceptBuddyRequest>
    acceptBuddyRequest(String unreachable, String requestId) {
        final GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        // declineBuddyRequest uses the same AcceptOrDeclineBuddyRequest body type; each method
        // sends its two strings in order, followed by the session token.
        final GPALS_ApiRequestBody.AcceptOrDeclineBuddyRequest data =
                new GPALS_ApiRequestBody.AcceptOrDeclineBuddyRequest(unreachable, requestId, token);
        ApiResult3 result = GPALS_REST.self().GPALS_REST_AcceptBuddyRequest(data);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody.AcceptBuddyRequest> response = result.response;
        if (t != null) return new GPALSResponse<>(t);
        return new GPALSResponse<>(response.code(), response.body(), response.errorBody());
    }

    /**
     * Requests activity tracking data for deviceId. Errors come back as a plain GPALSResponse
     * without logging.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.ActivityTrackingRequest>
    activityTrackingRequest(String deviceId) {
        final GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        final GPALS_ApiRequestBody.ActivityTrackingRequest data =
                new GPALS_ApiRequestBody.ActivityTrackingRequest(deviceId, token);
        ApiResult3 result = GPALS_REST.self().GPALS_REST_ActivityTrackingRequest(data);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody.ActivityTrackingRequest> response = result.response;
        if (t != null) return new GPALSResponse<>(t);
        return new GPALSResponse<>(response.code(), response.body(), response.errorBody());
    }

    /**
     * Adds a caregiver contact to a device. A free contact slot is first chosen from the local
     * contact book, and only when one is found does setContact send the command and the server
     * request for that slot.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SetContact, CommandResponse> addContact(GizmoToken token,
                                                                                    PhoneNumber number,
                                                                                    DeviceEntity deviceEntity,
                                                                                    ContactRelationship contactRelationship,
                                                                                    CaregiverProfileEntity ce_name, DeviceAccess access) {
        GizmoSimpleToken sessionToken = TokenSessionManager.getGpalsToken();
        if (sessionToken == null) return new GPALSNotificationResponse<>(new AuthenticationException());

        // The slot search returns a slot of 1 or more; -2 when a caregiver is added to a VC100
        // that already holds one; -1 when no slot is free; and -9 when the device is not known
        // locally.
        int AllowedSlot = getNextWartSlotId(deviceEntity.getId(), access);
        // -2 gets its own message naming VC100. In both failure cases the call ends with a plain
        // Exception that carries the device in its message.
        if (AllowedSlot == -2) {
            return new GPALSNotificationResponse<>(new Exception("no more slot for caregiver on VC100 | " + deviceEntity));
        } else if (AllowedSlot < 1) {
            return new GPALSNotificationResponse<>(new Exception("no more slot for caregiver on this device. | " + deviceEntity));
        }

        // The slot number becomes setContact's last argument, which is the device slot the contact
        // is written to.
        return setContact(token, number, deviceEntity, access, contactRelationship, ce_name, AllowedSlot);
    }

    /**
     * Adds a geofence. Devices whose model uses commands first get a geofence command of type GPS;
     * the server request then stores the alert with the device digits.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.AddGeoFence>
    addGeoFence(DeviceEntity deviceEntity, LocationAlertEntity alert) {
        final GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        DeviceModel device = deviceEntity.getDeviceSpec();
        // Gated by useCommand rather than a list of models, so any command-driven model takes this
        // path.
        if (device.useCommand()) {
            int seq = KizonCommands.nextSequence();
            // Point.fromLngLat takes longitude first, so the alert's longitude and latitude are
            // passed in that order. The device index is narrowed with intValue.
            String command = KizonCommands.buildGeofence(
                    deviceEntity.getCommandDeviceVersion(), GizmoApp.session.getPhoneNumber().getDigits(),
                    alert.getDeviceIndex().intValue(), Point.fromLngLat(alert.getLongitude(),
                            alert.getLatitude()), alert.getRadius(),
                    alert.isEnabled(), alert.getStartTime(), alert.getEndTime(),
                    alert.getRepeatingDays(), deviceEntity.isUserOwner(), seq);
            // With GPS as the command type, sendCommand waits for a GPS-typed COMMAND_RESPONSE for
            // this sequence.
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

        // The server body carries the device's phone digits, the alert and the session token; the
        // device id is not part of it.
        final GPALS_ApiRequestBody.AddOrUpdateGeoFence geofence =
                new GPALS_ApiRequestBody.AddOrUpdateGeoFence(deviceEntity.getMdn().getDigits(), alert, token);
        ApiResult3 result = GPALS_REST.self().addGeoFence(geofence);
        Response<GPALS_ApiSingleResponseBody.AddGeoFence> response = result.response;
        Exception t = result.error;
        if (t != null) {
            Logger2.logError(TAG, t, "addGeoFence:");
            return new GPALSNotificationResponse<>(result.error);
        }
        GPALSResponse<GPALS_ApiSingleResponseBody.AddGeoFence> resp =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, "addGeoFence: " + resp);
        return resp;
    }

    /**
     * Adds a medical id for the device held by data. No session token check is made; the call
     * relies on the token passed in, which goes into the body.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody>
    addMedicalId(GizmoToken token, DeviceData data, MedicalIdEntity medicalIdEntity) {
        final GPALS_ApiRequestBody.AddOrUpdateMedicalId medicalId =
                new GPALS_ApiRequestBody.AddOrUpdateMedicalId(
                        data.getDevice().getMdn().getDigits(),
                        data.getDevice().getId(),
                        medicalIdEntity, token);
        ApiResult3 result = GPALS_REST.self().addMedicalId(medicalId);
        Exception t = result.error;
        Response<GPALS_ApiSingleResponseBody> response = result.response;
        if (t != null) {
            Logger2.logError(TAG, t, "addMedicalId:");
            return new GPALSNotificationResponse<>(result.error);
        }
        GPALSResponse<GPALS_ApiSingleResponseBody> resp =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, "addMedicalId: " + resp);
        return resp;
    }

    /**
     * Adds a saved place. The caller's token value is handed to GPALS_REST as its own argument
     * beside the place body. The session token only gates the call, and errors come back as a
     * plain GPALSResponse.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.SavedLocationId>
    addSavedLocation(GizmoToken token, GeoPlaceEntity place) {
        GizmoSimpleToken sessionToken = TokenSessionManager.getGpalsToken();
        if (sessionToken == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        ApiResult3 result =
                GPALS_REST.self().addSavedLocation(token.getValue(), new GPALS_ApiRequestBody.SavedLocation(place));
        Response<GPALS_ApiSingleResponseBody.SavedLocationId> response = result.response;
        Exception t = result.error;
        if (t != null) {
            Logger2.logError(TAG, t, "addSavedLocation:");
            return new GPALSResponse<>(result.error);
        }
        GPALSResponse<GPALS_ApiSingleResponseBody.SavedLocationId> resp =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());
        Logger2.log(TAG, "addSavedLocation: " + resp);
        return resp;
    }


	/**
	 * Adds a scheduled locate. Only VC110 and VC200 get a command first; every other model, VC100
	 * included, goes straight to the server request.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody.AddScheduledLocate> addScheduledLocate(
			DeviceEntity device,
			TimeAlertEntity scheduledLocate)
	{
		GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
		if (gpalsToken == null)
		{
			return new GPALSResponse<>(new AuthenticationException());
		}

		if (device.getDeviceSpec().belongsTo(DeviceModel.VC110, DeviceModel.VC200))
		{
			// First:
			// Send the scheduled locate command to the device and wait for a response
			int sequence = KizonCommands.nextSequence();
			// Holds the signed-in user's phone digits and is passed to buildScheduledLocate as its
			// second argument.
			String encryptedEnabled = GizmoApp.session.getPhoneNumber().getDigits();

			// The command carries the entry's enabled state, repeating days, device index and
			// start time, plus the owner flag and this call's sequence.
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
			// A failed device step stops the method, so the server copy is written only after the
			// device answered.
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
        // The raw ApiResult3 and Response types are why the body is cast to AddScheduledLocate
        // below.
        ApiResult3 apiResult3 = GPALS_REST.self().addScheduledLocate(request);
        Exception error = apiResult3.error;
        Response response = apiResult3.response;
        if (error != null) {
            Logger2.error(TAG, error, "addScheduledLocate:");
            return new GPALSResponse<>(apiResult3.error);
        }

		GPALSResponse<GPALS_ApiSingleResponseBody.AddScheduledLocate> gizmoResponse = new GPALSResponse<>(
                response.code(),
                (GPALS_ApiSingleResponseBody.AddScheduledLocate) response.body(),
                response.errorBody()
        );
        Logger2.info(TAG, "addScheduledLocate: " + gizmoResponse);

		return gizmoResponse;
	}


    /**
     * Stores a time-range locate on the server only; no device command is sent. The caller's token
     * goes into the body, and the session token only gates the call.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> addTimeRangeLocate(PhoneNumber mdn, GizmoToken token, TimeRangeLocateEntity timeRange) {
        if (TokenSessionManager.getGpalsToken() == null)
        {
            return new GPALSResponse<>(new AuthenticationException());
        }

        // HTTP POST
        var request = new GPALS_ApiRequestBody.AddOrUpdateTimeRangeLocate(mdn.getDigits(), timeRange, token);
        ApiResult3 apiResult3 = GPALS_REST.self().addTimeRangeLocate(request);
        Exception error = apiResult3.error;
        Response response = apiResult3.response;
        if (error != null) {
            Logger2.error(TAG, error, "addTimeRangeLocate:");
            return new GPALSResponse<>(apiResult3.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> gizmoResponse = new GPALSResponse<>(
                response.code(),
                (GPALS_ApiSingleResponseBody.AddTimeRangeLocate) response.body(),
                response.errorBody()
        );
        Logger2.info(TAG, "addTimeRangeLocate: " + gizmoResponse);
        return gizmoResponse;
    }

	/**
	 * Sends only a to-do command, with no server update and no token check of its own. sendCommand
	 * checks the session token and waits for the reply. The command is built from mdn, the model's
	 * version, the user's digits, the owner flag, the sequence and the task.
	 */
	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> addTodoCommand(String mdn, DeviceData deviceData, DeviceTaskEntity task)
	{
		int sequence = KizonCommands.nextSequence();
		String encryptedTaskId = GizmoApp.session.getPhoneNumber().getDigits();
        String command = KizonCommands.buildTodo(mdn, deviceData.getDeviceSpec().getCommandCodeDeviceVersion(), encryptedTaskId, deviceData.getDevice().isUserOwner(), sequence, task);
        // Returns sendCommand's wrapper as it is, so callers see the device reply through it and
        // must run their own isSuccess and issue checks.
        return sendCommand(deviceData.getDevice().getMdn(), deviceData.getDevice().getId(), sequence, command, KizonCommandType.SETTING);
	}

	/**
	 * Answers a video call. The token is the one passed in, not the session token, and callId and
	 * mdn go into the body. Errors are not logged.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody.InitVideoCall> answerVideoCall(GizmoSimpleToken token, String callId, String mdn)
	{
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

	/**
	 * Asks the server whether a firmware update is available and, on success, waits for the
	 * device's firmware push. No session token check is made; the token passed in goes into the
	 * body together with the device id and two phone numbers.
	 */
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
		Response httpResponse = apiResult3.response;
		if (error != null)
		{
			return new GPALSNotificationResponse<>(error);
		}

		GPALSNotificationResponse<GPALS_ApiSingleResponseBody, DeviceUpdateResponse> gizmoResponse = new GPALSNotificationResponse<>(
				httpResponse.code(),
                (GPALS_ApiSingleResponseBody) httpResponse.body(),
				httpResponse.errorBody()
		);

		// Only a successful request starts the wait; a failure returns the wrapper with no
		// notification attached.
		if (gizmoResponse.isSuccess())
		{
			// Start a "WAIT" with one, and only one, of firmware response paths
			ArrayList<KizonCommand> commands = new ArrayList<>();
            // Nine notification types cover the possible answers, from download and install
            // progress to no new firmware, low battery and check error. Whichever arrives first
            // for this device ends the wait.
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
				// Each listener is registered before the wait starts, so a push that arrives while
				// the method waits still reaches it.
				PushNotificationHandler.Holder.INSTANCE.register(cmd);
			}

			// Command-driven models wait up to 3*60_000 = 180000 ms, others up to 2*60_000 =
			// 120000 ms. A null result is treated below as no answer.
			KizonCommand response = KizonCommand.waitForAny(commands, device.getDeviceSpec().useCommand() ? (3*60_000L) : (2*60_000L));
			// Every listener is unregistered after the wait, including those that never fired, so
			// none stay behind on the shared handler.
			for (var cmd: commands) {
				PushNotificationHandler.Holder.INSTANCE.unregister(cmd);
			}

			// The received command is attached only when it is non-null and its payload's class
			// passes the isAssignableFrom check against DeviceUpdateResponse; otherwise the
			// notification is set to null.
			gizmoResponse.setNotificationResponse(response != null && response.response.getClass().isAssignableFrom(DeviceUpdateResponse.class) ? response : null);
		}

		return gizmoResponse;
	}


	/**
	 * Clears the notification history stored for mdn on the server, with the session token in the
	 * body.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody> clearNotificationsHistory(String mdn)
	{
		GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
		if (gpalsToken == null)
		{
			return new GPALSResponse<>(new AuthenticationException());
		}

		// HTTP
		var request = new GPALS_ApiRequestBody.ClearNotifications(mdn, gpalsToken);
		// Logged under the label getDeviceNotifications, so log searches for this call need that
		// label.
		ApiResult3 apiResult3 = GPALS_REST.self().clearNotificationsHistory(request);
		Exception error = apiResult3.error;
		Response response = apiResult3.response;
		if (error != null) {
			Logger2.error(TAG, error, "getDeviceNotifications:");
			return new GPALSNotificationResponse<>(apiResult3.error);
		}

		GPALSResponse<GPALS_ApiSingleResponseBody> gizmoResponse = new GPALSResponse<>(
				response.code(),
                (GPALS_ApiSingleResponseBody) response.body(),
				response.errorBody()
		);

		Logger2.info(TAG, "getDeviceNotifications: " + gizmoResponse);

		return gizmoResponse;
	}

    /**
     * Declines a buddy request. Errors come back as a plain GPALSResponse without logging.
     */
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
        Response response = apiResult3.response;
        if (error != null) {
            return new GPALSResponse<>(apiResult3.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody> gizmoResponse = new GPALSResponse<>(
            response.code(),
            (GPALS_ApiSingleResponseBody) response.body(),
            response.errorBody()
        );
        return gizmoResponse;
    }

    /**
     * Sends the account's phone number, e-mail and name together with the destinations. A call
     * with no destinations passes an empty array, as Java varargs do.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.PATracking> collectPersonalInformation(GizmoToken dtk, AccountProfileEntity account, PrivacyEvent...destinations)
	{
		if (TokenSessionManager.getGpalsToken() == null)
		{
			return new GPALSResponse<>(new AuthenticationException());
		}

        // Read straight from account, so a null account throws before any request is made.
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
        Logger2.info(TAG, "collectPersonalInformation: " + gizmoResponse);

		return gizmoResponse;
	}

	/**
	 * Builds the relationship label sent for the given device model: VC200 gets the original
	 * relationship, GP3 gets the display value followed by the original relationship, and other
	 * models get the relationship's server key.
	 */
	private static String computeRelationshipLabel(ContactRelationship relationship, DeviceModel device, String originalRelationship) {
		// Starts as null, so a model outside the two named cases with a null relationship returns
		// null.
		String result = null;
		switch (device) {
			case GP3:
				Locale.getDefault();
				result = relationship == null ? null : relationship.displayValue();
				// concat3 receives the display value, a single space and originalRelationship, in
				// that order, even when the display value is null.
				result = AppCallbacks.concat3(result, " ", originalRelationship);
				break;
			case VC200:
				result = originalRelationship;
				break;
			default:
				// A server key of 3 becomes "3".
				result = relationship == null ? null : String.valueOf(relationship.serverKey());
				break;
		}
		return result;
	}

	//region CHAT

	public static GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_Create> createChatGroup(String groupName, Bitmap photo, GroupMemberList selectedContacts)
	{
		// Creates a chat group from the session token, groupName, the optional photo and two lists
		// of names. Errors come back as a plain GPALSResponse without logging.
		GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
		if (gpalsToken == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// Wearers' names form the first list; ChatGroupSettings.name is the only member field
		// sent.
		ArrayList<String> mdnList = new ArrayList<>();
		for (ChatGroupSettings contact : selectedContacts.wearers) {
			mdnList.add(contact.name);
		}

		// Names from others form the second list, in the order they appear in selectedContacts.
		ArrayList<String> otherList = new ArrayList<>();
		for (ChatGroupSettings contact : selectedContacts.others) {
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

	/**
	 * Declines an invitation. deviceId, mdn's digits, invitationId and dtk go into the body, and
	 * the session token only gates the call.
	 */
	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.DeclineInvitation, CommandResponse> declineInvitation(GizmoToken dtk, String deviceId, PhoneNumber mdn, String invitationId)
	{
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
		Logger2.info(TAG, "GPALS_LIB_DeclineInvitation: " + gizmoResponse);

		return gizmoResponse;
	}

	/**
	 * Declines a video call using the token passed in. A null token returns an
	 * AuthenticationException, and errors are not logged.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody> declineVideoCall(GizmoSimpleToken token, String callId, String mdn)
	{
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

	/**
	 * Deletes chat group groupId. The result is assigned in one of two branches and returned at a
	 * single exit.
	 */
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
		// Deletes a geofence. Unlike addGeoFence, the encoded delete command is not posted through
		// sendCommand; it travels inside the server request, and the device reply is awaited only
		// after the server answers with success.
		if (TokenSessionManager.getGpalsToken() == null)
		{
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// Stays null for models that do not use commands, so their server request carries no
		// device command.
		String VC200Command = null;
		// -1 marks that no sequence was drawn. The value is read only by the wait below, which
		// runs only for command-driven models, and those always overwrite it.
		int sequence = -1;
		if (device.getDeviceSpec().useCommand())
		{
			// Build the Geo Fence delete command for the device
			sequence = KizonCommands.nextSequence();
			int commandDeviceVersion = device.getCommandDeviceVersion();
			String encryptedUserId = GizmoApp.session.getPhoneNumber().getDigits();
			// Narrowed with intValue and widened back to long for encodeLocation.
			long deviceIndex = alert.getDeviceIndex().intValue();
			Point center = Point.fromLngLat(alert.getLongitude(), alert.getLatitude());
			int radius = alert.getRadius();
			String startTime = alert.getStartTime();
			String endTime = alert.getEndTime();
			boolean userOwner = device.isUserOwner();

			CommandPacket packet = new CommandPacket(KizonCommandType.GPS, commandDeviceVersion, sequence,
                KizonCommandOperationCode.SETTINGS_GEOFENCE_REQUEST, KizonCommandValue.SETTING_GEOFENCE_DELETE,
                userOwner ? 1 : 2);
			// Start and end times lose their colons, so "07:00" and "18:30" become "0700" and
			// "1830" before encodeLocation packs them with the index, center and radius.
			String geoFence = KizonCommandEncoder.encodeLocation(startTime.replace(":", ""), endTime.replace(":", ""),
                deviceIndex, center, radius);
			// The encoded location string is the only packet parameter.
			VC200Command = KizonCommandEncoder.encode(new TripleKey(encryptedUserId, packet, new String[]{geoFence}),
                KizonCommandEncoder.EncodingFlag.NONE);
		}

		// Web service call
        var body = new GPALS_ApiRequestBody.DeleteGeoFence(
            device.getId(),
            alert.getServerId(),
            device.getMdn(),
            dtk,
            VC200Command
        );

		// The server body carries the device id, the geofence's server id, the device number, dtk
		// and the command, which is null for non-command models.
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
			Logger2.info(TAG, "deleteGeoFence: " + gizmoResponse);

			// Wait for the device's legacy response if a command was sent
			if (device.getDeviceSpec().useCommand()
                && gizmoResponse.isSuccess())
			{
				// Waits for a GPS-typed COMMAND_RESPONSE matching this device and sequence and
				// attaches it. The server result is returned even when no reply arrives, so
				// callers check the attached notification themselves.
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
		// Deletes a saved place. The caller's token value is passed beside the place as its own
		// argument, and the session token only gates the call.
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
        Logger2.info(TAG, "deleteSavedLocation: " + gizmoResponse);

        return gizmoResponse;
    }
    //endregion

    public static GPALSResponse<GPALS_ApiSingleResponseBody> deleteScheduledLocate(
            DeviceEntity device,
            long startDate,
            Integer scheduledLocateIndex)
    {
        // Deletes a scheduled locate. VC110 and VC200 first get a delete command that names the
        // entry by its device index; the server request names it by startDate instead.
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
            String encryptedId = GizmoApp.session.getPhoneNumber().getDigits();
            // scheduledLocateIndex must be non-null for VC110 and VC200, because intValue is
            // called on it. Other models never read it.
            long deviceIndex = scheduledLocateIndex.intValue();
            boolean userOwner = device.isUserOwner();

            CommandPacket packet = new CommandPacket(KizonCommandType.SETTING, commandDeviceVersion, sequence,
                KizonCommandOperationCode.SETTINGS_SCHEDULED_LOCATE_REQUEST,
                KizonCommandValue.SETTING_SCHEDULED_LOCATE_DELETE, userOwner ? 1 : 2);
            // The only parameter is the index as text, so index 4 gives {"4"}.
            String command = KizonCommandEncoder.encode(
                new TripleKey(encryptedId, packet, new String[]{String.valueOf(deviceIndex)}),
                KizonCommandEncoder.EncodingFlag.NONE);

            GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> legacyResponse = sendCommand(
                device.getMdn(),
                device.getId(),
                sequence, command,
                KizonCommandType.SETTING
            );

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
        // The server receives the device id, startDate, the device number and the session token.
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
        Logger2.info(TAG, "deleteScheduledLocate: " + gizmoResponse);

        return gizmoResponse;
    }

    //region Time Range Locate
	public static GPALSResponse<GPALS_ApiSingleResponseBody> deleteTimeRangeLocate(String deviceId, PhoneNumber mdn, long entityServerId, GizmoToken digitalToken)
	{
		// Deletes a time-range locate on the server only, naming it by entityServerId; no device
		// command is sent.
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
        Logger2.info(TAG, "deleteTimeRangeLocate: " + gizmoResponse);

        return gizmoResponse;
    }
    //endregion

    public static GPALSResponse<GPALS_ApiSingleResponseBody.DownloadedLog> downloadLog(GizmoToken digitalToken, long friendId)
    {
        // Downloads a log for friendId. The whole ApiResult3, error included, is wrapped without
        // logging.
        if (TokenSessionManager.getGpalsToken() == null)
        {
            return new GPALSResponse<>(new AuthenticationException());
        }
        // HTTP
        var body = new GPALS_ApiRequestBody.DownloadLog(friendId, digitalToken);
        ApiResult3 apiResult3 = GPALS_REST.self().downloadLog(body);
        return new GPALSResponse<>(apiResult3);
    }

    /**
     * Turns on media backup for all of the account's devices in one request; the session token's
     * value is passed as its own argument.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup> enableAllDevicesMediaBackup() {
        // Get GPALS token  //
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        // Built as a raw GPALSResponse, so the AuthenticationException wrapper carries no type
        // argument.
        if (gpalsToken == null) return new GPALSResponse(new AuthenticationException());

        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();
        ApiResult3<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup> apiResult = REST.enableAllDevicesMediaBackup(gpalsToken.getValue());

        // Request error //
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup> response = apiResult.response;
        if (error != null) {
            Logger2.error(TAG, error, "GPALS_LIB_enableAllDevicesMediaBackup:");
            return new GPALSResponse<>(apiResult.error);
        }

        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        Logger2.info(TAG, "GPALS_LIB_enableAllDevicesMediaBackup: " + gpalsResponse);
        return gpalsResponse;
    }

    /**
     * Lists all paired devices for token. No session token check is made, so this runs with only
     * the caller's token.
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

        Logger2.info(TAG, "getAllDevices: " + gpalsResponse);
        return gpalsResponse;
    }

    /**
     * Fetches app settings. It is the only call in this class whose request carries no token of
     * any kind.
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

        Logger2.info(TAG, "getAppSettings: " + gpalsResponse);
        return gpalsResponse;
    }

    /**
     * Reads the account's privacy request status, with the caller's token in the body. Errors come
     * back as the notification subtype and are logged under the getDeviceNotifications label.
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
            return new GPALSNotificationResponse<>(apiResult.error);
        }
        // Request success //
        GPALSResponse<GPALS_ApiSingleResponseBody.CCPAStatus> gpalsResponse =
                new GPALSResponse<>(response.code(), response.body(), response.errorBody());

        Logger2.info(TAG, "getDeviceNotifications: " + gpalsResponse);
        return gpalsResponse;
    }

    /**
     * Fetches a device's notifications. timestamp and ackPending go to the server unchanged, with
     * the caller's token in the body.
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

        Logger2.info(TAG, "getDeviceNotifications: " + gpalsResponse);
        return gpalsResponse;
    }

    /**
     * Reads a device's status. currentToken picks the endpoint: true calls
     * getAndRequestDeviceStatus and false calls getDeviceStatus. action and request_command travel
     * in the body either way.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.DeviceStatus> getDeviceStatus(String deviceId, String mdn, String action, boolean currentToken, boolean request_command) {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) return new GPALSResponse(new AuthenticationException());
        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();
        GPALS_ApiRequestBody.Status request = new GPALS_ApiRequestBody.Status(deviceId, action, mdn, request_command, gpalsToken);
        ApiResult3<GPALS_ApiSingleResponseBody.DeviceStatus> apiResult;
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

        Logger2.info(TAG, "getDeviceStatus: " + gpalsResponse);
        return gpalsResponse;
    }

    /**
     * Lists geofences for deviceId, with the session token in the body.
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

        Logger2.info(TAG, "getGeoFenceList: " + gpalsResponse);
        return gpalsResponse;
    }

    /**
     * Lists locations for deviceId. timestamp and newestFirst go to the server unchanged, and the
     * caller's token is placed in the body.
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

        Logger2.info(TAG, "getDeviceLocations: " + gpalsResponse);
        return gpalsResponse;
    }

    /**
     * Lists activity tracking entries, built the same way as getDeviceLocations.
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

        Logger2.info(TAG, "getDeviceActivityTracking: " + gpalsResponse);
        return gpalsResponse;
    }

    /**
     * Lists saved places; the caller's token value is the only input.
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

        Logger2.info(TAG, "getSavedLocations: " + gpalsResponse);
        return gpalsResponse;
    }

    /**
     * Reads settings for branded_partner and appVersion, with the session token in the body.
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

        Logger2.info(TAG, "getGlobalSettings: " + gpalsResponse);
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
        // The session token only gates the call; the body carries the caller's _gpalToken with mdn
        // and appVersion.
        if (gpalsToken == null) return new GPALSResponse(new AuthenticationException());

        // Get rest API  //
        GPALS_ApiRequestBody.GPALS_Settings request = new GPALS_ApiRequestBody.GPALS_Settings(mdn, _gpalToken, appVersion);

        GPALS_REST REST = GPALS_REST.self();
        // Returns the same GlobalSettings response type as getGlobalSettings, through a different
        // endpoint.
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

        Logger2.info(TAG, "getGlobalSettings: " + gpalsResponse);
        return gpalsResponse;
    }

    /**
     * Checks the passed token, not the session token. The whole ApiResult3, error included, is
     * wrapped without logging.
     */
    public static GPALSResponse<GPALS_ApiMultipartResponseBody.RetrieveMessage> getMediaMessage(GizmoToken token, UUID notificationId, long mdn) {
        if (token == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        // mdn is a long here and is passed as it is, together with the notification UUID.
        GPALS_ApiRequestBody.RetrieveMultipartMessage requestBody = new GPALS_ApiRequestBody.RetrieveMultipartMessage(notificationId, mdn, token);
        return new GPALSResponse<>(GPALS_REST.self().getMessage(requestBody));
    }

    /**
     * Triggers the find-device action. VC-family devices get a panic alarm ON command posted
     * straight to GPALS_REST.sendCommand; other models use the findMe request. For command-driven
     * models, the device reply is awaited afterwards.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> findDevice(DeviceData deviceData) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) return new GPALSNotificationResponse(new AuthenticationException());

        // Checked after the token, so a null deviceData with no session token reports an
        // AuthenticationException.
        if (deviceData == null) {
            InvalidParameterException cause = new InvalidParameterException();
            Logger2.error(TAG, cause, "findDevice:");
            return new GPALSNotificationResponse<>(cause);
        }

        // Devices of the VC family get an alarm command; the others use the findMe api.
        ApiResult3<? extends GPALS_ApiSingleResponseBody> response;
        // Drawn for every model. The non-VC path never puts it into a packet, but the wait below
        // still uses it for command-driven models.
        int seqNumber = KizonCommands.nextSequence();
        DeviceModel deviceModel = deviceData.getDeviceSpec();

        if (deviceModel.belongsToVCFamily()) {
            String creationTime = GizmoApp.session.getPhoneNumber().getDigits();
            int hdv = deviceModel.getCommandCodeDeviceVersion();

            boolean primary = deviceData.getDevice().isUserOwner();
            int op = primary ? 1 : 2;

            // Sends ALARM_ON with the owner flag, so this call only ever switches the alarm on.
            CommandPacket commandPacket = new CommandPacket(KizonCommandType.SETTING, hdv, seqNumber, KizonCommandOperationCode.PANIC_ALARM_ON_OFF_REQUEST, KizonCommandValue.ALARM_ON, op);

            TripleKey tripleKey = new TripleKey(creationTime, commandPacket, new String[0]);
            String encodedCommand = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.DEFAULT);

            // Posting directly, rather than through the sendCommand helper, means no reply is
            // awaited here; the wait happens below once the HTTP result is known.
            response = GPALS_REST.self().sendCommand(new GPALS_ApiRequestBody.Command(
                    deviceData.getDevice().getMdn().getDigits(),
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
        // A missing Response is handled like an error, even when no exception was recorded.
        if (error != null || req == null) {
            Logger2.error(TAG, error, "findDevice:");
            return new GPALSNotificationResponse<>(response.error);
        }
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> fmDevResponse = new GPALSNotificationResponse<>(req.code(), req.body(), req.errorBody());

        // An HTTP failure returns at once, without waiting for any push.
        if(!fmDevResponse.isSuccess())
            return fmDevResponse;

        // devices driven by commands answer through a notification
        if(deviceData.getDeviceSpec().useCommand()) {
            // The awaited reply is keyed as an ALERT-type COMMAND_RESPONSE for this device and
            // sequence.
            waitForLegacyResponse(fmDevResponse, new KizonCommand<>(NotificationType.COMMAND_RESPONSE, deviceData.getDevice().getId(), seqNumber, KizonCommandType.ALERT));
        }
        return fmDevResponse;
    }

    /**
     * Asks the server to make the device resync its contacts. The session token is passed to
     * GPALS_REST as its own argument beside the device number and id.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> forceDeviceToReSyncContacts(DeviceEntity device) {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) return new GPALSResponse(new AuthenticationException());

        GPALS_ApiRequestBody.ReSyncContacts requestBody = new GPALS_ApiRequestBody.ReSyncContacts(device.getMdn(), device.getId());

        // Get rest API  //
        GPALS_REST REST = GPALS_REST.self();
        // On success the whole ApiResult3 is wrapped, as the comment below says; only errors are
        // logged.
        ApiResult3<GPALS_ApiSingleResponseBody> apiResult = REST.reSyncContacts(gpalsToken, requestBody);

        // Request error //
        Exception error = apiResult.error;
        // On success, the whole ApiResult3 is wrapped instead of its code, body and errorBody.
        if (error != null) {
            Logger2.error(TAG, error, "forceDeviceToReSyncContacts:");
            return new GPALSNotificationResponse<>(apiResult.error);
        }

        // Request success //
        return new GPALSResponse<>(apiResult);
    }

    /**
     * Asks a watch that keeps the family's data (GP3, ZW20) to fetch it again from the server, as
     * after its kid's profile changed. The watch syncs through the same resync request as the
     * contacts.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> forceDeviceToSync(DeviceEntity device) {
        return forceDeviceToReSyncContacts(device);
    }

    /**
     * Fetches app info for deviceId. Errors come back as a raw GPALSResponse without logging.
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
     * Fetches pending buddy requests for deviceId; errors are wrapped without logging.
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
     * Fetches the state privacy entries, with the session token in the body.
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
     * Lists all chat groups of the account, with the session token in the body.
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
     * Leaves chat group groupId; errors are wrapped without logging.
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
     * Fetches group messages for the given filters, with limit passed unchanged.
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


    /**
     * Fetches one chat group. The response shares the ChatGroup_List type with getAllChatGroups.
     */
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
     * Loads the device's contact book through the repository by deviceId and delegates to the
     * three-argument form, which uses the same string to look up the device.
     */
    private static int getNextWartSlotId(String deviceId, final DeviceAccess deviceAccess) {
        return getNextWartSlotId(deviceId, deviceAccess, GizmoApp.getRepository().getContactBook(deviceId));
    }


    /**
     * Hangs up a video call using the token passed in. byeByeWebRtcVideoCall and remoteClientId go
     * into the GPALS_TimoutVideoCall body type, which timoutVideoCall also uses.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> hangUpVideoCall(GizmoSimpleToken gizmoToken, String mdn, boolean byeByeWebRtcVideoCall, String remoteClientId) {
        if (gizmoToken == null) {
            return new GPALSResponse(new AuthenticationException());
        }
        GPALS_ApiRequestBody.GPALS_TimoutVideoCall requestBody = new GPALS_ApiRequestBody.GPALS_TimoutVideoCall(gizmoToken, mdn, byeByeWebRtcVideoCall, remoteClientId);
        ApiResult3<GPALS_ApiSingleResponseBody> apiResult = GPALS_REST.self().GPALS_REST_HangUpVideoCall(requestBody);
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody> response = apiResult.response;
        if (error != null) {
            return new GPALSResponse(error);
        }
        return new GPALSResponse(response.code(), response.body(), response.errorBody());
    }

    /**
     * Starts an outgoing video call with the token passed in; errors are wrapped without logging.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.InitVideoCall> initVideoCall(GizmoSimpleToken gizmoToken, String mdn, String remoteClientId) {
        if (gizmoToken == null) {
            return new GPALSResponse(new AuthenticationException());
        }
        GPALS_ApiRequestBody.GPALS_InitVideoCall requestBody = new GPALS_ApiRequestBody.GPALS_InitVideoCall(gizmoToken, mdn, remoteClientId);
        ApiResult3<GPALS_ApiSingleResponseBody.InitVideoCall> apiResult = GPALS_REST.self().GPALS_REST_InitVideoCall(requestBody);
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
        // Without a session token, no sequence is drawn and nothing is sent.
        final GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        // Shared by the register command and the COMMAND_RESPONSE wait below, which is how the
        // reply is matched to this pairing.
        int seq = KizonCommands.nextSequence();

        String register_primary = null;
        // The register command is built only when the primary parent's info is sent; otherwise the
        // pairing body carries null in its place.
        if (sendPrimaryInfo) {
            // A null relationship falls back to the server key of ContactRelationship.Other.
            String contactRelationShip = String.valueOf(relationship == null ? ContactRelationship.Other.serverKey() : relationship.serverKey());
            register_primary = KizonCommands.buildRegisterPrimary(primaryParentCTN.getDigits(), primaryParentName, contactRelationShip, seq);
        }
        // The body carries the device number's digits, the kid profile id, the optional register
        // command, the session token, ICCID and forceRegistration.
        GPALS_ApiRequestBody.Pairing body = new GPALS_ApiRequestBody.Pairing(pairingDeviceCTN.getDigits(), kidProfileId.getId(), register_primary, gToken, ICCID, forceRegistration);

        ApiResult3<GPALS_ApiSingleResponseBody> apiResult = GPALS_REST.self().initiatePairing(body);
        Response<GPALS_ApiSingleResponseBody> response = apiResult.response;

        if (apiResult.error != null) {
            Logger2.errorWithCause(TAG, "initiateDevicePairing:", apiResult.error);
            return new GPALSNotificationResponse<>(apiResult.error);
        }
        // Logs the HTTP code followed by the body, or by the error body when the body is null, or
        // by an empty string when both are null.
        Logger2.debug("initiateDevicePairing: " + String.format(Locale.getDefault(), "%d %s", response.code(), response.body() == null ? response.errorBody() == null ? "" : response.errorBody().toString() : response.body().toString()));

        // Any status other than 200, including 201 or 204, is treated as a server error carrying
        // the response message.
        int statusCode = apiResult.getStatusCode();
        if (statusCode != HttpURLConnection.HTTP_OK) {
            Exception error = new ServerException(response.message());
            Logger2.exception(TAG, error, "initiateDevicePairing:");
            return new GPALSNotificationResponse<>(error);
        }

        // A 200 response without a parsed body is also treated as a server error.
        if (response.body() == null) {
            Exception error = new ServerException(response.message());
            Logger2.exception(TAG, error, "initiateDevicePairing:");
            return new GPALSNotificationResponse<>(error);
        }

        // A non-zero status in the body skips both waits and falls through to the final null
        // return.
        if (response.body().get_status() == 0) {
            // Without primary info, only a PAIRING_RESPONSE push is awaited, using KizonCommand's
            // default wait.
            if (!sendPrimaryInfo) {
                KizonCommand<PairingResponse> notificationRequest = new KizonCommand<>(NotificationType.PAIRING_RESPONSE, null);
                PushNotificationHandler eventBus = PushNotificationHandler.Holder.INSTANCE;
                eventBus.register(notificationRequest);
                // The listener is registered before waiting and unregistered right after, so it
                // never outlives this call.
                notificationRequest.waitDefault();
                eventBus.unregister(notificationRequest);
                GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                        PairingResponse> resp = new GPALSNotificationResponse<>(response.code(), response.body(), response.errorBody());
                resp.setNotificationResponse(notificationRequest);
                return resp;
            } else {
                // With primary info, the answer can be a REGISTER COMMAND_RESPONSE for this
                // sequence or a PAIRING_RESPONSE. Both listeners are created with a null device
                // id.
                KizonCommand<CommandResponse> register = new KizonCommand<>(NotificationType.COMMAND_RESPONSE, null, seq, KizonCommandType.REGISTER);
                KizonCommand<PairingResponse> pairingLegacy = new KizonCommand<>(NotificationType.PAIRING_RESPONSE, null);

                // Waits up to the app's pairing timeout for whichever push arrives first.
                KizonCommand<?> result = waitForCommandOrPairingResponse(register, pairingLegacy);

                if (result != null) {
                    // The owner field shows which listener fired, and the wrapper is typed to
                    // match it.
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
        // Reached when the status is not 0, or when, with primary info, neither push arrived in
        // time; callers must handle null.
        return null;
    }

    /**
     * Answers a caregiver invitation. A register command for the caregiver travels inside the
     * server request. On an HTTP 200 response, the device's power state from the response is
     * cached, and when the response asks for it, the device's REGISTER reply is awaited.
     */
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

        // Shared with the COMMAND_RESPONSE wait below, so the reply can be matched to this
        // request.
        int seq = KizonCommands.nextSequence();
        // ContactRelationship.valueFrom turns invitationType into a relationship, and its server
        // key goes into the register command; hashCaregiverId and phoneNumber fill the builder's
        // first two arguments.
        String register_primary = KizonCommands.buildRegisterPrimary(hashCaregiverId, phoneNumber, String.valueOf(ContactRelationship.valueFrom(invitationType).serverKey()), seq);
        // The register command is placed into the request body instead of being posted with
        // sendCommand.
        GPALS_ApiRequestBody.PairingCaregiver body = new GPALS_ApiRequestBody.PairingCaregiver(hashKidId, inviteRequestEmail, inviteRequestMessage, register_primary, gToken);
        ApiResult3<GPALS_ApiSingleResponseBody.AnswerRequestInvitation> apiResult = GPALS_REST.self().GPALS_REST_InitiatePairingCaregiver(body);

        Response<GPALS_ApiSingleResponseBody.AnswerRequestInvitation> response = apiResult.response;

        if (apiResult.error != null) {

            Logger2.exception(TAG, apiResult.error, "initiateDevicePairingCaregiver:");
            return new GPALSNotificationResponse<GPALS_ApiSingleResponseBody.AnswerRequestInvitation,
                    CommandResponse>(apiResult.error);
        }
        // Reads response.code() directly, and any code other than 200 becomes a ServerException
        // carrying the response message.
        final int statusCode = response.code();
        if (statusCode != HttpURLConnection.HTTP_OK) {
            Exception error = new ServerException(response.message());
            Logger2.exception(TAG, error, "initiateDevicePairingCaregiver:");
            return new GPALSNotificationResponse<GPALS_ApiSingleResponseBody.AnswerRequestInvitation,
                    CommandResponse>(error);
        }
        // The power details are cached even when the later wait ends in an UnresponsiveException.
        if (response.body() != null && response.body().getResponseData() != null) {
            // get the detail about the power and battery and keep the info about the device
            final int batteryLevel = response.body().getResponseData().getBatteryLevel();
            final boolean charging = response.body().getResponseData().isCharging();
            final boolean powered = response.body().getResponseData().isPowered();
            // The device data is looked up by hashKidId. When it or its status is missing, the
            // values are dropped with a warning.
            final DeviceData deviceData = GizmoApp.getDataManager().getDeviceData(hashKidId);
            if (deviceData != null && deviceData.getDeviceStatus() != null) {

                final DeviceStatusEntity deviceStatus = deviceData.getDeviceStatus();
                // The battery level is stamped with the current epoch time from
                // DateTime.getTrueEpochTime.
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
        Logger2.info(TAG, "initiateDevicePairingCaregiver: " + resp);
        // Only a successful response can start the wait, and only when its response data has
        // isWaitPushResponse set.
        if (resp.isSuccess()) {
            if (null != resp.successPayload.getResponseData() && resp.successPayload.getResponseData().isWaitPushResponse()) {

                // Waits, using the default wait, for a REGISTER COMMAND_RESPONSE for this sequence
                // with a null device id, and attaches it to resp.
                waitForLegacyResponseForCaregiver(resp, new KizonCommand<CommandResponse>(NotificationType.COMMAND_RESPONSE, null, seq,
                        KizonCommandType.REGISTER));

                // No attached notification means the wait timed out, which is reported as an
                // UnresponsiveException.
                if (!resp.hasNotifResponse()) {
                    Logger2.error("FAIL to accept invitation: TIMEOUT");
                    return new GPALSNotificationResponse<GPALS_ApiSingleResponseBody.AnswerRequestInvitation,
                            CommandResponse>(new UnresponsiveException());
                }

                // When the attached command carries a response, a failure is logged and resp is
                // still returned, so callers inspect the notification.
                if (resp.getNotificationRequest().hasResponse()) {
                    Logger2.error("FAIL to accept invitation: " + resp);
                }
            }
        }

        return resp;
    }

    /**
     * Pairs a replacement device to an existing kid profile. The request may carry a register
     * command for the primary parent. On success, the method waits for the device's register or
     * pairing push before returning; every other outcome becomes a ServerException or the recorded
     * error.
     */
    @SuppressWarnings("unchecked")
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
            ? extends NotificationResponse>
    initiateDeviceReplacement(final PhoneNumber replacementDeviceCTN, final KidProfileEntity profile, final PhoneNumber primaryParentCTN, final boolean sendPrimaryInfo, final String iccid, final boolean forceRegistration) {

        final GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        // Final so that the register command and the wait use the same sequence.
        final int seq = KizonCommands.nextSequence();
        String registerPrimary = null;
        if (sendPrimaryInfo) {
            // The relationship comes from the profile itself, and no parent name is sent on
            // replacement.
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

        // Uses the replacement endpoint with the same Pairing body type as initiateDevicePairing.
        ApiResult3<GPALS_ApiSingleResponseBody> apiResult = GPALS_REST.self().initiateReplacement(body);

        Response<GPALS_ApiSingleResponseBody> response = apiResult.response;

        // Logged before the error check, so a response is logged even when an error is also
        // recorded.
        if (response != null) {
            Logger2.debugf("%s: %d %s" , "initiateDeviceReplacement:" , response.code(),
                    response.body() == null ? response.errorBody() : response.body());
        }

        // A recorded error takes precedence over any response logged above.
        if (apiResult.error != null) {

            Exception error = apiResult.error;
            Logger2.report(error, "initiateDeviceReplacement:");
            return new GPALSNotificationResponse<>(error);
        }

        int statusCode = apiResult.getStatusCode();
        if (statusCode == HttpURLConnection.HTTP_OK) {

            // Only status 0 in the body leads to a wait; any other status falls through to the
            // ServerException below.
            if (response != null && response.body().get_status() == 0) {

                if (sendPrimaryInfo) {

                    KizonCommand<CommandResponse> register = new KizonCommand<>(NotificationType.COMMAND_RESPONSE, null, seq, KizonCommandType.REGISTER);
                    KizonCommand<PairingResponse> pairingLegacy = new KizonCommand<>(NotificationType.PAIRING_RESPONSE, null);

                    KizonCommand<?> waiting = waitForCommandOrPairingResponse(register, pairingLegacy);
                    // On timeout, the pairing listener stands in, so a PairingResponse wrapper
                    // without a received push is returned rather than null.
                    if (waiting == null) {
                        waiting = pairingLegacy;
                    }

                    // The wrapper's notification type follows whichever listener fired.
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

                    // Without primary info, only the PAIRING_RESPONSE push is awaited, with the
                    // default wait.
                    KizonCommand<PairingResponse> notificationRequest = new KizonCommand<>(NotificationType.PAIRING_RESPONSE, null);
                    PushNotificationHandler eventBus = PushNotificationHandler.Holder.INSTANCE;
                    eventBus.register(notificationRequest);
                    notificationRequest.waitDefault();
                    eventBus.unregister(notificationRequest);
                    GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                            PairingResponse> gresponse = new GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                            PairingResponse>(response.code(), response.body(), response.errorBody());
                    gresponse.setNotificationResponse(notificationRequest);

                    return gresponse;
                }
            }
        }

        Exception error;
        // The error message is the response's HTTP message, or a fixed text when no response
        // exists at all.
        if (response == null) {
            error = new ServerException("NO RESPONSE AT ALL!");
        } else {
            error = new ServerException(response.message());
        }
        Logger2.report(error, "initiateDeviceReplacement:");
        return new GPALSNotificationResponse<>(error);
    }

    /**
     * Pairs a device using the Pairing body form that also carries deviceName and deviceModel. On
     * success it waits for a PAIRING_RESPONSE push for up to the configured pairing timeout.
     */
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
        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        // Drawn even when no register command is built.
        int seq = KizonCommands.nextSequence();
        String registerPrimary = null;

        // The register command needs both sendPrimaryInfo and a non-null relationship; otherwise
        // none is sent.
        if (sendPrimaryInfo && relationship != null) {
            String contactRelationShip = String.valueOf(relationship.serverKey());
            registerPrimary = KizonCommands.buildRegisterPrimary(
                            primaryParentCTN.getDigits(), primaryParentName, contactRelationShip, seq);
        }

        // The caller's token, not the session token, goes into the body.
        GPALS_ApiRequestBody.Pairing body = new GPALS_ApiRequestBody.Pairing(
                pairingDeviceCTN.getDigits(),
                kidProfileId.getId(),
                registerPrimary,
                token,
                ICCID,
                deviceName,
                deviceModel,
                forceRegistration);

        ApiResult3<GPALS_ApiSingleResponseBody> apiResult = GPALS_REST.self().initiatePairing(body);

        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody> httpResponse = apiResult.response;
        if (error != null) {
            Logger2.errorWithCause(TAG, "initiateDevicePairing:", error);
            return new GPALSNotificationResponse<>(apiResult.error);
        }

        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, PairingResponse> gpalsNotificationResponse = new GPALSNotificationResponse<>(httpResponse.code(), httpResponse.body(), httpResponse.errorBody());
        Logger2.debug("initiateDevicePairing: " + gpalsNotificationResponse);
        // Only a successful response waits for the pairing push; a failed one is returned without
        // a notification.
        if (gpalsNotificationResponse.isSuccess()) {
            AppSettings appSettings = GizmoApp.getDataManager().getAppSettings();
            // A pairingTimeoutInSeconds of 120 gives 120000 ms. Missing settings, or a value of 0,
            // give the 3*60*1000 = 180000 ms default.
            long pairingTimeout = appSettings != null && appSettings.pairingTimeoutInSeconds != 0 ? appSettings.pairingTimeoutInSeconds * 1000L : 3 * 60 * 1000L; // default 180000 mils or 3 mins
            Logger2.debug("pairing timeout - " + pairingTimeout);
            // Created with a null device id, so the pairing push is matched without a device id.
            KizonCommand<PairingResponse> wait = new KizonCommand<>(NotificationType.PAIRING_RESPONSE, null);
            PushNotificationHandler eventBus = PushNotificationHandler.Holder.INSTANCE;
            eventBus.register(wait);
            // Waits with the computed timeout, not the default wait used elsewhere.
            KizonCommand.waitFor(wait, pairingTimeout);
            eventBus.unregister(wait);
            gpalsNotificationResponse.setNotificationResponse(wait);
        }
        return gpalsNotificationResponse;
    }

    /**
     * Asks the server about devicePhoneNumber. The caller's gizmoToken goes into the body, while
     * the session token is only checked.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.IsBraceletMDN> isBraceletMDN(GizmoToken gizmoToken, PhoneNumber devicePhoneNumber) {
        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        GPALS_ApiRequestBody.IsBraceletMDN requestBody = new GPALS_ApiRequestBody.IsBraceletMDN(devicePhoneNumber, gizmoToken);
        // The wrapper is built directly from the ApiResult3, with no logging.
        return new GPALSResponse<>(GPALS_REST.self().isBraceletMDN(requestBody));
    }

    /**
     * Asks the server to locate a device and waits for its LOCATION_UPDATED push. The body carries
     * guardianDevice's digits and id, the target number's digits and the session token.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
            LocationNotificationResponse> locationRequest(DeviceEntity guardianDevice, PhoneNumber devicePhoneNumber) {
        final GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
            return new GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
                    LocationNotificationResponse>(new AuthenticationException());
        }

        final ApiResult3<GPALS_ApiSingleResponseBody> apiResult =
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
        Logger2.info(TAG, "locationRequest: " + gpalsNotificationResponse);

        // Only a successful request starts listening; a failed one is returned without a
        // notification.
        if (gpalsNotificationResponse.isSuccess()) {
            // Keyed to guardianDevice's id, so only location updates for that device end the wait.
            KizonCommand<LocationNotificationResponse> kizonCommand = new KizonCommand<LocationNotificationResponse>(NotificationType.LOCATION_UPDATED, guardianDevice.getId());
            PushNotificationHandler eventBus = PushNotificationHandler.Holder.INSTANCE;
            eventBus.register(kizonCommand);
            // devices that use commands wait for the response, others wait for at most 90 seconds
            if (guardianDevice.getDeviceSpec().useCommand()) {
                // Command-driven models use KizonCommand's default wait; others wait up to 90000
                // ms.
                kizonCommand.waitDefault();
            } else {
                KizonCommand.waitFor(kizonCommand, 90000L);
            }
            eventBus.unregister(kizonCommand);
            gpalsNotificationResponse.setNotificationResponse(kizonCommand);
        }
        return gpalsNotificationResponse;
    }

    /**
     * Sends action, packageName and isEnable for the device mdn, with sendAcknowledgeNotification
     * passed through. Errors come back without logging.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> manageAppsInfo(String mdn, String action, String packageName, boolean isEnable, boolean sendAcknowledgeNotification){
        final GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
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
        ApiResult3<GPALS_ApiSingleResponseBody> apiResult = GPALS_REST.self().manageApps(manageAppsRequest);

        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody> response = apiResult.response;

        if (error != null) {

            return new GPALSResponse<>(error);
        }
        return new GPALSResponse<>(response.code(), response.body(), response.errorBody());

    }

    /**
     * Marks a chat group message as read, sending chatHeaderId and chatMessageId with the session
     * token. Errors come back without logging.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_MarkAsRead> markChatGroupAsRead(long chatHeaderId, long chatMessageId) {
        final GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        GPALS_ApiRequestBody.ChatGroup_MarkAsRead chatGroup_markAsRead = new GPALS_ApiRequestBody.ChatGroup_MarkAsRead(gToken, chatHeaderId, chatMessageId);

        ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_MarkAsRead> apiResult = GPALS_REST.self().markChatGroupAsRead(chatGroup_markAsRead);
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

        // Posts a power-off request with the device number, id and session token. No device
        // command or reply wait is involved.
        final ApiResult3<GPALS_ApiSingleResponseBody> apiResult =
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
        Logger2.info(TAG, "getAllDevices: " + gpalsResponse);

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

        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }

        // logStartTime goes into the body exactly as given.
        final GPALS_ApiRequestBody.RebootRequest requestBody = new GPALS_ApiRequestBody.RebootRequest(deviceMDN, gizmoToken, logStartTime);

        ApiResult3<GPALS_ApiSingleResponseBody> apiResult = GPALS_REST.self().rebootDevice(requestBody);
        // The ApiResult3 is wrapped directly. Errors and HTTP codes are not logged here.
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

        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }

        // platform, version and language go into the body together with the push token and the
        // device number.
        final GPALS_ApiRequestBody.Push requestBody = new GPALS_ApiRequestBody.Push(deviceMDN, pushToken, platform, version, language, gizmoToken);

        ApiResult3<GPALS_ApiSingleResponseBody> apiResult = GPALS_REST.self().registerPushToken(requestBody);
        Exception error = apiResult.error;
        Response<GPALS_ApiSingleResponseBody> httpResponse = apiResult.response;

        if (error != null) {

            Logger2.exception(TAG, error, "registerPushToken:");
            return new GPALSResponse<>(apiResult.error);
        }

        GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse = new GPALSResponse<>(httpResponse.code(), httpResponse.body(), httpResponse.errorBody());
        Logger2.info(TAG, "registerPushToken: " + gpalsResponse);

        return gpalsResponse;
    }


    /**
     * Removes a contact from a device. For command-driven models, a guest delete command for the
     * contact's slot travels inside the server request, and after server success the device's
     * REGISTER reply is awaited; no reply means an UnresponsiveException.
     */
    public static GPALSNotificationResponse<SingleResponseBody, CommandResponse> removeContact(GizmoToken gpalsToken, PhoneNumber guardianPhoneNumber, DeviceEntity selectedDevice, ContactEntity selectedContact) {
        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        PhoneNumber recevierPhoneNumber = selectedDevice.getMdn();
        String deviceId = selectedDevice.getId();
        String contactId = selectedContact.getId();
        DeviceModel model = selectedDevice.getDeviceSpec();
        String guardianGuid = GizmoApp.session.getProfileId();
        // isParent comes from the session user's access to this device, not from the contact. It
        // sets the packet's last argument to 1 or 2.
        boolean isParent = GizmoApp.getSession().getDeviceAccess(guardianGuid, deviceId).hasParentRole();
        String payload = null;
        // Stays -1 until a sequence is drawn; only command-driven models use it.
        int notificationCookie = -1;
        if (model.useCommand()) {
            notificationCookie = KizonCommands.nextSequence();
            int deviceVersion = model.getCommandCodeDeviceVersion();
            // Only guest slots 1 to 9 have a delete command; any other id is sent without a payload
            Integer commandData = null;
            // contactId must be decimal text, because Integer.parseInt throws
            // NumberFormatException otherwise. It is read as the contact's slot number.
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
            // Slots 1 to 9 map to their delete codes. For any other slot, such as 10, the payload
            // stays null and the server request goes out without a device command.
            if (commandData != null) {
                CommandPacket commandPacket = new CommandPacket(KizonCommandType.REGISTER, deviceVersion, notificationCookie, KizonCommandOperationCode.REGISTER_GUEST_REQUEST, commandData, isParent ? 1 : 2);
                // The guardian's phone digits fill the first TripleKey slot.
                TripleKey tripleKey = new TripleKey(guardianPhoneNumber.getDigits(), commandPacket, new String[0]);
                payload = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.DEFAULT);
            }
        }
        // The body carries the device number, device id, contact id, the optional payload and the
        // caller's token.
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
            Logger2.logMessage(TAG, "removeContact: " + response);
            // After server success, the wait runs for every command-driven model, even when no
            // payload was built.
            if (model.useCommand() && response.isSuccess()) {
                // Keyed by this device, the same sequence as the packet, and the REGISTER type.
                KizonCommand<CommandResponse> nr = new KizonCommand<>(NotificationType.COMMAND_RESPONSE, selectedDevice.getId(), notificationCookie, KizonCommandType.REGISTER);
                waitForLegacyResponse(response, nr);
                boolean validResponse = response.hasNotifResponse();
                if (!validResponse) {
                    Logger2.logUntagged("FAIL to remove contact: " + "TIMEOUT");
                    return new GPALSNotificationResponse<>(new UnresponsiveException());
                } else {
                    KizonCommand<CommandResponse> commandResponse = response.getNotificationRequest();
                    // A command carrying a response is logged as a failure, and the response is
                    // still returned for the caller to inspect.
                    boolean isExitFailure = commandResponse.hasResponse();
                    if (isExitFailure) {
                        Logger2.logUntagged("FAIL to remove contact: " + response);
                    }
                }
            }
            return response;
        }
    }

    /**
     * Unpairs a device. Unless disableKizonFirst is set, VC-family devices get a reset command
     * inside the server request. No reply is awaited afterwards, so the result is only the
     * server's answer.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> removeDevice(GizmoToken gpalsToken, String deviceId, PhoneNumber receiverPhoneNumber, PhoneNumber guardianPhoneNumber, String guardianGuid, DeviceModel deviceModel, boolean guardianIsParent, boolean noGuardianList, boolean disableKizonFirst) {
        // Checks the token passed in, not the session token.
        if (gpalsToken == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        // Drawn for every model, though only the packet uses it.
        int notificationCookie = KizonCommands.nextSequence();
        String payload = null;
        if (deviceModel.belongsToVCFamily() && !disableKizonFirst) {
            int deviceVersion = deviceModel.getCommandCodeDeviceVersion();
            CommandPacket commandPacket = new CommandPacket(KizonCommandType.REGISTER, deviceVersion, notificationCookie, KizonCommandOperationCode.SETTINGS_RESET_REQUEST, KizonCommandValue.SETTING_RESET, guardianIsParent ? 1 : 2);
            TripleKey tripleKey;
            // The guardian id is added as the only parameter unless noGuardianList is set or the
            // id is null; in those cases the packet has no parameters.
            if (noGuardianList || guardianGuid == null) {
                tripleKey = new TripleKey(guardianPhoneNumber.getDigits(), commandPacket, new String[0]);
            } else {
                tripleKey = new TripleKey(guardianPhoneNumber.getDigits(), commandPacket, new String[]{guardianGuid});
            }
            payload = KizonCommandEncoder.encode(tripleKey, KizonCommandEncoder.EncodingFlag.DEFAULT);
        }
        // payload is null for non-VC devices, or when disableKizonFirst is set.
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
            Logger2.logMessage(TAG, "removeDevice: " + response);
            return response;
        }
    }

    /**
     * Removes the session user from the device. The session token is handed to GPALS_REST beside
     * the device number and id, and on success the whole ApiResult3 is wrapped.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> removeMe(DeviceEntity device) {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        GPALS_ApiRequestBody.DeviceRequest requestBody = new GPALS_ApiRequestBody.DeviceRequest(device.getMdn(), device.getId());
        final ApiResult3 apiResult3 = GPALS_REST.self().removeMe(token, requestBody);
        final Exception apiError = apiResult3.error;
        if (apiError != null) {
            // Logged under the forceDeviceToReSyncContacts label.
            Logger2.logException(TAG, apiError, "forceDeviceToReSyncContacts:");
            return new GPALSNotificationResponse<>(apiResult3.error);
        } else {
            return new GPALSResponse<>(apiResult3);
        }
    }

    /**
     * Deletes the user account using the token passed in; errors are not logged.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> removeUserAccount(GizmoSimpleToken gpalsToken) {
        if (gpalsToken == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        GPALS_ApiRequestBody.DeleteUserAccount requestModel = new GPALS_ApiRequestBody.DeleteUserAccount(gpalsToken);
        ApiResult3 apiResult = GPALS_REST.self().deleteUserAccount(requestModel);
        final Exception error = apiResult.error;
        final Response<GPALS_ApiSingleResponseBody> response = apiResult.response;
        if (error != null) {
            return new GPALSResponse<>(error);
        } else {
            return new GPALSResponse<>(response.code(), response.body(), response.errorBody());
        }
    }

    /**
     * Reports state with the build type and version name, using the session token.
     */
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

    /**
     * Sends pin and question with the session token; the response is typed CCPARequest.
     */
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
            Logger2.logMessage(TAG, "sending Ask Gizmo Request: " + response);
            return response;
        }
    }

    /**
     * Asks for device logs. retrieveDeviceLogs uses the same body type against a different
     * endpoint. regions is passed as given, and the whole ApiResult3 is wrapped.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> requestDeviceLogs(GizmoToken cloudToken, String deviceId, String regions) {
        GPALS_ApiRequestBody.RetrieveDeviceLogs requestBody;
        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        requestBody = new GPALS_ApiRequestBody.RetrieveDeviceLogs(deviceId, cloudToken, regions);
        final ApiResult3 apiResult3 = GPALS_REST.self().requestDeviceLogs(requestBody);
        return new GPALSResponse<>(apiResult3);
    }

    /**
     * Asks the device for a fresh status and, on success, waits for its DEVICE_STATUS_UPDATED
     * push.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, StatusNotif> requestDeviceStatus(DeviceEntity device, String notificationData) {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        // notificationData fills the action position of the Status body. This is the four-argument
        // form, without request_command.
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
            Logger2.logMessage(TAG, "requestDeviceStatus: " + response);
            if (response.isSuccess()) {
                // Listen for the device's status update while waiting, then attach it to the response
                KizonCommand<StatusNotif> nr = new KizonCommand<>(NotificationType.DEVICE_STATUS_UPDATED, device.getId());
                // Registering before the wait lets a push that arrives in the meantime reach the
                // listener.
                PushNotificationHandler eb = PushNotificationHandler.Holder.INSTANCE;
                eb.register(nr);
                // Command-driven models use the default wait; others wait up to 90 * 1000 = 90000
                // ms.
                if (device.getDeviceSpec().useCommand()) {
                    nr.waitDefault();
                } else {
                    KizonCommand.waitFor(nr, 90 * 1000L);
                }
                eb.unregister(nr);
                // Attached whether or not a push arrived; callers check the notification to tell
                // which.
                response.setNotificationResponse(nr);
            }
            return response;
        }
    }

    /**
     * Lists log files. It uses the same body as requestDeviceLogs against a different endpoint,
     * and the whole ApiResult3 is wrapped.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody.ListLogFiles> retrieveDeviceLogs(GizmoToken cloudToken, String deviceId, String regions) {
        GPALS_ApiRequestBody.RetrieveDeviceLogs requestBody;
        if (TokenSessionManager.getGpalsToken() == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
        requestBody = new GPALS_ApiRequestBody.RetrieveDeviceLogs(deviceId, cloudToken, regions);
        final ApiResult3 apiResult3 = GPALS_REST.self().retrieveDeviceLogs(requestBody);
        return new GPALSResponse<>(apiResult3);
    }

    /**
     * Revokes tokens using the value of the token passed in.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> revokeTokens(GizmoToken gpalsToken) {
        if (gpalsToken == null) {
            return new GPALSResponse<>(new AuthenticationException());
        }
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
            Logger2.logMessage(TAG, "revokeTokens: " + response);
            return response;
        }
    }

    /**
     * Sends a privacy request for email with requestType and version, using the caller's token in
     * the body.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.CCPARequest, NotificationResponse> sendCCPARequest(GizmoToken gpalsToken, String email, String requestType, int version) {
        GPALS_ApiRequestBody.CCPARequest requestBody;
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
            Logger2.logMessage(TAG, "sending CCPA Request: " + response);
            return response;
        }
    }

    /**
     * Reports call totals and per-destination logs with the token passed in; errors are not
     * logged.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> sendCallStats(GizmoSimpleToken gpalsToken, Integer totalCalls, Integer totalDuration, CallStatsReport destCallLogs) {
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

    /**
     * Posts an encoded command for a device and, after HTTP success, waits for the device's
     * COMMAND_RESPONSE. Callers pass the sequence number they put into the packet as
     * notificationCookie, and the awaited KizonCommand is keyed by it together with deviceId and
     * commandType.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> sendCommand(PhoneNumber phoneNumberRaw, String deviceId, int notificationCookie, String payload, KizonCommandType commandType) {
        GPALS_ApiRequestBody.Command requestBody;
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        // The session token, not a token supplied by the caller, authenticates the command.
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
            Logger2.logMessage(TAG, "sendCommand: " + response);
            // SMS commands return without a wait; every other type waits after a successful POST.
            if (response.isSuccess() && commandType != KizonCommandType.SMS) {
                KizonCommand<CommandResponse> nr = new KizonCommand<>(NotificationType.COMMAND_RESPONSE, deviceId, notificationCookie, commandType);
                // Blocks for KizonCommand's default wait, then attaches the listener whether or
                // not a reply came. Callers judge it with
                // hasUsedNotificationButHasIssueInResponse.
                waitForLegacyResponse(response, nr);
            }
            return response;
        }
    }

    /**
     * Sends a text or audio message to receiverMdn. Only an audio media type adds a file part; any
     * other type is sent as text with no part.
     */
    public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SendMultipartMessage, CommandResponse> sendMessageOneToOne(String receiverMdn, String sessionId, MediaType mediaType, Long audioMilliDuration, String message, ByteBuffer audio) {
        GPALS_ApiRequestBody.GPALS_MultipartMessageSend requestBody;
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }
        // Stays "text" unless the media type is audio.
        String contentType = "text";
        MultipartBody.Part messageFile = null;
        float durationInSeconds = 0.0f;
        // The duration in milliseconds is converted to seconds, so 2500 ms gives 2.5.
        if (null != audioMilliDuration) {
            durationInSeconds = audioMilliDuration / 1000.0f;
        }
        // MediaType.type() is the top-level type, so "audio/aac" matches.
        if (mediaType.type().equalsIgnoreCase("audio")) {
            contentType = "audio";
            // audio.array() needs a buffer backed by an accessible array; a direct or read-only
            // buffer throws. The whole backing array is sent, whatever the buffer's position and
            // limit.
            RequestBody audioBytes = RequestBody.create(audio.array(), mediaType);
            // The part name holds the duration with six decimals in the default locale, such as
            // "audio, 2.500000 seconds"; some locales print a comma instead of the dot.
            String formDataTag = String.format(Locale.getDefault(), "%s, %f seconds", "audio", durationInSeconds);
            messageFile = MultipartBody.Part.createFormData(formDataTag, null, audioBytes);
        }
        // The integer duration is truncated and clamped at 0, so 2500 ms gives 2; a null duration
        // is sent as null.
        Integer duration = audioMilliDuration != null ? Math.max(0, (int) durationInSeconds) : null;
        // sessionId fills the second position. The sixth argument is null here, where
        // sendMessageToGroup passes the resolution key.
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
            Logger2.logMessage(TAG, "sendMessage: " + response);
            return response;
        }
    }

    /**
     * Sends a text, video, audio or image message to group sessionId. The media type picks the
     * content type and the form-data name. videoResolution must be non-null for video and image,
     * because their names include its width and height.
     */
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
            durationInSeconds = duration / 1000.0f;
        }
        // Only "video", "audio" and "image" add a part; any other top-level type leaves a text
        // message with no file.
        switch (mediaType.type()) {
            case "video": {
                contentType = "video";
                RequestBody videoBytes = RequestBody.create(attachment.array(), mediaType);
                // A 1280x720 video of 3000 ms gets the name "video 1280x720, 3.000000 seconds" in
                // a locale that uses a dot.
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
                // The image name carries no duration, so 640x480 gives "image 640x480".
                String formDataTag = "image " + videoResolution.getWidth() + "x" + videoResolution.getHeight();
                messageFile = MultipartBody.Part.createFormData(formDataTag, null, pictureBytes);
                break;
            }
        }
        // Truncated and clamped at 0, as in sendMessageOneToOne, so 3000 ms gives 3.
        Integer durationValue = duration != null ? Math.max(0, (int) durationInSeconds) : null;
        // The resolution key is computed from videoResolution for any message that has one,
        // including audio and text.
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
            Logger2.logMessage(TAG, "sendMessage: " + response);
            return response;
        }
    }


	/**
	 * Asks a device for its settings file. A setting query command is posted, a SYNC_MESSAGE push
	 * carrying a file token is awaited, and that token is then used to download the sync file,
	 * which is returned. A missing step ends with an error wrapper.
	 */
	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.VC200SyncFile, FileTokenResponse>
	sendVC200SettingsSyncCommand(DeviceEntity device) {
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if (token == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// Without an access token, the whole exchange is skipped and the fallback error below is
		// returned.
		if (TokenSessionManager.getAccessToken() != null) {
			int sequence = KizonCommands.nextSequence();
			// The query command is built by KizonCommands.buildSettingQuery from the user's
			// digits, the device's version, the sequence and the owner flag.
			String command = KizonCommands.buildSettingQuery(GizmoApp.session.getPhoneNumber().getDigits(),
					device.getCommandDeviceVersion(),
					sequence, device.isUserOwner());

			// Posted directly, not through sendCommand, so no COMMAND_RESPONSE is awaited.
			ApiResult3 apiResult = GPALS_REST.self().sendCommand(
					new GPALS_ApiRequestBody.Command(device.getMdn().getDigits(), device.getId(), command, token));

			Exception requestException = apiResult.error;
			Response response = apiResult.response;
			// An error or a missing Response ends the call before any wait.
			if (requestException != null || response == null) {
				Logger2.error(TAG, requestException, "sendVC200SettingsSyncCommand:");
				return new GPALSNotificationResponse<>(apiResult.error);
			}

			// The command's HTTP result is kept but does not gate the wait below.
			GPALSNotificationResponse gpalsNotificationResponse = new GPALSNotificationResponse<>(
					response.code(), (GPALS_ApiSingleResponseBody) response.body(), response.errorBody());

			// listen for notification update (token)
			KizonCommand<FileTokenResponse> kizonCommand = new KizonCommand<>(NotificationType.SYNC_MESSAGE, device.getId());
			// Registered before waiting so the push is caught, and unregistered right after.
			PushNotificationHandler eb = PushNotificationHandler.Holder.INSTANCE;
			eb.register((KizonCommand) kizonCommand);
			kizonCommand.waitDefault();
			eb.unregister((KizonCommand) kizonCommand);

			gpalsNotificationResponse.setNotificationResponse(kizonCommand);

			// Only a received push leads to the file download; a timeout falls through to "Did not
			// receive sync token!".
			if (gpalsNotificationResponse.hasNotifResponse()) {
				// fetch file!
				ApiResult3 syncFileApiResult = GPALS_REST.self().getDeviceSyncFile(
						new GPALS_ApiRequestBody.GetSyncFile(
								device.getId(),
								((FileTokenResponse) gpalsNotificationResponse.getNotificationRequest().response).getFileToken(),
								token));

				Exception syncFileRequestException = syncFileApiResult.error;
				Response syncFileApiResultResponse = syncFileApiResult.response;

				// Success needs no error and a Response; the file result then replaces the
				// command's wrapper.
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
	 * Updates the members of chat group chatGroupId, sending the wearers' names as one list and
	 * the other members' names as the second list. Errors are wrapped without logging.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_SetMembers> setChatGroupMembers(
			long chatGroupId,
			GroupMemberList members) {

		GizmoSimpleToken gizmoSimpleToken = TokenSessionManager.getGpalsToken();
		if (gizmoSimpleToken == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// Filled from members.wearers.
		ArrayList<String> add = new ArrayList<>();
		for (ChatGroupSettings cgs : members.wearers) {
			add.add(cgs.name);
		}

		// Filled from members.others.
		ArrayList<String> rem = new ArrayList<>();
		for (ChatGroupSettings cgs : members.others) {
			rem.add(cgs.name);
		}

		GPALS_ApiRequestBody.ChatGroup_SetMembers c = new GPALS_ApiRequestBody.ChatGroup_SetMembers(
				gizmoSimpleToken,
				chatGroupId,
				add,
				rem);

		ApiResult3 result = GPALS_REST.self().setChatGroupMembers(c);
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
	 * Registers a contact in a device slot and on the server. For command-driven models, a
	 * register command for the slot is built and sent inside the server request, and after server
	 * success the device's REGISTER reply is awaited; no reply replaces the result with an
	 * UnresponsiveException. primary is the slot number that addContact chose or that
	 * updateContact parsed.
	 */
	private static GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SetContact, CommandResponse> setContact(
			GizmoToken authToken,
			PhoneNumber mdn,
			DeviceEntity device,
			DeviceAccess deviceAccess,
			@NonNull ContactRelationship contactRelationship,
			CaregiverProfileEntity caregiver,
			int primary) {

		if (TokenSessionManager.getGpalsToken() == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// The role being granted comes from deviceAccess. It decides the VC100 caregiver path and
		// is passed to the guest builders.
		boolean isCaregiver = deviceAccess.hasCaregiverRole();
		// The caregiver's phone number is sent as the contact number in every command form.
		PhoneNumber emergencyNumber = caregiver.getPhoneNumber();
		DeviceModel deviceSpec = device.getDeviceSpec();
		// Computed for every model, though only models other than VC100 and VC110 send it.
		String relationshipDeviceSpecific = computeRelationshipLabel(contactRelationship, deviceSpec, caregiver.getName());
		Logger2.debug("relationshipLabel: " + relationshipDeviceSpecific);
		//noinspection ConstantConditions
		String profileId = GizmoApp.session.getProfileId();
		// Whether the session user holds the parent role on this device. It either sets the
		// packet's last argument to 1 or 2 or is passed to the builder.
		boolean notifyWhenPlacing = GizmoApp.getSession().getDeviceAccess(profileId, device.getId()).hasParentRole();
		String command = null;
		// Drawn for every model; the wait below uses it only for command-driven ones.
		int newSequence = KizonCommands.nextSequence();
		if (deviceSpec.useCommand()) {
			// A caregiver on a VC100 gets the second caretaker command, encoded with
			// FIRST_ARGUMENT_ONLY, carrying the caregiver's number and the relationship position;
			// the slot number is not part of it.
			if (deviceSpec.belongsTo(DeviceModel.VC100) && isCaregiver) {
				command = KizonCommandEncoder.encode(
						new TripleKey(mdn.getDigits(),
								new CommandPacket(
										KizonCommandType.REGISTER,
										deviceSpec.getCommandCodeDeviceVersion(),
										newSequence, KizonCommandOperationCode.SECOND_CARE_TAKER_REQUEST,
										KizonCommandValue.SECOND_CARE_TAKER_ALLOW,
										notifyWhenPlacing ? 1 : 2),
								new String[]{
										emergencyNumber.getDigits(),
										String.valueOf(contactRelationship.ordinal() + 1)}),
						KizonCommandEncoder.EncodingFlag.FIRST_ARGUMENT_ONLY
				);
			} else {
				// VC100 non-caregivers and VC110 get the relationship as its enum position plus
				// one, so the first relationship constant is sent as "1".
				if (deviceSpec.belongsTo(DeviceModel.VC100, DeviceModel.VC110)) {
					command = KizonCommands.buildRegisterGuest(
							deviceSpec.getCommandCodeDeviceVersion(),
							mdn.getDigits(),
							emergencyNumber.getDigits(),
							primary,
							notifyWhenPlacing,
							newSequence,
							String.valueOf(contactRelationship.ordinal() + 1),
							isCaregiver);
				} else {
					// Other command-driven models get the model-specific label from
					// computeRelationshipLabel instead.
					command = KizonCommands.buildRegisterGuest(
							deviceSpec.getCommandCodeDeviceVersion(),
							mdn.getDigits(),
							emergencyNumber.getDigits(),
							primary,
							notifyWhenPlacing,
							newSequence,
							relationshipDeviceSpecific,
							isCaregiver);
				}
			}
		}

		// The body carries the command, which is null for models without commands, together with
		// the caregiver id, the relationship, the access and the slot.
		GPALS_ApiRequestBody.Contact c = new GPALS_ApiRequestBody.Contact(
				authToken,
				command,
				device,
				caregiver.getId(),
				contactRelationship,
				deviceAccess,
				primary);

		ApiResult3 r = GPALS_REST.self().setContact(c);
		Exception requestException = r.error;
		Response response = r.response;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setContact:");
			return new GPALSNotificationResponse<>(r.error);
		}
		GPALSNotificationResponse<GPALS_ApiSingleResponseBody.SetContact, CommandResponse> gpalsNotificationResponse =
				new GPALSNotificationResponse<>(
						response.code(), (GPALS_ApiSingleResponseBody.SetContact) response.body(), response.errorBody());

		Logger2.info(TAG, "setContact: " + gpalsNotificationResponse);


		// Only command-driven models with server success wait for the device.
		if (deviceSpec.useCommand() && gpalsNotificationResponse.isSuccess()) {
			KizonCommand<CommandResponse> kizonCommand = new KizonCommand<>(NotificationType.COMMAND_RESPONSE, device.getId(), newSequence, KizonCommandType.REGISTER);
			waitForLegacyResponse(gpalsNotificationResponse, kizonCommand);
			// No attached notification means the wait timed out.
			if (!gpalsNotificationResponse.hasNotifResponse()) {
				Logger2.warn("FAIL to add contact: " + "TIMEOUT");
				gpalsNotificationResponse = new GPALSNotificationResponse<>(new UnresponsiveException());
			} else {
				// A command carrying a response is logged as a failure and still returned.
				if (gpalsNotificationResponse.getNotificationRequest().hasResponse()) {
					Logger2.warn("FAIL to add contact: " + gpalsNotificationResponse);
				}
			}
		}

		return gpalsNotificationResponse;
	}


	/**
	 * Sets the emergency contact for mdn with name and guid. The whole ApiResult3 is wrapped
	 * without logging.
	 */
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
		ApiResult3 result = GPALS_REST.self().setEmergencyContact(c);
		return new GPALSResponse<>(result);
	}

	/**
	 * Sets the fun sound. VC100, VC110 and VC200 first get a sound command; the server then stores
	 * the media key and whether the sound is on.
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
		if (deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {
			// send kizon request
			String imei = GizmoApp.session.getPhoneNumber().getDigits();


			// A non-empty, digits-only gp2Index is parsed; otherwise the sound number is 0.
			int sound = 0;
			if (!TextUtils.isEmpty(deviceMedia.getGp2Index()) && TextUtils.isDigitsOnly(deviceMedia.getGp2Index())) {
				sound = Integer.parseInt(deviceMedia.getGp2Index());
			}

			// The sound number is shifted up one bit and the ON or OFF code is OR-ed in, so sound
			// 3 gives 6 combined with that code.
			int value = sound << 1;
			if (deviceMedia.isMute()) {
				value |= KizonCommandValue.SETTING_FUN_SOUND_OFF;
			} else {
				value |= KizonCommandValue.SETTING_FUN_SOUND_ON;
			}

			// The operation is SETTINGS_TOUCH_SOUND_REQUEST, and the value carries both the sound
			// number and the on/off state.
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
					KizonCommandEncoder.EncodingFlag.DEFAULT);

			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> commandResponse = sendCommand(
					device.getMdn(),
					device.getId(),
					sequence,
					message,
					KizonCommandType.SETTING
			);
			// did it succeed?
			if (!commandResponse.isSuccess() || commandResponse.hasUsedNotificationButHasIssueInResponse()) {
				gpalsResponse = new GPALSNotificationResponse<>(new UnresponsiveException());
				return gpalsResponse;
			}
		}

		// !isMute is sent as the enabled flag, so a muted sound is stored as disabled.
		GPALS_ApiRequestBody.SetFunSound c = new GPALS_ApiRequestBody.SetFunSound(
				device.getId(),
				token,
				deviceMedia.getKey(),
				!deviceMedia.isMute(),
				device.getMdn().getDigits());

		ApiResult3 result = GPALS_REST.self().GPALS_REST_SetFunSound(c);
		Exception requestException = result.error;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setFunSound:");
			return new GPALSNotificationResponse<>(result.error);
		}
		gpalsResponse = new GPALSResponse<>(result);

		Logger2.info(TAG, "setFunSound: " + gpalsResponse);


		return gpalsResponse;
	}

	/**
	 * Sets the voice sound. Unlike the other sound setters, the command is sent to every device
	 * model, not only VC ones, and a failed device step stops the server update.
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
		String imei = GizmoApp.session.getPhoneNumber().getDigits();

		// A non-empty, digits-only gp2Index becomes the voice number sent as the packet value;
		// otherwise 0 is sent.
		int sound = 0;
		if (!TextUtils.isEmpty(deviceMedia.getGp2Index()) && TextUtils.isDigitsOnly(deviceMedia.getGp2Index())) {
			sound = Integer.parseInt(deviceMedia.getGp2Index());
		}

		CommandPacket commandPacket;
		// The last packet argument is 1 for a user who does not own the device and 0 for the
		// owner.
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
				KizonCommandEncoder.EncodingFlag.DEFAULT);

		GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> commandResponse = sendCommand(
				device.getMdn(),
				device.getId(),
				sequence,
				message,
				KizonCommandType.SETTING
		);
		// did it succeed?
		if (!commandResponse.isSuccess() || commandResponse.hasUsedNotificationButHasIssueInResponse()) {
			return new GPALSNotificationResponse<>(new UnresponsiveException());
		}

		// The server gets the media key wrapped in AudioVoiceType, not the numeric value sent to
		// the device.
		GPALS_ApiRequestBody.SetGizmoVoice c = new GPALS_ApiRequestBody.SetGizmoVoice(
				device.getId(),
				token,
				device.getMdn().getDigits(),
				new AudioVoiceType(deviceMedia.getKey()));

		ApiResult3 result = GPALS_REST.self().GPALS_REST_SetGizmoVoice(c);
		Exception requestException = result.error;
		Response response = result.response;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setGizmoSounds:");
			return new GPALSNotificationResponse<>(result.error);
		}
		GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsResponse = new GPALSNotificationResponse<>(
				response.code(), (GPALS_ApiSingleResponseBody) response.body(), response.errorBody());

		Logger2.info(TAG, "setGizmoSounds: " + gpalsResponse);

		// After the server accepts the voice, the device reply already received for the command
		// is attached to gpalsResponse. The outcome is stored on gpalsResponse and is not checked
		// before returning.
		if (gpalsResponse.isSuccess()) {
			if (!message.isEmpty()) {
				gpalsResponse.setNotificationResponse(commandResponse.getNotificationRequest());
			}
		}

		return gpalsResponse;
	}

	/**
	 * Stores a settings struct on the server. The struct passed in is changed in place: its device
	 * id and mdn are overwritten before sending.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody.GlobalSettings> setGlobalSettings(
			String deviceId,
			String mdn,
			GlobalSettingsStruct globalSettingsStruct) {

		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if (token == null) {
			return new GPALSResponse<>(new AuthenticationException());
		}

		globalSettingsStruct.setDeviceId(deviceId);
		globalSettingsStruct.setGizmopalMdn(mdn);
		// The session token's value is passed as its own argument.
		ApiResult3 response = GPALS_REST.self().setGlobalSettings(globalSettingsStruct, token.getValue());

		Exception requestException = response.error;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setGlobalSettings:");
			return new GPALSResponse<>(response.error);
		}

		GPALSResponse<GPALS_ApiSingleResponseBody.GlobalSettings> gpalsResponse = new GPALSResponse<>(response);
		Logger2.info(TAG, "setGlobalSettings: " + gpalsResponse);
		return gpalsResponse;
	}

	/**
	 * Sets the device's logging level. The int is sent as decimal text inside
	 * DeviceSettingStructLoggingLevel, so level 3 becomes "3".
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody> setLoggingLevel(
			GizmoToken authToken,
			PhoneNumber mdn,
			String deviceId,
			int loggingLevel) {
		if (TokenSessionManager.getGpalsToken() == null) {
			return new GPALSResponse<>(new AuthenticationException());
		}

		GPALS_ApiRequestBody.SetLoggingLevel request = new GPALS_ApiRequestBody.SetLoggingLevel(
				authToken, deviceId, mdn.getDigits(), new DeviceSettingStructLoggingLevel(String.valueOf(loggingLevel)));
		ApiResult3 result = GPALS_REST.self().setLoggingLevel(request);
		return new GPALSResponse<>(result);
	}

	/**
	 * Stores the prevent-turn-off flag on the server only; success wraps the whole ApiResult3.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody> setPreventTurnOff(
			DeviceEntity device,
			boolean isPreventTurnOff) {

		GizmoSimpleToken gizmoSimpleToken = TokenSessionManager.getGpalsToken();
		if (gizmoSimpleToken == null) {
			return new GPALSResponse<>(new AuthenticationException());
		}

		ApiResult3 response = GPALS_REST.self().SetPreventTurnOff(
				new GPALS_ApiRequestBody.SetPreventTurnOff(device.getId(), device.getMdn().getDigits(), gizmoSimpleToken, isPreventTurnOff));
		Exception requestException = response.error;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setPreventTurnOff:");
			return new GPALSResponse<>(response.error);
		} else {
			GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse = new GPALSResponse<>(response);
			Logger2.info(TAG, "setPreventTurnOff: " + gpalsResponse);
			return gpalsResponse;
		}
	}

	/**
	 * Stores six notification reaction flags. They are passed to NotificationSettings in argument
	 * order, so firstFlag fills its first parameter.
	 */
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

		ApiResult3 response = GPALS_REST.self().setReactToNotifications(
				new GPALS_ApiRequestBody.SetReactToNotifications(
						authToken,
						deviceId,
						mdn.getDigits(),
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
	 * Stores a real-time tracking setting on the server. For command-driven models, it then waits
	 * for a SETTING-type COMMAND_RESPONSE keyed by a freshly drawn sequence number before
	 * returning.
	 */
	public static GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> setRealTimeTracking(
			DeviceData deviceData,
			DeviceRealTimeTracking tracking) {
		GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> gpalsNotificationResponse;
		GizmoSimpleToken gizmoSimpleToken = TokenSessionManager.getGpalsToken();
		if (gizmoSimpleToken == null) {
			return new GPALSNotificationResponse<>(new AuthenticationException());
		}

		// This number keys the wait below; the request body is built from the device and the
		// tracking setting.
		int sequence = KizonCommands.nextSequence();
		GPALS_ApiRequestBody.SetRealTimeTrackingSetting c = new GPALS_ApiRequestBody.SetRealTimeTrackingSetting(
				deviceData.getDevice().getId(),
				gizmoSimpleToken,
				deviceData.getDevice().getMdn().getDigits(),
				tracking);

		ApiResult3 result = GPALS_REST.self().setRealTimeTracking(c);
		Exception requestException = result.error;
		Response response = result.response;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setRealTimeTracking:");
			return new GPALSNotificationResponse<>(result.error);
		}
		gpalsNotificationResponse = new GPALSNotificationResponse<>(response.code(),
				(GPALS_ApiSingleResponseBody) response.body(), response.errorBody());

		Logger2.info(TAG, "setRealTimeTracking: " + gpalsNotificationResponse);

		if (gpalsNotificationResponse.isSuccess()) {
			// Non-command models return the server result without waiting.
			if (deviceData.getDeviceSpec().useCommand()) {
				KizonCommand<CommandResponse> kizonCommand = new KizonCommand<>(NotificationType.COMMAND_RESPONSE, deviceData.getDevice().getId(), sequence, KizonCommandType.SETTING);
				waitForLegacyResponse(gpalsNotificationResponse, kizonCommand);
			}
		}

		return gpalsNotificationResponse;
	}

	/**
	 * Sets the ringtone. VC100, VC110 and VC200 first get a ringtone command; the server then
	 * stores the media key and whether the ringtone is on.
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
		if (deviceModel.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {
			int sequence = KizonCommands.nextSequence();
			// send kizon request
			String imei = GizmoApp.session.getPhoneNumber().getDigits();

			// A non-empty, digits-only gp2Index picks the ringtone number; otherwise 0.
			int pl = 0;
			if (!TextUtils.isEmpty(deviceMedia.getGp2Index()) &&
					TextUtils.isDigitsOnly(deviceMedia.getGp2Index())) {
				pl = Integer.parseInt(deviceMedia.getGp2Index());
			}

			// Shifted up one bit with the ON or OFF code OR-ed in, so ringtone 2 gives 4 combined
			// with SETTING_RINGTONE_TYPE1_ON or SETTING_RINGTONE_OFF.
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
					KizonCommandEncoder.EncodingFlag.DEFAULT);

			GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> commandResponse = sendCommand(
					device.getMdn(),
					device.getId(),
					sequence,
					message,
					KizonCommandType.SETTING
			);
			// did it succeed?
			if (!commandResponse.isSuccess() || commandResponse.hasUsedNotificationButHasIssueInResponse()) {
				gpalsResponse = new GPALSNotificationResponse<>(new UnresponsiveException());
				return gpalsResponse;
			}
		}

		// !isMute is sent as the enabled flag.
		GPALS_ApiRequestBody.SetRingtone c =
				new GPALS_ApiRequestBody.SetRingtone(
						device.getId(),
						token,
						deviceMedia.getKey(),
						!deviceMedia.isMute(),
						device.getMdn().getDigits());

		ApiResult3 result = GPALS_REST.self().GPALS_REST_SetRingtone(c);
		Exception requestException = result.error;
		Response response = result.response;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setRingtone:");
			return new GPALSNotificationResponse<>(result.error);
		}
		gpalsResponse = new GPALSNotificationResponse<>(
				response.code(), (GPALS_ApiSingleResponseBody) response.body(), response.errorBody());

		Logger2.info(TAG, "setRingtone: " + gpalsResponse);

		return gpalsResponse;
	}

	/**
	 * Stores the volume mute flag on the server only; no device command is sent.
	 */
	public static GPALSResponse<GPALS_ApiSingleResponseBody> setVolumeMute(
			DeviceEntity device,
			boolean isVolumeMuted) {

		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if (token == null) {
			return new GPALSResponse<>(new AuthenticationException());
		}

		GPALS_ApiRequestBody.SetVolumeMute c = new GPALS_ApiRequestBody.SetVolumeMute(token,
				device.getId(), device.getMdn().getDigits(), isVolumeMuted);

		ApiResult3 response = GPALS_REST.self().SetVolumeMute(c);

		Exception requestException = response.error;
		if (requestException != null) {
			Logger2.error(TAG, requestException, "setVolumeMute:");
			return new GPALSNotificationResponse<>(response.error);
		} else {
			GPALSResponse<GPALS_ApiSingleResponseBody> gpalsResponse = new GPALSResponse<>(response);
			Logger2.info(TAG, "setVolumeMute: " + gpalsResponse);
			return gpalsResponse;
		}
	}


    /**
     * Runs forceDeviceToReSyncContacts for each given device as a TimedCallable. It stops at the
     * first failure that carries a system exception and returns that exception; null means the
     * loop finished without one.
     */
    @Deprecated
    public static class forceContactsSynchronizationWT extends TimedCallable<Throwable> {
        /**
         * The devices to resync, in the order given. The constructor keeps the reference it
         * receives.
         */
        final ArrayList<DeviceEntity> _devToSyncWith;

        public forceContactsSynchronizationWT(ArrayList<DeviceEntity> devs) {
            super(forceContactsSynchronizationWT.class.getSimpleName());

            _devToSyncWith = devs;
        }

        @Nullable
        @Override
        public Throwable processCommand() {
            {
                // Checks the access token rather than the GPALS token, although each resync call
                // checks the GPALS token again.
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
                // A failure with a system exception ends the loop. Other failures are logged and
                // the loop moves on to the next device.
                if (r.systemException != null)
                    return r.systemException;

                ErrorDialogHandler.logUnmanagedResponse(r);
            }

            return null;
        }
    }

    /**
     * Runs forceDeviceToReSyncContacts for each device and returns every result in device order,
     * without stopping on failures.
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
            ArrayList<GPALSResponse<GPALS_ApiSingleResponseBody>> responseList = new ArrayList<>();

            // check token
            {
                // A missing access token yields a one-element list holding an
                // AuthenticationException wrapper.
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
     * Starts a video call to calleeMdn using the token passed in; errors are not logged.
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

    /**
     * Starts answering a call from callerMdn, using the same body type as startVideoCall.
     */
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

    /**
     * Sends the timeout request for callId; cancel and calleRemoteId go into the body.
     */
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
     * Starts a firmware update for slotId. When waitForNotification is true and the request
     * succeeded, it waits for the first of three firmware push types. No session token check is
     * made.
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
        Logger2.logDebug(TAG, "fotaUpgrade: " + rs);

        // force waiting for notification
        if (rs.isSuccess() && waitForNotification) {
            // The update-started, updated and update-differed notifications are the three that can
            // end the wait.
            List<NotificationType> notificationTypesWanted = Arrays.asList(
                    NotificationType.FIRMWARE_UPDATE_STARTED,
                    NotificationType.FIRMWARE_UPDATED,
                    NotificationType.FIRMWARE_UPDATE_DIFFERED);

            ArrayList<KizonCommand<?>> notificationCommand = new ArrayList<>();
            for (NotificationType nType : notificationTypesWanted) {
                // Keyed by slotId, so only pushes for that device match.
                KizonCommand<?> cmd = new KizonCommand<>(nType, slotId);
                notificationCommand.add(cmd);
                PushNotificationHandler.Holder.INSTANCE.register(cmd);
            }

            // Waits at most 180000 ms.
            KizonCommand<?> actualCmdReceived = KizonCommand.waitForAny(notificationCommand, 180000L);

            for (KizonCommand<?> cmd : notificationCommand)
                PushNotificationHandler.Holder.INSTANCE.unregister(cmd);

            // Kept only when a command arrived and its payload passes the isAssignableFrom check
            // against DeviceUpdateResponse; otherwise null is set.
            KizonCommand arg = actualCmdReceived == null
                    || !actualCmdReceived.response.getClass().isAssignableFrom(DeviceUpdateResponse.class)
                    ? null : actualCmdReceived;

            rs.setNotificationResponse(arg);
        }

        return rs;
    }

    /**
     * Reads AI log status for slotId, reusing the AppsInfoRequest body type.
     */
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
     * Registers both listeners, waits for whichever push comes first within the pairing timeout,
     * then unregisters both and returns the one that fired, or null.
     */
    @Nullable
    private static KizonCommand<?> waitForCommandOrPairingResponse(KizonCommand<CommandResponse> cmd, KizonCommand<PairingResponse> pairingResponseCommand) {
        PushNotificationHandler eventBus = PushNotificationHandler.Holder.INSTANCE;
        eventBus.register(cmd);
        eventBus.register(pairingResponseCommand);

        // wait for any registered command
        ArrayList<KizonCommand<?>> a = new ArrayList<>();
        a.add(cmd);
        a.add(pairingResponseCommand);

        // The timeout comes from app settings in seconds, so 120 gives 120000 ms. Unlike
        // initiateTrackerDevicePairing there is no default here, so a setting of 0 passes 0 to
        // waitForAny.
        long timeoutMs = GizmoApp.getInstance().getAppSettings().pairingTimeoutInSeconds * 1000L;
        Logger2.logInfo("pairing timeout in ms - " + timeoutMs );
        KizonCommand<?> actualCmdReceived = KizonCommand.waitForAny(a, timeoutMs);

        // Both listeners are unregistered whatever the result, so neither stays on the shared
        // handler.
        eventBus.unregister(cmd);
        eventBus.unregister(pairingResponseCommand);
        return actualCmdReceived;
    }

    /**
     * Registers the listener, blocks for KizonCommand's default wait, unregisters it and attaches
     * it to rs. The listener is attached even after a timeout, so callers tell the outcome apart
     * through hasNotifResponse or the issue check.
     */
    private static void waitForLegacyResponse(GPALSNotificationResponse<? extends SingleResponseBody, CommandResponse> rs, KizonCommand<CommandResponse> cmdResponse) {
        PushNotificationHandler eventBus = PushNotificationHandler.Holder.INSTANCE;
        eventBus.register(cmdResponse);
        cmdResponse.waitDefault();
        eventBus.unregister(cmdResponse);
        rs.setNotificationResponse(cmdResponse);
    }

    /**
     * Same steps as waitForLegacyResponse, typed for the caregiver invitation response.
     */
    private static void waitForLegacyResponseForCaregiver(GPALSNotificationResponse<GPALS_ApiSingleResponseBody.AnswerRequestInvitation, CommandResponse> rs, KizonCommand<CommandResponse> cmdResponse) {
        PushNotificationHandler eventBus = PushNotificationHandler.Holder.INSTANCE;
        eventBus.register(cmdResponse);
        cmdResponse.waitDefault();
        eventBus.unregister(cmdResponse);
        rs.setNotificationResponse(cmdResponse);
    }

    /**
     * Finds the first free contact slot on a device from its contact ids. It returns a slot of 1
     * or more; -2 when a caregiver is added to a VC100 that already has one; -1 when no slot is
     * free; and -9 when the device is not found locally.
     */
    private static int getNextWartSlotId(String mdn, DeviceAccess role, ContactBook contacts) {
        DeviceEntity dev = GizmoApp.getInstance().getDeviceData(mdn).getDevice();
        if (dev == null) {
            Logger2.logInfo("-9 : no free slot found!");
            return -9;
        }

        final DeviceModel deviceModel = dev.getDeviceSpec();

        int result = -1;

        // The device's contact capacity. Only slot numbers from 1 up to one less than this value
        // are handed out.
        int nCont = dev.getMaxNumberOfContacts();
        ArrayList<Integer> distances_N = new ArrayList<>(contacts.size());

        // Contact ids that are not decimal numbers are logged and skipped, so they neither count
        // toward the total nor block a slot.
        for (ContactEntity contact : contacts) {
            try {
                distances_N.add(Integer.parseInt(contact.getId()));
            } catch (NumberFormatException ignore) {
                Logger2.logWarning("Unable to compose '" + contact.getId() + "' to slot index!");
            }
        }

        // When the parsed ids already reach the capacity, the result stays -1.
        if (distances_N.size() < nCont) {

            Collections.sort(distances_N);
            Logger2.logFormatted("Looking for a free slot on %s in [%s]/%d", deviceModel.name(), TextUtils.join(",", distances_N.toArray()), nCont);

            if (role.hasCaregiverRole() && deviceModel.belongsTo(DeviceModel.VC100)) {

                // A caregiver on a VC100 always goes to slot 9, unless any existing contact
                // already has the caregiver role, which gives -2.
                result = contacts.atLeastOneOfThemHasRoleCaregiver()
                        ? -2
                        : 9;

            } else {
                // Walks up from 1 until a number is not taken, so ids [1, 2, 4] with capacity 10
                // give 3.
                int i = 1; // starts from "1"
                while (i < nCont) {
                    if (distances_N.contains(i))
                        i++;
                    else
                        break;
                }

                // Reaching the capacity means no free slot. Ids [1, 2] with capacity 3 stop at 3
                // and give -1.
                result = i < nCont ? i : -1;
            }
        }

        if (result >= 1) {
            Logger2.logInfo("found free slot at index " + String.valueOf(result));
        } else {
            Logger2.logInfo(String.valueOf(result) + " : no free slot found!");
        }

        return result;
    }

    /**
     * Updates a geofence. Command-driven models first get the geofence command with type GPS, and
     * the server request then stores the entity; a failed device step returns an
     * UnresponsiveException.
     */
    public static GPALSResponse<GPALS_ApiSingleResponseBody> updateGeoFence(DeviceEntity device, LocationAlertEntity entity) {
        GizmoSimpleToken gToken = TokenSessionManager.getGpalsToken();
        if (gToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        // command-driven devices get the geofence by command first, then it is stored through REST
        if (device.getDeviceSpec().useCommand()) {
            // Drawn inside the branch, so non-command models do not use one up.
            final int sequence = KizonCommands.nextSequence();
            final String cmdText = KizonCommands.buildGeofence(
                    device.getCommandDeviceVersion(),
                    GizmoApp.session.getPhoneNumber().getDigits(),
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
            if ( (!rs.isSuccess() || rs.hasUsedNotificationButHasIssueInResponse()))
                return new GPALSNotificationResponse<>(new UnresponsiveException());
        }

        // Same AddOrUpdateGeoFence body as addGeoFence, sent to the update endpoint.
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
        Logger2.logDebug(TAG, "updateGeoFence: " + rs);

        return rs;
    }

    /**
     * Stores the text-to-speech flag on the server only; success wraps the whole ApiResult3.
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

        GPALSResponse<GPALS_ApiSingleResponseBody> rs = new GPALSResponse<>(apiResult3);
        Logger2.logDebug(TAG, "updateTextToSpeech: " + rs);

        return rs;
    }

    /**
     * Updates a scheduled locate. As in addScheduledLocate, VC110 and VC200 get the command first
     * and every other model updates only the server.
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
                    GizmoApp.session.getPhoneNumber().getDigits(),
                    entity.isEnabled(),
                    entity.getRepeatingDays(),
                    entity.getDeviceIndex(),
                    entity.getStartTime(),
                    device.isUserOwner(),
                    sequence);

            final GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> commandResponse =
                    sendCommand(device.getMdn(), device.getId(), sequence, command, KizonCommandType.SETTING);
            if (!commandResponse.isSuccess() || commandResponse.hasUsedNotificationButHasIssueInResponse())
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
        Logger2.logDebug(TAG, "updateScheduledLocate: " + rs);

        return rs;
    }

    /**
     * Updates a time-range locate on the server only, with the caller's token in the body.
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
        Logger2.logDebug(TAG, "updateTimeRangeLocate: " + rs);

        return rs;
    }

    /**
     * Updates a chat group's name or photo. Either one may be null, and both are passed as they
     * are.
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

    /**
     * Sends an existing contact again through setContact, taking the role, relationship and slot
     * from contactEntity.
     */
    public static GPALSNotificationResponse<? extends GPALS_ApiSingleResponseBody, CommandResponse> updateContact(GizmoToken gizmoToken, PhoneNumber deviceNumber, DeviceEntity deviceEntity, CaregiverProfileEntity caregiverProfile, ContactEntity contactEntity) {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return new GPALSNotificationResponse<>(new AuthenticationException());
        }

        DeviceAccess role = contactEntity.getDeviceAccess();
        ContactRelationship relationship = contactEntity.getRelationship();
        // The contact id must be decimal text, because a non-numeric id throws
        // NumberFormatException. The parsed number is the slot.
        int slotIndex = Integer.parseInt(contactEntity.getId());

        return setContact(gizmoToken, deviceNumber, deviceEntity, role, relationship, caregiverProfile, slotIndex);
    }

    /**
     * Updates a saved place; the caller's token value is passed as its own argument.
     */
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
        Logger2.logDebug(TAG, "updateSavedLocation: " + rs);

        return rs;
    }

    /**
     * Unregisters push notifications for slotId. slotId takes the position that registerPushToken
     * fills with the push token, and the other four strings are null.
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
        Logger2.logDebug(TAG, "unregisterPushToken: " + rs);

        return rs;
    }

    /**
     * Updates the medical id. No session token check is made; the token passed in goes into the
     * body.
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
        Logger2.logDebug(TAG, "updateMedicalId: " + rs);

        return rs;
    }

    /**
     * Fetches a media message by messageId and conversationId. It checks only the token passed in
     * and wraps the whole ApiResult3 without logging.
     */
    public static GPALSResponse<GPALS_ApiMultipartResponseBody.RetrieveMessage> getMediaMessage(GizmoToken gToken, long messageId, long conversationId) {
        if (gToken == null)
            return new GPALSNotificationResponse<>(new AuthenticationException());

        GPALS_ApiRequestBody.RetrieveMultipartMessage rData = new GPALS_ApiRequestBody.RetrieveMultipartMessage(
                messageId, conversationId, gToken);

        return new GPALSResponse<>(GPALS_REST.self().getMessage(rData));
    }
}
