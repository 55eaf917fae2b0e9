/*
 * ASN.1 sequence of an identifier followed by one encodable value; getInstance3 parses it and c
 * encodes it back in that same order.
 */
package unnamed;

public final class TwoFieldSequence extends org.bouncycastle.asn1.a {

	public static TwoFieldSequence getInstance3(ASN1Encodable value) {

		if (value instanceof TwoFieldSequence) {
			return (TwoFieldSequence) value;
		} else if (value == null) {
			throw new IllegalArgumentException("null value in getInstance()");
		} else {
			// Any other value is read as a sequence: element 0 must be an Asn1Identifier, and
			// elements past index 1 are ignored.
			ASN1Sequence sequence = ASN1Sequence.getInstance(value);
			TwoFieldSequence szs = new TwoFieldSequence();
			szs.firstElement = (Asn1Identifier) sequence.getObjectAt(0);
			szs.secondElement = sequence.getObjectAt(1);
			return szs;
		}

	}

	public Asn1Identifier firstElement;
	public ASN1Encodable secondElement;

	@Override
	public final Asn1Object c() {
		EncodableVector v = new EncodableVector(2);
		v.add(this.firstElement);
		v.add(this.secondElement);
		return new VectorSequence(v);
	}
}
