/*
 * Background work whose behaviour mode selects. doInBackground makes a blocking GPALS call and
 * returns a Boolean, or null when no token is available. onPostExecute then sends that result to
 * whoever asked: the view model's syncing LiveData, an ApiCallback plus TabsActivity.instance, or
 * a Consumer with a failure box. In mode 1 the two phases also share the response through value.
 * For that reason doInBackground must finish before onPostExecute reads it.
 */
package unnamed;

import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.util.Consumer;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.legacy.enums.KizonCommandOperationCode;
import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.legacy.enums.KizonCommandValue;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmopal.R;

/**
 * Mode 0 requests device logs: value is the string sent, arg a PhoneNumber, context a
 * DeviceListViewModel. Mode 1 declines a buddy request: arg is a BuddyRequest, context an ApiCallback.
 * Any other mode turns a device off: value is a DeviceEntity, arg a Consumer of the outcome, context
 * a Context.
 */
public final class DeviceCommandTask implements AsyncWork {
  public final int mode;
  public final Object arg;
  public final Object context;
  /**
   * The only non-final field, because mode 1 overwrites it in doInBackground with the GPALS
   * response.
   */
  public Object value;

  /**
   * Receives the Boolean from doInBackground. Mode 1 also reads the response that doInBackground stored in
   * value.
   */
  @Override
  public final void onPostExecute(Object object) {
    switch (mode) {
      case 0: {
        // The value is posted as is, so a null from a missing token or an AuthenticationException
        // reaches observers as null.
        Boolean result = (Boolean) object;
        ((DeviceListViewModel) context).syncing.postValue(result);
      } break;
      case 1: {
        Boolean result = (Boolean) object; // решения по результату 'doInBackground'
        var cb = (ApiCallback) context;

        // A null result means doInBackground found no token; buddyPromptHandled is left untouched
        // on this path.
        if (isNull(result)) {
          cb.onAuthFailure();
        } else if (!result) {
          // A false result still keeps its response in value. A body status of 4 is reported as
          // onSuccess(false); anything else, including a missing response or body, goes to
          // onFailure.
          var response = (GPALSResponse) value;
          Object body;
          if (nonNull(response) && nonNull(body = response.successPayload)
              && ((GPALS_ApiSingleResponseBody) body).get_status() == 4) {
            cb.onSuccess(false);
          } else {
            cb.onFailure(response);
          }
          // Set on both the false and the true path, but never on the null path.
          TabsActivity.instance.buddyPromptHandled = true;
        } else {
          cb.onSuccess(true);
          TabsActivity activity = TabsActivity.instance;
          GenericMessageDialog prompt = activity.dialogHolder;
          // The pending prompt is dismissed only on success, and dialogHolder is cleared so a
          // later success finds nothing to dismiss.
          if (prompt != null) {
            AppCompatDialog dialog = prompt.dialog;
            if (dialog != null) {
              dialog.dismiss();
            }
            activity.dialogHolder = null;
          }
          TabsActivity.instance.buddyPromptHandled = true;
        }
      } break;

      default: {
        Boolean result = (Boolean) object;
        var consumer = (Consumer<Boolean>) arg;
        Logger2.info("sendTAutoAnswerCall - onPostExecute");
        if (result) {
          Logger2.info("sendTAutoAnswerCall - onPostExecute - success");
          consumer.accept(Boolean.TRUE);
        } else {
          Logger2.error("sendTAutoAnswerCall - onPostExecute - error");
          consumer.accept(Boolean.FALSE);
          // The consumer learns of the failure before the message box is built on the Context
          // passed as context.
          var box = new GenericMessageBox((Context) context);
          box.titleTextRes = R.string.we_cant_reach_your_gizmo_title_off;
          box.titleArgs = null;
          box.messageTextRes = R.string.turn_off_message_generic;
          box.messageArgs = null;
          box.primaryButtonTextRes = 0;
          box.primaryButtonArgs = null;
          box.show();
        }
      }
    }
  }

  @Override
  public final Object doInBackground() {
    switch (mode) {
      case 0: {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (nonNull(token)) {
          var response = GPALS_LIB.requestDeviceLogs(token, (String) value, ((PhoneNumber) arg).toString());
          Throwable cause = response.systemException;
          // Only an AuthenticationException cause turns the outcome into null; any other
          // exception, or none at all, returns the response's success flag.
          if (isNull(cause) || !(cause instanceof AuthenticationException)) {
            return response.isSuccess();
          }
        }
        return null;
      }

      case 1: {
        Boolean check;
        var token = TokenSessionManager.getGpalsToken();
        // Without a token value stays null and null is returned, which onPostExecute treats as an
        // auth failure.
        if (isNull(token)) {
          check = null;
        } else {
          var request = (BuddyRequest) arg;
          GPALSResponse<GPALS_ApiSingleResponseBody> result = GPALS_LIB.declineBuddyRequest(request.deviceId, request.contactId);
          // Stored in value because onPostExecute needs the body status.
          value = result;
          check = result.isSuccess();
        }
        return check;
      }

      default: {
        var dev = (DeviceEntity) value;
        var spec = dev.getDeviceSpec();
        // VC-family devices get an encoded turn-off command through sendCommand and count as
        // successful when a notification response came back. Every other device uses
        // powerOffDevice.
        if (spec.belongsToVCFamily()) {
          // построить и упаковать команду 'отключить устройство'.
          var commandId = KizonCommands.nextSequence();
          var version = dev.getCommandDeviceVersion();
          var userId = GizmoApp.session.getProfileId();
          var isOwner = dev.isUserOwner();

          var type = KizonCommandType.SETTING;
          // The last packet argument is 1 when the current user owns the device and 2 otherwise.
          var command = new CommandPacket(type, version, commandId,
              KizonCommandOperationCode.SETTINGS_TURN_OFF_BAND_REQUEST,
              KizonCommandValue.SETTING_TURN_OFF_BAND, isOwner ? 1 : 2);
          // The encoder input pairs the profile ID with the packet and an empty string array.
          var encoded = KizonCommandEncoder.encode(new TripleKey(userId, command, new String[0]), KizonCommandEncoder.EncodingFlag.DEFAULT);

          var response = GPALS_LIB.sendCommand(dev.getMdn(), dev.getId(), commandId, encoded, type);
          return response.hasNotifResponse();
        }

        var response = GPALS_LIB.powerOffDevice(dev);
        return response.isSuccess();
      }
    }
  }

  public DeviceCommandTask(Object value, int mode, Object arg, Object context) {
    this.mode = mode;
    this.value = value;
    this.arg = arg;
    this.context = context;
  }

  /**
   * Shortcut for mode 1. value starts null and is filled by doInBackground.
   */
  public DeviceCommandTask(BuddyRequest target, ApiCallback cb) {
    this(null, 1, target, cb);
  }
}
