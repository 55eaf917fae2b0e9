/*
 * An image view that can clip its drawing to a circle. readAttributes reads the clipDisplayRounded
 * flag once at construction. onSizeChanged rebuilds the circular clip path for the current size,
 * and onDraw clips to that path before the image is drawn.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cybemex.gizmopal.R;

public class EnhancedImageView extends AppCompatImageView {

    public final Path clipPath = new Path();
    public boolean roundedClip;

    public EnhancedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
                new int[]{R.attr.clipDisplayRounded},
                0, 0);

        try {
            roundedClip = array.getBoolean(0, false);
        } finally {
            array.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clipping before super.onDraw keeps the image inside the circle; when roundedClip is
        // false the path stays empty and is not used.
        if (roundedClip) canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Outline clipping is switched on or off by the same flag as the path clip.
        setClipToOutline(roundedClip);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();

        // For a 200 by 120 view, the centre is (100, 60) and the radius is min(100, 60) = 60, so
        // the circle fits the shorter side and is centred on the longer one.
        if (roundedClip) {
            final float radiusX = w / 2f;
            final float radiusY = h / 2f;
            final float radius = Math.min(radiusX, radiusY);

            clipPath.addCircle(radiusX, radiusY, radius, Path.Direction.CW);
            clipPath.close();
        }
    }
}
