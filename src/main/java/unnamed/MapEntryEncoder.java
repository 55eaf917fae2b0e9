/*
 * Encodes one Map.Entry by adding its key under KEY_DESCRIPTOR and then its value under
 * VALUE_DESCRIPTOR to the writer passed as context.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements MapEntryEncoderBase {

  @Override
  public final void encode(Object obj, Object context) throws IOException {
    Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) obj;
    JsonValueWriter2 writer = (JsonValueWriter2) context;
    writer.add(ProtobufDataEncoder.KEY_DESCRIPTOR, entry.getKey());
    writer.add(ProtobufDataEncoder.VALUE_DESCRIPTOR, entry.getValue());
  }
}
