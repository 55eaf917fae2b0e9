/*
 * Thin static wrappers around platform builders and constructors for custom-audience,
 * job-scheduling and credential requests. Two of the methods have empty bodies. Each call forwards
 * its arguments unchanged and returns the platform object.
 */
package unnamed;

import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.app.job.JobScheduler;
import android.credentials.CredentialOption;
import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.CallingAppInfo;

public final class RequestFactory2 {
    public static LeaveCustomAudienceRequest.Builder newLeaveAudienceBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        // Returns a scheduler limited to the namespace named by this fixed string, so jobs seen
        // through it are kept apart from the app's other scheduled jobs.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    /**
     * Empty body: calling it has no effect.
     */
    public static void noOpFirst() {
    }

    public static void noOpSecond() {
    }

    public static CredentialOption.Builder newCredentialOption(String str, Bundle bundle, Bundle bundle1) {
        return new CredentialOption.Builder(str, bundle, bundle1);
    }

    public static BeginCreateCredentialRequest newBeginCreateRequest(String str, Bundle bundle, CallingAppInfo callingappinfo) {
        return new BeginCreateCredentialRequest(str, bundle, callingappinfo);
    }
}
