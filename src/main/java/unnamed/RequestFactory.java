/*
 * Static pass-through helpers for platform request builders: they add a credential option, set an
 * origin, or build an impression report request from an ad selection id and its config.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;

public final class RequestFactory {
    public static void addCredentialOption(GetCredentialRequest.Builder builder, CredentialOption credentialOption) {
        builder.addCredentialOption(credentialOption);
    }

    public static ReportImpressionRequest createReportImpressionRequest(long adSelectionId, AdSelectionConfig waterfallMediationAdSelectionConfig) {
        return new ReportImpressionRequest(adSelectionId, waterfallMediationAdSelectionConfig);
    }

    public static void setOrigin(GetCredentialRequest.Builder builder, String str) {
        builder.setOrigin(str);
    }
}
