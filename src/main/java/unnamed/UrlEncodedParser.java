package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class UrlEncodedParser {

    // Builds the form media type with a UTF-8 charset; the result is not kept.
    static {
        MediaType mediaType = new MediaType("application/x-www-form-urlencoded");
        Charset charset = StandardCharsets.UTF_8;
        mediaType.setParameter("charset", charset == null ? null : charset.name());
        mediaType.build();
    }

    /**
     * Parses the URL-encoded content from the given reader and stores the results in the given
     * data object (optionally decoding the names and values). Declared fields are parsed based on
     * their declared type; other parameters are stored in the data object's map as lists of
     * {@link String}s. Repeated parameters are collected in a collection or an array.
     *
     * @param reader URL-encoded reader
     * @param destination where reflection information and the output destination for URL-encoded data is
     * stored
     * @param decodeEnabled whether the names and values are to be decoded
     */
    public static void parse(StringReader reader, UrlBuilder destination, boolean decodeEnabled) throws IOException {
        // Field lookup uses UrlBuilder's declared fields, not the runtime class of destination.
        final FieldIndex info = FieldIndex.forClass(UrlBuilder.class, false);
        List<Type> context = Arrays.<Type>asList(UrlBuilder.class);
        GenericData genericData = destination instanceof GenericData ? (GenericData) destination : null;
        @SuppressWarnings("unchecked")
        Map<String, Object> destMap = destination instanceof Map ? (Map<String, Object>) destination : null;
        FieldBundle params = new FieldBundle(destination);
        StringWriter nameWriter = new StringWriter();
        StringWriter valueWriter = new StringWriter();
        // Characters go into the name until the first '='. Any later '=' becomes part of the
        // value, so "a=b=c" gives name "a" and value "b=c".
        boolean writingName = true;

        do {
            int i = reader.read();
            // End of input and '&' both end a pair. Decoding happens only after splitting, so an
            // encoded %26 or %3D never splits a pair.
            if (i == -1 || i == '&') {
                String name = decodeEnabled ? UrlCodec.decode(nameWriter.toString()) : nameWriter
                        .toString();
                // Pairs with an empty name are dropped, such as those from "&&", a trailing '&' or
                // "=x". A name with no '=' is kept with value "".
                if (name.length() != 0) {
                    String stringValue = decodeEnabled ? UrlCodec.decode(valueWriter.toString())
                            : valueWriter.toString();
                    // get the field from the type information
                    FieldInfo fieldInfo = info.getFieldInfo(name);
                    if (fieldInfo != null) {
                        Field field = fieldInfo.field;
                        Type fieldType = TypeResolver.resolve(context, field.getGenericType());
                        // Array values are gathered in params and only written to the field by
                        // applyTo after the loop.
                        if (fieldType instanceof GenericArrayType || (fieldType instanceof Class<?> && ((Class<?>) fieldType).isArray())) {
                            Type resolved = fieldType instanceof GenericArrayType
                                    ? ((GenericArrayType) fieldType).getGenericComponentType()
                                    : ((Class<?>) fieldType).getComponentType();
                            Class<?> rawArrayComponentClass = RawTypes.rawClassOf(context, resolved);
                            Object value = TypeResolver.convertValue(stringValue, TypeResolver.resolve(context, rawArrayComponentClass));
                            params.addValue(field, rawArrayComponentClass, value);
                        } else {
                            // create a repeated structure for an Iterable
                            Class<?> rawTypeClass = RawTypes.rawClassOf(context, fieldType);
                            // The check works in both directions, so a field declared as Object is
                            // also treated as a collection. The element type then falls back to
                            // null.
                            if (rawTypeClass.isAssignableFrom(Iterable.class) || Iterable.class.isAssignableFrom(rawTypeClass)) {
                                @SuppressWarnings("unchecked")
                                Collection<Object> iterableValue = (Collection<Object>) FieldInfo.readField(field, destination);
                                // The collection is created once, on the first occurrence, and
                                // stored in the field. Repeats append to it.
                                if (iterableValue == null) {
                                    iterableValue = TypeResolver.newCollection(fieldType);
                                    fieldInfo.setValue(destination, iterableValue);
                                }
                                Type subFieldType =
                                        fieldType == Object.class ? null : iterableElementType(fieldType);
                                iterableValue.add(TypeResolver.convertValue(stringValue, TypeResolver.resolve(context, subFieldType)));
                            } else {
                                // not collection or array field
                                fieldType = TypeResolver.resolve(context, fieldType);
                                // there should be no hard map here, so must be backed by field value
                                fieldInfo.setValue(destination, TypeResolver.convertValue(stringValue, fieldType));
                            }
                        }
                    } else if (destMap != null) {
                        // if destination is a Map, store string value there with repeated
                        @SuppressWarnings("unchecked")
                        ArrayList<String> valuesList = (ArrayList<String>) destMap.get(name);
                        // The new list is registered before the first add, so later repeats of the
                        // name find it through get.
                        if (valuesList == null) {
                            // will take advantage of GenericData#setFieldValue
                            valuesList = new ArrayList<>();
                            if (genericData != null) {
                                genericData.setFieldValue(name, valuesList);
                            } else {
                                destMap.put(name, valuesList);
                            }
                        }
                        valuesList.add(stringValue);
                    }
                }
                // Fresh writers and name mode are needed before the next pair, or its characters
                // would run into this one.
                nameWriter = new StringWriter();
                valueWriter = new StringWriter();
                writingName = true;
                // The loop stops only after the last pair is handled, so input without a trailing
                // '&' still stores its final pair.
                if (i == -1) {
                    break;
                }
            } else if (i == '=' && writingName) {
                writingName = false;
            } else if (writingName) {
                nameWriter.write(i);
            } else {
                valueWriter.write(i);
            }
        } while (true);

        // apply any repeat values
        params.applyTo();

    }

    private static Type iterableElementType(Type iterableType) {
        if (iterableType instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) iterableType).getActualTypeArguments();
            return args.length > 0 ? args[0] : null;
        }
        return null;
    }

    public static final int DEFAULT_FLAGS = 0;
}
