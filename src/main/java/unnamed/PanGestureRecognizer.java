/*
 * Detects a one-finger pan on top of VelocityTouchHandler and reports it to a GestureListener as a
 * begin, per-move deltas and an end. onTouchEvent keeps a map from pointer ids to Geometry2D
 * records and then passes the event to the superclass. onTouchMove refreshes those records from
 * the current event. It then either starts a pan, when canStart and onPanBegin both agree, or,
 * once dragging, reports how far the focal point moved since the last move. stopTracking closes
 * the pan with onPanEnd.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

@UiThread
public final class PanGestureRecognizer extends VelocityTouchHandler<PanGestureRecognizer.GestureListener> {
    /**
     * Holds only the value 13, which canStart also passes to the superclass; createPointerIdSet
     * returns this same shared set.
     */
    public static final HashSet<Integer> ALLOWED_ACTIONS;
    public PointF startPoint;
    public final HashMap<Integer, Geometry2D> pointers = new HashMap<>();
    // Set when pointers go down or up so the next pan delta is reported as zero.
    public boolean skipEvent = false;

    public interface GestureListener {
        boolean onPanBegin(@NonNull PanGestureRecognizer panGestureRecognizer);

        void onPan(@NonNull PanGestureRecognizer panGestureRecognizer, float dx, float dy);

        void onPanEnd(@NonNull PanGestureRecognizer panGestureRecognizer);
    }

    /**
     * A no-op listener whose onPanBegin returns false, so a pan never begins unless a subclass
     * overrides it.
     */
    public static class SimpleGestureListener implements GestureListener {
        @Override
        public boolean onPanBegin(@NonNull PanGestureRecognizer panGestureRecognizer) {
            return false;
        }

        @Override
        public void onPanEnd(@NonNull PanGestureRecognizer panGestureRecognizer) {
        }

        @Override
        public void onPan(@NonNull PanGestureRecognizer panGestureRecognizer, float dx, float dy) {
        }
    }

    public PanGestureRecognizer(Context context, TouchListener touchListener) {
        super(context, touchListener);
    }

    static {
        HashSet<Integer> hashSet = new HashSet<>();
        ALLOWED_ACTIONS = hashSet;
        hashSet.add(13);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Action codes are MotionEvent's: 0 (down) and 5 (pointer down) record the pointer's start
        // position, 1 (up) and 3 (cancel) drop every pointer, and 6 (pointer up) drops only the
        // lifting one.
        if (actionMasked == 0 || actionMasked == 5) {
            this.skipEvent = true;
            this.pointers.put(Integer.valueOf(motionEvent.getPointerId(motionEvent.getActionIndex())), new Geometry2D(motionEvent.getX(motionEvent.getActionIndex()), motionEvent.getY(motionEvent.getActionIndex())));
        } else if (actionMasked == 1 || actionMasked == 3) {
            this.pointers.clear();
        } else if (actionMasked == 6) {
            this.skipEvent = true;
            this.pointers.remove(Integer.valueOf(motionEvent.getPointerId(motionEvent.getActionIndex())));
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Ignores gestureType and asks the superclass about 13. It then examines only the first record
     * the map's iterator yields, so an empty map gives false.
     */
    @Override
    public boolean canStart(int gestureType) {
        if (super.canStart(13)) {
            Iterator<Geometry2D> iterator = this.pointers.values().iterator();
            if (iterator.hasNext()) {
                Geometry2D next = iterator.next();
                if (Math.abs(next.scaleX) >= 0.0f || Math.abs(next.scaleY) >= 0.0f) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchMove() {
        // For each pointer, left and top become the current position, right and bottom become the
        // move since the previous event (old minus new), and scaleX and scaleY become the offset
        // from the record's stored x and y.
        for (Integer pointerId : (ArrayList<Integer>) this.pointerIds) {
            int intValue = pointerId;
            Geometry2D geometry2D = this.pointers.get(pointerId);
            float x = this.currentEvent.getX(this.currentEvent.findPointerIndex(intValue));
            float y = this.currentEvent.getY(this.currentEvent.findPointerIndex(intValue));
            float lastX = geometry2D.left;
            float lastY = geometry2D.top;
            geometry2D.left = x;
            geometry2D.top = y;
            geometry2D.right = lastX - x;
            geometry2D.bottom = lastY - y;
            geometry2D.scaleX = geometry2D.x - x;
            geometry2D.scaleY = geometry2D.y - y;
        }
        if (this.dragging) {
            PointF pointF = this.focalPoint;
            // Deltas are the previous focal point minus the current one, so a focal point moving
            // from (100, 200) to (90, 230) reports dx 10 and dy -30.
            float dx = this.startPoint.x - pointF.x;
            float dy = this.startPoint.y - pointF.y;
            this.startPoint = pointF;
            // startPoint is already updated at this point, so after a pointer change one zero move
            // is reported and the next delta is measured from the new focal point.
            if (this.skipEvent) {
                this.skipEvent = false;
                this.listener.onPan(this, 0.0f, 0.0f);
                return false;
            }
            this.listener.onPan(this, dx, dy);
            return false;
        }
        if (canStart(13) && this.listener.onPanBegin(this)) {
            startTracking();
            this.startPoint = this.focalPoint;
            this.skipEvent = false;
            return true;
        }
        return false;
    }

    @Override
    public void onTouchCancel() {
    }

    @Override
    public int getFingerCount() {
        return 1;
    }

    @Override
    public void stopTracking() {
        super.stopTracking();
        this.listener.onPanEnd(this);
    }

    @Override
    @NonNull
    public HashSet<Integer> createPointerIdSet() {
        return ALLOWED_ACTIONS;
    }
}
