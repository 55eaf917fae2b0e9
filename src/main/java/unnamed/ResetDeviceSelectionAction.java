/*
 * Clears the entered number and both pairing tokens on the registration flow state. It then wipes
 * the pager history and returns to the device-selection step.
 */
package unnamed;

import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;

public final class ResetDeviceSelectionAction extends BaseOperation {

    public final RegisterKidDeviceProcessingStep step;

    public ResetDeviceSelectionAction(RegisterKidDeviceProcessingStep ac) {
        super();
        step = ac;
    }

    @Override
    public final void perform() {
        // Without flow state only the pager steps run.
        if (step.activityRef != null) {
            step.activityRef.setTitleText("");
            ((RegisterKidDeviceActivity.FlowState) step.activityRef).activity.pairingToken = "";
            ((RegisterKidDeviceActivity.FlowState) step.activityRef).activity.guardianToken = "";
        }
        step.pager.clearHistory();
        step.pager.navigateToTab(GroupFlowStep.deviceSelectMethod);
    }
}
