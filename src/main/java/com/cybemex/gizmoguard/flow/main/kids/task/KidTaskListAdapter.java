/*
 * Renders a kid's tasks as RecyclerView rows and forwards row taps to a TaskActionListener.
 * setTasks is the entry point: it takes the caller's list by reference, marks each task completed
 * from completion records or from its own date and time, stores the device model, and redraws.
 * onBindViewHolder builds the due line from the time, date, day of month or repeat type, with the
 * duration added on tablets. editMode, flipped by toggleEditMode, activates each row's actuator
 * layout and blocks ordinary taps.
 */
package com.cybemex.gizmoguard.flow.main.kids.task;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmoguard.helpers.DateTime;
import com.norveno.shared.widget.ActuableItemLayout;
import com.cybemex.gizmopal.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.Checks;
import unnamed.DeviceModel;
import unnamed.CompletionRecord;
import unnamed.Logger;
import unnamed.AppFlags;
import unnamed.Task;
import unnamed.TaskActionListener;
import unnamed.TimeFormatter;

public class KidTaskListAdapter extends RecyclerView.Adapter<KidTaskListAdapter.ViewHolder> {
    public final TaskActionListener listener;
    /**
     * Holds the caller's list itself, so removeTask also shortens the fragment's list.
     */
    public List<Task> tasks;
    public boolean editMode = false;
    public final boolean manageMode;
    /**
     * Null until the first setTasks; until then rows show neither the reward icon nor the suspend
     * label.
     */
    public DeviceModel deviceType;
    /**
     * Refilled from each call's completion records.
     */
    public final List<Long> completedIds = new ArrayList<>();
    public KidTaskListAdapter(
            TaskActionListener onTaskActionListener, boolean manageMode) {
        this.tasks = new ArrayList<>();
        listener = onTaskActionListener;
        this.manageMode = manageMode;
    }

    /**
     * Per task, a completion record wins. Otherwise a dated task that carries an epoch reference
     * is compared with that reference, and a task without a date or epoch is marked not completed.
     */
    public final void markCompletedTasks(List<CompletionRecord> completionRecords) {
        if (tasks == null || completionRecords == null) {
            // return if tasks is null, or there are no completions
            return;
        }

        completedIds.clear();
        for (CompletionRecord completionRecord : completionRecords) {
            completedIds.add(completionRecord.getTaskId());
        }

        for (Task task : tasks) {
            if (completedIds.contains(task.getId())) {
                task.setCompleted(true);
            } else if (task.getDate() != null && !task.getDate().isEmpty()) {
                SimpleDateFormat tSdf = new SimpleDateFormat("kk:mm", Locale.getDefault());
                SimpleDateFormat dSdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                if (task.getEpochSeconds() != null && !task.getEpochSeconds().isEmpty()) {
                    // The stored value is in seconds and is converted to milliseconds before the
                    // DateTime helpers turn it into date and time strings; for example
                    // "1700000000" becomes 1700000000000.
                    long epochSeconds = Long.parseLong(task.getEpochSeconds()) * 1000L;
                    String currentDate = DateTime.getDateFromEpoch(epochSeconds);
                    String currentime = DateTime.getTimeFromEpoch(epochSeconds);
                    try {
                        // A later day means not completed and an earlier day means completed. On
                        // the same day, the task is completed when its due time is not after the
                        // reference time: due 08:00 against 09:30 is completed, 10:00 is not.
                        if (dSdf.parse(task.getDate()).after(dSdf.parse(currentDate))) task.setCompleted(false);
                        else if (dSdf.parse(task.getDate()).compareTo(dSdf.parse(currentDate)) == 0) {
                            task.setCompleted(!tSdf.parse(task.getTime()).after(tSdf.parse(currentime)));
                        } else if (dSdf.parse(task.getDate()).before(dSdf.parse(currentDate))) task.setCompleted(true);
                    } catch (ParseException e) {
                        // unparsable date or time: the completion state is left unchanged
                    }
                } else {
                    task.setCompleted(false);
                }
            } else {
                task.setCompleted(false);
            }
        }
    }

    /**
     * markCompletedTasks runs on the new list before notifyDataSetChanged rebinds every row.
     */
    public void setTasks(List<Task> tasks, DeviceModel deviceType, List<CompletionRecord> completionRecords) {
        this.tasks = tasks;
        this.markCompletedTasks(completionRecords);
        this.deviceType = deviceType;
        notifyDataSetChanged();
    }

    public boolean isEditing() {
        return editMode;
    }
    @Override
    public int getItemCount() {
        // tasks starts as an empty list, so this is 0 before the first setTasks.
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.getItemContext();

        Task task = tasks.get(position);
        // INVISIBLE rather than GONE keeps rows aligned whether or not the tick shows.
        holder.ivTaskCompleted.setVisibility(task.isCompleted() ? View.VISIBLE : View.INVISIBLE);

        if (AppFlags.isNewUi()) {
            // In the new UI, tasks not yet completed get light grey text and completed ones dark
            // grey.
            if (!task.isCompleted()) {
                holder.tvDuration.setTextColor(ContextCompat.getColor(context, R.color.gizmoLightGrey));
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.gizmoLightGrey));
            } else {
                holder.tvDuration.setTextColor(ContextCompat.getColor(context, R.color.gizmoDarkGrey));
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.gizmoDarkGrey));
            }
        }

        String duration = task.getDuration();
        String name = task.getName();
        holder.tvName.setText(name);
        Checks.check(duration);

        holder.tvName.setText(name);
        // For these three models, a task whose isSuspended() is true hides the suspend label and
        // shows the reward icon only when it has a reward id; otherwise the suspend label shows
        // and the icon is hidden.
        if (deviceType == DeviceModel.GP3 || deviceType == DeviceModel.ZW20 || deviceType == DeviceModel.DW) {
            if (task.isSuspended()) {
                holder.taskSuspend.setVisibility(View.INVISIBLE);
                if (task.getRewardId() != null && !task.getRewardId().isEmpty())
                    holder.rewardIcon.setVisibility(View.VISIBLE);
                else
                    holder.rewardIcon.setVisibility(View.INVISIBLE);
            } else {
                holder.rewardIcon.setVisibility(View.INVISIBLE);
                holder.taskSuspend.setVisibility(View.VISIBLE);
            }
        }else {
            holder.rewardIcon.setVisibility(View.INVISIBLE);
            holder.taskSuspend.setVisibility(View.INVISIBLE);
        }
        String time = task.getTime();

        Calendar c = Calendar.getInstance();
        // Expects "H:mm" text; "14:05" becomes "2:05 PM" in US format. Only the time of the
        // Calendar is used, so today's date does not matter.
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.split(":")[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(time.split(":")[1]));
        SimpleDateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.US);

        String formattedTime = outputFormat.format(c.getTime());

        String date = task.getDate();
        // An eight-digit year-month-day string is shown as month/day/year without leading zeros,
        // after the formatted time.
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            try {
                Date dateText = format.parse(date);
                SimpleDateFormat dateFormat = new SimpleDateFormat("M/d/yyyy", Locale.US);

                String dateLabel = dateFormat.format(dateText);
                date = context.getString(R.string.reminder_due_date, formattedTime, dateLabel);
            } catch (ParseException pe) {
                Logger.error(KidTaskListAdapter.class.getSimpleName(),
                        "unable to parse the date '"+date+"'", pe);
                // On a parse failure the raw date string is shown next to the time.
                date = context.getString(R.string.reminder_due_date,
                        formattedTime, date);
            }
        } else date="";

        String monthlyDate = task.getDayOfMonth();
        // A day of month replaces any date text built above.
        if(!TextUtils.isEmpty(monthlyDate)){
            date = context.getString(R.string.reminder_due_date,
                    formattedTime, TimeFormatter.format(Integer.parseInt(monthlyDate)));
        }
        String repeatType = task.getRepeatType();
        // A repeat type replaces both earlier texts, with an ordinal suffix: "2" gives "2nd", "22"
        // gives "22nd", "11" falls to the default and gives "11th".
        if(!TextUtils.isEmpty(repeatType)){
            String day;
            switch (repeatType){
                case "21":
                case "31":
                case "1":
                    day = repeatType + "st";
                    break;
                case "22":
                case "2":
                    day = repeatType + "nd";
                    break;
                case "23":
                case "3":
                    day = repeatType + "rd";
                    break;
                default:
                    day = repeatType + "th";
                    break;
            }

            date = formattedTime+", "+context.getString(R.string.kid_task_line_monthly, day);
        }

        if (AppFlags.isTabletLayout()) {
            // The duration is expected as "H:MM": "1:30" appends " for 1h 30m", "0:45" appends "
            // for 45m", and "0:00" appends nothing.
            String[] dur = duration.split(":");
            int hours = Integer.parseInt(dur[0]);
            int minutes = Integer.parseInt(dur[1]);

            if (hours != 0 || minutes != 0) {
                date = date + " for ";
                if (hours > 0) {
                    date = date + hours + "h ";
                }
                if (minutes > 0) {
                    date = date + minutes + "m";
                }
            }
        }

        holder.tvDuration.setText(date);
        // Puts the row's actuator layout into or out of its active state to match edit mode.
        holder.getItemLayout().setActive(editMode);
    }

    @NonNull @Override public ViewHolder onCreateViewHolder(
            @NonNull ViewGroup group, int viewType) {

        // Either layout's root must be an ActuableItemLayout, because getItemLayout casts itemView
        // to that type.
        View view = AppFlags.isNewUi() ?
                LayoutInflater.from(group.getContext()).inflate(R.layout.layout_line_task_list, group, false) :
                LayoutInflater.from(group.getContext()).inflate(R.layout.layout_kid_tasks_item, group, false);

        return new ViewHolder(view);
    }

    /**
     * Animates only the removed row; rows after it move up one position.
     */
    public void removeTask(int position) {
        this.tasks.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Does not notify the list itself; the fragment's refreshView that follows causes the rows to
     * rebind.
     */
    public void toggleEditMode() {
        this.editMode = !this.editMode;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTaskListTitle) public TextView tvName;
        @BindView(R.id.tvTaskListDuration) public TextView tvDuration;
        @BindView(R.id.rewardIcon) public ImageView rewardIcon;
        @BindView(R.id.taskSuspend) public TextView taskSuspend;
        @BindView(R.id.ivTaskListDone) public ImageView ivTaskCompleted;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            if (AppFlags.isTabletLayout() && !manageMode) {
                // On tablets outside manage mode, the reward and suspend views are widened to 44
                // dp.
                int iconSize = (int) AppFlags.dpToPx(44.0F);
                AppFlags.setWidth(rewardIcon, iconSize);
                AppFlags.setWidth(taskSuspend, iconSize);
            }

            // Register listeners
            itemView.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // -1 is RecyclerView's NO_POSITION, returned while the row is detached or being
                // removed; such taps are dropped, and so are taps made while in edit mode.
                if (listener != null && !editMode && position > -1) {
                    listener.onTaskClicked(position, tasks.get(position));
                }
            });

            getItemLayout().setOnActuatorListener(v -> {
                int position = getBindingAdapterPosition();
                // Unlike ordinary taps, actuator taps are forwarded whatever the edit mode.
                if (listener != null && position > -1) {
                    listener.onActuatorClicked(position, tasks.get(position));
                }
            });
        }

        public ActuableItemLayout getItemLayout() {
            return (ActuableItemLayout) itemView;
        }

        public Context getItemContext() {
            return itemView.getContext();
        }
    }
}
