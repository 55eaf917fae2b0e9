/*
 * Base for typed matchers that writes all its text through MultiTypeHandler. describeMismatch
 * writes "was " followed by the item's value, and isNotNull writes "was null" and returns false
 * when the item is null. toString renders describeTo into a fresh handler and returns its
 * StringBuilder output. Every Description passed in must really be a MultiTypeHandler, or the cast
 * fails.
 */
package unnamed;

public abstract class ValueMatcher<T> implements TypedMatcher<T>
{
    @Deprecated
    public final void _dont_implement_Matcher___instead_extend_BaseMatcher_()
    {
    }

    @Override
    public void describeMismatch(Object item, Description mismatchDescription)
    {
        MultiTypeHandler description = (MultiTypeHandler) mismatchDescription;
        description.appendString("was ");
        description.describeValue(item);
    }

    public static boolean isNotNull(Object item, Description mismatchDescription)
    {

        if (item == null) {
            ((MultiTypeHandler) mismatchDescription).appendString("was null");
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public String toString() {
        MultiTypeHandler stringDescription = new MultiTypeHandler();
        this.describeTo(stringDescription);
        return ((StringBuilder) stringDescription.output).toString();
    }

}
