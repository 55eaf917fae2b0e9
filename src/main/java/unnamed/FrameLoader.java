/*
 * Loads the frames of an animation one after another through Glide and hands each one to the
 * registered listeners at its scheduled time. loadNextFrame advances the FrameDecoder, schedules
 * the frame for now plus the current frame's delay, and requests its bitmap into a FrameTarget. On
 * delivery, the target posts message 1 to a main-looper Handler at that time; this calls
 * onFrameLoaded, which calls loadNextFrame again, so the chain continues. Message 2 clears a
 * target through the request manager. The flags ready, loading and paused, together with
 * queuedFrame, decide whether a delivered frame is shown, held or dropped.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class FrameLoader {
    public final ImageRequestManager frameCallbacks;
    public final Handler handler;
    public final ArrayList listeners;
    public final BitmapPool bitmapPool;
    public FrameTarget nextFrame;
    /**
     * The frame most recently shown to listeners; when a newer frame replaces it, the old target
     * is cleared.
     */
    public FrameTarget pendingFrame;
    public ImageRequestBuilder<Bitmap> requestBuilder;
    public final FrameDecoder frameSource;
    public boolean ready;
    public boolean loading;
    public boolean paused;
    /**
     * A frame delivered while ready was false. It is kept until loadNextFrame runs with ready
     * true, which hands it over instead of starting a new load.
     */
    public FrameTarget queuedFrame;
    public Bitmap currentBitmap;
    public Transformation2<Bitmap> frameTransform;
    public int frameSize;
    public int frameWidth;
    public int frameHeight;

    public final class FrameHandlerCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            boolean clr;
            if (message.what == 1) {
                FrameLoader.this.onFrameLoaded((FrameTarget) message.obj);
                // Only message 1 is reported as handled. For message 2 the return of false lets
                // Handler.handleMessage run as well, after the target is cleared.
                clr = true;
            } else {
                clr = false;
                if (message.what == 2) {
                    FrameLoader.this.frameCallbacks.clear((FrameTarget) message.obj);
                }
            }
            return clr;
        }
    }

    @VisibleForTesting
    public static final class FrameTarget
        extends SizeTarget<Bitmap> {
        public final Handler handler;
        public final long frameTime;
        public Bitmap bitmap;
        public final int index;

        public FrameTarget(Handler handler, int index, long uptimeMillis) {
            this.handler = handler;
            this.index = index;
            this.frameTime = uptimeMillis;
        }

        @Override
        public final void onResourceReady(@NonNull Object resource) {
            this.bitmap = (Bitmap) resource;
            Handler handler = this.handler;
            Message obtainMessage = handler.obtainMessage(1, this);
            long frameTime = this.frameTime;
            // Delivery waits until the frame's planned uptime, so a frame decoded early is not
            // shown before its turn.
            handler.sendMessageAtTime(obtainMessage, frameTime);
        }

        @Override
        public final void onLoadCleared(@Nullable Drawable errorDrawable) {
            this.bitmap = null;
        }
    }

    public interface FrameReadyListener {
        void onFrameReady();
    }

    public FrameLoader(Glide glide, FrameDecoder frameDecoder, int width, int height, Transformation2<Bitmap> transformation, Bitmap bitmap) {
        BitmapPool pool = glide.bitmapPool;
        ContextWrapper context = glide.glideContext;
        ImageRequestManager requestManager = Glide.with(context.getBaseContext());
        ImageRequestManager builderManager = Glide.with(context.getBaseContext());
        builderManager.getClass();
        ImageRequestBuilder bitmapBuilder = new ImageRequestBuilder<>(builderManager.glide, builderManager, Bitmap.class, builderManager.context).apply(ImageRequestManager.DECODE_TYPE_BITMAP);
        CacheStrategy strategy = CacheStrategy.NONE;
        // Frame bitmaps bypass the disk and memory caches, use the animation pool, and are sized
        // to the given width and height.
        ImageRequestBuilder sizedBuilder = bitmapBuilder.apply(((TypedKey) ((TypedKey) new TypedKey().diskCacheStrategy(strategy).useAnimationPool()).skipMemoryCache()).override(width, height));
        listeners = new ArrayList();
        // The handler runs on the main looper, so onFrameLoaded and the listener calls happen on
        // the main thread.
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        bitmapPool = pool;
        this.frameCallbacks = requestManager;
        this.handler = handler;
        requestBuilder = sizedBuilder;
        this.frameSource = frameDecoder;
        // setFrame goes last because it extends requestBuilder, which must already be assigned.
        setFrame(transformation, bitmap);
    }

    public final void loadNextFrame() {
        // Nothing happens until ready is true, and the loading flag keeps at most one frame
        // request in flight at a time.
        if (this.ready && !this.loading) {
            FrameTarget frameTarget = this.queuedFrame;
            if (frameTarget != null) {
                this.queuedFrame = null;
                onFrameLoaded(frameTarget);
            } else {
                this.loading = true;
                FrameDecoder frameDecoder = this.frameSource;
                int frameDuration = 0;
                FrameHeader header = frameDecoder.header;
                int frameCount = header.frameCount;
                // The delay comes from the current frame, before the decoder advances. An index
                // within range gives that frame's delay, an index at or past frameCount gives -1,
                // and no frames or a negative index give 0. With a 100 ms delay at uptime 5000,
                // the next frame is due at 5100.
                if (frameCount > 0) {
                    int currentFrameIndex = frameDecoder.frameIndex;
                    if (currentFrameIndex >= 0) {
                        if (currentFrameIndex >= 0 && currentFrameIndex < frameCount) {
                            FrameInfo frameInfo = (FrameInfo) header.frames.get(currentFrameIndex);
                            frameDuration = frameInfo.delay;
                        } else {
                            frameDuration = -1;
                        }
                    }
                }
                long nextFrameTime = ((long) frameDuration) + SystemClock.uptimeMillis();
                frameDecoder.advance();
                this.nextFrame = new FrameTarget(this.handler, frameDecoder.frameIndex, nextFrameTime);
                ImageRequestBuilder<Bitmap> builder = this.requestBuilder;
                // A random signature keeps every frame request distinct
                ImageRequestBuilder<Bitmap> frameRequest = builder.apply((TypedKey) new TypedKey().signature(new ObjectKey(Math.random()))).load(frameDecoder);
                frameRequest.into(this.nextFrame, frameRequest);
            }
        }
    }

    @VisibleForTesting
    public final void onFrameLoaded(FrameTarget frameTarget) {
        this.loading = false;
        boolean z = this.paused;
        Handler handler = this.handler;
        // A paused loader drops the frame by clearing its target. The chain stops here because
        // loadNextFrame is not called.
        if (z) {
            handler.obtainMessage(2, frameTarget).sendToTarget();
            return;
        }
        if (!this.ready) {
            this.queuedFrame = frameTarget;
            return;
        }
        // A target without a bitmap is not shown, but loading still moves on below.
        if (frameTarget.bitmap != null) {
            Bitmap bitmap = this.currentBitmap;
            if (bitmap != null) {
                BitmapPool bitmapPool = this.bitmapPool;
                bitmapPool.put(bitmap);
                this.currentBitmap = null;
            }
            FrameTarget frameTarget2 = this.pendingFrame;
            this.pendingFrame = frameTarget;
            ArrayList arrayList = this.listeners;
            // Listeners are called from last to first, so a listener that removes itself during
            // its call does not cause another to be skipped.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ((FrameReadyListener) arrayList.get(size)).onFrameReady();
            }
            if (frameTarget2 != null) {
                handler.obtainMessage(2, frameTarget2).sendToTarget();
            }
        }
        loadNextFrame();
    }

    public final void setFrame(Transformation2<Bitmap> transform, Bitmap bitmap) {
        ResponseHelper.checkNotNullWithMessage(transform, "Argument must not be null");
        this.frameTransform = transform;
        ResponseHelper.checkNotNullWithMessage(bitmap, "Argument must not be null");
        this.currentBitmap = bitmap;
        // The transformation is added to the request builder, so every frame requested after this
        // call is transformed too.
        this.requestBuilder = this.requestBuilder.apply(new TypedKey().transform(transform, true));
        this.frameSize = ConstantsHolder.getByteSize(bitmap);
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
    }
}
