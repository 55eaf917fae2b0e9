/*
 * One checked-change listener serves four screens, chosen by the kind number given at
 * construction. The target is cast to whatever type that kind expects, so a kind paired with the
 * wrong target fails with a ClassCastException. Kind 0 adds or removes a group candidate and
 * tracks the change against the adapter's original membership. Kind 1 sets an entry's enabled
 * flag. Kind 2 switches a task form to repeat recurrence. Any other kind toggles all notifications
 * in a filter fragment.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry;

import java.util.ArrayList;

public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                GroupCandidateAdapter2 adapter = (GroupCandidateAdapter2) target;
                GroupMemberList originalState = adapter.originalState;
                ArrayList addedItems = adapter.addedItems;
                ArrayList removedItems = adapter.removedItems;
                GroupMemberList currentState = adapter.currentState;

                // The row position comes from the button's tag, which must hold an Integer set
                // when the row was bound.
                int intValue = ((Integer) compoundButton.getTag()).intValue();

                ChatGroupSettings chatGroupSettings = adapter.getItemAt(intValue);
                if (chatGroupSettings != null) {
                    String califId = chatGroupSettings.name;
                    // The two lists hold only the net change from the original state. Example: an
                    // original member is unchecked and goes into removedItems. When it is checked
                    // again it leaves removedItems and is not added to addedItems, so no change
                    // remains.
                    if (isChecked) {
                        if (currentState.findMember(califId) == null) {
                            currentState.addMember(chatGroupSettings);
                            if (removedItems.contains(chatGroupSettings)) {
                                removedItems.remove(chatGroupSettings);
                            } else {
                                if (originalState.findMember(califId) == null) {
                                    addedItems.add(chatGroupSettings);
                                }
                            }
                            // Both updates are posted to the main thread with the same adapter,
                            // and the second one also carries this row's position.
                            AppUtils.postToMainThread(new ContactsRefreshEvent(adapter, 3));
                            AppUtils.postToMainThread(new DispatchRunnable7(adapter, intValue));

                            return;
                        }
                    }
                    // Checking an item that is already a current member falls through to here and
                    // changes nothing.
                    if (isChecked) {
                        return;
                    }
                    // Unchecking an item that is not a current member changes nothing.
                    if (currentState.findMember(califId) == null) {
                        return;
                    }
                    currentState.removeMember(chatGroupSettings);
                    // This mirrors the add path. It first undoes a pending add, and it records a
                    // removal only for members the original state had.
                    if (addedItems.contains(chatGroupSettings)) {
                        addedItems.remove(chatGroupSettings);
                    } else {
                        if (originalState.findMember(califId) != null) {
                            removedItems.add(chatGroupSettings);
                        }
                    }
                    AppUtils.postToMainThread(new ContactsRefreshEvent(adapter, 3));
                    AppUtils.postToMainThread(new DispatchRunnable7(adapter, intValue));
                }
                // When there is no item at the tagged position, nothing happens.
                return;
            case 1:
                ((KidDeviceEntry) target).enabled = isChecked;
                return;
            case 2:
                TaskAddOrEditFragment taskAddOrEditFragment = (TaskAddOrEditFragment) target;
                if (isChecked) {
                    // Checking repeat makes the one-time label normal and the repeat label bold.
                    TextView textView = taskAddOrEditFragment.binding.rbTaskRecurrenceOneTime;
                    // The chosen option is shown in bold.
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
                    TextView textView2 = taskAddOrEditFragment.binding.rbTaskRecurrenceRepeat;
                    textView2.setTypeface(Typeface.create(textView2.getTypeface(), Typeface.BOLD));
                    // The one-time option is unchecked and its date and time rows are hidden,
                    // while the frequency row is shown. The repeat button is disabled while
                    // selected and the daily option is preselected. The form values are then
                    // pushed into the task.
                    taskAddOrEditFragment.recurrenceType = "repeat";
                    taskAddOrEditFragment.binding.rbTaskRecurrenceOneTime.setChecked(false);
                    taskAddOrEditFragment.binding.taskRecurrenceOneTime.setVisibility(View.GONE);
                    taskAddOrEditFragment.binding.llKidTaskAddOrEditOneTimeDate.setVisibility(View.GONE);
                    taskAddOrEditFragment.binding.llKidTaskAddOrEditOneTimeTime.setVisibility(View.GONE);
                    taskAddOrEditFragment.binding.rlKidTaskAddOrEditRecurrenceRepeatFrequency.setVisibility(View.VISIBLE);
                    taskAddOrEditFragment.binding.rbTaskRecurrenceRepeat.setEnabled(false);
                    taskAddOrEditFragment.binding.btKidTaskAddOrEditDaily.setChecked(true);
                    taskAddOrEditFragment.applyFormToTask();
                } else {
                    // Unchecking makes the repeat option selectable again.
                    taskAddOrEditFragment.binding.rbTaskRecurrenceRepeat.setEnabled(true);
                }
                // In edit mode, either direction of the toggle enables the form's main button.
                if (taskAddOrEditFragment.editing) {
                    taskAddOrEditFragment.binding.btKidTaskAddOrEdit.setEnabled(true);
                    return;
                }
                return;
            default:
                // Any kind other than 0, 1 or 2 lands here.
                NotifFilterFragment notifFilterFragment = (NotifFilterFragment) target;
                // The toggle is marked as changed and its new state is stored before
                // applyNotifChanges reads both.
                notifFilterFragment.isAllToggleChanged = true;
                notifFilterFragment.isAllNotifsChecked = isChecked;
                notifFilterFragment.applyNotifChanges();
                return;
        }
    }
}
