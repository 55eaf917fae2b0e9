/*
 * Writes a TimeRange as two fields, startMs then endMs, through the JsonValueWriter2 passed as the
 * second argument. Both field descriptors are built once in the static initializer, each from its
 * own config builder, tagged 1 for startMs and 2 for endMs. INSTANCE is the shared encoder.
 */
package unnamed;

import java.io.IOException;

public final class TimeRangeEncoder implements MapEntryEncoderBase {
    public static final FieldDescriptor START_MS_DESCRIPTOR;
    public static final FieldDescriptor END_MS_DESCRIPTOR;
    public final static TimeRangeEncoder INSTANCE;

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // Both arguments are cast without checks, so arguments of any other type throw
        // ClassCastException.
        TimeRange timeRange = (TimeRange)object;
        JsonValueWriter2 jsonValueWriter2 = (JsonValueWriter2)object2;
        jsonValueWriter2.addField(START_MS_DESCRIPTOR, timeRange.startMs);
        jsonValueWriter2.addField(END_MS_DESCRIPTOR, timeRange.endMs);
    }

    static {
        INSTANCE = new TimeRangeEncoder();

        ProtobufConfigBuilder builder = ProtobufConfigBuilder.createDefault();
        builder.tag = 1;
        START_MS_DESCRIPTOR = new FieldDescriptor(
                "startMs",
                CallbackAdapter5.unmodifiableCopy(CallbackAdapter.singletonMap(SigningConfig.class, builder.build())));

        ProtobufConfigBuilder endBuilder = ProtobufConfigBuilder.createDefault();
        endBuilder.tag = 2;
        END_MS_DESCRIPTOR = new FieldDescriptor("endMs", CallbackAdapter5.unmodifiableCopy(CallbackAdapter.singletonMap(SigningConfig.class, endBuilder.build())));
    }
}
