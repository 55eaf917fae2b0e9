/*
 * Encodes a LogEvent's dropped-event count and reason as two described fields through a
 * JsonValueWriter2, using one shared instance that holds no state. The static block builds the two
 * field descriptors once. Each carries protobuf tag metadata keyed by SigningConfig.class: tag 1
 * for the count and tag 3 for the reason.
 */
package unnamed;

import java.io.IOException;

public final class LogEventDroppedEncoder implements MapEntryEncoderBase {
    public static final LogEventDroppedEncoder instance = new LogEventDroppedEncoder();
    public static final FieldDescriptor eventsDroppedCountDescriptor;
    public static final FieldDescriptor reasonDescriptor;

    static {
        ProtobufConfig countConfig = ProtobufConfig.createDefault();
        countConfig.tag = 1;
        eventsDroppedCountDescriptor = new FieldDescriptor("eventsDroppedCount", CallbackAdapter5.unmodifiableCopy(CallbackAdapter.singletonMap(SigningConfig.class, countConfig.build())));
        ProtobufConfig reasonConfig = ProtobufConfig.createDefault();
        reasonConfig.tag = 3;
        reasonDescriptor = new FieldDescriptor("reason", CallbackAdapter5.unmodifiableCopy(CallbackAdapter.singletonMap(SigningConfig.class, reasonConfig.build())));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEvent logEvent = (LogEvent) obj;
        JsonValueWriter2 jsonValueWriter2 = (JsonValueWriter2) obj2;
        // The count goes through add and the reason through addObject, in the same order as their
        // descriptors.
        jsonValueWriter2.add(eventsDroppedCountDescriptor, logEvent.eventsDroppedCount);
        jsonValueWriter2.addObject(reasonDescriptor, logEvent.reason);
    }
}
