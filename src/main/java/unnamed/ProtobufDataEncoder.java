/*
 * Writes objects in protobuf wire format to the current output stream, using tags read from each
 * field's @Protobuf annotation. The add methods are the entry points and skip zero or empty
 * values, while encodeObject picks an encoding by the value's runtime type. Nested messages are
 * encoded twice: once into a byte-counting stream to learn their length, and once for real. The
 * output field is swapped during that count, so one instance must not be used by two threads at
 * once.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufDataEncoder implements JsonValueWriter2 {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Descriptors named key and value with tags 1 and 2, the field layout of a protobuf map entry.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;
    public OutputStream output;
    public final MapEntryEncoderBase<Object> fallbackEncoder;
    /**
     * Looked up by exact runtime class, so a subclass does not match its parent's encoder.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    /**
     * A single context shared by every value serializer call, with its fields reset before each
     * use.
     */
    public final ValueEncoderContext valueEncoderContext = new ValueEncoderContext(this);

    static {
        ProtobufConfig keyConfig = ProtobufConfig.createDefault();
        keyConfig.tag = 1;
        HashMap keyProperties = MapFactory.hashMapOf(ProtobufAnnotation.class, keyConfig.build());
        KEY_DESCRIPTOR = new FieldDescriptor("key", CollectionHelper.unmodifiableCopy(keyProperties));
        ProtobufConfig valueConfig = ProtobufConfig.createDefault();
        valueConfig.tag = 2;
        HashMap valueProperties = MapFactory.hashMapOf(ProtobufAnnotation.class, valueConfig.build());
        VALUE_DESCRIPTOR = new FieldDescriptor("value", CollectionHelper.unmodifiableCopy(valueProperties));
        MAP_ENTRY_ENCODER = new MapEntryEncoder();
    }

    public ProtobufDataEncoder(ByteArrayOutputStream outputStream, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoderBase fallbackEncoder) {
        this.output = outputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public static int getTag(FieldDescriptor fieldDescriptor) {
        ProtobufAnnotation annotation = (ProtobufAnnotation) fieldDescriptor.properties.get(ProtobufAnnotation.class);
        if (annotation != null) {
            return ((ProtobufConfig.ProtobufAnnotation) annotation).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    @NonNull
    public final JsonValueWriter2 add(@NonNull FieldDescriptor fieldDescriptor, @Nullable Object obj) throws IOException {
        encodeObject(fieldDescriptor, obj, true);
        return this;
    }

    public final void encodeInt(@NonNull FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        // When z is true, a zero value writes nothing, not even the key. When z is false, zeros
        // inside collections are still written.
        if (!z || i != 0) {
            ProtobufAnnotation annotation = (ProtobufAnnotation) fieldDescriptor.properties.get(ProtobufAnnotation.class);
            if (annotation == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            ProtobufConfig.ProtobufAnnotation descriptor = (ProtobufConfig.ProtobufAnnotation) annotation;
            int i2 = descriptor.tag;
            switch (descriptor.intEncoding) {
                case DEFAULT:
                    // The key is tag << 3 with wire type 0. Example: tag 3 and value 150 give the
                    // key byte 24, then the bytes 0x96 0x01.
                    writeVarInt32(i2 << 3);
                    writeVarInt32(i);
                    return;
                case SIGNED:
                    writeVarInt32(i2 << 3);
                    // ZigZag maps -1 to 1, 1 to 2 and -2 to 3, so small negatives stay short.
                    writeVarInt32((i >> 31) ^ (i << 1));
                    return;
                case FIXED:
                    // Wire type 5, followed by four little-endian bytes.
                    writeVarInt32((i2 << 3) | 5);
                    this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
                    return;
                default:
                    break;
            }
        }
    }

    public final void encodeLong(@NonNull FieldDescriptor fieldDescriptor, long j, boolean z) throws IOException {
        // Same rules as encodeInt, but with a 64-bit value.
        if (!z || j != 0) {
            ProtobufAnnotation annotation = (ProtobufAnnotation) fieldDescriptor.properties.get(ProtobufAnnotation.class);
            if (annotation == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            ProtobufConfig.ProtobufAnnotation descriptor = (ProtobufConfig.ProtobufAnnotation) annotation;
            int i = descriptor.tag;
            switch (descriptor.intEncoding) {
                case DEFAULT:
                    writeVarInt32(i << 3);
                    writeVarInt64(j);
                    return;
                case SIGNED:
                    writeVarInt32(i << 3);
                    // Example: -3 becomes 5.
                    writeVarInt64((j >> 63) ^ (j << 1));
                    return;
                case FIXED:
                    // Wire type 1, followed by eight little-endian bytes.
                    writeVarInt32((i << 3) | 1);
                    this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
                    return;
                default:
                    break;
            }
        }
    }

    @Override
    @NonNull
    public final JsonValueWriter2 addInt(@NonNull FieldDescriptor fieldDescriptor, int i) throws IOException {
        encodeInt(fieldDescriptor, i, true);
        return this;
    }

    @Override
    @NonNull
    public final JsonValueWriter2 addLong(@NonNull FieldDescriptor fieldDescriptor, long j) throws IOException {
        encodeLong(fieldDescriptor, j, true);
        return this;
    }

    public final void encodeObject(@NonNull FieldDescriptor fieldDescriptor, @Nullable Object obj, boolean z) throws IOException {
        // A null value writes nothing, whatever z is.
        if (obj != null) {
            if (obj instanceof CharSequence) {
                CharSequence sequence = (CharSequence) obj;
                if (!z || sequence.length() != 0) {
                    // Wire type 2. The length counts UTF-8 bytes, not chars, so "é" has length 2.
                    writeVarInt32((getTag(fieldDescriptor) << 3) | 2);
                    byte[] bytes = sequence.toString().getBytes(UTF_8);
                    writeVarInt32(bytes.length);
                    this.output.write(bytes);
                }
            } else if (obj instanceof Collection) {
                // Each element is written under the same tag as a repeated field, with z false, so
                // zero or empty elements are kept.
                for (Object element : (Collection) obj) {
                    encodeObject(fieldDescriptor, element, false);
                }
            } else if (obj instanceof Map) {
                // Each entry becomes its own nested message under this field's tag.
                for (Object entry : ((Map) obj).entrySet()) {
                    encodeNested(MAP_ENTRY_ENCODER, fieldDescriptor, entry, false);
                }
            } else if (obj instanceof Double) {
                double d = ((Double) obj).doubleValue();
                if (!z || d != 0.0d) {
                    // Double and Float are checked before Number, because both are Numbers but
                    // need fixed-width encodings.
                    writeVarInt32((getTag(fieldDescriptor) << 3) | 1);
                    this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
                }
            } else if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                if (!z || floatValue != 0.0f) {
                    writeVarInt32((getTag(fieldDescriptor) << 3) | 5);
                    this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                }
            } else if (obj instanceof Number) {
                // All other Number types, such as Integer or Short, are widened to long.
                encodeLong(fieldDescriptor, ((Number) obj).longValue(), z);
            } else if (obj instanceof Boolean) {
                encodeInt(fieldDescriptor, ((Boolean) obj) ? 1 : 0, z);
            } else if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                if (!z || bArr.length != 0) {
                    writeVarInt32((getTag(fieldDescriptor) << 3) | 2);
                    writeVarInt32(bArr.length);
                    this.output.write(bArr);
                }
            } else {
                // Lookup order: object encoders, then value serializers, then NumberSource, then
                // Enum, then the fallback encoder.
                MapEntryEncoderBase mapEntryEncoderBase = (MapEntryEncoderBase) this.objectEncoders.get(obj.getClass());
                if (mapEntryEncoderBase != null) {
                    encodeNested(mapEntryEncoderBase, fieldDescriptor, obj, z);
                    return;
                }
                ValueSerializer valueSerializer = (TypedValueSerializer) this.valueEncoders.get(obj.getClass());
                if (valueSerializer != null) {
                    ValueEncoderContext valueEncoderContext = this.valueEncoderContext;
                    valueEncoderContext.encoded = false;
                    valueEncoderContext.field = fieldDescriptor;
                    valueEncoderContext.skipDefault = z;
                    valueSerializer.encode(obj, valueEncoderContext);
                } else if (obj instanceof NumberSource) {
                    // Both of these branches pass true for z, so a number of 0 or an enum's first
                    // constant writes nothing.
                    encodeInt(fieldDescriptor, ((NumberSource) obj).getNumber(), true);
                } else if (obj instanceof Enum) {
                    encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
                } else {
                    encodeNested(this.fallbackEncoder, fieldDescriptor, obj, z);
                }
            }
        }
    }

    /**
     * Measures the encoded size of the nested message first, then writes it length-delimited.
     */
    public final void encodeNested(MapEntryEncoderBase mapEntryEncoderBase, FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        // The encoder runs twice on the same object, so it must write the same bytes both times,
        // or the length prefix will not match the body.
        long length;
        try (ByteCountingStream byteCountingStream = new ByteCountingStream()) {
            byteCountingStream.count = 0L;
            OutputStream outputStream = this.output;
            this.output = byteCountingStream;
            try {
                mapEntryEncoderBase.encode(obj, this);
            } finally {
                // The finally block restores the real stream even if measuring throws, so later
                // writes do not go to the counter.
                this.output = outputStream;
            }
            length = byteCountingStream.count;
        }
        // With z true, an empty nested message is left out entirely.
        if (z && length == 0) {
            return;
        }
        // Example: a nested message of 3 bytes under tag 2 is written as key 0x12, length 3, then
        // the 3 bytes.
        writeVarInt32((getTag(fieldDescriptor) << 3) | 2);
        writeVarInt64(length);
        mapEntryEncoderBase.encode(obj, this);
    }

    public final void writeVarInt32(int i) throws IOException {
        // The value is written as 7 bits per byte, low bits first, with the high bit set on every
        // byte but the last. Example: 300 gives 0xAC 0x02.
        while ((i & -128) != 0) {
            this.output.write((i & 127) | 128);
            // The unsigned shift makes the loop end; a negative int takes five bytes.
            i >>>= 7;
        }
        this.output.write(i & 127);
    }

    public final void writeVarInt64(long j) throws IOException {
        // Same scheme for 64 bits, up to ten bytes.
        while (((-128 & j) != 0 ? 1 : 0) != 0) {
            this.output.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.output.write(((int) j) & 127);
    }
}
