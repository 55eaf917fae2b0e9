/*
 * A text view drawn on a filled oval with a 2 dp white ring. The constructor reads the fill color
 * from android:backgroundTint. onFinishInflate loads that color and white into two paints, and
 * onDraw paints both ovals before the text.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import unnamed.ColorResources;
import unnamed.DimensionUtils;

public class PelletedTextView extends AppCompatTextView {

    public PelletedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.backgroundTint
            }, 0, 0);

            try {
                // Falls back to gizmoRed when backgroundTint is not set; with no attrs, color
                // stays 0.
                color = a.getColor(0, ContextCompat.getColor(getContext(), ColorResources.gizmoRed));
            } catch (Exception e) {
                Thread.dumpStack();
                throw e;
            } finally {
                a.recycle();
            }
        }

    }

    public int color;
    public final Paint fillPaint = new Paint();
    public final Paint outlinePaint = new Paint();

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(color);

        int colorWhite = getResources().getColor(ColorResources.gizmoWhite, null);
        outlinePaint.setColor(colorWhite);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int strokeWidthPx = DimensionUtils.dpToPxInt(2);

        canvas.drawOval(0, 0, getMeasuredWidth(), getMeasuredHeight(), outlinePaint);
        // Inset by the stroke width on every side, so the first oval shows only as a ring around
        // this one.
        canvas.drawOval(strokeWidthPx, strokeWidthPx, getMeasuredWidth() - strokeWidthPx, getMeasuredHeight()- strokeWidthPx, fillPaint);
        // Called last so the text sits on top of both ovals.
        super.onDraw(canvas);
    }

    public void setColor(int color) {
        this.color = color;
        // The paint is updated as well as the field, since onDraw reads only the paint.
        this.fillPaint.setColor(color);
        invalidate();
    }
}
