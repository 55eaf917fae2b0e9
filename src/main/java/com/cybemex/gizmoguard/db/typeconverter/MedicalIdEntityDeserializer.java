/*
 * Gson deserializer that hands the raw JsonElement straight to the MedicalIdEntity constructor, so
 * all field parsing lives in that entity. The type and context arguments are not used.
 */
package com.cybemex.gizmoguard.db.typeconverter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;

import java.lang.reflect.Type;

public class MedicalIdEntityDeserializer implements JsonDeserializer<MedicalIdEntity> {
    @Override
    public MedicalIdEntity deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        return new MedicalIdEntity(json);
    }
}
