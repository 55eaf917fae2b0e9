/*
 * Guava Function that casts its argument to a Map, passes it to TreeBasedTable.a and returns the
 * result.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.TreeBasedTable;

import java.util.Map;

public final class TreeTableFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return TreeBasedTable.a((Map) obj);
    }
}
