package unnamed;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.widget.FlowableViewPager;

/**
 * A page of the watch registration flow that runs the registration itself: its tasks report to
 * the flow's state (activityRef) and move its pager.
 */
public abstract class BarcodeScanStepBase extends FlowPageController {

    public BarcodeScanStepBase(BackPressActivity host, FlowContext flowContext, @LayoutRes int layoutRes, FlowableViewPager pager, @Nullable TextInputCallbacks textInputCallbacks) {
        super(host, flowContext, layoutRes, pager, textInputCallbacks);
    }
}
