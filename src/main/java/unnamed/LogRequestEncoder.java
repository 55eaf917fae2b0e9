/*
 * Encodes a LogRequest by writing its getLogRequests() value to a JsonValueWriter2 under a single
 * field named logRequest. INSTANCE is a shared object with no instance state, so one encoder can
 * serve every call.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements MapEntryEncoderBase {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");

    @Override
    public void encode(Object value, Object writer) throws IOException {
        ((JsonValueWriter2) writer).add(LOG_REQUEST_DESCRIPTOR, ((LogRequest) value).getLogRequests());
    }
}
