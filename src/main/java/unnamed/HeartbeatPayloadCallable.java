/*
 * Builds the heartbeat payload string. Under the controller's monitor it reads the stored
 * heartbeats and queues a storage task. It then turns each heartbeat into {"agent", "dates"}
 * inside {"heartbeats": [...], "version": "2"}. The JSON is GZIP-compressed, Base64-encoded and
 * returned as a string. With no heartbeats the payload still carries an empty array.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadCallable implements Callable {
    public final HeartbeatController controller;

    public HeartbeatPayloadCallable(HeartbeatController heartbeatController) {
        this.controller = heartbeatController;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        HeartbeatController heartbeatController = this.controller;
        // Holding the controller's monitor keeps concurrent calls from interleaving their storage
        // reads and payload builds.
        synchronized (heartbeatController) {
            HeartbeatStorage heartbeatStorage = (HeartbeatStorage) heartbeatController.storageProvider.get();
            ArrayList heartbeats = heartbeatStorage.getHeartbeats();
            synchronized (heartbeatStorage) {
                // A DeferredTask of kind 1 for this storage is queued on its executor while the
                // storage's monitor is held.
                heartbeatStorage.executor.execute(new DeferredTask(heartbeatStorage, 1));
            }
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < heartbeats.size(); i++) {
                HeartbeatResult heartbeatResult = (HeartbeatResult) heartbeats.get(i);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("agent", heartbeatResult.getUserAgent());
                jSONObject.put("dates", new JSONArray(heartbeatResult.getDates()));
                jSONArray.put(jSONObject);
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("heartbeats", jSONArray);
            jSONObject2.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Flag 11 combines Base64 NO_PADDING, NO_WRAP and URL_SAFE, so the output is a single
            // line with no padding. GZIP writes into the Base64 stream, which writes into the byte
            // buffer.
            try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                try (GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                    // The inner GZIP stream closes first and flushes its trailer before the Base64
                    // stream closes and emits its final characters. The buffer is only read after
                    // both are closed.
                    gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                }
            }
            // Base64 output is plain ASCII, so decoding it as UTF-8 gives the encoded text back
            // unchanged.
            return byteArrayOutputStream.toString("UTF-8");
        }
    }
}
