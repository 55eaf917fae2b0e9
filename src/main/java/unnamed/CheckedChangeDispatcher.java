/*
 * Routes a toggle's checked change to one of three fragments, chosen by kind. Kind 0 goes to
 * device settings and kind 1 to the task editor's weekly toggle. Any other value goes to the
 * notification filter. The fragment must be of the type its kind expects, because each case casts
 * it and a mismatch throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.TurnOnAskGizmoActivity;
import com.cybemex.gizmoguard.widget.EnhancedChoice;
import com.cybemex.gizmopal.R;

/**
 * Checked-change listener that handles the change for one of several
 * fragments, chosen by kind.
 *
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public final NavigableFragment fragment;

    public CheckedChangeDispatcher(NavigableFragment source, int kind) {
        this.kind = kind;
        this.fragment = source;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch(kind){
            case 0:
                DeviceSettingsFragment dsf = (DeviceSettingsFragment)fragment;
                // A null askGizmoApp does nothing. A muted one runs WatchFaceTask with the new
                // state behind a progress dialog. An unmuted one opens TurnOnAskGizmoActivity with
                // the app, the device id and the new state.
                if (dsf.askGizmoApp == null || dsf.askGizmoApp.muted) {
                    if (dsf.askGizmoApp != null) {
                        CommonUtils.showProgressDialogAndRun(dsf.getContext(), R.string.manage_apps_dialog_title,
                                R.string.manage_apps_dialog_text, new WatchFaceTask(dsf, b));
                    }
                }
                else {
                    Intent addAppDialog = new Intent(dsf.getContext(), TurnOnAskGizmoActivity.class);
                    addAppDialog.putExtra("askGizmoApp", dsf.askGizmoApp);
                    addAppDialog.putExtra("deviceId", dsf.getDeviceIdArg());
                    addAppDialog.putExtra("enabled", b);
                    dsf.startActivity(addAppDialog);
                }
                break;
            case 1:
                TaskAddOrEditFragment f = (TaskAddOrEditFragment)fragment;
                if (b) {
                    f.repeatFrequency = "weekly";
                    // Weekly excludes daily and monthly. Both other toggles are unchecked, the
                    // monthly row is hidden and the weekly toggle is disabled while checked.
                    f.binding.btKidTaskAddOrEditDaily.setChecked(false);
                    // Both the daily and the weekly time rows are shown.
                    f.binding.llKidTaskAddOrEditDailyTime.setVisibility(View.VISIBLE);
                    f.binding.llKidTaskAddOrEditWeeklyTime.setVisibility(View.VISIBLE);
                    f.binding.btKidTaskAddOrEditMonthly.setChecked(false);
                    f.binding.llKidTaskAddOrEditMonthlyTime.setVisibility(View.GONE);
                    f.binding.btKidTaskAddOrEditWeekly.setEnabled(false);
                    // Runs after all view states are set, so the task reflects the weekly choice.
                    f.applyFormToTask();
                }
                else {
                    // Unchecking only re-enables the toggle; repeatFrequency keeps its last value.
                    f.binding.btKidTaskAddOrEditWeekly.setEnabled(true);
                }
                // While editing, the save button is enabled once any weekday choice is checked.
                // This code never disables it.
                if (b && f.editing) {
                    for (EnhancedChoice choice : f.weekdayPicker.dayChoices) {
                        if (choice.isChecked()) {
                            f.binding.btKidTaskAddOrEdit.setEnabled(true);
                            break;
                        }
                    }
                }
                break;
            default:
                NotifFilterFragment nff = (NotifFilterFragment)fragment;
                // Marked changed before applying, so applyNotifChanges sees the flag.
                nff.filtersChanged = true;
                nff.applyNotifChanges();
                break;
        }
    }

}
