/*
 * Registers a child's tracker device with the GPALS service off the main thread and then drives
 * the registration screens from the outcome. doInBackground stores the host activity from its
 * first argument, sends the pairing request and turns the reply into a KizonState, saving the new
 * device and the kid data when the device answers. It returns null when no GPALS token is
 * available. onPostExecute dismisses the processing dialog carried in callbacks, records the state
 * on the step's activity listener, logs an analytics event and moves the flow pager to the page
 * for that state, or shows the session-expired dialog for null.
 */
package unnamed;

import android.app.Activity;

import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.interactBoxes.ProcessingDialog;
import com.norveno.shared.legacy.enums.KizonState;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidDataEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;

import java.util.Calendar;

public final class KidDeviceRegistrationTask extends AsyncTaskBase {
    public final DualArgRunnable callbacks;
    public final String deviceSerial;
    public final String environment;
    public final KidProfileEntity kidProfile;
    /**
     * Starts as the number passed in. In doInBackground it is replaced by the device number the
     * server reports in a pairing response, so the saved DeviceEntity carries the server's value.
     */
    public PhoneNumber pairingToken;
    public GPALSNotificationResponse<GPALS_ApiSingleResponseBody, PairingResponse> pairingResponse;
    public final FamilyRepository deviceRepository;
    public final PhoneNumber guardianToken;
    public final String imsi;
    public final String mdn;
    /**
     * Set from args[0] in doInBackground and read in onPostExecute only for the session-expired
     * dialog, so execute must be called with the Activity as its first argument.
     */
    public Object hostActivity;
    public final boolean useLocation;
    public final boolean isGuest;

    public KidDeviceRegistrationTask(PhoneNumber pairingToken, KidProfileEntity kidProfile, PhoneNumber guardianToken, String deviceSerial, FamilyRepository deviceRepository, String imsi, String mdn, boolean useLocation, boolean isGuest, DualArgRunnable callbacks) {
        this.pairingToken = pairingToken;
        this.kidProfile = kidProfile;
        this.guardianToken = guardianToken;
        this.deviceSerial = deviceSerial;
        this.callbacks = callbacks;
        this.deviceRepository = deviceRepository;
        this.imsi = imsi;
        this.mdn = mdn;
        this.useLocation = useLocation;
        this.isGuest = isGuest;
        // Read once at construction from the shared preferences, defaulting to "prod" when the
        // "vipEnvironment" key is unset, and sent with the pairing request.
        this.environment = PrefsProvider.getPreferences().getString("vipEnvironment", "prod");
    }

    @Override
    public final Object doInBackground(Object[] args) {
        // Default outcome, returned whenever the reply matches none of the recognized cases below.
        KizonState failState = KizonState.FAILED;
        hostActivity = args[0];

        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            Logger2.log("REGISTER, Unable to retrieve a valid GPALS token!");
            // onPostExecute treats a null result as the signal to show the session-expired dialog
            // instead of a flow page.
            return null;
        }
        pairingResponse = GPALS_LIB.initiateTrackerDevicePairing(gpalsToken, pairingToken,guardianToken, kidProfile, null, deviceSerial, imsi,mdn,useLocation,environment, isGuest);

        // Three branches follow: a notification from the device, a plain server payload, or
        // neither, which ends as FAILED.
        if (pairingResponse.hasNotifResponse()) {
            if (pairingResponse.getNotificationRequest().response.isAckRequired()) {
                // Map the device's failure reason to a registration state
                if (pairingResponse.getNotificationRequest().response != null) {
                    int reason = pairingResponse.getNotificationRequest().response.getFailReasonCode();
                    // Codes other than 0, 1 and 2 leave failState as FAILED. For example, code 2
                    // returns REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON.
                    if (reason == 0) {
                        failState = KizonState.REGISTER_PRIMARY_FULL;
                    } else if (reason == 2) {
                        failState = KizonState.REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON;
                    } else if (reason == 1) {
                        failState = KizonState.REGISTER_PRIMARY_NO_PERMISSION;
                    }
                }
                Logger2.log("REGISTER, Push response has a band Error! " + failState);
                return failState;
            }

            // From here on the device answered without requiring an ack. The device id from its
            // response becomes the key for both the status entity and the device entity.
            String registrationId = pairingResponse.getNotificationRequest().response.deviceId;
            String model = null;
            // model and the server number are taken only from a PAIRING_RESPONSE. For other types,
            // model stays null and pairingToken keeps its constructor value.
            if (pairingResponse.getNotificationRequest().response.type == NotificationType.PAIRING_RESPONSE) {
                model = pairingResponse.getNotificationRequest().response.getModel();
                String serverMdn = pairingResponse.getNotificationRequest().response.getDeviceMdn();
                pairingToken = new PhoneNumber(serverMdn);
            }

            DeviceStatusEntity deviceStatus = new DeviceStatusEntity(registrationId);
            DeviceEntity device = new DeviceEntity(
                    registrationId,
                    kidProfile.getId(),
                    pairingToken,
                    model,
                    null,
                    DeviceModel.parseFromModel(model).getContactsBookCapacity(),
                    true,
                    true,
                    new DeviceAccess(),
                    deviceSerial,
                    mdn,
                    imsi,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false);
            // The device is saved before the background sync starts for the same registration id.
            deviceRepository.saveDevice(device, deviceStatus);
            DeviceSync.syncDeviceInBackground(registrationId);

            // The kid's locating time is set to the current time in milliseconds only when the
            // data store already holds this kid.
            if (GizmoApp.getDataStore().findKid(kidProfile.getId()) != null){
                KidDataEntity kidData = GizmoApp.getDataStore().findKid(kidProfile.getId()).getKidData();
                kidData.setLocating(Calendar.getInstance().getTimeInMillis());
                deviceRepository.saveKidData(kidData);
            }

            return KizonState.REGISTERED_AS_PRIMARY1;
        } else if (pairingResponse.successPayload != null) {
            // Server status codes for rejected pairings
            if (pairingResponse.successPayload.get_status() == 23) {
                return KizonState.SIM_MDN_NOT_ACTIVE;
            }
            if (pairingResponse.successPayload.get_status() == 24) {
                return KizonState.SIM_NOT_REGISTERED;
            }
            if (pairingResponse.successPayload.get_status() == 25) {
                return KizonState.DEVICE_MODEL_NOT_SUPPORTED;
            }
            if (pairingResponse.successPayload.get_status() == 26) {
                return KizonState.DEVICE_MODEL_SUPPORT_WRONG_APP;
            }
            if (pairingResponse.successPayload.get_status() == 500) {
                return KizonState.UNKNOWN_SERVER_RESPONSE;
            }
            return failState;
        } else {
            return failState;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // The result is null only when doInBackground found no GPALS token.
        KizonState resultState = (KizonState) result;
        if (resultState != null) {
            pairingToken.getDigits();

            final DualArgRunnable dualArgRunnable = callbacks;
            // callbacks must hold the processing step as first and the processing dialog as
            // second, or these casts throw ClassCastException.
            RegisterKidDeviceProcessingStep step = (RegisterKidDeviceProcessingStep) dualArgRunnable.first;
            ProcessingDialog dialog = (ProcessingDialog) dualArgRunnable.second;
            FlowableViewPager pager = step.pager;
            dialog.dismiss();
            TextInputCallbacks listener = step.activityRef;
            // The state is stored on the activity listener before the switch navigates, so the
            // flow keeps the reason registration ended.
            listener.state = resultState;
            switch (resultState) {
                case REGISTER_PRIMARY_WRONG_STARTUP_NUMBER:
                case REGISTER_PRIMARY_NO_STARTUP_NUMBER:
                    AnalyticsHelper.postAnalyticsTask(new DeviceErrorEvent(new Exception(resultState.name())));
                    pager.navigateToTab(GroupFlowStep.deviceWrongStartup);
                    break;
                case REGISTERED_AS_PRIMARY1:
                case REGISTERED_AS_PRIMARY2:
                case REGISTERED_AS_GUEST:
                    // This cast requires the step's activityRef to be a
                    // RegisterKidDeviceActivity.FlowState. The relink flag only tags the analytics
                    // event.
                    boolean isRelink = ((RegisterKidDeviceActivity.FlowState) listener).activity.isRelink;
                    AnalyticsHelper.postAnalyticsTask(new DeviceLinkedEvent(isRelink));
                    pager.navigateToTab(GroupFlowStep.deviceLinkCompleted);
                    break;
                case SIM_MDN_NOT_ACTIVE:
                    AnalyticsHelper.postAnalyticsTask(new DeviceErrorEvent(new Exception(resultState.name())));
                    // This case moves by the page's ordinal, without animation.
                    pager.navigateTo(GroupFlowStep.activateSIM.ordinal(), true, false);
                    break;
                case DEVICE_MODEL_NOT_SUPPORTED:
                    AnalyticsHelper.postAnalyticsTask(new DeviceErrorEvent(new Exception(resultState.name())));
                    pager.navigateToTab(GroupFlowStep.deviceModelNumberError);
                    break;
                case REGISTER_PRIMARY_NO_PERMISSION:
                    // A missing permission (the watch is paired to another account) shows the step's
                    // already-paired dialog and logs no analytics event.
                    step.showAlreadyPairedDialog();
                    break;
                // Among the states doInBackground returns, this case is reached by FAILED,
                // REGISTER_PRIMARY_FULL, REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON, SIM_NOT_REGISTERED,
                // DEVICE_MODEL_SUPPORT_WRONG_APP and UNKNOWN_SERVER_RESPONSE.
                default:
                    AnalyticsHelper.postAnalyticsTask(new DeviceErrorEvent(new Exception(resultState.name())));
                    ((RegisterKidDeviceActivity.FlowState) listener).activity.enteredCode = "";
                    pager.navigateToTab(GroupFlowStep.deviceUnmanagedError);
                    break;
            }
        } else {
            TokenSessionManager.showSessionExpiredDialog((Activity) hostActivity);
        }
    }
}
