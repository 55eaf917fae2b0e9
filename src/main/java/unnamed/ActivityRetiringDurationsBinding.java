/*
 * Bundles the retiring durations screen's RelativeLayout root with its periodicity input and save
 * button. It offers only the constructor, so all three views must be found by the caller and
 * passed in. getRoot returns the root as a plain View, which is all the ViewBinding contract
 * needs.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cynovia.library.widgets.EnhancedButton;

/**
 * Binding for activity_retiring_durations: the periodicity field and the save button under a
 * RelativeLayout root.
 */
public final class ActivityRetiringDurationsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EnhancedInputEditText periodicityValue;

    @NonNull
    public final EnhancedButton btSave;

    public ActivityRetiringDurationsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EnhancedInputEditText periodicityValue,
            @NonNull EnhancedButton btSave
    ) {
        this.rootView = rootView;
        this.periodicityValue = periodicityValue;
        this.btSave = btSave;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
