/*
 * Adapts one class to many callback interfaces so it can be handed to permission, Mapbox map,
 * collapsible-section, message box, Instabug and data sink APIs. Each instance pairs a target with
 * a kind. Every interface method casts target to the type it needs, and onFailure and the
 * no-argument run also branch on kind. If target is the wrong type for the method that is called,
 * a ClassCastException is thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.cybemex.gizmoguard.BaseActivity;
import com.instabug.apm.model.ExecutionTrace;
import com.instabug.library.Instabug;
import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.featuresflags.model.IBGFeatureFlag;
import com.mapbox.maps.MapIdle;
import com.mapbox.maps.MapIdleCallback;
import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorDelegate;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.RenderFrameFinished;
import com.mapbox.maps.RenderFrameFinishedCallback;
import com.mapbox.maps.renderer.MapboxRenderer;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.widget.EnhancedNestedScrollView;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditIdentityActivity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;

import java.io.File;
import java.util.concurrent.Callable;

public final class MapIdleListener implements PermissionListener, Sink, VoidRunnable, GenericMessageBox.OnFailureListener2, CollapsibleSection.OnChangeListener, MapIdleCallback, MapLoadingErrorDelegate, RenderFrameFinishedCallback, ReturnableRunnable, com.instabug.apm.di.e {
   public final int kind;
   public final Object target;

   public MapIdleListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public void onChange(CollapsibleSection section, CollapsibleSection.ChangeEvent event) {
      KidWalkingFragment fragment = (KidWalkingFragment)this.target;
      fragment.updateEditActuator();
      // The INITIALIZED event only refreshes the edit actuator. Any later change also saves the
      // Steps section's expanded state and scrolls the fragment into view. The scroll view is
      // found three parents above the fragment's view, so this depends on that layout nesting.
      if (event != CollapsibleSection.ChangeEvent.INITIALIZED) {
         UserPreferences.saveCollapsibleState(UserPreferences.SectionKey.Steps, section.isExpanded());
         ((EnhancedNestedScrollView)fragment.getView().getParent().getParent().getParent()).scrollChildIntoViewDelayed(fragment.getView());
      }

   }

   /**
    * Kinds 7 and 9 have their own actions. Any other kind treats target as a
    * NewDeviceCallCodeTask and closes its activity.
    */
   public void onFailure() {
      int i = this.kind;
      Object target = this.target;
      switch (i) {
         case 7:
            ((UpdateKidProfileTask)target).owner.refresh();
            break;
         case 9:
            LandingActivity activity = ((LandingActivity.StartupCallback)target).landingActivity;
            StartupState state = LandingActivity.landingStep;
            activity.launchAuthentication();
            break;
         default:
            Activity hostActivity = ((NewDeviceCallCodeTask)target).activity;
            // The failure result is set before finish so the launching screen receives it with the
            // closing activity.
            hostActivity.setResult(BaseActivity.RESULT_FAILURE);
            hostActivity.finish();
      }

   }

   /**
    * postValue is used instead of setValue, so the file may be delivered from a background thread;
    * observers get it later on the main thread.
    */
   public void receive(Object value) {
      ((MutableLiveData)this.target).postValue((File)value);
   }

   /**
    * The action button is enabled exactly when the permission result is true.
    */
   public void onPermissionResult(boolean enabled) {
      ((ChatGroupEditIdentityActivity)this.target).binding.actionButton.setEnabled(enabled);
   }

   public Object invoke() {
      return com.instabug.apm.di.g.k1((Context)this.target);
   }

   public Object run_2() {
      return com.instabug.library.internal.sharedpreferences.b.j((com.instabug.library.internal.sharedpreferences.b)this.target);
   }

   public void sendMapLoadingError(MapLoadingError error) {
      MapboxMap.u((MapboxMap)this.target, error);
   }

   public void run() {
      int i = this.kind;
      Object target = this.target;
      // Kind 3 expects an ExecutionTrace as target, kind 5 a Callable, and every other kind an
      // IBGFeatureFlag.
      switch (i) {
         case 3:
            ExecutionTrace.b((ExecutionTrace)target);
            break;
         case 5:
            Instabug.B((Callable)target);
            break;
         default:
            Instabug.r((IBGFeatureFlag)target);
      }

   }

   public void run(RenderFrameFinished finished) {
      MapboxRenderer.c((MapboxRenderer)this.target, finished);
   }

   public void run(MapIdle idle) {
      AddLocationFragment fragment = (AddLocationFragment)this.target;
      // The camera center is reverse geocoded only when search is enabled, search text is required
      // and the fragment is still attached. The task runs on the default background executor and
      // reports to a TaskDispatcher3 of kind 6.
      if (fragment.searchEnabled && fragment.requireSearchText && fragment.getActivity() != null) {
         (new AddressGeocoder.ReverseGeocodeTask(fragment.getContext(), fragment.mapboxMap.getCameraState().getCenter().latitude(), fragment.mapboxMap.getCameraState().getCenter().longitude(), new TaskDispatcher3(fragment, 6))).executeOnExecutor(BackgroundExecutors.getDefault(), new Void[0]);
      }

      // The flag is set after the check, so if searchEnabled was false, this idle event skips
      // geocoding and only later idle events can trigger it.
      fragment.searchEnabled = true;
   }
}
