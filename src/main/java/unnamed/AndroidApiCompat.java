/*
 * Gathers direct calls to newer platform APIs in one place; each method passes its arguments
 * straight through, and noOp does nothing.
 */
package unnamed;

import android.adservices.adselection.UpdateAdCounterHistogramRequest;
import android.adservices.common.AdTechIdentifier;
import android.app.job.JobInfo;

/** Static methods to call functions that aren't available at lower API levels. */
public final class AndroidApiCompat {

  public static UpdateAdCounterHistogramRequest.Builder newUpdateAdCounterHistogramRequestBuilder(
      long adSelectionId, int adEventType, AdTechIdentifier callerAdTech) {
    return new UpdateAdCounterHistogramRequest.Builder(adSelectionId, adEventType, callerAdTech);
  }

  public static void noOp() {}

  /**
   * Changes the caller's builder in place; nothing is returned.
   */
  public static void setTraceTag(JobInfo.Builder builder, String tag) {
    builder.setTraceTag(tag);
  }

}
