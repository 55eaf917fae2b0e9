package unnamed;

import java.math.BigInteger;
import java.util.Objects;

/**
 * Base class for items that are internally represented by
 * {@link BigInteger} values.
 */
public abstract class BigIntegerValue extends CborItem {

	public final BigInteger value;

	/**
	 * Creates an item from the given parameters.
	 *
	 * @param itemType the type of the item to create
	 * @param value the value of the number
	 */
	public BigIntegerValue(ItemType itemType, BigInteger value) {
		super(itemType);
		// A null value is rejected at construction, so equals and hashCode can use value without
		// null checks.
		Objects.requireNonNull(value);
		this.value = value;
	}

	@Override
	public final boolean equals(Object o) {
		// Equal only when the superclass check passes and the BigIntegers are numerically equal.
		return o instanceof BigIntegerValue other && super.equals(o) && value.equals(other.value);
	}

	@Override
	public final int hashCode() {
		// XOR of both hashes. Objects that are equal under equals get the same hash.
		return super.hashCode() ^ value.hashCode();
	}

	/**
	 * @return the value as a decimal string
	 */
	@Override
	public final String toString() {
		return value.toString();
	}
}
