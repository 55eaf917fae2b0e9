/*
 * Holds typed references to a RelativeLayout root and the header action bar, button and
 * RecyclerView passed with it, so callers need no lookups by id. getRoot returns that root, as the
 * ViewBinding contract requires.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;

public final class HeaderListBinding implements ViewBinding {
    @NonNull
    public final EnhancedButton actionButton;
    @NonNull
    public final HeaderActionBar headerBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Parameters come in the order root, header bar, button, recycler view.
     */
    public HeaderListBinding( @NonNull RelativeLayout relativeLayout2,  @NonNull HeaderActionBar headerActionBar,  @NonNull EnhancedButton enhancedButton,  @NonNull RecyclerView recyclerView) {
        this.rootView = relativeLayout2;
        this.headerBar = headerActionBar;
        this.actionButton = enhancedButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
