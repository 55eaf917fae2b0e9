/*
 * Runs one of several unrelated actions, chosen by the integer given at construction, and casts
 * the stored target to the type that case needs. A mismatched pairing of number and target fails
 * with ClassCastException when run, not when built. Any number without its own case, such as 0 to
 * 2, 11 and 15, falls to the default branch.
 */
package unnamed;

import android.content.Intent;


import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.flow.main.AnalyticsActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.replace_device.ReplaceDeviceActivity;

import java.util.ArrayList;
import java.util.stream.LongStream;

import org.webrtc.EglRenderer;
import org.webrtc.SurfaceTextureHelper;

public final class SwitchingRunnable implements Runnable {
    /**
     * Fixed at construction and selects the case.
     */
    public final int switching_field;
    /**
     * Untyped; each case casts it to its own type.
     */
    public final Object target;

    public SwitchingRunnable(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 3:
                // The overlay and scanner are hidden before the denied snackbar is shown.
                BarcodeScanStep barcodeScanStep = (BarcodeScanStep) this.target;
                barcodeScanStep.setOverlayVisible(false);
                barcodeScanStep.setScannerVisible(false);
                barcodeScanStep.deniedSnackbar.show();
                return;
            case 4:
                ((ReplaceDeviceActivity) this.target).showPage(ReplaceDeviceStep.replaceFail);
                return;
            case 5:
                ((DeviceSettingsFragment) this.target).showDeleteDeviceDialog();
                return;
            case 6:
                EglRenderer.c((EglRenderer) this.target);
                return;
            case 7:
                // landingStep is set to ALL_DONE before continueLanding, so anything reached from
                // there already sees startup finished.
                LandingActivity.RetryCallback retryCallback = (LandingActivity.RetryCallback) this.target;
                LandingActivity.landingStep = StartupState.ALL_DONE;
                retryCallback.landingActivity.continueLanding();
                return;
            case 8:
                // The target must be an ArrayList, passed whole to PrivacyEventTracker.submit.
                PrivacyEventTracker.submit((ArrayList) this.target);
                return;
            case 9:
                GalleryInfoHeader galleryInfoHeader = (GalleryInfoHeader) this.target;
                // The target taken from the holder's extra must be a MediaGalleryActivity.
                final MediaGalleryActivity mediaGalleryActivity = (MediaGalleryActivity) galleryInfoHeader.extra.target;
                // The dispatch runnable goes to AppUtils.runOnMainThread first. Then a progress
                // dialog runs the toggle task with the gallery's deviceId and true.
                AppUtils.runOnMainThread(new DispatchRunnable6(mediaGalleryActivity, 7));
                String str = mediaGalleryActivity.deviceId;
                CaregiverHost caregiverHost = new CaregiverHost(mediaGalleryActivity, 7);
                CommonUtils.showProgressDialogAndRun(mediaGalleryActivity, 0, 0, new ToggleSettingTask(caregiverHost, mediaGalleryActivity, str, true));
                return;
            case 10:
                ((RecordActivity) this.target).binding.captureButton.setEnabled(true);
                return;
            case 12:
                ((LongStream) this.target).close();
                return;
            case 13:
                SurfaceTextureHelper.a((SurfaceTextureHelper) this.target);
                return;
            case 14:
                TabsActivity tabsActivity = (TabsActivity) this.target;
                TabsActivity current = TabsActivity.instance;
                // The target activity is the context that starts AnalyticsActivity.
                tabsActivity.startActivity(new Intent(tabsActivity, AnalyticsActivity.class));
                return;
            // This case, cases 17 to 22 and the default each pass the target to a static method of
            // the class it is cast to.
            case 16:
                com.instabug.chat.notification.a.j((com.instabug.chat.notification.a) this.target);
                return;
            case 17:
                com.instabug.apm.webview.webview_trace.manager.b.d((com.instabug.apm.webview.webview_trace.manager.b) this.target);
                return;
            case 18:
                com.instabug.featuresrequest.ui.newfeature.b.p((com.instabug.featuresrequest.ui.newfeature.b) this.target);
                return;
            case 19:
                com.instabug.anr.b.b((com.instabug.anr.b) this.target);
                return;
            case 20:
                com.instabug.library.networkDiagnostics.manager.b.h((com.instabug.library.networkDiagnostics.manager.b) this.target);
                return;
            case 21:
                com.instabug.anr.c.a((com.instabug.anr.c) this.target);
                return;
            case 22:
                com.instabug.library.diagnostics.sdkEvents.e.d((com.instabug.library.diagnostics.sdkEvents.e) this.target);
                return;
            default:
                com.instabug.bug.invocation.invoker.i.c((com.instabug.bug.invocation.invoker.i) this.target);
                return;
        }
    }
}
