/*
 * Keeps the views of a list screen that were found once: the relative-layout root, an action
 * button, a content container, the RecyclerView for rows and the layout shown when there are no
 * rows. getRoot returns the root so the screen can be attached.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EnhancedButton actionButton;
    @NonNull
    public final LinearLayoutCompat content;
    @NonNull
    public final LinearLayout emptyList;
    @NonNull
    public final RecyclerView listRecyclerView;

    /**
     * The recycler view comes before the empty-list layout here, the reverse of the field order,
     * so callers must follow this signature.
     */
    public ListBinding(@NonNull RelativeLayout rootView, @NonNull EnhancedButton actionButton,
                        @NonNull LinearLayoutCompat content, @NonNull RecyclerView listRecyclerView,
                        @NonNull LinearLayout emptyList) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.content = content;
        this.listRecyclerView = listRecyclerView;
        this.emptyList = emptyList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
