/*
 * Wraps an Android bitmap as a resource that reports its class, payload and byte size, and on
 * recycle hands the bitmap back to its pool rather than freeing it. The constructor rejects a null
 * bitmap or pool. wrapNullable instead returns null for a null bitmap, so optional results can
 * pass straight through.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BitmapResource implements Resource, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapResource(@NonNull BitmapPool pool, @NonNull Bitmap bitmap) {
        ResponseHelper.checkNotNullWithMessage(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        ResponseHelper.checkNotNullWithMessage(pool, "BitmapPool must not be null");
        this.pool = pool;
    }

    @Nullable
    public static BitmapResource wrapNullable(@NonNull BitmapPool pool, @Nullable Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(pool, bitmap);
    }

    @Override
    @NonNull
    public final Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    @NonNull
    public final Object get() {
        return this.bitmap;
    }

    @Override
    public final int getSize() {
        return ConstantsHolder.getBitmapByteSize(this.bitmap);
    }

    @Override
    public final void initialize() {
        // prepareToDraw lets the platform prepare the bitmap for drawing ahead of its first draw.
        this.bitmap.prepareToDraw();
    }

    @Override
    public final void recycle() {
        this.pool.put(this.bitmap);
    }
}
