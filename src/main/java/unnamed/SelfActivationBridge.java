/*
 * Exposes callbacks to JavaScript in a web view for self-activation. An error string is looked up
 * as an error code and logged. Success, with or without an MDN, stops activation on the device
 * activation fragment reached through the listener, which must be a DeviceActivationListener or
 * the success callbacks throw ClassCastException.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;

public final class SelfActivationBridge {
    public final SelfActivationListener listener;

    public SelfActivationBridge(SelfActivationListener selfActivationListener) {
        this.listener = selfActivationListener;
    }

    @JavascriptInterface
    public void onError(String str) {
        ErrorCode value = ErrorCode.getValue(str);
        // When getValue returns null for the string, nothing is logged.
        if (value != null) {
            Logger2.logFormat("MBB Self Activation : onError %s", value.getMessage());
        }
    }

    @JavascriptInterface
    public void onSuccess() {
        SelfActivationListener selfActivationListener = this.listener;
        Logger2.logLine("MBB Self Activation : onSuccess without MDN");
        ((DeviceActivationListener) selfActivationListener).fragment.stopActivation();
    }

    @JavascriptInterface
    public void onSuccess(String str) {
        // The fragment's activityRef must be a RegisterKidDeviceActivity.FlowState for the MDN to
        // be stored.
        DeviceActivationFragment deviceActivationFragment = ((DeviceActivationListener) this.listener).fragment;
        Logger2.logLine("MBB Self Activation : onSuccess with MDN");
        // The MDN is stored in the registration flow before activation stops.
        ((RegisterKidDeviceActivity.FlowState) deviceActivationFragment.activityRef).activity.mdn = str;
        deviceActivationFragment.stopActivation();
    }
}
