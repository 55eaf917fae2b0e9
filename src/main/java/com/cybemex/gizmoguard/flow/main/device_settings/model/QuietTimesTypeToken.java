/*
 * Carries ArrayList<QuietTimeEntity> past erasure so Gson deserializes quiet_times into typed
 * entities.
 */
package com.cybemex.gizmoguard.flow.main.device_settings.model;

import com.google.gson.reflect.TypeToken;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;

import java.util.ArrayList;

class QuietTimesTypeToken extends TypeToken<ArrayList<QuietTimeEntity>> {
}
