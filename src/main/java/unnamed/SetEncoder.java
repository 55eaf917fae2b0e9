/*
 * Writes a sequence with a definite length. It sums its elements' encoded lengths once and keeps
 * that sum in encodedLength, where -1 means not yet known. encode and the encodedLength() method
 * both go through this cached sum, so the elements are measured only on the first call.
 */
package unnamed;

import java.io.IOException;

/**
 * Definite-length sequence encoding that caches the length of its contents.
 */
public final class SetEncoder
    extends EncodableSequence
{
    /**
     * Length of the contents only, without the tag or length bytes; -1 until it is computed.
     */
    public int     encodedLength = -1;

    public SetEncoder(EncodableVector elements)
    {
        super(elements);
        encodedLength = -1;
    }

    /**
     * Leaves encodedLength at its initial value of -1.
     */
    public SetEncoder()
    {
    }

    public SetEncoder(Encodable[] elements)
    {
        super(elements);
    }

    @Override
    public final void encode(DerEncoder out, boolean withTag)
            throws IOException
    {
        if (withTag)
        {
            // constructed SEQUENCE tag
            out.writeTag(48);
        }

        DerEncoder dos = out.getDlSubStream();

        int count = elements.length;
        // When the length is still unknown and there are at most 16 elements, each element is
        // converted once, and the converted objects are both measured and written, which avoids a
        // second conversion. Otherwise computeLength supplies the length and the elements are
        // written as given.
        if (encodedLength < 0 && count <= 16)
        {
            Asn1Object[] p = new Asn1Object[count];
            int totalLength = 0;
            for (int i = 0; i < count; ++i)
            {
                Asn1Object obj = elements[i].toAsn1Object().toDLObject();

                p[i] = obj;
                totalLength += obj.encodedLength();
            }

            encodedLength = totalLength;

            // The length must come before the contents, so it is fully summed before any element
            // is written.
            out.writeLength(encodedLength);
            for (int i = 0; i < count; ++i)
            {
                dos.writeEncoded(p[i], true);
            }
        }
        else
        {
            out.writeLength(computeLength());
            for (int i = 0; i < count; ++i)
            {
                dos.writeEncoded(elements[i].toAsn1Object(), true);
            }
        }
    }

    @Override
    public final int encodedLength()
        throws IOException
    {
        int contentsLength = computeLength();
        // The total is the contents plus one tag byte plus whatever LengthUtil.lengthOf gives for
        // the length field. Example: 10 bytes of contents, with lengthOf(10) equal to 1, give 12.
        return LengthUtil.lengthOf(contentsLength) + 1 + contentsLength;
    }

    @Override
    public final Asn1Object toDLObject()
    {
        return this;
    }

    public final int computeLength()
        throws IOException
    {
        // The sum is computed only on the first call; later calls return the cached value.
        if (encodedLength < 0)
        {
            int count = elements.length;
            int totalLength = 0;
            for (int i = 0; i < count; ++i)
            {
                Asn1Object obj = elements[i].toAsn1Object().toDLObject();

                totalLength += obj.encodedLength();
            }

            encodedLength = totalLength;
        }

        return encodedLength;
    }
}
