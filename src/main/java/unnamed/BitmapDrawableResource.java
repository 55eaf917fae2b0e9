package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

/**
 * Wraps a Bitmap resource as a BitmapDrawable resource. Size, initialization and recycling are all
 * passed to the wrapped resource.
 */
public final class BitmapDrawableResource implements Resource, Initializable {
    public final Resource<Bitmap> bitmapResource;
    public final Resources resources;

    public BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource<Bitmap> resource) {
        ResponseHelper.checkNotNullWithMessage(resources, "Argument must not be null");
        this.resources = resources;
        ResponseHelper.checkNotNullWithMessage(resource, "Argument must not be null");
        this.bitmapResource = resource;
    }

    @Override // unnamed.Resource
    @NonNull
    public final Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override // unnamed.Resource
    @NonNull
    public final Object get() {
        // A new BitmapDrawable is built on every call from whatever bitmapResource.get() returns.
        return new BitmapDrawable(this.resources, this.bitmapResource.get());
    }

    @Override // unnamed.Resource
    public final int getSize() {
        // The size counts only the wrapped bitmap resource. The drawable wrapper adds nothing.
        return this.bitmapResource.getSize();
    }

    @Override // unnamed.Initializable
    public final void initialize() {
        Resource<Bitmap> resource = this.bitmapResource;
        // Initialization is forwarded only when the wrapped resource supports it. Otherwise this
        // does nothing.
        if (resource instanceof Initializable) {
            ((Initializable) resource).initialize();
        }
    }

    @Override // unnamed.Resource
    public final void recycle() {
        // Drawables returned by get() were built from this wrapped resource, so it is the one
        // recycled.
        this.bitmapResource.recycle();
    }
}
