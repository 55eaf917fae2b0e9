/*
 * Supplies the MedicalIdEntity type to Gson when parsing the medical_id value.
 */
package com.cybemex.gizmoguard.flow.main.device_settings.model;

import com.google.gson.reflect.TypeToken;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;

class MedicalIdTypeToken extends TypeToken<MedicalIdEntity> {
}
