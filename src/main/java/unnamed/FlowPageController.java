/*
 * The abstract base for one page of a flow shown in a FlowableViewPager. Subclasses supply the
 * layout, bind its view and react when the page is shown or hidden. Back navigation either pops
 * the pager's page history or, once it is empty, clears the registration activity's input and
 * hands the back press to the host. Both paths hide the keyboard first.
 */
package unnamed;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;

public abstract class FlowPageController {
    public final TextInputCallbacks activityRef;
    /**
     * Starts null.
     */
    public View rootView = null;
    @LayoutRes
    public final int layoutRes;
    public final FlowableViewPager pager;
    public final BackPressActivity host;
    public final FlowContext callbacks;

    public abstract void bindView(View view);

    public abstract void onHide();

    public abstract void onShow();

    public FlowPageController(BackPressActivity baseActivity, FlowContext flowContext, @LayoutRes int layoutRes, FlowableViewPager flowableViewPager, @Nullable TextInputCallbacks textInputCallbacks) {
        this.layoutRes = layoutRes;
        this.pager = flowableViewPager;
        this.host = baseActivity;
        this.callbacks = flowContext;
        // May be null, in which case no input is cleared on exit.
        this.activityRef = textInputCallbacks;
    }

    public void goBack() {
        KeyboardUtils.hideKeyboard(this.host);
        FlowableViewPager flowableViewPager = this.pager;
        // An empty history means this is the first page, so going back leaves the flow.
        if (!flowableViewPager.pageHistory.isEmpty()) {
            flowableViewPager.goBack();
        } else {
            resetAndFinish();
        }
    }

    public final void resetAndFinish() {
        BackPressActivity baseActivity = this.host;
        KeyboardUtils.hideKeyboard(baseActivity);
        TextInputCallbacks textInputCallbacks = this.activityRef;
        if (textInputCallbacks != null) {
            // When present, the callbacks object must be a RegisterKidDeviceActivity.FlowState.
            // Its text is blanked and its result is dropped so a later run starts empty.
            RegisterKidDeviceActivity activity = ((RegisterKidDeviceActivity.FlowState) textInputCallbacks).activity;
            activity.inputText = "";
            activity.inputResult = null;
        }
        // This runs after the input is cleared, so the host handles the back press with the flow
        // already reset.
        baseActivity.handleBackPress();
    }
}
