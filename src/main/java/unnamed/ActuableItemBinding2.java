/*
 * Holds direct references to the views of one item layout with a toggle, a title and a time text,
 * so callers can reach them without repeated lookups. The constructor receives every view already
 * resolved, and getRoot hands back the outer ActuableItemLayout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.ActuableItemLayout;

public final class ActuableItemBinding2 implements ViewBinding {
    @NonNull
    public final ActuableItemLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ToggleButton toggle;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView timeView;

    public ActuableItemBinding2(@NonNull ActuableItemLayout rootView, @NonNull RelativeLayout container,
                                @NonNull ToggleButton toggle, @NonNull TextView titleView, @NonNull TextView timeView) {
        this.rootView = rootView;
        this.container = container;
        this.toggle = toggle;
        this.titleView = titleView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
