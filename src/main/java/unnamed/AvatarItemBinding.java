/*
 * View-binding holder for a row laid out as a RelativeLayout containing a name text, a subtitle
 * text and an AvatarView. It only stores the views passed in and returns the root from getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.AvatarView;

public final class AvatarItemBinding implements ViewBinding {

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView subtitle;

    /**
     * Argument order matters: the first TextView becomes nameText and the second becomes subtitle.
     */
    public AvatarItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull AvatarView avatarView) {
        this.root = relativeLayout;
        this.nameText = textView;
        this.subtitle = textView2;
        this.avatar = avatarView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
