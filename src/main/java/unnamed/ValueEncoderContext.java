package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Single use: the first write consumes the context, and any further write throws
 * EncodingException. context is passed through as the field descriptor.
 */
public final class ValueEncoderContext implements ValueWriter {
  public boolean encoded = false;
  public boolean nullValue = false;
  public final ProtobufDataEncoder writer;
  public FieldDescriptor context;

  public ValueEncoderContext(ProtobufDataEncoder encoder) {
    writer = encoder;
  }

  @NonNull
  @Override
  public final ValueWriter writeName(@Nullable String value) throws IOException {
    if (encoded) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    // The flag is set before encoding, so the context counts as used even if the encoder throws.
    encoded = true;
    writer.encodeObject(
      context, value, nullValue
    );
    return this;
  }

  /**
   * Encode a boolean value as an int
   *
   * @param value a boolean value
   * @return ValueEncoderContext the ValueEncoderContext object
   * @throws IOException throw IOException when the ProtobufDataEncoder writer encounter error
   */
  @NonNull
  @Override
  public final ValueWriter writeBoolean(boolean value) throws IOException {
    if (encoded) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    encoded = true;
    writer.encodeInt(
      context, value ? 1 : 0, nullValue
    );
    return this;
  }
}
