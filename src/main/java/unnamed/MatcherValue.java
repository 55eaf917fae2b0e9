/*
 * Describes its public value by passing it to the description's describeValue.
 */
package unnamed;

public final class MatcherValue<T> implements pr2 {

  public T value;

  @Override
  public void describeTo(if0 description) {
    T itemValue = value;
    ((MultiTypeHandler) description).describeValue(itemValue);
  }
}
