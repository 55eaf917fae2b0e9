/*
 * Encodes a LongRange into a JsonValueWriter2 as two numbered fields, currentCacheSizeBytes and
 * maxCacheSizeBytes. The static block builds both FieldDescriptors once, each with its own config
 * keyed by SigningConfig.class and carrying tag 1 or tag 2, and the shared INSTANCE reuses them on
 * every call.
 */
package unnamed;

import java.io.IOException;

public final class CacheSizeEncoder implements MapEntryEncoderBase {
    public static final CacheSizeEncoder INSTANCE;
    public static final FieldDescriptor currentCacheSizeKey;
    public static final FieldDescriptor maxCacheSizeKey;

    static {
        INSTANCE = new CacheSizeEncoder();
        ProtobufConfig builder = ProtobufConfig.createDefault();
        builder.tag = 1;
        currentCacheSizeKey = new FieldDescriptor("currentCacheSizeBytes", CallbackAdapter5.unmodifiableCopy(CallbackAdapter.singletonMap(SigningConfig.class, builder.build())));
        // A fresh default builder is used for the second field, so tag 2 does not change the
        // config already built for tag 1.
        ProtobufConfig builder2 = ProtobufConfig.createDefault();
        builder2.tag = 2;
        maxCacheSizeKey = new FieldDescriptor("maxCacheSizeBytes", CallbackAdapter5.unmodifiableCopy(CallbackAdapter.singletonMap(SigningConfig.class, builder2.build())));
    }

    @Override // unnamed.MapEntryEncoderBase
    public final void encode(Object value, Object context) throws IOException {
        LongRange longRange = (LongRange) value;
        JsonValueWriter2 jsonValueWriter2 = (JsonValueWriter2) context;
        // The range's startMillis carries the current size and endMillis the maximum size, written
        // in that order.
        jsonValueWriter2.add(currentCacheSizeKey, longRange.startMillis);
        jsonValueWriter2.add(maxCacheSizeKey, longRange.endMillis);
    }
}
