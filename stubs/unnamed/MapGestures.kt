/*
 * STAND-IN, not the library: the Mapbox Maps v10 gestures plugin. The SDK is not served and its renderer is
 * native; this plain stand-in keeps the gesture settings and tells its click listeners of a tap on the map.
 * Kotlin, so that it compiles with the tree's GestureInputTarget.kt, whose listeners are tree classes.
 */
package unnamed

import android.view.MotionEvent

/**
 * The gestures of one map view: its settings and its map click listeners.
 */
open class MapGestures : GestureInputTarget {
    private val listeners = ArrayList<FullMapToggleCallback>()
    private val gestureHandler = TouchListener()

    /** The settings, under the names of the settings interface's flags; all start set. */
    @JvmField var loading = true
    @JvmField var enabled = true
    @JvmField var visible = true
    @JvmField var selected = true
    @JvmField var dirty = true
    @JvmField var checked = true
    @JvmField var expanded = true
    @JvmField var hidden = true
    @JvmField var pinned = true
    @JvmField var refreshing = true
    @JvmField var connected = true
    @JvmField var muted = true
    @JvmField var animating = true

    override fun addGestureListener(gestureListener: FullMapToggleCallback) {
        listeners.add(gestureListener)
    }

    override fun removeGestureListener(gestureListener: FullMapToggleCallback) {
        listeners.remove(gestureListener)
    }

    override fun onGenericMotionEvent(motionEvent: MotionEvent): Boolean = false

    /**
     * A finger lifted from the map is a click: the listeners are told until one handles it.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (motionEvent.actionMasked != MotionEvent.ACTION_UP) {
            return false
        }
        for (listener in ArrayList(listeners)) {
            if (listener.toggle()) {
                return true
            }
        }
        return false
    }

    override fun getGestureHandler(): TouchListener = gestureHandler

    override fun clearLoadingFlag() { loading = false }
    override fun clearEnabledFlag() { enabled = false }
    override fun clearVisibleFlag() { visible = false }
    override fun clearSelectedFlag() { selected = false }
    override fun clearDirtyFlag() { dirty = false }
    override fun clearCheckedFlag() { checked = false }
    override fun clearExpandedFlag() { expanded = false }
    override fun clearHiddenFlag() { hidden = false }
    override fun clearPinnedFlag() { pinned = false }
    override fun clearRefreshFlag() { refreshing = false }
    override fun setConnectedFlag(value: Boolean) { connected = value }
    override fun setMutedFlag(value: Boolean) { muted = value }
    override fun clearAnimatingFlag() { animating = false }
}
