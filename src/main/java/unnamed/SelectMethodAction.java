/*
 * Resets the barcode scan step and sends the pager to the deviceSelectMethod tab, in the same
 * steps as the secondary action of the wrong-model dialog.
 */
package unnamed;

import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;

public final class SelectMethodAction extends BaseOperation {
    public final BarcodeScanStep barcodeStep;

    public SelectMethodAction(BarcodeScanStep step) {
        this.barcodeStep = step;
    }

    @Override
    public final void perform() {
        purposeSelectDone();
    }

    /**
     * Unpauses scanning and clears the title and the stored device name and number. It then clears
     * pager history so going back cannot return to the scan page, and opens the tab.
     */
    private void purposeSelectDone() {
        BarcodeScanStep step = barcodeStep;
        step.scanSound.paused = false;
        step.activityRef.setTitleText("");
        TextInputCallbacks targetActivity = step.activityRef;
        ((RegisterKidDeviceActivity.FlowState) targetActivity).activity.deviceName = "";
        ((RegisterKidDeviceActivity.FlowState) targetActivity).activity.deviceNumber = "";
        step.pager.clearHistory();
        step.pager.navigateToTab(GroupFlowStep.deviceSelectMethod);
    }
}
