/*
 * Wraps an animated frame-sequence drawable as a cacheable resource. It reports the drawable's
 * class, estimates its memory from the frame decoder's buffers, and prepares the current frame for
 * drawing. On recycle it tears down the frame loader: the decoder's byte and int arrays go back to
 * an array pool, the bitmaps go back to bitmap pools, and the references it released are nulled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableResource extends BaseDrawableResource<FrameSequenceDrawable> {
    @Override
    @NonNull
    public final Class<FrameSequenceDrawable> getResourceClass() {
        return FrameSequenceDrawable.class;
    }

    // Decoder buffers (int entries counted as four bytes) plus the frame size.
    @Override
    public final int getSize() {
        final FrameLoader frameLoader = ((FrameSequenceDrawable) this.drawable).state.frameLoader;
        final StandardFrameDecoder frameSource = frameLoader.frameSource;
        final int bufferSize = frameSource.rawData.limit() + frameSource.mainPixels.length;
        // Example: a 1000-byte raw buffer, 400 pixel bytes and 100 scratch ints give 400 + 1400,
        // plus frameSize.
        return frameSource.mainScratch.length * 4 + bufferSize + frameLoader.frameSize;
    }

    @Override
    public final void initialize() {
        ((FrameSequenceDrawable) this.drawable).state.frameLoader.currentBitmap.prepareToDraw();
    }

    @Override
    public final void recycle() {
        final FrameSequenceDrawable drawable = (FrameSequenceDrawable) this.drawable;
        // Stopping the drawable and marking it recycled come before any release, so the animation
        // is halted while its buffers are handed back.
        drawable.stop();
        drawable.isRecycled = true;
        final FrameLoader frameLoader = drawable.state.frameLoader;
        final FrameRequestManager requestManager = frameLoader.frameCallbacks;
        frameLoader.listeners.clear();
        final Bitmap currentBitmap = frameLoader.currentBitmap;
        if (currentBitmap != null) {
            // The current frame goes back to the bitmap pool, and the field is cleared so the
            // loader no longer refers to a bitmap the pool may hand out again.
            frameLoader.bitmapPool.put(currentBitmap);
            frameLoader.currentBitmap = null;
        }
        frameLoader.ready = false;
        final FrameLoader.FrameTarget pendingFrame = frameLoader.pendingFrame;
        // Each of the three frame targets, when present, is cleared through the request manager
        // and then nulled; absent ones are skipped.
        if (pendingFrame != null) {
            requestManager.clearTarget(pendingFrame);
            frameLoader.pendingFrame = null;
        }
        final FrameLoader.FrameTarget nextFrame = frameLoader.nextFrame;
        if (nextFrame != null) {
            requestManager.clearTarget(nextFrame);
            frameLoader.nextFrame = null;
        }
        final FrameLoader.FrameTarget queuedFrame = frameLoader.queuedFrame;
        if (queuedFrame != null) {
            requestManager.clearTarget(queuedFrame);
            frameLoader.queuedFrame = null;
        }
        final StandardFrameDecoder frameSource = frameLoader.frameSource;
        final FrameDecoder.BitmapProvider provider = frameSource.bitmapProvider;
        frameSource.header = null;
        final byte[] pixels = frameSource.mainPixels;
        if (pixels != null) {
            // The provider is cast to DataLoadRequest to reach its array pool; when that pool is
            // null, the array is simply dropped.
            final ArrayPool cache = ((DataLoadRequest) provider).cache;
            if (cache != null) {
                cache.put(pixels);
            }
        }
        final int[] scratch = frameSource.mainScratch;
        if (scratch != null) {
            final ArrayPool cache2 = ((DataLoadRequest) provider).cache;
            if (cache2 != null) {
                cache2.put(scratch);
            }
        }
        final Bitmap previous = frameSource.previousImage;
        // The previous frame bitmap is returned to the provider's bitmap source before the
        // reference is nulled.
        if (previous != null) {
            ((DataLoadRequest) provider).source.put(previous);
        }
        frameSource.previousImage = null;
        frameSource.rawData = null;
        frameSource.transparency = null;
        final byte[] block = frameSource.block;
        if (block != null) {
            final ArrayPool cache3 = ((DataLoadRequest) provider).cache;
            if (cache3 != null) {
                cache3.put(block);
            }
        }
        frameLoader.paused = true;
    }

    public DrawableResource(Drawable drawable) {
        super(drawable);
    }
}
