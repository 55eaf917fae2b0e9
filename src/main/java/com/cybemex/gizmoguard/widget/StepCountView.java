/*
 * Inflates the step count card layout into this RelativeLayout and binds its five required child
 * views into a StepCountBinding, throwing during construction if any of them is absent.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

import unnamed.StepCountBinding;

public class StepCountView extends RelativeLayout {
    public final Context context;
    public final StepCountBinding binding;

    public StepCountView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot false this layout only supplies the layout params, so the root is
        // added by hand on the next line.
        View view = inflater.inflate(R.layout.view_step_count, this, false);
        addView(view);
        // missingId is advanced just before each lookup, so when a lookup returns null it holds
        // that view's id and the exception names the first missing view.
        int missingId = R.id.noStepGoalTv;
        TextView noStepGoalTv = (TextView) ViewBindings.findChildViewById(view, R.id.noStepGoalTv);
        if (noStepGoalTv != null) {
            missingId = R.id.stepCountTv;
            TextView stepCountTv = (TextView) ViewBindings.findChildViewById(view, R.id.stepCountTv);
            if (stepCountTv != null) {
                missingId = R.id.stepGoalTv;
                TextView stepGoalTv = (TextView) ViewBindings.findChildViewById(view, R.id.stepGoalTv);
                if (stepGoalTv != null) {
                    missingId = R.id.stepProgressBar;
                    ProgressBar stepProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.stepProgressBar);
                    if (stepProgressBar != null) {
                        missingId = R.id.stepTimeStamp;
                        TextView stepTimeStamp = (TextView) ViewBindings.findChildViewById(view, R.id.stepTimeStamp);
                        if (stepTimeStamp != null) {
                            // The inflated layout root must be a CardView, or this cast throws.
                            binding = new StepCountBinding((CardView) view, noStepGoalTv, stepCountTv, stepGoalTv, stepProgressBar, stepTimeStamp);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
