/*
 * Handles a map interaction: if listeners exist, it passes the touched screen point to the camera
 * delegate, then offers the event to each listener in order.
 */
package unnamed

import com.mapbox.maps.InteractionContext

class InteractionPredicateLambda(@JvmField val hostState: HostState) : LambdaBase(1), Function1<InteractionContext, Boolean> {
    override fun invoke(context: InteractionContext): Boolean {
        val screenCoordinate = context.screenCoordinate
        val listeners = hostState.interactionListeners
        if (listeners.isNotEmpty()) {
            hostState.mapCameraManagerDelegate.coordinateForPixel(screenCoordinate)
            // stop at the first listener that handles the interaction
            for (listener in listeners) {
                if (listener.onInteraction()) break
            }
        }
        // The interaction counts as handled even when the list is empty or no listener accepted
        // it.
        return true
    }
}
