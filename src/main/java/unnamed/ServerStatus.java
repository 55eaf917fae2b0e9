/*
 * Keeps static fields for server reachability and a status payload. StatusResult turns a response
 * body into JSON; when an exception is passed, or the body will not parse, payload is null and a
 * warning is logged.
 */
package unnamed;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerStatus {
    public static Boolean serverReachable;
    public static String statusPayload;

    public static final class StatusResult {
        public final Throwable exception;
        public final JSONObject payload;

        public StatusResult(String body, IOException exception) {
            this.exception = exception;
            if (exception == null) {
                JSONObject json;
                // A parse failure also leaves exception null, so callers see a null payload with
                // no exception.
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    this.payload = null;
                    Logger2.warn("Check Status Server - payload error = " + e.getMessage());
                    return;
                }

                this.payload = json;
            } else {
                this.payload = null;
                Logger2.warn("Check Status Server - systemException = " + exception.getMessage());
            }

        }
    }
}
