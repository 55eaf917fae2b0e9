/*
 * View binding for a RelativeLayout root holding a button and a RecyclerView. Instances are built
 * directly from views the caller has already found, and getRoot returns the RelativeLayout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EnhancedButton button;

    @NonNull
    public final RecyclerView list;

    /**
     * Stores the three views as given, with no lookup and no check of its own.
     */
    public ListScreenBinding2(@NonNull RelativeLayout rootView,
                              @NonNull EnhancedButton button,
                              @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.button = button;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
