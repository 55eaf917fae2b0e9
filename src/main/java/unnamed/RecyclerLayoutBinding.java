/*
 * View binding for a layout whose RelativeLayout root holds an EnhancedButton, a RecyclerView and
 * a title TextView. The constructor only stores the four views, and getRoot returns the root
 * layout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EnhancedButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    public RecyclerLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EnhancedButton button,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
