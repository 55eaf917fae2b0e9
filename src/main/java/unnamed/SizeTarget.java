/*
 * Image target base class that reports a fixed width and height, Integer.MIN_VALUE for both, and
 * keeps the request handed to it. Its load, clear and lifecycle callbacks are all empty.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SizeTarget<T> implements ImageTarget<T> {
    public final int width;
    public final int height;
    @Nullable
    public Cancellable request;

    public SizeTarget() {
        // Construction throws IllegalArgumentException unless ConstantsHolder.isValidDimensions
        // accepts Integer.MIN_VALUE for both width and height.
        if (!ConstantsHolder.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void removeSizeCallback(@NonNull SizeReadyCallback callback) {
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
    }

    @Override
    @Nullable
    public final Cancellable getRequest() {
        return this.request;
    }

    @Override
    public final void getSize(@NonNull SizeReadyCallback cb) {
        // The callback runs at once with the stored sizes, so removeSizeCallback never has a
        // pending callback to remove.
        cb.onSizeReady(this.width, this.height);
    }

    @Override
    public final void setRequest(@Nullable Cancellable request) {
        this.request = request;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
