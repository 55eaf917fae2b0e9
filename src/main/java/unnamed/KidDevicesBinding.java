package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmopal.R;

/**
 * View binding of the devices tab (fragment_devices): the container the device list and the
 * screens opened from it show in, and the edit button that toggles the list's edit mode.
 */
public final class KidDevicesBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final FrameLayout deviceList;
    @NonNull
    public final AppCompatImageView editButton;

    public KidDevicesBinding(@NonNull View root, @NonNull FrameLayout deviceList, @NonNull AppCompatImageView editButton) {
        this.root = root;
        this.deviceList = deviceList;
        this.editButton = editButton;
    }

    @NonNull
    public static KidDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_devices, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Throws naming the first view that is missing.
     */
    @NonNull
    public static KidDevicesBinding bind(@NonNull View root) {
        int id = R.id.device_list;
        FrameLayout deviceList = root.findViewById(id);
        if (deviceList != null) {
            id = R.id.removedItems;
            AppCompatImageView editButton = root.findViewById(id);
            if (editButton != null) {
                return new KidDevicesBinding(root, deviceList, editButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
