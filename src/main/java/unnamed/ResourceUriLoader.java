package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Decodes android.resource URIs into a drawable, then converts it to a resource at the requested
 * size.
 */
public final class ResourceUriLoader implements ResourceDecoder {
    public final BitmapPool bitmapPool;
    public final UriDrawableDecoder loader;

    public ResourceUriLoader(UriDrawableDecoder loader, BitmapPool bitmapPool) {
        this.loader = loader;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
        // Only the URI scheme is checked. A source that is not a Uri throws ClassCastException.
        return "android.resource".equals(((Uri) source).getScheme());
    }

    @Override
    @Nullable
    public final Resource decode(@NonNull Object source, int width, int height, @NonNull LoadOptions options) throws IOException {
        Uri uri = (Uri) source;
        Resource resource = this.loader.decodeDrawable(uri, options);
        // When the loader yields nothing, this returns null as well.
        if (resource == null) {
            return null;
        }
        // The loader's result is taken to be a DrawableResource.
        Drawable drawable = (Drawable) ((DrawableResource) resource).get();
        // The requested width and height go to the conversion, which uses bitmapPool.
        return DrawableBitmapConverter.convert(this.bitmapPool, drawable, width, height);
    }
}
