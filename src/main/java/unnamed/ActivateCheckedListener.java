package unnamed;

import android.widget.CompoundButton;

import com.cybemex.gizmopal.R;

/**
 * The to-do's activation switch: its label follows the switch, and the form is validated again,
 * which sets the save button.
 */
public final class ActivateCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TaskAddOrEditFragment fragment;

    public ActivateCheckedListener(TaskAddOrEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        fragment.binding.tvKidTaskAddOrEditActivate.setText(isChecked ? R.string.kid_task_add_or_edit_activate_on
                : R.string.kid_task_add_or_edit_activate_off);
        fragment.validateForm();
    }
}
