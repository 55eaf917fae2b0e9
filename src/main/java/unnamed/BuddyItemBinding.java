package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.AvatarView;

/**
 * Holds the views of one buddy candidate: the kid's picture and name, how many contacts the
 * kid's watch has left, and the tick that makes the kid a buddy.
 */
public final class BuddyItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView contactBookVacuity;
    @NonNull
    public final TextView displayName;
    @NonNull
    public final AvatarView itemPicture;
    @NonNull
    public final CheckBox selectionToggle;

    public BuddyItemBinding(@NonNull RelativeLayout root, @NonNull TextView contactBookVacuity,
                            @NonNull TextView displayName, @NonNull AvatarView itemPicture,
                            @NonNull CheckBox selectionToggle) {
        this.root = root;
        this.contactBookVacuity = contactBookVacuity;
        this.displayName = displayName;
        this.itemPicture = itemPicture;
        this.selectionToggle = selectionToggle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
