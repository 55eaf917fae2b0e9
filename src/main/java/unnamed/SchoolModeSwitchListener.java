/*
 * A click listener on the dashboard fragment that branches on its action code. Code 0 replaces any
 * retiring notice with a forced-migration dialog. Any other code toggles school (quiet) mode for
 * the first device. The toggle first logs analytics and rating events. Turning the mode on may
 * show a confirmation dialog before sending, unless the user opted out. Turning it off sends at
 * once.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;
import com.cybemex.gizmopal.R;

import com.norveno.shared.interactBoxes.GenericMessageBox;

public final class SchoolModeSwitchListener implements View.OnClickListener {

    public final DashboardTabFragment target;

    public final int action;

    public SchoolModeSwitchListener(DashboardTabFragment fragment, int action) {
        this.action = action;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {

            default:

                DashboardTabFragment fragment = target;

                // The switch's current checked state decides both the analytics value and which
                // way the mode is sent.
                boolean isChecked = target.contentBinding.swQuietTimeMode.isChecked();

                AnalyticsHelper.postAnalyticsTask(new SchoolModeEvent(true, isChecked));

                String deviceId = fragment.getFirstDeviceId();

                ProductRatingTracker.trackEvent(ProductRatingEvent.SchoolMode_OnOff, deviceId);
                // Analytics and rating tracking have already run. If no device matches the id,
                // nothing is sent.
                DeviceData t = GizmoApp.getInstance().getDevice(deviceId);
                if (t != null) {
                    Context context = fragment.contentBinding.swQuietTimeMode.getContext();
                    if (fragment.contentBinding.swQuietTimeMode.isChecked()) {
                        // A stored "don't show again" choice skips the dialog and sends the mode
                        // straight away.
                        if (UserPreferences.getPreferences().getBoolean("schoolModeDonTShowAgain", false)) {
                            // The toast flag is set before the send, so the callback that handles
                            // the send result can see it.
                            fragment.quietModeToastEnabled = true;
                            QuietModeSender.sendQuietMode(new DelegatingCallback2(fragment, 4), context, deviceId, true);
                        } else {
                            GenericMessageBox dialogBuilder = new GenericMessageBox(context);
                            dialogBuilder.titleTextRes = R.string.toggle_school_mode_toast_title;
                            dialogBuilder.titleArgs = null;
                            dialogBuilder.messageTextRes = R.string.toggle_school_mode_toast_description;
                            // The dialog text is filled with the first kid profile name of the
                            // device.
                            dialogBuilder.messageArgs = new Object[]{t.getFirstKidProfileName()};
                            dialogBuilder.primaryButtonTextRes = StringIds.btn_got_it;
                            dialogBuilder.primaryButtonArgs = null;
                            dialogBuilder.tertiaryButtonTextRes = StringIds.don_t_show_again;

                            // "Got it" sends the mode; "don't show again" also remembers the choice;
                            // dismissing the box puts the switch back.
                            dialogBuilder.primaryAction = () -> {
                                fragment.quietModeToastEnabled = true;
                                QuietModeSender.sendQuietMode(new DelegatingCallback2(fragment, 4), context, deviceId, true);
                            };
                            dialogBuilder.tertiaryAction = new SchoolModeDialogCallback(fragment, context, deviceId);
                            dialogBuilder.cancelAction = () -> fragment.contentBinding.swQuietTimeMode.setChecked(false);

                            dialogBuilder.show2();

                        }
                        // The click count is read and handed to an async task for every switch-on,
                        // whether or not the dialog was shown.
                        int userSchoolModeClickCount = PrefsProvider.getPreferences().getInt("SchoolModeClickCount", 0);
                        AppUtils.executeAsync(new SchoolModeClickCountTask(fragment, deviceId, userSchoolModeClickCount));
                    } else {
                        // Switching off needs no confirmation and sends false with a different
                        // callback, code 3.
                        QuietModeSender.sendQuietMode(new CallbackDispatcher2(fragment, 3), context, deviceId, false);
                    }
                }
                break;

            case 0:

                DashboardTabFragment owner = this.target;

                // Any notice already showing is dismissed and the field is cleared first, so only
                // one dialog stays on screen.
                if (owner.retiringToast != null) {
                    owner.retiringToast.dismissDialog();
                    owner.retiringToast = null;
                }

                Context context = owner.getContext();
                final GenericMessageBox GenericMessageBox = new GenericMessageBox(context);

                GenericMessageBox.titleTextRes = R.string.force_migration_screen_title;
                GenericMessageBox.titleArgs = null;



                // The migration dialog shows a custom layout as its body instead of a message
                // string.
                GenericMessageBox.payloadLayoutRes = R.layout.dialog_force_migration;


                GenericMessageBox.primaryButtonTextRes = R.string.force_migration_screen_button;
                GenericMessageBox.primaryButtonArgs = null;


                // The primary button starts the migration flow through AudioCallListener with code
                // 1.
                GenericMessageBox.primaryAction = new AudioCallListener(owner, 1);


                GenericMessageBox.tertiaryButtonTextRes = R.string.force_migration_screen_button_link;


                GenericMessageBox.show2();


        }
    }


}
