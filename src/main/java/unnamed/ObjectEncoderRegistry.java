/*
 * Maps classes to encoders in two tables, one for object encoders and one for value encoders.
 * String, Boolean and Date start with shared static value encoders. Registering an object encoder
 * removes any value encoder for that class, so each class is in at most one table.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class ObjectEncoderRegistry implements ConfigurableEncoder<ObjectEncoderRegistry> {
    public static final UnsupportedTypeEncoder defaultObjectEncoder = new UnsupportedTypeEncoder();
    public static final StringWriteAdapter stringEncoder = new StringWriteAdapter();
    public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final HashMap objectEncoders;
    public final HashMap valueEncoders = new HashMap<>();
    public final UnsupportedTypeEncoder defaultEncoder = defaultObjectEncoder;
    /**
     * Starts false.
     */
    public boolean ignoreNullValues = false;

    public ObjectEncoderRegistry() {
        HashMap hashMap = new HashMap();
        this.objectEncoders = hashMap;
        valueEncoders.put(String.class, stringEncoder);
        // Removing each value type from the object table keeps a class in only one table, the same
        // rule registerEncoder keeps the other way round.
        hashMap.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        hashMap.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        hashMap.remove(Date.class);
    }

    @NonNull
    public final ConfigurableEncoder registerEncoder(@NonNull Class cls, @NonNull MapEntryEncoderBase objectEncoder) {
        // Replaces any earlier object encoder for the class and returns this registry so calls can
        // be chained.
        objectEncoders.put(cls, objectEncoder);
        valueEncoders.remove(cls);
        return this;
    }


    /**
     * Writes a Date as UTC time with milliseconds and a literal Z, using one formatter shared by
     * every instance.
     */
    public static final class DateEncoder implements ResultCallback4 {
        public static final SimpleDateFormat isoDateFormat;

        static {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            isoDateFormat = simpleDateFormat;
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(@NonNull Object obj, @NonNull Object obj2) throws IOException {
            ((JsonWriterApi) obj2).writeName(isoDateFormat.format((Date) obj));
        }
    }
}
