/*
 * Adapts a DeepEqualMatcher to ValueMatcher. Matching deep-compares the actual value with the
 * matcher's expected value, and descriptions are delegated with an "is " prefix.
 */
package unnamed;

public final class MatcherAdapter<T> extends ValueMatcher<T> {
  public final DeepEqualMatcher matcher;

  public MatcherAdapter(final DeepEqualMatcher expectedRequestMatcher) {
    matcher = expectedRequestMatcher;
  }

  @Override
  public final void describeMismatch(final Object item, final Description mismatchDescriptor) {
    matcher.describeMismatch(item, mismatchDescriptor);
  }

  @Override
  public final void describeTo(final Description description) {
    // description must be a TextDescription; any other Description type throws ClassCastException
    // here.
    final TextDescription textDescription = (TextDescription) description;
    textDescription.appendString("is ");
    matcher.describeTo(textDescription);
  }

  @Override
  public final boolean matches(final Object actual) {
    return DeepEqualMatcher.deepEquals(actual, matcher.expected);
  }
}
