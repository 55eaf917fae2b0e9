package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.replace_device.ReplaceDeviceActivity;

/**
 * Processing page of the replace flow: sends the replacement of the kid's watch (the new watch
 * answers on the same number) and waits for it; DeviceReplacementTask then syncs and shows the
 * done page, or the fail page.
 */
public final class ReplaceProcessingPage extends FlowPageController {
    public final BaseKidPagerFragment flowHolder;

    public ReplaceProcessingPage(ReplaceDeviceActivity activity, ReplaceDeviceActivity.ReplaceFlowState flowState) {
        super(activity, null, ReplaceDeviceStep.replaceProcessing.get_resId(), flowState.viewPager, null);
        this.flowHolder = flowState;
    }

    @Override
    public final void bindView(View view) {
    }

    @Override
    public final void goBack() {
        // Back is ignored while the replacement runs.
        Logger2.logDebug("user try to back whereas a replacement is in curse!");
    }

    @Override
    public final void onHide() {
        flowHolder.updateLabel(-1, false);
        pager.clearHistory();
        PhoneNumber parent = GizmoApp.session.getPhoneNumber();
        new DeviceReplacementTask(flowHolder.watchNumber, flowHolder.kidProfile, new PhoneNumber(parent.getDigits()), new TaskCallback(this))
                .executeOnExecutor(BackgroundExecutors.getExecutor(), host);
    }

    @Override
    public final void onShow() {
    }

    public final void onReplacementFailed() {
        flowHolder.selectTab(ReplaceDeviceStep.replaceFail);
    }
}
