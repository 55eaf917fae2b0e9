/*
 * Forwards every spinner state change to the birth-date input by calling its dispatchEmptyState
 * with the stored picker. The spinner passed in is never read, so one listener behaves the same
 * for any spinner it is attached to.
 */
package unnamed;

import com.norveno.shared.widget.custom_spinner.CustomSpinner;
import com.cybemex.gizmoguard.widget.EnhancedInputBirthDate;

public final class BirthDateSpinnerListener2 implements CustomSpinner.SpinnerStateListener {

    public final EnhancedInputBirthDate birthDate;
    public final DrawableTranscoder picker;

    public BirthDateSpinnerListener2(
            EnhancedInputBirthDate birthDate,
            DrawableTranscoder picker
    ) {
        this.birthDate = birthDate;
        this.picker = picker;
    }

    @Override
    public final void onSpinnerStateChanged(CustomSpinner spinner) {
        EnhancedInputBirthDate input = birthDate;
        DrawableTranscoder picker = this.picker;
        int i = EnhancedInputBirthDate.ZERO_INDEX;
        input.dispatchEmptyState(picker);
    }
}
