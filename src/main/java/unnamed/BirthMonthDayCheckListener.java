/*
 * Listens for spinner changes and clears the day spinner's selection whenever
 * `month.isRelatedDay(day)` rejects the day chosen for the selected month.
 */
package unnamed;

import android.widget.AdapterView;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.widget.custom_spinner.CustomSpinner;
import com.cybemex.gizmoguard.widget.EnhancedInputBirthDate;

public final class BirthMonthDayCheckListener implements CustomSpinner.SpinnerStateListener {

    public final EnhancedInputBirthDate birthDate;

    public BirthMonthDayCheckListener(EnhancedInputBirthDate birthDate) {
        this.birthDate = birthDate;
    }

    @Override
    public final void onSpinnerStateChanged(CustomSpinner spinner) {
        // Spinner positions are zero-based, so day position 0 becomes day 1 and position 30
        // becomes day 31.
        final DateTime.Month month = (birthDate.monthSpinner == null) ? null : DateTime.Month.parseFromOrdinalValue(birthDate.monthSpinner.getSelectedItemPosition());
        final DateTime.Day day = (birthDate.daySpinner == null) ? null : new DateTime.Day(birthDate.daySpinner.getSelectedItemPosition() + 1);

        // Nothing changes when no month resolves or the day spinner is absent. `INVALID_POSITION`
        // leaves no day selected.
        if (month != null && birthDate.daySpinner != null && !month.isRelatedDay(day)) {
            birthDate.daySpinner.setSelection(AdapterView.INVALID_POSITION);
        }
    }
}
