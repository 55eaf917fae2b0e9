/*
 * Orders IntPair values ascending by first, then by second, and neither pair may be null.
 */
package unnamed;

import java.util.Comparator;

public final class PositionComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        IntPair intPair = (IntPair) o;
        IntPair intPair2 = (IntPair) o1;
        Preconditions2.checkNotNull(intPair);
        Preconditions2.checkNotNull(intPair2);
        int first1 = intPair.first;
        int first2 = intPair2.first;
        // The code compares rather than subtracts, so Integer.MIN_VALUE against 1 still gives -1
        // without overflow; for example, (1,5) vs (2,0) gives -1 and (3,7) vs (3,2) gives 1.
        if (first1 != first2) {
            if (first1 >= first2) {
                return 1;
            }
            return -1;
        }
        int second1 = intPair.second;
        int second2 = intPair2.second;
        if (second1 == second2) {
            return 0;
        }
        if (second1 < second2) {
            return -1;
        }
        return 1;
    }
}
