package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.widget.CollapsibleSection;

/**
 * View binding for the saved locations section: the empty text, the list, the add button and the
 * collapsible section at its root.
 */
public final class FragmentSavedLocationsBinding implements ViewBinding
{
    @NonNull
    public final TextView empty;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final EnhancedButton addLocation;
    @NonNull
    public final CollapsibleSection rootLayout;

    public FragmentSavedLocationsBinding(@NonNull final TextView empty, @NonNull final RecyclerView list, @NonNull final EnhancedButton addLocation, @NonNull final CollapsibleSection rootLayout) {
        this.empty = empty;
        this.list = list;
        this.addLocation = addLocation;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
