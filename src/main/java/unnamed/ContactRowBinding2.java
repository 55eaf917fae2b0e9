/*
 * View binding for a contact row. It keeps final references to the root RelativeLayout and seven
 * children: an avatar, two icons, three text views and a second layout. They are stored in the
 * constructor's argument order, and getRoot returns the root. The class does no inflation or
 * lookup itself, so the caller must find each view first. The constructor stores its arguments
 * with no checks beyond the NonNull annotations.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedTextView;
import com.norveno.shared.widget.AvatarView;

public final class ContactRowBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final EnhancedTextView primaryText;
    @NonNull
    public final RelativeLayout secondaryLayer;
    @NonNull
    public final EnhancedTextView secondaryText;
    @NonNull
    public final EnhancedTextView tertiaryText;
    @NonNull
    public final ImageView trailingIcon;

    public ContactRowBinding2(@NonNull RelativeLayout relativeLayout, @NonNull AvatarView avatarView, @NonNull ImageView imageView, @NonNull EnhancedTextView enhancedTextView, @NonNull RelativeLayout relativeLayout2, @NonNull EnhancedTextView enhancedTextView2, @NonNull EnhancedTextView enhancedTextView3, @NonNull ImageView imageView2) {
        this.root = relativeLayout;
        this.avatar = avatarView;
        this.icon = imageView;
        this.primaryText = enhancedTextView;
        this.secondaryLayer = relativeLayout2;
        this.secondaryText = enhancedTextView2;
        this.tertiaryText = enhancedTextView3;
        this.trailingIcon = imageView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
