/*
 * Fetches a status JSON document over HTTP in the background, then reads its enabled, id and
 * message fields into the static ServerStatus fields and resumes the landing activity.
 * doInBackground must run first, because it sets result, which onPostExecute dereferences.
 * continueLanding is called at the end whether the fetch returned content, failed with an
 * IOException or produced malformed JSON.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.LandingActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusCheckTask implements AsyncWork
{
    public final LandingActivity activity;
    public ServerStatus.StatusResult result;

    public StatusCheckTask(LandingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPostExecute(Object voidObject)
    {
        // When payload and exception are both null, neither branch runs and ServerStatus keeps its
        // previous values.
        JSONObject payload = result.payload;
        if (payload != null) {
            try {
                // Missing keys default to false, 0 and null; has is checked before each getter, so
                // only a present key holding the wrong type can throw JSONException.
                boolean isUnderMaintenance = payload.has("enabled") ? payload.getBoolean("enabled") : false;
                if (payload.has("enabled")) {
                    Logger2.logDebug("Check Status Server - isUnderMaintenance : ".concat(String.valueOf(isUnderMaintenance)));
                }

                int id = payload.has("id") ? payload.getInt("id") : 0;
                if (payload.has("id")) {
                    Logger2.logDebug("Check Status Server - id : ".concat(String.valueOf(id)));
                }

                String message = payload.has("message") ? payload.getString("message") : null;
                if (payload.has("message")) {
                    Logger2.logDebug("Check Status Server - message : ".concat(String.valueOf(message)));
                }

                ServerStatus.serverReachable = isUnderMaintenance;
                // The message is kept only when enabled is true; otherwise statusPayload is
                // cleared.
                ServerStatus.statusPayload = isUnderMaintenance ? message : null;
            } catch (JSONException exception) {
                // On a JSONException the ServerStatus fields stay as they were, since both
                // assignments come after all parsing.
                Logger2.logError("Check Status Server - payload error = ".concat(String.valueOf(exception.getMessage())));
            }
        } else if (result.exception != null) {
            ServerStatus.serverReachable = Boolean.FALSE;
            ServerStatus.statusPayload = null;
            Logger2.logError("Check Status Server - exception = ".concat(String.valueOf(result.exception.getMessage())));
        }

        activity.continueLanding();
    }

    @Override
    @Nullable
    public final Object doInBackground()
    {
        StringBuilder stringBuilder;
        HttpURLConnection connection = null;
        BufferedReader reader = null;

        Logger2.logInfo("Checking Status Server in background...");
        try {
            URL url = new URL(BaseUrlConfigurer.applyBaseUrl("https://s3.example/status-bucket/public_message.json"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Timeouts of 5000 ms apply to connecting and to reading; exceeding either raises an
            // IOException that the catch below handles.
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.setDoOutput(true);
            connection.connect();
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            stringBuilder = new StringBuilder();
            // Reads line by line and adds a newline after each, so the content ends with a newline
            // even if the response did not.
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    stringBuilder.append(line);
                    stringBuilder.append("\n");
                } else {
                    break;
                }
            }
            reader.close();
            String content = stringBuilder.toString();
            result = new ServerStatus.StatusResult(content, null);
        } catch (IOException exception) {
            Logger2.logError("Check Status Server - IOException = ".concat(String.valueOf(exception.getMessage())));
            result = new ServerStatus.StatusResult(null, exception);
        } finally {
            // Runs on every path; calling close on an already closed BufferedReader has no effect.
            if (connection != null) connection.disconnect();
            try {
                if (reader != null) reader.close();
            } catch (IOException unused0) {
            }
        }

        // Always returns null; the outcome travels through the result field instead.
        return null;
    }
}
