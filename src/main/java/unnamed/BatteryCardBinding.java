/*
 * Holds the views of a battery card: a CardView root with a label, a BatteryProgress bar, and
 * percent and status texts. getRoot exposes that CardView to ViewBinding callers.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmoguard.widget.BatteryProgress;

public final class BatteryCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final BatteryProgress batteryBar;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView statusText;

    /**
     * Only stores the references. The NonNull annotations mark the contract but perform no runtime
     * checks.
     */
    public BatteryCardBinding(@NonNull CardView rootView, @NonNull TextView labelView,
                              @NonNull BatteryProgress batteryBar, @NonNull TextView percentText,
                              @NonNull TextView statusText) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.batteryBar = batteryBar;
        this.percentText = percentText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
