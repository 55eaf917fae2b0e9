/*
 * Turns touch events into a scale factor for a ScaleListener in two modes. Two-finger pinching
 * compares pointer spread around the focus. A double tap followed by a one-finger drag compares
 * vertical distance from the tapped point. doubleTapDetector switches the drag mode on,
 * onTouchEvent switches it off for extra pointers, cancel or an undragged up, and updateScale
 * computes spans and calls onScaleBegin or onScale. Each update stores previousSpan for the next
 * ratio, and resetScaleState zeroes the spans.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.core.view.GestureDetectorCompat;

import java.util.HashSet;

@UiThread
public final class TwoFingerScaleDetector extends VelocityTouchHandler<TwoFingerScaleDetector.ScaleListener> {
    /**
     * Holds the values 1 and 15, which createPointerIdSet returns. updateScale checks 15 in
     * double-tap mode and 1 otherwise.
     */
    public static final HashSet ALLOWED_TOUCH_TYPES;

    public final GestureDetectorCompat doubleTapDetector;
    public float currentSpan;
    public float previousSpan;
    public float spanDelta;
    public PointF doubleTapPoint;
    public float spanSlop;
    public float initialSpan;
    public float scaleFactor;
    public boolean isZoomingOut;
    public boolean isDoubleTapDrag;
    public float totalDx;
    public float totalDy;

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        int action = event.getActionMasked();

        if (isDoubleTapDrag) {
            // A new pointer or a cancel during an active drag only sets pendingReset, so the base
            // handler ends the gesture. Without a drag, the mode is cleared at once.
            if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_CANCEL) {
                if (dragging) {
                    pendingReset = true;
                } else {
                    isDoubleTapDrag = false;
                }
            } else if (!dragging && action == MotionEvent.ACTION_UP) {
                isDoubleTapDrag = false;
            }
        }

        boolean handled = super.onTouchEvent(event);
        // The non-short-circuit | makes both detectors see every event. Because the base handler
        // runs first, a double tap detected on this event affects scaling from the next event
        // onward.
        return doubleTapDetector.onTouchEvent(event) | handled;
    }

    @Override
    public final boolean updateScale() {
        // A second finger during a double-tap drag ends tracking instead of switching to a pinch.
        if (dragging && isDoubleTapDrag && pointers.size() > 1) {
            stopTracking();
            return false;
        }

        // Spans are measured from the double-tap point while dragging after a double tap, else from the focus.
        PointF reference = isDoubleTapDrag ? doubleTapPoint : focus;
        totalDx = 0.0f;
        totalDy = 0.0f;

        for (int index = 0; index < pointers.size(); index++) {
            totalDx += Math.abs(currentEvent.getX(index) - reference.x);
            totalDy += Math.abs(currentEvent.getY(index) - reference.y);
        }

        // Doubling turns the distance from the center into a full span. For example, fingers at x
        // 100 and 300 around focus 200 sum to 200, giving a totalDx of 400.
        totalDx *= 2;
        totalDy *= 2;

        if (isDoubleTapDrag) {
            // Double-tap mode uses vertical movement only, so horizontal drift does not change the
            // scale.
            currentSpan = totalDy;
        } else {
            currentSpan = (float) Math.hypot(totalDx, totalDy);
        }

        // The first update after a reset captures the starting span that spanDelta is measured
        // against.
        if (initialSpan == 0.0f) {
            initialSpan = currentSpan;
        }

        spanDelta = Math.abs(initialSpan - currentSpan);

        float scale;
        if (isDoubleTapDrag) {
            boolean zoomingIn = (currentEvent.getY() < doubleTapPoint.y && currentSpan < previousSpan)
                || (currentEvent.getY() > doubleTapPoint.y && currentSpan > previousSpan);
            // Float division by a zero previousSpan gives infinity or NaN rather than throwing,
            // and the next test then picks 1. With spans 100 then 120 the factor is 0.1, so a
            // finger below the tap point that widens the span gives 1.1.
            float factor = Math.abs(1.0f - currentSpan / previousSpan) * 0.5f;
            if (previousSpan <= 0) {
                scale = 1.0f;
            } else if (zoomingIn) {
                scale = 1.0f + factor;
            } else {
                scale = 1.0f - factor;
            }
        } else if (previousSpan > 0) {
            // A plain pinch ratio, so a span of 400 after 200 scales by 2.
            scale = currentSpan / previousSpan;
        } else {
            scale = 1;
        }

        scaleFactor = scale;
        isZoomingOut = scaleFactor < 1;

        boolean scaled = false;
        // During a drag, every update with a positive span calls onScale and reports true.
        // Otherwise a gesture begins only past spanSlop and only if onScaleBegin accepts it.
        if (dragging && currentSpan > 0.0f) {
            listener.onScale(this);
            scaled = true;
        } else if (hasTouchType(isDoubleTapDrag ? 15 : 1)
            && spanDelta >= spanSlop) {
            scaled = listener.onScaleBegin(this);
            if (scaled) {
                startTracking();
            }
        }

        // Stored even when nothing was reported, so the next ratio compares consecutive events.
        previousSpan = currentSpan;
        return scaled;
    }

    @Override
    public final int getScaleState() {
        int scaleState;
        // Reports 2 only for a pinch drag; double-tap drags and idle states report 1.
        if (super.dragging && !this.isDoubleTapDrag) {
            scaleState = 2;
        } else {
            scaleState = 1;
        }

        return scaleState;
    }

    @Override
    public final boolean hasTooFewPointers() {
        boolean missing;

        // Pinching needs at least two pointers, but double-tap mode works with one. Both still
        // require the base check to pass.
        if (!super.hasTooFewPointers() && (this.isDoubleTapDrag || super.pointers.size() >= 2)) {
            missing = false;
        } else {
            missing = true;
        }

        return missing;
    }

    @Override
    public final void resetScaleState() {
        this.initialSpan = 0.0F;
        this.spanDelta = 0.0F;
        this.currentSpan = 0.0F;
        this.previousSpan = 0.0F;
        // A factor of 1 means no change, so a read right after a reset does not scale.
        this.scaleFactor = 1.0F;
    }

    @Override
    public final void stopTracking() {
        super.stopTracking();
        listener.onScaleEnd(this, xVelocity, yVelocity);
        // The mode is cleared only after onScaleEnd, so the listener can still tell which gesture
        // ended.
        isDoubleTapDrag = false;
    }

    @Override
    @NonNull
    public final HashSet createPointerIdSet() {
        return ALLOWED_TOUCH_TYPES;
    }

    public TwoFingerScaleDetector(Context context, TouchListener listener) {
        super(context, listener);

        doubleTapDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public final boolean onDoubleTapEvent(MotionEvent event) {
                // onDoubleTapEvent also sees the move and up events of the second tap, but only
                // its down records the anchor point.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    isDoubleTapDrag = true;
                    doubleTapPoint = new PointF(event.getX(), event.getY());
                }
                return true;
            }
        });
    }

    public interface ScaleListener {
        void onScale(@NonNull TwoFingerScaleDetector detector);

        boolean onScaleBegin(@NonNull TwoFingerScaleDetector detector);

        void onScaleEnd(@NonNull TwoFingerScaleDetector detector, float velocityX, float velocityY);
    }

    /**
     * Accepts every gesture start and ignores updates and ends, so subclasses override only what
     * they need.
     */
    public static class SimpleScaleListener implements ScaleListener {
        @Override
        public void onScale(@NonNull TwoFingerScaleDetector detector) {
        }

        @Override
        public boolean onScaleBegin(@NonNull TwoFingerScaleDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(@NonNull TwoFingerScaleDetector detector, float velocityX, float velocityY) {
        }
    }

    static {
        ALLOWED_TOUCH_TYPES = new HashSet();
        ALLOWED_TOUCH_TYPES.add(1);
        ALLOWED_TOUCH_TYPES.add(15);
    }
}
