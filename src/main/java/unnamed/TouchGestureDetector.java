/*
 * Filters Android gesture callbacks before they reach a delegate listener. The constructor wraps a
 * GestureDetectorCompat around a listener whose callbacks each call isGestureEnabled with their
 * own index. Only when that check passes is the call forwarded to delegate; both names are
 * inherited from GestureFilter. onTouchEvent feeds each MotionEvent to that detector, which
 * decides which callbacks fire.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.core.view.GestureDetectorCompat;

/**
 * This is used to detect basic gestures (aka tap, scroll etc);
 */
@UiThread
public final class TouchGestureDetector extends GestureFilter<TouchGestureDetector.GestureListener> {

    public interface GestureListener extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    }

    /**
     * No-op listener whose boolean callbacks all return false. onScroll, onShowPress and
     * onDoubleTap are final, so a subclass can override only the other six.
     */
    public static class EmptyGestureListener implements GestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
        }

        @Override
        public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
            return false;
        }

        @Override
        public final void onShowPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            return false;
        }
    }

    public final GestureDetectorCompat gestureDetector;

    public TouchGestureDetector(Context context, final TouchListener touchListener) {

        super(context, touchListener);

        // Indices: scroll 0, single tap up 5, long press 6, fling 7, show press 8, down 9, double
        // tap 10, double tap event 11, single tap confirmed 12. A disabled boolean callback
        // returns false without calling the delegate, because && short-circuits. A disabled void
        // callback is simply skipped.
        GestureListener listener = new GestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent ev) {
                return isGestureEnabled(5) && delegate.onSingleTapUp(ev);
            }

            @Override
            public void onLongPress(MotionEvent ev) {
                if (isGestureEnabled(6))
                    delegate.onLongPress(ev);
            }

            @Override
            public boolean onScroll(MotionEvent ev1, MotionEvent ev2, float distanceX, float distanceY) {
                return isGestureEnabled(0) && delegate.onScroll(ev1, ev2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent ev1, MotionEvent ev2, float velocityX, float velocityY) {
                return isGestureEnabled(7) && delegate.onFling(ev1, ev2, velocityX, velocityY);
            }

            @Override
            public void onShowPress(MotionEvent ev) {
                if (isGestureEnabled(8))
                    delegate.onShowPress(ev);
            }

            @Override
            public boolean onDown(MotionEvent ev) {
                // With index 9 off, ACTION_DOWN is reported unhandled. A View that returns this
                // value from its own onTouchEvent then receives no later events of that gesture.
                return isGestureEnabled(9) && delegate.onDown(ev);
            }

            @Override
            public boolean onDoubleTap(MotionEvent ev) {
                return isGestureEnabled(10) && delegate.onDoubleTap(ev);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent ev) {
                return isGestureEnabled(11) && delegate.onDoubleTapEvent(ev);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent ev) {
                return isGestureEnabled(12) && delegate.onSingleTapConfirmed(ev);
            }
        };

        this.gestureDetector = new GestureDetectorCompat(context, listener);
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent ev) {
        // Returns what the detector reports as handled, which follows the return values of the
        // callbacks it triggered.
        return gestureDetector.onTouchEvent(ev);
    }
}
