/*
 * Click handler for two controls on the device settings screen; the type given at construction
 * picks the action. Type 0 goes back. Any other value toggles edit mode of the quiet-time list,
 * animates the change, recolors the remove icon and sets whether the add button is enabled.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

public final class ActionClickListener5 implements View.OnClickListener {
    public final int type;
    public final DeviceSettingsFragment fragment;

    public ActionClickListener5(DeviceSettingsFragment deviceSettingsFragment, int type) {
        this.type = type;
        this.fragment = deviceSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean isEnabled;
        QuietTimeBinding binding;
        switch (this.type) {
            case 0:
                try {
                    // Any exception thrown while going back is swallowed, and the click simply
                    // ends.
                    this.fragment.popBackStackSafely();
                } catch (Exception ignored) {
                }
                return;
            default:
                DeviceSettingsFragment deviceSettingsFragment = this.fragment;
                // The transition has to begin before the changes below, so it can capture the
                // starting layout and animate what follows under this root.
                TransitionManager.beginDelayedTransition(deviceSettingsFragment.quietTimeBinding.root);
                // This flips the adapter's edit mode, and the branch below reads the new value.
                deviceSettingsFragment.quietTimeAdapter.setEditMode(!deviceSettingsFragment.quietTimeAdapter.editMode);
                Drawable drawable = deviceSettingsFragment.quietTimeBinding.ivQuietTimeRemove.getDrawable();
                Context context = deviceSettingsFragment.quietTimeBinding.root.getContext();
                if (deviceSettingsFragment.quietTimeAdapter.editMode) {
                    drawable.setTint(ContextCompat.getColor(context, ColorResources.gizmoPurple));
                    binding = deviceSettingsFragment.quietTimeBinding;
                    isEnabled = false;
                } else {
                    drawable.setTint(ContextCompat.getColor(context, ColorResources.gizmoBlack));
                    binding = deviceSettingsFragment.quietTimeBinding;
                    // Adding is allowed only outside edit mode while the list is null or holds
                    // fewer than ten entries. Nine entries enable the button, and ten or more
                    // disable it.
                    isEnabled = (deviceSettingsFragment.deviceData.getQuietTimeList() == null || deviceSettingsFragment.deviceData.getQuietTimeList().size() < 10) ? true : false;
                }
                binding.btQuietTimeAdd.setEnabled(isEnabled);
        }
    }
}
