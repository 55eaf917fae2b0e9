/*
 * A CBOR simple value that keeps both its raw number and the matching CborSimpleType. Shared
 * instances exist for false, null, true and undefined. The int constructor chooses the major type
 * from the number, while the type constructor always uses SIMPLE_VALUE. Two values are equal only
 * when the base element is equal and the raw numbers match, and the hash is built from the same
 * two parts.
 */
package unnamed;

public final class CborSimpleValue extends BreakElement {
    /**
     * These shared instances go through the type constructor, so their major type is SIMPLE_VALUE.
     */
    public static final CborSimpleValue FALSE_INSTANCE = new CborSimpleValue(CborSimpleType.FALSE);
    public static final CborSimpleValue NULL_INSTANCE = new CborSimpleValue(CborSimpleType.NULL);
    public static final CborSimpleValue TRUE_INSTANCE = new CborSimpleValue(CborSimpleType.TRUE);
    public static final CborSimpleValue UNDEFINED_INSTANCE = new CborSimpleValue(CborSimpleType.UNDEFINED);
    public final int rawValue;
    public final CborSimpleType simpleValue;

    public CborSimpleValue(CborSimpleType simpleType) {
        super(CborMajorType.SIMPLE_VALUE);
        this.rawValue = simpleType.getValue();
        this.simpleValue = simpleType;
    }

    public CborSimpleValue(int value) {
        // values above 23 need an extra byte
        super(value <= 23 ? CborMajorType.SIMPLE_VALUE : CborMajorType.SIMPLE_VALUE_NEXT_BYTE);
        this.rawValue = value;
        // The raw number is kept even when ofByte maps it to a general type, so equality still
        // tells such values apart.
        this.simpleValue = CborSimpleType.ofByte(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CborSimpleValue)) {
            return false;
        }
        CborSimpleValue cborSimpleValue = (CborSimpleValue) obj;
        // The base check runs too, so values with the same number but different major types are
        // not equal.
        return super.equals(obj) && this.rawValue == cborSimpleValue.rawValue;
    }

    @Override
    public final int hashCode() {
        // An Integer's hash is the int itself, so this XORs the raw number with the base hash,
        // which matches the two parts equals compares.
        return (Integer.valueOf(this.rawValue).hashCode() ^ super.hashCode());
    }

    @Override
    public final String toString() {
        return this.simpleValue.toString();
    }
}
