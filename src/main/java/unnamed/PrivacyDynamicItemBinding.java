/*
 * Bundles the views of one privacy entry row: the row layout and its title and description text
 * views, all passed in together through the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout_privacy_dynamic_item: the entry's description and title.
 */
public final class PrivacyDynamicItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView entryDesc;
    @NonNull
    public final TextView entryTitle;

    public PrivacyDynamicItemBinding(@NonNull RelativeLayout root, @NonNull TextView entryDesc, @NonNull TextView entryTitle) {
        this.root = root;
        this.entryDesc = entryDesc;
        this.entryTitle = entryTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the row layout itself, so the binding's root is the same view the constructor
        // received.
        return this.root;
    }
}
