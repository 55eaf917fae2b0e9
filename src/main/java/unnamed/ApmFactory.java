/*
 * Casts the single factory argument to Long and returns whatever g.a produces for it, so any
 * non-Long argument fails with a ClassCastException.
 */
package unnamed;

import com.instabug.apm.di.g;
import com.instabug.library.factory.ParameterizedFactory;

public final class ApmFactory implements ParameterizedFactory {
    @Override
    public final Object create(Object obj) {
        return g.a((Long) obj);
    }
}
