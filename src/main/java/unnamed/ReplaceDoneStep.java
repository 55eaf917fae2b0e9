/*
 * Final page controller of the replace-device flow. It binds the layout given by
 * ReplaceDeviceStep.replaceDone to the flow's view pager and wires the continue button to a
 * DispatchingClickListener2 of kind 7. On onHide it sets the done title, without the flag, and
 * reloads the kid's device data from the repository.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.replace_device.ReplaceDeviceActivity;
import com.cybemex.gizmopal.R;

public final class ReplaceDoneStep extends FlowPageController {
    public final BaseKidPagerFragment presenter;

    public ReplaceDoneStep(ReplaceDeviceActivity replaceDeviceActivity, ReplaceDeviceActivity.ReplaceFlowState replaceFragment) {
        super(replaceDeviceActivity, null, ReplaceDeviceStep.replaceDone.get_resId(), replaceFragment.viewPager, null);
        this.presenter = replaceFragment;
    }

    @Override
    public final void bindView(View view) {
        ((Button) view.findViewById(R.id.btnContinue)).setOnClickListener(new DispatchingClickListener2(this, 7));
    }

    @Override
    public final void onHide() {
        BaseKidPagerFragment baseKidPagerFragment = this.presenter;
        baseKidPagerFragment.updateLabel(R.string.replace_flow_done_title, false);
        BaseKidPagerFragment baseKidPagerFragment2 = this.presenter;
        // Reloads deviceData by the kid profile's id, replacing whatever copy the fragment held.
        baseKidPagerFragment2.deviceData = GizmoApp.getRepository().getDeviceData(baseKidPagerFragment2.kidProfile.getId());
    }

    @Override
    public final void onShow() {
    }
}
