/*
 * Binds the nine @BindView fields of KidWalkingFragment to views found under the given root and
 * clears them in unbind. ButterKnife.bind(this, root) in the fragment finds this class by its name
 * and calls its constructor. Each lookup is given the view id, a description naming the field, and
 * the expected class.
 */
package com.cybemex.gizmoguard.flow.main.kids.walking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class KidWalkingFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind sees the null and throws.
     */
    public KidWalkingFragment target;

    /**
     * Runs on the UI thread. The step chart, progress bar and actuator are not bound here; the
     * fragment finds them itself in onViewCreated.
     */
    @UiThread
    public KidWalkingFragment_ViewBinding(KidWalkingFragment target, View source) {
        this.target = target;

        target.notificationSwitch = ViewFinder.findRequiredViewAsType(source, R.id.switchNotif, "field 'notificationSwitch'", ToggleButton.class);
        target.noDevice = ViewFinder.findRequiredViewAsType(source, R.id.tKidWalkingInfo, "field 'noDevice'", TextView.class);
        target.noDataLayer = ViewFinder.findRequiredViewAsType(source, R.id.noData, "field 'noDataLayer'", ViewGroup.class);
        target.noStepGoalDefined = ViewFinder.findRequiredViewAsType(source, R.id.noStepGoalDefined, "field 'noStepGoalDefined'", TextView.class);
        target.addStepGoalButton = ViewFinder.findRequiredViewAsType(source, R.id.btKidFragmentWalking, "field 'addStepGoalButton'", Button.class);
        target.stepsValuesLayer = ViewFinder.findRequiredViewAsType(source, R.id.rlKidWalking, "field 'stepsValuesLayer'", ViewGroup.class);
        target.stepGoalTv = ViewFinder.findRequiredViewAsType(source, R.id.tvKidWalkingStepGoal, "field 'stepGoalTv'", TextView.class);
        target.stepCountTv = ViewFinder.findRequiredViewAsType(source, R.id.tvKidWalkingStepProgress, "field 'stepCountTv'", TextView.class);
        target.footstepImageView = ViewFinder.findRequiredViewAsType(source, R.id.ivKidWalking, "field 'footstepImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KidWalkingFragment target = this.target;
        // Clearing target before the fields means unbind can succeed only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the views.
        target.notificationSwitch = null;
        target.noDevice = null;
        target.noDataLayer = null;
        target.noStepGoalDefined = null;
        target.addStepGoalButton = null;
        target.stepsValuesLayer = null;
        target.stepGoalTv = null;
        target.stepCountTv = null;
        target.footstepImageView = null;
    }
}
