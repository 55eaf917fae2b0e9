package com.cybemex.gizmoguard.flow.main.tracker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmopal.R;

import java.util.List;

import lombok.Generated;

import unnamed.ColorResources;
import unnamed.DimensionUtils;
import unnamed.SwitchClickListener;

public class TrackerSchedule extends RelativeLayout {

    // properties
    public boolean canInteract;
    public float leftMargin;
    public float topMargin;
    public final Paint tickPaint;
    public Rect scheduleRect;
    public final String[] dayLabels = {"M", "T", "W", "T", "F", "S", "S"};
    public float dayWidth;
    public final Paint textPaint;
    public final Paint ringPaint;
    public final Paint rectPaint;
    public final Paint gridPaint;

    // variables for canvas vs. alert view intercept touch event
    public float touchX, touchY;
    public ViewGroup pendingView;

    public List<TimeRangeLocateEntity> alerts;

    public TrackerSchedule(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setWillNotDraw(false);

        // the small hour ticks on the left side use this paint
        tickPaint = new Paint();
        tickPaint.setColor(ContextCompat.getColor(getContext(), ColorResources.gizmoGrey));

        // labels and the main hour markers use this paint
        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(getContext(), ColorResources.gizmoPurple));
        textPaint.setTextSize(42f);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        ringPaint = new Paint();
        ringPaint.setColor(ContextCompat.getColor(getContext(), R.color.light_purple));

        rectPaint = new Paint();
        rectPaint.setAlpha(128);
        rectPaint.setColor(ContextCompat.getColor(getContext(), R.color.light_blue));
        rectPaint.setAlpha(128);

        gridPaint = new Paint();
        gridPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
        gridPaint.setStrokeWidth(6f);

        DimensionUtils.loadBitmap(R.drawable.ic_sleep_icon, getContext());
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        leftMargin = (float)(getMeasuredWidth() * 0.2);
        topMargin = (float)(getMeasuredHeight() * 0.05);

        float height = getMeasuredHeight()-topMargin;
        float width = getMeasuredWidth()-leftMargin;

        float widthPadding = (float)(leftMargin * 0.66);
        float heightPadding = height/24f;

        float textStartY = topMargin + heightPadding;
        double textY = (textStartY*0.8)-(textStartY*0.73);


        for (int i = 0; i < 24; i++) {
            String label = null;
            if ((i == 0) || (i == 6) || (i == 12) || (i == 18)) {
                switch (i) {
                    case 0: { label = "12"; break; }
                    case 6: { label = "6"; break; }
                    case 12: { label = "12"; break; }
                    case 18: { label = "6"; break; }
                }
                canvas.drawCircle(widthPadding, (i*heightPadding)+topMargin, 20f, textPaint);
                canvas.drawCircle(widthPadding, (i*heightPadding)+topMargin, 12f, ringPaint);
                canvas.drawText(label, (float)(leftMargin * 0.5), (float)(((i*heightPadding)+topMargin) + textY), textPaint);
            }
            else {
                // draw end points of ticks, just circles for now
                canvas.drawCircle(widthPadding, (i*heightPadding)+topMargin, 10f, tickPaint);
            }
        }

        // draw the schedule background
        if (scheduleRect == null) {
            scheduleRect = new Rect((int)leftMargin, (int)topMargin, getMeasuredWidth(), getMeasuredHeight());
        }
        canvas.drawRect(scheduleRect, rectPaint);

        // draw the days of the week
        dayWidth = width/7;
        for (int i = 0; i < 7; i++) {
            canvas.drawLine((i*dayWidth) + leftMargin, topMargin, (i*dayWidth) + leftMargin, getMeasuredHeight(), gridPaint);
            canvas.drawText(dayLabels[i], (i*dayWidth)+leftMargin + (dayWidth/2f), topMargin/2, textPaint);
        }
    }

    public static String[] parseRepeatingDays(String repeatingDays) {
        StringBuilder output = new StringBuilder(repeatingDays);
        while (output.length() < 8) {
            output.insert(0, "0");
        }

        String[] iDays = output.toString().split("");

        String[] oDays = new String[7];

        System.arraycopy(iDays, 1, oDays, 0, 7);

        return oDays;
    }

    public static float timeToPixels(int numHours, String time) {
        String[] parts = time.split(":");
        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);

        int combinedMinutes = (hours*60)+minutes;

        // 1440 minutes in a day
        return (combinedMinutes*numHours)/1440f;
    }

    public void setAlerts(List<TimeRangeLocateEntity> alerts) {
        this.alerts = alerts;
        for (TimeRangeLocateEntity entity: alerts) {
            String allDaysString = entity.getRepeatingDaysAsString();
            String[] daysArr = parseRepeatingDays(allDaysString);

            boolean entering = false;
            int startDay = 0;

            for (int i = 0; i < 7; i++) {
                // a zero marks a day without the alert; it closes any open run of days
                if (daysArr[i].equals("0")) {
                    if (entering) {
                        entering = false;
                        addAlertView(entity, startDay, i - 1);
                    }
                }
                else {
                    if (entering && i==6) {
                        addAlertView(entity, startDay, i);
                    }
                    else if (!entering && i==6) {
                        addAlertView(entity, i, i);
                    }
                    else if (!entering) {
                        entering = true;
                        startDay = i;
                    }
                }
            }
        }
    }

    public final void addAlertView(TimeRangeLocateEntity entity, int startDay, int endDay) {
        int startHeight = (int) (topMargin + (int) timeToPixels((int)(getMeasuredHeight()-topMargin), entity.getStartTime()));
        int endHeight = (int) (topMargin + (int) timeToPixels((int)(getMeasuredHeight()-topMargin), entity.getEndTime()));

        AlertView alertView = (AlertView) LayoutInflater.from(getContext()).inflate(R.layout.layout_alert, this, false);
        alertView.setTag("alert");

        int step = entity.getStep();
        alertView.intervalWidth = dayWidth;
        alertView.setWillNotDraw(false);

        // colour the alert by its interval: short intervals red, medium yellow, long green
        alertView.fillPaint = new Paint();
        alertView.fillPaint.setColor(ContextCompat.getColor(alertView.getContext(),
                step < 15 ? R.color.redAlertLight : step <= 30 ? R.color.yellowLight : R.color.greenLight));
        alertView.linePaint = new Paint();
        alertView.linePaint.setStrokeWidth(6f);
        alertView.linePaint.setColor(ContextCompat.getColor(alertView.getContext(), android.R.color.white));
        alertView.clockIcon.setColorFilter(ContextCompat.getColor(alertView.getContext(),
                step < 15 ? R.color.redAlert : step <= 30 ? R.color.yellowAlert : R.color.batteryGreen));
        alertView.intervalLabel.setText(String.valueOf(step) + " mins");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)((endDay + 1) * dayWidth - dayWidth * startDay), endHeight-startHeight);
        params.setMargins((int)((startDay * dayWidth)+leftMargin), startHeight, 0, 0);

        if (canInteract) {
            alertView.setOnClickListener(new SwitchClickListener(4, this, entity));
        }

        this.addView(alertView, params);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        touchX = ev.getX();
        touchY = ev.getY();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            Rect rect = new Rect();
            view.getHitRect(rect);
            if (rect.contains((int)touchX, (int) touchY)) {
                // the alert view will handle touch events so the parent doesn't get them
                return false;
            }
        }

        // no child was touched: drop the pending view and handle the event here
        if (pendingView != null && pendingView.getParent() != null) {
            this.removeView(pendingView);
        }
        return true;
    }

    @Generated
    public void setCanInteract(boolean canInteract) {
        this.canInteract = canInteract;
    }

    @Generated
    public void setOnClickListener(AlertClickListener listener) {
    }

    public interface AlertClickListener {


    }


}
