/*
 * Carries ArrayList<TimeRangeLocateEntity> past erasure so Gson deserializes tracking_locates into
 * typed entities.
 */
package com.cybemex.gizmoguard.flow.main.device_settings.model;

import com.google.gson.reflect.TypeToken;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;

import java.util.ArrayList;

class TrackingLocatesTypeToken extends TypeToken<ArrayList<TimeRangeLocateEntity>> {
}
