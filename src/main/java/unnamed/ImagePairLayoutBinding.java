/*
 * View binding for a layout with a title and two images side by side, held in a linear root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedImageView;

public final class ImagePairLayoutBinding implements ViewBinding {
    @NonNull
    public final EnhancedImageView leftImage;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EnhancedImageView rightImage;

    @NonNull
    public final TextView titleView;

    /**
     * The arguments are root, title, then the left and right images. Swapping the two images
     * compiles without complaint.
     */
    public ImagePairLayoutBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull TextView textView,
        @NonNull EnhancedImageView enhancedImageView,
        @NonNull EnhancedImageView enhancedImageView2
    ) {
        rootLayout = linearLayout;
        titleView = textView;
        leftImage = enhancedImageView;
        rightImage = enhancedImageView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // getRoot returns the outer linear layout that holds the title and both images.
        return this.rootLayout;
    }
}
