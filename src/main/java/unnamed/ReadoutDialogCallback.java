/*
 * Answers the message-readout confirmation for a DeviceSettingsFragment. Cancel unchecks
 * toggleThree and hides settingsRowTen. Confirm sends the readoutEnabled value given at
 * construction through sendReadoutSetting with the toggle's context. The don't-show-again choice
 * first stores true under "readoutDonTShowAgain" and then confirms the same way.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

public final class ReadoutDialogCallback extends BaseOperation {

    public final DeviceSettingsFragment owner;
    public final boolean readoutEnabled;

    public ReadoutDialogCallback(DeviceSettingsFragment fragment, boolean readoutEnabled) {
        this.owner = fragment;
        this.readoutEnabled = readoutEnabled;
    }

    @Override
    public final void onCancel() {
        // Reset the ui. The listener is detached so that unchecking here does not trigger it.
        owner.binding.toggleThree.setOnCheckedChangeListener(null);
        owner.binding.toggleThree.setChecked(false);
        owner.binding.settingsRowTen.setVisibility(View.GONE);
        owner.binding.toggleThree.setOnCheckedChangeListener(owner.toggleListener);
    }

    @Override
    public final void onConfirm() {
        owner.sendReadoutSetting(owner.binding.toggleThree.getContext(), readoutEnabled);
    }

    @Override
    public final void onDontShowAgain() {
        SharedPreferences.Editor edit = UserPreferences.getPreferences().edit();
        edit.putBoolean("readoutDonTShowAgain", true);
        edit.apply();

        onConfirm();
    }
}
