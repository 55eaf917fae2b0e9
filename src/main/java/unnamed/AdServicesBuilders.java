/*
 * Static factories that create an Android ad services report-event request builder from its four
 * constructor arguments, and an empty ad-filters builder.
 */
package unnamed;

import android.adservices.adselection.ReportEventRequest;
import android.adservices.common.AdFilters;

public final class AdServicesBuilders {
    public static ReportEventRequest.Builder newReportEventRequestBuilder(long j, String str, String str2, int i) {
        return new ReportEventRequest.Builder(j, str, str2, i);
    }

    public static AdFilters.Builder newAdFiltersBuilder() {
        return new AdFilters.Builder();
    }
}
