/*
 * Static one-line wrappers around platform calls: adding a credential entry to a response builder,
 * creating a topics request builder, and sending a broadcast with options; two methods have empty
 * bodies.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CredentialEntry;

public final class BroadcastHelper {

    public static void noOp() {
    }

    public static void addCredentialEntry(final BeginGetCredentialResponse.Builder builder, final CredentialEntry credentialEntry) {
        builder.addCredentialEntry(credentialEntry);
    }

    public static void doNothing() {
    }

    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static void sendBroadcast(final Context context, final Intent intent, final Bundle bundle) {
        // The null permission argument means receivers need no permission; the bundle goes along
        // as broadcast options.
        context.sendBroadcast(intent, null, bundle);
    }
}
