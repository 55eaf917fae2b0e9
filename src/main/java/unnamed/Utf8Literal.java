/*
 * Holds an ASN.1 UTF8String as raw UTF-8 bytes, built either by encoding a String through Utf8Util
 * or from a given array. encode writes the bytes under tag 12, encodedLength sizes that form, and
 * getString decodes them with a table-driven decoder that rejects malformed input.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class Utf8Literal extends Asn1Object implements StringProvider
{
    public final byte[] bytes;

    public Utf8Literal(String canonical)
    {
        char[] chars = canonical.toCharArray();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Any IOException from Utf8Util is rethrown unchecked, so callers of this constructor need
        // not handle it.
        try
        {
            Utf8Util.writeUtf8(chars, stream);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("cannot encode string to byte array!");
        }
        this.bytes = stream.toByteArray();
    }

    public Utf8Literal(byte[] bytes)
    {
        // Keeps the caller's array itself, so later changes to that array change this value.
        this.bytes = bytes;
    }

    @Override
    public final boolean isConstructed()
    {
        return false;
    }

    @Override
    public final boolean asn1Equals(Asn1Object other)
    {
        // Equal only to another Utf8Literal with byte-for-byte equal contents.
        return other instanceof Utf8Literal
                && Arrays.equals(bytes, ((Utf8Literal)other).bytes);
    }

    @Override
    public final int hashCode()
    {
        return ByteArrays.hashCode(bytes);
    }

    @Override
    public final void encode(DerEncoder out, boolean withTag) throws IOException
    {
        out.writeTaggedBytes(12, this.bytes, withTag);
    }

    @Override
    public final int encodedLength() throws IOException
    {
        // Counts one tag byte, the length field sized by DerLengths.lengthOfLength, and the
        // content bytes.
        return DerLengths.lengthOfLength(bytes.length) + 1 + bytes.length;
    }


    @Override
    public final String getString()
    {
        byte[] bytes = this.bytes;
        int length = bytes.length;
        // One char per input byte is enough, since an n-byte UTF-8 sequence yields at most n
        // chars.
        char[] chars = new char[length];
        int in = 0;
        int out = 0;
        // Table-driven UTF-8 decoder; out becomes -1 on malformed input.
        decode: while (in < bytes.length)
        {
            int next = in + 1;
            byte first = bytes[in];
            if (first < 0)
            {
                short unit = Utf8Tables.firstUnitTable[first & 0x7f];
                int codePoint = unit >>> 8;
                byte state = (byte) unit;
                while (true)
                {
                    // A negative state ends the sequence: -2 exits to out = -1 and the exception
                    // below, and any other negative state emits the code point.
                    if (state < 0)
                    {
                        if (state == -2)
                        {
                            break;
                        }
                        if (codePoint <= 65535)
                        {
                            if (out >= length)
                            {
                                break;
                            }
                            chars[out] = (char) codePoint;
                            out++;
                        }
                        else
                        {
                            if (out >= length - 1)
                            {
                                break;
                            }
                            int low = out + 1;
                            // Code points above 65535 become a UTF-16 surrogate pair: for U+1F600,
                            // 0x1F600 >>> 10 is 125, plus 55232 gives 0xD83D, and 0x1F600 & 0x3FF
                            // | 0xDC00 gives 0xDE00.
                            chars[out] = (char) ((codePoint >>> 10) + 55232);
                            out += 2;
                            chars[low] = (char) (codePoint & 0x3ff | 0xdc00);
                        }
                        in = next;
                        continue decode;
                    }
                    // A sequence cut off by the end of the array is treated as malformed.
                    if (next >= bytes.length)
                    {
                        break;
                    }
                    byte cont = bytes[next];
                    codePoint = codePoint << 6 | cont & 0x3f;
                    // Each continuation byte adds its low six bits to the code point and moves the
                    // state by the byte's high four bits.
                    state = Utf8Tables.transitionTable[state + ((cont & 0xff) >>> 4)];
                    next++;
                }
            }
            else if (out < length)
            {
                chars[out] = (char) first;
                in = next;
                out++;
                continue;
            }
            out = -1;
            break;
        }
        if (out < 0)
        {
            throw new IllegalArgumentException("Invalid UTF-8 input");
        }
        return new String(chars, 0, out);
    }


    @Override
    public final String toString()
    {
        return getString();
    }
}
