/*
 * Carries the full ArrayList<LocationAlertEntity> type so Gson builds geofence lists with typed
 * elements.
 */
package com.cybemex.gizmoguard.flow.main.device_settings.model;

import com.google.gson.reflect.TypeToken;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;

import java.util.ArrayList;

class GeofencesTypeToken extends TypeToken<ArrayList<LocationAlertEntity>> {
}
