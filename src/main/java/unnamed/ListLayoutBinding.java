/*
 * View binding that keeps direct references to a list layout's root RelativeLayout, title and
 * count texts, RecyclerView and ProgressBar, so callers need no repeated view lookups; getRoot
 * returns the RelativeLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Argument order differs from field order: root, title, recycler view, count, then progress
     * bar.
     */
    public ListLayoutBinding(@NonNull RelativeLayout root, @NonNull TextView titleText, @NonNull RecyclerView recyclerView, @NonNull TextView countText, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
