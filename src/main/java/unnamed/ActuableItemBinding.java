/*
 * Holds direct references to the views of one item layout so callers can reach them without
 * lookups. The constructor stores each view it receives, and getRoot returns the
 * ActuableItemLayout as the view that stands for the whole binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.ActuableItemLayout;
import com.norveno.shared.widget.AvatarView;

public final class ActuableItemBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ActuableItemLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Callers must pass views in this positional order: the root comes first, titleText comes
     * before subtitleText, and the avatar comes last, which differs from the field order above.
     */
    public ActuableItemBinding(@NonNull ActuableItemLayout rootLayout, @NonNull ImageView arrowImage, @NonNull ImageView iconImage, @NonNull RelativeLayout contentLayout, @NonNull RecyclerView itemList, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull AvatarView avatarView) {
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarView = avatarView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
