/*
 * Runs a device pairing request off the UI thread and turns the reply into a KizonState. On a
 * successful reply it builds and saves the device and its status in the repository, then starts a
 * background sync for that device id. onPostExecute dismisses the processing dialog, stores the
 * state on the step's listener and moves the flow's pager to the matching page. doInBackground
 * must run first, because it stores its first argument as the activity that onPostExecute uses
 * when the state is null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.interactBoxes.ProcessingDialog;
import com.norveno.shared.legacy.enums.KizonCommandValue;
import com.norveno.shared.legacy.enums.KizonState;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;

public final class DevicePairingTask extends AsyncTaskBase {
    public final PhoneNumber apiContext;
    public final KidProfileEntity kidProfile;
    public final PhoneNumber parentContext;
    public final ContactRelationship deviceInfo;
    /**
     * Sent with the pairing request and stored on the saved device entity.
     */
    public final String pairingCode;
    /**
     * Both language and country are always empty here, and both are stored on the device entity as
     * they are.
     */
    public final String language;
    public final String country;
    public final boolean allowNewDevice;
    public final boolean skipCheck;
    /**
     * first must be a RegisterKidDeviceProcessingStep and second a ProcessingDialog, or the casts
     * in onPostExecute fail.
     */
    public final PairingCallback callbacks;
    /**
     * Read once at construction from the preference "vipEnvironment", defaulting to "prod", so
     * later changes to the preference don't reach this task.
     */
    public final String environment;
    public final FamilyRepository repository;
    /**
     * Set by doInBackground. When it is null, or has neither a notification reply nor a success
     * payload, the result is FAILED.
     */
    public GPALSNotificationResponse<GPALS_ApiSingleResponseBody,
            ? extends NotificationResponse> pairingResponse;

    public Object activity;

    public DevicePairingTask(PhoneNumber apiContext,
                             KidProfileEntity kidProfile,
                             PhoneNumber parentContext,
                             ContactRelationship deviceInfo,
                             String pairingCode,
                             FamilyRepository repository,
                             boolean allowNewDevice,
                             boolean skipCheck,
                             PairingCallback callbacks) {
        this.apiContext = apiContext;
        this.kidProfile = kidProfile;
        this.deviceInfo = deviceInfo;
        this.parentContext = parentContext;
        this.pairingCode = pairingCode;
        this.language = "";
        this.country = "";
        this.callbacks = callbacks;
        this.repository = repository;
        this.allowNewDevice = allowNewDevice;
        this.skipCheck = skipCheck;
        this.environment = PrefsProvider.getPreferences().getString("vipEnvironment", "prod");
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        // The task must be started with at least one argument, or this throws
        // ArrayIndexOutOfBoundsException.
        this.activity = objects[0];

        // Blocking request. It runs here because doInBackground is off the UI thread.
        pairingResponse = GPALS_LIB.initiateDevicePairing(apiContext,
                parentContext, kidProfile, deviceInfo, pairingCode, allowNewDevice, environment, skipCheck);

        KizonState state;
        // Three outcomes: a notification reply (error or registration), a success payload carrying
        // a status code, or neither, which gives FAILED.
        if (pairingResponse != null && pairingResponse.hasNotifResponse()) {
            //if this is an error message
            if (pairingResponse.getNotificationRequest().hasResponse()) {
                // FAILED is kept unless one of the known codes below matches.
                state = KizonState.FAILED;

                if (pairingResponse.getNotificationRequest().response instanceof CommandResponse) {
                    // Masking keeps only the register-error bits, so other bits in the config
                    // value don't change which case matches.
                    int errorCode = ((CommandResponse) pairingResponse.getNotificationRequest().response).command.config.value
                            & KizonCommandValue.MASK_REGISTER_ERROR;

                    if (errorCode == KizonCommandValue.REGISTER_PRIMARY_FULL) {
                        state = KizonState.REGISTER_PRIMARY_FULL;
                    } else if (errorCode == KizonCommandValue.REGISTER_PRIMARY_NO_STARTUP_NUMBER) {
                        state = KizonState.REGISTER_PRIMARY_NO_STARTUP_NUMBER;
                    } else if (errorCode == KizonCommandValue.REGISTER_PRIMARY_INCORRECT_PHONE_NUMBER) {
                        state = KizonState.REGISTER_PRIMARY_INCORRECT_PHONE_NUMBER;
                    } else if (errorCode == KizonCommandValue.REGISTER_PRIMARY_WRONG_STARTUP_NUMBER) {
                        state = KizonState.REGISTER_PRIMARY_WRONG_STARTUP_NUMBER;
                    } else if (errorCode == KizonCommandValue.REGISTER_PRIMARY_NO_PERMISSION) {
                        state = KizonState.REGISTER_PRIMARY_NO_PERMISSION;
                    } else if (errorCode == KizonCommandValue.REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON) {
                        state = KizonState.REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON;
                    }
                } else if (pairingResponse.getNotificationRequest().response instanceof PairingResponse) {
                    // Reason 0 gives REGISTER_PRIMARY_FULL, 1 gives NO_PERMISSION, 2 gives
                    // NO_PUSH_PLAY_BUTTON_GP3, and any other code leaves FAILED.
                    int reasonCode = ((PairingResponse) pairingResponse.getNotificationRequest().response).getFailReasonCode();

                    if (reasonCode == 0) {
                        state = KizonState.REGISTER_PRIMARY_FULL;
                    } else if (reasonCode == 2) {
                        state = KizonState.REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON_GP3;
                    } else if (reasonCode == 1) {
                        state = KizonState.REGISTER_PRIMARY_NO_PERMISSION;
                    }
                }

                // Logged for every error reply, including when no code matched and the state is
                // FAILED.
                Logger2.logError("REGISTER, Push response has a band Error! " + state);
            } else {
                // This flag is stored on the device and also picks REGISTERED_AS_PRIMARY1 (true)
                // or REGISTERED_AS_PRIMARY2 (false).
                boolean isParentDevice = pairingResponse.getNotificationRequest().response.isResponseRequired();
                String deviceId = pairingResponse.getNotificationRequest().response.deviceId;
                // Model and manufacturer stay null unless the reply is a pairing response.
                String model = null;
                String manufacturer = null;

                String band = null;
                DeviceStatusEntity status;
                if (pairingResponse.getNotificationRequest().owner == NotificationType.COMMAND_RESPONSE) {
                    CommandResponse cmdResponse = (CommandResponse) pairingResponse.getNotificationRequest().response;
                    // Only command responses give a band, taken from options index 3, so options
                    // needs at least four entries here.
                    band = cmdResponse.command.options[3];
                    status = new DeviceStatusEntity(deviceId, band);
                } else if (pairingResponse.getNotificationRequest().owner == NotificationType.PAIRING_RESPONSE) {
                    model = ((PairingResponse) pairingResponse.getNotificationRequest().response).getModel();
                    manufacturer = ((PairingResponse) pairingResponse.getNotificationRequest().response).getManufacturer();
                    status = new DeviceStatusEntity(deviceId);
                } else {
                    status = new DeviceStatusEntity(deviceId);
                }

                // Gets null for the model whenever the reply is not a pairing response.
                DeviceModel model1 = DeviceModel.parseFromModel(model);

                // The contacts book capacity comes from the parsed model; the remaining flags are
                // fixed for a new pairing.
                DeviceEntity device = new DeviceEntity(
                        deviceId,
                        kidProfile.getId(),
                        apiContext,
                        model,
                        manufacturer,
                        model1.getContactsBookCapacity(),
                        isParentDevice,
                        true,
                        new DeviceAccess(),
                        pairingCode,
                        language,
                        country,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false);

                // The save comes before the background sync for the same device id.
                repository.saveDevice(device, status);

                DeviceSync.syncDeviceInBackground(deviceId);
                if (isParentDevice) {
                    state = KizonState.REGISTERED_AS_PRIMARY1;
                } else {
                    state = KizonState.REGISTERED_AS_PRIMARY2;
                }
            }
        } else if (pairingResponse != null && pairingResponse.successPayload != null) {
            // Status codes 23 to 26 each map to their own state; any other code gives FAILED.
            if (pairingResponse.successPayload.get_status() == 23) {
                state = KizonState.SIM_MDN_NOT_ACTIVE;
            } else if (pairingResponse.successPayload.get_status() == 24) {
                state = KizonState.SIM_NOT_REGISTERED;
            } else if (pairingResponse.successPayload.get_status() == 25) {
                state = KizonState.DEVICE_MODEL_NOT_SUPPORTED;
            } else if (pairingResponse.successPayload.get_status() == 26) {
                state = KizonState.DEVICE_MODEL_SUPPORT_WRONG_APP;
            } else {
                state = KizonState.FAILED;
            }
        } else {
            state = KizonState.FAILED;
        }

        return state;
    }

    @Override
    public final void onPostExecute(Object stateObj) {
        KizonState state2 = (KizonState) stateObj;
        if (state2 != null) {
            PairingCallback callbacks = this.callbacks;
            // The step gives both the pager to navigate and the listener that receives the state.
            RegisterKidDeviceProcessingStep step = (RegisterKidDeviceProcessingStep) callbacks.first;
            ProcessingDialog dialog = (ProcessingDialog) callbacks.second;
            FlowableViewPager viewPager = step.pager;
            // Dismissed before any branch, so the processing dialog closes for every non-null
            // state.
            dialog.dismiss();
            TextInputCallbacks listener = step.activityRef;
            // The state is stored on the listener before navigation, whichever page is chosen.
            listener.state = state2;
            switch (state2) {
                case REGISTER_PRIMARY_WRONG_STARTUP_NUMBER:
                // Both startup-number errors report an analytics error and lead to the same page.
                case REGISTER_PRIMARY_NO_STARTUP_NUMBER: {
                    Exception error = new Exception(state2.name());
                    AnalyticsHelper.postAnalyticsTask(new DeviceErrorEvent(error));
                    viewPager.navigateToTab(GroupFlowStep.deviceWrongStartup);
                    break;
                }
                // doInBackground here never returns REGISTERED_AS_GUEST. The listener must be a
                // RegisterKidDeviceActivity.FlowState or the cast fails.
                case REGISTERED_AS_PRIMARY1:
                case REGISTERED_AS_PRIMARY2:
                case REGISTERED_AS_GUEST: {
                    // The relink flag is read from the flow's activity and sent with the linked
                    // event.
                    boolean isRelink = ((RegisterKidDeviceActivity.FlowState) listener).activity.isRelink;
                    AnalyticsHelper.postAnalyticsTask(new DeviceLinkedEvent(isRelink));
                    viewPager.navigateToTab(GroupFlowStep.deviceLinkCompleted);
                    break;
                }
                case SIM_MDN_NOT_ACTIVE: {
                    Exception error = new Exception(state2.name());
                    AnalyticsHelper.postAnalyticsTask(new DeviceErrorEvent(error));
                    // As in KidDeviceRegistrationTask: the SIM activation page, by its ordinal and
                    // without animation.
                    viewPager.navigateTo(GroupFlowStep.activateSIM.ordinal(), true, false);
                    break;
                }
                case DEVICE_MODEL_NOT_SUPPORTED: {
                    Exception error = new Exception(state2.name());
                    AnalyticsHelper.postAnalyticsTask(new DeviceErrorEvent(error));
                    viewPager.navigateToTab(GroupFlowStep.deviceModelNumberError);
                    break;
                }
                // No analytics error and no navigation here; the step shows its already-paired
                // dialog instead.
                case REGISTER_PRIMARY_NO_PERMISSION:
                    step.showAlreadyPairedDialog();
                    break;
                // Covers FAILED and the register errors not listed above, such as
                // REGISTER_PRIMARY_FULL. The activity's stored code is cleared and the
                // unmanaged-error page is shown.
                default: {
                    Exception error = new Exception(state2.name());
                    AnalyticsHelper.postAnalyticsTask(new DeviceErrorEvent(error));
                    ((RegisterKidDeviceActivity.FlowState) listener).activity.enteredCode = "";
                    viewPager.navigateToTab(GroupFlowStep.deviceUnmanagedError);
                    break;
                }
            }
        } else {
            // Requires the first argument of doInBackground to be an Activity, or the cast fails.
            TokenSessionManager.showSessionExpiredDialog((Activity) this.activity);
        }
    }
}
