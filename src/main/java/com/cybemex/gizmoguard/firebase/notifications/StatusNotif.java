/*
 * Parses the "data" object of a device-status push. The annotation makes Gson read StatusNotif
 * through this adapter, which maps the whole object onto the API's DeviceStatus.Data. The base
 * fields such as type and deviceId are filled in later by NotificationResponseAdapter.
 */
package com.cybemex.gizmoguard.firebase.notifications;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;

import java.io.IOException;

@JsonAdapter(StatusNotif.StatusResponseAdapter.class)
public class StatusNotif extends NotificationResponse {
    public GPALS_ApiSingleResponseBody.DeviceStatus.Data status;

    public static class StatusResponseAdapter extends TypeAdapter {
        @Override
        public final void write(JsonWriter writer, Object object) throws IOException {
            StatusNotif statusNotif = (StatusNotif) object;
        }

        @Override
        public final Object read(JsonReader reader) throws IOException {
            StatusNotif statusNotif = new StatusNotif();
            // The reader is positioned at the "data" value, and this call reads it through to the
            // end.
            statusNotif.status = (GPALS_ApiSingleResponseBody.DeviceStatus.Data) new Gson().fromJson(reader, GPALS_ApiSingleResponseBody.DeviceStatus.Data.class);
            return statusNotif;
        }
    }
}
