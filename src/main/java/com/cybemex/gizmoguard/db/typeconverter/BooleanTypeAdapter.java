/*
 * Gson deserializer that lets a Boolean field accept a JSON boolean, the strings "true" or "false"
 * in any letter case, or the numbers 0 and 1. Any other value becomes null instead of raising an
 * error.
 */
package com.cybemex.gizmoguard.db.typeconverter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public class BooleanTypeAdapter implements JsonDeserializer<Boolean> {
    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonPrimitive prim = (JsonPrimitive) json;
        if (prim.isBoolean()) {
            return json.getAsBoolean();
        }
        // Example: "TRUE" gives true, while "yes" matches neither test and falls through to the
        // final null.
        if (prim.isString()) {
            String val = json.getAsString();
            if (val.equalsIgnoreCase("true")) {
                return true;
            } else if (val.equalsIgnoreCase("false")) {
                return false;
            }
        } else {
            // integers other than 1 or 0 give null
            int num = json.getAsInt();
            if (num == 0) {
                return false;
            } else if (num == 1) {
                return true;
            }
        }
        return null;
    }
}
