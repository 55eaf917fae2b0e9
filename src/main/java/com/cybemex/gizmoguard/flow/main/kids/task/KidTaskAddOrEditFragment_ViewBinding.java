/*
 * Binds the task add-or-edit fragment's view fields to its layout and wires five click targets to
 * fragment methods. The constructor fills each field by id with a required, typed lookup, then
 * attaches DebouncedClickListener instances that forward to onClick, onTimeGoalDurationClick,
 * onOneTime_DateClick, onOneTime_TimeClick and onDailyTimeClick. The clickable views are kept in
 * fields of this binding, so unbind can remove their listeners after it has nulled the fragment's
 * fields. target is cleared on the first unbind, so a second call throws.
 */
package com.cybemex.gizmoguard.flow.main.kids.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.DayInMonthPicker;
import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmoguard.widget.EnhancedChoice;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

/**
 * One instance per fragment view; besides the fragment's fields it owns references to the five
 * views that received click listeners.
 */
public class KidTaskAddOrEditFragment_ViewBinding implements Unbinder {

     /**
      * Non-null until unbind, where it doubles as the already-cleared check.
      */
     public KidTaskAddOrEditFragment target;

     /**
      * Same view object as target.btAddOrEdit, held here because unbind nulls the fragment field
      * before it removes this view's listener.
      */
     public View btAddOrEditView;
     /**
      * These clickable containers have no field in the fragment, so this binding is the only place
      * that keeps them for clearing their listeners.
      */
     public View timeGoalDurationView;
     public View oneTimeDateView;
     public View oneTimeTimeView;
     public View dailyTimeView;

     @UiThread
     public KidTaskAddOrEditFragment_ViewBinding(final KidTaskAddOrEditFragment target, View source) {
          this.target = target;

          target.tvActivate = ViewFinder.findRequiredViewAsType(source, R.id.tvKidTaskAddOrEdit_Activate, "field 'tvActivate'", TextView.class);
          target.swActivate = ViewFinder.findRequiredViewAsType(source, R.id.swKidTaskAddOrEdit_ActivateOn, "field 'swActivate'", ToggleButton.class);
          target.etTaskName = ViewFinder.findRequiredViewAsType(source, R.id.etKidTaskAddOrEdit_Name, "field 'etTaskName'", EditText.class);
          target._nameLengthCounter = ViewFinder.findRequiredViewAsType(source, R.id.reminderName_counter, "field '_nameLengthCounter'", TextView.class);
          target.tpGoal = ViewFinder.findRequiredViewAsType(source, R.id.tpKidTaskAddOrEdit_Goal, "field 'tpGoal'", DecentTimePicker.class);
          target._rewardMessage = ViewFinder.findRequiredViewAsType(source, R.id.etKidTaskAddOrEdit_Reward, "field '_rewardMessage'", EditText.class);
          target._rewardLengthCounter = ViewFinder.findRequiredViewAsType(source, R.id.TvTaskAddOrEdit_RewardCounter, "field '_rewardLengthCounter'", TextView.class);

          // Found untyped first because the plain View both receives the listener and is stored,
          // while castView below gives the typed Button for the fragment field.
          View view = ViewFinder.findRequiredView(source, R.id.btKidTaskAddOrEdit, "field 'btAddOrEdit' and method 'onClick'");
          target.btAddOrEdit = ViewFinder.castView(view, R.id.btKidTaskAddOrEdit, "field 'btAddOrEdit'", Button.class);
          btAddOrEditView = view;
          // Clicks arrive through doClick of DebouncedClickListener, which forwards to the
          // fragment's onClick handler.
          view.setOnClickListener(new DebouncedClickListener() {
               @Override
               public void doClick(View v) {
                    target.onClick();
               }
          });

          // Recurrence controls: the one-time and repeat buttons, followed by the containers for
          // the one-time date and time and for the repeat frequency.
          target.btOneTime = ViewFinder.findRequiredViewAsType(source, R.id.rbTaskRecurrence_oneTime, "field 'btOneTime'", CompoundButton.class);
          target.btRepeat = ViewFinder.findRequiredViewAsType(source, R.id.rbTaskRecurrence_repeat, "field 'btRepeat'", CompoundButton.class);
          target._taskRecurrence_oneTime = ViewFinder.findRequiredViewAsType(source, R.id.taskRecurrence_oneTime, "field '_taskRecurrence_oneTime'", LinearLayout.class);
          target.llOneTimeDate = ViewFinder.findRequiredViewAsType(source, R.id.llKidTaskAddOrEdit_OneTime_Date, "field 'llOneTimeDate'", RelativeLayout.class);
          target.llOneTimeTime = ViewFinder.findRequiredViewAsType(source, R.id.llKidTaskAddOrEdit_OneTime_Time, "field 'llOneTimeTime'", RelativeLayout.class);
          target.llRepeatFrequency = ViewFinder.findRequiredViewAsType(source, R.id.rlKidTaskAddOrEdit_Recurrence_Repeat_Frequency, "field 'llRepeatFrequency'", LinearLayout.class);
          // Frequency choices use the EnhancedChoice widget, each with its own time container
          // below it.
          target.btDaily = ViewFinder.findRequiredViewAsType(source, R.id.btKidTaskAddOrEdit_Daily, "field 'btDaily'", EnhancedChoice.class);
          target.btWeekly = ViewFinder.findRequiredViewAsType(source, R.id.btKidTaskAddOrEdit_Weekly, "field 'btWeekly'", EnhancedChoice.class);
          target.btMonthly = ViewFinder.findRequiredViewAsType(source, R.id.btKidTaskAddOrEdit_Monthly, "field 'btMonthly'", EnhancedChoice.class);
          target.llDailyTime = ViewFinder.findRequiredViewAsType(source, R.id.llKidTaskAddOrEdit_Daily_Time, "field 'llDailyTime'", RelativeLayout.class);
          target.llWeeklyTime = ViewFinder.findRequiredViewAsType(source, R.id.llKidTaskAddOrEdit_Weekly_Time, "field 'llWeeklyTime'", LinearLayout.class);
          target.llMonthly = ViewFinder.findRequiredViewAsType(source, R.id.llKidTaskAddOrEdit_Monthly_Time, "field 'llMonthly'", LinearLayout.class);
          target.tvReward = ViewFinder.findRequiredViewAsType(source, R.id.tvKidTaskAddOrEdit_Reward, "field 'tvReward'", TextView.class);
          // The one-time date picker and the two DecentTimePicker instances fill the fields that
          // the picker-opening click handlers work with.
          target.dpOneTime = ViewFinder.findRequiredViewAsType(source, R.id.dtKidTaskAddOrEdit_OneTime_Date, "field 'dpOneTime'", DatePicker.class);
          target.tpOneTime = ViewFinder.findRequiredViewAsType(source, R.id.dtKidTaskAddOrEdit_OneTime_Time, "field 'tpOneTime'", DecentTimePicker.class);
          target.tpDailyTime = ViewFinder.findRequiredViewAsType(source, R.id.dtKidTaskAddOrEdit_Daily_Time, "field 'tpDailyTime'", DecentTimePicker.class);
          target.cbPlayAlarm = ViewFinder.findRequiredViewAsType(source, R.id.cbKidTaskAddOrEdit_PlayAlarm, "field 'cbPlayAlarm'", ToggleButton.class);
          target.rlReward = ViewFinder.findRequiredViewAsType(source, R.id.rlKidTaskAddOrEdit_Reward, "field 'rlReward'", RelativeLayout.class);
          target.trueRewardLayout = ViewFinder.findRequiredViewAsType(source, R.id.trueRewardLayout, "field 'trueRewardLayout'", ViewGroup.class);
          target.rlDuration = ViewFinder.findRequiredViewAsType(source, R.id.rlKidTaskAddOrEdit_Goal, "field 'rlDuration'", RelativeLayout.class);
          target.toggleTodoLayout = ViewFinder.findRequiredViewAsType(source, R.id.rlKidTaskAddOrEdit_Activate, "field 'toggleTodoLayout'", RelativeLayout.class);
          target._headerActionBar = ViewFinder.findRequiredViewAsType(source, R.id.headerBar, "field '_headerActionBar'", HeaderActionBar.class);

          // Each value TextView is paired with the LinearLayout holding its picker, for goal
          // duration, one-time time, one-time date and daily time.
          target.mtimeGoalDurationValue = ViewFinder.findRequiredViewAsType(source, R.id.TimeGoalDurationValue, "field 'mtimeGoalDurationValue'", TextView.class);
          target.layoutTimeGoalDurationPicker = ViewFinder.findRequiredViewAsType(source, R.id.TimeGoalDurationPicker, "field 'layoutTimeGoalDurationPicker'", LinearLayout.class);
          target.mOneTime_TimeValue = ViewFinder.findRequiredViewAsType(source, R.id.OneTime_TimeValue, "field 'mOneTime_TimeValue'", TextView.class);
          target.layoutOneTime_TimePicker = ViewFinder.findRequiredViewAsType(source, R.id.OneTime_TimePicker, "field 'layoutOneTime_TimePicker'", LinearLayout.class);
          target.mOneTime_DateValue = ViewFinder.findRequiredViewAsType(source, R.id.OneTime_DateValue, "field 'mOneTime_DateValue'", TextView.class);
          target.layoutOneTime_DatePicker = ViewFinder.findRequiredViewAsType(source, R.id.OneTime_DatePicker, "field 'layoutOneTime_DatePicker'", LinearLayout.class);
          target.mDailyTimeValue = ViewFinder.findRequiredViewAsType(source, R.id.Daily_TimeValue, "field 'mDailyTimeValue'", TextView.class);
          target.layoutDailyTimePicker = ViewFinder.findRequiredViewAsType(source, R.id.Daily_TimePicker, "field 'layoutDailyTimePicker'", LinearLayout.class);
          target._dayInMonthPicker = ViewFinder.findRequiredViewAsType(source, R.id.dayInMonthPicker, "field '_dayInMonthPicker'", DayInMonthPicker.class);

          // The local view variable is reused for each click-only container; the copy in the
          // binding field keeps each reference for unbind.
          view = ViewFinder.findRequiredView(source, R.id.LayoutTimeGoalDuration, "method 'onTimeGoalDurationClick'");
          timeGoalDurationView = view;
          view.setOnClickListener(new DebouncedClickListener() {
               @Override
               public void doClick(View v) {
                    // Forwards to the captured target from the constructor, not to this.target,
                    // which unbind sets to null.
                    target.onTimeGoalDurationClick();
               }
          });

          // Clicks on the one-time date container go to onOneTime_DateClick.
          view = ViewFinder.findRequiredView(source, R.id.LayoutOneTime_Date, "method 'onOneTime_DateClick'");
          oneTimeDateView = view;
          view.setOnClickListener(new DebouncedClickListener() {
               @Override
               public void doClick(View v) {
                    target.onOneTime_DateClick();
               }
          });

          // Clicks on the one-time time container go to onOneTime_TimeClick.
          view = ViewFinder.findRequiredView(source, R.id.LayoutOneTime_Time, "method 'onOneTime_TimeClick'");
          oneTimeTimeView = view;
          view.setOnClickListener(new DebouncedClickListener() {
               @Override
               public void doClick(View v) {
                    target.onOneTime_TimeClick();
               }
          });

          // Clicks on the daily time container go to onDailyTimeClick.
          view = ViewFinder.findRequiredView(source, R.id.LayoutDaily_Time, "method 'onDailyTimeClick'");
          dailyTimeView = view;
          view.setOnClickListener(new DebouncedClickListener() {
               @Override
               public void doClick(View v) {
                    target.onDailyTimeClick();
               }
          });
     }

     @CallSuper
     @Override
     public void unbind() {
          // Read into a local so the fragment's fields can be cleared after this.target is reset.
          KidTaskAddOrEditFragment target = this.target;
          // A second unbind finds target null and throws instead of clearing twice.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          // Reset before any field is touched, so a repeat call takes the exception above.
          this.target = null;

          // Every fragment field set by the constructor is nulled here, so the fragment holds no
          // views from this layout afterwards.
          target.tvActivate = null;
          target.swActivate = null;
          target.etTaskName = null;
          target._nameLengthCounter = null;
          target.tpGoal = null;
          target._rewardMessage = null;
          target._rewardLengthCounter = null;
          target.btAddOrEdit = null;

          target.btOneTime = null;
          target.btRepeat = null;
          target._taskRecurrence_oneTime = null;
          target.llOneTimeDate = null;
          target.llOneTimeTime = null;
          target.llRepeatFrequency = null;
          target.btDaily = null;
          target.btWeekly = null;
          target.btMonthly = null;
          target.llDailyTime = null;
          target.llWeeklyTime = null;
          target.llMonthly = null;
          target.tvReward = null;
          target.dpOneTime = null;
          target.tpOneTime = null;
          target.tpDailyTime = null;
          target.cbPlayAlarm = null;
          target.rlReward = null;
          target.trueRewardLayout = null;
          target.rlDuration = null;
          target.toggleTodoLayout = null;
          target._headerActionBar = null;
          target.mtimeGoalDurationValue = null;
          target.layoutTimeGoalDurationPicker = null;
          target.mOneTime_TimeValue = null;
          target.layoutOneTime_TimePicker = null;
          target.mOneTime_DateValue = null;
          target.layoutOneTime_DatePicker = null;
          target.mDailyTimeValue = null;
          target.layoutDailyTimePicker = null;
          target._dayInMonthPicker = null;

          // Each anonymous listener holds the captured fragment, so removing them stops these
          // views from referencing it; the binding's own references are dropped afterwards.
          this.btAddOrEditView.setOnClickListener(null);
          this.btAddOrEditView = null;
          this.timeGoalDurationView.setOnClickListener(null);
          this.timeGoalDurationView = null;
          this.oneTimeDateView.setOnClickListener(null);
          this.oneTimeDateView = null;
          this.oneTimeTimeView.setOnClickListener(null);
          this.oneTimeTimeView = null;
          this.dailyTimeView.setOnClickListener(null);
          this.dailyTimeView = null;
     }
}
