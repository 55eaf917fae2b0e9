/*
 * Groups a row's root LinearLayout with its icon, title and avatar child views, so code that fills
 * the row reads each child from a final field instead of searching the view tree; the constructor
 * stores all four as given and getRoot hands back the root for attaching.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.AvatarView;

public final class AvatarItemBinding2 implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AvatarView avatar;

    public final View getRoot() {
        return this.rootView;
    }

    public AvatarItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView icon,
                              @NonNull TextView title, @NonNull AvatarView avatar) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.avatar = avatar;
    }
}
