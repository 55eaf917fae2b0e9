/*
 * Draws one tracker alert block: a white background with a lighter tinted band inset 5 pixels from
 * the top and bottom, cut by white vertical lines one day-column apart. A clock icon is tinted by
 * the alert's step and the step is shown as "N mins". The icon and text views are looked up in
 * onFinishInflate, so configure() only works on a view that has finished inflating.
 */
package com.cybemex.gizmoguard.flow.main.devices.tracker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cybemex.gizmopal.R;

public class AlertView extends RelativeLayout {

    /**
     * Width of one day column in pixels; onDraw spaces its vertical lines by this amount, so a
     * block spanning several days shows one cell per day.
     */
    public float scale;
    public ImageView clockIcon;
    public TextView intervalText;
    public Paint linePaint;
    public Paint fillPaint;
    public Rect boundsRect;
    public Rect innerRect;

    public AlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gets the right color according to the tracker schedule
     * step
     */
    public final int alertColor(int step) {
        // Thresholds in minutes: below 15 is red, 15 to 30 inclusive is yellow, above 30 is green.
        // For example, step 20 gives yellowAlert. TrackerSchedule.stepColor uses the same
        // cut-offs.
        if (step < 15) {
            return R.color.redAlert;
        }

        if (step >= 15 && step <= 30) {
            return R.color.yellowAlert;
        }

        if (step > 30) {
            return R.color.batteryGreen;
        }

        return 0;
    }

    public final int alertLightColor(int step) {
        if (step < 15) {
            return R.color.redAlertLight;
        }

        if (step >= 15 && step <= 30) {
            return R.color.yellowLight;
        }

        if (step > 30) {
            return R.color.greenLight;
        }

        return 0;
    }

    public void configure(float columnWidth, int step) {
        this.scale = columnWidth;
        // Layouts skip onDraw by default, so this must be cleared for the grid lines and fills to
        // appear.
        setWillNotDraw(false);

        // Our custom filling for the view
        fillPaint = new Paint();
        fillPaint.setColor(ContextCompat.getColor(getContext(), alertLightColor(step)));
        linePaint = new Paint();
        linePaint.setStrokeWidth(6f);

        linePaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));

        clockIcon.setColorFilter(ContextCompat.getColor(getContext(), alertColor(step)));
        intervalText.setText(step + " " + "mins");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both rectangles are built from the size at the first draw and then reused.
        if (boundsRect == null) {
            boundsRect = new Rect(0, 0, getWidth(), getHeight());
        }

        if (innerRect == null) {
            innerRect = new Rect(0, 5, getWidth(), getHeight() - 5);
        }
        // linePaint has the default fill style, so this paints the whole view white. The inset
        // innerRect then leaves a 5-pixel white band at the top and bottom.
        canvas.drawRect(boundsRect, linePaint);
        canvas.drawRect(innerRect, fillPaint);
        //Draw our vertical lines to make it look like a grid
        for (int i = 0; i < getMeasuredWidth() / scale; i++) {
            // With width 343 and scale 114.3, the bound is 3.0, so lines are drawn at x = 0, 114.3
            // and 228.6.
            canvas.drawLine(i * scale, 0, i * scale, getMeasuredHeight(), linePaint);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These lookups fill the fields that configure() tints and labels, which is why
        // configure() must run after inflation.
        clockIcon = findViewById(R.id.alert_layout_clock_iv);
        intervalText = findViewById(R.id.alert_layout_interval_tv);
    }
}
