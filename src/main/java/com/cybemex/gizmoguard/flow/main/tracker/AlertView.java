/*
 * Draws a schedule block as a white-outlined filled rectangle crossed by vertical lines every
 * intervalWidth pixels. TrackerSchedule.addAlertView sets the paints, interval width, icon tint
 * and label before the view is added and drawn.
 */
package com.cybemex.gizmoguard.flow.main.tracker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cybemex.gizmopal.R;

/**
 * An alert represents a schedule period. It can span multiple days.
 */
public class AlertView extends RelativeLayout {

    public float intervalWidth;
    public Rect boundsRect;
    public Rect innerRect;

    public Paint fillPaint;
    public Paint linePaint;

    public ImageView clockIcon;
    public TextView intervalLabel;

    public AlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // init bounds rect
        if (boundsRect == null) {
            // Both rects are built once from the size at first draw and are not rebuilt if the
            // view later resizes.
            boundsRect = new Rect(0, 0, this.getWidth(), this.getHeight());
        }
        if (innerRect == null) {
            // Insetting the fill by 5 px leaves line-paint bands above and below it.
            innerRect = new Rect(0, 5, this.getWidth(), this.getHeight()-5);
        }

        // draw outer stroke, and inner fill
        canvas.drawRect(boundsRect, linePaint);
        canvas.drawRect(innerRect, fillPaint);

        // draw lines at intervals
        for (int i = 0; i < (float)this.getMeasuredWidth()/intervalWidth; i++) {
            // Lines start at x=0; for example width 300 and intervalWidth 100 gives lines at 0,
            // 100 and 200.
            canvas.drawLine(i*intervalWidth, 0f, i*intervalWidth, this.getMeasuredHeight(), linePaint);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // These fields stay null until inflation completes, and addAlertView uses them right after
        // inflating.
        clockIcon = findViewById(R.id.alert_layout_clock_iv);
        intervalLabel = findViewById(R.id.alert_layout_interval_tv);
    }
}
