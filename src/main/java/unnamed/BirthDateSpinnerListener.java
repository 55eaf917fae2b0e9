/*
 * Forwards every state change of a CustomSpinner to the birth-date input, which dispatches its
 * empty state to the stored DrawableTranscoder.
 */
package unnamed;

import com.norveno.shared.widget.custom_spinner.CustomSpinner;
import com.cybemex.gizmoguard.widget.EnhancedInputBirthDate;

public final class BirthDateSpinnerListener implements CustomSpinner.SpinnerStateListener {

    public final EnhancedInputBirthDate birthDate;

    public final DrawableTranscoder listener;

    public BirthDateSpinnerListener(
        final EnhancedInputBirthDate birthDate,
        final DrawableTranscoder listener
    ) {
        this.birthDate = birthDate;
        this.listener = listener;
    }

    @Override
    public final void onSpinnerStateChanged(final CustomSpinner spinnerWnd) {
        // The spinner passed in is not read; each change triggers the same dispatch.
        birthDate.dispatchEmptyState(listener);
    }
}
