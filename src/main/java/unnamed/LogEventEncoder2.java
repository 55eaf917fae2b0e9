/*
 * Serializes a ChannelGroup for a protobuf-style encoder through the writer passed as the second
 * argument. Its name is written as field logSource with tag 1, and its items as field
 * logEventDropped with tag 2.
 */
package unnamed;

import java.io.IOException;

public final class LogEventEncoder2 implements MapEntryEncoderBase {
  public static final LogEventEncoder2 INSTANCE = new LogEventEncoder2();
  public static final FieldDescriptor LOG_SOURCE_DESCRIPTOR;
  public static final FieldDescriptor LOG_EVENT_DROPPED_DESCRIPTOR;

  static {
    // Each descriptor is built once at class load and carries its tag in an unmodifiable
    // single-entry map keyed by SigningConfig.class.
    ProtobufConfigBuilder builder = ProtobufConfigBuilder.builder();
    builder.tag = 1;
    LOG_SOURCE_DESCRIPTOR =
        new FieldDescriptor(
            "logSource",
            CallbackAdapter5.unmodifiableCopy(
                CallbackAdapter.singletonMap(SigningConfig.class, builder.build())));
    ProtobufConfigBuilder builder2 = ProtobufConfigBuilder.builder();
    builder2.tag = 2;
    LOG_EVENT_DROPPED_DESCRIPTOR =
        new FieldDescriptor(
            "logEventDropped",
            CallbackAdapter5.unmodifiableCopy(
                CallbackAdapter.singletonMap(SigningConfig.class, builder2.build())));
  }

  @Override
  public void encode(Object obj, Object obj2) throws IOException {
    ChannelGroup ip = (ChannelGroup) obj;
    JsonValueWriter2 r = (JsonValueWriter2) obj2;
    r.add(LOG_SOURCE_DESCRIPTOR, ip.name);
    r.add(LOG_EVENT_DROPPED_DESCRIPTOR, ip.items);
  }
}
