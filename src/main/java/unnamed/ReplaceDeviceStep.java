package unnamed;

import androidx.annotation.LayoutRes;

import com.cybemex.gizmopal.R;

import lombok.Generated;

public enum ReplaceDeviceStep {
    replacePrepare(R.layout.flow_replace_device_prepare),
    replaceProcessing(R.layout.flow_replace_device_processing),
    replaceDone(R.layout.flow_replace_device_done),
    replaceFail(R.layout.flow_replace_device_fail),
    replaceSupport(R.layout.flow_replace_device_support);

    @LayoutRes
    final int _resId;

    @Generated
    public int get_resId() {
        return this._resId;
    }

    ReplaceDeviceStep(@LayoutRes int resId) {
        this._resId = resId;
    }
}
