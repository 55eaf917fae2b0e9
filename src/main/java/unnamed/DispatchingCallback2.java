/*
 * One object implements several callback interfaces and routes each call to the target given at
 * construction. Only accept and run look at kind; the other methods ignore it. Each method casts
 * the target unchecked, so the target's real type must match the interface being called, or a
 * ClassCastException is thrown.
 */
package unnamed;

import android.location.Address;


import com.instabug.bug.internal.video.ScreenRecordingService;
import com.instabug.library.Instabug;
import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.internal.video.ScreenRecordingEvent;
import com.instabug.library.model.session.SessionState;
import com.instabug.library.screenshot.ExtraScreenshotHelper;
import com.instabug.library.tracking.FragmentLifeCycleEvent;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.DownloadInformationAskGizmoActivity;

import java.util.List;

/**
 * Shared callback that dispatches to one of several targets, selected by {@code kind}.
 */
public final class DispatchingCallback2 implements ProgressListener, VoidRunnable, Marker, AddressGeocoder.ReverseGeocodeTask.ReverseGeocodeListener, ReturnableRunnable {
    public final int kind;
    public final Object target;

    public DispatchingCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object event) {
        // Kind 1 forwards a fragment lifecycle event and kind 8 a session state. Every other kind
        // forwards a screen-recording event. Each goes to a static method on the target's class.
        switch (this.kind) {
            case 1:
                ExtraScreenshotHelper.c((ExtraScreenshotHelper) this.target, (FragmentLifeCycleEvent) event);
                break;
            case 8:
                ScreenRecordingService.a((ScreenRecordingService) this.target, (SessionState) event);
                break;
            default:
                com.instabug.bug.screenrecording.b.a((com.instabug.bug.screenrecording.b) this.target, (ScreenRecordingEvent) event);
                break;
        }
    }

    @Override
    public void finishActivity() {
        ((DownloadInformationAskGizmoActivity) this.target).finish();
    }

    @Override
    public void onAddressResolved(Address address) {
        SavedLocationsFragment target = (SavedLocationsFragment) this.target;
        // A fragment that is detached or not added drops the result, so no navigation starts from
        // it.
        if (target.isDetached() || !target.isAdded()) {
            return;
        }
        // A resolved address opens the add-location screen filled in with it. A null address opens
        // the screen empty with the flag false.
        if (address != null) {
            target.getNavigationCallback().showAddLocation(address, true);
            return;
        }
        target.getNavigationCallback().showAddLocation(null, false);
    }

    @Override
    public Object run_2() {
        return com.instabug.library.internal.sharedpreferences.c.g((com.instabug.library.internal.sharedpreferences.c) this.target);
    }

    @Override
    public void run() {
        // Kind 3 treats the target as a welcome-message state. Any other kind treats it as a list.
        switch (this.kind) {
            case 3:
                Instabug.e((WelcomeMessage.State) this.target);
                break;
            default:
                Instabug.a((List) this.target);
                break;
        }
    }
}
