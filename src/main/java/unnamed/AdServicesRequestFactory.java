package unnamed;

import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.net.Uri;

/**
 * Provides methods that create AdServices API request objects.
 */
public final class AdServicesRequestFactory {

  /**
   * Creates a report impression request.
   */
  public static ReportImpressionRequest createReportImpressionRequest(long adSelectionId) {
    // Wraps the id of an earlier ad selection. No check is made on the value.
    return new ReportImpressionRequest(adSelectionId);
  }

  /**
   * The builder is returned unbuilt so callers can set more fields before build(). Only fetchUri
   * is set here.
   */
  public static FetchAndJoinCustomAudienceRequest.Builder newFetchAndJoinBuilder(
      Uri fetchUri) {
    return new FetchAndJoinCustomAudienceRequest.Builder(fetchUri);
  }
}
