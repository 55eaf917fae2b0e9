/*
 * Implements many single-method callback interfaces on one class, each method casting target to
 * the type it works on. Only onBitmap consults kind; the other methods ignore it, so target must
 * match whichever interface the instance is invoked through or the cast throws ClassCastException.
 * The handled work covers closing screens after a bitmap callback, restoring a profile form on
 * failure, opening the add-location view after reverse geocoding and pushing map camera changes to
 * a controller.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.graphics.Bitmap;
import android.location.Address;
import android.util.Pair;

import com.google.android.gms.tasks.OnSuccessListener;
import com.instabug.bug.BugReporting;
import com.instabug.bug.ProactiveReportingConfigs;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.instacapture.screenshot.RootViewInfo;
import com.instabug.library.instacapture.screenshot.ScreenshotTaker;
import com.mapbox.common.location.GoogleDeviceLocationProvider;
import com.mapbox.maps.CameraChanged;
import com.mapbox.maps.CameraChangedCallback;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.MapController;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditIdentityActivity;
import com.cybemex.gizmoguard.flow.product_rating.RatingProductActivity;
import com.cybemex.gizmoguard.flow.user_profile.MyProfileFragment;
import com.cybemex.gizmoguard.flow.notification.LocationHistoryFragment;

public final class MultiCallback2 implements VoidRunnable, BitmapCallback2, OnSuccessListener, AddressGeocoder.ReverseGeocodeTask.ReverseGeocodeListener, com.cybemex.gizmoguard.maintenance.RadioListAdapter.ItemListener, com.norveno.shared.interactBoxes.GenericMessageBox.OnFailureListener2, CameraChangedCallback, DataCallback, com.instabug.featuresrequest.ui.custom.e.a {

   public final int kind;
   public final Object target;


   public MultiCallback2 (Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void a () {
      com.instabug.featuresrequest.ui.featuresmain.b.n ((com.instabug.featuresrequest.ui.featuresmain.b) this.target);
   }

   @Override
   public final Object apply (Object result) {
      return ScreenshotTaker.e ((RootViewInfo) this.target, (Pair) result);
   }

   @Override
   public final void onBitmap (Bitmap value) {

      Object result = this.target;

      // The bitmap is not used; only kind decides which screen closes.
      switch (this.kind) {


         case 1:
            ChatGroupEditIdentityActivity chatGroupEditIdentityActivity = (ChatGroupEditIdentityActivity) result;
            // Kind 1 closes the group identity editor, reporting RESULT_CANCELED to its caller.
            chatGroupEditIdentityActivity.setResult (Activity.RESULT_CANCELED);
            chatGroupEditIdentityActivity.finish ();
            break;


         default:
            // Every kind other than 1 ends the rating flow through finishRating.
            RatingProductActivity ratingProductActivity = (RatingProductActivity) result;
            int requestCode2 = RatingProductActivity.requestCode;
            ratingProductActivity.finishRating ();
            break;
      }
   }

   @Override
   public final void onFailure () {

      MyProfileFragment myProfileFragment = ((ProfileResetCallback) target).fragment;
      // When the app-wide profile is null the fragment keeps its current profile; otherwise it
      // gets a new AccountProfileEntity built from the app-wide one.
      AccountProfileEntity accountProfile = GizmoApp.instance.accountProfile;
      if (accountProfile != null) {
         myProfileFragment.accountProfile = new AccountProfileEntity (accountProfile);
      }
      // The save button is refreshed and focus moves to the email field in both cases.
      myProfileFragment.updateSaveButton ();
      myProfileFragment.binding.emailInput.requestFocus ();
   }

   @Override
   public final void onAddressResolved (Address value) {

      LocationHistoryFragment fragment = (LocationHistoryFragment) target;

      // Results that arrive after the fragment has left its activity are dropped, so the
      // navigation callback is reached only while the fragment is attached.
      if ((! fragment.isDetached ()) && fragment.isAdded ()) {

         if (value != null) {
            fragment.navigationCallback.showAddLocation (value, true);
         } else {
            // A failed lookup still opens the add-location view, with no address and false as the
            // flag.
            fragment.navigationCallback.showAddLocation (null, false);
         }
      }
   }

   @Override
   public final void onSuccess (Object value) {
      GoogleDeviceLocationProvider.g ((Function1) target, value);
   }

   @Override
   public final void run () {
      BugReporting.m ((ProactiveReportingConfigs) this.target);
   }

   @Override
   public final void run (CameraChanged it) {

      MapController controller = (MapController) this.target;

      CameraState cameraState = it.getCameraState ();
      // Each camera change hands the latest camera state to the map controller.
      controller.updateCamera (cameraState);
   }
}
