/*
 * Holds typed references to the views of the kid's about card, so callers reach them as fields
 * instead of looking each one up by id. Each reference is set once by the constructor and never
 * changes, and getRoot gives back the outermost layout for the host to attach.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedImageView;

/**
 * View binding for the kid's about card: photo, name, age, relationship, role and the edit icon.
 * The root also serves as the container that takes the card's click.
 */
public final class KidAboutBinding implements ViewBinding {
    /**
     * The outermost layout of the card; getRoot returns this same object.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView edit;
    @NonNull
    public final TextView kidAgeLabel;
    @NonNull
    public final TextView kidAgeValue;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final EnhancedImageView kidPhoto;
    @NonNull
    public final TextView kidRelationValue;
    @NonNull
    public final RelativeLayout wearerNameLayer;
    @NonNull
    public final TextView wearerNameValue;
    @NonNull
    public final RelativeLayout wearerRoleLayer;
    @NonNull
    public final TextView wearerRoleValue;

    /**
     * Stores each view as given. The NonNull marks are checked only by tooling, so this
     * constructor does not itself reject a null argument.
     */
    public KidAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView edit, @NonNull TextView kidAgeLabel,
                           @NonNull TextView kidAgeValue, @NonNull RelativeLayout container, @NonNull EnhancedImageView kidPhoto,
                           @NonNull TextView kidRelationValue, @NonNull RelativeLayout wearerNameLayer, @NonNull TextView wearerNameValue,
                           @NonNull RelativeLayout wearerRoleLayer, @NonNull TextView wearerRoleValue) {
        this.rootView = rootView;
        this.edit = edit;
        this.kidAgeLabel = kidAgeLabel;
        this.kidAgeValue = kidAgeValue;
        this.container = container;
        this.kidPhoto = kidPhoto;
        this.kidRelationValue = kidRelationValue;
        this.wearerNameLayer = wearerNameLayer;
        this.wearerNameValue = wearerNameValue;
        this.wearerRoleLayer = wearerRoleLayer;
        this.wearerRoleValue = wearerRoleValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Typed as View for the ViewBinding contract; callers that need RelativeLayout methods
        // read rootView directly.
        return this.rootView;
    }
}
