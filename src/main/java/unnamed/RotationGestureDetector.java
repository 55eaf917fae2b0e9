/*
 * Tracks two pointers and turns the change in their average vertical position between successive
 * events into rotate callbacks on its listener. Each step's vertical movement adds to totalDeltaY,
 * and reset sets it back to 0. The gesture may start only once the absolute total reaches
 * minScaleSpan and the base class allows gesture 3. isSloppyGesture returns false only when the
 * base check says not sloppy and the pointer pair lies within angleThreshold degrees of
 * horizontal.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import java.util.ArrayList;
import java.util.HashSet;

@UiThread
public final class RotationGestureDetector extends VelocityTouchHandler<RotationGestureDetector.GestureListener> {
    /**
     * Holds only 3, the single gesture code that this detector returns from createPointerIdSet.
     */
    public static final HashSet SUPPORTED_GESTURES = new HashSet<>();
    static {
        SUPPORTED_GESTURES.add(3);
    }
    public float angleThreshold;
    public float minScaleSpan;
    public float totalDeltaY;

    @Override
    public final boolean canExecute(int gesture) {
        // The argument is ignored, and the base class is always asked about 3. For example, with
        // minScaleSpan 20, totals of 15 or -15 are refused, while -25 goes on to the base check.
        if (Math.abs(this.totalDeltaY) < this.minScaleSpan) {
            return false;
        }
        return super.canExecute(3);
    }

    @Override
    public final boolean analyzeMovement() {
        MotionEvent currentEvent = this.currentEvent;
        ArrayList pointerIds = this.pointerIdList;
        float currentY = currentEvent.getY(currentEvent.findPointerIndex(((Integer) pointerIds.get(0)).intValue()));
        float currentAverageY = (currentEvent.getY(currentEvent.findPointerIndex(((Integer) pointerIds.get(1)).intValue())) + currentY) / 2.0f;
        MotionEvent previousEvent = this.previousEvent;
        float previousY = previousEvent.getY(previousEvent.findPointerIndex(((Integer) pointerIds.get(0)).intValue()));
        // The step is the previous midpoint minus the current one, so fingers moving up the screen
        // give positive values. For example, a previous midpoint of 300 and a current one of 290
        // give 10.
        float y2 = (previousEvent.getY(previousEvent.findPointerIndex(((Integer) pointerIds.get(1)).intValue())) + previousY) / 2.0f - currentAverageY;
        this.totalDeltaY += y2;
        // While dragging, each nonzero step goes to onRotate. Otherwise, startTracking runs only
        // after canExecute passes and onRotationEnd returns true.
        if (this.dragging && y2 != 0.0f) {
            this.listener.onRotate(this, y2);
            return true;
        } else if (!canExecute(3) || !this.listener.onRotationEnd(this)) {
            return false;
        } else {
            startTracking();
            return true;
        }
    }

    @Override
    public final boolean isSloppyGesture() {
        if (!super.isSloppyGesture()) {
            ArrayList arrayList = this.pointerIdList;
            AngleSample angleSample = this.pointerDistances.get(new PointerPair((Integer) arrayList.get(0), (Integer) arrayList.get(1)));
            // The absolute atan2 of the stored dy and dx gives an angle from 0 to 180 degrees.
            // With angleThreshold 20, angles of 10 or 170 return false, while 90 returns true.
            double degrees = Math.toDegrees(Math.abs(Math.atan2(angleSample.dy, angleSample.dx)));
            double d = this.angleThreshold;
            // Movements close to horizontal are not accepted.
            if (degrees <= d || 180.0d - degrees <= d) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void reset() {
        this.totalDeltaY = 0.0f;
    }

    @Override
    public final void stopTracking() {
        super.stopTracking();
        this.listener.onRotationBegin(this);
    }

    @Override
    @NonNull
    public final HashSet createPointerIdSet() {
        return SUPPORTED_GESTURES;
    }

    public RotationGestureDetector(Context context, TouchListener touchListener) {
        super(context, touchListener);
    }

    public static abstract class GestureListenerAdapter implements GestureListener {
    }

    public interface GestureListener {
        void onRotationBegin(@NonNull RotationGestureDetector rotationGestureDetector);

        void onRotate(@NonNull RotationGestureDetector rotationGestureDetector, float f);

        boolean onRotationEnd(@NonNull RotationGestureDetector rotationGestureDetector);
    }
}
