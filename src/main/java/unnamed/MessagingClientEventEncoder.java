/*
 * Encodes a ProviderMap by writing its provider under one field descriptor, built once from the
 * name messagingClientEventExtension; INSTANCE is the shared encoder.
 */
package unnamed;

import java.io.IOException;

public final class MessagingClientEventEncoder implements MapEntryEncoderBase {
   public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
   public static final FieldDescriptor messagingClientEventDescriptor = FieldDescriptor.of("messagingClientEventExtension");

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // A value that is not a ProviderMap, or a context that is not a JsonValueWriter2, makes a
      // cast throw ClassCastException.
      ProviderMap event = (ProviderMap) value;
      ((JsonValueWriter2) encoderContext).add(messagingClientEventDescriptor, event.getProvider());
   }
}
