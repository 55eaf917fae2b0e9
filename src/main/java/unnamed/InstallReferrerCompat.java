/*
 * Decides whether the installed Play Store package is new enough for the Install Referrer API. It
 * reads the package's version code through a package manager wrapper obtained from the measurement
 * host's context. A missing package manager, or any exception during the lookup, is logged to the
 * host's error log and yields false.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

public final class InstallReferrerCompat {

    public final MeasurementHost host;

    public InstallReferrerCompat(ObjectChecks objectChecks) {
        this.host = objectChecks.measurementHost;
    }

    @VisibleForTesting
    public final boolean isPlayStoreCompatible() {
        AnalyticsLogger3 analyticsLogger3;
        MeasurementHost measurementHost = this.host;
        int versionCode = 0;
        try {
            PackageManagerCompat packageManager = SharedInstanceHolder.getInstance(measurementHost.context);
            if (packageManager == null) {
                analyticsLogger3 = measurementHost.logger;
                MeasurementHost.checkInitialized(analyticsLogger3);
                analyticsLogger3.errorLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
            } else {
                versionCode = packageManager.getPackageInfo(128, "com.android.vending").versionCode;
                // The threshold is inclusive: a version code equal to 80837300 returns true, and
                // anything lower falls through to false.
                if (versionCode >= 80837300) {
                    return true;
                }
            }
        } catch (Exception e) {
            analyticsLogger3 = measurementHost.logger;
            MeasurementHost.checkInitialized(analyticsLogger3);
            analyticsLogger3.errorLog.logWithCause(e, "Failed to retrieve Play Store version for Install Referrer");
        }
        return false;
    }
}
