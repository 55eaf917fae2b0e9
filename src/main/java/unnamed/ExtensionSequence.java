/*
 * Encodes a four-field sequence: two KeySource values, a lifetime that defaults to 20 and a count
 * that defaults to 1. c() writes only the fields that differ from their defaults, each tagged by
 * position. The static block builds the KeySource defaults, and the no-argument constructor starts
 * every field at its default.
 */
package unnamed;

public final class ExtensionSequence extends org.bouncycastle.asn1.a {
    /**
     * Set in the static block, where defaultSecond wraps defaultFirst, so defaultFirst has to be
     * built first.
     */
    public static final KeySource defaultFirst;
    public static final KeySource defaultSecond;
    public static final IntegerValue defaultLifetime = new IntegerValue(20L);
    public static final IntegerValue defaultCount = new IntegerValue(1L);
    public KeySource first;
    public KeySource second;
    public IntegerValue lifetime;
    public IntegerValue count;

    /**
     * With every field at its default, c() returns an empty sequence until a field is changed.
     */
    public ExtensionSequence() {
        first = defaultFirst;
        second = defaultSecond;
        lifetime = defaultLifetime;
        count = defaultCount;
    }

    @Override
    public final Asn1Object c() {
        Asn1Object countValue = this.count;
        Asn1Object lifetimeValue = this.lifetime;
        org.bouncycastle.asn1.a secondValue = this.second;
        ElementList vector = new ElementList(4);
        org.bouncycastle.asn1.a firstValue = this.first;
        // only values that differ from the defaults are encoded, each under its own tag
        if (!firstValue.equals(defaultFirst)) {
            // Tags 0 to 3 follow field order, so a reader can tell which fields are present even
            // when earlier ones are left out.
            vector.add(new WrappedFieldEntry(true, 0, firstValue));
        }
        if (!secondValue.equals(defaultSecond)) {
            vector.add(new WrappedFieldEntry(true, 1, secondValue));
        }
        if (!lifetimeValue.sameEncoding(defaultLifetime)) {
            vector.add(new WrappedFieldEntry(true, 2, lifetimeValue));
        }
        if (!countValue.sameEncoding(defaultCount)) {
            vector.add(new WrappedFieldEntry(true, 3, countValue));
        }
        return new SequenceValue(vector);
    }

    /**
     * All four fields stay null here, and c() calls equals and sameEncoding on first, second,
     * lifetime and count, so all four must be set before encoding.
     */
    public ExtensionSequence(int i) {}

    static {
        KeySource r2 = new KeySource(ObjectIdentifiers.sha1Id, EmptyBytes.INSTANCE);
        defaultFirst = r2;
        defaultSecond = new KeySource(AlgorithmIds.maskGenerationId, r2);
    }
}
