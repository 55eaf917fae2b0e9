/*
 * Carries ArrayList<TimeAlertEntity> past erasure so Gson deserializes scheduled_locates into
 * typed entities.
 */
package com.cybemex.gizmoguard.flow.main.device_settings.model;

import com.google.gson.reflect.TypeToken;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;

import java.util.ArrayList;

class ScheduledLocatesTypeToken extends TypeToken<ArrayList<TimeAlertEntity>> {
}
