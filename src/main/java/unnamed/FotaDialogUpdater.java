/*
 * Builds and shows the device-update dialog for one integer state, and is meant to run on the UI
 * thread because it touches views. run() first fills a FotaDialogModel with title, message,
 * close-button text and the visibility of each control. Strings come from one of two branches: one
 * for GP3, ZW20 or GW3 family devices, the other for all remaining devices. The dialog itself
 * lives on the presenter, so it is created once, reused by later runs and overwritten in place.
 * Some states also set presenter flags. An unmatched state yields no model and closes any dialog
 * that is showing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.norveno.shared.widget.concentric_circles.ProgressGlyph;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmopal.R;

/**
 * Each instance carries a snapshot of one state change; running it again redraws the same content
 * into the presenter's shared dialog.
 */
public final class FotaDialogUpdater implements Runnable {
    /**
     * Holds the dialog that every run reuses, plus the pending and suppressed flags that some
     * states set.
     */
    public final FotaManager presenter;
    public final DeviceData deviceData;
    /**
     * Selects the branch that fills the model. Values matched by neither branch, such as 11 or 12
     * for a device outside the three families, leave the model null, which dismisses the dialog.
     */
    public final int state;
    /**
     * Must be non-null for states 3, 7, 9 and 11, whose branches call its getters, and for the
     * ask-me-later button, which receives it.
     */
    public final DeviceUpdateResponse fotaInfo;
    /**
     * Used to build and show the dialog and to check whether it is finishing. String lookups use
     * the application's activityHolder instead.
     */
    public final Activity activity;
    /**
     * Passed unchanged to every click listener bound below.
     */
    public final String tag;

    public FotaDialogUpdater(FotaManager presenter, DeviceData deviceData, int state, DeviceUpdateResponse fotaInfo, Activity activity, String tag) {
        this.presenter = presenter;
        this.deviceData = deviceData;
        this.state = state;
        this.fotaInfo = fotaInfo;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Stays null only when the state matches no branch; that null is the signal to dismiss
        // rather than show.
        FotaDialogModel m;
        Logger2.debug("checkFotaUpdate - runOnUiThread");
        // Percentage shown in the progress messages; stays empty when it is not known
        String progress = "";
        // The same three-family test is repeated below to decide which update action bar may
        // appear. For example, a GW3 device takes this branch, and a FamilyVC device takes the
        // other.
        if (DeviceData.deviceBelongsTo(this.deviceData, DeviceModel.FamilyGP3) || DeviceData.deviceBelongsTo(this.deviceData, DeviceModel.FamilyZW20) || DeviceData.deviceBelongsTo(this.deviceData, DeviceModel.FamilyGW3)) {
            // Resources are resolved through this context, not through this.activity, which is
            // only used for the dialog window.
            Context context = GizmoApp.instance.activityHolder;
            m = new FotaDialogModel();
            DeviceModel spec = this.deviceData.getDeviceSpec();
            String deviceName = this.deviceData.getFirstKidProfile().getName();
            // The spec's display label becomes the second format argument in most strings of this
            // branch, after the device name.
            String shortStuff = spec.getDisplayLabelString(context);
            if (this.state == -4) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_problem_checking_update_title);
                m.message = context.getResources().getString(R.string.fota_problem_checking_update_message_gp3, new Object[]{deviceName, shortStuff});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == -9) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_battery_low_title3);
                m.message = context.getResources().getString(R.string.fota_battery_low_message3_gp3, new Object[]{deviceName});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == -2) {
                // Here the label goes into the title as well as the message.
                m.title = FotaManager.getFormattedString(context, R.string.fota_battery_low_title1_gp3, shortStuff);
                m.message = context.getResources().getString(R.string.fota_battery_low_message_gp3, new Object[]{deviceName, shortStuff});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == -3) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_download_problem_title);
                // Within the three families, only GW3 family devices get the gw3 wording; GP3 and
                // ZW20 devices fall back to the gp3 message.
                if (spec.belongsToGW3Family()) {
                    m.message = context.getResources().getString(R.string.fota_download_problem_message_gw3, new Object[]{deviceName, shortStuff});
                } else {
                    m.message = context.getResources().getString(R.string.fota_download_problem_message_gp3, new Object[]{deviceName, shortStuff});
                }
                // The close text is set explicitly here. States that leave closeButtonText empty
                // keep whatever text the button already has, because the text is only overwritten
                // when non-empty.
                m.closeButtonText = context.getResources().getString(StringIds.btn_close, new Object[0]);
                m.closeButtonVisibility = View.VISIBLE;
                // A visible retry button is what later causes a FotaRetryClickListener to be
                // attached.
                m.retryButtonVisibility = View.VISIBLE;
            } else if (this.state == -10) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_install_problem_title);
                if (spec.belongsToGW3Family()) {
                    m.message = context.getResources().getString(R.string.fota_download_problem_message_gw3, new Object[]{deviceName, shortStuff});
                } else {
                    m.message = context.getResources().getString(R.string.fota_download_problem_message_gp3, new Object[]{deviceName, shortStuff});
                }
                m.closeButtonText = context.getResources().getString(StringIds.btn_close, new Object[0]);
                m.closeButtonVisibility = View.VISIBLE;
                m.retryButtonVisibility = View.VISIBLE;
            } else if (this.state == -5) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_starting_update_failed_title_gp3, deviceName, shortStuff);
                m.message = context.getResources().getString(R.string.fota_starting_update_failed_message_gp3, new Object[]{deviceName, shortStuff});
                m.closeButtonText = context.getResources().getString(StringIds.ok, new Object[0]);
                m.closeButtonVisibility = View.VISIBLE;
                // The presenter flag is set while the model is built, so it is set even if the
                // dialog later fails to show because the activity is finishing.
                this.presenter.pending = true;
            } else if (this.state == -6) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_update_failed_title_gp3, shortStuff);
                m.message = context.getResources().getString(R.string.fota_update_failed_message_gp3, new Object[]{deviceName, shortStuff});
                m.closeButtonText = context.getResources().getString(StringIds.btn_close, new Object[0]);
                m.closeButtonVisibility = View.VISIBLE;
                m.retryButtonVisibility = View.VISIBLE;
            } else if (this.state == -7) {
                if (spec.belongsToGW3Family()) {
                    m.title = FotaManager.getFormattedString(context, R.string.fota_battery_low_title_gw3, shortStuff);
                    m.message = context.getResources().getString(R.string.fota_battery_low_message2_gw3, new Object[]{deviceName, shortStuff});
                } else {
                    m.title = FotaManager.getFormattedString(context, R.string.fota_battery_low_title2);
                    m.message = context.getResources().getString(R.string.fota_battery_low_message2_gp3, new Object[]{deviceName, shortStuff});
                }
                m.closeButtonText = FotaManager.getFormattedString(context, StringIds.ok);
                m.closeButtonVisibility = View.VISIBLE;
                // Like the pending flag for -5, this is set before any show attempt and regardless
                // of its outcome.
                this.presenter.suppressed = true;
            } else if (this.state == 1) {
                // An empty title with a visible spinner means the generic title and message views
                // are used further down instead of the normal ones.
                m.title = "";
                m.message = FotaManager.getFormattedString(context, R.string.fota_checking_update_gp3, deviceName, shortStuff);
                m.spinnerVisibility = View.VISIBLE;
            } else if (this.state == 2) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_no_update_available_title);
                m.message = context.getResources().getString(R.string.fota_no_update_available_message_gp3, new Object[]{deviceName, shortStuff});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == -10) {
                m.title = FotaManager.getFormattedString(context, R.string.we_cant_reach_your_gizmo_title);
                m.message = context.getResources().getString(R.string.setting_dont_reached_message, new Object[]{deviceName});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == 3) {
                int messageId;
                // A negative percentage selects the wording without a number, and progress stays
                // empty. For example, 42 gives progress "42" as the third argument; -1 gives "".
                if (this.fotaInfo.getPercentage() >= 0) {
                    messageId = spec.belongsToGW3Family() ? R.string.fota_software_downloading_message_gw3 : R.string.fota_software_downloading_message1_gp3;
                    progress = String.valueOf(this.fotaInfo.getPercentage());
                } else {
                    messageId = spec.belongsToGW3Family() ? R.string.fota_software_downloading_message2_gw3 : R.string.fota_software_downloading_message2_gp3;
                }
                m.title = FotaManager.getFormattedString(context, R.string.fota_software_downloading_title);
                // All three arguments are always passed; Java formatting ignores extra arguments,
                // so the no-percentage strings can simply leave the third one unused.
                m.message = context.getResources().getString(messageId, new Object[]{deviceName, shortStuff, progress});
                m.closeButtonText = context.getResources().getString(StringIds.ok, new Object[0]);
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == 4) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_download_complete_title_gp3, deviceName, shortStuff);
                m.message = context.getResources().getString(R.string.fota_download_complete_message_gp3, new Object[]{deviceName, shortStuff});
                // Only the update action bar is enabled here; no close button is made visible, so
                // the bar's buttons are the way out of this dialog.
                m.updateBarVisibility = View.VISIBLE;
            } else if (this.state == 10) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_software_update_title_gp3, deviceName, shortStuff);
                m.message = context.getResources().getString(R.string.fota_software_update_message, new Object[]{shortStuff});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == 8) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_choose_a_later_time_title);
                // No message is assigned; the postpone bar carries the interaction for this state.
                m.postponeBarVisibility = View.VISIBLE;
            } else if (this.state == 5) {
                m.title = "";
                m.message = FotaManager.getFormattedString(context, R.string.fota_update_starting_message_gp3, deviceName, shortStuff);
                m.spinnerVisibility = View.VISIBLE;
            } else if (this.state == 6) {
                if (spec.belongsToGW3Family()) {
                    m.title = FotaManager.getFormattedString(context, R.string.fota_notification_update_started_title_gw3, shortStuff);
                    m.message = context.getResources().getString(R.string.fota_notification_update_started_message_gw3, new Object[]{deviceName, shortStuff});
                } else {
                    m.title = FotaManager.getFormattedString(context, R.string.fota_update_started_title_gp3, shortStuff);
                    m.message = context.getResources().getString(R.string.fota_update_started_message_gp3, new Object[]{deviceName, shortStuff});
                }
                m.closeButtonText = FotaManager.getFormattedString(context, StringIds.ok);
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == 9) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_update_differed_title);
                // The retry count is turned into text before formatting, together with the
                // scheduled update time from fotaInfo.
                m.message = context.getResources().getString(R.string.fota_update_differed_message, new Object[]{deviceName, String.valueOf(this.fotaInfo.retryCount), this.fotaInfo.getUpdateTime()});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == 7) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_update_complete_title_gp3, shortStuff);
                // The firmware version fills the third slot. The visible completion image makes
                // the congratulations image appear further down.
                m.message = context.getResources().getString(R.string.fota_update_complete_message_gp3, new Object[]{deviceName, shortStuff, this.fotaInfo.getFirmwareVersion()});
                m.closeButtonText = context.getResources().getString(StringIds.ok, new Object[0]);
                m.closeButtonVisibility = View.VISIBLE;
                m.completeImageVisibility = View.VISIBLE;
            } else if (this.state == 12) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_download_complete_title_gw3, shortStuff);
                // The label and name repeat in the argument list, so this string has five
                // positional slots.
                m.message = context.getResources().getString(R.string.fota_download_complete_message_gw3, new Object[]{deviceName, shortStuff, shortStuff, deviceName, shortStuff});
                m.updateBarVisibility = View.VISIBLE;
            } else if (this.state == 11) {
                int messageId;
                // Mirrors the downloading state 3: a non-negative percentage picks the message
                // with a number, otherwise the variant without it.
                if (this.fotaInfo.getPercentage() >= 0) {
                    progress = String.valueOf(this.fotaInfo.getPercentage());
                    messageId = R.string.fota_software_updating_message_gw3;
                } else {
                    messageId = R.string.fota_software_updating_message2_gw3;
                }
                m.title = FotaManager.getFormattedString(context, R.string.fota_software_updating_title_gw3);
                m.message = context.getResources().getString(messageId, new Object[]{deviceName, shortStuff, progress});
                m.closeButtonVisibility = View.VISIBLE;
            } else {
                m = null;
            }
        } else {
            // This branch handles every device outside the three families; most strings here take
            // only the device name.
            Context context = GizmoApp.instance.activityHolder;
            m = new FotaDialogModel();
            String deviceId = this.deviceData.getDevice().getId();
            DeviceModel spec = this.deviceData.getDeviceSpec();
            // Here the name comes from the repository's record for this id rather than from
            // this.deviceData.
            String deviceName = GizmoApp.getRepository().getDeviceData(deviceId).getFirstKidProfile().getName();
            // The same state codes as the first branch map to non-suffixed string variants, and
            // the display label is not used.
            if (this.state == -4) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_problem_checking_update_title);
                m.message = context.getResources().getString(R.string.fota_problem_checking_update_message, new Object[]{deviceName});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == -9) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_battery_low_title3);
                m.message = context.getResources().getString(R.string.fota_battery_low_message3, new Object[]{deviceName});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == -2) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_battery_low_title1);
                m.message = context.getResources().getString(R.string.fota_battery_low_message1, new Object[]{deviceName});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == -3) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_download_problem_title);
                m.message = context.getResources().getString(R.string.fota_download_problem_message, new Object[]{deviceName});
                m.closeButtonText = context.getResources().getString(StringIds.btn_close, new Object[0]);
                m.closeButtonVisibility = View.VISIBLE;
                m.retryButtonVisibility = View.VISIBLE;
            } else if (this.state == -5) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_starting_update_failed_title, deviceName);
                // The message is built without format arguments; only the title carries the device
                // name.
                m.message = context.getResources().getString(R.string.fota_starting_update_failed_message, new Object[0]);
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == -6) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_update_failed_title);
                m.message = context.getResources().getString(R.string.fota_update_failed_message, new Object[]{deviceName});
                m.closeButtonText = context.getResources().getString(StringIds.btn_close, new Object[0]);
                m.closeButtonVisibility = View.VISIBLE;
                m.retryButtonVisibility = View.VISIBLE;
            } else if (this.state == -7) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_battery_low_title2);
                m.message = context.getResources().getString(R.string.fota_battery_low_message2, new Object[]{deviceName});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == 1) {
                m.title = "";
                m.message = FotaManager.getFormattedString(context, R.string.fota_checking_update, deviceName);
                m.spinnerVisibility = View.VISIBLE;
            } else if (this.state == 2) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_no_update_available_title);
                context.getResources().getString(StringIds.device_gizmo, new Object[0]);
                m.message = context.getResources().getString(R.string.fota_no_update_available_message, new Object[]{deviceName});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == -10) {
                m.title = FotaManager.getFormattedString(context, R.string.we_cant_reach_your_gizmo_title);
                m.message = context.getResources().getString(R.string.setting_dont_reached_message, new Object[]{deviceName});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == 3) {
                int messageId;
                // Here the message choice depends on whether the spec is regular, not on the
                // percentage sign. For a regular spec the percentage text is inserted as it is.
                if (spec.belongsToRegular()) {
                    progress = String.valueOf(this.fotaInfo.getPercentage());
                    messageId = R.string.fota_software_downloading_message1;
                } else {
                    messageId = R.string.fota_software_downloading_message2;
                }
                m.title = FotaManager.getFormattedString(context, R.string.fota_software_downloading_title);
                // Only two arguments: the name and the possibly empty progress text.
                m.message = context.getResources().getString(messageId, new Object[]{deviceName, progress});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == 4) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_download_complete_title);
                m.message = context.getResources().getString(R.string.fota_download_complete_message_gp2, new Object[]{deviceName});
                // The spannable copy takes precedence when the message view is filled, so this
                // state's text goes through that path.
                m.spannableMessage = new SpannableString(m.message);
                m.updateBarVisibility = View.VISIBLE;
            } else if (this.state == 10) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_software_update_title);
                // Unlike the first branch, the device name, not the label, fills this message.
                m.message = context.getResources().getString(R.string.fota_software_update_message, new Object[]{deviceName});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == 8) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_choose_a_later_time_title);
                m.postponeBarVisibility = View.VISIBLE;
            } else if (this.state == 5) {
                m.title = "";
                m.message = FotaManager.getFormattedString(context, R.string.fota_update_starting_message, deviceName);
                m.spinnerVisibility = View.VISIBLE;
            } else if (this.state == 6) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_update_started_title);
                m.message = context.getResources().getString(R.string.fota_update_started_message, new Object[]{deviceName});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == 9) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_update_differed_title);
                m.message = context.getResources().getString(R.string.fota_update_differed_message, new Object[]{deviceName, String.valueOf(this.fotaInfo.retryCount), this.fotaInfo.getUpdateTime()});
                m.closeButtonVisibility = View.VISIBLE;
            } else if (this.state == 7) {
                m.title = FotaManager.getFormattedString(context, R.string.fota_update_complete_title);
                m.message = context.getResources().getString(R.string.fota_update_complete_message, new Object[]{deviceName, this.fotaInfo.getFirmwareVersion()});
                m.closeButtonVisibility = View.VISIBLE;
            } else {
                m = null;
            }
        }
        // A null model means nothing is shown for this state. A dialog still open from an earlier
        // state is closed, so stale content is not left on screen.
        if (m == null) {
            if (this.presenter.dialog != null && this.presenter.dialog.isShowing()) {
                this.presenter.dialog.dismiss();
            }
            return;
        }
        // Created lazily on the first run and stored on the presenter. It cannot be cancelled by
        // touching outside or by back, so only its buttons close it.
        if (this.presenter.dialog == null) {
            InteractBoxDialog.Builder builder = new InteractBoxDialog.Builder(this.activity);
            builder.setCustomLayoutId(R.layout.layout_fota);
            this.presenter.dialog = builder.create();
            this.presenter.dialog.setCanceledOnTouchOutside(false);
            this.presenter.dialog.setCancelable(false);
        }
        // Checked before show(), because showing a dialog for an activity that is going away is
        // not possible; the model is dropped with a warning.
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            Logger2.warn("checkFotaUpdate - showMessage - context destroyed/finishing");
            return;
        }
        // show() may still throw, for example if the window is no longer valid. The failure is
        // logged and no views are touched afterwards.
        try {
            Logger2.info("checkFotaUpdate - showMessage - run");
            this.presenter.dialog.show();
        } catch (Exception e) {
            Logger2.error(e, "checkFotaUpdate - showMessage - crashed");
            return;
        }
        // Views are looked up only after show() succeeded. These three always receive content,
        // even if later code hides them.
        TextView titleText = (TextView) this.presenter.dialog.findViewById(R.id.title_fota);
        TextView messageText = (TextView) this.presenter.dialog.findViewById(R.id.message_fota);
        ImageView congratsImage = (ImageView) this.presenter.dialog.findViewById(R.id.ivUpdatComplete);
        titleText.setText(m.title);
        // The spannable form wins when present; otherwise the plain string is used, and it may be
        // null for state 8.
        if (m.spannableMessage != null) {
            messageText.setText(m.spannableMessage);
        } else {
            messageText.setText(m.message);
        }
        View closeButton = this.presenter.dialog.findViewById(R.id.closeButton);
        View spinner = this.presenter.dialog.findViewById(R.id.spinner);
        // The close button's visibility is set here and again below on the same view, with the
        // same value.
        closeButton.setVisibility(m.closeButtonVisibility);
        spinner.setVisibility(m.spinnerVisibility);
        // The pulse animation starts on every run. It is stopped below only when the spinner ends
        // up GONE.
        ProgressGlyph circle = (ProgressGlyph) this.presenter.dialog.findViewById(R.id.finding_anim);
        if (circle != null) {
            circle.startPulseAnimation();
        }
        if (m.completeImageVisibility == View.VISIBLE) {
            congratsImage.setVisibility(View.VISIBLE);
        } else {
            congratsImage.setVisibility(View.GONE);
        }
        TextView messageText2 = (TextView) this.presenter.dialog.findViewById(R.id.genericTitle);
        TextView messageText3 = (TextView) this.presenter.dialog.findViewById(R.id.genericMessage);
        // Reads back the visibility just applied to the spinner. For spinner states such as 1 and
        // 5, the message moves into the generic title, the generic message shows the processing
        // text, and the normal title and message are hidden.
        if (this.presenter.dialog.findViewById(R.id.spinner).getVisibility() == View.VISIBLE) {
            messageText2.setVisibility(View.VISIBLE);
            messageText3.setVisibility(View.VISIBLE);
            messageText2.setText(m.message);
            messageText3.setText(StringIds.processing_message);
            titleText.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.VISIBLE);
            messageText2.setVisibility(View.GONE);
            messageText3.setVisibility(View.GONE);
        }
        // Only a spinner that is exactly GONE stops and hides the pulse circle; any other
        // visibility leaves it running.
        if (this.presenter.dialog.findViewById(R.id.spinner).getVisibility() == View.GONE) {
            if (circle != null) {
                circle.clearAnimation();
            }
            circle.setVisibility(View.GONE);
        }
        // The retry visibility comes from the model. A listener is bound only when the button is
        // visible, replacing any listener from an earlier run.
        View retry = (Button) this.presenter.dialog.findViewById(R.id.retryButton);
        retry.setVisibility(m.retryButtonVisibility);
        if (m.retryButtonVisibility == View.VISIBLE) {
            retry.setOnClickListener(new FotaRetryClickListener(this.presenter, this.deviceData, this.tag));
        }
        Button closeBtn = (Button) this.presenter.dialog.findViewById(R.id.closeButton);
        closeBtn.setVisibility(m.closeButtonVisibility);
        // Empty or null text keeps the button's current label, which may have been set by an
        // earlier state on this reused dialog.
        if (!TextUtils.isEmpty(m.closeButtonText)) {
            closeBtn.setText(m.closeButtonText);
        }
        if (m.closeButtonVisibility == View.VISIBLE) {
            // Close gets a fresh DeleteNotificationClickListener whenever the button is shown; a
            // hidden close button keeps its old listener but cannot be tapped.
            closeBtn.setOnClickListener(new DeleteNotificationClickListener(this.presenter, this.activity, this.deviceData, this.tag));
        }
        // Recomputed from the device data so the action bar matches the branch that built the
        // model.
        boolean deviceBelongsTo = DeviceData.deviceBelongsTo(this.deviceData, DeviceModel.FamilyGP3) || DeviceData.deviceBelongsTo(this.deviceData, DeviceModel.FamilyZW20) || DeviceData.deviceBelongsTo(this.deviceData, DeviceModel.FamilyGW3);
        // The GP3 bar follows the model only for the three families and is forced GONE for every
        // other device. A state-4 model from the other branch therefore never shows it.
        View updateActionBar = this.presenter.dialog.findViewById(R.id.updateActionBarGP3);
        if (deviceBelongsTo) {
            updateActionBar.setVisibility(m.updateBarVisibility);
        } else {
            updateActionBar.setVisibility(View.GONE);
        }
        if (m.updateBarVisibility == View.VISIBLE && deviceBelongsTo) {
            // The ok button gets ActionClickListener7 with 0, and install-now gets
            // ActionClickListener4 with 2.
            this.presenter.dialog.findViewById(R.id.okButton).setOnClickListener(new ActionClickListener7(0, this.presenter, this.tag));
            this.presenter.dialog.findViewById(R.id.installNowButton).setOnClickListener(new ActionClickListener4(2, this.presenter, this.tag));
            // Only the GW3, GW3E and FPLX26 models relabel both buttons with the gw3 strings;
            // other family members keep the layout's labels.
            if (DeviceData.deviceBelongsTo(this.deviceData, DeviceModel.GW3, DeviceModel.GW3E, DeviceModel.FPLX26)) {
                ((EnhancedButton) this.presenter.dialog.findViewById(R.id.okButton)).setText(StringIds.btn_install_later_gw3);
                ((Button) this.presenter.dialog.findViewById(R.id.installNowButton)).setText(StringIds.btn_install_now_gw3);
            }
        }
        // The same variable is reused for the GP2 bar. That bar follows the model only for
        // FamilyVC devices, so a device in none of the four families gets neither bar.
        updateActionBar = this.presenter.dialog.findViewById(R.id.updateActionBarGP2);
        if (DeviceData.deviceBelongsTo(this.deviceData, DeviceModel.FamilyVC)) {
            updateActionBar.setVisibility(m.updateBarVisibility);
        } else {
            updateActionBar.setVisibility(View.GONE);
        }
        // Equivalent to "bar visible and FamilyVC device". For example, state 4 on a FamilyVC
        // device binds all three listeners here.
        if (!(m.updateBarVisibility != View.VISIBLE || !DeviceData.deviceBelongsTo(this.deviceData, DeviceModel.FamilyVC))) {
            this.presenter.dialog.findViewById(R.id.updateNowButton).setOnClickListener(new ActionClickListener4(2, this.presenter, this.tag));
            this.presenter.dialog.findViewById(R.id.askMeLaterButton).setOnClickListener(new FotaUpdateClickListener(this.presenter, this.fotaInfo, this.tag, this.activity));
            this.presenter.dialog.findViewById(R.id.chooseALaterTimeButton).setOnClickListener(new ClickHandler6(2, this.presenter, this.tag));
        }
        // The postpone bar does not depend on device family; state 8 shows it in both branches,
        // and the save-later button gets SaveLaterClickListener with 1.
        View postponeActionBar = this.presenter.dialog.findViewById(R.id.postponeActionBar);
        postponeActionBar.setVisibility(m.postponeBarVisibility);
        if (m.postponeBarVisibility == View.VISIBLE) {
            this.presenter.dialog.findViewById(R.id.saveLaterTimeButton).setOnClickListener(new SaveLaterClickListener(1, this.presenter, this.tag));
        }
    }
}
