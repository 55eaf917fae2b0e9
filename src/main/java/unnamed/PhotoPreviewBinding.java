/*
 * Holds the views of a photo preview layout as fields: a RelativeLayout root, which getRoot
 * returns, plus an EnhancedImageView and a plain ImageView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedImageView;

// View binding: a RelativeLayout root holding an EnhancedImageView and an ImageView
public final class PhotoPreviewBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final EnhancedImageView enhancedImage;

    @NonNull
    public final ImageView imageView;

    /**
     * Stores the three views as given. The NonNull marks are annotations only and add no runtime
     * check here.
     */
    public PhotoPreviewBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull EnhancedImageView enhancedImage,
            @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.enhancedImage = enhancedImage;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
