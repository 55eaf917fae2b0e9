/*
 * Processing step of the kid-device registration flow, shown while a device is paired. bindView
 * caches its views and onHide later uses them, so bindView must run first. onHide chooses among
 * three paths: pairing when the account number is validated, MDN verification when the entered
 * number matches the profile, or a sign-in task otherwise. startPairing shows a blocking dialog
 * and starts one of two background tasks, depending on whether a guardian token is present.
 * showAlreadyPairedDialog and launchVerifyMdn open the follow-up dialog and verification screen,
 * with option-coded listeners that point back to this step.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.interactBoxes.ProcessingDialog;
import com.norveno.shared.widget.concentric_circles.ProgressGlyph;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class RegisterKidDeviceProcessingStep extends BarcodeScanStepBase {
    public final ActivityResultHelper resultLauncher;

    public TextView titleView;
    public TextView messageView;

    public ProgressGlyph progressGlyph;
    public RelativeLayout backgroundLayout;

    public RegisterKidDeviceProcessingStep(RegisterKidDeviceActivity host, FlowContext callbacks, FlowableViewPager pager, TextInputCallbacks ac) {
        super(host, callbacks, R.layout.flow_add_device_processing, pager, ac);
        resultLauncher = ActivityResultHelper.createForActivity(host, null);
    }

    @Override
    public final void goBack() {
        // Back presses only log here, so the user cannot leave this step while pairing runs.
        Logger2.logDebug("user try to back whereas a pairing is in curse!");
    }

    @Override
    public final void bindView(View root) {
        progressGlyph = root.findViewById(R.id.finding_anim);
        titleView = root.findViewById(R.id.genericTitle);
        messageView = root.findViewById(R.id.genericMessage);

        final RegisterKidDeviceActivity activity = (RegisterKidDeviceActivity) host;
        backgroundLayout = activity.layoutBinding.backgroundLayout;
        // The background is white at bind time, and onShow switches it to the regular background
        // colour.
        backgroundLayout.setBackgroundColor(ContextCompat.getColor(host, ColorResources.gizmoWhite));
    }

    @Override
    public final void onShow() {
        if (backgroundLayout != null && host != null) {
            backgroundLayout.setBackgroundColor(ContextCompat.getColor(host, ColorResources.gizmoBackground));
        }
    }

    @Override
    public final void onHide() {
        activityRef.updateLabel(-1, false);
        // Clearing the pager history keeps the user from paging back into earlier steps once
        // processing starts.
        pager.clearHistory();

        final AccountProfileEntity profile = GizmoApp.session.accountProfile;
        /*assert*/
        AppContext.check("Lethal ERROR: AccountProfile can't be null!!!", profile != null);
        if (profile == null) {
            return;
        }
        final Context context = host;
        if (!profile.isPhoneNumberValidated()) {
            // With no account number the number is built from null.
            final PhoneNumber mdn = new PhoneNumber(activityRef.accountNumber != null ?
                    activityRef.accountNumber.getDigits() : null);
            // A match sends the user to verify that number; a different number runs a sign-in task
            // with it behind a progress dialog.
            final boolean match = PhoneNumber.samePhoneNumber(mdn, profile.getPhoneNumber());

            if (match) {
                launchVerifyMdn(profile);
            } else {
                CommonUtils.showProgressDialogAndRun(
                        context, 0, 0, new SignInTask(this, profile, mdn, context));
            }
        } else {
            startPairing();
        }

        // The pulse animation and texts are set after any of the three paths has started.
        progressGlyph.startPulseAnimation();

        titleView.setText(context.getString(R.string.pairing_gizmo));
        messageView.setText(context.getString(R.string.processing_message));
    }

    public final void startPairing() {
        final RegisterKidDeviceActivity activity = ((RegisterKidDeviceActivity.FlowState) this.activityRef).activity;

        // True only when location is skipped and a title text exists. Example: skipLocation true
        // with a non-empty title gives hasTitle true, so both tasks receive false for !hasTitle.
        final boolean hasTitle = activity.skipLocation &&
                (activityRef.getTitleText() != null &&
                        !TextUtils.isEmpty(activityRef.getTitleText()));

        /* step1: show loading screen to block user to continue */
        final BackPressActivity host = this.host;
        // The same dialog is given to the delayed action and to the task callback.
        final ProcessingDialog dialog = new ProcessingDialog(host);
        dialog.show();

        // The single-thread scheduler runs the action once after 3 seconds. Calling shutdown right
        // after scheduling still lets that delayed task run, because a ScheduledThreadPoolExecutor
        // runs its pending delayed tasks after shutdown by default, and then the thread ends.
        final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        final Runnable action = new ActionRunnable2(dialog, 2);
        scheduler.schedule(action, 3, TimeUnit.SECONDS);
        scheduler.shutdown();

        /* step2: start the pairing task */
        final String guardianToken = activity.guardianToken;
        // A non-empty guardian token selects the registration task; otherwise the pairing task
        // runs with the kid relationship.
        if (guardianToken != null && !guardianToken.isEmpty()) {
            final PhoneNumber mdnToVerify = new PhoneNumber(activityRef.getTitleText());
            final KidProfileEntity kid = activity.kidProfile;
            // With no account number, the guardian number is built from null.
            final String gdDigits = activityRef.accountNumber != null ?
                    activityRef.accountNumber.getDigits() : null;
            final Context context = callbacks.context;
            context.getApplicationContext();
            // Both tasks run on the shared background executor with the callbacks' context, and
            // their last argument holds this step and the dialog.
            new KidDeviceRegistrationTask(
                    mdnToVerify,
                    kid,
                    new PhoneNumber(gdDigits),
                    activity.imsi,
                    callbacks.repository,
                    activity.guardianToken,
                    activity.pairingToken,
                    !activity.skipLocation,
                    !hasTitle,
                    new DualArgRunnable(this, dialog)
            ).executeOnExecutor(BackgroundExecutors.getExecutor(), context);
        } else {
            final PhoneNumber mdnKid = new PhoneNumber(activityRef.getTitleText());
            final KidProfileEntity kid = activity.kidProfile;
            final ContactRelationship relationship = activityRef.kidRelationship;
            // With no account number, the guardian number is built from null.
            final String gdDigits = activityRef.accountNumber != null ?
                    activityRef.accountNumber.getDigits() : null;
            final Context context = callbacks.context;
            context.getApplicationContext();
            new DevicePairingTask(
                    mdnKid,
                    kid,
                    new PhoneNumber(gdDigits),
                    relationship,
                    activity.imsi,
                    callbacks.repository,
                    !activity.skipLocation,
                    !hasTitle,
                    new PairingCallback(this,
                            dialog))
                    .executeOnExecutor(BackgroundExecutors.getExecutor(), context);
        }
    }

    /**
     * Builds a message box with a primary button, a tertiary help button and a cancel action, each
     * an option-coded listener bound to this step.
     */
    public final void showAlreadyPairedDialog() {
        GenericMessageBox dialog = new GenericMessageBox(this.host);
        dialog.titleTextRes = R.string.device_already_paired_to_another_account_title;
        dialog.titleArgs = null;
        dialog.messageTextRes = R.string.device_already_paired_to_another_account_description;
        dialog.messageArgs = null;

        dialog.setPrimaryButton(R.string.btn_got_it, new AudioCallListener(this, 2));
        final ActionRunner addDeviceAction = new ActionRunner(this, 1);
        dialog.tertiaryButtonTextRes = R.string.device_already_paired_to_another_account_need_help;
        dialog.tertiaryAction = addDeviceAction;
        final ActionClickListener6 cancelAction = new ActionClickListener6(this, 0);
        // Escape and cancel share one listener object.
        dialog.escapeAction = dialog.cancelAction = cancelAction;
        dialog.show2();
    }

    /**
     * Opens the verification screen for the profile's phone number, using the activity's own
     * result helper, and routes the result back to this step through a wrapped callback.
     */
    public final void launchVerifyMdn(AccountProfileEntity profile) {
        // A null profile puts a null number into the bundle.
        final PhoneNumber mdnToVerify = profile != null ? profile.getPhoneNumber() : null;
        final VerifyResultCallback cb = new VerifyResultCallback(this);
        final ActivityResultCallback<ActivityResult> wrapper = VerifyUserMdnActivity.createResultCallback(cb);
        final ActivityResultHelper launcher = ((RegisterKidDeviceActivity) host).activityResultHelper;
        final Bundle bundle = new Bundle();
        // The key is the class's simple name, "PhoneNumber", so the receiving screen must read
        // that same key.
        bundle.putParcelable(PhoneNumber.class.getSimpleName(), mdnToVerify);
        final Intent intent = new Intent(launcher.getContext(), VerifyUserMdnActivity.class);
        intent.putExtras(bundle);
        launcher.launchWithCallback(intent, wrapper);
    }
}
