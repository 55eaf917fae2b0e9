package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Registry of converters between resource classes.
 */
public final class ConverterRegistry {
    /**
     * Holds ConverterPair objects only, since getConverters casts every element.
     */
    public final ArrayList converters = new ArrayList<>();


    /**
     * Returns the target classes of all registered converters
     * that accept the given source class and produce the given target class.
     *
     * @param toType   transcode type
     * @param fromType Source type
     */
    @NonNull
    public synchronized ArrayList getConverters(@NonNull Class fromType, @NonNull Class toType) {
        // A converter matches when it accepts fromType or a supertype and produces toType or a
        // subtype. With fromType Integer and toType CharSequence, a Number-to-String pair adds
        // String. Duplicates are dropped, registration order is kept, and the list is empty when
        // nothing matches.
        ArrayList matchingClasses = new ArrayList<>();
        // fromType is already assignable to toType, so no conversion is needed
        if (toType.isAssignableFrom(fromType)) {
            matchingClasses.add(toType);
            return matchingClasses;
        }

        for (Object objectPairObj : converters) {
            ConverterPair objectPair = (ConverterPair) objectPairObj;
            if (objectPair.fromType.isAssignableFrom(fromType)
                    && toType.isAssignableFrom(objectPair.toType)) {
                if (!matchingClasses.contains(objectPair.toType)) {
                    matchingClasses.add(objectPair.toType);
                }
            }
        }

        return matchingClasses;
    }

    public static final class ConverterPair<Z, R> {
        public final Class<Z> fromType;
        public final Class<R> toType;
        public final ResourceConverter<Z, R> converter;

        /**
         * Constructor for ConverterPair.
         *
         * @param fromType The source type
         * @param toType   The transcode type
         * @param converter       The actual converter to use to transform resources of source into resources of transcode
         */
        public ConverterPair(@NonNull Class<Z> fromType, @NonNull Class<R> toType, @NonNull ResourceConverter<Z, R> converter) {
            this.fromType = fromType;
            this.toType = toType;
            this.converter = converter;
        }
    }
}
