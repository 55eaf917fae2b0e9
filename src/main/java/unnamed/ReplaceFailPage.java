/*
 * Shows the failure page of the device replacement flow. It takes its layout id from
 * ReplaceDeviceStep.replaceFail and uses the flow's view pager, fills a phone field with the
 * device's mdn and wires two buttons.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.norveno.shared.widget.EnhancedInputPhoneNumber;
import com.cybemex.gizmoguard.flow.replace_device.ReplaceDeviceActivity;
import com.cybemex.gizmopal.R;

public final class ReplaceFailPage extends FlowPageController {
    public final BaseKidPagerFragment flow;

    @Override
    public final void onHide() {
        this.flow.updateLabel(R.string.replace_flow_fail_title, true);
    }

    @Override
    public final void onShow() {
    }

    public ReplaceFailPage(ReplaceDeviceActivity routingActivity, ReplaceDeviceActivity.ReplaceFlowState flow) {
        super(routingActivity, null, ReplaceDeviceStep.replaceFail.get_resId(), flow.viewPager, null);
        this.flow = flow;
    }

    @Override
    public final void bindView(View stub) {
        EnhancedInputPhoneNumber enhancedInputPhoneNumber = (EnhancedInputPhoneNumber) stub.findViewById(R.id.phoneNumber);
        PhoneNumber mdn = this.flow.deviceData.getDevice().getMdn();
        enhancedInputPhoneNumber.set(mdn);
        Button button = (Button) stub.findViewById(R.id.btnTryAgain);
        // Each listener gets this page and an int code: 7 for the try-again button and 6 for the
        // can't-connect button.
        button.setOnClickListener(new TaggedClickListener(this, 7));
        ((Button) stub.findViewById(R.id.btnCantConnect)).setOnClickListener(new ClickRouter(this, 6));
    }

    @Override
    public final void goBack() {
        // Back goes through resetAndFinish rather than stepping to an earlier page.
        resetAndFinish();
    }
}
