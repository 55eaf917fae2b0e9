/*
 * Holds direct references to the views of a chat header inside a RelativeLayout: three buttons,
 * two avatars, a title and a subtitle. getRoot returns the root layout so the header can be
 * attached as one view.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.AvatarView;

public final class ChatHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final EnhancedButton actionButton;
    @NonNull
    public final EnhancedButton cancelButton;
    @NonNull
    public final EnhancedButton confirmButton;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final AvatarView otherAvatarView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    
    /**
     * The arguments are positional and several share a type, so swapping two buttons, two avatars
     * or the two texts compiles but wires the wrong view. Follow this signature's order exactly,
     * which is not the field order.
     */
    public ChatHeaderBinding(@NonNull final RelativeLayout root, @NonNull final EnhancedButton cancelButton,
        @NonNull final EnhancedButton confirmButton, @NonNull final AvatarView avatarView,
        @NonNull final AvatarView otherAvatarView, @NonNull final EnhancedButton actionButton,
        @NonNull final TextView titleText, @NonNull final TextView subtitleText) {
        
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.avatarView = avatarView;
        this.otherAvatarView = otherAvatarView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
