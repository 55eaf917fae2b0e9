/*
 * Forwards each change of the relationship spinner to the fragment's data-changed listener.
 */
package unnamed;

import com.norveno.shared.widget.custom_spinner.CustomSpinner;
import com.cybemex.gizmoguard.flow.WearerDetailsFragment;

/**
 * Tells the kid form's listener when the relationship spinner changes.
 */
public final class RelationshipSpinnerListener implements CustomSpinner.SpinnerStateListener {
    public final WearerDetailsFragment fragment;

    public RelationshipSpinnerListener(WearerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSpinnerStateChanged(CustomSpinner spinner) {
        // The listener is optional. With none set, a spinner change does nothing.
        if (fragment.dataChangedListener != null) {
            fragment.dataChangedListener.onDataChanged();
        }
    }
}
