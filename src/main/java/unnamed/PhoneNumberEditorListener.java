/*
 * Lets the keyboard's next action on the device identification step's number field behave like
 * tapping its Next button. This happens only once the account's phone number is validated.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cybemex.gizmoguard.GizmoApp;

public final class PhoneNumberEditorListener implements TextView.OnEditorActionListener {
    public final DeviceIdentifyStep step;

    public PhoneNumberEditorListener(DeviceIdentifyStep deviceIdentifyStep) {
        this.step = deviceIdentifyStep;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent event) {
        // 5 is the IME "next" action
        if (i == 5 && GizmoApp.instance.accountProfile.isPhoneNumberValidated()) {
            DeviceIdentifyStep deviceIdentifyStep = this.step;
            // Hides the keyboard before moving on, so it does not stay open over the next screen.
            KeyboardUtils.hideKeyboardFor(deviceIdentifyStep.mdnInput);
            deviceIdentifyStep.nextClickListener.onClick(deviceIdentifyStep.nextButton);
            // Returning true consumes the action. Returning false below lets the default IME
            // behavior run, such as moving focus.
            return true;
        }
        return false;
    }
}
