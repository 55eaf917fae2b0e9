/*
 * Pairing page whose two buttons switch the flow pager straight to the QR scan step or to the
 * typed-number form step. The page keeps no state of its own, so onShow has nothing to do.
 */
package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

/**
 * Pairing page where the user picks how the watch is identified: by scanning its code or by typing
 * its number.
 */
public final class SelectMethodPage extends FlowPageController {

    public SelectMethodPage(RegisterKidDeviceActivity activity, FlowContext listener, FlowableViewPager pager, TextInputCallbacks callbacks) {
        super(activity, listener, R.layout.flow_add_device_select, pager, callbacks);
    }

    @Override
    public final void bindView(View view) {
        // Each listener only changes the pager's tab and does no validation here.
        view.findViewById(R.id.btnScanCode).setOnClickListener(v -> pager.navigateToTab(GroupFlowStep.deviceIdentifyQRC));
        view.findViewById(R.id.btnTypeNumber).setOnClickListener(v -> pager.navigateToTab(GroupFlowStep.deviceIdentifyForm));
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
        // When the page is hidden, the identify title is passed to the activity through
        // activityRef.
        this.activityRef.onTextChanged(this.host.getString(R.string.identify_your_gizmo_title));
    }
}
