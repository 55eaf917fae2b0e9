/*
 * Resource wrapper around a Drawable that reports the drawable's runtime class and a byte-size
 * estimate, and has nothing to free on recycle.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableTarget extends DrawableResourceBase<Drawable> {

    public DrawableTarget(Drawable drawable) {
        super(drawable);
    }

    @Override
    @NonNull
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public final int getSize() {
        Drawable drawable = this.drawable;
        // Four bytes per pixel, at least 1: a 10 by 20 drawable gives 800, while -1 for a missing
        // intrinsic width with a height of 20 gives -80, so 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public final void recycle() {
    }
}
