/*
 * One Observer class serves two live-data streams of DashboardTabFragment, chosen by kind. Kind 0
 * passes KidData to updateKidData. Any other kind renders a step summary into the fragment's
 * StepCountView, showing either a no-goal message or a count, goal, progress bar and optional
 * last-update line.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.widget.StepCountView;
import com.cybemex.gizmopal.R;

import java.util.Locale;

/**
 * Observers for kid data and step count live-data.
 */
public final class KidStepCountObserver implements Observer {
    public final int kind;
    public final DashboardTabFragment owner;

    public KidStepCountObserver(DashboardTabFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0:
                owner.updateKidData((KidData) data);
                break;
            default:
                DashboardViewModel.StepSummary stepData = (DashboardViewModel.StepSummary) data;
                DashboardTabFragment fragment = owner;
                // A null summary counts as zero steps and a zero goal, which leads to the no-goal
                // branch below.
                int steps = stepData != null ? stepData.steps : 0;
                int goal = stepData != null ? stepData.goal : 0;
                KidData kd = fragment.kidData;
                // The device is looked up in the fragment's current kidData by the first device
                // id; without kid data it stays null.
                DeviceEntity device = kd == null ? null : kd.findDeviceById(fragment.getFirstDeviceId());
                // A last-update text exists only for VC200-model devices whose summary has a
                // non-zero epoch; otherwise that line is hidden.
                String lastUpdateStr = (device != null && device.getDeviceSpec().belongsTo(DeviceModel.VC200) && stepData != null && stepData.lastUpdateEpoch != 0)
                        ? DateTime.getDateTimeFromEpoch(stepData.lastUpdateEpoch)
                        : null;
                // isVc200 is true when the device's user access has the parent role. It picks the
                // set-goal text over the caregiver text.
                boolean isVc200 = device != null && device.getUserDeviceAccess().hasParentRole();
                StepCountView sv = fragment.contentBinding.stepCountView;
                if (goal == 0) {
                    sv.binding.noStepText.setVisibility(View.VISIBLE);
                    sv.binding.noStepText.setText(isVc200 ? R.string.step_no_step_set_goal : R.string.step_no_step_caregiver);
                    sv.binding.stepCountText.setVisibility(View.GONE);
                    sv.binding.goalText.setVisibility(View.GONE);
                    sv.binding.progressBar.setVisibility(View.GONE);
                    sv.binding.lastUpdateText.setVisibility(View.GONE);
                } else {
                    sv.binding.noStepText.setVisibility(View.GONE);
                    sv.binding.stepCountText.setVisibility(View.VISIBLE);
                    sv.binding.stepCountText.setText(String.valueOf(steps));
                    sv.binding.goalText.setText(sv.context.getString(R.string.step_goal, String.valueOf(goal)));
                    sv.binding.goalText.setVisibility(View.VISIBLE);
                    sv.binding.progressBar.setVisibility(View.VISIBLE);
                    // With goal 8000 and steps 5000, the bar's max is 8000 and it shows 5000 of
                    // it.
                    sv.binding.progressBar.setMax(goal);
                    sv.binding.progressBar.setProgress(steps);
                    if (lastUpdateStr != null) {
                        sv.binding.lastUpdateText.setVisibility(View.VISIBLE);
                        Locale.getDefault();
                        sv.binding.lastUpdateText.setText("Last update ".concat(lastUpdateStr));
                    } else {
                        sv.binding.lastUpdateText.setVisibility(View.GONE);
                    }
                }
        }
    }
}
