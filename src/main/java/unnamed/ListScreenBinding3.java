/*
 * Holds the views of a list screen laid out in a RelativeLayout: an avatar image, a category
 * spinner, an empty-state text and a RecyclerView. getRoot returns the root layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.custom_spinner.CustomSpinner;

public final class ListScreenBinding3 implements ViewBinding {
    /**
     * The root view of the inflated layout.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final CustomSpinner categorySpinner;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView itemList;
    
    /**
     * The parameter order differs from the field declaration order, because emptyText and itemList
     * come before categorySpinner. Callers must follow this signature.
     */
    public ListScreenBinding3(@NonNull final RelativeLayout root, @NonNull final ImageView avatarImage,
        @NonNull final TextView emptyText, @NonNull final RecyclerView itemList,
        @NonNull final CustomSpinner categorySpinner) {
        
        this.root = root;
        this.avatarImage = avatarImage;
        this.emptyText = emptyText;
        this.itemList = itemList;
        this.categorySpinner = categorySpinner;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
