/*
 * Controls a flow page whose single button continues to pairing. The click goes to the
 * ClickDispatcher under code 5.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

public final class ProceedToPairingPage extends FlowPageController {
    public ProceedToPairingPage(BackPressActivity activity, FlowContext listener, int i, FlowableViewPager pager, TextInputCallbacks textInputCallbacks) {
        super(activity, listener, i, pager, textInputCallbacks);
    }

    @Override
    public final void bindView(View view) {
        ((Button) view.findViewById(R.id.proceed_to_pairing)).setOnClickListener(new ClickDispatcher(this, 5));
    }

    @Override
    public final void onShow() {
    }

    /**
     * Hiding this page clears the title, hides back and clears the pager history.
     */
    @Override
    public final void onHide() {
        super.activityRef.onFocusChanged(null, false);
        super.pager.clearHistory();
    }

    @Override
    public final void goBack() {

    }
}
