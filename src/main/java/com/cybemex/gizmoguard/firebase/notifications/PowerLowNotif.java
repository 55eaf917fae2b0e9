/*
 * Low-battery notification payload that adds an integer level to the fields of
 * NotificationResponse.
 */
package com.cybemex.gizmoguard.firebase.notifications;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Data
@EqualsAndHashCode(callSuper = true)
public final class PowerLowNotif extends NotificationResponse {

    public int lowBatteryLevel;

    public static class BatteryLevelData{
        @Getter@SerializedName("battery_level")
        private   int batteryLevel;
    }
}
