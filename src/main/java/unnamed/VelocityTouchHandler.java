/*
 * Adds velocity tracking to a gesture detector. Subclasses call startTracking when a drag begins,
 * and each touch event is fed into a VelocityTracker while one exists. stopTracking computes the
 * final x and y velocities and releases the tracker. Tracking also ends on a cancel, or when
 * lifting a pointer during a drag leaves fewer pointers than required.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import java.util.HashSet;
import java.util.Set;

/** A gesture detector that also tracks pointer velocity. */
@UiThread
public abstract class VelocityTouchHandler<L> extends BaseGestureDetector<L> {

  /** @return The set held in {@link #activePointerIds}, supplied by subclasses. */
  @NonNull
  public abstract HashSet createPointerIdSet();

  public VelocityTracker velocityTracker;
  public boolean dragging;
  public float xVelocity;
  public float yVelocity;
  /**
   * Initialized by calling the abstract createPointerIdSet during construction, before the
   * subclass's own fields are set, so that method must not depend on them.
   */
  public final Set<Integer> activePointerIds = createPointerIdSet();
  public boolean pendingReset;

  public VelocityTouchHandler(Context context, GestureManager gestureManager) {
    super(context, gestureManager);
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    final int action = event.getActionMasked();
    // reset whenever the set of pointers changes
    if (action == MotionEvent.ACTION_DOWN
        || action == MotionEvent.ACTION_POINTER_DOWN
        || action == MotionEvent.ACTION_POINTER_UP
        || action == MotionEvent.ACTION_CANCEL) {
      reset();
    }
    // Lets other code request a reset-and-stop, which is applied at the start of the next event.
    if (pendingReset) {
      pendingReset = false;
      reset();
      stopTracking();
    }
    if (velocityTracker != null) {
      // Records the base class's currentEvent field, not the event parameter, and does so before
      // super handles the event.
      velocityTracker.addMovement(currentEvent);
    }
    boolean result = super.onTouchEvent(event);
    // stop as soon as fewer pointers than required remain
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
      if (pointerIdList.size() < getRequiredPointersCount()) {
        if (dragging) {
          stopTracking();
          // Reports the event as handled once tracking stops, whatever super returned.
          return true;
        }
      }
    } else if (action == MotionEvent.ACTION_CANCEL) {
      if (dragging) {
        stopTracking();
        return true;
      }
    }
    return result;
  }

  public final void startTracking() {
    dragging = true;
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
  }

  public void stopTracking() {
    dragging = false;
    if (velocityTracker != null) {
      // Units of 1000 give velocities in pixels per second.
      velocityTracker.computeCurrentVelocity(1000);
      xVelocity = velocityTracker.getXVelocity();
      yVelocity = velocityTracker.getYVelocity();
      velocityTracker.recycle();
      // Setting the tracker to null makes startTracking obtain a new one next time. The last
      // velocities remain in xVelocity and yVelocity.
      velocityTracker = null;
    }
    reset();
  }
}
