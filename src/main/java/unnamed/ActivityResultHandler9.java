/*
 * Routes an activity result to one of two targets chosen by kind. Kind 0 clears a registration
 * step's title text, marks its input as focused with empty text and sends its pager back to the
 * device-select tab. Any other kind reads the result as a Boolean permission answer: true triggers
 * the message recording control, and false shows a yellow toast saying permissions were denied.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler9 implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult; obj must be a RegisterKidDeviceProcessingStep for
     * kind 0 and a MessageFragment otherwise, or the cast there fails.
     */
    public final int kind;
    public final Object obj;

    public ActivityResultHandler9(Object obj, int i) {
        this.kind = i;
        this.obj = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = kind;
        Object target = this.obj;
        switch (i) {
            case 0:
                RegisterKidDeviceProcessingStep registerKidDeviceProcessingStep = (RegisterKidDeviceProcessingStep) target;
                ActivityResult activityResult = (ActivityResult) obj;
                TextInputCallbacks textInputCallbacks = registerKidDeviceProcessingStep.activityRef;
                textInputCallbacks.setTitleText("");
                textInputCallbacks.onFocusChanged("", true);
                registerKidDeviceProcessingStep.pager.navigateToTab(GroupFlowStep.deviceSelectMethod);
                return;
            default:
                MessageFragment messageFragment = (MessageFragment) target;
                Boolean bool = (Boolean) obj;
                // A null Boolean here would throw on unboxing.
                if (bool.booleanValue()) {
                    // performClick runs whatever click listener is set on the record view, so a
                    // granted answer reuses that handler.
                    messageFragment.viewBinding.ivMessageRecordProcess.performClick();
                    return;
                } else {
                    AppToast toast = AppToast.create(messageFragment.getActivity(), ToastStyle.Yellow);
                    toast.messageText = "Permissions denied!";
                    toast.show();
                    return;
                }
        }
    }
}
