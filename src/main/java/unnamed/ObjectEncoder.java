/*
 * Looks up the encoder registered for an object's exact runtime class and runs it against a new
 * ProtobufDataEncoder. That data encoder writes to the given stream and shares this instance's two
 * encoder maps and its fallback. Because lookup uses the exact class, a subclass without its own
 * entry is rejected even when its superclass has one.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

/** Encodes an object with the encoder registered for its class. */
public final class ObjectEncoder {

  /**
   * A raw map keyed by Class. Its values must be MapEntryEncoderBase instances, because encode
   * casts them to that type.
   */
  public final HashMap objectEncoders;
  public final HashMap valueEncoders;
  public final MapEntryEncoderBase<Object> fallbackEncoder;

  public ObjectEncoder(
          HashMap objectEncoders,
          HashMap valueEncoders,
          FallbackEncoder fallbackEncoder) {
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  public final void encode(@NonNull Object obj, @NonNull ByteArrayOutputStream ostream)
      throws IOException {
    // reads the encoder's shared static state before use
    Object mapEncoder = ProtobufDataEncoder.MAP_ENCODER;
    ProtobufDataEncoder dataEncoder =
        new ProtobufDataEncoder(ostream, objectEncoders, valueEncoders, fallbackEncoder);
    EncoderBase objectEncoder = (MapEntryEncoderBase) objectEncoders.get(obj.getClass());
    if (objectEncoder != null) {
      objectEncoder.encode(obj, dataEncoder);
    } else {
      // Thrown when no encoder is registered for obj's class. The message names that class.
      throw new EncodingException("No encoder for " + obj.getClass());
    }
  }

  public static final class Builder implements ConfigurableEncoder<Builder> {
    /**
     * One FallbackEncoder instance shared by every reader of this field.
     */
    public static final FallbackEncoder DEFAULT_ENCODER = new FallbackEncoder();
  }
}
