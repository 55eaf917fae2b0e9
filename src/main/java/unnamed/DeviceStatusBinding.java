/*
 * View binding that holds a RelativeLayout root together with its status icon and
 * DeviceStatusView, all passed in by the code that inflates the layout; getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmoguard.widget.DeviceStatusView;

public final class DeviceStatusBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final DeviceStatusView statusView;

    public DeviceStatusBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView icon, @NonNull DeviceStatusView statusView) {
        this.root = root;
        this.icon = icon;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
