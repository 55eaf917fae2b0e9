/*
 * Holds typed references to the views of the walking section, whose root is a CollapsibleSection,
 * so the section's code reads the step figures, the progress bar and the empty-state texts as
 * fields. Each reference is set once by the constructor, and getRoot hands the section to its
 * host.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmoguard.widget.CollapsibleSectionHeader;

/**
 * View binding for the kid's walking section: today's steps against the goal, the no-goal and
 * no-device texts and the button that sets a goal.
 */
public final class KidWalkingBinding implements ViewBinding {
    @NonNull public final CollapsibleSection rootView;
    @NonNull public final EnhancedButton stepGoalButton;
    @NonNull public final RelativeLayout noDataLayout;
    @NonNull public final TextView noStepGoalText;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RelativeLayout stepsLayout;
    /**
     * The section header is held next to its content; this binding only holds it and does no
     * folding itself.
     */
    @NonNull public final CollapsibleSectionHeader header;
    @NonNull public final TextView noDeviceText;
    @NonNull public final TextView stepGoalText;
    @NonNull public final TextView stepProgressText;

    /**
     * Stores the ten views as given. The NonNull marks are checked by tooling only, not at runtime
     * here.
     */
    public KidWalkingBinding(@NonNull CollapsibleSection rootView, @NonNull EnhancedButton stepGoalButton, @NonNull RelativeLayout noDataLayout,
                             @NonNull TextView noStepGoalText, @NonNull ProgressBar progressBar, @NonNull RelativeLayout stepsLayout,
                             @NonNull CollapsibleSectionHeader header, @NonNull TextView noDeviceText, @NonNull TextView stepGoalText,
                             @NonNull TextView stepProgressText) {
        this.rootView = rootView;
        this.stepGoalButton = stepGoalButton;
        this.noDataLayout = noDataLayout;
        this.noStepGoalText = noStepGoalText;
        this.progressBar = progressBar;
        this.stepsLayout = stepsLayout;
        this.header = header;
        this.noDeviceText = noDeviceText;
        this.stepGoalText = stepGoalText;
        this.stepProgressText = stepProgressText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the CollapsibleSection widened to View for the ViewBinding contract.
        return this.rootView;
    }
}
