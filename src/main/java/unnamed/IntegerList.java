/*
 * Integer ArrayList whose only constructor just sets the initial capacity.
 */
package unnamed;

import java.util.ArrayList;

public final class IntegerList extends ArrayList<Integer> {
    public IntegerList(int n) {
        super(n);
    }
}
