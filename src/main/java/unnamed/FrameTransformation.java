/*
 * Applies a bitmap transformation to an animated image by running it on the drawable's first
 * frame. The frame is wrapped in a pooled bitmap resource and passed through the delegate. The
 * transformed bitmap is then handed, along with the delegate, to the frame loader, and the
 * original decode result is returned. Equality, hashing and the disk-cache key all come from the
 * delegate, so instances wrapping equal delegates match as cache keys.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class FrameTransformation implements Transformation2<GifImageDrawable> {
    public final Transformation2<Bitmap> delegate;

    public FrameTransformation(Transformation2<Bitmap> transformation) {
        ResponseHelper.checkNotNullWithMessage(transformation, "Argument must not be null");
        this.delegate = transformation;
    }

    @Override // unnamed.Transformation2
    @NonNull
    public final DecodeResult<GifImageDrawable> transform(@NonNull Context context, @NonNull DecodeResult<GifImageDrawable> decodeResult, int i, int i2) {
        Bitmap frameBitmap;
        BitmapResource bitmapResource;
        BitmapPool pool;
        DecodeResult<Bitmap> decodeResultTransform;
        GifImageDrawable drawable = decodeResult.get();
        // The pool from the app-wide Glide instance backs the temporary wrapper around the first
        // frame.
        pool = com.bumptech.glide.a.a(context).b;
        frameBitmap = drawable.state.frameLoader.firstFrame;
        bitmapResource = new BitmapResource(pool, frameBitmap);
        decodeResultTransform = this.delegate.transform(context, bitmapResource, i, i2);
        // The temporary resource is only kept when the delegate returned it unchanged.
        if (!bitmapResource.equals(decodeResultTransform)) {
            bitmapResource.recycle();
        }
        drawable.state.frameLoader.setFrameTransformation(this.delegate, decodeResultTransform.get());
        // The input result object is returned as is; the transformation takes effect through the
        // state stored in the frame loader.
        return decodeResult;
    }

    @Override // unnamed.Transformation2
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FrameTransformation) {
            return this.delegate.equals(((FrameTransformation) obj).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
