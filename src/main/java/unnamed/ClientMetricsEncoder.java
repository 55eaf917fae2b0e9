/*
 * Encodes one map entry by writing the delegate of the given value under the "clientMetrics" field
 * of the given writer; INSTANCE is the shared encoder, and both arguments are cast without checks.
 */
package unnamed;

import java.io.IOException;

public final class ClientMetricsEncoder implements MapEntryEncoderBase {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    public static final EncodedField CLIENT_METRICS = EncodedField.of("clientMetrics");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((JsonValueWriter2) obj2).add(CLIENT_METRICS, ((TypeConverters2) obj).getDelegate());
    }
}
