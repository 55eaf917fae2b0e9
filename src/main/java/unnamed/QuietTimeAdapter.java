/*
 * RecyclerView adapter for a device's quiet-time periods in DeviceSettingsFragment. Each row shows
 * the days of the week and a 12-hour start-end range. It also has a toggle that enables the
 * period, click targets that edit it, and an actuator that is revealed in edit mode. The
 * constructor gives the base class an empty list and leaves quietTimes null, so quietTimes must be
 * set before any row is bound.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.widget.ActuableItemLayout;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

public final class QuietTimeAdapter extends BaseListAdapter {

    public final DeviceSettingsFragment fragment;
    public List<QuietTimeEntity> quietTimes;
    /**
     * Holds only the binding of the most recently created row; each holder keeps its own.
     */
    public ActuableItemBinding2 binding;
    /** The most quiet times a device holds; the add button is off at this count. */
    public int pageSize = 10;
    public boolean showFooter;

    public QuietTimeAdapter(DeviceSettingsFragment fragment) {
        super(new ArrayList<>());
        this.fragment = fragment;
    }

    /**
     * editMode belongs to the base class. Every row is rebound so that toggles and actuators
     * follow the new mode.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public final void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuietTimeViewHolder viewHolder = (QuietTimeViewHolder) holder;
        String startingTime = quietTimes.get(position).getStartingTime();
        String startTime = "";
        // PM times go through to12HourTime and AM times through to12HourFormat, and each gets its
        // localized suffix.
        if (MessageUtils.isPmTime(startingTime))
            startTime = MessageUtils.to12HourTime(startingTime) + viewHolder.binding.container.getContext().getString(R.string.generic_pm);
        else startTime = MessageUtils.to12HourFormat(startingTime) + viewHolder.binding.container.getContext().getString(R.string.generic_am);
        String endingTime = quietTimes.get(position).getEndingTime();
        String endTime = "";
        if (MessageUtils.isPmTime(endingTime))
            endTime = MessageUtils.to12HourTime(endingTime) + viewHolder.binding.container.getContext().getString(R.string.generic_pm);
        else endTime = MessageUtils.to12HourFormat(endingTime) + viewHolder.binding.container.getContext().getString(R.string.generic_am);

        // drop a leading zero of the hour
        if(startTime.substring(0,1).equalsIgnoreCase("0")) startTime = startTime.substring(1);
        if(endTime.substring(0,1).equalsIgnoreCase("0")) endTime = endTime.substring(1);

        ActuableItemBinding2 holderBinding = viewHolder.binding;

        TextView titleView = holderBinding.titleView;
        TextView timeView = holderBinding.timeView;
        timeView.setText( startTime + "-" + endTime);
        ToggleButton toggle = holderBinding.toggle;

        // Days are stored as a decimal string. parseInt throws NumberFormatException on text that
        // is not a number.
        String daysInString = TimeFormatter.formatDays(Integer.parseInt(quietTimes.get(position).getDaysOfWeekInBase10()));

        titleView.setText(daysInString);
        // The listener is cleared before setChecked, so a recycled row does not fire the previous
        // listener with the new row's state.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(quietTimes.get(position).isEnabled());
        toggle.setOnCheckedChangeListener(new QuietTimeSwitchListener(this, viewHolder, position));
        // The title and the time both open the same position handler with kind 1.
        titleView.setOnClickListener(new PositionClickListener(this, position, 1));
        holderBinding.timeView.setOnClickListener(new PositionClickListener(this, position, 1));

        // The toggle is disabled in edit mode, so a period cannot be switched while rows are being
        // edited.
        toggle.setEnabled(!this.editMode);
        ((ActuableItemLayout) viewHolder.itemView).animateReveal(editMode);
        ((ActuableItemLayout) viewHolder.itemView).setOnActuatorListener(new ClickHandler3(this, position, 1));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.layout_quiet_time, null, false);
        // missingId tracks the view being looked up, so the exception names the first child that
        // is absent.
        int missingId = R.id.item;
        RelativeLayout item = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.item);
        if (item != null) {
            missingId = R.id.mute_switch;
            ToggleButton toggle = (ToggleButton) ViewBindings.findChildViewById(view, R.id.mute_switch);
            if (toggle != null) {
                missingId = R.id.quiet_days_tv;
                TextView daysView = (TextView) ViewBindings.findChildViewById(view, R.id.quiet_days_tv);
                if (daysView != null) {
                    missingId = R.id.quiet_time_tv;
                    TextView timeView = (TextView) ViewBindings.findChildViewById(view, R.id.quiet_time_tv);
                    if (timeView != null) {
                        binding = new ActuableItemBinding2((ActuableItemLayout) view, item, toggle, daysView, timeView);
                        return new QuietTimeViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach its views without lookups.
     */
    public static final class QuietTimeViewHolder extends BaseListAdapter.BaseViewHolder {
        public final ActuableItemBinding2 binding;

        public QuietTimeViewHolder(ActuableItemBinding2 binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
