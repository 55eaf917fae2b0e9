package unnamed;

import android.content.Context;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import java.util.HashSet;

/**
 * A rotate gesture detector with support for detecting {@link RotateGestureDetector.RotateGestureListener#onRotateStart(RotateGestureDetector)},
 * {@link RotateGestureDetector.RotateGestureListener#onRotate(RotateGestureDetector, float)} and
 * {@link RotateGestureDetector.RotateGestureListener#onRotateFling(RotateGestureDetector, float, float, float)}.
 * <p>
 * To be notified of these events, create and add a
 * {@link RotateGestureDetector.RotateGestureListener}.
 * </p>
 */
@UiThread
public final class RotateGestureDetector extends VelocityTouchHandler<RotateGestureDetector.RotateGestureListener>
{
	/**
	 * Filled once with 2 in the static block. Every detector returns this same shared set from
	 * createPointerIdSet.
	 */
	public static final HashSet SUPPORTED_STATES = new HashSet();

	public float totalAngle;
	public float deltaAngle;
	public float angleThreshold;

	@NonNull
	@Override
	public final HashSet createPointerIdSet()
	{
		return SUPPORTED_STATES;
	}

	public RotateGestureDetector(Context context, TouchListener touchListener)
	{
		super(context, touchListener);
	}

	@Override
	public final boolean isRotationAllowed(int pointerState)
	{
		// Rotation may start only after the accumulated angle reaches angleThreshold. The state
		// argument is ignored and 2 is always passed up.
		return Math.abs(totalAngle) >= angleThreshold && super.isRotationAllowed(2);
	}

	@Override
	public final boolean handleRotation()
	{
		PointerPair pointerId = new PointerPair((Integer) pointerIds.get(0), (Integer) pointerIds.get(1));
		AngleSample value = pointerSamples.get(pointerId);
		// Difference of the two atan2 angles in degrees, wrapped into -180..180 so that going from
		// 179° to -179° gives 2 rather than -358.
		deltaAngle = (float) Math.toDegrees(Math.atan2(value.currentY, value.currentX) - Math.atan2(value.previousY,
		                                                                                         value.previousX));
		if (deltaAngle > 180f) deltaAngle -= 360f;
		else if (deltaAngle < -180f) deltaAngle += 360f;
		totalAngle += deltaAngle;
		// While dragging, a zero delta is not reported. Otherwise the gesture starts only if
		// allowed and the listener accepts it.
		if (dragging && deltaAngle != 0f)
		{
			listener.onRotate(this, deltaAngle);
			return true;
		}
		else
		{
			if (isRotationAllowed(2) && listener.onRotateStart(this)) {
				startTracking();
				return true;
			}
		}
		return false;
	}

	@Override
	public final void resetRotation()
	{
		// Only the total is reset. deltaAngle keeps the last step, which stopTracking uses for the
		// fling sign.
		totalAngle = 0;
	}

	@Override
	public final void stopTracking()
	{
		super.stopTracking();

		// No rotation in the last step means no fling, so both velocities are zeroed before use.
		if (deltaAngle == 0)
		{
			xVelocity = 0f;
			yVelocity = 0f;
		}

		PointF point = referencePoint;
		double velocity = (xVelocity * point.y + yVelocity * point.x) / (Math.pow(referencePoint.y, 2)
				+ Math.pow(point.x, 2));

		velocity = Math.abs(velocity);

		// The sign comes from the last step's direction, not from the formula.
		velocity = deltaAngle < 0 ? -velocity : velocity;

		listener.onRotateFling(this, xVelocity, yVelocity, (float) velocity);
	}

	/**
	 * The default implementation of the {@link RotateGestureDetector.RotateGestureListener}
	 */
	public static class NoOpRotateListener implements RotateGestureListener
	{

		@Override
		public boolean onRotateStart(@NonNull RotateGestureDetector detector)
		{
			// Always accepts, so any allowed rotation starts tracking.
			return true;
		}

		@Override
		public void onRotate(@NonNull RotateGestureDetector detector, float rotationDegreesDelta)
		{
		}

		@Override
		public void onRotateFling(@NonNull RotateGestureDetector detector,
		                          float rotationDegreesVelocityX, float rotationDegreesVelocityY,
		                          float rotationDegreesVelocityShortestArc)
		{
		}
	}

	/**
	 * The listener for receiving notifications when rotate events occur.
	 */
	public interface RotateGestureListener
	{

		/**
		 * Called when a rotate gesture starts.
		 *
		 * @param detector The rotate gesture detector that triggered this event.
		 * @return whether the gesture should be tracked
		 */
		boolean onRotateStart(@NonNull RotateGestureDetector detector);

		/**
		 * Called when the gesture is moving.
		 *
		 * @param detector The rotate gesture detector that triggered this event.
		 * @param rotationDegreesDelta The delta rotation in degrees
		 */
		void onRotate(@NonNull RotateGestureDetector detector, float rotationDegreesDelta);


		/**
		 * Called when the gesture is complete.
		 *
		 * @param detector The rotate gesture detector that triggered this event.
		 * @param rotationDegreesVelocityX The velocity value of the x axis in the given units of time.
		 * @param rotationDegreesVelocityY The velocity value of the y axis in the given units of time.
		 * @param rotationDegreesVelocityShortestArc The signed angular velocity of the gesture.
		 */
		void onRotateFling(@NonNull RotateGestureDetector detector, float rotationDegreesVelocityX,
		                   float rotationDegreesVelocityY, float rotationDegreesVelocityShortestArc);
	}

	static
	{
		SUPPORTED_STATES.add(2);
	}
}
