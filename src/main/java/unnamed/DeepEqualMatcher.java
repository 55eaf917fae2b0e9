/*
 * Matcher that compares a value with an expected Boolean using a recursive equality that walks
 * arrays, including primitive arrays, element by element. describeTo hands the expected value to
 * the handler, which it casts to ParsedFilter.
 */
package unnamed;

import java.lang.reflect.Array;

public final class DeepEqualMatcher<T> extends ValueMatcher<T> {
    public final Boolean expected;

    /**
     * Nulls match only each other. Arrays match when the other value is an array of the same
     * length with pairwise deep-equal elements. Anything else uses equals. Example: new int[]{1,2}
     * and new Integer[]{1,2} match, because Array.get boxes each int before comparing.
     */
    public static boolean deepEquals(Object obj, Object obj2) {
        if (obj == null) {
            return obj2 == null;
        } else if (obj2 != null && obj.getClass().isArray()) {
            if (!obj2.getClass().isArray() || Array.getLength(obj) != Array.getLength(obj2)) {
                return false;
            }
            for (int i = 0; i < Array.getLength(obj); i++) {
                if (!deepEquals(Array.get(obj, i), Array.get(obj2, i))) {
                    return false;
                }
            }
            return true;
        } else {
            return obj.equals(obj2);
        }
    }

    public DeepEqualMatcher(Boolean bool) {
        this.expected = bool;
    }

    @Override
    public final void describeTo(MultiTypeHandler multiTypeHandler) {
        ((ParsedFilter) multiTypeHandler).describeValue(this.expected);
    }

    @Override
    public final boolean matches(Object obj) {
        return deepEquals(obj, this.expected);
    }
}
