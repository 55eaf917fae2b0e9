/*
 * Holds the views of one inflated layout as fields, so callers reach them directly instead of
 * looking each one up. The constructor only stores the views it is given, and getRoot hands back
 * the layout's top RelativeLayout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmoguard.widget.BatteryProgress;
import com.cybemex.gizmoguard.widget.DotLoadingView;

/**
 * View binding for DeviceStatusView's own layout: device label, battery level, online state,
 * last-update time, loading dots and the find-device link.
 */
public final class DeviceStatusViewBinding implements ViewBinding {
    /**
     * Top view of the layout; getRoot returns it, so this is the view a host attaches or sets as
     * content.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final LinearLayout batteryLayout;
    @NonNull
    public final TextView batteryPercent;
    @NonNull
    public final BatteryProgress batteryProgress;
    @NonNull
    public final TextView batteryStatus;
    @NonNull
    public final TextView deviceLabel;
    @NonNull
    public final DotLoadingView dotLoadingView;
    @NonNull
    public final LinearLayout findDeviceLayout;
    @NonNull
    public final TextView lastUpdatedTv;

    public DeviceStatusViewBinding(@NonNull RelativeLayout root, @NonNull LinearLayout batteryLayout, @NonNull TextView batteryPercent,
                                   @NonNull BatteryProgress batteryProgress, @NonNull TextView batteryStatus, @NonNull TextView deviceLabel,
                                   @NonNull DotLoadingView dotLoadingView, @NonNull LinearLayout findDeviceLayout, @NonNull TextView lastUpdatedTv) {
        this.root = root;
        this.batteryLayout = batteryLayout;
        this.batteryPercent = batteryPercent;
        this.batteryProgress = batteryProgress;
        this.batteryStatus = batteryStatus;
        this.deviceLabel = deviceLabel;
        this.dotLoadingView = dotLoadingView;
        this.findDeviceLayout = findDeviceLayout;
        this.lastUpdatedTv = lastUpdatedTv;
    }

    /**
     * Meets the ViewBinding contract by returning the stored root as a plain View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
