/*
 * Keeps the task screen's save button in step with the alarm switch while the fragment's editing
 * flag is set. When the switch comes to differ from the playAlarm value of the static task, the
 * button is enabled only if the trimmed name is non-empty. Switching back to the stored value
 * leaves the button as it was.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.CompoundButton;

public final class ToggleSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final TaskAddOrEditFragment fragment;

    public ToggleSwitchListener(TaskAddOrEditFragment taskAddOrEditFragment) {
        this.fragment = taskAddOrEditFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TaskAddOrEditFragment taskAddOrEditFragment = this.fragment;
        if (taskAddOrEditFragment.editing) {
            if (isChecked != TaskAddOrEditFragment.task.playAlarm) {
                String newValue = taskAddOrEditFragment.binding.etKidTaskAddOrEditName.getValue().trim();
                if (!TextUtils.isEmpty(newValue))
                    taskAddOrEditFragment.binding.btKidTaskAddOrEdit.setEnabled(true);
                else
                    taskAddOrEditFragment.binding.btKidTaskAddOrEdit.setEnabled(false);
            }
        }
    }
}
