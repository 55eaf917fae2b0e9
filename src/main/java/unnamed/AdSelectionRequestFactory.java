/*
 * Static helper that returns a new, unconfigured GetAdSelectionDataRequest builder on each call,
 * so callers never share one.
 */
package unnamed;

import android.adservices.adselection.GetAdSelectionDataRequest;

/**
 * Creates {@link GetAdSelectionDataRequest} builders.
 */
public final class AdSelectionRequestFactory {

    public static GetAdSelectionDataRequest.Builder newBuilder() {
            return new GetAdSelectionDataRequest.Builder();
    }

}
