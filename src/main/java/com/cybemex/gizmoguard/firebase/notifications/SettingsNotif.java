/*
 * Parses the "data" object of a device-settings push. The annotation routes Gson's reads of
 * SettingsNotif to the adapter, which maps the whole object onto DeviceSettingStruct. The base
 * notification fields are set afterwards by NotificationResponseAdapter.
 */
package com.cybemex.gizmoguard.firebase.notifications;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.cybemex.gizmoguard.flow.main.device_settings.model.DeviceSettingStruct;

import java.io.IOException;

@JsonAdapter(SettingsNotif.StatusResponseAdapter.class)
public class SettingsNotif extends NotificationResponse {
    public DeviceSettingStruct settings;

    public static class StatusResponseAdapter extends TypeAdapter {
        @Override
        public final void write(JsonWriter writer, Object object) throws IOException {
            SettingsNotif settingsNotif = (SettingsNotif) object;
        }

        @Override
        public final Object read(JsonReader reader) throws IOException {
            SettingsNotif settingsNotif = new SettingsNotif();
            // A fresh Gson is used here; calling gson.fromJson with SettingsNotif itself would
            // route back into this adapter.
            settingsNotif.settings = (DeviceSettingStruct) new Gson().fromJson(reader, DeviceSettingStruct.class);
            return settingsNotif;
        }
    }
}
