package unnamed;

import com.google.firebase.encoders.EncodingException;

/**
 * An encoder that throws an EncodingException when called.
 */
public final class UnsupportedTypeEncoder implements MapEntryEncoderBase {
  @Override
  public final void encode(Object o, Object valueEncoderContext) {
    // o must be non-null. Anonymous or local classes show their name as null.
    throw new EncodingException(
        "Couldn't find encoder for type " + o.getClass().getCanonicalName());
  }
}
