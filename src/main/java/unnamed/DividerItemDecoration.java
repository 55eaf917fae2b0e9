/*
 * Reserves space for a Drawable and draws it as a separator between the items of a RecyclerView
 * laid out by a LinearLayoutManager. getItemOffsets opens a gap before each item past adapter
 * position 0. The gap is the drawable's intrinsic height in a vertical list or its intrinsic width
 * in a horizontal list. onDrawOver then paints the drawable into those gaps after the children are
 * drawn. A null drawable makes both methods do nothing, and any other layout manager makes them
 * throw IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider between the items of a {@link RecyclerView} that uses a
 * {@link androidx.recyclerview.widget.LinearLayoutManager}, optionally also before the
 * first and after the last item.
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * May be null, for example when the theme defines no listDivider; both overrides then skip all
     * divider work.
     */
    public final Drawable divider;
    /**
     * Read only by onDrawOver; when true, the drawing loop starts at child 0 instead of 1.
     */
    public boolean includeFirst = false;
    public boolean includeLast = false;

    /**
     * Takes its divider from the theme through the one-argument constructor and then sets both
     * flags.
     */
    public DividerItemDecoration(@NonNull Context context, boolean includeFirst, boolean includeLast) {
        this(context);
        this.includeFirst = includeFirst;
        this.includeLast = includeLast;
    }

    public DividerItemDecoration(@NonNull Context context, @DrawableRes int divider, boolean includeFirst, boolean includeLast) {
        // Loads the divider from a drawable resource id instead of the theme.
        this.divider = ContextCompat.getDrawable(context, divider);
        this.includeFirst = includeFirst;
        this.includeLast = includeLast;
    }

    public DividerItemDecoration(@NonNull Context context) {
        // Reads the theme's android:listDivider. recycle must come after getDrawable, because the
        // TypedArray cannot be used once it is recycled.
        final TypedArray styledAttributes = context.obtainStyledAttributes(null, new int[]{android.R.attr.listDivider});
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    /** A null divider is the theme's list divider. */
    public DividerItemDecoration(@NonNull Context context, @Nullable Drawable divider) {
        this(context, divider, false, false);
    }

    /** A null divider is the theme's list divider. */
    public DividerItemDecoration(@NonNull Context context, @Nullable Drawable divider, boolean includeFirst, boolean includeLast) {
        // A temporary decoration is built only to read the theme divider when none is given.
        this(divider != null ? divider : new DividerItemDecoration(context).divider, includeFirst, includeLast);
    }

    public DividerItemDecoration(Drawable divider, boolean includeFirst, boolean includeLast) {
        this.divider = divider;
        this.includeFirst = includeFirst;
        this.includeLast = includeLast;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final Drawable divider = this.divider;
        // Adapter position 0 gets no gap. NO_POSITION (-1), for example for a view being removed,
        // is also below 1 and gets none.
        if ((divider == null) || (parent.getChildAdapterPosition(view) < 1)) {
            return;
        }

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Checked only after the early return, so a null divider or the first item never throws
        // here.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecorationEx can only be used with a LinearLayoutManager.");
        }
        final int orientation = ((LinearLayoutManager) layoutManager).getOrientation();

        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the leading edge is set, so each gap sits before its item. For example, a
            // 2-pixel divider gives every item after the first a 2-pixel top offset.
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public final void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final Drawable divider = this.divider;
        if (divider == null) {
            // The superclass is called only on this path; with a divider set, this method does all
            // of the drawing.
            super.onDrawOver(canvas, parent, state);
            return;
        }

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecorationEx can only be used with a LinearLayoutManager.");
        }
        final int orientation = ((LinearLayoutManager) layoutManager).getOrientation();

        // The cross-axis bounds stay the same for every divider, and the loop below sets only the
        // main-axis pair.
        int top = 0;
        int bottom = 0;
        int left = 0;
        int right = 0;
        final int dividerSize;
        if (orientation == LinearLayoutManager.VERTICAL) {
            dividerSize = divider.getIntrinsicHeight();
            // The divider spans the list inside its padding. For example, width 400 with 16
            // padding on each side gives left 16 and right 384.
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else {
            dividerSize = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        final int childCount = parent.getChildCount();
        // i indexes the attached children in layout order, not adapter positions.
        for (int i = includeFirst ? 0 : 1, n = childCount; i < n; i++) {
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) parent.getChildAt(i).getLayoutParams();
            // Only items after the first have the gap that getItemOffsets reserves; the first
            // item's divider is drawn inside its start, as the last one is inside its end.
            final int gap = parent.getChildAdapterPosition(parent.getChildAt(i)) < 1 ? 0 : dividerSize;
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider sits in the gap just before the child's margin. For example, top
                // 120, margin 8 and height 2 give bounds 110 to 112.
                top = parent.getChildAt(i).getTop() - params.topMargin - gap;
                bottom = top + dividerSize;
            } else {
                // Same placement as the vertical case, measured from the child's left edge and
                // left margin.
                left = parent.getChildAt(i).getLeft() - params.leftMargin - gap;
                right = left + dividerSize;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        // No gap follows the last item, so this divider overlaps the end of the last attached
        // child.
        if (includeLast && (childCount > 0)) {
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) parent.getChildAt(childCount - 1).getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // For example, bottom 500, bottom margin 0 and a divider height of 2 give bounds
                // 498 to 500.
                top = parent.getChildAt(childCount - 1).getBottom() + params.bottomMargin - dividerSize;
                bottom = top + dividerSize;
            } else {
                left = parent.getChildAt(childCount - 1).getRight() + params.rightMargin - dividerSize;
                right = left + dividerSize;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
