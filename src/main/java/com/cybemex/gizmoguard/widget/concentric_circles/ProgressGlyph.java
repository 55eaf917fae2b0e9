/*
 * Draws up to three concentric stroked rings around the view's centre, spaced ringSpacing apart,
 * with the outermost at the radius set through set_radius. onSizeChanged sets the centre and
 * endRadius, so drawing before the first layout uses a centre of zero. animateCircles starts an
 * endlessly restarting GlyphAnimation built on this view.
 */
package com.cybemex.gizmoguard.widget.concentric_circles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.cybemex.gizmopal.R;

import unnamed.AppFlags;
import unnamed.GlyphAnimation;

public class ProgressGlyph extends View {

    public final Paint paint = new Paint();
    public float startRadius;
    public float endRadius;
    public float radius;
    public float ringSpacing;
    public float centerX;
    public float centerY;

    public ProgressGlyph(Context context, AttributeSet attrs) {
        super(context, attrs);

        startRadius = AppFlags.useFixedSizes() ? 68f : AppFlags.scaleSize(48f);
        ringSpacing = AppFlags.useFixedSizes() ? 60f : AppFlags.scaleSize(40f);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.progressGlyphCircles));

        // In the layout editor the rings get a preview radius. With fixed sizes that is 68 + 4·60
        // = 308, giving rings at 308, 248 and 188.
        if (isInEditMode()) {
            endRadius = startRadius * 5;
            radius = startRadius + ringSpacing * 4;
            animateCircles();
        }
    }

    public void animateCircles() {
        Animation animation = new GlyphAnimation(this);
        animation.setDuration(3500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        startAnimation(animation);
    }

    public float get_endRadius() {
        return endRadius;
    }

    public float get_startRadius() {
        return startRadius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int circleCount = 3;
        for (int i = 0; i < circleCount; i++) {

            // Local shadows the field: ring i sits i spacings inside the outer radius.
            float radius = this.radius - i * ringSpacing;
            // Rings at or inside startRadius are skipped. With radius 150, spacing 60 and
            // startRadius 68, only the rings at 150 and 90 are drawn.
            if (radius <= startRadius) // Not in range.
                continue;

            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2f;
        centerY = h / 2f;

        // Half-diagonal: the distance from the centre to a corner, e.g. 200×100 gives √(100²+50²)
        // ≈ 111.8.
        float diagonal = (float) Math.sqrt(centerX * centerX + centerY * centerY);
        // Adding two spacings lets the innermost ring (radius − 2·spacing) still reach the corners
        // when radius equals endRadius.
        endRadius = diagonal + (ringSpacing * 2);
    }

    public void setGlyphColor(@ColorRes int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void set_radius(float radius) {
        this.radius = radius;
    }
}
