/*
 * Encodes a RequestBundle2 into an encoder context as four named fields. The static block builds
 * one descriptor per field. Each descriptor gets a ProtobufConfig tag from 1 to 4, stored under
 * the SigningConfig key in an unmodifiable annotation map. encode maps window to source,
 * logSourceMetrics to items, globalMetrics to options and appNamespace to tag, and adds them in
 * tag order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements MapEntryEncoderBase {

  /**
   * One shared instance is enough because encode keeps no state between calls.
   */
  public static final LogEventEncoder INSTANCE = new LogEventEncoder();

  public static final FieldDescriptor windowDescriptor;

  public static final FieldDescriptor logSourceMetricsDescriptor;
  public static final FieldDescriptor globalMetricsDescriptor;
  public static final FieldDescriptor appNamespaceDescriptor;

  static {
    ProtobufConfig config;
    HashMap annotations;
    int tag;
    String str1 = "window";
    config = ProtobufConfig.createDefault();
    config.tag = 1;
    // Each name is paired with its own tag: window 1, logSourceMetrics 2, globalMetrics 3,
    // appNamespace 4. Keep the tags distinct and in step with the names when editing.
    annotations = CallbackAdapter.singletonMap(SigningConfig.class, config.build());
    windowDescriptor = new FieldDescriptor(str1, CallbackAdapter5.unmodifiableCopy(annotations));
    tag = 2;
    String str2 = "logSourceMetrics";
    config = ProtobufConfig.createDefault();
    config.tag = tag;
    annotations = CallbackAdapter.singletonMap(SigningConfig.class, config.build());
    logSourceMetricsDescriptor = new FieldDescriptor(str2, CallbackAdapter5.unmodifiableCopy(annotations));
    tag = 3;
    String str3 = "globalMetrics";
    config = ProtobufConfig.createDefault();
    config.tag = tag;
    annotations = CallbackAdapter.singletonMap(SigningConfig.class, config.build());
    globalMetricsDescriptor = new FieldDescriptor(str3, CallbackAdapter5.unmodifiableCopy(annotations));
    tag = 4;
    String str4 = "appNamespace";
    config = ProtobufConfig.createDefault();
    config.tag = tag;
    annotations = CallbackAdapter.singletonMap(SigningConfig.class, config.build());
    appNamespaceDescriptor = new FieldDescriptor(str4, CallbackAdapter5.unmodifiableCopy(annotations));
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // Both casts throw ClassCastException if the caller passes objects of other types.
    RequestBundle2 request = (RequestBundle2)obj;
    JsonValueWriter2 objectEncoderContext = (JsonValueWriter2)obj2;
    objectEncoderContext.add(windowDescriptor, request.source);
    objectEncoderContext.add(logSourceMetricsDescriptor, request.items);
    objectEncoderContext.add(globalMetricsDescriptor, request.options);
    objectEncoderContext.add(appNamespaceDescriptor, request.tag);
  }
}
