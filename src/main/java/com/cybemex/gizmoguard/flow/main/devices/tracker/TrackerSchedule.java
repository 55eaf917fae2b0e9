/*
 * Draws a weekly schedule grid. Hours 0 to 24 run down a left column, and seven day columns run
 * across to the right. Each tracking period becomes one AlertView per run of consecutive enabled
 * days. onDraw computes leftInset, padding and columnWidth, and addAlertView reads them to place
 * the blocks. Tapping a block shows a shared bubble with the alert's details.
 * onInterceptTouchEvent records the touch point the bubble is placed at, and removes the bubble
 * when the tap misses every child.
 */
package com.cybemex.gizmoguard.flow.main.devices.tracker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmopal.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.DimensionUtils;

public class TrackerSchedule extends RelativeLayout {

    /**
     * These layout values are set only in onDraw, so they stay zero until the first draw.
     * setAlerts must therefore run after that draw, or every block is placed at zero.
     */
    public float columnWidth;
    public final String[] dayLabels = {"M", "T", "W", "T", "F", "S", "S"};
    public float leftInset; // left margin
    public float padding;  // top inset
    public List<TimeRangeLocateEntity> alerts;
    public Rect clipRect;
    public Paint textPaint;
    public Paint dotPaint;
    public Paint innerCirclePaint;
    public Paint rectPaint;
    public Paint linePaint;
    public ViewGroup bubbleView;
    public boolean bubbleShown;
    public int bottomY;
    /**
     * Last touch position, recorded in onInterceptTouchEvent before the child's click fires. This
     * is why a tapped block can open the bubble where the finger was.
     */
    public float touchX;
    public float touchY;
    public Bitmap sleepIcon;
    /**
     * Block click listeners are attached only when this is true at the time setAlerts runs;
     * changing it later does not affect blocks already added.
     */
    public boolean canInteract;

    public TrackerSchedule(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    private void onAlertClicked(TimeRangeLocateEntity alert, View v) {
        showBubble(alert, touchX, touchY);
    }

    /**
     * Gives 12-hour labels for hours 0, 6, 12 and 18. null tells onDraw to draw a small dot
     * instead.
     */
    public final String hourLabel(int h) {
        switch (h) {
            case 0:
                return "12";
            case 6:
                return "6";
            case 12:
                return "12";
            case 18:
                return "6";
            default:
                return null;
        }
    }

    public final void addAlertView(TimeRangeLocateEntity alert, int firstDay, int lastDay) {
        // The time is scaled into the height below the top padding, then shifted down by it. With
        // height 1000 and padding 50, a start of "06:00" gives 360/1440 × 950 = 237.5, truncated
        // to 237, so top = 287.
        int top = (int) (padding + (int) timeToY(alert.getStartTime(),
                (int) ((float) (this.getMeasuredHeight()) - padding)));
        int bottom = (int) (padding + (int) timeToY(alert.getEndTime(),
                (int) ((float) (this.getMeasuredHeight()) - padding)));

        AlertView v = (AlertView) LayoutInflater.from(getContext()).inflate(R.layout.layout_alert,
                this,
                false);
        v.setTag("alert");
        v.configure(columnWidth, alert.getStep());

        // The width covers whole columns from firstDay through lastDay. Days 2 to 4 with
        // columnWidth 100 give (5 × 100) − (2 × 100) = 300 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (((lastDay + 1)
                * columnWidth) - firstDay * columnWidth),
                bottom - top);
        params.setMargins((int) (leftInset + (columnWidth * firstDay)), top, 0, 0);

        if (canInteract) {
            // Add click listener
            v.setOnClickListener(view -> onAlertClicked(alert, view));
        }
        addView(v, params);
    }

    /**
     * Same thresholds as AlertView.alertColor: below 15 is red, 15 to 30 is yellow, above 30 is
     * green.
     */
    public final int stepColor(TimeRangeLocateEntity locateEntity) {

        if (locateEntity.getStep() < 15) {
            return R.color.redAlert;
        }

        if (locateEntity.getStep() >= 15 && locateEntity.getStep() <= 30) {
            return R.color.yellowAlert;
        }

        if (locateEntity.getStep() > 30) {
            return R.color.batteryGreen;
        }

        return 0;
    }

    public final void showBubble(TimeRangeLocateEntity alert, float x, float y) {

        if (bubbleView != null && bubbleView.getParent() != null) {
            // Bubble already shown
            removeView(bubbleView);
        }

        bubbleShown = true;
        // The bubble spans five day columns.
        int width = (int) (5 * this.columnWidth);


        if (bubbleView == null) {
            // The bubble is inflated once and reused; each call refills its texts and colors and
            // re-adds it at the new position.
            bubbleView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.alert_bubble_layout, this, false);
        }

        // stepColor from alert
        int color = stepColor(alert);

        //  Set title text
        TextView titleTV = bubbleView.findViewById(R.id.alert_bubble_title_tv);
        titleTV.setTextColor(ContextCompat.getColor(getContext(), color));


        // Integer division shows whole hours: a step of 90 reads "1-Hour Tracking", while exactly
        // 60 reads "60-Minutes Tracking".
        if (alert.getStep() > 60) {
            titleTV.setText(String.format(Locale.getDefault(), "%d-Hour Tracking", alert.getStep() / 60));
        } else {
            titleTV.setText(String.format(Locale.getDefault(), "%d-Minutes Tracking", alert.getStep()));
        }

        // Set duration text
        DateFormat parseFormat = new SimpleDateFormat("HH:mm", Locale.US);
        // Times stored as 24-hour "HH:mm" are shown in 12-hour form. "14:00" becomes "2:00 PM",
        // and the ":00" check below shortens it to "2 PM"; "14:30" stays "2:30 PM".
        DateFormat displayFormat = new SimpleDateFormat("h:mm a", Locale.US);

        Date starTime = null;
        Date endTime = null;
        try {
            starTime = parseFormat.parse(alert.getStartTime());
            endTime = parseFormat.parse(alert.getEndTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String firstInterval = displayFormat.format(starTime);
        if (firstInterval.contains(":00")) {
            firstInterval = firstInterval.replace(":00", "");
        }
        String lastInterval = displayFormat.format(endTime);
        if (lastInterval.contains(":00")) {
            lastInterval = lastInterval.replace(":00", "");
        }

        TextView durationTV = bubbleView.findViewById(R.id.alert_bubble_time_tv);
        durationTV.setTextColor(ContextCompat.getColor(getContext(), color));
        durationTV.setText(String.format("%s-%s", firstInterval, lastInterval));

        //Set Color to edit icon
        ImageView edit_iv = bubbleView.findViewById(R.id.AlertEditIv);
        edit_iv.setColorFilter(null);
        edit_iv.setColorFilter(ContextCompat.getColor(getContext(), color));

        String dayOfWeek = alert.getRepeatingDaysAsString();

        String[] days = parseDays(dayOfWeek);

        // set tag for easy finding
        bubbleView.setTag(alert.getTrackingId());

        // Child i of dow_layout matches days[i], which uses the same order as the dayLabels
        // columns; unset days are greyed and faded.
        for (int i = 0; i < 7; i++) {
            TextView textView = (TextView) ((LinearLayout) bubbleView.findViewById(R.id.dow_layout)).getChildAt(i);

            if (days[i].equals("0")) {
                // Disable the day
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gizmoGrey));
                textView.setAlpha(0.6f);
            } else {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gizmoDarkGrey));
                textView.setAlpha(1f);
            }
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The bubble is centred on the touch x and then kept inside the view. With x = 50 and
        // width 200, xPos is −50, and the next step resets it to 0.
        int xPos = (int) x - (width / 2);

        if (xPos < 0) {
            // Our bubble would start left of our bounds, so clamp it to the left edge
            xPos += xPos * -1;
        }

        // Shifts left by the overflow. With view width 1000, x = 950 and width 200, xPos 850 ends
        // at 1050, so it moves back by 50 to 800.
        if ((xPos + width) > this.getMeasuredWidth()) {
            // Bubble will be drawn outside of our bounds
            xPos += this.getMeasuredWidth() - (xPos + width);
        }

        params.setMargins(xPos, (int) y, 0, 0);
        addView(bubbleView, params);
    }

    public final String[] parseDays(String d) {
        // Left-pads the day string with zeros to eight characters, then keeps the seven after the
        // leftmost one. "1111100" becomes "01111100", giving 1,1,1,1,1,0,0 for the columns M
        // through S.
        StringBuilder binary = new StringBuilder(d);

        while (binary.length() < 8) {
            binary.insert(0, "0");
        }

        // Depending on the Java version, split("") may start the array with an empty string; the
        // copy below skips it, so index 1 or 2 is the second character either way.
        String[] days = binary.toString().split("");
        String day[] = new String[7];

        // Copy the right ones that we want to show

        System.arraycopy(days, days[0].isEmpty() ? 2 : 1, day, 0, 7);
        return day;
    }

    public final float timeToY(String time, int height) {
        // Maps "HH:mm" onto 24 hours of height. "06:30" is 390 minutes; with height 1000 that
        // gives 390/1440 × 1000 ≈ 270.8.
        String[] tokens = time.split(":");
        int minutesSinceMidnight = Integer.parseInt(tokens[0]) * 60 + Integer.parseInt(tokens[1]);
        return height * minutesSinceMidnight / 1440.0F;
    }

    public final void initPaints() {
        // Without this, the layout skips onDraw and the grid would not be painted.
        setWillNotDraw(false);

        dotPaint = new Paint();
        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.gizmoGrey));

        //Text, day labels, etc.
        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.gizmoPurple));
        textPaint.setTextSize(42f);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        innerCirclePaint = new Paint();
        innerCirclePaint.setColor(ContextCompat.getColor(getContext(), R.color.light_purple));

        rectPaint = new Paint();
        // setColor replaces the alpha with the color's own, so only the setAlpha call after it
        // takes effect.
        rectPaint.setAlpha(128);
        rectPaint.setColor(ContextCompat.getColor(getContext(), R.color.light_blue));
        rectPaint.setAlpha(128);

        linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
        linePaint.setStrokeWidth(6f);

        sleepIcon = DimensionUtils.drawableToBitmap(R.drawable.ic_sleep_icon, getContext());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layout values come from the current size on every draw. For a 1000 × 1000 view:
        // leftInset is 200, padding is 50, hourStep is 950/24 ≈ 39.6, and columnWidth is 800/7 ≈
        // 114.3.
        leftInset = (float) (getMeasuredWidth() * .2);
        padding = (float) (getMeasuredHeight() * .05);

        bottomY = (int) ((float) (this.getMeasuredHeight()) - padding);
        //Timeline bounds for your timestamps
        float vertLimit = (float) this.getMeasuredHeight() - padding;
        float horLimit = (float) this.getMeasuredWidth() - leftInset;
        float hourStep = vertLimit / 24f;

        //How many hours to show at once
        int maxHours = 24;
        //Distance from the edge of screen to its list of dots
        float mlm = (float) (leftInset * .66);

        //Extra padding so that we don't cut off the top of some text labels and our view
        float extraPadding = 0;
        // This is 7% of (padding + hourStep), a small downward nudge so each label sits level with
        // its circle.
        double textPadding = (padding + hourStep) * .8 - (padding + hourStep) * .73;

        //Draw the circles
        int extend = 0;
        // One marker per hour from 0 to 23. Labelled hours get a purple ring with a light centre
        // plus the text; every other hour gets a small grey dot.
        for (int viewVal = 0; viewVal < maxHours; viewVal++) {
            //show only specific labels
            String currentLabel = hourLabel(viewVal + extend);
            if (currentLabel != null) {
                canvas.drawCircle(mlm,
                        padding + (float) (hourStep * (viewVal + extraPadding)),
                        20f,
                        textPaint);

                canvas.drawCircle(mlm,
                        padding + (float) (hourStep * (viewVal + extraPadding)),
                        12f,
                        innerCirclePaint);

                canvas.drawText(currentLabel,
                        (float) (leftInset * .5),
                        (float) ((hourStep * (viewVal + extraPadding)) + padding + textPadding),
                        textPaint);
            } else {
                //set dot size here
                canvas.drawCircle(mlm,
                        padding + (float) (hourStep * (viewVal + extraPadding)),
                        10f,
                        dotPaint);
            }
        }

        // The tinted grid background is sized at the first draw and reused afterwards.
        if (clipRect == null) {
            clipRect = new Rect((int) leftInset, (int) padding, getMeasuredWidth(), getMeasuredHeight());
        }

        canvas.drawRect(clipRect, rectPaint);

        columnWidth = horLimit / dayLabels.length;

        for (int i = 0; i < dayLabels.length; i++) {

            // Draw vertical lines
            canvas.drawLine((leftInset + (columnWidth * i)),
                    padding,
                    (leftInset + (columnWidth * i)),
                    getMeasuredHeight(),
                    linePaint);

            // Day labels
            String d = dayLabels[i];
            canvas.drawText(d, (leftInset + (columnWidth * i) + columnWidth / 2f), (float) (padding / 2f), textPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        touchX = ev.getX();
        touchY = ev.getY();

        // A touch inside any child, whether an alert block or the bubble itself, is left for that
        // child, so taps on the bubble do not dismiss it.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            Rect hitRect = new Rect();
            v.getHitRect(hitRect);

            if (hitRect.contains((int) touchX, (int) touchY)) {
                return false;
            }
        }

        // A touch outside every child dismisses the bubble, and returning true routes the rest of
        // the gesture to this view instead of the children.
        if (bubbleView != null && bubbleView.getParent() != null) {
            removeView(bubbleView);
            bubbleShown = false;
        }

        return true;
    }

    public void setAlerts(List<TimeRangeLocateEntity> periods) {
        this.alerts = periods;

        // Each period is split into runs of consecutive enabled days, with one block per run. For
        // days 1,1,0,1,1,1,1: the 0 at index 2 closes run 0 to 1, then index 6 closes run 3 to 6.
        for (TimeRangeLocateEntity period : periods) {

            String[] days = parseDays(period.getRepeatingDaysAsString());
            boolean lastCheckedMatched = false;
            int firstPos = 0;
            for (int x = 0; x < days.length; x++) {

                // A 0 right after an enabled day ends the run at the previous index.
                if (days[x].equals("0") && lastCheckedMatched) {
                    // Last day checked
                    // Add View
                    addAlertView(period, firstPos, x - 1);

                    // Become false for next check
                    lastCheckedMatched = false;
                } else if (!days[x].equals("0") && lastCheckedMatched && x == (days.length - 1)) {

                    // An enabled last day that continues a run closes it there; the loop stops
                    // because this is the final index anyway.
                    addAlertView(period, firstPos, x);
                    break;
                } else if (!days[x].equals("0") && !lastCheckedMatched && x == (days.length - 1)) {
                    // Last day and it is ?1
                    addAlertView(period, x, x);
                    break;
                }

                // The first enabled day after a gap marks where the next block starts.
                if (!days[x].equals("0")) {
                    if (!lastCheckedMatched) {
                        // Found first match
                        firstPos = x;
                        lastCheckedMatched = true; // Found something that will match
                    }
                }
            }
        }
    }

    public void setCanInteract(boolean canInteract) {
        this.canInteract = canInteract;
    }

    public void setOnClickListener(OnAlertClickListener listener) {
    }

    public interface OnAlertClickListener {
    }
}
