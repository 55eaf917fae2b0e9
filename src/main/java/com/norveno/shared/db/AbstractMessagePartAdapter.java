package com.norveno.shared.db;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.cybemex.gizmoguard.db.enhancedType.MessagePart;

import java.lang.reflect.Type;

/**
 * Writes a message part as its simple class name under "type" and its fields under "properties",
 * and reads it back by loading that class from MessagePart's package.
 */
public class AbstractMessagePartAdapter
        implements JsonSerializer<MessagePart>,
        JsonDeserializer<MessagePart> {

    @Override
    public MessagePart deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext ctx)
            throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        // "type" must be present; a missing member gives null, and getAsString then throws
        // NullPointerException.
        final String type = jsonObject.get("type").getAsString();
        final JsonElement element = jsonObject.get("properties");
        try {
            // "type" must be the simple name of a class directly in MessagePart's package, or
            // loading fails.
            return (MessagePart) ctx.deserialize(element, Class.forName(MessagePart.class.getName().substring(0, MessagePart.class.getName().lastIndexOf('.') + 1) + type));
        } catch (final ClassNotFoundException cnfe) {
            // Unknown names become JsonParseException, with the lookup failure kept as the cause.
            throw new JsonParseException("Unknown element type: " + type, cnfe);
        }
    }

    @Override
    public JsonElement serialize(final MessagePart src, final Type typeOfSrc, final JsonSerializationContext ctx) {
        final JsonObject retValue = new JsonObject();
        // The simple name drops both the package and any enclosing class. Nested classes therefore
        // cannot be loaded back by deserialize.
        retValue.add("type", new JsonPrimitive(src.getClass().getSimpleName()));
        final JsonElement elem = ctx.serialize(src, src.getClass());
        retValue.add("properties", elem);
        return retValue;
    }
}
