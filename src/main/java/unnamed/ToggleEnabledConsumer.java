/*
 * Consumer that disables the fragment's toggle view when given true and enables it when given
 * false.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class ToggleEnabledConsumer implements Consumer {
    public final DeviceSettingsFragment fragment;

    public ToggleEnabledConsumer(DeviceSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        // Needs a non-null Boolean, since unboxing null throws.
        boolean enabled = !(Boolean) value;
        this.fragment.binding.toggleView.setEnabled(enabled);
    }
}
