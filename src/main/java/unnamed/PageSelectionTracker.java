/*
 * Records every page a ViewPager2 selects on a stack, newest on top, from construction until
 * close() unregisters the callback. The pager is held weakly, so the tracker does not keep it
 * alive; if it has already been collected, close() does nothing.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;
import java.util.Stack;

public final class PageSelectionTracker implements AutoCloseable {

    public final WeakReference<ViewPager2> pagerRef;
    public final Stack<Integer> selectedPages;
    public final PageChangeListener pageCallback;

    public PageSelectionTracker(ViewPager2 viewPager) {
        pageCallback = new PageChangeListener();
        this.pagerRef = new WeakReference<>(viewPager);
        this.selectedPages = new Stack<>();
        // Registering last means the stack already exists before any callback can push to it.
        viewPager.registerOnPageChangeCallback(pageCallback);
    }

    @Override
    public final void close() throws Exception {
        ViewPager2 pager = pagerRef.get();
        if (pager != null) {
            pager.unregisterOnPageChangeCallback(this.pageCallback);
        }
    }

    private final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public final void onPageSelected(int position) {
            selectedPages.push(position);
            super.onPageSelected(position);
        }
    }
}
