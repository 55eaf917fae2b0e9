/*
 * Holds the step count card's views, found elsewhere and passed in; the constructor only stores
 * them. Nothing here sets the texts, the goal or the progress bar.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for view_step_count: the step count card.
 */
public final class StepCountBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    /**
     * A view separate from stepCountText, so code using the binding can show either one.
     */
    @NonNull
    public final TextView noStepText;

    @NonNull
    public final TextView stepCountText;

    @NonNull
    public final TextView goalText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView lastUpdateText;

    public StepCountBinding(@NonNull CardView root, @NonNull TextView noStepText, @NonNull TextView stepCountText, @NonNull TextView goalText, @NonNull ProgressBar progressBar, @NonNull TextView lastUpdateText) {
        this.root = root;
        this.noStepText = noStepText;
        this.stepCountText = stepCountText;
        this.goalText = goalText;
        this.progressBar = progressBar;
        this.lastUpdateText = lastUpdateText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The card is the root, so attaching it to a parent brings along every view stored here.
        return root;
    }
}
