/*
 * Grid layout manager that reports neither axis as scrollable, so the RecyclerView does not scroll
 * its items; the span count is passed straight through.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollableGridLayoutManager extends GridLayoutManager {
    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
