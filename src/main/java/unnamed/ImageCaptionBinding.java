/*
 * Holds the views of a captioned image layout, with the RelativeLayout as root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedImageView;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;

public final class ImageCaptionBinding implements ViewBinding {
    @NonNull
    public final EnhancedInputEditText captionInput;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final EnhancedImageView imageView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Arguments run root, title, caption, subtitle, image, which is not the field order. Title and
     * subtitle are both TextView, so swapping them still compiles but binds the wrong views.
     */
    public ImageCaptionBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleView,
            @NonNull EnhancedInputEditText captionInput, @NonNull TextView subtitleView,
            @NonNull EnhancedImageView imageView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.captionInput = captionInput;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
