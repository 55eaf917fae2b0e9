/*
 * Runnable with two behaviours chosen by kind. Kind 0 measures how much of a child view is visible
 * inside an EnhancedNestedScrollView and, unless the view is fully shown, sets the scroll view's
 * scrollY to the stored value. Any other kind passes target, payload and scrollY to a static
 * session-replay monitoring helper.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.norveno.shared.widget.EnhancedNestedScrollView;

public final class ScrollCheckTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;
    public final int scrollY;

    /**
     * The argument order differs from the field order: scrollY comes first and kind third.
     */
    public ScrollCheckTask(int scrollY, Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.scrollY = scrollY;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int scrollY = this.scrollY;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                final EnhancedNestedScrollView enhancedNestedScrollView = (EnhancedNestedScrollView) target;
                final View view = (View) payload;
                enhancedNestedScrollView.getClass();
                EnhancedNestedScrollView.ScrollVisibility visibility = EnhancedNestedScrollView.ScrollVisibility.FULL;
                Rect scrollBounds = new Rect();
                // getLocalVisibleRect returns false when no part of the view is visible, which
                // gives HIDDEN. A clipped height gives PARTIAL; for example, a view 300 pixels
                // tall with only 120 pixels on screen.
                if (view.getLocalVisibleRect(scrollBounds)) {
                    if (scrollBounds.height() < view.getMeasuredHeight()) {
                        Logger2.trace("VIEW APPEAR PARTIALLY");
                        visibility = EnhancedNestedScrollView.ScrollVisibility.PARTIAL;
                    } else {
                        Logger2.trace("VIEW APPEAR FULLY");
                    }
                } else {
                    Logger2.trace("VIEW NOT APPEAR!");
                    visibility = EnhancedNestedScrollView.ScrollVisibility.HIDDEN;
                }
                // PARTIAL and HIDDEN both set scrollY to the stored value, while FULL leaves the
                // scroll position as it is.
                if (!EnhancedNestedScrollView.ScrollVisibility.FULL.equals(visibility)) {
                    enhancedNestedScrollView.setScrollY(scrollY);
                    return;
                }
                return;
            // Every kind other than 0 takes this path, so target and payload must be the
            // monitoring types or the casts throw.
            default:
                com.instabug.library.sessionreplay.monitoring.l.k(
                        (com.instabug.library.sessionreplay.monitoring.l) target,
                        (com.instabug.library.sessionreplay.model.a) payload, scrollY);
                return;
        }
    }

}
