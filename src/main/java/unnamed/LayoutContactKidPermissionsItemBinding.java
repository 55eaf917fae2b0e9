package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.AvatarView;

/**
 * Holds the views of one row of a contact's permissions: a kid's watch, the contact's role on it
 * and how many contact slots it has left.
 */
public final class LayoutContactKidPermissionsItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView deviceAccess;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView role;
    @NonNull
    public final AvatarView roundedPhoto;

    public LayoutContactKidPermissionsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView deviceAccess,
                                                  @NonNull TextView name, @NonNull TextView role,
                                                  @NonNull AvatarView roundedPhoto) {
        this.rootView = rootView;
        this.deviceAccess = deviceAccess;
        this.name = name;
        this.role = role;
        this.roundedPhoto = roundedPhoto;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
