/*
 * Static helpers that each forward a single call: one sets calling app info on a credential
 * request builder, and one overrides an activity's transition animations.
 */
package unnamed;

import android.service.credentials.BeginGetCredentialRequest;
import android.service.credentials.CallingAppInfo;

import com.instabug.bug.proactivereporting.ui.ProactiveReportingDialogActivity;

public final class CallingAppHelper {
    public static void applyCallingAppInfo(BeginGetCredentialRequest.Builder builder, CallingAppInfo callingAppInfo) {
        builder.setCallingAppInfo(callingAppInfo);
    }

    public static void noop() {
    }

    public static void overrideTransition(ProactiveReportingDialogActivity proactiveReportingDialogActivity, int i, int i2) {
        // i and i2 are passed as the enter and exit animations, after the fixed type argument 1.
        proactiveReportingDialogActivity.overrideActivityTransition(1, i, i2);
    }
}
