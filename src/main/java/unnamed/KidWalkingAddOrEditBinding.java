/*
 * Holds typed references to every view of the walking goal form, from the step goal and reward
 * inputs to the switches, the report time picker and the two action buttons. The constructor sets
 * each reference once, and the fields are final, so a binding stays tied to the one view tree it
 * was made for; a new tree needs a new binding. getRoot gives the outermost layout to the host.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;

/**
 * View binding for the walking goal screen: the step goal, the reward, the tracking and daily
 * report switches, the report time and the save buttons.
 */
public final class KidWalkingAddOrEditBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;
    @NonNull public final RelativeLayout dailyNotificationLayout;
    @NonNull public final TextView rewardCounterText;
    /**
     * addOrEditButton and updateButton are separate views, and this class does not decide which of
     * them a screen shows.
     */
    @NonNull public final EnhancedButton addOrEditButton;
    @NonNull public final EnhancedButton updateButton;
    @NonNull public final TextView dailyNotificationTimeValue;
    @NonNull public final EnhancedInputEditText rewardInput;
    @NonNull public final EnhancedInputEditText stepGoalInput;
    @NonNull public final HeaderActionBar headerBar;
    @NonNull public final TextView editWarningText;
    @NonNull public final LinearLayout settingsLayout;
    @NonNull public final RelativeLayout rewardLayout;
    /**
     * The two toggles are plain ToggleButton views. Their checked state lives in the widgets, not
     * in this binding.
     */
    @NonNull public final ToggleButton activateToggle;
    @NonNull public final ToggleButton notificationToggle;
    @NonNull public final RelativeLayout timeDailyNotificationLayout;
    /**
     * Both the picker and the time text are held, and nothing here keeps them in step.
     */
    @NonNull public final DecentTimePicker notificationTimePicker;

    /**
     * Takes the sixteen views in the same order as the fields and stores each one as given. The
     * NonNull marks are checked only by tooling, not by this constructor, so argument order must
     * match the parameter list exactly.
     */
    public KidWalkingAddOrEditBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout dailyNotificationLayout,
                                      @NonNull TextView rewardCounterText, @NonNull EnhancedButton addOrEditButton,
                                      @NonNull EnhancedButton updateButton, @NonNull TextView dailyNotificationTimeValue,
                                      @NonNull EnhancedInputEditText rewardInput, @NonNull EnhancedInputEditText stepGoalInput,
                                      @NonNull HeaderActionBar headerBar, @NonNull TextView editWarningText,
                                      @NonNull LinearLayout settingsLayout, @NonNull RelativeLayout rewardLayout,
                                      @NonNull ToggleButton activateToggle, @NonNull ToggleButton notificationToggle,
                                      @NonNull RelativeLayout timeDailyNotificationLayout, @NonNull DecentTimePicker notificationTimePicker) {
        this.root = root;
        this.dailyNotificationLayout = dailyNotificationLayout;
        this.rewardCounterText = rewardCounterText;
        this.addOrEditButton = addOrEditButton;
        this.updateButton = updateButton;
        this.dailyNotificationTimeValue = dailyNotificationTimeValue;
        this.rewardInput = rewardInput;
        this.stepGoalInput = stepGoalInput;
        this.headerBar = headerBar;
        this.editWarningText = editWarningText;
        this.settingsLayout = settingsLayout;
        this.rewardLayout = rewardLayout;
        this.activateToggle = activateToggle;
        this.notificationToggle = notificationToggle;
        this.timeDailyNotificationLayout = timeDailyNotificationLayout;
        this.notificationTimePicker = notificationTimePicker;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns root widened to View, as ViewBinding requires.
        return this.root;
    }
}
