/*
 * Holds direct references to a device list screen's views: a title, a list and two buttons.
 * getRoot returns the enclosing relative layout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class DeviceListBinding implements ViewBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EnhancedButton firstButton;
    @NonNull
    public final EnhancedButton secondButton;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Callers must pass the views in the order root, title, list, first button, second button.
     */
    public DeviceListBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull RecyclerView recyclerView,
            @NonNull EnhancedButton firstButton,
            @NonNull EnhancedButton secondButton) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
