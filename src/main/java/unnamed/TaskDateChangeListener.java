/*
 * Revalidates the task add-or-edit form whenever the picker's date changes; the new date values
 * themselves are not used.
 */
package unnamed;

import android.widget.DatePicker;

public final class TaskDateChangeListener implements DatePicker.OnDateChangedListener {

    public final TaskAddOrEditFragment owner;

    public TaskDateChangeListener(TaskAddOrEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        owner.validateForm();
    }
}
