/*
 * Packs an int kind, a target object and an optional argument into one object that serves either
 * as a message-box action listener or as a Runnable. onAction and run each switch on kind and cast
 * target (and, in onAction, argument) to the type that branch needs, so the kind given at
 * construction must match the objects given with it. All three fields are final and set once by a
 * constructor. The two-argument constructor leaves argument null, which fits run, whose branches
 * read only target.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.manage_media_backup.DeleteMediaRunner;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryBottomBarFragment;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryLoadCallback;
import com.cybemex.gizmopal.R;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.widget.AdapterView;
import android.widget.ImageView;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.frustratingexperience.FrustratingExperienceEvent;
import com.instabug.library.sessionreplay.B;
import com.mapbox.maps.threading.AnimationThreadController;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.flow.authentication.AuthenticationLandingActivity;
import com.cybemex.gizmoguard.flow.main.security_pin.PinActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.widget.DotLoadingView;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredAction implements GenericMessageBox.OnActionListener, Runnable {
    /**
     * The same number means different actions in the two methods: for example, 0 opens the
     * forgot-password dialog in onAction but moves a device-activation pager in run.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The three-argument form is the one that supplies the argument onAction casts, so pass the
     * types the chosen kind expects.
     */
    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The Runnable form: kind selects the action and the type target must have; a mismatch throws
     * ClassCastException. Any kind above 17, or a negative one, falls to the default branch.
     */
    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = null;
    }

    @Override
    public void onAction() {
        // kind selects which action this instance runs
        switch (this.kind) {
            case 0:
                // A target that is not a Context fails the cast here with ClassCastException
                // before any dialog is built.
                ForgotPasswordDialog.create((Context) this.target, (TrimmedString) this.argument).show2();
                break;
            // Every other kind expects a MediaGalleryBottomBarFragment target and a
            // MediaRemovalRequest argument.
            default: {
                MediaGalleryBottomBarFragment fragment = (MediaGalleryBottomBarFragment) this.target;
                MediaRemovalRequest info = (MediaRemovalRequest) this.argument;
                final Context context = fragment.getContext();
                // A fragment not attached to a host returns a null context. In that case the
                // deletion is skipped and only a log line is written, so the user sees nothing.
                if (context == null) {
                    Logger2.log("can't delete media(s) as context is null!");
                    return;
                }
                // The request and this callback go to a DeleteMediaRunner, which
                // showProgressDialogAndRun runs behind a progress dialog titled with the
                // delete-processing string.
                MediaGalleryLoadCallback callback = new MediaGalleryLoadCallback(fragment, context, info);
                CommonUtils.showProgressDialogAndRun(context, R.string.gallery_delete_processing_title, 0,
                        new DeleteMediaRunner(info, callback));

            }
        }
    }

    @Override
    public final void run() {
        // argument is never read in run; each case below casts target to its own type, so a kind
        // paired with the wrong object throws ClassCastException at that cast.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DeviceActivationFragment activationFragment = (DeviceActivationFragment) target;
                // Moves the activation pager to the tab that waits for the device to reboot.
                activationFragment.pager.navigateToTab(GroupFlowStep.deviceRebootWaiting);
                break;
            case 1:
                Function0 ratingEvent = (Function0) target;
                AnimationThreadController.a(ratingEvent);
                break;
            case 2:
                AuthenticationLandingActivity authActivity = (AuthenticationLandingActivity) target;
                AtomicBoolean active = AuthenticationLandingActivity.launching;
                AuthFlowHelper.proceed(authActivity);
                break;
            case 3:
                B replay = (B) target;
                B.c(replay);
                break;
            case 4:
                SpinnerTouchListener spinnerListener = (SpinnerTouchListener) target;
                // Passes AdapterView.INVALID_POSITION (-1) rather than a row index to the custom
                // spinner.
                spinnerListener.customSpinner.setSelection(AdapterView.INVALID_POSITION);
                break;
            case 5:
                DeviceSettingsFragment settingsFragment = (DeviceSettingsFragment) target;
                settingsFragment.dissociateTask.dissociate();
                break;
            case 6:
                DotLoadingView loadingView = (DotLoadingView) target;
                // frame steps through 1, 2 and 3 and then wraps. From 3 it becomes 4 and is reset
                // to 1, and a frame that starts at 0 shows 1 on the first tick.
                ++loadingView.frame;
                if (loadingView.frame == 4) {
                    loadingView.frame = 1;
                }

                // Cycles the two dots through the base and highlight colors.
                switch (loadingView.frame) {
                    // Frame 1 paints both dots in the base color, frame 2 highlights only the
                    // first dot, and frame 3 highlights both, so the highlight fills up and
                    // restarts every three ticks.
                    case 1:
                        ImageView firstDot1 = loadingView.binding.dot1;
                        int color1 = loadingView.baseColor;
                        PorterDuff.Mode mode1 = PorterDuff.Mode.SRC_IN;
                        firstDot1.setColorFilter(color1, mode1);
                        loadingView.binding.dot2.setColorFilter(loadingView.baseColor, mode1);
                        break;
                    case 2:
                        ImageView firstDot2 = loadingView.binding.dot1;
                        int color2 = loadingView.highlightColor;
                        PorterDuff.Mode mode2 = PorterDuff.Mode.SRC_IN;
                        firstDot2.setColorFilter(color2, mode2);
                        loadingView.binding.dot2.setColorFilter(loadingView.baseColor, mode2);
                        break;
                    case 3:
                        ImageView firstDot3 = loadingView.binding.dot1;
                        int color3 = loadingView.highlightColor;
                        PorterDuff.Mode mode3 = PorterDuff.Mode.SRC_IN;
                        firstDot3.setColorFilter(color3, mode3);
                        loadingView.binding.dot2.setColorFilter(loadingView.highlightColor, mode3);
                }

                // Each tick posts tickRunnable again 500 ms later; if that runnable leads back
                // here, one full three-frame cycle takes 1.5 s.
                loadingView.handler.postDelayed(loadingView.tickRunnable, 500L);
                break;
            case 7:
                KidAboutFragment aboutFragment = (KidAboutFragment) target;
                // Turns the about screen's action button back on.
                aboutFragment.binding.actionButton.setEnabled(true);
                break;
            case 8:
                LandingActivity landingActivity = (LandingActivity) target;
                StartupState step = LandingActivity.landingStep;
                // The warm-server failure box gets a primary DialogActionListener3 and a secondary
                // UiActionRunnable, both built with the activity and kind 2, and is shown only
                // after both are attached.
                GenericMessageBox messageBox = CommonDialogs.warmServerFailureDialog(landingActivity);
                DialogActionListener3 primaryListener = new DialogActionListener3(landingActivity, 2);
                messageBox.primaryAction = primaryListener;
                UiActionRunnable secondaryListener = new UiActionRunnable(landingActivity, 2);
                messageBox.secondaryAction = secondaryListener;
                messageBox.show2();
                break;
            case 10:
                TabsActivity tabsActivity = (TabsActivity) target;
                TabsActivity instance = TabsActivity.instance;
                tabsActivity.getClass();
                // Opens the PIN screen over the tabs activity with a plain explicit intent that
                // carries no extras.
                Intent pinIntent = new Intent(tabsActivity, PinActivity.class);
                tabsActivity.startActivity(pinIntent);
                break;
            case 11:
                // Kinds 11 to 17 each pass target to a single static method of the class it is
                // cast to and do nothing else.
                com.instabug.apm.screenloading.manager.b screenLoadingManager = (com.instabug.apm.screenloading.manager.b) target;
                com.instabug.apm.screenloading.manager.b.g(screenLoadingManager);
                break;
            case 12:
                FrustratingExperienceEvent.Detected detected = (FrustratingExperienceEvent.Detected) target;
                com.instabug.bug.proactivereporting.b.d(detected);
                break;
            case 13:
                com.instabug.apm.uitrace.manager.b uiTraceManager = (com.instabug.apm.uitrace.manager.b) target;
                com.instabug.apm.uitrace.manager.b.c(uiTraceManager);
                break;
            case 14:
                com.instabug.bug.proactivereporting.ui.b reportingUi = (com.instabug.bug.proactivereporting.ui.b) target;
                com.instabug.bug.proactivereporting.ui.b.e(reportingUi);
                break;
            case 15:
                com.instabug.featuresrequest.ui.addcomment.c addComment = (com.instabug.featuresrequest.ui.addcomment.c) target;
                com.instabug.featuresrequest.ui.addcomment.c.c(addComment);
                break;
            case 16:
                CrashMetadata crashMetadata = (CrashMetadata) target;
                com.instabug.commons.metadata.c.b(crashMetadata);
                break;
            case 17:
                String value = (String) target;
                com.instabug.library.user.e.j(value);
                break;
            // Kind 9 has no case in run, so it lands here together with negative kinds and kinds
            // above 17. target must then be a p.
            default:
                com.instabug.library.visualusersteps.p visualSteps = (com.instabug.library.visualusersteps.p) target;
                com.instabug.library.visualusersteps.p.f(visualSteps);
                break;
        }

    }
}
