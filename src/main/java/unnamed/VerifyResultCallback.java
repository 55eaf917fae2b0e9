package unnamed;

/**
 * The answer of the phone number verification started by the pairing step: a verified number goes
 * on to pairing; a failed or cancelled verification returns the flow to device selection.
 */
public final class VerifyResultCallback implements LoadCallback {
    public final RegisterKidDeviceProcessingStep step;

    public VerifyResultCallback(RegisterKidDeviceProcessingStep step) {
        this.step = step;
    }

    @Override
    public final void onCancel() {
        step.pager.navigateToTab(GroupFlowStep.deviceSelectMethod);
    }

    @Override
    public final void onFailure2() {
        step.pager.navigateToTab(GroupFlowStep.deviceSelectMethod);
    }

    @Override
    public final void onSuccess() {
        step.startPairing();
    }
}
