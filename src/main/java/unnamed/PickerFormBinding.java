/*
 * ViewBinding for a form whose root is a RelativeLayout, holding direct references to the views
 * inside it so callers reach them by field instead of by lookup. The constructor stores each
 * argument unchanged in the field of the same name, and every field is final, so the set of views
 * is fixed once the binding exists. getRoot exposes only the root; all other views are read
 * through the public fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.widget.DayInMonthPicker;
import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmoguard.widget.EnhancedChoice;
import com.cybemex.gizmoguard.widget.EnhancedDatePicker;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmoguard.widget.EnhancedRadioButton;

public final class PickerFormBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Twelve fields are LinearLayout, so any two of them can be swapped in a constructor call
     * without a compile error; only the argument position decides which view a field holds.
     */
    @NonNull
    public final LinearLayout dailyTimePicker;

    /**
     * Seven fields are TextView, including the counters and the activate label, and they face the
     * same risk of a silent mix-up if constructor arguments are reordered.
     */
    @NonNull
    public final TextView dailyTimeValue;

    @NonNull
    public final LinearLayout layoutDailyTime;

    @NonNull
    public final LinearLayout layoutOneTimeDate;

    @NonNull
    public final LinearLayout layoutOneTimeTime;

    @NonNull
    public final LinearLayout layoutTimeGoalDuration;

    @NonNull
    public final LinearLayout oneTimeDatePicker;

    @NonNull
    public final TextView oneTimeDateValue;

    @NonNull
    public final LinearLayout oneTimeTimePicker;

    @NonNull
    public final TextView oneTimeTimeValue;

    @NonNull
    public final LinearLayout timeGoalDurationPicker;

    @NonNull
    public final TextView timeGoalDurationValue;

    /**
     * tvTaskAddOrEditRewardCounter and reminderNameCounter are both TextView, so read the one
     * whose name matches the input you are handling.
     */
    @NonNull
    public final TextView tvTaskAddOrEditRewardCounter;

    @NonNull
    public final EnhancedButton btKidTaskAddOrEdit;

    /**
     * btKidTaskAddOrEditDaily, btKidTaskAddOrEditMonthly, btKidTaskAddOrEditWeekly,
     * cbKidTaskAddOrEditPlayAlarm and swKidTaskAddOrEditActivateOn all share the EnhancedChoice
     * type despite their different prefixes, so the prefix does not reveal the view class.
     */
    @NonNull
    public final EnhancedChoice btKidTaskAddOrEditDaily;

    @NonNull
    public final EnhancedChoice btKidTaskAddOrEditMonthly;

    @NonNull
    public final EnhancedChoice btKidTaskAddOrEditWeekly;

    @NonNull
    public final EnhancedChoice cbKidTaskAddOrEditPlayAlarm;

    /**
     * dayInMonthPicker is the only field of type DayInMonthPicker, so it is the one view here that
     * can be found by type alone.
     */
    @NonNull
    public final DayInMonthPicker dayInMonthPicker;

    /**
     * Three fields share the DecentTimePicker type: dtKidTaskAddOrEditDailyTime, dtKidTaskAddOrEditOneTimeTime and
     * tpKidTaskAddOrEditGoal. Code that reads a time must pick the field by name, since the type alone
     * does not tell them apart.
     */
    @NonNull
    public final DecentTimePicker dtKidTaskAddOrEditDailyTime;

    /**
     * The single EnhancedDatePicker; the one-time time sits in a separate DecentTimePicker field,
     * so date and time are read from two views.
     */
    @NonNull
    public final EnhancedDatePicker dtKidTaskAddOrEditOneTimeDate;

    @NonNull
    public final DecentTimePicker dtKidTaskAddOrEditOneTimeTime;

    /**
     * etKidTaskAddOrEditName and etKidTaskAddOrEditReward are both EnhancedInputEditText and are
     * adjacent in the constructor, so swapping them compiles but binds name and reward the wrong
     * way round.
     */
    @NonNull
    public final EnhancedInputEditText etKidTaskAddOrEditName;

    @NonNull
    public final EnhancedInputEditText etKidTaskAddOrEditReward;

    /**
     * headerBar is the only HeaderActionBar, so it cannot be confused with another field by type.
     */
    @NonNull
    public final HeaderActionBar headerBar;

    /**
     * The ll prefix does not fix the class: llKidTaskAddOrEditDailyTime,
     * llKidTaskAddOrEditOneTimeDate and llKidTaskAddOrEditOneTimeTime are RelativeLayout, while
     * llKidTaskAddOrEditMonthlyTime and llKidTaskAddOrEditWeeklyTime are LinearLayout.
     */
    @NonNull
    public final RelativeLayout llKidTaskAddOrEditDailyTime;

    @NonNull
    public final LinearLayout llKidTaskAddOrEditMonthlyTime;

    @NonNull
    public final RelativeLayout llKidTaskAddOrEditOneTimeDate;

    @NonNull
    public final RelativeLayout llKidTaskAddOrEditOneTimeTime;

    @NonNull
    public final LinearLayout llKidTaskAddOrEditWeeklyTime;

    /**
     * rbTaskRecurrenceOneTime and rbTaskRecurrenceRepeat are the two EnhancedRadioButton fields
     * and can be swapped in the constructor without a compile error.
     */
    @NonNull
    public final EnhancedRadioButton rbTaskRecurrenceOneTime;

    @NonNull
    public final EnhancedRadioButton rbTaskRecurrenceRepeat;

    @NonNull
    public final TextView reminderNameCounter;

    @NonNull
    public final RelativeLayout rlKidTaskAddOrEditActivate;

    @NonNull
    public final RelativeLayout rlKidTaskAddOrEditGoal;

    /**
     * Despite its rl prefix this field is a LinearLayout, unlike the other rl fields, which are
     * RelativeLayout.
     */
    @NonNull
    public final LinearLayout rlKidTaskAddOrEditRecurrenceRepeatFrequency;

    @NonNull
    public final RelativeLayout rlKidTaskAddOrEditReward;

    @NonNull
    public final EnhancedChoice swKidTaskAddOrEditActivateOn;

    @NonNull
    public final LinearLayout taskRecurrenceOneTime;

    @NonNull
    public final DecentTimePicker tpKidTaskAddOrEditGoal;

    /**
     * trueRewardLayout is the only LinearLayoutCompat field.
     */
    @NonNull
    public final LinearLayoutCompat trueRewardLayout;

    @NonNull
    public final TextView tvKidTaskAddOrEditActivate;

    public PickerFormBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout dailyTimePicker,
            @NonNull TextView dailyTimeValue,
            @NonNull LinearLayout layoutDailyTime,
            @NonNull LinearLayout layoutOneTimeDate,
            @NonNull LinearLayout layoutOneTimeTime,
            @NonNull LinearLayout layoutTimeGoalDuration,
            @NonNull LinearLayout oneTimeDatePicker,
            @NonNull TextView oneTimeDateValue,
            @NonNull LinearLayout oneTimeTimePicker,
            @NonNull TextView oneTimeTimeValue,
            @NonNull LinearLayout timeGoalDurationPicker,
            @NonNull TextView timeGoalDurationValue,
            @NonNull TextView tvTaskAddOrEditRewardCounter,
            @NonNull EnhancedButton btKidTaskAddOrEdit,
            @NonNull EnhancedChoice btKidTaskAddOrEditDaily,
            @NonNull EnhancedChoice btKidTaskAddOrEditMonthly,
            @NonNull EnhancedChoice btKidTaskAddOrEditWeekly,
            @NonNull EnhancedChoice cbKidTaskAddOrEditPlayAlarm,
            @NonNull DayInMonthPicker dayInMonthPicker,
            @NonNull DecentTimePicker dtKidTaskAddOrEditDailyTime,
            @NonNull EnhancedDatePicker dtKidTaskAddOrEditOneTimeDate,
            @NonNull DecentTimePicker dtKidTaskAddOrEditOneTimeTime,
            @NonNull EnhancedInputEditText etKidTaskAddOrEditName,
            @NonNull EnhancedInputEditText etKidTaskAddOrEditReward,
            @NonNull HeaderActionBar headerBar,
            @NonNull RelativeLayout llKidTaskAddOrEditDailyTime,
            @NonNull LinearLayout llKidTaskAddOrEditMonthlyTime,
            @NonNull RelativeLayout llKidTaskAddOrEditOneTimeDate,
            @NonNull RelativeLayout llKidTaskAddOrEditOneTimeTime,
            @NonNull LinearLayout llKidTaskAddOrEditWeeklyTime,
            @NonNull EnhancedRadioButton rbTaskRecurrenceOneTime,
            @NonNull EnhancedRadioButton rbTaskRecurrenceRepeat,
            @NonNull TextView reminderNameCounter,
            @NonNull RelativeLayout rlKidTaskAddOrEditActivate,
            @NonNull RelativeLayout rlKidTaskAddOrEditGoal,
            @NonNull LinearLayout rlKidTaskAddOrEditRecurrenceRepeatFrequency,
            @NonNull RelativeLayout rlKidTaskAddOrEditReward,
            @NonNull EnhancedChoice swKidTaskAddOrEditActivateOn,
            @NonNull LinearLayout taskRecurrenceOneTime,
            @NonNull DecentTimePicker tpKidTaskAddOrEditGoal,
            @NonNull LinearLayoutCompat trueRewardLayout,
            @NonNull TextView tvKidTaskAddOrEditActivate
    ) {
        // Fields are assigned in parameter order with no checks; the @NonNull marks are not
        // enforced here, so a null argument is stored as given and fails only when that field is
        // used.
        this.rootLayout = rootLayout;
        this.dailyTimePicker = dailyTimePicker;
        this.dailyTimeValue = dailyTimeValue;
        this.layoutDailyTime = layoutDailyTime;
        this.layoutOneTimeDate = layoutOneTimeDate;
        this.layoutOneTimeTime = layoutOneTimeTime;
        this.layoutTimeGoalDuration = layoutTimeGoalDuration;
        this.oneTimeDatePicker = oneTimeDatePicker;
        this.oneTimeDateValue = oneTimeDateValue;
        this.oneTimeTimePicker = oneTimeTimePicker;
        this.oneTimeTimeValue = oneTimeTimeValue;
        this.timeGoalDurationPicker = timeGoalDurationPicker;
        this.timeGoalDurationValue = timeGoalDurationValue;
        this.tvTaskAddOrEditRewardCounter = tvTaskAddOrEditRewardCounter;
        this.btKidTaskAddOrEdit = btKidTaskAddOrEdit;
        this.btKidTaskAddOrEditDaily = btKidTaskAddOrEditDaily;
        this.btKidTaskAddOrEditMonthly = btKidTaskAddOrEditMonthly;
        this.btKidTaskAddOrEditWeekly = btKidTaskAddOrEditWeekly;
        this.cbKidTaskAddOrEditPlayAlarm = cbKidTaskAddOrEditPlayAlarm;
        this.dayInMonthPicker = dayInMonthPicker;
        this.dtKidTaskAddOrEditDailyTime = dtKidTaskAddOrEditDailyTime;
        this.dtKidTaskAddOrEditOneTimeDate = dtKidTaskAddOrEditOneTimeDate;
        this.dtKidTaskAddOrEditOneTimeTime = dtKidTaskAddOrEditOneTimeTime;
        this.etKidTaskAddOrEditName = etKidTaskAddOrEditName;
        this.etKidTaskAddOrEditReward = etKidTaskAddOrEditReward;
        this.headerBar = headerBar;
        this.llKidTaskAddOrEditDailyTime = llKidTaskAddOrEditDailyTime;
        this.llKidTaskAddOrEditMonthlyTime = llKidTaskAddOrEditMonthlyTime;
        this.llKidTaskAddOrEditOneTimeDate = llKidTaskAddOrEditOneTimeDate;
        this.llKidTaskAddOrEditOneTimeTime = llKidTaskAddOrEditOneTimeTime;
        this.llKidTaskAddOrEditWeeklyTime = llKidTaskAddOrEditWeeklyTime;
        this.rbTaskRecurrenceOneTime = rbTaskRecurrenceOneTime;
        this.rbTaskRecurrenceRepeat = rbTaskRecurrenceRepeat;
        this.reminderNameCounter = reminderNameCounter;
        this.rlKidTaskAddOrEditActivate = rlKidTaskAddOrEditActivate;
        this.rlKidTaskAddOrEditGoal = rlKidTaskAddOrEditGoal;
        this.rlKidTaskAddOrEditRecurrenceRepeatFrequency = rlKidTaskAddOrEditRecurrenceRepeatFrequency;
        this.rlKidTaskAddOrEditReward = rlKidTaskAddOrEditReward;
        this.swKidTaskAddOrEditActivateOn = swKidTaskAddOrEditActivateOn;
        this.taskRecurrenceOneTime = taskRecurrenceOneTime;
        this.tpKidTaskAddOrEditGoal = tpKidTaskAddOrEditGoal;
        this.trueRewardLayout = trueRewardLayout;
        this.tvKidTaskAddOrEditActivate = tvKidTaskAddOrEditActivate;
    }

    /**
     * Returns rootLayout, the same object passed first to the constructor, so the root is whatever
     * the caller supplied there.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
