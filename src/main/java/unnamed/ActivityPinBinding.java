/*
 * Wraps an already inflated PIN screen so callers can reach the biometrics row and its switch as
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmopal.R;

/**
 * View binding of the security PIN screen (activity_pin): the biometrics row and its switch.
 */
public final class ActivityPinBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final RelativeLayout biometricsRow;
    @NonNull
    public final SwitchCompat biometricsSwitch;

    public ActivityPinBinding(@NonNull View rootView, @NonNull RelativeLayout biometricsRow, @NonNull SwitchCompat biometricsSwitch) {
        this.rootView = rootView;
        this.biometricsRow = biometricsRow;
        this.biometricsSwitch = biometricsSwitch;
    }

    @NonNull
    public static ActivityPinBinding bind(@NonNull View rootView) {
        // bind does no inflation: it searches the given root's tree by id, so rootView must be the
        // inflated activity_pin layout or a view that contains it.
        return new ActivityPinBinding(rootView, rootView.findViewById(R.id.biometricsRow), rootView.findViewById(R.id.biometricsSwitch));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
