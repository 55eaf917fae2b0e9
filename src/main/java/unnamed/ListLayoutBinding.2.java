/*
 * View binding holding typed references to a list screen's views: a RelativeLayout root returned
 * by getRoot, header and status text, an action button, a recycler view, a fragment container and
 * a progress bar.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class ListLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final EnhancedButton actionButton;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView statusText;

    /**
     * Callers must pass views in this parameter order, which differs from the field order: root,
     * header text, action button, recycler view, fragment container, status text, then progress
     * bar.
     */
    public ListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerText, @NonNull EnhancedButton actionButton, @NonNull RecyclerView recyclerView, @NonNull FragmentContainerView fragmentContainer, @NonNull TextView statusText, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.fragmentContainer = fragmentContainer;
        this.headerText = headerText;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
