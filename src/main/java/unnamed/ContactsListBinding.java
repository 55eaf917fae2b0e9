/*
 * Holds the views of a contacts list layout: a root RelativeLayout, an action button and a
 * recycler view, all fixed at construction. getRoot returns the root layout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class ContactsListBinding implements ViewBinding {
    @NonNull
    public final EnhancedButton actionButton;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rootView is stored as rootLayout; none of the three may be null.
     */
    public ContactsListBinding(@NonNull RelativeLayout rootView, @NonNull EnhancedButton actionButton, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
