/*
 * A plain holder for one row: the constructor takes eight views that the caller has already found
 * and keeps them in final fields, and getRoot returns the RelativeLayout. It has no inflate
 * method, so whoever builds it must inflate the row and find each view first.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedImageView;

/**
 * Holds the views of one row of a contact's change report: a kid's watch with the role given and
 * the change's status.
 */
public final class AssignDeviceItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView accessRole;
    @NonNull
    public final TextView displayName;
    @NonNull
    public final TextView phoneNumber;
    @NonNull
    public final TextView relationship;
    @NonNull
    public final EnhancedImageView roundedPhoto;
    @NonNull
    public final TextView separator;
    @NonNull
    public final TextView status;

    public AssignDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView accessRole,
                                   @NonNull TextView displayName, @NonNull TextView phoneNumber,
                                   @NonNull TextView relationship, @NonNull EnhancedImageView roundedPhoto,
                                   @NonNull TextView separator, @NonNull TextView status) {
        this.rootView = rootView;
        this.accessRole = accessRole;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.relationship = relationship;
        this.roundedPhoto = roundedPhoto;
        this.separator = separator;
        this.status = status;
    }

    /**
     * Returns the row's RelativeLayout, the view an adapter hands to its list.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
