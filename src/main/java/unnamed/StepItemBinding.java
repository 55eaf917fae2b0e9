/*
 * Keeps one step row's views exactly as passed in; the constructor stores them and getRoot returns
 * root. Filling the count and date is left to the code using the binding.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for view_step_item: one row of the steps list. The root is also the row container.
 */
public final class StepItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout container;

    /**
     * Typed as a plain View, so only common properties such as visibility are reachable without a
     * cast.
     */
    @NonNull
    public final View spacer;

    @NonNull
    public final TextView stepCount;

    @NonNull
    public final TextView stepDate;

    public StepItemBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container, @NonNull View spacer, @NonNull TextView stepCount, @NonNull TextView stepDate) {
        this.root = root;
        this.container = container;
        this.spacer = spacer;
        this.stepCount = stepCount;
        this.stepDate = stepDate;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
