/*
 * Orders strings with null before any non-null value and the rest by String.compareTo, so the
 * sorted name set in FieldIndex accepts a null name.
 */
package unnamed;

import com.google.common.base.Objects;

import java.util.Comparator;

public final class NullSafeComparator
implements Comparator<String> {
    @Override
    public int compare(String string, String string2) {
        boolean bl = Objects.equal(string, string2);
        int n = 0;
        if (bl) {
            n = 0;
        } else if (string == null) {
            n = -1;
        } else if (string2 == null) {
            n = 1;
        } else {
            n = string.compareTo(string2);
        }
        return n;
    }
}
