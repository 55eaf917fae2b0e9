/*
 * Groups the views of a list item (a title, a subtitle and an avatar) under an ActuableItemLayout
 * root. getRoot hands back that root layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.ActuableItemLayout;
import com.norveno.shared.widget.AvatarView;

public final class ItemBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ActuableItemLayout rootLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * All four views are stored as given, with no inflation or lookup.
     */
    public ItemBinding(@NonNull ActuableItemLayout actuableItemLayout, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull AvatarView avatarView) {
        this.rootLayout = actuableItemLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.avatarView = avatarView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
