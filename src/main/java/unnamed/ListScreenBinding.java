/*
 * View binding for a list screen that holds two RecyclerViews, an EnhancedButton and a ProgressBar
 * under a root RelativeLayout. The constructor only stores the views it is given, and getRoot
 * returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final EnhancedButton actionButton;

    @NonNull
    public final ProgressBar loadingIndicator;

    /**
     * Parameters come in a different order from the field declarations, with the button second and
     * the progress bar last. btnActionClick fills actionButton and progressBarGetJobs fills
     * loadingIndicator, so callers must pass them in this order.
     */
    public ListScreenBinding(
            @NonNull RelativeLayout root,
            @NonNull EnhancedButton btnActionClick,
            @NonNull RecyclerView primaryList,
            @NonNull RecyclerView secondaryList,
            @NonNull ProgressBar progressBarGetJobs) {
        this.rootLayout = root;
        this.actionButton = btnActionClick;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.loadingIndicator = progressBarGetJobs;
    }

    /**
     * Gives the RelativeLayout supplied as root to the view-binding framework.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
