/*
 * Contract for a gesture plugin. It receives raw touch and generic motion events and returns a
 * Boolean for each. It keeps FullMapToggleCallback listeners that callers add and remove, and
 * exposes its TouchListener.
 */
package unnamed

import android.view.MotionEvent

interface GestureInputTarget : MapPlugin, ContextBinding, MapSizeAware, FlagSettable {

    fun addGestureListener(
        gestureListener: FullMapToggleCallback
    )

    fun removeGestureListener(
        gestureListener: FullMapToggleCallback
    )

    fun onGenericMotionEvent(
        motionEvent: MotionEvent
    ): Boolean

    fun onTouchEvent(
        motionEvent: MotionEvent
    ): Boolean

    fun getGestureHandler(): TouchListener
}
