package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.ArrayList;

/**
 * Two jobs under one name. Built from form channels (fields, choices): follows whether any of
 * them changed or is still empty, and tells its listener (gifTranscoder) and empty-state listener.
 * Built from Glide's pieces: transcodes a drawable to bytes, as a bitmap or as a GIF.
 */
public final class DrawableTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    /**
     * Fields are untyped because the constructors store different types in them. Each method casts
     * to the type its constructor stored.
     */
    public final Object listeners;
    public Object bitmapPool;
    public Object gifTranscoder;
    /** Told, by the form's fields, whether the form has an empty field ({@link #isEmpty()}). */
    public Object emptyStateListener;

    public boolean allIdle() {
        // Needs the varargs constructor, which stores a ChannelCallbacks list here. With the other
        // constructor this cast fails.
        for (ChannelCallbacks cb : (ArrayList<ChannelCallbacks>) listeners) {
            if (cb.hasPending()) {
                return false;
            }
        }
        return true;
    }

    public boolean anyActive() {
        for (ChannelCallbacks cb : (ArrayList<ChannelCallbacks>) listeners) {
            if (cb.isActive()) {
                return true;
            }
        }
        return false;
    }

    public void clearAll() {
        for (ChannelCallbacks cb : (ArrayList<ChannelCallbacks>) listeners) {
            cb.release();
        }
    }

    /** True when a channel changed since it was released. */
    public boolean isChanged() {
        return anyActive();
    }

    /** True when a channel is still empty. */
    public boolean isEmpty() {
        return !allIdle();
    }

    public DrawableTranscoder(@NonNull BitmapPool bitmapPool, @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapDrawableTranscoder,
                              @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.listeners = bitmapPool;
        this.bitmapPool = bitmapDrawableTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    public void notifyStateChanged() {
        // permitted is true when any channel is active. If gifTranscoder is null, nobody is
        // notified.
        final boolean permitted = anyActive();
        PermissionListener listener = (PermissionListener) gifTranscoder;
        if (listener != null) {
            listener.onPermissionResult(permitted);
        }
    }

    public DrawableTranscoder(ChannelCallbacks... channelCallbacks) {
        this.listeners = new ArrayList<>();
        for (ChannelCallbacks cb : channelCallbacks) {
            // Each callback is released before it is attached and added.
            cb.release();
            cb.attach(this);
            ((ArrayList<ChannelCallbacks>) this.listeners).add(cb);
        }
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        // A BitmapDrawable's bitmap goes through the pool into the bitmap transcoder. An
        // AnimatedGifDrawable goes to gifTranscoder unchanged. Anything else returns null.
        if (drawable instanceof BitmapDrawable) {
            ResourceTranscoder<Bitmap, byte[]> transcoder = (ResourceTranscoder<Bitmap, byte[]>) bitmapPool;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return transcoder.transcode(BitmapResource.obtain(bitmap, (BitmapPool) listeners), options);
        } else if (drawable instanceof GifDrawable) {
          return ((ResourceTranscoder<GifDrawable, byte[]>) gifTranscoder).transcode((Resource<GifDrawable>) (Resource<?>) toTranscode, options);
        }
        return null;
    }
}
