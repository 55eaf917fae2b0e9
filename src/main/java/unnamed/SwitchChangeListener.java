/*
 * Checked-change listener shared by two fragments, with kind picking the behaviour. Kind 0 toggles
 * the birth-date section of a MedicalIdFragment. Any other kind handles the one-time recurrence
 * option of a TaskAddOrEditFragment. The owner must be the fragment type that matches kind, or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BackHandlingFragment owner;

    public SwitchChangeListener(BackHandlingFragment backHandlingFragment, int i) {
        this.kind = i;
        this.owner = backHandlingFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        BackHandlingFragment backHandlingFragment = this.owner;
        switch (i) {
            case 0:
                MedicalIdFragment medicalIdFragment = (MedicalIdFragment) backHandlingFragment;
                // Unchecking disables and collapses the birth-date section; checking only enables
                // it and leaves its expanded state as it was.
                medicalIdFragment.binding.collapsibleSectionBirthDate.setEnabled(z);
                if (!z) {
                    medicalIdFragment.binding.collapsibleSectionBirthDate.setExpandedState(false);
                }
                // The switch value is copied into the state, and saving is enabled on any change,
                // whether on or off.
                medicalIdFragment.state.isActive = z;
                medicalIdFragment.setSaveEnabled(true);
                return;
            default:
                TaskAddOrEditFragment taskAddOrEditFragment = (TaskAddOrEditFragment) backHandlingFragment;
                // Checking one-time bolds its label, unbolds recurring, unchecks recurring and
                // shows the one-time, date and time groups in place of the recurring group.
                if (z) {
                    TextView textView = taskAddOrEditFragment.binding.rbTaskRecurrenceOneTime;
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
                    TextView textView2 = taskAddOrEditFragment.binding.rbTaskRecurrenceRepeat;
                    textView2.setTypeface(Typeface.create(textView2.getTypeface(), Typeface.NORMAL));
                    taskAddOrEditFragment.recurrenceType = "one_time";
                    taskAddOrEditFragment.binding.rbTaskRecurrenceRepeat.setChecked(false);
                    taskAddOrEditFragment.binding.taskRecurrenceOneTime.setVisibility(View.VISIBLE);
                    taskAddOrEditFragment.binding.llKidTaskAddOrEditOneTimeDate.setVisibility(View.VISIBLE);
                    taskAddOrEditFragment.binding.llKidTaskAddOrEditOneTimeTime.setVisibility(View.VISIBLE);
                    taskAddOrEditFragment.binding.rlKidTaskAddOrEditRecurrenceRepeatFrequency.setVisibility(View.GONE);
                    // Disabling the checked one-time option stops it being unchecked by tapping it
                    // again; the else branch re-enables it whenever it reports unchecked.
                    taskAddOrEditFragment.binding.rbTaskRecurrenceOneTime.setEnabled(false);
                    taskAddOrEditFragment.applyFormToTask();
                } else {
                    taskAddOrEditFragment.binding.rbTaskRecurrenceOneTime.setEnabled(true);
                }
                // In edit mode any change, on or off, enables the save button; outside edit mode
                // the button is left as it is.
                if (taskAddOrEditFragment.editing) {
                    taskAddOrEditFragment.binding.btKidTaskAddOrEdit.setEnabled(true);
                    return;
                }
                return;
        }
    }
}
