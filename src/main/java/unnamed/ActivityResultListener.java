/*
 * Receives AndroidX activity results by casting each delivered value to ActivityResult.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultListener implements ActivityResultCallback {
   public final void onActivityResult(Object value) {
      ActivityResult result = (ActivityResult)value;
   }
}
