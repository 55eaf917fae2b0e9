/*
 * Runnable that bundles many unrelated actions: kind picks a branch in run and target is cast to
 * the type that branch expects, so the pair passed to the constructor must match or run throws
 * ClassCastException. The branches refresh or navigate screens, dismiss a dialog, show a toast,
 * relayout a view, run Room live-data invalidation, close streams, or forward the target to
 * library helpers. Kinds with no case of their own, such as 1, 2, 7 and 16, fall to the default
 * branch.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomTrackingLiveData;

import com.instabug.library.visualusersteps.ReproScreenshotsCacheDirectory;
import com.mapbox.common.LifecycleService;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.flow.main.ForceMigrationActivity;
import com.cybemex.gizmoguard.flow.main.faq.FaqActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateActivity;
import com.cybemex.gizmoguard.flow.message.videoCalling.VideoCallActivity;
import com.cybemex.gizmoguard.widget.EnhancedInputSixDigits;
import com.cybemex.gizmopal.R;

import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.DoubleStream;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Fixed at construction, so a given instance performs the same action each time it runs.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((ChatGroupCreateActivity) obj).refreshView();
                return;

            case 3:
                // Moves the replace flow's pager, held by the consumer, to replaceDone.
                ((ErrorConsumer) obj).target.pager.setCurrentItem(ReplaceDeviceStep.replaceDone.ordinal(), true);
                return;

            // Starts a consent check tagged "video_calling" for the fragment's current activity,
            // with a CoppaConsentCallback built on the fragment; getActivity returns null when the
            // fragment is detached, and that null is passed on as is.
            case 4:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) obj;
                FragmentActivity activity = deviceSettingsFragment.getActivity();
                ConsentChecker.checkConsent(GizmoApp.session,
                        new CoppaConsentCallback(deviceSettingsFragment), activity, "video_calling");
                return;

            // A box whose dialog is null is left untouched.
            case 5:
                Dialog dialog = ((GenericMessageBox) obj).dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;

            // Requests a new layout pass and a redraw of the six-digit input.
            case 6:
                View view = (EnhancedInputSixDigits) obj;
                view.requestLayout();
                view.invalidate();
                return;

            // Opens the retiring_link string resource through LinkOpener from the migration
            // screen.
            case 8:
                ForceMigrationActivity forceMigrationActivity = (ForceMigrationActivity) obj;
                LinkOpener.open(forceMigrationActivity, forceMigrationActivity.getString(R.string.retiring_link));
                return;

            // isLocked is checked first, so a run that finds the lock already held skips routing
            // instead of waiting; when it does route, the lock is released in finally even if
            // routeNext throws.
            case 9:
                LandingActivity landingActivity = (LandingActivity) obj;
                ReentrantLock reentrantLock = landingActivity.lock;
                if (!reentrantLock.isLocked()) {
                    reentrantLock.lock();
                    try {
                        landingActivity.routeNext();
                    } finally {
                        reentrantLock.unlock();
                    }
                }
                return;

            case 10:
                LifecycleService.b((Function1) obj);
                return;

            // Navigates back through the alert's fragment navigation callback.
            case 11:
                AlertErrorCallback alertErrorCallback = (AlertErrorCallback) obj;
                alertErrorCallback.fragment.getNavigationCallback().navigateBack();
                return;

            case 12:
                // The permission request is given an ActivityResultHandler7 of kind 3 built on the
                // same activity as its result handler.
                RecordActivity recordActivity = (RecordActivity) obj;
                recordActivity.permissionRequester
                        .request(new ActivityResultHandler7(recordActivity, 3));
                return;

            case 13:
                ReproScreenshotsCacheDirectory.d((ReproScreenshotsCacheDirectory) obj);
                return;

            case 14:
                // The tables changed: the live data's invalidation step (a refresh if observed).
                ((RoomTrackingLiveData) obj).getInvalidationRunnable().run();
                return;

            case 15:
                // Closing the joined stream closes each of its parts.
                for (DoubleStream part : (DoubleStream[]) obj) {
                    part.close();
                }
                return;

            // Starts FaqActivity from the tabs screen.
            case 17:
                TabsActivity tabsActivity = (TabsActivity) obj;
                Intent intent = new Intent(tabsActivity, FaqActivity.class);
                tabsActivity.startActivity(intent);
                return;

            case 18:
                // Here target must be a String; it is the single format argument of
                // toast_member_added_to_chat_group, and the application context lets the yellow
                // toast show for 5000 ms without an activity.
                Object[] objArr = {(String) obj};
                GenericMessageDialog toast = AppToast.create(GizmoApp.appContext, ToastStyle.Yellow);
                toast.setDuration(5000L);
                toast.messageText = String.format(GizmoApp.appContext
                        .getString(R.string.toast_member_added_to_chat_group), objArr);
                toast.show();
                return;

            case 19:
                VideoCallActivity.hideDismissVideoActions((VideoCallActivity) obj);
                return;

            // This branch and the ones below forward the target to static helpers of the instabug
            // library; their effect lies in those helpers.
            case 20:
                com.instabug.library.logging.disklogs.a.b((com.instabug.library.logging.disklogs.a) obj);
                return;

            case 21:
                com.instabug.library.sessionV3.manager.a.A((com.instabug.library.model.v3Session.h) obj);
                return;

            case 22:
                com.instabug.bug.invocation.b.a((com.instabug.bug.invocation.b) obj);
                return;

            default:
                com.instabug.library.networkDiagnostics.manager.b.m(
                        (com.instabug.library.networkDiagnostics.manager.b) obj);
        }
    }
}
