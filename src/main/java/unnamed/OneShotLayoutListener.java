/*
 * Wraps a global layout listener so it runs for one layout pass only: after the first callback the
 * wrapper unregisters itself from the view's current tree observer.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public final View view;

    public OneShotLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        this.listener = onGlobalLayoutListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        this.listener.onGlobalLayout();
        // The observer is fetched again here because the view may have a different
        // ViewTreeObserver than at registration.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
