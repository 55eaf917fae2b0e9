/*
 * Names each step of a multi-page device and kid flow and ties it to the layout resource that page
 * inflates. deviceWrongStartup and deviceUnmanagedError share one layout, so a layout id alone
 * does not identify the step.
 */
package unnamed;

import androidx.annotation.LayoutRes;

import com.cybemex.gizmopal.R;

public enum GroupFlowStep {
    kidAdd(R.layout.flow_add_kid),
    kidAdded(R.layout.flow_add_kid_done),
    kidSelection(R.layout.flow_select_kid),
    devicePrepare(R.layout.flow_add_device_prepare),
    deviceSelectMethod(R.layout.flow_add_device_select),
    deviceIdentifyQRC(R.layout.flow_add_device_identify_qrc),
    deviceIdentifyForm(R.layout.flow_add_device_identify_form),
    deviceProcessing(R.layout.flow_add_device_processing),
    deviceLinkCompleted(R.layout.flow_add_device_link_completed),
    deviceSecuPinAsk(R.layout.flow_add_device_secupin_ask),
    deviceSecuPinSend(R.layout.flow_add_device_secupin_enter),
    deviceWrongStartup(R.layout.flow_add_device_wrong_input),
    deviceError(R.layout.flow_add_device_error_retry),
    deviceUnmanagedError(R.layout.flow_add_device_wrong_input),
    activateSIM(R.layout.flow_activate_sim),
    deviceModelNumberError(R.layout.flow_add_device_processing_error),
    pairingCantConnect(R.layout.flow_pairing_cant_connect),
    deviceRebootWaiting(R.layout.flow_device_reboot_waiting);

    @LayoutRes
    final int _resId;

    /**
     * Returns the step's layout id, for example to inflate its page.
     */
    public int get_resId() {
        return this._resId;
    }

    GroupFlowStep(@LayoutRes int resId) {
        this._resId = resId;
    }
}
