/*
 * A SnapHelper for a RecyclerView driven by a LinearLayoutManager that snaps to the first item of
 * a group of spanCount items. updateGridSpan measures the laid-out children to set spanCount,
 * childSize and pageSize. A fling goes through findTargetSnapPosition into computeSnapPosition.
 * Other snaps go through findSnapView, which compares the first visible position and its edge with
 * the previous call to find the direction. calculateDistanceToFinalSnap then brings the chosen
 * view's leading edge to the list's edge. Both position paths cast the layout manager to
 * LinearLayoutManager.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class GridSnapHelper extends SnapHelper {
    /**
     * Zero means not yet measured. updateGridSpan measures only while it is zero, and attaching a
     * list resets it.
     */
    public int childSize;
    /**
     * The first visible item's left (or top) at the previous findSnapView call, paired with
     * lastPosition.
     */
    public int lastLeft;
    public OrientationHelper orientationHelper;
    public int pageSize;
    public RecyclerView recyclerView;
    public int spanCount;
    /**
     * Always 1 here, so pageSize equals spanCount.
     */
    public final int spanMultiplier;

    public GridSnapHelper() {
        this.spanMultiplier = 1;
    }

    public final int computeSnapPosition(int distance) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        // This rounds the scrolled item count up to a whole group. Example: childSize 100 and
        // spanCount 3 with distance 450 give 4 + 2 = 6, which is already a multiple of 3, so
        // aligned is 6. Distance 50 gives 2, which rounds down to 0, so offset stays 3. Because
        // pageSize is 3, 6 is also cut to 3.
        int roundedUp = ((Math.abs(distance) / this.childSize) + this.spanCount) - 1;
        int offset = this.spanCount;
        int aligned = roundedUp - (roundedUp % offset);
        // move at least one row and at most one page
        if (aligned >= offset) {
            int maxOffset = this.pageSize;
            if (aligned <= maxOffset) {
                offset = aligned;
            } else {
                offset = maxOffset;
            }
        }
        boolean forward = false;
        // The offset is negative for a negative distance, and flipped again for horizontal
        // right-to-left layouts.
        if ((distance < 0) != (linearLayoutManager.getOrientation() == RecyclerView.HORIZONTAL && linearLayoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)) {
            offset *= -1;
        }
        // Vertical lists move forward for a non-negative distance. Horizontal lists move forward
        // for a positive distance in left-to-right and a negative one in right-to-left.
        boolean negativeDistance = distance < 0;
        if (linearLayoutManager.canScrollVertically()) {
            forward = !negativeDistance;
        } else if ((linearLayoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) == negativeDistance) {
            forward = true;
        }
        if (forward) {
            // Forward steps start from the group holding the first visible item. A target past the
            // end is pulled back to the last group's start. Example: 11 items with spanCount 3
            // give 10 - 1 = 9.
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int rowStart = firstPosition - (firstPosition % this.spanCount);
            int target = offset + rowStart;
            return target >= linearLayoutManager.getItemCount() ? (linearLayoutManager.getItemCount() - 1) - ((linearLayoutManager.getItemCount() - 1) % this.spanCount) : target;
        }
        // Backward steps start from the group after the first visible one, because that group may
        // be only partly scrolled, and the offset is negative here. Example: first visible 4 with
        // spanCount 3 gives 7 - 1 = 6, and -3 leads to 3. The result is clamped at 0.
        int nextPosition = linearLayoutManager.findFirstVisibleItemPosition() + this.spanCount;
        int nextRowStart = nextPosition - (nextPosition % this.spanCount);
        int target = offset + nextRowStart;
        if (target < 0) {
            return 0;
        }
        return target;
    }

    public final OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        // The helper is created once and cached, and attaching a list clears it. A layout manager
        // that scrolls neither way is rejected.
        if (this.orientationHelper == null) {
            if (layoutManager.canScrollHorizontally()) {
                this.orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            } else {
                if (layoutManager.canScrollVertically()) {
                    this.orientationHelper = OrientationHelper.createVerticalHelper(layoutManager);
                } else {
                    throw new IllegalStateException("RecyclerView must be scrollable");
                }
            }
        }
        return this.orientationHelper;
    }

    @Override
    public final void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (recyclerView == null) {
            this.recyclerView = null;
            this.orientationHelper = null;
            this.childSize = 0;
        } else if (recyclerView != this.recyclerView) {
            this.recyclerView = recyclerView;
            this.orientationHelper = null;
            this.childSize = 0;
            // Children may not be laid out yet. In that case childSize stays 0 and the next snap
            // call measures again.
            updateGridSpan();
        }
        super.attachToRecyclerView(recyclerView);
    }

    // counts the children that fit in the viewport and measures the largest one
    public final void updateGridSpan() {
        int startOffset;
        if (this.childSize == 0 && this.recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                View childAt = layoutManager.getChildAt(0);
                if (childAt != null) {
                    Rect bounds = new Rect();
                    layoutManager.getDecoratedBoundsWithMargins(childAt, bounds);
                    if (layoutManager.canScrollHorizontally()) {
                        // The shift makes the first child's leading edge count as zero. In
                        // right-to-left it lines up right edges with the list width instead.
                        if (layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                            startOffset = bounds.left;
                        } else {
                            startOffset = bounds.right - this.recyclerView.getWidth();
                        }
                    } else {
                        startOffset = bounds.top;
                    }
                    this.childSize = 0;
                    this.spanCount = 0;
                    // A child counts only if its far edge fits inside the list after the shift.
                    // Example: height 1000 with 300-tall children whose tops are -50, 250, 550 and
                    // 850 shift to bottoms of 300, 600, 900 and 1200, so three fit and childSize
                    // is 300.
                    for (int index = 0; index < layoutManager.getChildCount(); index++) {
                        View child = layoutManager.getChildAt(index);
                        layoutManager.getDecoratedBoundsWithMargins(child, bounds);
                        if (layoutManager.canScrollHorizontally()) {
                            bounds.left -= startOffset;
                            bounds.right -= startOffset;
                            if (bounds.right <= this.recyclerView.getWidth()) {
                                this.spanCount++;
                                int size = bounds.right - bounds.left;
                                if (size > this.childSize) {
                                    this.childSize = size;
                                }
                            }
                        } else if (layoutManager.canScrollVertically()) {
                            bounds.top -= startOffset;
                            bounds.bottom -= startOffset;
                            if (bounds.bottom <= this.recyclerView.getHeight()) {
                                this.spanCount++;
                                int size = bounds.bottom - bounds.top;
                                if (size > this.childSize) {
                                    this.childSize = size;
                                }
                            }
                        }
                    }
                    // The floor of 1 keeps the later modulo and division by spanCount from hitting
                    // zero.
                    if (this.spanCount == 0) {
                        this.spanCount = 1;
                    }
                    this.pageSize = this.spanCount * this.spanMultiplier;
                }
            }
        }
    }

    @Override
    @NonNull
    public final int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View view) {
        int[] distances = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL. There the view's right edge is
            // aligned with the list's right edge, and otherwise its left edge goes to zero. The
            // unused axis stays 0.
            if (layoutManager.getLayoutDirection() == 1) {
                distances[0] = getOrientationHelper(layoutManager).getDecoratedEnd(view) - this.recyclerView.getWidth();
            } else {
                distances[0] = getOrientationHelper(layoutManager).getDecoratedStart(view);
            }
        }
        if (layoutManager.canScrollVertically()) {
            distances[1] = getOrientationHelper(layoutManager).getDecoratedStart(view);
        }
        return distances;
    }

    public int lastPosition = -1;

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        int snapPosition;
        // Measures first, so the group math below uses the current spanCount.
        updateGridSpan();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (firstPosition == -1) {
            snapPosition = -1;
        } else {
            // The first visible position has a view, so its top (vertical) or left (horizontal)
            // serves as the scroll offset.
            int left = linearLayoutManager.canScrollVertically() ? linearLayoutManager.findViewByPosition(firstPosition).getTop() : linearLayoutManager.findViewByPosition(firstPosition).getLeft();
            if (firstPosition == this.lastPosition) {
                int previousLeft = this.lastLeft;
                // When position and offset both match the last call, the list has not moved and
                // the current item is the snap target.
                if (left == previousLeft) {
                    snapPosition = firstPosition;
                } else {
                    boolean leftIncreased = previousLeft - left < 0;
                    boolean forward = false;
                    if (linearLayoutManager.canScrollVertically()) {
                        forward = !leftIncreased;
                    } else if ((linearLayoutManager.getLayoutDirection() == 1) == leftIncreased) {
                        forward = true;
                    }
                    // Moving forward within the same first item jumps to the next group start.
                    // Example: first 4 with span 3 gives 7 - 1 = 6, and first 3 also gives 6.
                    // Moving backward rounds down to 3 in both cases.
                    if (forward) {
                        int span = this.spanCount;
                        int rowEnd = firstPosition + 1 + span - 1;
                        snapPosition = rowEnd - (rowEnd % span);
                    } else {
                        snapPosition = firstPosition - (firstPosition % this.spanCount);
                    }
                }
            } else if (firstPosition > this.lastPosition) {
                int span = this.spanCount;
                int rowEnd = firstPosition + span - 1;
                snapPosition = rowEnd - (rowEnd % span);
            } else {
                snapPosition = firstPosition - (firstPosition % this.spanCount);
            }
            this.lastPosition = firstPosition;
            this.lastLeft = left;
        }
        if (snapPosition == -1) {
            return null;
        }
        // If the target view is not laid out, a smooth scroll toward it starts and null is
        // returned for now.
        View findViewByPosition = layoutManager.findViewByPosition(snapPosition);
        if (findViewByPosition != null) {
            return findViewByPosition;
        }
        RecyclerView.SmoothScroller createScroller = createScroller(layoutManager);
        if (createScroller == null) {
            return findViewByPosition;
        }
        createScroller.setTargetPosition(snapPosition);
        layoutManager.startSmoothScroll(createScroller);
        return findViewByPosition;
    }

    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        updateGridSpan();
        int[] scrollDistance = calculateScrollDistance(velocityX, velocityY);
        // Horizontal velocity is checked first. Without velocity on either axis, -1 means no snap
        // position.
        if (velocityX != 0) {
            return computeSnapPosition(scrollDistance[0]);
        }
        if (velocityY != 0) {
            return computeSnapPosition(scrollDistance[1]);
        }
        return -1;
    }
}
