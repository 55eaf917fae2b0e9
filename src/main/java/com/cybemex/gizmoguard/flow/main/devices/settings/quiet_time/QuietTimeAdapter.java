/*
 * Lists quiet-time periods, each row showing a time range, the days it covers and an on/off
 * toggle. setItems supplies the data. Binding turns each start and end time into hour text with a
 * localized AM or PM suffix, and builds the day label in one of two modes picked by
 * AppFlags.isSingleDayMode. The toggle, both labels and the row's actuator each call back into
 * QuietTimeListener with the row's item.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings.quiet_time;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmoguard.helpers.DateTime;
import com.norveno.shared.widget.ActuableItemLayout;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppFlags;
import unnamed.BaseListAdapter;
import unnamed.Checks;
import unnamed.QuietTimeItem;
import unnamed.QuietTimeListener;
import unnamed.TimeFormatter;

public class QuietTimeAdapter
        extends BaseListAdapter<QuietTimeAdapter.ViewHolder, QuietTimeItem> {

    /**
     * This field stays null until setItems is called; the bind code and the row callbacks all read
     * rows from it.
     */
    public List<QuietTimeItem> items;
    public final QuietTimeListener listener;
    public final Context context;

    public QuietTimeAdapter(Context context, final QuietTimeListener listener) {
        super(new ArrayList<>());
        this.context = context;
        this.listener = listener;
    }

    public List<QuietTimeItem> getItems() {
        return items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_quiet_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        String startTime = items.get(position).getStartTime();
        // Checks.isPm decides which hour converter runs and which suffix string is appended.
        if (Checks.isPm(startTime))
            startTime = Checks.toPmHour(startTime) + context.getString(R.string.generic_pm);
        else
            startTime = Checks.toAmHour(startTime) + context.getString(R.string.generic_am);

        String endTime = items.get(position).getEndTime();
        if (Checks.isPm(endTime))
            endTime = Checks.toPmHour(endTime) + context.getString(R.string.generic_pm);
        else
            endTime = Checks.toAmHour(endTime) + context.getString(R.string.generic_am);

        String displayStartTime = startTime;
        // Only one leading zero is dropped, because only the first character is examined.
        if (startTime.substring(0, 1).equalsIgnoreCase("0")) displayStartTime = displayStartTime.substring(1);

        String displayEndTime = endTime;
        if (endTime.substring(0, 1).equalsIgnoreCase("0")) displayEndTime = displayEndTime.substring(1);

        holder.timeTv.setText(String.format("%s-%s", displayStartTime, displayEndTime));

        if (AppFlags.isSingleDayMode()) {
            // In single-day mode the day value must be a numeric string, or parseInt throws
            // NumberFormatException.
            String daysOfWeek = TimeFormatter.formatDays(Integer.parseInt(items.get(position).getDayValue()));
            holder.daysTv.setText(daysOfWeek);
        } else {
            List<DateTime.DayOfWeek> dayOfWeek = items.get(position).getDayList();
            String daysOfWeek = "";
            // Each day name is cut to its first three letters, with " - " placed before every name
            // after the first. Days named MONDAY and FRIDAY would give "MON - FRI", and an empty
            // list leaves the label blank.
            for (int day = 0; day < dayOfWeek.size(); day++) {
                String name = dayOfWeek.get(day).name();
                if (!daysOfWeek.isEmpty()) daysOfWeek = daysOfWeek.concat(" - ");
                daysOfWeek = daysOfWeek.concat(name.substring(0, 3));
            }
            holder.daysTv.setText(daysOfWeek);
        }

        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not fire onEnabledChanged.
        holder.enabledSwitch.setOnCheckedChangeListener(null);
        holder.enabledSwitch.setChecked(items.get(position).isEnabled());
        holder.enabledSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A row no longer tied to adapter data reports position -1, and toggles on it are
            // ignored.
            if (holder.getBindingAdapterPosition() > -1) {
                items.get(holder.getBindingAdapterPosition()).setEnabled(isChecked);
                listener.onEnabledChanged(items.get(position));
            }
        });

        holder.daysTv.setOnClickListener(v -> listener.onEditRequested(items.get(position)));

        holder.timeTv.setOnClickListener(v -> listener.onEditRequested(items.get(position)));
        holder.enabledSwitch.setEnabled(!enabled);
        holder.getItemLayout().setActuatable(enabled);
        holder.getItemLayout().setOnActuatorListener(v -> {
            if (listener != null) listener.onActuatorClicked(items.get(position));
        });
    }

    /**
     * The caller's list is kept for lookups, and the base adapter receives a separate ArrayList
     * copy.
     */
    public void setItems(List<QuietTimeItem> items) {
        this.items = items;
        setData(new ArrayList<>(items));
    }

    public static class ViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.quiet_time_tv)
        public TextView timeTv;
        @BindView(R.id.quiet_days_tv)
        public TextView daysTv;
        @BindView(R.id.mute_switch)
        public ToggleButton enabledSwitch;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The root of layout_quiet_time must be an ActuableItemLayout, or this cast fails.
         */
        public ActuableItemLayout getItemLayout() {
            return ((ActuableItemLayout)itemView);
        }
    }

    public void onSettingChanged(boolean enabled) {
        // Do nothing
    }
}
