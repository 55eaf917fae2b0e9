/*
 * Detects a multi-finger tap. The gesture fires on ACTION_UP only if more than one pointer went
 * down, no pointer moved past slopPx on either axis, and the gesture lasted less than timeoutMs.
 * onTouchEvent first lets the base class record pointers, then updates this detector's flags from
 * the masked action. shouldStart combines the checks, and resetState clears the per-gesture flags
 * after every ACTION_UP.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import java.util.Iterator;

@UiThread
public final class MultiTouchGestureDetector extends BaseGestureDetector<MultiTouchGestureDetector.GestureListener> {
    public long timeoutMs;
    public float slopPx;
    public boolean hasMoved, pointerUp;

    public int pointerCount;

    public MultiTouchGestureDetector(Context context, TouchListener touchListener) {
        super(context, touchListener);
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        super.onTouchEvent(event);
        boolean handled = false;
        switch (event.getActionMasked()) {
            default:
                break;
            // ACTION_POINTER_UP: records that a finger has lifted.
            case 6:
                this.pointerUp = true;
                break;
            // ACTION_POINTER_DOWN after a finger has lifted marks the gesture as moved, which
            // rules out the tap; the pointer count is taken from the base class either way.
            case 5:
                if (this.pointerUp) {
                    this.hasMoved = true;
                }
                this.pointerCount = this.pointers.size();
                break;
            // ACTION_MOVE: once hasMoved is set, it stays set until reset.
            case 2:
                if (this.hasMoved)
                    break;
                // A gesture counts as moved once any pointer leaves the touch slop
                Iterator<AngleSample> iterator = this.pointerSamples.values().iterator();
                boolean moved = false;
                while (iterator.hasNext()) {
                    AngleSample sample = iterator.next();
                    // Each axis is checked separately rather than by diagonal distance; with
                    // slopPx 10, a drift of 8 in x and 8 in y still counts as not moved.
                    float absX = Math.abs(sample.currentX - sample.startX);
                    float absY = Math.abs(sample.currentY - sample.startY);
                    float slopPx = this.slopPx;
                    if (absX > slopPx || absY > slopPx) {
                        moved = true;
                        break;
                    }
                }
                this.hasMoved = moved;
                break;
            // ACTION_UP: the listener is called only if shouldStart passes, and state is reset
            // either way; this is the only branch that can return true.
            case 1:
                if (shouldStart(4))
                    handled = this.listener.onGesture(this, this.pointerCount);
                resetState();
                return handled;
        }
        return false;
    }

    @Override
    public final boolean shouldStart(int paramInt) {
        // pointerCount is only set on ACTION_POINTER_DOWN, so a single-finger touch keeps 0 and
        // never fires.
        return (this.pointerCount > 1 && !this.hasMoved && this.gestureDuration < this.timeoutMs
                && super.shouldStart(4));
    }

    @Override
    public final void resetState() {
        this.pointerCount = 0;
        this.hasMoved = false;
        this.pointerUp = false;
    }

    public interface GestureListener {
        boolean onGesture(@NonNull MultiTouchGestureDetector detector, int pointerCount);
    }
}
