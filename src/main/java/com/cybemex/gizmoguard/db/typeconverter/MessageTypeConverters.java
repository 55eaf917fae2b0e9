/*
 * Room converters for message data. MessageSender is stored by constant name, and a MessagePart is
 * stored as a small JSON object: its "class" entry names the part kind and its "payload" entry
 * holds the part's own Gson JSON as a string. The writer and the reader must agree on the labels
 * Image, Video, Voice, Emoji, Notif and Text. The reader also accepts labels that merely contain
 * one of those words or that equal a part class's full type name.
 */
package com.cybemex.gizmoguard.db.typeconverter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.cybemex.gizmoguard.db.enhancedType.MessagePart;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartEmoji;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartImage;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartNotif;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartText;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartVideo;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartVoice;

import java.util.Objects;

import unnamed.MessageSender;

public class MessageTypeConverters {
    @TypeConverter
    public static MessageSender fromString(String value) {
        if (Objects.equals(value, "SentBySystem2")) { // mapping from old type to new type
            return Enum.valueOf(MessageSender.class, "SentBySystem4");
        }
        // Apart from the remapped name above, the stored text must match a MessageSender constant
        // exactly, or valueOf throws.
        return Enum.valueOf(MessageSender.class, value);
    }

    @TypeConverter
    public static String toString(MessageSender sender) {
        // Null is written as "Unknown", so a missing sender reads back as MessageSender.Unknown
        // rather than as null.
        if (sender == null) {
            return MessageSender.Unknown.name();
        }

        return sender.name();
    }

    private static Gson getGson() {
        return new Gson();
    }

    @TypeConverter
    public static MessagePart messagePartVoiceFromString(String value) {
        if (value == null) {
            return null;
        }
        // The value must parse as a JSON object with a "class" entry. The payload is JSON text
        // stored as a string inside that object, so it is decoded twice: once here and once by
        // fromJson below.
        JsonObject object = JsonParser.parseString(value).getAsJsonObject();
        // Stored format:
        //   "class"   : "Image",
        //   "payload" : "{...json serialization of an instance of class MessagePartImage ..}"
        JsonElement elementNameType = object.get("class");
        String className = elementNameType.getAsString();

        String partClassName = null;
        // The checks run in a fixed order and the first hit wins, so a label containing both
        // "Image" and "Text" resolves to MessagePartImage. A full type name such as the one for
        // MessagePartVoice already contains "Voice", so it matches through contains.
        if (className != null) {
            if (className.contains("Image") || className.equals(MessagePartImage.class.getTypeName()))
                partClassName = MessagePartImage.class.getTypeName();
            else if (className.contains("Video") || className.equals(MessagePartVideo.class.getTypeName()))
                partClassName = MessagePartVideo.class.getTypeName();
            else if (className.contains("Voice") || className.equals(MessagePartVoice.class.getTypeName()))
                partClassName = MessagePartVoice.class.getTypeName();
            else if (className.contains("Emoji") || className.equals(MessagePartEmoji.class.getTypeName()))
                partClassName = MessagePartEmoji.class.getTypeName();
            else if (className.contains("Notif") || className.equals(MessagePartNotif.class.getTypeName()))
                partClassName = MessagePartNotif.class.getTypeName();
            else if (className.contains("Text") || className.equals(MessagePartText.class.getTypeName()))
                partClassName = MessagePartText.class.getTypeName();
        }
        // A label that matches none of the six part kinds yields null rather than an exception.
        if (partClassName == null) {
            return null;
        }
        JsonElement elementPayload = object.get("payload");
        try {
            // The class name always comes from one of the class literals above. A
            // ClassNotFoundException is rewrapped as JsonParseException, so callers see a single
            // failure type.
            Class clazz = Class.forName(partClassName);
            return (MessagePart) getGson().fromJson(elementPayload.getAsString(), clazz);
        } catch (ClassNotFoundException e) {
            throw new JsonParseException("Unknown element type: " + partClassName, e);
        }
    }

    @TypeConverter
    public static String messagePartVoiceToString(MessagePart messagePart) {
        if (messagePart == null) {
            return null;
        }
        JsonObject object = new JsonObject();
        Class clazz = messagePart.getClass();
        // Matching is on the exact runtime class. Any class other than the five listed, including
        // a subclass of one of them, is labelled Text and will read back as MessagePartText.
        if (clazz == MessagePartImage.class)
            object.add("class", new JsonPrimitive("Image"));
        else if (clazz == MessagePartVideo.class)
            object.add("class", new JsonPrimitive("Video"));
        else if (clazz == MessagePartVoice.class)
            object.add("class", new JsonPrimitive("Voice"));
        else if (clazz == MessagePartEmoji.class)
            object.add("class", new JsonPrimitive("Emoji"));
        else if (clazz == MessagePartNotif.class)
            object.add("class", new JsonPrimitive("Notif"));
        else
            object.add("class", new JsonPrimitive("Text"));
        // Serializing with the runtime class keeps fields specific to that class. The resulting
        // JSON text is embedded as a string, which is why the reader calls getAsString before
        // parsing it.
        object.add("payload", new JsonPrimitive(getGson().toJson(messagePart, clazz)));
        return object.toString();
    }
}
