/*
 * Holds a layout whose root is a RelativeLayout containing an EnhancedImageView overlay, and
 * returns that root as the binding's view.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedImageView;

public final class ImageOverlayBinding implements ViewBinding {
    @NonNull
    public final EnhancedImageView imageOverlay;
    @NonNull
    public final RelativeLayout rootView;

    public ImageOverlayBinding(@NonNull RelativeLayout relativeLayout, @NonNull EnhancedImageView enhancedImageView) {
        this.rootView = relativeLayout;
        this.imageOverlay = enhancedImageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
