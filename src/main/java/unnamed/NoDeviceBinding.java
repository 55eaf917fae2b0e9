package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmopal.R;

/**
 * View binding for the card shown when a kid has no device: its container, title and the button
 * that starts adding a device.
 */
public final class NoDeviceBinding implements ViewBinding
{
    @NonNull
    public final View noDeviceContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EnhancedButton actionButton;

    public NoDeviceBinding(@NonNull final View noDeviceContainer, @NonNull final TextView titleText, @NonNull final EnhancedButton actionButton) {
        this.noDeviceContainer = noDeviceContainer;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    /**
     * Finds the card inside root. Throws naming the first view that is missing.
     */
    @NonNull
    public static NoDeviceBinding bind(@NonNull View root) {
        int id = R.id.layoutNoDeviceDefined;
        View container = root.findViewById(id);
        if (container != null) {
            id = R.id.TextViewNoDeviceTitle;
            TextView title = container.findViewById(id);
            if (title != null) {
                id = R.id.btnAddDevice;
                EnhancedButton button = container.findViewById(id);
                if (button != null) {
                    return new NoDeviceBinding(container, title, button);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.noDeviceContainer;
    }
}
