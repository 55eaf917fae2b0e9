package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class DrawableTranscoder implements ResourceTranscoder {
    /**
     * Fields are untyped because the constructors store different types in them. Each method casts
     * to the type its constructor stored.
     */
    public final Object listeners;
    public Object bitmapPool;
    public Object gifTranscoder;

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

    public DrawableTranscoder(@NonNull BitmapPool bitmapPool, @NonNull BitmapTranscoder bitmapDrawableTranscoder,
                              @NonNull ProtoListFactory gifTranscoder) {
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
    public Resource transcode(@NonNull Resource toTranscode, @NonNull LoadOptions options) {
        Drawable drawable = (Drawable) toTranscode.get();
        // A BitmapDrawable's bitmap goes through the pool into the bitmap transcoder. An
        // AnimatedGifDrawable goes to gifTranscoder unchanged. Anything else returns null.
        if (drawable instanceof BitmapDrawable) {
            BitmapTranscoder transcoder = (BitmapTranscoder) bitmapPool;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return transcoder.transcode(BitmapResources.obtain((BitmapPool) listeners, bitmap), options);
        } else if (drawable instanceof AnimatedGifDrawable) {
          return ((ProtoListFactory) gifTranscoder).transcode(toTranscode, options);
        }
        return null;
    }
}
