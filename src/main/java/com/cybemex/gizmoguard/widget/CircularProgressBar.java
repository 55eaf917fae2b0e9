package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Ring-style percentage view: a full background circle, an arc that starts at 12 o'clock and runs
 * clockwise, and centered "N%" text. Progress is expected in 0..100.
 */
public class CircularProgressBar extends View {
    public final Paint backgroundPaint;
    public final Paint progressPaint;
    public final Paint progressGlowPaint;
    public final Paint textPaint;
    public final RectF arcBounds;
    public int progress;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialize paints and bounds
        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xFFE8E8E8); // Very light gray
        backgroundPaint.setStrokeWidth(20f);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(20f);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);

        // Create glow effect paint
        progressGlowPaint = new Paint();
        progressGlowPaint.setColor(Color.WHITE); // White for glow
        // The glow is drawn under the progress arc. Strokes are centered on the path, so 22
        // against 20 leaves a 1px glow edge on each side.
        progressGlowPaint.setStrokeWidth(22f); // Slightly larger than main stroke
        progressGlowPaint.setStyle(Paint.Style.STROKE);
        progressGlowPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(40f);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setTextAlign(Paint.Align.CENTER);

        arcBounds = new RectF();
        progress = 0;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // Update progress color based on value
        if (progress < 75) {
            progressPaint.setColor(0xFF00AC3E);
        } else if (progress <= 89) { //75-89
            progressPaint.setColor(0xFFED7000);
        } else { //90-100
            progressPaint.setColor(0xFFD52B1E);
        }

        int width = getWidth();
        int height = getHeight();
        // The total inset is 30px per side (20 + 10). Half of the widest stroke (11px) extends
        // outside arcBounds, so this keeps the arcs from being clipped at the view edge.
        float padding = 20f;

        // Set the bounds for the arcs
        arcBounds.set(
                padding + 10f,
                padding + 10f,
                width - padding - 10f,
                height - padding - 10f
        );

        // Draw background circle
        canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);

        // Calculate starting angle (-90 degrees for 12 o'clock position)
        float startAngle = 270f; // -90 degrees offset

        // Draw glow effect for progress
        if (progress > 0) {
            // Slightly wider than the progress arc on both ends
            canvas.drawArc(arcBounds, startAngle - 2f, progress / 100f * 360f + 4f, false, progressGlowPaint);
        }

        // Draw the actual progress arc
        if (progress > 0) {
            // The sweep is proportional to progress: for example, 75 gives 270 degrees. Android
            // measures angles clockwise from 3 o'clock, so a start of 270 is 12 o'clock.
            canvas.drawArc(arcBounds, startAngle, progress / 100f * 360f, false, progressPaint);
        }

        // Draw the percentage text
        String percentText = progress + "%";
        // ascent is negative, so subtracting (descent + ascent) / 2 moves the baseline down and
        // centers the glyphs vertically. For example, ascent -37 and descent 10 give a baseline at
        // height / 2 + 13.5.
        float centerY = (getHeight() / 2f) - ((textPaint.descent() + textPaint.ascent()) / 2f);
        canvas.drawText(percentText, getWidth() / 2f, centerY, textPaint);
    }

    public void setProgress(int progress) {
        // Only the upper bound is clamped. A value of 0 or below draws no arc but still prints as
        // text. invalidate() schedules onDraw.
        this.progress = Math.min(progress, 100);
        invalidate();
    }
}
