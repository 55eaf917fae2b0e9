/*
 * One object that serves as many kinds of listener and callback, so a single instance can be
 * handed to unrelated APIs. The pair of target and kind decides the behaviour. Methods that switch
 * on kind cast target to the type for that kind. Methods without a switch assume one fixed target
 * type. A creator must pair a target with a kind that matches the method that will be called; a
 * mismatch fails with ClassCastException at the cast.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;


import com.cybemex.gizmoguard.BaseActivity;
import com.instabug.bug.internal.video.ScreenRecordingService;
import com.instabug.library.Instabug;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.internal.video.ScreenRecordingServiceAction;
import com.instabug.library.model.IBGTheme;
import com.instabug.library.model.session.SessionState;
import com.norveno.shared.helpers.gif_animated.AnimatedDrawableSpan;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.widget.EnhancedNestedScrollView;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.AddContactAsBuddyFragment;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryBottomBarFragment;
import com.cybemex.gizmoguard.flow.terms_and_privacy.DownloadInformationRequestActivity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;

public final class DelegatingCallback2 implements AnimatedDrawableSpan.OwnerView, GenericMessageBox.OnFailureListener2, PermissionListener, Sink, VoidRunnable, CollapsibleSection.OnChangeListener, BitmapCallback2, ProgressListener, com.instabug.featuresrequest.ui.custom.e.a {
   /**
    * Selects the branch in accept, onFailure, onChange and receive; other methods ignore it.
    */
   public final int kind;
   /**
    * Receiver of every delegated call. Its runtime type must match the kind and the interface
    * method being used.
    */
   public final Object target;

   public DelegatingCallback2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void accept(Object obj) {
      switch(this.kind) {
      // Kind 16 forwards the action to the screen recording service. Every other kind treats the
      // value as a SessionState for the session profiler.
      case 16:
         ScreenRecordingService.b((ScreenRecordingService)this.target, (ScreenRecordingServiceAction.CustomeActions)obj);
         break;
      default:
         com.instabug.library.sessionprofiler.b.c((com.instabug.library.sessionprofiler.b)this.target, (SessionState)obj);
      }

   }

   @Override
   public void onBitmap(Bitmap bitmap) {
      // The bitmap itself is unused. Only the share-completed notice is sent, and only if the
      // fragment has a listener set.
      MediaGalleryBottomBarFragment fragment = (MediaGalleryBottomBarFragment)this.target;
      MediaGalleryBottomBarFragment.BottomBarCallback listener = fragment.listener;
      if (listener != null) {
         listener.onShareCompleted();
      }

   }

   @Override
   public void onFailure() {
      switch(this.kind) {
      // Kinds 1, 2 and 7 end their flows directly. Any other kind closes the verification activity
      // with a failure result.
      case 1:
         ((AddChatGroupMembersCallback)this.target).onFinish();
         break;
      case 2:
         ((RemovePartnerCallback)this.target).onFinish();
         break;
      case 7:
         ((DownloadInformationRequestActivity)this.target).finish();
         break;
      default:
         Activity activity = ((VerifyUserMdnActivity.DialogCallback)this.target).activity;
         // The result is set before finish so the calling screen receives RESULT_FAILURE.
         activity.setResult(BaseActivity.RESULT_FAILURE);
         activity.finish();
      }

   }

   @Override
   public void onPermissionResult(boolean granted) {
      ((AddContactAsBuddyFragment)this.target).singleBinding.primaryButton.setEnabled(granted);
   }

   @Override
   public void onChange(CollapsibleSection section, CollapsibleSection.ChangeEvent event) {
      switch(this.kind) {
      // Kind 10 handles the contacts section; any other kind handles location alerts. Both refresh
      // their trash control on every event.
      case 10:
         ContactViewModel contacts = (ContactViewModel)this.target;
         contacts.updateTrashToggle();
         // The INITIALIZED event is skipped for saving and scrolling, so setting up the section
         // neither overwrites the stored state nor moves the view.
         if (event != CollapsibleSection.ChangeEvent.INITIALIZED) {
            // The expand state is stored, and then the section is scrolled into view. The cast
            // assumes the view sits exactly three parents below an EnhancedNestedScrollView, so
            // changing that nesting breaks this line.
            UserPreferences.saveCollapsibleState(UserPreferences.SectionKey.Contacts, section.isExpanded());
            ((EnhancedNestedScrollView)contacts.getView().getParent().getParent().getParent()).scrollChildIntoViewDelayed(contacts.getView());
         }
         break;
      default:
         KidLocationAlertsFragment alerts = (KidLocationAlertsFragment)this.target;
         alerts.updateTrashActuatorVisibility();
         if (event != CollapsibleSection.ChangeEvent.INITIALIZED) {
            boolean expanded = section.isExpanded();
            UserPreferences.saveCollapsibleState(UserPreferences.SectionKey.LocationAlerts, expanded);
         }
      }

   }

   @Override
   public void receive(Object value) {
      // Kind 4 goes to the dashboard. Any other kind expects a SettingChangeResult for the device list.
      switch(this.kind) {
      case 4:
         ((DashboardTabFragment)this.target).updateQuietModeToast();
         break;
      default:
         DeviceListViewModel viewModel = (DeviceListViewModel)this.target;
         SettingChangeResult event = (SettingChangeResult)value;
         // postValue lets the success flag reach the LiveData from any thread.
         viewModel.loading.postValue(event.success);
      }

   }

   @Override
   public void run() {
      // Passes the target, cast to IBGTheme, to the Instabug call; the runnable carries no other
      // input.
      Instabug.m((IBGTheme)this.target);
   }

   // com.instabug.featuresrequest.ui.custom.e.a (its stand-in declares no members)
   public void a() {
      // Takes no input of its own and only passes the target to the static call.
      com.instabug.featuresrequest.ui.featuredetails.a.o((com.instabug.featuresrequest.ui.featuredetails.a)this.target);
   }
}
