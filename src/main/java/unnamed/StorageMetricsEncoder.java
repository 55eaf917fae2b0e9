/*
 * Singleton encoder that writes a MetricsContainer's storageMetrics value to a JsonValueWriter2
 * under the field descriptor named storageMetrics. The static initializer builds that descriptor
 * once, with a protobuf tag of 1 stored under the SigningConfig class key. encode casts its
 * arguments, so other types throw ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements MapEntryEncoderBase {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor storageMetricsDescriptor;

    static {
        ProtobufConfig protobufConfigBuilder = ProtobufConfig.createDefault();

        protobufConfigBuilder.tag = 1;
        HashMap map = CallbackAdapter.singletonMap(SigningConfig.class, protobufConfigBuilder.build());

        storageMetricsDescriptor = new FieldDescriptor("storageMetrics", CallbackAdapter5.unmodifiableCopy(map));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((JsonValueWriter2) obj2).add(storageMetricsDescriptor, ((MetricsContainer) obj).storageMetrics);
    }
}
