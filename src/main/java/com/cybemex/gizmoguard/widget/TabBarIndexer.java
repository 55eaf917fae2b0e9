/*
 * Shows a row of dot indicators for a counted set of items, with as many dots as fit the measured
 * dash container and number labels for the items that do not fit before and after them. onMeasure
 * derives the dot count from the width, and rebuildDashes inflates that many dots. setCount and
 * setSelected store new values and call updateIndicator, which picks the window of items the dots
 * stand for and marks the selected one.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import unnamed.DimensionUtils;

public class TabBarIndexer extends LinearLayoutCompat {
    public final TextView previousLabel, nextLabel;
    public final ViewGroup dashContainer;
    public final ArrayList<View> dashViews;
    public int dashCount = 0, count = 0, selectedIndex = 0;

    public TabBarIndexer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Sample values so the layout editor preview shows dots and hidden counts.
        if (isInEditMode()) {
            dashCount = 8;
            count = 7;
            selectedIndex = 5;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_tab_bar_indexer, this, false);
        removeView(view);addView(view);

        previousLabel = findViewById(R.id.dashPrevious);
        nextLabel = findViewById(R.id.dashNext);
        dashContainer = findViewById(R.id.dashesCradle);
        dashViews = new ArrayList<>();
    }

    public final void rebuildDashes(int count) {
        dashCount = count;
        dashContainer.removeAllViews();
        dashViews.clear();
        LayoutInflater inflater = LayoutInflater.from(dashContainer.getContext());
        for (int i = 0; i < dashCount; i++) {
            View view = inflater.inflate(R.layout.layout_tab_bar_indexer_item, dashContainer, false);
            dashViews.add(view);
            dashContainer.addView(view);
        }
    }

    public final void updateIndicator() {
        // number of items that do not fit before and after the visible dashes
        int hiddenFront = 0, hiddenBack = 0;
        // Example with count 20 and 8 dots: hiddenCount is 12. A selectedIndex of 12 is past the
        // middle at 4, so hiddenFront is 8, hiddenBack is 20 - 8 - 8 = 4, and dot 4 is selected.
        // With selectedIndex 3 the window stays at the start: hiddenFront is 0 and hiddenBack is
        // 12.
        if (count > dashCount) {
            int hiddenCount = count - dashCount;
            if (selectedIndex > dashCount / 2) {
                hiddenFront = Math.min(hiddenCount, Math.max(0, selectedIndex - dashCount / 2));
            }
            hiddenBack = Math.min(hiddenCount, Math.max(0, count - dashCount - hiddenFront));
        }

        for (int i = 0; i < dashViews.size(); i++) {
            ImageView p = (ImageView) dashViews.get(i);
            // When there are fewer items than dots, the extra dots are removed from the layout.
            p.setVisibility(i < count ? VISIBLE : GONE);
            int resId = i == selectedIndex - hiddenFront ? R.drawable.ic_dot_selected : R.drawable.ic_dot;
            p.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
        }

        previousLabel.setVisibility(hiddenFront > 0 ? VISIBLE : INVISIBLE);
        previousLabel.setText(String.valueOf(hiddenFront));
        nextLabel.setVisibility(hiddenBack > 0 ? VISIBLE : INVISIBLE);
        nextLabel.setText(String.valueOf(hiddenBack));
    }

    public int getCount() {
        return count;
    }

    public void setCount(int newCount) {
        if (count != newCount) {
            count = newCount;
            updateIndicator();
        }
    }

    public void setSelected(int newIndex) {
        if (selectedIndex != newIndex) {
            // Clamped to the range 0 through count. The equality check above compares the value
            // before clamping.
            newIndex = Math.min(count, Math.max(0, newIndex));
            selectedIndex = newIndex;
            updateIndicator();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Outside edit mode the dots are created by onMeasure once the width is known.
        if (isInEditMode()) {rebuildDashes(dashCount);}
        updateIndicator();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int itemWidth = DimensionUtils.dpToPx(30.0F);
        // Counts the whole 30 dp slots that fit the container width, rounded down. Dots are
        // rebuilt only when that number changes, so repeated measure passes do not re-inflate
        // them.
        int newCount = (int) (dashContainer.getMeasuredWidth() / (float) itemWidth);
        if (newCount != dashCount) {
            rebuildDashes(newCount);
            updateIndicator();
        }
    }
}
