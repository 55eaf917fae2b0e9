/*
 * View binding that holds a CollapsibleSection root and its action button, title, list and footer
 * views, all handed in already found by the caller.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.widget.CollapsibleSection;

public final class CollapsibleSectionBinding implements ViewBinding {
    @NonNull
    public final CollapsibleSection rootView;

    @NonNull
    public final EnhancedButton actionButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView footer;

    public CollapsibleSectionBinding(@NonNull CollapsibleSection rootView,
            @NonNull EnhancedButton actionButton, @NonNull TextView title,
            @NonNull RecyclerView list, @NonNull TextView footer) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.title = title;
        this.list = list;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
