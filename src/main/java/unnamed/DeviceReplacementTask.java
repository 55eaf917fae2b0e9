/*
 * Runs a device replacement request on a background thread and maps the reply to a state value. On
 * the main thread, that state is stored in the flow holder and acted on. doInBackground sends the
 * owner, profile, holder number, the environment read from preferences, and two flags that are
 * always true. A reply whose notification request holds a response is read as a band error,
 * decoded from a masked command value or from a pairing fail reason. A notification without a
 * response counts as success, and a reply without one falls back to status codes in the success
 * payload.
 */
package unnamed;

import com.norveno.shared.legacy.enums.KizonCommandValue;
import com.norveno.shared.legacy.enums.KizonState;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;
import com.cybemex.gizmoguard.flow.replace_device.ReplaceDeviceActivity;

public final class DeviceReplacementTask extends AsyncTaskBase {
    public final TaskCallback callback;
    public final KidProfileEntity kidProfile;
    public final PhoneNumber owner;
    public final boolean registerFlag;
    /**
     * Set in doInBackground and kept after the task finishes.
     */
    public GPALSNotificationResponse<GPALS_ApiSingleResponseBody, ? extends NotificationResponse> response;
    public final boolean primary;
    public final PhoneNumber deviceHolder;
    /**
     * Read from preferences once, when the task is built; "prod" if nothing is stored.
     */
    public final String vipEnvironment;

    public DeviceReplacementTask(PhoneNumber owner, KidProfileEntity kidProfile, PhoneNumber deviceHolder, TaskCallback callback) {
        this.owner = owner;
        this.kidProfile = kidProfile;
        this.deviceHolder = deviceHolder;
        this.callback = callback;
        GizmoApp.getInstance();
        this.primary = true;
        this.registerFlag = true;
        this.vipEnvironment = PrefsProvider.getPreferences().getString("vipEnvironment", "prod");
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        String environment = this.vipEnvironment;
        PhoneNumber ownerNumber = this.owner;
        KidProfileEntity profile = this.kidProfile;
        PhoneNumber holderNumber = this.deviceHolder;
        boolean isPrimary = this.primary;
        boolean register = this.registerFlag;
        this.response = GPALS_LIB.initiateDeviceReplacement(ownerNumber, profile, holderNumber, isPrimary, environment, register);
        // A reply with a notification part is decided entirely in this branch. Payload status
        // codes are checked only when that part is absent.
        if (this.response.hasNotifResponse()) {
            // A response inside the notification request is treated as an error from the band.
            // Every path here returns an error state, FAILED when nothing more specific matches.
            if (this.response.getNotificationRequest().hasResponse()) {
                KizonState kizonState = KizonState.FAILED;
                if (this.response.getNotificationRequest().response instanceof CommandResponse) {
                    // Only the bits under the register-error mask are compared, so other bits set
                    // in the config value do not affect the match.
                    int errorCode = ((CommandResponse) this.response.getNotificationRequest().response).command.config.value & KizonCommandValue.MASK_REGISTER_ERROR;
                    if (errorCode == KizonCommandValue.REGISTER_PRIMARY_FULL) {
                        kizonState = KizonState.REGISTER_PRIMARY_FULL;
                    } else if (errorCode == KizonCommandValue.REGISTER_PRIMARY_NO_STARTUP_NUMBER) {
                        kizonState = KizonState.REGISTER_PRIMARY_NO_STARTUP_NUMBER;
                    } else if (errorCode == KizonCommandValue.REGISTER_PRIMARY_INCORRECT_PHONE_NUMBER) {
                        kizonState = KizonState.REGISTER_PRIMARY_INCORRECT_PHONE_NUMBER;
                    } else if (errorCode == KizonCommandValue.REGISTER_PRIMARY_WRONG_STARTUP_NUMBER) {
                        kizonState = KizonState.REGISTER_PRIMARY_WRONG_STARTUP_NUMBER;
                    } else if (errorCode == KizonCommandValue.REGISTER_PRIMARY_NO_PERMISSION) {
                        kizonState = KizonState.REGISTER_PRIMARY_NO_PERMISSION;
                    } else if (errorCode == KizonCommandValue.REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON) {
                        kizonState = KizonState.REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON;
                    }
                } else if (this.response.getNotificationRequest().response instanceof PairingResponse) {
                    int failReason = ((PairingResponse) this.response.getNotificationRequest().response).getFailReasonCode();
                    // Fail reason 0 maps to the full state, 1 to no permission and 2 to the
                    // play-button variant; any other code keeps FAILED.
                    if (failReason == 0) {
                        kizonState = KizonState.REGISTER_PRIMARY_FULL;
                    } else if (failReason == 2) {
                        kizonState = KizonState.REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON_GP3;
                    } else if (failReason == 1) {
                        kizonState = KizonState.REGISTER_PRIMARY_NO_PERMISSION;
                    }
                }
                Logger2.error("REGISTER, Push response has a band Error! ".concat(kizonState.toString()));
                return kizonState;
            } else if (this.response.getNotificationRequest().response.isResponseRequired()) {
                return KizonState.REGISTERED_AS_PRIMARY1;
            } else {
                return KizonState.REGISTERED_AS_PRIMARY2;
            }
        }
        // Without a notification part, payload statuses 23 to 26 select specific SIM and model
        // errors. A null reply, a null payload or any other status gives FAILED.
        GPALSNotificationResponse<GPALS_ApiSingleResponseBody, ? extends NotificationResponse> currentResponse = this.response;
        if (currentResponse != null && currentResponse.successPayload != null) {
            if (currentResponse.successPayload.get_status() == 23) {
                return KizonState.SIM_MDN_NOT_ACTIVE;
            }
            if (this.response.successPayload.get_status() == 24) {
                return KizonState.SIM_NOT_REGISTERED;
            }
            if (this.response.successPayload.get_status() == 25) {
                return KizonState.DEVICE_MODEL_NOT_SUPPORTED;
            }
            if (this.response.successPayload.get_status() == 26) {
                return KizonState.DEVICE_MODEL_SUPPORT_WRONG_APP;
            }
        }
        return KizonState.FAILED;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        KizonState kizonState = (KizonState) result;
        // The callback's receiver must be a ReplaceProcessingPage, or the cast throws.
        ReplaceProcessingPage presenter = (ReplaceProcessingPage) this.callback.receiver;
        AbstractFlowHolder flowHolder = presenter.flowHolder;
        // Stored before the switch, so the holder reflects the state on every path.
        flowHolder.state = kizonState;
        // Each failure state posts an error event named after the state and reports failure,
        // except REGISTER_PRIMARY_NO_PERMISSION, which only reports failure. The three registered
        // states post a linked event and start synchronisation.
        switch (kizonState) {
            case REGISTER_PRIMARY_WRONG_STARTUP_NUMBER:
            case REGISTER_PRIMARY_NO_STARTUP_NUMBER:
                AnalyticsHelper.postAnalyticsTask(new DeviceErrorEvent(new Exception(kizonState.name())));
                presenter.onReplacementFailed();
                break;
            case REGISTERED_AS_PRIMARY1:
            case REGISTERED_AS_PRIMARY2:
            case REGISTERED_AS_GUEST:
                AnalyticsHelper.postAnalyticsTask(new DeviceLinkedEvent(false));
                Logger2.debug("Device replacement has succeed.");
                Logger2.debug("Synchronisation with data on server...");
                // Assumes the presenter's flow holder is a ReplaceFlowState; any other holder
                // throws ClassCastException.
                DeviceSync.showSyncDialog(((ReplaceDeviceActivity.ReplaceFlowState) flowHolder).activity, new ErrorConsumer(presenter));
                break;
            case SIM_MDN_NOT_ACTIVE:
                AnalyticsHelper.postAnalyticsTask(new DeviceErrorEvent(new Exception(kizonState.name())));
                presenter.onReplacementFailed();
                break;
            case DEVICE_MODEL_NOT_SUPPORTED:
                AnalyticsHelper.postAnalyticsTask(new DeviceErrorEvent(new Exception(kizonState.name())));
                presenter.onReplacementFailed();
                break;
            case REGISTER_PRIMARY_NO_PERMISSION:
                presenter.onReplacementFailed();
                break;
            default:
                AnalyticsHelper.postAnalyticsTask(new DeviceErrorEvent(new Exception(kizonState.name())));
                presenter.onReplacementFailed();
                break;
        }
    }
}
