/*
 * Holds typed references to the views of one screen layout, so callers reach each button, text,
 * image and list directly instead of looking them up. The constructor stores every view once in a
 * final field, and getRoot hands back the outer RelativeLayout that holds the rest.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cynovia.library.widgets.EnhancedImageView;

public final class ActivityLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final EnhancedButton leftButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EnhancedButton primaryButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EnhancedButton secondaryButton;

    @NonNull
    public final EnhancedButton tertiaryButton;

    @NonNull
    public final EnhancedButton rightButton;

    @NonNull
    public final TextView messageText;


    /**
     * A second RelativeLayout kept apart from rootLayout; it is reachable only through this field,
     * never through getRoot.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final EnhancedImageView iconImage;

    @NonNull
    public final TextView footerText;

    /**
     * Arguments are taken in this parameter order, which differs from the field order above. Five
     * parameters are EnhancedButton and four are TextView, so swapping two of the same type still
     * compiles but binds the wrong view to a field.
     */
    public ActivityLayoutBinding(@NonNull RelativeLayout rootLayout,
                                  @NonNull EnhancedButton primary,
                                  @NonNull EnhancedButton secondary,
                                  @NonNull EnhancedButton tertiary,
                                  @NonNull TextView title,
                                  @NonNull EnhancedButton left,
                                  @NonNull EnhancedButton right,
                                  @NonNull RecyclerView recyclerview,
                                  @NonNull EnhancedImageView icon,
                                  @NonNull TextView subtitle,
                                  @NonNull TextView message,
                                  @NonNull RelativeLayout contentLayout,
                                  @NonNull TextView footer) {
        this.rootLayout = rootLayout;
        this.leftButton = left;
        this.primaryButton = primary;
        this.secondaryButton = secondary;
        this.rightButton = right;
        this.titleText = title;
        this.tertiaryButton = tertiary;
        this.recyclerView = recyclerview;
        this.iconImage = icon;
        this.subtitleText = subtitle;
        this.messageText = message;
        this.contentLayout = contentLayout;
        this.footerText = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is rootLayout, not contentLayout, so whatever attaches this binding's view gets
        // the outer container.
        return rootLayout;
    }
}
