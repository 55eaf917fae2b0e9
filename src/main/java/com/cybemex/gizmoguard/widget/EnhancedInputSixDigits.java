/*
 * A group of six digit boxes. initAttributes adds six EnhancedInputEditText children after the
 * inherited setup. When reverseOrder is set, onSizeChanged gives each box a fixed 39 dp width,
 * spreads the leftover width as equal gaps, and then schedules a relayout.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cybemex.gizmopal.R;

import unnamed.DimensionUtils;
import unnamed.ViewStyleApplier;

public class EnhancedInputSixDigits extends EnhancedInputDigitsGroup {

    public EnhancedInputSixDigits(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttributes(Context ctx, AttributeSet attributeSet, int defStyle) {

        if (isInEditMode()) {
            // Only in the layout editor: forces reverseOrder and applies the six-digit style
            // before the inherited attribute setup runs.
            reverseOrder = true;
            new ViewStyleApplier(this).applyStyle(R.style.SixDigitsInput);
        }
        super.initAttributes(ctx, attributeSet, defStyle);

        for (int i = 0; i < 6; i++)
            addView(new EnhancedInputEditText(getContext()));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setValueFromString(null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int count = getChildCount();

        if (reverseOrder && count > 0) {

            float digitWidthPx = DimensionUtils.dpToPx(39.0F);

            // This is half of each gap, since every inner gap is one box's end margin plus the
            // next box's start margin. Example: with w = 1000 px, 39 dp = 117 px and six boxes,
            // (1000 - 702) / 5 / 2 = 29.8, cast to 29, giving gaps of 58 px.
            int marginSpaceAroundWidth = (int) ((w - (digitWidthPx * count)) / (count - 1) / 2f);

            for (int i = 0; i < count; ++i) {
                EnhancedInputEditText part = (EnhancedInputEditText) getChildAt(i);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) part.getLayoutParams();
                // Weight 0 stops the LinearLayout from stretching the box past its fixed width.
                layoutParams.weight = 0f;
                layoutParams.width = (int) digitWidthPx;
                // The outer edges get no margin, so the first and last boxes touch the group's
                // edges.
                layoutParams.setMarginStart(i == 0 ? 0 : marginSpaceAroundWidth);
                layoutParams.setMarginEnd(i == count - 1 ? 0 : marginSpaceAroundWidth);

                part.setLayoutParams(layoutParams);
            }

            // Runs on the main thread 68 ms after the new layout params are set.
            // requestLayout re-measures the view. invalidate also forces a redraw when the size
            // stays the same.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                requestLayout();
                invalidate();
            }, 68);
        }

    }

}
