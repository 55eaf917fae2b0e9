/*
 * Shows a list of kid tasks in a RecyclerView, one row per DeviceTaskEntity. onCreateViewHolder
 * inflates the row layout, checks that every required child exists and wraps them in a
 * KidTaskItemBinding held by a TaskViewHolder. onBindViewHolder then sets the done icon, title,
 * reward and suspend markers, and builds one schedule-and-duration line from the task's time
 * strings. The device model in accountType_ and the actuated flag are shared adapter state read on
 * every bind, so both must be set before rows are bound.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.widget.ActuableItemLayout;
import com.cybemex.gizmopal.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class KidTaskAdapter extends RecyclerView.Adapter {
    /**
     * Raw list read by position at bind time; each element is cast to DeviceTaskEntity, so any
     * other type fails with ClassCastException.
     */
    public ArrayList tasks = new ArrayList();
    /**
     * When false, each new holder pushes the reward and suspend views in with a 44dp end margin.
     */
    public final boolean compactMargins;
    /**
     * Passed to animateReveal on every bind, so recycled rows follow the current value.
     */
    public boolean actuated = false;
    public final KidTaskFragment callbacks;
    /**
     * Not set by the constructor; onBindViewHolder dereferences it, so it must be assigned before
     * the first bind.
     */
    public DeviceModel accountType_;

    public KidTaskAdapter(KidTaskFragment kidTaskFragment, boolean compactMargins) {
        this.callbacks = kidTaskFragment;
        this.compactMargins = compactMargins;
    }

    @Override
    public final int getItemCount() {
        return this.tasks.size();
    }

    /**
     * Rules for the markers: legacy or UNKNOWN models hide both the reward and suspend views. An
     * activated task hides suspend and shows the reward icon only when reward is non-empty. A task
     * that is not activated shows suspend and hides the reward. The schedule text is chosen with
     * the precedence monthly over weekly over one-time, so a later non-empty field overwrites the
     * text built by an earlier one.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TaskViewHolder holder = (TaskViewHolder) viewHolder;
        Context context = holder.itemView.getContext();
        DeviceTaskEntity task = (DeviceTaskEntity) this.tasks.get(i);

        KidTaskItemBinding binding = holder.binding;
        ImageView doneIcon = binding.ivTaskListDone;
        View suspendView = binding.taskSuspend;
        ImageView rewardIcon = binding.rewardIcon;

        boolean done = task.completed;
        doneIcon.setVisibility(done ? View.VISIBLE : View.INVISIBLE);
        TextView textView = binding.tvTaskListTitle;
        textView.setText(task.taskName);

        DeviceModel accountType = this.accountType_;

        if (accountType.belongsToLegacies() || accountType == DeviceModel.UNKNOWN) {
            rewardIcon.setVisibility(View.INVISIBLE);
            suspendView.setVisibility(View.INVISIBLE);
        } else if (task.isActivated) {
            suspendView.setVisibility(View.INVISIBLE);

            String reward = task.reward;
            if (reward == null || reward.isEmpty()) {
                rewardIcon.setVisibility(View.INVISIBLE);
            } else {
                rewardIcon.setVisibility(View.VISIBLE);
            }
        } else {
            rewardIcon.setVisibility(View.INVISIBLE);
            suspendView.setVisibility(View.VISIBLE);
        }

        // startTime must hold at least two colon-separated integers, else split or parseInt
        // throws. For example "7:30" sets hour 7 and minute 30 on today's Calendar, keeping the
        // current seconds.
        String startTime = task.startTime;
        Calendar instanceForCalendar = Calendar.getInstance();
        instanceForCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startTime.split(":")[0]));
        instanceForCalendar.set(Calendar.MINUTE, Integer.parseInt(startTime.split(":")[1]));

        // Formats that time with a fixed US-locale pattern; the result is reused by every schedule
        // branch below.
        String simpleData = new SimpleDateFormat("", Locale.US).format(instanceForCalendar.getTime());
        String dueDate = task.oneTimeDate;
        String suffix = "";

        String format;
        // A one-time date is parsed and re-rendered as M/d/yyyy; if parsing fails, the error is
        // logged and the raw string is shown instead.
        if (!TextUtils.isEmpty(dueDate)) {
            DateFormat parser = new SimpleDateFormat("", Locale.US);
            try {
                Date parse = parser.parse(dueDate);
                format = context.getString(R.string.reminder_due_date, simpleData, new SimpleDateFormat("M/d/yyyy", Locale.US).format(parse));
            } catch (ParseException e) {
                Logger2.error(e, "unable to compose the date '" + dueDate + "'");
                format = context.getString(R.string.reminder_due_date, simpleData, dueDate);
            }
        } else {
            format = "";
        }

        String weekDay = task.weeklyDays;
        // weeklyDays must be numeric; it is parsed as an int and passed to
        // TimeFormatter.formatDays, replacing any one-time text.
        if (!TextUtils.isEmpty(weekDay)) {
            format = context.getString(R.string.reminder_due_date, simpleData, TimeFormatter.formatDays(Integer.parseInt(weekDay)));
        }

        String monthDay = task.montlyDay;
        // A monthly day replaces all earlier text with the time, a comma and the monthly line.
        if (!TextUtils.isEmpty(monthDay)) {
            if (!TextUtils.isEmpty(monthDay)) {
                // groups the day of the month by its ordinal suffix
                int ordinalGroup;
                // Maps the day string to a group: "1", "21" and "31" share one suffix, "2" and
                // "22" another, "3" and "23" a third, and every other day the default. Only exact
                // strings match, so "01" falls to the default.
                switch (monthDay) {
                    case "1":
                        ordinalGroup = 0;
                        break;
                    case "2":
                        ordinalGroup = 1;
                        break;
                    case "3":
                        ordinalGroup = 2;
                        break;
                    case "21":
                        ordinalGroup = 3;
                        break;
                    case "22":
                        ordinalGroup = 4;
                        break;
                    case "23":
                        ordinalGroup = 5;
                        break;
                    case "31":
                        ordinalGroup = 6;
                        break;
                    default:
                        ordinalGroup = -1;
                        break;
                }
                switch (ordinalGroup) {
                    case 0:
                    case 3:
                    case 6:
                        suffix = "";
                        break;
                    case 1:
                    case 4:
                        suffix = "";
                        break;
                    case 2:
                    case 5:
                        suffix = "";
                        break;
                    default:
                        suffix = "";
                        break;
                }
            }
            Object[] objArr = {MultiHelper.concat(monthDay, suffix)};
            format = new StringBuilder(MultiHelper.concat(simpleData, ", ")).append(context.getString(R.string.kid_task_line_monthly, objArr)).toString();
        }

        // goal is split the same way as startTime. For "1:30", hours is 1 and minutes is 30, so "
        // for " is appended, then each non-zero part with its unit text. "0:00" appends nothing.
        // With no schedule set, the text starts with " for ".
        String[] durationParts = task.goal.split(":");
        int hours = Integer.parseInt(durationParts[0]);
        int minutes = Integer.parseInt(durationParts[1]);
        if (hours != 0 || minutes != 0) {
            format = MultiHelper.concat(format, " for ");
            if (hours > 0) {
                format = format + hours + "";
            }
            if (minutes > 0) {
                format = format + minutes + "";
            }
        }

        binding.tvTaskListDuration.setText(format);

        ((ActuableItemLayout) holder.itemView).animateReveal(this.actuated);
    }

    /**
     * Checks the required children in order, and missingId always names the one being tested. The
     * first lookup that returns null leaves its ID for the exception message. For example, a
     * layout without rewardIcon throws with that resource's name. itemContainer is only checked
     * for presence. The inflated root must be an ActuableItemLayout, because it is cast to one.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = ViewInflater.inflate(viewGroup, R.layout.layout_kid_tasks_item, null, false);
        int missingId = R.id.itemContainer;
        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.itemContainer)) != null) {
            missingId = R.id.ivTaskListDone;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivTaskListDone);
            if (imageView != null) {
                missingId = R.id.rewardIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.rewardIcon);
                if (imageView2 != null) {
                    missingId = R.id.taskSuspend;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.taskSuspend);
                    if (textView != null) {
                        missingId = R.id.tvTaskListDuration;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTaskListDuration);
                        if (textView2 != null) {
                            missingId = R.id.tvTaskListTitle;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTaskListTitle);
                            if (textView3 != null) {
                                KidTaskItemBinding binding = new KidTaskItemBinding((ActuableItemLayout) inflate, imageView, imageView2, textView, textView2, textView3);
                                return new TaskViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holds one row's binding and applies the row's margin and listener setup once, when the
     * holder is created rather than on each bind.
     */
    public final class TaskViewHolder extends RecyclerView.ViewHolder {
        public final KidTaskItemBinding binding;
        public final KidTaskAdapter adapter = KidTaskAdapter.this;

        public TaskViewHolder(KidTaskItemBinding kidTaskItemBinding) {
            super(kidTaskItemBinding.rootView);
            this.binding = kidTaskItemBinding;

            // Margins are changed only when the layout params support them; requestLayout makes
            // the new margin take effect.
            if (!KidTaskAdapter.this.compactMargins) {
                int marginEnd = DimensionUtils.dpToPx(44.0f);
                View rewardIcon = kidTaskItemBinding.rewardIcon;
                ViewGroup.LayoutParams layoutParams = rewardIcon.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginLayoutParams.setMarginEnd(marginEnd);
                    rewardIcon.requestLayout();
                }

                View suspendView = kidTaskItemBinding.taskSuspend;
                ViewGroup.LayoutParams layoutParams2 = suspendView.getLayoutParams();
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams2).setMarginEnd(marginEnd);
                    suspendView.requestLayout();
                }
            }
            // Row clicks and actuator events are routed through dispatchers that receive this
            // holder.
            kidTaskItemBinding.rootView.setOnClickListener(new ViewClickDispatcher(this, 22));

            ((ActuableItemLayout) this.itemView).setOnActuatorListener(new ClickHandler7(this, 18));
        }
    }
}
