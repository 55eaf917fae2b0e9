/*
 * Keeps references to six views of one screen, all passed to the constructor and never replaced
 * afterwards. Callers reach the button, list, card and texts through the public fields and the
 * outer layout through getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

/**
 * Holds the views of the edit-buddies screen: the save button, the buddy candidates and the two
 * info texts.
 */
public final class EditBuddiesAccessBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final EnhancedButton saveButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CardView infoCard;
    @NonNull
    public final TextView info1;
    @NonNull
    public final TextView info3;

    public EditBuddiesAccessBinding(@NonNull RelativeLayout rootView, @NonNull EnhancedButton saveButton,
                                    @NonNull RecyclerView recyclerView, @NonNull CardView infoCard,
                                    @NonNull TextView info1, @NonNull TextView info3) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.recyclerView = recyclerView;
        this.infoCard = infoCard;
        this.info1 = info1;
        this.info3 = info3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the RelativeLayout given first to the constructor.
        return rootView;
    }
}
