/*
 * Handles the result of returning from a media display screen by removing the returned item ids
 * from the gallery.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;

public final class MediaBackResultCallback implements ActivityResultCallback {
   public final MediaGalleryActivity activity;

   public MediaBackResultCallback(MediaGalleryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      ActivityResult activityResult = (ActivityResult)result;
      // 0 is Activity.RESULT_CANCELED
      if (activityResult.getResultCode() == Activity.RESULT_CANCELED) {
         Logger2.e("onBackFromMediaDisplay CANCELLED");
         return;
      }
      // A non-cancelled result with no data intent changes nothing.
      if (activityResult.getData() != null) {
         Intent intent = activityResult.getData();
         // getLongArrayExtra returns null when the extra is absent, and that null is passed on to
         // removeItems.
         this.activity.removeItems(intent.getLongArrayExtra(Intent.EXTRA_DATA_REMOVED));
      }
   }
}
