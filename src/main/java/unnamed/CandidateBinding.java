/*
 * Holds the five views of one candidate row, which the caller passes in instead of having them
 * found here, and returns the item layout as the binding's root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmoguard.widget.EnhancedRadioButton;
import com.norveno.shared.widget.ActuableItemLayout;
import com.norveno.shared.widget.AvatarView;

/**
 * Views of one chat group candidate row (layout_group_candidate_item).
 */
public final class CandidateBinding implements ViewBinding {
    @NonNull
    public final ActuableItemLayout root;
    @NonNull
    public final TextView displayName;
    @NonNull
    public final EnhancedRadioButton inOut;
    @NonNull
    public final TextView role;
    @NonNull
    public final AvatarView roundedPhoto;

    /**
     * Only stores the views; finding them in the row layout is left to whoever builds the binding.
     */
    public CandidateBinding(@NonNull ActuableItemLayout root, @NonNull TextView displayName, @NonNull EnhancedRadioButton inOut,
            @NonNull TextView role, @NonNull AvatarView roundedPhoto) {
        this.root = root;
        this.displayName = displayName;
        this.inOut = inOut;
        this.role = role;
        this.roundedPhoto = roundedPhoto;
    }

    /**
     * The item layout itself is the root, so an adapter can use getRoot() as the row's view.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
