package com.cybemex.gizmoguard.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

import unnamed.SoundTheme;

@Entity(tableName = "devices_media", indices = {@Index(value = "deviceId")})
@Getter
@Setter
public class DeviceMediaEntity {

    // Room treats a dbKey of 0 as unset and assigns the next key on insert.
    @PrimaryKey(autoGenerate = true)
    private int dbKey;

    private String deviceId;
    private String type;
    private String displayName;
    private String Gp2Index;
    private int id;
    private boolean isSelected;
    private String key;
    private String mediaUrl;
    private boolean isMute;
    private String theme;

    public DeviceMediaEntity(@NonNull String deviceId) {
        this.deviceId = deviceId;
    }

    // Marked @Ignore so that Room picks the deviceId constructor when it reads rows.
    @Ignore
    public DeviceMediaEntity() {
    }

    public static DeviceMediaEntity instantiateSilent(String deviceTitle, String type) {
        DeviceMediaEntity sound = new DeviceMediaEntity();
        sound.setMute(true);
        sound.setDisplayName(deviceTitle);
        sound.setType(type);
        sound.setKey("");

        return sound;
    }

    // id starts at 0 and isSelected at false, so every entry built from a theme starts unselected.
    public DeviceMediaEntity(@NonNull String deviceId, SoundTheme soundTheme) {
        this.deviceId = deviceId;
        type = soundTheme.label;
        displayName = soundTheme.getDisplayName();
        Gp2Index = soundTheme.getGp2Index();
        id = 0;
        isSelected = false;
        key = soundTheme.getKey();
        mediaUrl = soundTheme.getMediaUrl();
        isMute = false;
        theme = soundTheme.getTheme();
    }
}
