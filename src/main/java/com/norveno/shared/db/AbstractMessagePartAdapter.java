package com.norveno.shared.db;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import unnamed.MessagePart;
import unnamed.qj1;
import unnamed.rj1;
import unnamed.wj1;
import unnamed.xj1;

/**
 * Writes a message part as its simple class name under "type" and its fields under "properties",
 * and reads it back by loading that class from the whiteboard model package.
 */
public class AbstractMessagePartAdapter
        implements xj1<MessagePart>,
        rj1<MessagePart> {

    @Override
    public MessagePart deserialize(final JsonElement json, final Type typeOfT, final qj1 ctx)
            throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        // "type" must be present; a missing member gives null, and getAsString then throws
        // NullPointerException.
        final String type = jsonObject.get("type").getAsString();
        final JsonElement element = jsonObject.get("properties");
        try {
            // "type" must be the simple name of a class directly in this package, or loading
            // fails.
            return (MessagePart) ctx.b(element, Class.forName("com.googlecode.whiteboard.model." + type));
        } catch (final ClassNotFoundException cnfe) {
            // Unknown names become JsonParseException, with the lookup failure kept as the cause.
            throw new JsonParseException("Unknown element type: " + type, cnfe);
        }
    }

    @Override
    public JsonElement a(final MessagePart src, final Type typeOfSrc, final wj1 ctx) {
        final JsonObject retValue = new JsonObject();
        // The simple name drops both the package and any enclosing class. Nested classes therefore
        // cannot be loaded back by deserialize.
        retValue.add("type", new JsonPrimitive(src.getClass().getSimpleName()));
        final JsonElement elem = ctx.a(src, src.getClass());
        retValue.add("properties", elem);
        return retValue;
    }
}
