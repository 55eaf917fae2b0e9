/*
 * Holds a RelativeLayout root and two child views, a FrequencySettingView and an EnhancedButton,
 * all supplied together through the constructor. The fields are final, so a binding always refers
 * to the same views, and getRoot returns that root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.widget.FrequencySettingView;

final public class FrequencySettingBinding implements ViewBinding {
    @NonNull
    final public FrequencySettingView frequencySetting;
    @NonNull
    final public EnhancedButton button;
    @NonNull
    public final RelativeLayout rootView;

    public FrequencySettingBinding(@NonNull RelativeLayout rootView, @NonNull FrequencySettingView frequencySetting, @NonNull EnhancedButton button) {
        this.rootView = rootView;
        this.frequencySetting = frequencySetting;
        this.button = button;
    }

    @Override
    @NonNull
    final public View getRoot() {
        return this.rootView;
    }
}
