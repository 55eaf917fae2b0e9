/*
 * Holds a layout whose RelativeLayout root contains one EnhancedButton, and returns that root from
 * getRoot to meet the ViewBinding contract.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class ButtonLayoutBinding implements ViewBinding {
    @NonNull
    public final EnhancedButton button;
    @NonNull
    public final RelativeLayout rootView;

    public ButtonLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EnhancedButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() { return this.rootView; }
}
