/*
 * View binding for a contact list row. It holds the row layout, the name, detail and status text
 * views, a selection radio button and an avatar, all supplied non-null by the caller.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.ActuableItemLayout;
import com.norveno.shared.widget.AvatarView;
import com.cybemex.gizmoguard.widget.EnhancedRadioButton;

public final class ContactItemBinding implements ViewBinding {
    @NonNull
    public final ActuableItemLayout itemLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final EnhancedRadioButton selectRadioButton;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final AvatarView avatarView;

    public ContactItemBinding(@NonNull ActuableItemLayout actuableItemLayout, @NonNull TextView textView, @NonNull EnhancedRadioButton enhancedRadioButton, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull AvatarView avatarView) {
        this.itemLayout = actuableItemLayout;
        this.nameView = textView;
        this.selectRadioButton = enhancedRadioButton;
        this.detailView = textView2;
        this.statusView = textView3;
        this.avatarView = avatarView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the item layout, the first constructor argument, as the root view; the other
        // five fields are only held for direct access.
        return this.itemLayout;
    }
}
