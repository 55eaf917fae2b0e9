/*
 * While the task editor is in editing mode, each time change re-checks the save button. The button
 * is enabled only when the trimmed task name is non-empty. The picked time itself is ignored.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TimePicker;

public final class TimeChangeListener implements TimePicker.OnTimeChangedListener {

    public final TaskAddOrEditFragment fragment;

    public TimeChangeListener(TaskAddOrEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int i, int i1) {
        if (this.fragment.editing) {
            boolean enable = !TextUtils.isEmpty(fragment.binding.etKidTaskAddOrEditName.getValue().trim());
            fragment.binding.btKidTaskAddOrEdit.setEnabled(enable);
        }
    }

}
