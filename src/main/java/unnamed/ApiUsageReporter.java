/*
 * Sends api-usage telemetry at most once per interval. The constructor builds a
 * ClientTelemetryClient for the "measurement:api" module. Each reportUsage call wraps its
 * arguments in a one-record request and sends it, unless the last recorded report time is within
 * 30 minutes of now. Send failures go to a ReportFailureListener together with the time of this
 * call. The method is synchronized, so the throttle check and the send are not interleaved between
 * threads.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

/** A client used to collect client-side api usage data. */
public final class ApiUsageReporter {

    public static ApiUsageReporter instance;

    public final AtomicLong lastReportTime = new AtomicLong(-1L);
    public final ClientTelemetryClient apiClient;
    public final MeasurementHost settings;

    public ApiUsageReporter(Context context, MeasurementHost settings) {
        final String moduleId = "measurement:api";
        final AccountOptions accountOptions = new AccountOptions(moduleId);

        final var client = new ClientTelemetryClient(
                context,
                ClientTelemetryClient.API,
                accountOptions,
                com.google.android.gms.common.api.b.a.c);

        this.apiClient = client;
        this.settings = settings;
    }

    /** Collects a single usage of an api method. */
    public final synchronized void reportUsage(
            int methodId, int errorCode, long totalTimeMs, long averageLatencyMs) {
        final var settings = this.settings;
        // Throws NullPointerException when the clock is null; the time itself comes from
        // SystemClock.elapsedRealtime.
        settings.clock.getClass();
        long now = SystemClock.elapsedRealtime();
        int API_USAGE_REPORT_INTERVAL_MS = 1800000;

        AtomicLong lastReportTime = this.lastReportTime;
        // The -1 start value lets the first call through. Otherwise, with a last time of 1,000,000
        // and now at 2,500,000, the gap of 1,500,000 is within the interval and nothing is sent.
        if (lastReportTime.get() != -1 && now - lastReportTime.get() <= API_USAGE_REPORT_INTERVAL_MS) {
            return; // Only allow reporting every 30 minutes.
        }

        ParcelableResponse request =
                new ParcelableResponse(
                        0,
                        Arrays.asList(
                                new LocationRecord(
                                        36301, methodId, 0, totalTimeMs, averageLatencyMs, null, null, 0, errorCode)));

        apiClient
                .sendTelemetry(request)
                .addOnFailureListener(new ReportFailureListener(this, now));
    }
}
