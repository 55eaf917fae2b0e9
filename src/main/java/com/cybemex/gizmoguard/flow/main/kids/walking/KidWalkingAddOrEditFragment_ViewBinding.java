/*
 * Connects KidWalkingAddOrEditFragment to its inflated layout. The constructor looks up each view
 * by id in the root view and assigns it to the matching fragment field. For three clickable views
 * it also attaches a debounced click listener that calls the fragment's handler: the save button
 * calls onClick, the update button calls disableStep, and the notification time row calls
 * onTimeGoalDurationClick. unbind undoes this once, nulling every field and detaching those
 * listeners, and a second call throws.
 */
package com.cybemex.gizmoguard.flow.main.kids.walking;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class KidWalkingAddOrEditFragment_ViewBinding
        implements Unbinder
{
    /**
     * Cleared by unbind; a null value afterwards marks the binding as released.
     */
    public KidWalkingAddOrEditFragment target;

    /**
     * The three clickable views are kept here, apart from the fragment fields, so unbind can still
     * remove their listeners after the fragment's references are nulled.
     */
    public View addOrEditButtonView;
    public View updateButtonView;
    public View dailyNotificationsView;

    /**
     * Runs on the UI thread after the layout is inflated; source is the root view searched for
     * each id.
     */
    @UiThread
    public KidWalkingAddOrEditFragment_ViewBinding(KidWalkingAddOrEditFragment target, View source)
    {
        this.target = target;

        target.tvActivate = ViewFinder.findRequiredViewAsType(source,
                R.id.tvKidWalkingAddOrEdit_Activate,
                "field 'tvActivate'",
                TextView.class);
        target.swActivate = ViewFinder.findRequiredViewAsType(source,
                R.id.swKidWalkingAddOrEdit_ActivateOn,
                "field 'swActivate'",
                ToggleButton.class);
        target.etStepGoal = ViewFinder.findRequiredViewAsType(source,
                R.id.etKidWalkingAddOrEdit_StepGoal,
                "field 'etStepGoal'",
                EnhancedInputEditText.class);
        target.tpNotification = ViewFinder.findRequiredViewAsType(source,
                R.id.tpKidWalkingAddOrEdit_Notification,
                "field 'tpNotification'",
                DecentTimePicker.class);
        target.etReward = ViewFinder.findRequiredViewAsType(source,
                R.id.etKidWalkingAddOrEdit_Reward,
                "field 'etReward'",
                EnhancedInputEditText.class);
        target.tvTxtCounter = ViewFinder.findRequiredViewAsType(source,
                R.id.TvWalkingAddOrEdit_RewardCounter,
                "field 'tvTxtCounter'",
                TextView.class);

        // Clickable views are found as a plain View first and then cast, so the same object can be
        // stored for listener removal; the description text names both the field and the handler
        // method tied to it.
        View addOrEditButtonView_ = ViewFinder.findRequiredView(source,
                R.id.btKidWalkingAddOrEdit,
                "field 'btAddOrEdit' and method 'onClick'");
        target.btAddOrEdit = ViewFinder.castView(addOrEditButtonView_,
                R.id.btKidWalkingAddOrEdit,
                "field 'btAddOrEdit'",
                Button.class);
        this.addOrEditButtonView = addOrEditButtonView_;
        // The anonymous listener captures target and calls its onClick, which starts the validated
        // save flow.
        addOrEditButtonView_.setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick();
            }
        });
        target.rlReward = ViewFinder.findRequiredViewAsType(source,
                R.id.rlKidWalkingAddOrEdit_Reward,
                "field 'rlReward'",
                RelativeLayout.class);
        target.llKidWalkingSettings = ViewFinder.findRequiredViewAsType(source,
                R.id.llKidWalkingSettings,
                "field 'llKidWalkingSettings'",
                LinearLayout.class);
        target.notificationSwitch = ViewFinder.findRequiredViewAsType(source,
                R.id.swKidWalkingAddOrEdit_Notification,
                "field 'notificationSwitch'",
                ToggleButton.class);

        View updateButtonView_ = ViewFinder.findRequiredView(source,
                R.id.btUpdate,
                "field 'btUpdate' and method 'disableStep'");
        target.btUpdate = ViewFinder.castView(updateButtonView_,
                R.id.btUpdate,
                "field 'btUpdate'",
                Button.class);
        this.updateButtonView = updateButtonView_;
        // The update button, visible only in the deactivated state, routes to disableStep.
        updateButtonView_.setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.disableStep();
            }
        });
        target.mDailyNotificationsLayout = ViewFinder.findRequiredViewAsType(source,
                R.id.LayoutDailyNotification,
                "field 'mDailyNotificationsLayout'",
                RelativeLayout.class);
        target.mDailyNotificationsValue = ViewFinder.findRequiredViewAsType(source,
                R.id.dailyNotificationTimeValue,
                "field 'mDailyNotificationsValue'",
                TextView.class);
        target.warningTv = ViewFinder.findRequiredViewAsType(source,
                R.id.kid_walking_edit_warning_tv,
                "field 'warningTv'",
                TextView.class);
        target.headerActionBar = ViewFinder.findRequiredViewAsType(source,
                R.id.headerBar,
                "field 'headerActionBar'",
                HeaderActionBar.class);

        // The time row container is both a field, shown or hidden by the notification switch, and
        // the tap target that expands the time panel.
        View dailyNotificationsView_ = ViewFinder.findRequiredView(source,
                R.id.time_daily_notification_layout,
                "field 'dailyNotificationsValueContainer' and method 'onTimeGoalDurationClick'");
        target.dailyNotificationsValueContainer = ViewFinder.castView(dailyNotificationsView_,
                R.id.time_daily_notification_layout,
                "field 'dailyNotificationsValueContainer'",
                RelativeLayout.class);
        this.dailyNotificationsView = dailyNotificationsView_;
        dailyNotificationsView_.setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onTimeGoalDurationClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        KidWalkingAddOrEditFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvActivate = null;
        target.swActivate = null;
        target.etStepGoal = null;
        target.tpNotification = null;
        target.etReward = null;
        target.tvTxtCounter = null;
        target.btAddOrEdit = null;
        target.rlReward = null;
        target.llKidWalkingSettings = null;
        target.notificationSwitch = null;
        target.btUpdate = null;
        target.mDailyNotificationsLayout = null;
        target.mDailyNotificationsValue = null;
        target.warningTv = null;
        target.headerActionBar = null;
        target.dailyNotificationsValueContainer = null;

        // The listeners reach the fragment through the captured target, so detaching them stops
        // the views from keeping the fragment reachable.
        this.addOrEditButtonView.setOnClickListener(null);
        this.addOrEditButtonView = null;
        this.updateButtonView.setOnClickListener(null);
        this.updateButtonView = null;
        this.dailyNotificationsView.setOnClickListener(null);
        this.dailyNotificationsView = null;
    }
}
