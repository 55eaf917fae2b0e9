package unnamed;

import android.widget.CompoundButton;

/**
 * Reports the row's index to the listener when its radio button becomes checked.
 */
public final class OptionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final OptionSelectionListener listener;
    public final int index;

    public OptionCheckedChangeListener(OptionSelectionListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked && listener != null) {
            listener.onOptionSelected(index);
        }
    }
}
