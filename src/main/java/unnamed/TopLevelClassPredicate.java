/*
 * Guava Predicate accepting a ClassPath.ClassInfo only when it describes a top-level class, not a
 * nested one.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class TopLevelClassPredicate implements Predicate {
    @Override
    public final boolean apply(Object clazz) {
        return ((ClassPath.ClassInfo) clazz).isTopLevel();
    }
}
