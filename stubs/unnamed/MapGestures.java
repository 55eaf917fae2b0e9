/*
 * STAND-IN, not the library: the Mapbox Maps v10 gestures plugin. The SDK is not served and its renderer is
 * native; this plain stand-in keeps the gesture settings and tells its click listeners of a tap on the map.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The gestures of one map view: its settings and its map click listeners.
 */
public class MapGestures implements GestureInputTarget {
    private final List<FullMapToggleCallback> listeners = new ArrayList<>();
    private final TouchListener gestureHandler = new TouchListener();
    /** The settings, under the names of the settings interface's flags; all start set. */
    public boolean loading = true, enabled = true, visible = true, selected = true, dirty = true, checked = true,
            expanded = true, hidden = true, pinned = true, refreshing = true, connected = true, muted = true,
            animating = true;

    @Override
    public void addGestureListener(FullMapToggleCallback gestureListener) {
        listeners.add(gestureListener);
    }

    @Override
    public void removeGestureListener(FullMapToggleCallback gestureListener) {
        listeners.remove(gestureListener);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent motionEvent) {
        return false;
    }

    /**
     * A finger lifted from the map is a click: the listeners are told until one handles it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_UP) {
            return false;
        }
        for (FullMapToggleCallback listener : new ArrayList<>(listeners)) {
            if (listener.toggle()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public TouchListener getGestureHandler() {
        return gestureHandler;
    }

    @Override public void clearLoadingFlag() { loading = false; }
    @Override public void clearEnabledFlag() { enabled = false; }
    @Override public void clearVisibleFlag() { visible = false; }
    @Override public void clearSelectedFlag() { selected = false; }
    @Override public void clearDirtyFlag() { dirty = false; }
    @Override public void clearCheckedFlag() { checked = false; }
    @Override public void clearExpandedFlag() { expanded = false; }
    @Override public void clearHiddenFlag() { hidden = false; }
    @Override public void clearPinnedFlag() { pinned = false; }
    @Override public void clearRefreshFlag() { refreshing = false; }
    @Override public void setConnectedFlag(boolean val) { connected = val; }
    @Override public void setMutedFlag(boolean val) { muted = val; }
    @Override public void clearAnimatingFlag() { animating = false; }
}
