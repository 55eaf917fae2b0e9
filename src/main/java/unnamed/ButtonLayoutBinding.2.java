package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

/**
 * View binding whose root is a RelativeLayout holding one EnhancedButton.
 */
public final class ButtonLayoutBinding implements ViewBinding {

    @NonNull
    public final EnhancedButton button;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Neither view is checked here. Callers must pass non-null views, as annotated.
     */
    public ButtonLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull EnhancedButton enhancedButton) {
        this.rootView = relativeLayout;
        this.button = enhancedButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
