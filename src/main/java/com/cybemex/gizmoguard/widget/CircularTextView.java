/*
 * Draws a filled, anti-aliased circle behind the text of an AppCompatTextView, in a color set
 * through setColor.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircularTextView extends AppCompatTextView {
    public int color;
    public final Paint paint = new Paint();

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Uses the larger side: a 40x30 view gets a circle centered at (20, 20) with radius 20,
        // which reaches past the 30-pixel side.
        int radius = Math.max(getMeasuredWidth(), getMeasuredHeight());
        canvas.drawCircle(radius / 2, radius / 2, radius / 2.0f, paint);
        // Drawing the circle before super.onDraw keeps the text on top of it.
        super.onDraw(canvas);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        paint.setColor(color);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    public void setColor(int color) {
        this.color = color;
        this.paint.setColor(color);
    }
}
