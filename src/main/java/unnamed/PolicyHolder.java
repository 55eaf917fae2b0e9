/*
 * ASN.1 object backed by an EncodedSequence, exposing that sequence as its encoded form and
 * turning its elements into TwoFieldSequence values. getFirst returns null for an empty sequence.
 * getAll returns an array as long as the sequence, converted element by element in order.
 */
package unnamed;

public final class PolicyHolder extends org.bouncycastle.asn1.a {

    /**
     * Must be set before any method is called, since each one dereferences it.
     */
    public EncodedSequence sequence;

    @Override // org.bouncycastle.asn1.a
    public final EncodedObject c() {
        return this.sequence;
    }

    public final TwoFieldSequence getFirst() {
        EncodableElement[] elements = this.sequence.elements;
        if (elements.length == 0) {
            return null;
        }
        return TwoFieldSequence.getInstance3(elements[0]);
    }

    public final TwoFieldSequence[] getAll() {
        EncodedSequence encodedSequence = this.sequence;
        int length = encodedSequence.elements.length;
        TwoFieldSequence[] twoFieldSequenceArr = new TwoFieldSequence[length];
        for (int i = 0; i != length; i++) {
            twoFieldSequenceArr[i] = TwoFieldSequence.getInstance3(encodedSequence.elements[i]);
        }
        return twoFieldSequenceArr;
    }
}
