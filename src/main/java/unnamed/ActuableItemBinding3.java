/*
 * Holds direct references to the four views of one list item, so callers can fill the title,
 * subtitle and container without repeated view lookups; the item layout doubles as the root view.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.ActuableItemLayout;

public final class ActuableItemBinding3 implements ViewBinding
{
    @NonNull
    public final ActuableItemLayout itemLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RelativeLayout container;

    public ActuableItemBinding3(@NonNull final ActuableItemLayout itemLayout, @NonNull final TextView subtitleView, @NonNull final TextView titleView, @NonNull final RelativeLayout container) {
        this.itemLayout = itemLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // getRoot returns the item layout, not the RelativeLayout container.
        return this.itemLayout;
    }
}
