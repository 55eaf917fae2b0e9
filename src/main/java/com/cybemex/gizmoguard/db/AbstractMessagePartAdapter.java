/*
 * Gson adapter that writes any MessagePart as a wrapper object holding "type" (the runtime class's
 * simple name) and "properties" (the object's own fields), and reads that wrapper back into the
 * same concrete class. The name is joined to MessagePart's own package when read, so only
 * subclasses declared in that package survive a round trip.
 */
package com.cybemex.gizmoguard.db;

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

import unnamed.StringUtils;

public class AbstractMessagePartAdapter implements JsonSerializer<MessagePart>, JsonDeserializer<MessagePart>
{
   @Override
   public MessagePart deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext)
      throws JsonParseException
   {
      final JsonObject jsonObject = jsonElement.getAsJsonObject();
      // A wrapper without a "type" member fails here, because Gson's get returns null for a
      // missing member.
      final String typeName = jsonObject.get("type").getAsString();
      final JsonElement element = jsonObject.get("properties");
      try
      {
         // The type name is looked up as a class in MessagePart's package, and the properties are
         // deserialized as that class.
         final String basePackage = MessagePart.class.getName().substring(0, MessagePart.class.getName().lastIndexOf('.') + 1);
         return jsonDeserializationContext.deserialize(element, Class.forName(basePackage + typeName));
      } catch (ClassNotFoundException e)
      {
         // Turning the lookup failure into a JsonParseException means callers see an ordinary Gson
         // parse error that carries the unknown name.
         throw new JsonParseException(StringUtils.concat("Unknown element type: ", typeName), e);
      }
   }

   @Override
   public JsonElement serialize(MessagePart jsonElement, Type type, JsonSerializationContext jsonSerializationContext)
   {
      JsonObject jsonObject = new JsonObject();
      jsonObject.add("type", new JsonPrimitive(jsonElement.getClass().getSimpleName()));
      // Passing the runtime class rather than the declared type writes the subclass's fields,
      // which deserialize later reads back as that class.
      jsonObject.add("properties", jsonSerializationContext.serialize(jsonElement, jsonElement.getClass()));
      return jsonObject;
   }
}
