/*
 * Models a two-element ASN.1 sequence, a KeySource followed by an EncodedValue. fromObject
 * converts a generic object into this type, and c converts it back into an EncodedSequence.
 * fromObject returns an existing instance unchanged and returns null for null. Otherwise it parses
 * a sequence and rejects any size other than two.
 */
package unnamed;

import java.util.Enumeration;

public final class TwoFieldSequence2 extends org.bouncycastle.asn1.a {
    public KeySource first;
    public EncodedValue second;

    public static TwoFieldSequence2 fromObject(Object obj) {
        if (obj instanceof TwoFieldSequence2) {
            return (TwoFieldSequence2) obj;
        }
        if (obj != null) {
            ElementSequence sequence = ElementSequence.getInstance(obj);
            TwoFieldSequence2 twoFieldSequence2 = new TwoFieldSequence2();
            if (sequence.size() == 2) {
                Enumeration objects = sequence.getObjects();
                // Elements are read in order, so the first must convert to a KeySource and the
                // second to an EncodedValue.
                twoFieldSequence2.first = KeySource.getInstance(objects.nextElement());
                twoFieldSequence2.second = EncodedValue.getInstance(objects.nextElement());
                return twoFieldSequence2;
            }
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        return null;
    }

    @Override
    public final Asn1Object c() {
        // The fields are written in the same order that fromObject reads them, so a parsed value
        // encodes back to the same layout.
        ElementVector vector = new ElementVector(2);
        vector.add(this.first);
        vector.add(this.second);
        return new EncodedSequence(vector);
    }
}
