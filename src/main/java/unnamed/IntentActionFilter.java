/*
 * Tests a value by casting it to String and passing it to IntentSanitizer.Builder.b.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentActionFilter implements Predicate {
    @Override
    public final boolean test(Object value) {
        return IntentSanitizer.Builder.b((String) value);
    }
}
