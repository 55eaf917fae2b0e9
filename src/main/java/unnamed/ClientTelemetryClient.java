/*
 * Defines the static API descriptor for client telemetry and sends telemetry payloads through it
 * as best-effort writes. The static block builds the descriptor once, when the class loads, from a
 * new key and factory. sendTelemetry wraps the payload in a RemoteCallAdapter, builds a call that
 * declares one feature, and returns the Task from doBestEffortWrite.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.base.zaf;
import com.google.android.gms.tasks.Task;

public final class ClientTelemetryClient extends com.google.android.gms.common.api.b {

    public static final com.google.android.gms.common.api.a api;

    static {
        com.google.android.gms.common.api.a.g clientKey = new com.google.android.gms.common.api.a.g<>();
        ClientFactory clientFactory = new ClientFactory();
        api = new com.google.android.gms.common.api.a<>("ClientTelemetry.API", clientFactory, clientKey);
    }


    public final Task<Void> sendTelemetry(ParcelableResponse parcelableResponse) {
        ApiTaskCall.Builder builder = ApiTaskCall.builder();
        builder.features = new ApiFeature[]{zaf.zaa};
        // Missing features are not resolved automatically for this call.
        builder.autoResolveMissingFeatures = false;
        // The adapter carries the payload with kind 4 and serves as the call's execute step.
        builder.execute = new RemoteCallAdapter(parcelableResponse, 4);
        return doBestEffortWrite(builder.build());
    }

    public ClientTelemetryClient(Context context, com.google.android.gms.common.api.a aVar, com.google.android.gms.common.api.a.d dVar, com.google.android.gms.common.api.b.a aVar2) {
        super(context, aVar, dVar, aVar2);
    }
}
