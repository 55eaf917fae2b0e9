/*
 * Wraps a non-null String as an attribute value, returns it from getString, and bases equality,
 * hashing and the text form built by StringHelper.appendPair on that string alone.
 */
package unnamed;

/**
 * Implementation of a {@link AttributeValue.StringValueHolder}
 * This wraps a String value
 */
public final class AttributeValueString extends AttributeValue.StringValueHolder {
  public final String stringValue;

  public AttributeValueString(String stringValue) {
    if (null == stringValue) {
      throw new NullPointerException("Null stringValue");
    }
    this.stringValue = stringValue;
  }

  @Override
  public final String getString() {
    return this.stringValue;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Accepts any StringValueHolder, not only this class, and compares the two strings through
    // getString.
    if (obj instanceof AttributeValue.StringValueHolder) {
      AttributeValue.StringValueHolder that = (AttributeValue.StringValueHolder) obj;
      return this.stringValue.equals(that.getString());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // Starts from 1 times 1000003, then XORs in the string hash; for "a" (hash 97) that gives
    // 1000003 ^ 97 = 999970.
    h *= 1000003;
    h ^= this.stringValue.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return StringHelper.appendPair(new StringBuilder("AttributeValueString{stringValue="), stringValue, "}");
  }
}
