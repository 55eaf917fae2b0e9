/*
 * Error page for a flow of pages in a view pager. bindView looks up the message text view and
 * wires the retry button. onHide fills that text view with a message chosen from the flow state's
 * error code. Going back calls resetAndFinish.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norveno.shared.legacy.enums.KizonState;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

public final class AddDeviceErrorPage extends FlowPageController {


    public TextView errorMessage;

    public AddDeviceErrorPage(final BackPressActivity context, FlowContext callback, int flowId, FlowableViewPager parent, TextInputCallbacks Parent) {
        super(context, callback, flowId, parent, Parent);
    }

    @Override
    public final void goBack() {
        resetAndFinish();
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
        // A null state becomes UNKNOWN_SERVER_RESPONSE. That code matches none of the branches
        // below, so the text view keeps whatever text it already had.
        final KizonState errorCode = activityRef.state == null ? KizonState.UNKNOWN_SERVER_RESPONSE : activityRef.state;
        if (errorCode == KizonState.REGISTER_PRIMARY_NO_PERMISSION) {
            // The no-permission message is formatted with the device's display label. The cast
            // requires the flow state to be a RegisterKidDeviceActivity.FlowState.
            errorMessage.setText(host.getString(R.string.flow_add_device_no_perm_message, ((RegisterKidDeviceActivity.FlowState) activityRef).activity.device.getDeviceSpec().getDisplayLabelString(host.getResources())));
        } else if (errorCode == KizonState.REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON) {
            errorMessage.setText(R.string.flow_add_device_no_button_pushed);
        } else if (errorCode == KizonState.REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON_GP3) {
            errorMessage.setText(R.string.flow_add_device_no_button_pushed_gp3);
        } else if (errorCode == KizonState.REGISTER_MDN_BLOCKED) {
            errorMessage.setText(R.string.flow_add_device_blocked_mdn);
        }
    }

    @Override
    public final void bindView(View parent) {
        // errorMessage stays null until this runs, so bindView must be called before onHide.
        errorMessage = (TextView) parent.findViewById(R.id.flow_add_device_error_retry_message);
        final Button button = (Button) parent.findViewById(R.id.btn_retry);
        button.setOnClickListener(new ClickDispatcher2(this, 9));
    }
}
