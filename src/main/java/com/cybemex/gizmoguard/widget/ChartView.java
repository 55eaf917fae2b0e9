package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import unnamed.ArrayResourceIds;
import unnamed.ColorResources;
import unnamed.DimensionUtils;
import unnamed.MessageUtils;
import unnamed.Stopwatch;

/**
 * Line chart over a labeled grid. The first data point sits at the right edge under a pin, and
 * later points step leftwards.
 */
public class ChartView extends View {
    public enum TimeRange {
        WEEK,
        MONTH,
        THREE_MONTHS,
        YEAR
    }

    // The default calendar instance.
    public final GregorianCalendar calendar = new GregorianCalendar();

    // The list of x axis labels depending of the date range.
    public List<String> labels;

    // The data points drawn by the chart.
    public List<Pair<String, Integer>> dataPoints;

    // The current data range.
    public ChartView.TimeRange range;

    public final Paint gridPaint;

    public final Paint linePaint;

    public final TextPaint highlightPaint;

    public final TextPaint valuePaint;

    public final TextPaint labelPaint;

    // The pin bitmap.
    public final Bitmap pinBitmap;

    public ChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Weeks start on Monday
        this.calendar.setFirstDayOfWeek(Calendar.MONDAY);

        // By default, set time range to week
        this.range = ChartView.TimeRange.WEEK;

        this.labels = buildWeekLabels();

        // Initialize paints
        this.gridPaint = new Paint();
        this.gridPaint.setColor(ContextCompat.getColor(getContext(), R.color.step_graph_vertical_lines));
        this.gridPaint.setStrokeWidth(3.0f);

        // Bottom labels paint
        this.labelPaint = new TextPaint();
        this.labelPaint.setColor(ContextCompat.getColor(getContext(), ColorResources.gizmoDarkGrey));
        this.labelPaint.setTextSize(36.0f);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);

        // Left side values paint
        this.valuePaint = new TextPaint();
        this.valuePaint.setColor(ContextCompat.getColor(getContext(), ColorResources.gizmoDarkGrey));
        this.valuePaint.setTextSize(36.0f);
        this.valuePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        // Highlighted label on bottom
        this.highlightPaint = new TextPaint();
        this.highlightPaint.setColor(ContextCompat.getColor(getContext(), ColorResources.gizmoBlack));
        this.highlightPaint.setTextSize(36.0f);
        this.highlightPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
        this.highlightPaint.setTextAlign(Paint.Align.CENTER);

        // Bolder line Paint
        this.linePaint = new Paint();
        this.linePaint.setColor(ContextCompat.getColor(getContext(), R.color.step_graph_line));
        this.linePaint.setStrokeWidth(6.0f);

        // Set pin image
        this.pinBitmap = DimensionUtils.drawableToBitmap(R.drawable.vector_step_count_pin, getContext());
    }

    /**
     * Update the values for the chart and redraw it.
     *
     * @param range      The date range used to draw the chart values.
     * @param dataPoints The data points for the chart.
     */
    public final void setRange(ChartView.TimeRange range, List<Pair<String, Integer>> dataPoints) {
        this.dataPoints = dataPoints;
        this.range = range;

        switch (range) {
            case WEEK:
                this.labels = buildWeekLabels();
                break;
            case MONTH:
                // onDraw reads five labels for this range, so the array needs at least five
                // entries.
                this.labels = Arrays.asList(getContext().getResources().getStringArray(ArrayResourceIds.month_week));
                break;
            case THREE_MONTHS: {
                // Current month and the two before, wrapping January to December. In February
                // (MONTH 1) this gives Dec, Jan, Feb. The array is indexed by the 0-based
                // Calendar.MONTH.
                String[] month = getContext().getResources().getStringArray(ArrayResourceIds.months_short);

                List<String> labels = new ArrayList<>();
                Calendar calendar = Calendar.getInstance();
                int currentMonth = calendar.get(Calendar.MONTH);

                while (labels.size() < 3) {
                    if (currentMonth < 0) {
                        currentMonth = 11;
                    }

                    labels.add(month[currentMonth]);
                    currentMonth--;
                }

                Collections.reverse(labels);
                this.labels = labels;
                break;
            }
            case YEAR: {
                List<String> month = Arrays.asList(getContext().getResources().getStringArray(ArrayResourceIds.months_char));
                List<String> labels = new ArrayList<>();
                int currentMonth = Calendar.getInstance().get(Calendar.MONTH);

                while (labels.size() < 12) {
                    if (currentMonth < 0) {
                        currentMonth = 11;
                    }

                    // Inserting at the front keeps the current month last without a reverse.
                    labels.add(0, month.get(currentMonth));
                    currentMonth--;
                }

                this.labels = labels;
                break;
            }
        }

        invalidate();
    }

    /**
     * Build a list of a week labels starting from the current day with the previous week long range.
     *
     * @return The list of a week labels.
     */
    @NonNull
    public final ArrayList<String> buildWeekLabels() {
        // Indexed by DAY_OF_WEEK - 1, so the array needs 7 entries starting with Sunday. The
        // labels end with today: on a Wednesday they run Thu through Wed.
        String[] week = getResources().getStringArray(ArrayResourceIds.american_week_short);
        ArrayList<String> labels = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            labels.add(week[day]);
            calendar.add(Calendar.DATE, -1);
        }

        Collections.reverse(labels);

        return labels;
    }

    /**
     * Calculate and draw the step count chart.
     */
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // Sizes
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();
        // A 12 % margin on each side. For example, width 1000 leaves a 760 px grid starting at x =
        // 120.
        float offsetTotalW = width * 0.12F;
        float offsetTotalH = height * 0.12F;
        float gridW = width - (offsetTotalW * 2.0F);
        float gridH = height - (offsetTotalH * 2.0F);

        // Nothing is drawn until data has been set
        if (dataPoints == null) {
            return;
        }

        // Number of vertical columns
        float columns = 0;

        switch (range) {
            case WEEK:
                columns = 7;
                break;
            case MONTH:
                columns = 5;
                break;
            case THREE_MONTHS:
                columns = 3;
                break;
            case YEAR:
                columns = 12;
                break;
        }

        // Draw vertical columns
        float colWidth = gridW / (columns - 1.0f);

        for (int i = 0; i < columns; i++) {
            float x = offsetTotalW + (colWidth * i);
            canvas.drawLine(x, offsetTotalH, x, height - offsetTotalH, gridPaint);
            canvas.drawText(labels.get(i), x, (height - offsetTotalH / 2.0F) + MessageUtils.dpToPx(8.0F), i == columns - 1 ? highlightPaint : labelPaint);
        }

        // Check for data
        if (dataPoints == null || dataPoints.isEmpty()) {
            return;
        }

        // Find min and max of all values
        int min = dataPoints.get(0).second;
        int max = dataPoints.get(0).second;

        for (Pair<String, Integer> value : dataPoints) {
            if (value.second < min) {
                min = value.second;
            }

            if (value.second > max) {
                max = value.second;
            }
        }

        // Compute values based on max
        float valueStep = 0.0f;
        int scaleMax = 0;

        // Apart from max 0, the top of the scale is max plus one step. For example, max 4500 uses
        // step 2000 and a 6500 range.
        if (max == 0) {
            // No steps at all: use a default scale of 100 with a step of 30
            valueStep = 30.0f;
            scaleMax = 100;
        } else if (max < 1000) {
            // Step is 100 if max is below 1000
            valueStep = 100.0f;
            scaleMax = max;
        } else if (max < 20000) {
            // Step is 2000 if max is between 1000 and 20000
            valueStep = 2000.0f;
            scaleMax = max;
        } else {
            // Step is 20000 if max is 20000 or more
            valueStep = 20000.0f;
            scaleMax = max;
        }

        int daysCount = 0;

        if (range == ChartView.TimeRange.MONTH) {
            // MONTH has 5 columns but 30 point slots, so points sit gridW / 29 apart. For the
            // other ranges, point spacing equals column width.
            daysCount = (int) columns * 6;
        } else {
            daysCount = (int) columns;
        }

        // Get the label/point width
        float labelAndPointW = gridW / (daysCount - 1.f);

        // Compute the step count scale to fit the view height and draw the horizontal lines of the
        // chart. The horizontalSpace is the distance in pixels between two horizontal lines.
        float horizontalScale = gridH / ((float) scaleMax + valueStep);
        float horizontalSpace = valueStep * horizontalScale;

        // Draw the horizontal lines that are representing the step count
        int valMultiplier = 0;
        // y is an int, so each += truncates the sum. Lines are labeled 0, valueStep, 2·valueStep
        // and so on, counted up from the bottom.
        for (int y = 0; y < ((scaleMax * horizontalScale) + horizontalSpace); y += horizontalSpace) {
            float beginW = offsetTotalW - MessageUtils.dpToPx(12.0f);
            float beginH = offsetTotalH + gridH - (float) y;
            float endW = offsetTotalW + gridW + MessageUtils.dpToPx(12.0f);
            float endH = beginH;

            canvas.drawLine(beginW, beginH, endW, endH, gridPaint);
            canvas.drawText(String.valueOf(Math.round(valueStep * valMultiplier)), 0.0f, beginH, valuePaint);
            valMultiplier++;
        }

        // Draw the active area
        float startW = offsetTotalW + gridW;
        // The first point is drawn at the right edge of the grid. Points past daysCount would land
        // left of the grid.
        float startH = offsetTotalH + gridH - ((float) dataPoints.get(0).second * horizontalScale);

        float endW = 0.0f;
        float endH = 0.0f;

        // Dots mark only the first and last points.
        canvas.drawCircle(startW, startH, 15.0f, linePaint);

        // The line runs from the first point leftwards through the following ones
        float prevW = startW;
        float prevH = startH;
        for (int i = 1; i < dataPoints.size(); i++) {
            endW = startW - (i * labelAndPointW);
            endH = offsetTotalH + gridH - (dataPoints.get(i).second * horizontalScale);

            canvas.drawLine(prevW, prevH, endW, endH, linePaint);

            if (i == dataPoints.size() - 1) {
                canvas.drawCircle(endW, endH, 15.0f, linePaint);
            }

            prevW = endW;
            prevH = endH;
        }

        // Draw the pin above the first point of the chart
        float point = startW - pinBitmap.getWidth() / 2.0f;
        float lineSpaceBias = 1.1f;

        float pinH = startH - (pinBitmap.getHeight() * lineSpaceBias);
        canvas.drawBitmap(pinBitmap, point, pinH, null);

        float textSpaceBias = 0.65f;
        float pinTextH = startH - (pinBitmap.getHeight() * textSpaceBias);
        canvas.drawText(Stopwatch.formatCount(dataPoints.get(0).second), startW, pinTextH, labelPaint);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Preview gets an empty list, so only the grid and labels draw.
        if (isInEditMode()) {
            setRange(range, new ArrayList<>());
        }
    }
}
