package unnamed;

import java.util.Arrays;

/**
 * Trace options holding the sampled flag.
 */
public final class TraceOptions {

  /** The default {@code TraceOptions}. */
  public static final TraceOptions DEFAULT = new TraceOptions((byte) 0);

  // Bit set when the trace is sampled.
  private static final byte IS_SAMPLED = 0x1;

  public final byte flags;

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TraceOptions)) {
      return false;
    }
    TraceOptions that = (TraceOptions) o;
    // Compares every flag bit, not only the sampled bit.
    return (this.flags == that.flags);
  }

  @Override
  public final int hashCode() {
    // Hashes the one flags byte as an array, so equal flags always give equal hashes.
    return Arrays.hashCode(new byte[] { flags });
  }

  @Override
  public final String toString() {
    // Only the sampled bit is printed, so two unequal instances can print the same text.
    return "TraceOptions{"
        + "sampled="
        + ((flags & IS_SAMPLED) != 0)
        + "}";
  }

  /**
   * Returns a {@code TraceOptions} built from a {@code byte} containing the options.
   *
   * @param byteFlags the flags.
   */
  public TraceOptions(byte byteFlags) {
    flags = byteFlags;
  }
}
