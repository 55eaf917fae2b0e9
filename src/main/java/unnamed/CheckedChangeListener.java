/*
 * Routes a checked-state change to one of three fragments, chosen by kind, and casts target to the
 * matching type. Kind 0 makes the monthly option of a task form exclusive. Kind 1 shows or hides a
 * daily notification time on a walking form. Any other kind marks the notification filters as
 * changed and applies them.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final NavigableFragment target;

    public CheckedChangeListener(NavigableFragment navigableFragment, int i) {
        this.kind = i;
        this.target = navigableFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // kind must match the runtime type of target, or the cast in the chosen branch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                TaskAddOrEditFragment taskAddOrEditFragment = (TaskAddOrEditFragment) this.target;
                // Checking monthly unchecks weekly and daily, shows the monthly and daily time
                // rows and hides the weekly one. It then disables the monthly button and copies
                // the form into the task. Unchecking only re-enables the button.
                if (z) {
                    taskAddOrEditFragment.repeatFrequency = "monthly";
                    taskAddOrEditFragment.binding.btKidTaskAddOrEditWeekly.setChecked(false);
                    taskAddOrEditFragment.binding.llKidTaskAddOrEditMonthlyTime.setVisibility(View.VISIBLE);
                    taskAddOrEditFragment.binding.btKidTaskAddOrEditDaily.setChecked(false);
                    taskAddOrEditFragment.binding.llKidTaskAddOrEditWeeklyTime.setVisibility(View.GONE);
                    taskAddOrEditFragment.binding.llKidTaskAddOrEditDailyTime.setVisibility(View.VISIBLE);
                    taskAddOrEditFragment.binding.btKidTaskAddOrEditMonthly.setEnabled(false);
                    taskAddOrEditFragment.applyFormToTask();
                } else {
                    taskAddOrEditFragment.binding.btKidTaskAddOrEditMonthly.setEnabled(true);
                }
                // In edit mode, any change to this button enables the save button; both paths then
                // end the case.
                if (taskAddOrEditFragment.editing) {
                    taskAddOrEditFragment.binding.btKidTaskAddOrEdit.setEnabled(true);
                    return;
                }
                return;
            case 1:
                KidWalkingAddOrEditFragment kidWalkingAddOrEditFragment = (KidWalkingAddOrEditFragment) this.target;
                // The time row follows the switch: VISIBLE when on, GONE when off.
                kidWalkingAddOrEditFragment.binding.timeDailyNotificationLayout.setVisibility(z ? View.VISIBLE : View.GONE);
                // Turning the switch on resets the picker to the current time and shows its
                // formatted value. The save state is refreshed in both directions.
                if (z) {
                    kidWalkingAddOrEditFragment.binding.notificationTimePicker.setCurrentTime();
                    KidWalkingAddOrEditBinding kidWalkingAddOrEditBinding = kidWalkingAddOrEditFragment.binding;
                    kidWalkingAddOrEditBinding.dailyNotificationTimeValue.setText(TimeFormatter.format(kidWalkingAddOrEditBinding.notificationTimePicker.getTimeAsString()));
                }
                kidWalkingAddOrEditFragment.refreshSaveState();
                return;
            default:
                NotifFilterFragment notifFilterFragment = (NotifFilterFragment) this.target;
                notifFilterFragment.filtersChanged = true;
                notifFilterFragment.applyNotifChanges();
                return;
        }
    }
}
