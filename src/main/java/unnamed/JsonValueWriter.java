/*
 * Streams values as JSON through Android's JsonWriter and picks an encoding by runtime type.
 * encodeValue tries these in order: null, Number, arrays, Collection, Map with String keys, an
 * object encoder registered for the exact class, a value encoder for the exact class, Enum by
 * name, and finally the fallback encoder. The add methods write fields through encodeField, which
 * applies ignoreNullValues. Each encoder gets this writer back, so the fields it adds land inside
 * the object opened around it.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements JsonValueWriter2, JsonWriterApi {
    /**
     * Keyed by exact class; these encoders write a bare value with no surrounding braces.
     */
    public final Map valueEncoders;
    /**
     * Keyed by exact class; encodeValue wraps the output of these encoders in a JSON object.
     */
    public final Map objectEncoders;
    /**
     * Used for any non-enum object that has no registered encoder; its output is also wrapped in
     * an object.
     */
    public final AsyncWork fallbackEncoder;
    public final boolean ignoreNullValues;
    public final JsonWriter jsonWriter;
    public final boolean isOpen = true;

    /**
     * The first map becomes objectEncoders, the second becomes valueEncoders, and z sets
     * ignoreNullValues.
     */
    public JsonValueWriter(@NonNull BufferedWriter bufferedWriter, @NonNull HashMap map, @NonNull HashMap map2, DefaultObjectEncoder defaultEncoder, boolean z) {
        this.jsonWriter = new JsonWriter(bufferedWriter);
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = defaultEncoder;
        this.ignoreNullValues = z;
    }

    @Override // unnamed.JsonValueWriter2
    @NonNull
    public final JsonValueWriter2 add(@NonNull FieldDescriptor fieldDescriptor, @Nullable Object obj) throws IOException {
        JsonValueWriter jsonValueWriter;
        jsonValueWriter = encodeField(obj, fieldDescriptor.name);
        return jsonValueWriter;
    }

    @NonNull
    public final JsonValueWriter encodeField(@Nullable Object obj, @NonNull String str) throws IOException {
        // With ignoreNullValues set, a null field writes neither a name nor a value; otherwise the
        // name is followed by JSON null. For a field "x" holding null, the first mode writes
        // nothing and the second writes "x":null.
        if (ignoreNullValues) {
            if (obj != null) {
                ensureOpen();
                jsonWriter.name(str);
                encodeValue(obj);
            }
        } else {
            ensureOpen();
            jsonWriter.name(str);
            if (obj == null) {
                jsonWriter.nullValue();
            } else {
                encodeValue(obj);
            }
        }
        return this;
    }

    @NonNull
    public final JsonValueWriter encodeValue(@Nullable Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
        } else if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                ensureOpen();
                // Flag 2 is Base64.NO_WRAP, so the text has no line breaks; the bytes {1,2,3}
                // become "AQID".
                jsonWriter.value(Base64.encodeToString(bArr, 2));
            } else {
                jsonWriter.beginArray();
                if (obj instanceof int[]) {
                    for (int i : (int[]) obj) {
                        jsonWriter.value(i);
                    }
                } else if (obj instanceof long[]) {
                    for (long j : (long[]) obj) {
                        ensureOpen();
                        jsonWriter.value(j);
                    }
                } else if (obj instanceof double[]) {
                    for (double d : (double[]) obj) {
                        jsonWriter.value(d);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean z : (boolean[]) obj) {
                        jsonWriter.value(z);
                    }
                } else if (obj instanceof Number[]) {
                    // Number and Object elements recurse, so nested arrays, maps and null elements
                    // follow the same rules.
                    for (Number number : (Number[]) obj) {
                        encodeValue(number);
                    }
                } else {
                    for (Object obj2 : (Object[]) obj) {
                        encodeValue(obj2);
                    }
                }
                jsonWriter.endArray();
            }
        } else if (obj instanceof Collection) {
            jsonWriter.beginArray();
            for (Object obj3 : (Collection) obj) {
                encodeValue(obj3);
            }
            jsonWriter.endArray();
        } else if (obj instanceof Map) {
            jsonWriter.beginObject();
            // Each entry goes through encodeField, so ignoreNullValues also drops map entries
            // whose value is null.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    String str = (String) key;
                    encodeField(entry.getValue(), str);
                } catch (ClassCastException e) {
                    // A non-String key fails the cast and is reported with its value and its
                    // class; an Integer key 5, for example, aborts the whole encode.
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
        } else {
            // The lookup uses getClass, so a subclass of a registered class does not match and
            // falls through to the later branches.
            MapEntryEncoderBase mapEntryEncoderBase2 = (AsyncWork) objectEncoders.get(obj.getClass());
            if (mapEntryEncoderBase2 != null) {
                jsonWriter.beginObject();
                mapEntryEncoderBase2.encode(obj, this);
                jsonWriter.endObject();
            } else {
                ResultCallback4 resultCallback42 = (ResultCallback4) valueEncoders.get(obj.getClass());
                if (resultCallback42 != null) {
                    resultCallback42.encode(obj, this);
                } else if (obj instanceof Enum) {
                    String name = ((Enum) obj).name();
                    ensureOpen();
                    jsonWriter.value(name);
                } else {
                    jsonWriter.beginObject();
                    fallbackEncoder.encode(obj, this);
                    jsonWriter.endObject();
                }
            }
        }
        return this;
    }

    @Override // unnamed.JsonWriterApi
    @NonNull
    public final JsonWriterApi writeName(@Nullable String str) throws IOException {
        ensureOpen();
        // Writes str as a string value, not as a member name.
        jsonWriter.value(str);
        return this;
    }

    @Override // unnamed.JsonWriterApi
    @NonNull
    public final JsonWriterApi writeBoolean(boolean z) throws IOException {
        ensureOpen();
        jsonWriter.value(z);
        return this;
    }

    @Override // unnamed.JsonValueWriter2
    @NonNull
    public final JsonValueWriter2 add(@NonNull FieldDescriptor fieldDescriptor, int i) throws IOException {
        return addInt(fieldDescriptor, i);
    }

    /**
     * Ints and longs are always written, because ignoreNullValues applies only to object fields.
     */
    @NonNull
    public final JsonValueWriter2 addInt(@NonNull FieldDescriptor fieldDescriptor, int i) throws IOException {
        String str = fieldDescriptor.name;
        ensureOpen();
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(i);
        return this;
    }

    @Override // unnamed.JsonValueWriter2
    @NonNull
    public final JsonValueWriter2 add(@NonNull FieldDescriptor fieldDescriptor, long j) throws IOException {
        return addLong(fieldDescriptor, j);
    }

    @NonNull
    public final JsonValueWriter2 addLong(@NonNull FieldDescriptor fieldDescriptor, long j) throws IOException {
        String str = fieldDescriptor.name;
        ensureOpen();
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(j);
        return this;
    }

    /**
     * isOpen is initialized to true and is final, so within this class this check passes on every
     * call.
     */
    public final void ensureOpen() throws IOException {
        if (!isOpen) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
