/*
 * Writes CBOR data item heads to an output stream: the major type fills the top three bits of the
 * first byte, and the argument either fits in the low five bits or follows in 1, 2, 4 or 8
 * big-endian bytes. encodeHeader takes a long, and encodeBigInteger takes a BigInteger of any
 * size. encodeBigInteger falls back to a tagged byte string written through the shared sink once
 * the value needs more than eight bytes. Every byte written goes to outputStream, with IOException
 * rethrown as CborException.
 */
package unnamed;

import co.nstant.in.cbor.CborException;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

public abstract class AbstractCborEncoder<T> {

    /**
     * Used only by encodeBigInteger, for values too large for an eight-byte argument.
     */
    public final WireContext sink;
    public final OutputStream outputStream;

    public AbstractCborEncoder(WireContext sink, OutputStream outputStream) {
        this.sink = sink;
        this.outputStream = outputStream;
    }

    /**
     * Picks the shortest form for length; for example 500 exceeds 255 but not 65535, so it writes
     * mt|TWO_BYTES, then 0x01 and 0xF4.
     */
    public final void encodeHeader(CborMajorType majorType, long length) throws CborException {
        // Major type moves into bits 5 to 7; a major type value of 4 becomes 0x80.
        int mt = majorType.getValue() << 5;

        // Values 0 to 23 share the first byte with the major type, so no extra bytes follow.
        if (length <= 23) {
            writeByte((int) (mt | length));
        } else if (length <= 255) {
            writeByte(mt | CborAdditionalInfo.ONE_BYTE.getValue());
            writeByte((int) length);
        } else if (length <= 65535) {
            writeByte(mt | CborAdditionalInfo.TWO_BYTES.getValue());
            // No mask is needed here because length is at most 65535, so the shift leaves only one
            // byte.
            writeByte((int) ((length >> 8)));
            writeByte((int) ((length & 0xFF)));
        } else if (length <= 4294967295L) {
            writeByte(mt | CborAdditionalInfo.FOUR_BYTES.getValue());
            writeByte((int) ((length >> 24) & 0xFF));
            writeByte((int) ((length >> 16) & 0xFF));
            writeByte((int) ((length >> 8) & 0xFF));
            writeByte((int) (length & 0xFF));
        } else {
            writeByte(mt | CborAdditionalInfo.EIGHT_BYTES.getValue());
            writeByte((int) ((length >> 56) & 0xFF));
            writeByte((int) ((length >> 48) & 0xFF));
            writeByte((int) ((length >> 40) & 0xFF));
            writeByte((int) ((length >> 32) & 0xFF));
            writeByte((int) ((length >> 24) & 0xFF));
            writeByte((int) ((length >> 16) & 0xFF));
            writeByte((int) ((length >> 8) & 0xFF));
            writeByte((int) (length & 0xFF));
        }

    }

    /**
     * Uses the same size thresholds as encodeHeader, but compares against BigInteger so that
     * values between 2^63 and 2^64 keep their full width.
     */
    public final void encodeBigInteger(CborMajorType majorType, BigInteger value) throws CborException {
        boolean isSignedBigNumber = majorType == CborMajorType.NEGATIVE_INTEGER;
        int mt = majorType.getValue() << 5;

        if (value.compareTo(new BigInteger("24")) == -1) {
            writeByte(mt | value.intValue());
        } else if (value.compareTo(new BigInteger("256")) == -1) {
            writeByte(mt | CborAdditionalInfo.ONE_BYTE.getValue());
            writeByte(value.intValue());
        } else if (value.compareTo(new BigInteger("65536")) == -1) {
            writeByte(mt | CborAdditionalInfo.TWO_BYTES.getValue());
            long intVal = value.longValue();
            writeByte((int) (intVal >> 8));
            writeByte((int) (intVal & 0xFF));
        } else if (value.compareTo(new BigInteger("4294967296")) == -1) {
            writeByte(mt | CborAdditionalInfo.FOUR_BYTES.getValue());
            long intVal = value.longValue();
            writeByte((int) ((intVal >> 24) & 0xFF));
            writeByte((int) ((intVal >> 16) & 0xFF));
            writeByte((int) ((intVal >> 8) & 0xFF));
            writeByte((int) (intVal & 0xFF));
        } else if (value.compareTo(new BigInteger("18446744073709551616")) == -1) {
            writeByte(mt | CborAdditionalInfo.EIGHT_BYTES.getValue());
            BigInteger b255 = BigInteger.valueOf(255);
            writeByte(value.shiftRight(56).and(b255).intValue());
            writeByte(value.shiftRight(48).and(b255).intValue());
            writeByte(value.shiftRight(40).and(b255).intValue());
            writeByte(value.shiftRight(32).and(b255).intValue());
            writeByte(value.shiftRight(24).and(b255).intValue());
            writeByte(value.shiftRight(16).and(b255).intValue());
            writeByte(value.shiftRight(8).and(b255).intValue());
            writeByte(value.and(b255).intValue());
        } else {
            // Above 2^64 the value becomes a CBOR bignum: tag 3 for the negative major type and
            // tag 2 otherwise, followed by the two's-complement big-endian bytes from toByteArray.
            if (isSignedBigNumber) {
                sink.encode(new CborTag(3L));
            } else {
                sink.encode(new CborTag(2L));
            }
            sink.encode(new CborByteString(value.toByteArray()));
        }
    }

    public final void encodeIndefinite(CborMajorType majorType) throws CborException {
        // The low five bits carry the indefinite marker rather than a length, so no length bytes
        // follow.
        int mt = (majorType.getValue() << 5) | CborAdditionalInfo.INDEFINITE.getValue();
        try {
            outputStream.write(mt);
        } catch (IOException e) {
            throw new CborException(e);
        }
    }

    /**
     * OutputStream.write(int) keeps only the low eight bits of b, so callers may pass values above
     * 255 when only the last byte matters.
     */
    public final void writeByte(int b) throws CborException {
        try {
            outputStream.write(b);
        } catch (IOException e) {
            throw new CborException(e);
        }
    }

    public final void writeBytes(byte[] data) throws CborException {
        try {
            outputStream.write(data);
        } catch (IOException e) {
            throw new CborException(e);
        }
    }
}
