/*
 * Creates a new PersistAdSelectionResultRequest.Builder from the Android ad services API.
 */
package unnamed;

import android.adservices.adselection.PersistAdSelectionResultRequest;

public final class PersistAdSelectionRequestFactory {
    public static PersistAdSelectionResultRequest.Builder newBuilder() {
        return new PersistAdSelectionResultRequest.Builder();
    }
}
