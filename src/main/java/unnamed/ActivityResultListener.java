package unnamed;

import androidx.activity.result.ActivityResult;

public final class ActivityResultListener implements ActivityResultCallback2 {
   /**
    * The value must be an ActivityResult, or the cast throws ClassCastException.
    */
   public final void onActivityResult(Object value) {
      ActivityResult result = (ActivityResult)value;
   }
}
