package unnamed;

import android.os.StrictMode;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

/**
 * Utility for StrictMode.VmPolicy.Builder APIs.
 *
 * <p>This class should be accessed only on API 31 and later.
 */
@RequiresApi(31)
public final class VmPolicyBuilderCompat {
  /**
   * Kept as a separate method so the API 31 call is not inlined into callers that may run on older
   * versions.
   */
  @DoNotInline
  public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
    return builder.permitUnsafeIntentLaunch();
  }
}
