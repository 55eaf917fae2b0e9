package unnamed;

import android.widget.TimePicker;

/**
 * The goal picker before the form's listeners are attached: each change copies the form into the
 * task again.
 */
public final class GoalTimeLabelListener implements TimePicker.OnTimeChangedListener {
    public final TaskAddOrEditFragment fragment;

    public GoalTimeLabelListener(TaskAddOrEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        fragment.applyFormToTask();
    }
}
