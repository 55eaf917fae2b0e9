package unnamed;

import android.content.Context;
import android.widget.RadioGroup;

import com.cybemex.gizmopal.R;

/**
 * The device settings screen's video picture resolution choice. The chosen label turns bold at
 * once; the choice is sent only when the busy counter is free and the screen is resumed. Any
 * choice other than 640x720 is 320x360.
 */
public final class ResolutionRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final DeviceSettingsFragment fragment;

    public ResolutionRadioListener(DeviceSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        DeviceSettingsFragment fragment = this.fragment;
        boolean high = checkedId == R.id.resolution_640x720;
        new ViewStyleApplier(fragment.binding.optionRadio).applyStyle(high ? StyleResource.TX_Bold_14_Black : StyleResource.TX_Reg_14_Black);
        if (!fragment.busyCounter.isIdle() || !fragment.isResumed()) {
            return;
        }
        fragment.settingsEdited = true;
        Context context = group.getContext();
        CommonUtils.showProgressDialogAndRun(context, 0, 0, new ResolutionTask(context,
                fragment.deviceData.getDevice().getId(), high ? Resolution.W640H720 : Resolution.W320H360));
    }
}
