/*
 * Shows each resource passed to i on an ImageView as a Drawable; the ImageView given to the
 * constructor goes to the superclass.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public final class ImageViewDrawableTarget extends ya1 {
    @Override // unnamed.ya1
    public final void i(@Nullable Object resource) {
        ((ImageView) this.b).setImageDrawable((Drawable) resource);
    }

    public ImageViewDrawableTarget(ImageView imageView) {
        super(imageView);
    }
}
