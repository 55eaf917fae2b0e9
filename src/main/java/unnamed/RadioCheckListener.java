/*
 * Reacts to a change in the device settings volume radio group. It makes the selected option bold
 * and the other regular. It then sends the choice to the device through a VolumeSettingTask run
 * behind a progress dialog, but only when the fragment is resumed and its busy counter is idle.
 */
package unnamed;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.cybemex.gizmoguard.widget.EnhancedRadioButton;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final DeviceSettingsFragment fragment;

    public RadioCheckListener(@NonNull DeviceSettingsFragment deviceSettingsFragment) {
        this.fragment = deviceSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(@NonNull RadioGroup radioGroup, int selected) {
        DeviceSettingsFragment fragment = this.fragment;
        // Styling tests only for the high id, so any other id is styled as low.
        if (selected == fragment.volumeBinding.volumeHigh.getId()) {
            // Selecting high gives low the regular style and high the bold one; the else branch
            // mirrors this for every other id.
            EnhancedRadioButton enhanced = fragment.volumeBinding.volumeLow;
            ViewStyleApplier apply = new ViewStyleApplier(enhanced);
            int style = StyleResource.TX_Reg_14_Black;
            apply.applyStyle(style);
            EnhancedRadioButton enhancedRadioButton = fragment.volumeBinding.volumeHigh;
            ViewStyleApplier applier = new ViewStyleApplier(enhancedRadioButton);
            applier.applyStyle(StyleResource.TX_Bold_14_Black);
        } else {
            EnhancedRadioButton radioButtonMuted = fragment.volumeBinding.volumeLow;
            ViewStyleApplier applier = new ViewStyleApplier(radioButtonMuted);
            int style = StyleResource.TX_Bold_14_Black;
            applier.applyStyle(style);
            EnhancedRadioButton radioButtonOn = fragment.volumeBinding.volumeHigh;
            ViewStyleApplier applier2 = new ViewStyleApplier(radioButtonOn);
            applier2.applyStyle(StyleResource.TX_Reg_14_Black);
        }
        // The restyling above happens on every change, even while busy or not resumed; only the
        // device update is skipped then.
        if (fragment.busyCounter.isIdle()) {
            if (fragment.isResumed()) {
                // This test uses the low id instead. Low sends 0, and any id that is not low
                // sends 1.
                if (selected == fragment.volumeBinding.volumeLow.getId()) {
                    Context context = radioGroup.getContext();
                    // The task targets the device whose data the fragment currently holds.
                    String id = fragment.deviceData.getDevice().getId();
                    VolumeSettingTask task = new VolumeSettingTask(id, 0, null, context);
                    CommonUtils.showProgressDialogAndRun(context, 0, 0, task);
                } else {
                    Context context2 = radioGroup.getContext();
                    String id2 = fragment.deviceData.getDevice().getId();
                    VolumeSettingTask task2 = new VolumeSettingTask(id2, 1, null, context2);
                    CommonUtils.showProgressDialogAndRun(context2, 0, 0, task2);
                }
            }
        }
    }
}
