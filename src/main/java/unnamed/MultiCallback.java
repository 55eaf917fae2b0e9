/*
 * One object implements several callback interfaces. target holds the object each callback acts
 * on, cast to the type that callback needs, and kind picks the branch in accept and onFailure. The
 * creator must pair a kind with a target of the matching type, or the casts fail at run time.
 */
package unnamed;

import android.content.Context;


import com.instabug.library.Instabug;
import com.instabug.library.InstabugState;
import com.instabug.library.apichecker.VoidRunnable;
import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorDelegate;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.NativeObserver;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.widget.EnhancedNestedScrollView;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;

import java.util.List;

public final class MultiCallback implements VoidRunnable, CollapsibleSection.OnChangeListener, MapLoadingErrorDelegate, GenericMessageBox.OnFailureListener2, ProgressListener {
    public final int kind;
    public final Object target;

    public MultiCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void run() {
        // Hands target, as a List, to Instabug.z.
        Instabug.z((List) this.target);
    }

    @Override
    public void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 10 passes target and the argument to one static helper; every other kind treats the
        // argument as a Long and passes it to another.
        switch (i) {
            case 10:
                com.instabug.chat.notification.a.f((com.instabug.chat.notification.a) obj2, (InstabugState) obj);
                break;
            default:
                com.instabug.library.sessionprofiler.b.d((com.instabug.library.sessionprofiler.b) obj2, ((Long) obj).longValue());
                break;
        }
    }

    @Override
    public void onChange(CollapsibleSection collapsibleSection, CollapsibleSection.ChangeEvent changeEvent) {
        KidMedicalFragment kidMedicalFragment = (KidMedicalFragment) this.target;
        // The INITIALIZED event only refreshes buttons. A real expand or collapse also saves the
        // Medical section's state and scrolls the fragment's view into place inside the scroll
        // view three parents above it.
        if (changeEvent != CollapsibleSection.ChangeEvent.INITIALIZED) {
            UserPreferences.saveCollapsibleState(UserPreferences.SectionKey.Medical, collapsibleSection.isExpanded());
            ((EnhancedNestedScrollView) kidMedicalFragment.getView().getParent().getParent().getParent()).scrollChildIntoViewDelayed(kidMedicalFragment.getView());
        }
        kidMedicalFragment.updateButtonVisibility();
    }

    @Override
    public void sendMapLoadingError(MapLoadingError mapLoadingError) {
        MapboxMap.q((NativeObserver) this.target, mapLoadingError);
    }

    @Override
    public void onFailure() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 6 signs out using the Context in target; kind 7 unwraps a LandingActivity from a
        // DelegatingCallback2, sets the sign-in state to noMoreAsk and continues landing; other
        // kinds do nothing.
        switch (i) {
            case 6:
                TokenSessionManager.signOut((Context) obj);
                break;
            case 7:
                LandingActivity landingActivity = (LandingActivity) ((DelegatingCallback2) obj).target;
                StartupState startupState = LandingActivity.landingStep;
                landingActivity.getClass();
                Logger2.logDebug("PostNotification PermissionRationale");
                GizmoApp.sessionManager.signInState = SessionManager.SignInState.noMoreAsk;
                landingActivity.continueLanding();
                break;
            default:
                break;
        }
    }
}
