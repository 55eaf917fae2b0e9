/*
 * Shows a battery level as a progress graphic plus a percentage label, in either a dashboard
 * layout or a standard one chosen by an XML attribute. The constructor reads the attribute and
 * inflates the chosen layout into this view. The child fields are bound only when onFinishInflate
 * runs, so setBatteryLevel and the visibility methods work only after inflation from XML has
 * finished.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmopal.R;

public class BatteryLevelView extends RelativeLayout {
    @BindView(R.id.batteryProgress)
    public BatteryProgress batteryProgress;

    @BindView(R.id.batteryPercent)
    public TextView batteryLevelTv;

    /**
     * Read once in init; changing it later does not swap the layout that is already inflated.
     */
    public boolean useDashboardLayout = false;
    public Context context;

    public BatteryLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void setProgress(int percent) {
        batteryProgress.setProgressPercent(percent);
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = getContext();

        if (attrs != null) {
            // Reads the first attribute of the LabelDeviceStatus styleable as a boolean,
            // defaulting to false; recycle returns the TypedArray and must come after the read.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LabelDeviceStatus, 0, 0);
            this.useDashboardLayout = ta.getBoolean(0, false);
            ta.recycle();
        }

        // Passing this as the parent attaches the layout's children directly under this
        // RelativeLayout.
        inflate(context, useDashboardLayout ? R.layout.view_dashboard_battery_level : R.layout.view_battery_level, this);
    }

    public void hideBatteryLevel() {
        setBatteryLevelTextVisible(false);
    }

    public final void setBatteryLevelTextVisible(boolean visible) {
        // GONE also removes the label's space from the layout; the progress graphic is not
        // affected.
        batteryLevelTv.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setBatteryLevel(int level) {
        setProgress(level);
        // level is passed as the format argument of R.string.battery_percentage, and the same
        // unchecked value drives the progress graphic.
        batteryLevelTv.setText(context.getString(R.string.battery_percentage, level));
    }

    public void setBatteryLevelFromSettings(int level) {
        // Produces the same progress and text as setBatteryLevel.
        setProgress(level);
        batteryLevelTv.setText(context.getString(R.string.battery_percentage, level));
    }
}
