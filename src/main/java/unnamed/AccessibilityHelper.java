/*
 * Exposes a RollPicker to accessibility services as a host node plus three virtual rows. Labels
 * come from the host's label list and selected index, shifted by one for the outer rows and
 * wrapped when the picker wraps. Node info places the rows as equal thirds of the host's height;
 * performAction keeps one focused row in focusedId, rolls the picker when an outer row is clicked,
 * and reports each change through sendEvent.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import com.cybemex.gizmoguard.widget.roll_picker.RollPicker;

import java.util.ArrayList;

/**
 * Accessibility node provider of a RollPicker, as NumberPicker's: besides the host it offers three
 * virtual views, 1 the item below the selection (next), 2 the selected item and 3 the item above it
 * (previous). Clicking 1 or 3 rolls the picker by one item.
 */
public final class AccessibilityHelper extends AccessibilityNodeProviderCompat {
    public static final int NEXT = 1;
    public static final int SELECTED = 2;
    public static final int PREVIOUS = 3;

    public final RollPicker host;
    /**
     * Virtual view holding accessibility focus; Integer.MIN_VALUE means none, a value neither a
     * row nor the host uses.
     */
    public int focusedId = Integer.MIN_VALUE;

    public AccessibilityHelper(RollPicker host) {
        this.host = host;
    }

    /** The label shown in the given region, or null where the roll has no item. */
    public final String labelOf(int virtualViewId) {
        ArrayList<String> labels = host.getLabels();
        if (labels.isEmpty()) {
            return null;
        }
        // Offset +1 for NEXT, -1 for PREVIOUS, 0 for SELECTED or any other id.
        int index = host.get_selIndex() + (virtualViewId == NEXT ? 1 : virtualViewId == PREVIOUS ? -1 : 0);
        if (host.getWrapSelectorWheel()) {
            // Wrapping maps the index into 0..size-1 even when it is negative: with 5 labels and
            // selection 0, PREVIOUS gives -1, then (-1 % 5 + 5) % 5 = 4, the last label.
            index = (index % labels.size() + labels.size()) % labels.size();
        }
        // Without wrapping, a row past either end has no label: selection 4 of 5 gives NEXT index
        // 5, so null.
        return index >= 0 && index < labels.size() ? labels.get(index) : null;
    }

    @Override
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        if (virtualViewId == HOST_VIEW_ID) {
            AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain(host);
            host.onInitializeAccessibilityNodeInfo(info.unwrap());
            info.addChild(host, PREVIOUS);
            info.addChild(host, SELECTED);
            info.addChild(host, NEXT);
            return info;
        }
        AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain();
        info.setSource(host, virtualViewId);
        info.setParent(host);
        info.setPackageName(host.getContext().getPackageName());
        info.setClassName(RollPicker.class.getName());
        info.setText(labelOf(virtualViewId));
        info.setEnabled(host.isEnabled());
        info.setVisibleToUser(true);
        // The roll shows three rows: previous on top, the selection in the middle, next below.
        int rowHeight = host.getHeight() / 3;
        // Rows are thirds in integer pixels: a 300 px host gives rowHeight 100, so SELECTED (row
        // 1) spans 100 to 200 and NEXT 200 to 300.
        int row = virtualViewId == PREVIOUS ? 0 : virtualViewId == SELECTED ? 1 : 2;
        Rect bounds = new Rect(0, row * rowHeight, host.getWidth(), (row + 1) * rowHeight);
        info.setBoundsInParent(bounds);
        int[] location = new int[2];
        host.getLocationOnScreen(location);
        // The same rect is shifted by the host's on-screen position to give the screen bounds.
        bounds.offset(location[0], location[1]);
        info.setBoundsInScreen(bounds);
        // Only the outer rows of an enabled picker are clickable, matching the clicks
        // performAction accepts.
        if (virtualViewId != SELECTED && host.isEnabled()) {
            info.setClickable(true);
            info.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
        }
        // Each row offers the focus action it can take next: clear if it holds focus, take
        // otherwise.
        if (focusedId == virtualViewId) {
            info.setAccessibilityFocused(true);
            info.addAction(AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS);
        } else {
            info.setAccessibilityFocused(false);
            info.addAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS);
        }
        return info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        if (virtualViewId == HOST_VIEW_ID) {
            return host.performAccessibilityAction(action, arguments);
        }
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS:
                // A repeat request is refused so no second event is sent; invalidate lets the host
                // redraw for the new focus.
                if (focusedId == virtualViewId) {
                    return false;
                }
                focusedId = virtualViewId;
                sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                host.invalidate();
                return true;
            case AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
                if (focusedId != virtualViewId) {
                    return false;
                }
                focusedId = Integer.MIN_VALUE;
                sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                host.invalidate();
                return true;
            case AccessibilityNodeInfoCompat.ACTION_CLICK:
                if (virtualViewId == SELECTED || !host.isEnabled()) {
                    return false;
                }
                // true rolls to the next item, false to the previous one.
                host.scrollByItem(virtualViewId == NEXT);
                sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_CLICKED);
                return true;
        }
        return false;
    }

    public final void sendEvent(int virtualViewId, int eventType) {
        AccessibilityManager manager = (AccessibilityManager) host.getContext().getSystemService("accessibility");
        ViewParent parent = host.getParent();
        // No event is built when accessibility is off or the host is detached, since the parent is
        // needed to send it.
        if (manager == null || !manager.isEnabled() || parent == null) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(host.getContext().getPackageName());
        event.setClassName(RollPicker.class.getName());
        event.setSource(host, virtualViewId);
        event.setEnabled(host.isEnabled());
        String label = labelOf(virtualViewId);
        // A row without a label sends the event with no text.
        if (label != null) {
            event.getText().add(label);
        }
        parent.requestSendAccessibilityEvent(host, event);
    }
}
